// Stand-in for AndroidSocketClient's SocketPacketHelper (com.vilyever:AndroidSocketClient, not served):
// how incoming bytes are cut into packets (at the receive trailer).
package com.vilyever.socketclient.helper;

public class SocketPacketHelper {
    public enum ReadStrategy {
        AutoReadToTrailer
    }

    private ReadStrategy readStrategy = ReadStrategy.AutoReadToTrailer;
    private byte[] receiveTrailerData;

    public void setReadStrategy(ReadStrategy readStrategy) {
        this.readStrategy = readStrategy;
    }

    public byte[] getReceiveTrailerData() {
        return receiveTrailerData;
    }

    public void setReceiveTrailerData(byte[] receiveTrailerData) {
        this.receiveTrailerData = receiveTrailerData;
    }
}
