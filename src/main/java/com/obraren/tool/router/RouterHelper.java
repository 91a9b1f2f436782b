/*
 * Singleton that looks up the app service by its ARouter path.
 */
package com.obraren.tool.router;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Resolves the SDK's services through ARouter.
 */
public final class RouterHelper {

    /** The router path of the app service. */
    public static final String APP_SERVICE = "/app/service";

    private static final RouterHelper INSTANCE = new RouterHelper();

    private RouterHelper() {
    }

    public static RouterHelper getInstance() {
        return INSTANCE;
    }

    public IAppService getAppService() {
        // navigation() builds the provider registered under APP_SERVICE, which ToolApplication
        // adds by hand; the cast requires that route's class to implement IAppService.
        return (IAppService) ARouter.getInstance().build(APP_SERVICE).navigation();
    }
}
