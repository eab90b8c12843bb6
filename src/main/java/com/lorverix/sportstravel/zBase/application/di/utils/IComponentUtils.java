/*
 * Holds the AppComponent in a static field so code outside injection can reach it.
 * MyApplication.onCreate sets it, and getAppComponent returns null until then.
 */
package com.lorverix.sportstravel.zBase.application.di.utils;

import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;

public final class IComponentUtils {

    private static AppComponent mAppComponent;

    public static void setAppComponent(AppComponent appComponent) {
        mAppComponent = appComponent;
    }

    public static AppComponent getAppComponent(){
        return mAppComponent;
    }
}
