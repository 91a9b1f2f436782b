/*
 * The flag is volatile and starts false, so a value set on one thread is seen by reads on any
 * other thread.
 */
package com.obraren.tool.utils;

/**
 * The process-wide debug flag; SdkConfig.Builder.build sets it from logEnabled.
 */
public final class AppDebug {

    private static volatile boolean debug;

    private AppDebug() {
    }

    public static void setDebug(boolean debug) {
        AppDebug.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
