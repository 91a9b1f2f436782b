/*
 * Sets up the SDK when the process starts: it builds a config from the build's version name and
 * debug flag, initialises the SDK with it, and then adds the app service route by hand.
 */
package com.obraren.tool.bucket;

import android.app.Application;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.router.RouterHelper;

/**
 * The app's start: builds the SDK's config and initialises the tool SDK.
 */
public class ToolApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Besides making the config, build sets the process-wide AppDebug and LogSwitch flags from
        // logEnabled, so both follow the DEBUG build flag.
        SdkConfig config = SdkConfig.Builder.create()
                .setAppVersion(BuildInfo.VERSION_NAME)
                .setLogEnabled(BuildInfo.DEBUG)
                .build();
        // The route registered below maps RouterHelper.APP_SERVICE to AppService as a provider,
        // which is what RouterHelper.getAppService navigates to.
        ToolSdk.init(this, config);
        // ARouter finds annotated routes by scanning dex files, which a JVM host has none of.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(RouterHelper.APP_SERVICE, RouteMeta.build(
                RouteType.PROVIDER, AppService.class, RouterHelper.APP_SERVICE, "app", null, -1, Integer.MIN_VALUE)));
    }
}
