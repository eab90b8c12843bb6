// Stand-in for AndroidSocketClient's SocketResponsePacket (com.vilyever:AndroidSocketClient, not served):
// one received packet; its text is null until the packet is whole.
package com.vilyever.socketclient.helper;

public class SocketResponsePacket {
    private final String message;

    public SocketResponsePacket(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
