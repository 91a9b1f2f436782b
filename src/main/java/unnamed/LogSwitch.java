/*
 * The flag is volatile and starts false, so a value written on one thread is seen by every later
 * read on any thread.
 */
package unnamed;

/**
 * The process-wide log switch that LogUtils reads; SdkConfig.Builder.build sets it.
 */
public final class LogSwitch {

    private static volatile boolean enabled;

    private LogSwitch() {
    }

    public static void setEnabled(boolean enabled) {
        LogSwitch.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
