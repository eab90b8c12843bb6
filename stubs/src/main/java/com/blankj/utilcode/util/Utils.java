// Stand-in for AndroidUtilCode's Utils (com.blankj:utilcode; the served 1.30.7 needs AndroidX and
// Kotlin): holds the application the other utilities work with.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application app;

    private Utils() {
    }

    public static void init(Application application) {
        app = application;
    }

    /** The application given to init, else the running process's application. */
    public static Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Utils is not initialised", e);
            }
        }
        return app;
    }
}
