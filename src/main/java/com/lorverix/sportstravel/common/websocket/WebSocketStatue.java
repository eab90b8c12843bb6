/*
 * Message codes shared by the control and the client's Handler. Codes 1 to 5 are events, and 6 to
 * 10 are commands. Every code must stay distinct.
 */
package com.lorverix.sportstravel.common.websocket;

public class WebSocketStatue {

    public static final int ON_CONNECT = 1;
    public static final int ON_DISCONNECT = 2;
    public static final int ON_RECEIVE_MSG = 3;//收到确切的消息
    public static final int ON_ERROR = 4;
    public static final int ALL_JSON = 5;
    public static final int BASE_DATA = 10;
    public static final int CONNECT = 6;
    public static final int DISCONNECT = 7;
    public static final int RECONNECT = 8;
    public static final int CLOSECONNECT = 9;


}
