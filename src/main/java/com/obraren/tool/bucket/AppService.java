/*
 * Initialises the Utils library with the Application behind whatever context is passed, taking the
 * application context so that an Activity context also works.
 */
package com.obraren.tool.bucket;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.router.IAppService;

/**
 * The app's own setup, which ToolSdk runs through the router after init.
 */
public class AppService implements IAppService {

    @Override
    public void init(Context context) {
        Utils.init((Application) context.getApplicationContext());
    }
}
