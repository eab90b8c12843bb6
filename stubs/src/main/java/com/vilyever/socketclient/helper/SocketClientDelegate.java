// Stand-in for AndroidSocketClient's SocketClientDelegate (com.vilyever:AndroidSocketClient, not served):
// connection state and whole packets.
package com.vilyever.socketclient.helper;

import com.vilyever.socketclient.SocketClient;

public interface SocketClientDelegate {
    void onConnected(SocketClient client);

    void onDisconnected(SocketClient client);

    void onResponse(SocketClient client, SocketResponsePacket responsePacket);
}
