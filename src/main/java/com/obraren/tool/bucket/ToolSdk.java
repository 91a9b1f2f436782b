/*
 * Starts the SDK from an Application and a built SdkConfig, both kept in static fields for
 * getConfig and getApplication, which return null before init. init sets up MMKV and ARouter,
 * turning on ARouter logging when AppDebug reports debug. It schedules the app service init after
 * a delay, then sets up components and the network client. Statistics start only in debug mode.
 * Version getters return BuildInfo constants.
 */
package com.obraren.tool.bucket;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.router.RouterHelper;
import com.obraren.tool.statistics.StatisticsHelper;
import com.obraren.tool.utils.AppDebug;
import com.obraren.tool.utils.DelayedTasks;

import unnamed.ComponentManager;
import unnamed.DefaultComponent;

public class ToolSdk {

    private static SdkConfig config;
    private static Application application;

    public static SdkConfig getConfig() {
        return config;
    }

    public static void init(Application app, SdkConfig sdkConfig) {
        // Assigned before anything else; a second init replaces both fields with the new values.
        config = sdkConfig;
        application = app;
        MMKV.initialize(app);
        if (AppDebug.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }
        ARouter.init(app);

        DelayedTasks.postDelayed(() -> RouterHelper.getInstance().getAppService().init(app), 2000);
        ComponentManager.init(app);

        NetworkClient.initialize(app);

        // In a non-debug build StatisticsHelper.init is never called from here.
        if (AppDebug.isDebug()) {
            DelayedTasks.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StatisticsHelper.init(app);
                }
            }, 1000);
        }

        ComponentManager.register(new DefaultComponent());

    }

    public static Application getApplication() {
        return application;
    }

    /**
     * @return 获取当前版本号
     */
    public static int getVersionCode() {
        return BuildInfo.VERSION_CODE;
    }

    /**
     * @return 获取当前版本名字
     */
    public static String getVersionName() {
        return BuildInfo.VERSION_NAME;
    }

}
