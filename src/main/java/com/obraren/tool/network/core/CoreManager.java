/*
 * Process-wide singleton that holds the Application passed to init. The eager static instance
 * means getInstance returns the same object on every thread without locking.
 */
package com.obraren.tool.network.core;

import android.app.Application;

/**
 * The one shared network core state: it keeps the application that NetworkClient.initialize gives.
 */
public final class CoreManager {

    private static final CoreManager INSTANCE = new CoreManager();

    private Application application;

    private CoreManager() {
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // A later init replaces the Application that was stored before.
        this.application = application;
    }
}
