/*
 * Static slots that MyApplication.onCreate fills with itself and its application context.
 */
package com.lorverix.sportstravel.zBase.application.view;

import android.content.Context;

public class AppAttr {
    public static Context appContext;
    public static MyApplication application;
}
