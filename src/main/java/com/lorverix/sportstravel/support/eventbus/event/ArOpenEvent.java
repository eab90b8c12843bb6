/*
 * Wraps one string, arOpen, read and written through accessors and null by default.
 */
package com.lorverix.sportstravel.support.eventbus.event;

/**
 * Desc   : 开启AR
 */

public class ArOpenEvent {
    String arOpen;

    public String getArOpen() {
        return arOpen;
    }

    public void setArOpen(String arOpen) {
        this.arOpen = arOpen;
    }
}
