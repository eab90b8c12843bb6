/*
 * Starts the X5 web core's initialization through QbSdk on the IntentService worker thread, so the
 * calling thread is not blocked; both callbacks only log.
 */
package com.lorverix.sportstravel.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

/**
 * <p>
 * 在后台预加载 X5 内核，MyApplication.preInitX5Core 启动
 */
public class X5NetService extends IntentService {

    private static final String TAG = "X5NetService";

    /**
     * IntentService needs a no-argument constructor, and TAG names its worker thread.
     */
    public X5NetService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.d(TAG, "onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // false: the system WebView is used instead of the X5 core.
                Log.d(TAG, "onViewInitFinished: " + isX5);
            }
        });
    }
}
