/*
 * Message holding flags and an elapsed time that starts at -1 rather than 0, with one shared
 * default instance registered with e72 at class load. dynamicMethod dispatches on op like
 * PacketStats, but returns an eb for op 5.
 */
package app.di;

public final class ProtoEvent extends e72 implements l82 {
    private static final ProtoEvent DEFAULT_INSTANCE;
    private int flags_;
    /**
     * Each new instance starts at -1, including the default, so an elapsed time that was never set
     * reads -1.
     */
    private long elapsedMillis_ = -1;

    static {
        ProtoEvent protoEvent = new ProtoEvent();

        DEFAULT_INSTANCE = protoEvent;

        e72.o(ProtoEvent.class, protoEvent);

    }

    // Answers the generated-message operations selected by index.
    @Override
    public final Object dynamicMethod(int op, Object arg) {

        int i = op - 1;
        if (i != 0) {

            if (i != 2) {

                if (i != 3) {

                    if (i == 4) {

                        return new eb();
                    }

                    if (i != 5) {

                        return null;

                    }

                    return DEFAULT_INSTANCE;

                }

                return new ProtoEvent();

            }
            String str = "";

            Object[] fieldInfo = new Object[]{str, str};

            return new v82(DEFAULT_INSTANCE, str, fieldInfo);

        }

        return (byte) 1;

    }

    public static ProtoEvent getDefaultInstance() {

        return DEFAULT_INSTANCE;

    }
}
