/*
 * Formats a tag, a method name and up to four values into one line and writes it to Android's log.
 * The verbose and error methods write only while LogSwitch.isEnabled() is true. The debug, info
 * and warning helpers pad with empty strings and forward down to logVerbose, so they log at
 * verbose level. ParamLogger writes unconditionally, at debug and error level.
 */
package unnamed;

import android.util.Log;

/**
 * Log helpers; each message is written with android.util.Log under its tag.
 */
public class LogUtils {

    public static void logVerbose(String tag, String method, Object o1, Object o2, Object o3, Object o4) {
        if (LogSwitch.isEnabled()) {
            String info = tag + "# " + method + "(), " + o1 + " " + o2 + " " + o3 + " " + o4;
            Log.v(tag, info);
        }
    }

    /**
     * The error line uses only spaces as separators and passes tr to Log.e, so its stack trace is
     * appended.
     */
    public static void logError(String tag, String method, Object o1, Throwable tr) {
        if (LogSwitch.isEnabled()) {
            String info = tag + " " + method + " " + o1;
            Log.e(tag, info, tr);
        }
    }

    /**
     * Example: logDebug("T", "m", x) becomes logVerbose("T", "m", x, "", "", ""), which logs "T#
     * m(), x" followed by three spaces.
     */
    public static void logDebug(String tag, String method, Object o1) {
        logInfo(tag, method, o1, "");
    }

    public static void logInfo(String tag, String method, Object o1, Object o2) {
        logWarning(tag, method, o1, o2, "");
    }

    public static void logWarning(String tag, String method, Object o1, Object o2, Object o3) {
        logVerbose(tag, method, o1, o2, o3, "");
    }


    public static class ParamLogger{
        public static void logParams4(String tag, String method, Object o2, Object o3, Object o4, Object o5) {
            String info = tag + "# " + method + "(), " + o2 + " " + o3 + " " + o4 + " " + o5;
            Log.d(tag, info);
        }

        public static void logParams3(String tag, String method, Object o1, Object o2, Object o3) {
            logParams4(tag, method, o1, o2, o3, "");
        }

        public static void logParamsError(String tag, String method, Object o1, Throwable e) {
            String info = tag + " " + method + " " + o1;
            Log.e(tag, info, e);
        }
    }
}
