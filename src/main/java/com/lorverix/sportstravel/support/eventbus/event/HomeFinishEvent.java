/*
 * Holds one boolean flag set by the constructor and readable through getFinish; the setter can
 * change it afterwards.
 */
package com.lorverix.sportstravel.support.eventbus.event;

public class HomeFinishEvent {
    public HomeFinishEvent(boolean b) {
        finish=b;
    }

    private boolean finish;

    public boolean getFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
