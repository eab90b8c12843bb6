// Stand-in for AndroidSocketClient's SocketClientAddress (com.vilyever:AndroidSocketClient, not served):
// where the client connects, and how long a connect may take (milliseconds).
package com.vilyever.socketclient.helper;

public class SocketClientAddress {
    private String remoteIP;
    private String remotePort;
    private int connectionTimeout;

    public String getRemoteIP() {
        return remoteIP;
    }

    public void setRemoteIP(String remoteIP) {
        this.remoteIP = remoteIP;
    }

    public String getRemotePort() {
        return remotePort;
    }

    public void setRemotePort(String remotePort) {
        this.remotePort = remotePort;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }
}
