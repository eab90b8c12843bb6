/*
 * Carries a single connected flag, readable as a public field or through its getter and setter.
 */
package com.lorverix.sportstravel.support.eventbus.team;

public class TeamSocketConnectEvent {

    public boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
