/*
 * Every message goes out under one fixed tag: warn at WARN level after String.format fills in its
 * arguments, and info at INFO level as given.
 */
package unnamed;

import android.util.Log;

/**
 * Writes the cache folders' messages with android.util.Log.
 */
public final class Logger {

    private static final String TAG = "CacheDirectories";

    private Logger() {
    }

    public static void warn(String format, Object... args) {
        // If the format and the arguments do not match, String.format throws before anything is
        // logged.
        Log.w(TAG, String.format(format, args));
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
