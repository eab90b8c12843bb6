/*
 * Hands out MyApplication's context to code that has no Context of its own.
 */
package com.lorverix.sportstravel.common.expand;

import android.content.Context;

import com.lorverix.sportstravel.zBase.application.view.MyApplication;

/**
 * <p>
 * describe:全局Context
 * </p>
 */
public class MyContextUtils {

    public static Context getAppContext() {
        return MyApplication.getContext();
    }
}
