/*
 * Forwards screen-on, screen-off and unlock broadcasts to a single listener. startObserver stores
 * the listener and registers the receiver on the context passed to the constructor.
 * shutdownObserver unregisters that same receiver, so pair each start with one shutdown on the
 * same instance.
 */
package com.lorverix.sportstravel.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听屏幕亮、灭与解锁
 */
public class ScreenObserver {

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    private final Context mContext;
    private ScreenStateListener mListener;
    /**
     * Only the three actions added in startObserver are delivered here, and each branch calls the
     * listener stored there.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mListener.onUserPresent();
            }
        }
    };

    public ScreenObserver(Context context) {
        mContext = context;
    }

    public void startObserver(ScreenStateListener listener) {
        // The listener is stored before registering because a broadcast can arrive as soon as
        // registration takes effect.
        mListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(mReceiver, filter);
    }

    public void shutdownObserver() {
        mContext.unregisterReceiver(mReceiver);
    }
}
