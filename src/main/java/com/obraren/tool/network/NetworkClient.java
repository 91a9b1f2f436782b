/*
 * Static entry point that builds requests and starts the network core. Each request method makes a
 * new DefaultRequestFactory for the given URL, so calls share no factory state.
 */
package com.obraren.tool.network;

import android.app.Application;

import com.obraren.tool.network.core.CoreManager;
import com.obraren.tool.network.core.NetworkCore.CoreHandle;

import unnamed.DefaultRequestFactory;
import unnamed.Request;
import unnamed.RequestFactory;

/**
 * 网络请求的类
 */

public class NetworkClient {

    /**
     * Private, so callers use only the static methods.
     */
    private NetworkClient(){

    }

    public static Request createRequest(String url){
        return createFactory().create(url);
    }

    public static Request getRequest(String url){
        return createFactory().get(url);
    }

    private static RequestFactory createFactory(){
        return new DefaultRequestFactory();
    }

    /**
     * 初始化网络工具
     */
    public static CoreHandle initialize(Application application){
        CoreManager.getInstance().init(application);
        return new CoreHandle();
    }
}
