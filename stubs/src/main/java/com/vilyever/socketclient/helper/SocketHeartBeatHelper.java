// Stand-in for AndroidSocketClient's SocketHeartBeatHelper (com.vilyever:AndroidSocketClient, not served):
// keeps the server's heartbeat packet; the app answers pings itself, so heartbeats go to the delegates
// like any other packet.
package com.vilyever.socketclient.helper;

public class SocketHeartBeatHelper {
    private byte[] defaultReceiveData;

    public void setDefaultReceiveData(byte[] defaultReceiveData) {
        this.defaultReceiveData = defaultReceiveData;
    }
}
