package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public final class CacheDirectories {
    /** The name of the ImageLoader cache directory. */
    private static final String DEFAULT_CACHE_DIR_NAME = "uil-images";
    /** The external storage permission string to check. */
    private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    private CacheDirectories() {
    }

    /**
     * Get an individual cache directory for the application.
     *
     * @param context app context.
     * @return cache {@link File directory}
     */
    public static File getIndividualCacheDirectory(Context context) {
        return getNamedCacheDirectory(context, DEFAULT_CACHE_DIR_NAME);
    }

    /**
     * Get a named cache directory for the application.
     *
     * @param context app context.
     * @param name the name of the cache.
     * @return cache {@link File directory}, or the default cache directory if it can't be created
     */
    public static File getNamedCacheDirectory(Context context, String name) {
        File defaultCacheDir = getDefaultCacheDirectory(context);
        // Get name based system cache directory on external storage
        File individualCacheDir = new File(defaultCacheDir, name);
        if (!individualCacheDir.exists() && !individualCacheDir.mkdir()) {
            individualCacheDir = defaultCacheDir;
        }
        return individualCacheDir;
    }

    /**
     * Get the default cache directory for the application.
     *
     * @param context app context.
     * @return cache {@link File directory}
     */
    public static File getDefaultCacheDirectory(Context context) {
        return getCacheDirectory(context, true);
    }

    /**
     * Returns application cache directory. If "preferExternal" is true, the SD card is
     * mounted and the app has write permission, "/Android/data/[app_package_name]/cache"
     * on external storage is used (and created if needed). Otherwise, or if that fails,
     * the internal application cache directory is returned.
     *
     * @param context app context.
     * @param preferExternal whether prefer external location for cache.
     * @return Cache {@link File directory}
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File cacheDir = null;
        String externalStorageState = "";
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError ignored) {
            // state stays empty, so internal storage is used
        }
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState) && hasWritePermission(context)) {
            cacheDir = getExternalAppCacheDirectory(context);
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        if (cacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            Logger.warn("Can't define system cache directory! '%s' will be used.", cacheDirPath);
            cacheDir = new File(cacheDirPath);
        }
        return cacheDir;
    }

    private static boolean hasWritePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION);
        return (perm == PackageManager.PERMISSION_GRANTED);
    }

    private static File getExternalAppCacheDirectory(Context context) {
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                Logger.warn("Unable to create external cache directory");
                return null;
            }
            try {
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                Logger.info("Can't create \".nomedia\" file in application external cache directory");
            }
        }
        return appCacheDir;
    }

    /**
     * Finds in the external storage root the subdirectory provided
     *
     * @param subDirectory the sub-directory, no slashes, e.g., subdir
     *
     * @return the external directory if it exists or can be created, the application cache otherwise
     */
    public static File getExternalDirectory(Context context, String subDirectory) {
        File appCacheDir = null;
        // use external storage only if it is mounted and writable
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && hasWritePermission(context)) {
            appCacheDir = new File(Environment.getExternalStorageDirectory(), subDirectory);
        }

        if ((appCacheDir == null) || (!appCacheDir.exists() && !appCacheDir.mkdirs())) {
            appCacheDir = context.getCacheDir();
        }

        return appCacheDir;
    }

    /**
     * getOptionalExternalDirectory: finds in the external storage root the subdirectory provided,
     * if useExternal allows it
     *
     * @param subDirectory the sub-directory, no slashes, e.g., subdir
     * @param useExternal true to try the external storage, false to use the application cache
     *
     * @return the external directory if it exists or can be created, the application cache otherwise
     */
    public static File getOptionalExternalDirectory(Context context,
                                                    String subDirectory,
                                                    boolean useExternal) {
        File appCacheDir = null;

        // use external storage only if requested, mounted and writable
        if (useExternal
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && hasWritePermission(context)) {
            appCacheDir = new File(Environment.getExternalStorageDirectory(), subDirectory);
        }

        if ((appCacheDir == null) || (!appCacheDir.exists() && !appCacheDir.mkdirs())) {
            appCacheDir = context.getCacheDir();
        }

        return appCacheDir;
    }
}
