package com.obraren.tool.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The app's own service, which ToolSdk initialises once the router is up.
 */
public interface IAppService extends IProvider {
}
