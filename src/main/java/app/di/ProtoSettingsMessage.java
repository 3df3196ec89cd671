/*
 * Settings message with a name list, name bytes, a kind and a platform, plus one default instance
 * registered with MessageBase at class load; static setters mutate a given message and record
 * which fields are set in bitField.
 */
package app.di;

public final class ProtoSettingsMessage extends MessageBase implements MessageView {
   private static final ProtoSettingsMessage defaultInstance = new ProtoSettingsMessage();
   private int bitField;
   private MessageList names;
   private ByteSequence nameBytes;
   private int kind;
   private int platform;

   static {
      MessageBase.registerDefault(ProtoSettingsMessage.class, defaultInstance);
   }

   public ProtoSettingsMessage() {
      this.names = MessageArrayList.EMPTY;
      this.nameBytes = ByteSequence.EMPTY;
      // Kind and platform both start at 1, not 0.
      this.kind = 1;
      this.platform = 1;
   }

   @Override
   public final Object dispatch(int method, Object argument) {
      switch(method - 1) {
      case 0:
         // Operation 1 always returns 1 and operation 2 returns null without storing anything.
         return Byte.valueOf((byte)1);
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", KindVerifier.INSTANCE, "", PlatformVerifier.INSTANCE};
         ProtoSettingsMessage instance = defaultInstance;
         return new MessageSchema(instance, "", objects);
      case 3:
         return new ProtoSettingsMessage();
      case 4:
         return new ProtoSettingsBuilder(null);
      case 5:
         return defaultInstance;
      default:
         return null;
      }
   }

   public static void setNameBytes(final ProtoSettingsMessage message, final ByteSequence nameBytes) {
      message.bitField |= 1;
      message.nameBytes = nameBytes;
   }

   public static void setPlatform(final ProtoSettingsMessage message) {
      // Always sets platform to 4 and marks it with bit value 4, while setNameBytes uses bit value
      // 1.
      message.platform = 4;
      message.bitField |= 4;
   }

   public static ProtoSettingsBuilder newBuilder() {
      return (ProtoSettingsBuilder) defaultInstance.newBuilderInstance();
   }

   public static ProtoSettingsMessage getDefaultInstance() {
      return defaultInstance;
   }

   public static void addName(final ProtoSettingsMessage message, final ByteSequence name) {
      MessageList currentNames = message.names;
      // Copies the list into a mutable one before adding, since it may still be the shared
      // immutable empty list.
      if (!currentNames.isMutable()) {
         message.names = MessageBase.copyMutable(currentNames);
      }

      message.names.add(name);
   }
}
