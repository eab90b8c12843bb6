/*
 * Listens for connectivity-change broadcasts on the application context and, whenever a network is
 * available, posts a RECONNECT message to the client's handler. mRegistered makes register and
 * unregister safe to repeat: repeated calls never register the receiver twice, and unregister does
 * nothing if the receiver was never added.
 */
package com.lorverix.sportstravel.common.websocket.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.lorverix.sportstravel.common.expand.MyContextUtils;
import com.lorverix.sportstravel.common.utils.NetWorkUtil;
import com.lorverix.sportstravel.common.websocket.WebSocketClient;
import com.lorverix.sportstravel.common.websocket.WebSocketStatue;

/**
 * 网络恢复连接时让WebSocketClient重连
 */
public class NetWorkChangedReceiverControl {

    private final WebSocketClient mClient;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetWorkUtil.isNetworkAvailable(context)) {
                // A reconnect is requested on every broadcast that finds a network, so the handler
                // may receive RECONNECT several times in a row.
                mClient.getHandler().sendEmptyMessage(WebSocketStatue.RECONNECT);
            }
        }
    };
    private boolean mRegistered;

    public NetWorkChangedReceiverControl(WebSocketClient client) {
        mClient = client;
    }

    public void register() {
        if (!mRegistered) {
            // Registering on the application context keeps the receiver from being tied to any
            // activity's lifetime.
            MyContextUtils.getAppContext().registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            mRegistered = true;
        }
    }

    public void unregister() {
        if (mRegistered) {
            MyContextUtils.getAppContext().unregisterReceiver(mReceiver);
            mRegistered = false;
        }
    }
}
