/*
 * Request message with a header, flags, a rule list and key and value bytes, plus one default
 * instance registered with MessageBase at class load. dispatch serves numbered operations such as
 * schema, new instance, builder and default lookups.
 */
package app.di;

public final class ProtoRequestMessage extends MessageBase implements MessageView {
   private static final ProtoRequestMessage defaultInstance = new ProtoRequestMessage();
   private int bitField;
   private RequestHeader entries;
   private int flags;
   private MessageList ruleList;
   private ByteSequence keyBytes;
   private ByteSequence valueBytes;
   private byte memoizedIsInitialized;

   static {
      MessageBase.registerDefault(ProtoRequestMessage.class, defaultInstance);
   }

   public ProtoRequestMessage() {
      this.memoizedIsInitialized = 2;
      this.ruleList = MessageArrayList.EMPTY;
      this.keyBytes = ByteSequence.EMPTY;
      this.valueBytes = this.keyBytes;
   }

   @Override
   public final Object dispatch(int method, Object argument) {
      // Operations are numbered from 1, so method 1 lands on case 0 and returns the memoized flag,
      // which starts at 2.
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 2:
         Object[] objects = new Object[]{"", "", "", RequestRule.class, "", "", ""};
         ProtoRequestMessage instance = defaultInstance;
         return new MessageSchema(instance, "", objects);
      case 3:
         return new ProtoRequestMessage();
      case 4:
         return new ProtoRequestBuilder(null);
      case 5:
         return defaultInstance;
      case 1:
      default:
         int initialized;
         if (argument == null) {
            initialized = 0;
         } else {
            initialized = 1;
         }

         // Any argument except null records 1, null records 0; e.g. dispatch(2, null) leaves the
         // flag 0 and returns null.
         this.memoizedIsInitialized = (byte) initialized;
         return null;
      }
   }

   public static ProtoRequestBuilder newBuilder() {
      return (ProtoRequestBuilder) defaultInstance.newBuilderInstance();
   }

   public static ProtoRequestMessage getDefaultInstance() {
      return defaultInstance;
   }

   public static void addEntry(final ProtoRequestMessage message, final RequestRule rule) {
      MessageList rules = message.ruleList;
      // The list may be the shared immutable empty one, so it is copied into a mutable list before
      // the first add.
      if (!rules.isMutable()) {
         message.ruleList = MessageBase.copyMutable(rules);
      }

      message.ruleList.add(rule);
   }
}
