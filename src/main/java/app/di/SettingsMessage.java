/*
 * Defines a message type whose one shared default instance is created and registered with
 * ProtoMessage when the class loads, and whose dispatch returns a different object for each code.
 */
package app.di;

public final class SettingsMessage extends ProtoMessage implements Dispatchable {
	private int zzd;
	private long zze = -1L;
	private int zzf = 1000;

	public static SettingsMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static final SettingsMessage DEFAULT_INSTANCE;

	static {
		SettingsMessage reflectionParser = new SettingsMessage();
		DEFAULT_INSTANCE = reflectionParser;
		ProtoMessage.registerDefault(SettingsMessage.class, reflectionParser);
	}

	@Override
	public Object dispatch(int methodToInvoke, Object arg) {
		// Code 1 returns the byte 1, 3 a RawMessageInfo over the default instance, 4 a new empty
		// message, 5 a new SettingsBuilder and 6 the shared default. Code 2 and every other code
		// return null.
		switch (methodToInvoke) {
			case 1:
				return Byte.valueOf((byte) 1);
			case 3:
				Object[] elem = {
					"",
					"",
					"",
					SettingsFields.STRUCT
				};
				return new RawMessageInfo(DEFAULT_INSTANCE, "", elem);
			case 4:
				return new SettingsMessage();
			case 5:
				return new SettingsBuilder();
			case 6:
				return DEFAULT_INSTANCE;
			default:
				return null;
		}
	}
}
