// Stand-in for AndroidSocketClient's SocketClientReceivingDelegate (com.vilyever:AndroidSocketClient, not
// served): a packet begun, received whole, or cut off by the connection closing (progress is not reported).
package com.vilyever.socketclient.helper;

import com.vilyever.socketclient.SocketClient;

public interface SocketClientReceivingDelegate {
    void onReceivePacketBegin(SocketClient client, SocketResponsePacket packet);

    void onReceivePacketEnd(SocketClient client, SocketResponsePacket packet);

    void onReceivePacketCancel(SocketClient client, SocketResponsePacket packet);

    void onReceivingPacketInProgress(SocketClient client, SocketResponsePacket packet, float progress, int length);
}
