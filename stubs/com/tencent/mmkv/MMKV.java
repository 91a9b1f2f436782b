package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for MMKV, whose served library loads a native library built for Android devices and
 * so can't run on the JVM. initialize does what the real one does short of loading that library:
 * it makes the store's root folder (files/mmkv) and returns its path.
 */
public class MMKV {

    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
