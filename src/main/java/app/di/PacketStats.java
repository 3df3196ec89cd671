/*
 * Message holding a sample count plus start and end times, with one shared default instance
 * registered with e72 when the class loads. dynamicMethod answers numbered requests, and the
 * static setters write fields of a given instance directly.
 */
package app.di;

public final class PacketStats extends e72 implements l82 {
    private static final PacketStats DEFAULT_INSTANCE;
    private int sampleCount_;
    private long startTime_;
    private long endTime_;

    static {
        PacketStats defaultInstance = new PacketStats();

        DEFAULT_INSTANCE = defaultInstance;

        e72.o(PacketStats.class, defaultInstance);
    }

    // Answers the generated-message operations selected by index.
    @Override
    public final Object dynamicMethod(int op, Object arg) {

        // op 1 gives i = 0 and returns (byte) 1. op 3 returns the v82, op 4 a new message, op 5 a
        // new ea2 and op 6 the default. Any other op, such as 2 (i = 1), falls through to null.
        int i = op - 1;
        if (i != 0) {

            if (i != 2) {

                if (i != 3) {

                    if (i == 4) {
                        return new ea2(null);
                    }

                    if (i != 5) {

                        return null;

                    }
                    return DEFAULT_INSTANCE;

                }

                return new PacketStats();

            }

            Object[] fieldInfo;

            String str = "";

            fieldInfo = new Object[]{str, str, str};

            return new v82(DEFAULT_INSTANCE, str, fieldInfo);

        }

        return (byte) 1;

    }

    /**
     * Writes straight into the given instance without validation; a null packetStats throws
     * NullPointerException.
     */
    public static void setStartTime(PacketStats packetStats, long startTime) {

        packetStats.startTime_ = startTime;

    }

    public static void setEndTime(PacketStats packetStats, long endTime) {

        packetStats.endTime_ = endTime;

    }

    public static void setSampleCount(PacketStats packetStats, int sampleCount) {

        packetStats.sampleCount_ = sampleCount;

    }

    /**
     * Asks the default instance's g() for a builder and casts it to ea2, so it depends on the
     * static block having run.
     */
    public static ea2 newBuilder() {

        return ((ea2)DEFAULT_INSTANCE.g());

    }

    public static PacketStats getDefaultInstance() {

        return DEFAULT_INSTANCE;

    }
}
