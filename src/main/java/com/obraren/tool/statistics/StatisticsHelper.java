/*
 * Cannot be instantiated; each init call replaces the stored Application.
 */
package com.obraren.tool.statistics;

import android.app.Application;

/**
 * Holds the application for statistics; no analytics service is contacted.
 */
public final class StatisticsHelper {

    private static Application application;

    private StatisticsHelper() {
    }

    public static void init(Application app) {
        application = app;
    }
}
