/*
 * Gives callers a thin command surface over WebSocketClient's Handler. Each method posts one
 * message, so the client acts on it later on its own handler thread, in the order the calls were
 * made. A typical sequence is setBaseData, then connect, and later disConnect or closeConnnect.
 * After release(), every method throws.
 */
package com.lorverix.sportstravel.common.websocket;

import android.os.Handler;

public class WebSocketControl {
    private Handler mHandler;

    public WebSocketControl(WebSocketClient webSocketClient) {
        mHandler = webSocketClient.getHandler();
    }

    public void connect() {//立即链接
        if (mHandler == null) {
            throw new RuntimeException("websocketcontrol中handler被release了");
        }
        mHandler.sendEmptyMessage(WebSocketStatue.CONNECT);
    }

    public void disConnect() {//断开连接
        if (mHandler == null) {
            throw new RuntimeException("websocketcontrol中handler被release了");
        }
        mHandler.sendEmptyMessage(WebSocketStatue.DISCONNECT);
    }

    public void reConnect() {//重连
        if (mHandler == null) {
            throw new RuntimeException("websocketcontrol中handler被release了");
        }
        mHandler.sendEmptyMessage(WebSocketStatue.RECONNECT);
    }

    public void closeConnnect() {//关闭连接
        if (mHandler == null) {
            throw new RuntimeException("websocketcontrol中handler被release了");
        }
        mHandler.sendEmptyMessage(WebSocketStatue.CLOSECONNECT);
    }

    public void setBaseData(WebSocketSetting setting) {//设置基础值
        if (mHandler == null) {
            throw new RuntimeException("websocketcontrol中handler被release了");
        }
        mHandler.obtainMessage(WebSocketStatue.BASE_DATA, setting).sendToTarget();
    }

    /**
     * After this, each command method throws instead of posting, which prevents new messages from
     * reaching the client.
     */
    public void release() {
        mHandler = null;
    }
}
