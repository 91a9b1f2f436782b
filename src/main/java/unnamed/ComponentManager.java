/*
 * Static registry: init stores the Application, and register appends components to one shared
 * list.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the application and the components registered with it.
 */
public final class ComponentManager {

    private static Application application;
    /**
     * An ArrayList kept in call order; registering the same component twice stores it twice.
     */
    private static final List<Object> COMPONENTS = new ArrayList<>();

    private ComponentManager() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void register(Object component) {
        COMPONENTS.add(component);
    }
}
