package com.lorverix.sportstravel.support.eventbus.event;

/**
 * Asks for a user guide to be shown: type 0 the home guide, 1 the user page guide.
 */
public class GuardEvent {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
