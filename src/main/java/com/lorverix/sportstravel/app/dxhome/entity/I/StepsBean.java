/*
 * Holds one step's id and its completion value as plain ints. Nothing is checked, and is_complete
 * is an int, not a boolean.
 */
package com.lorverix.sportstravel.app.dxhome.entity.I;

public class StepsBean {

    private int stepid;
    private int is_complete;

    public int getStepid() {
        return stepid;
    }

    public void setStepid(int stepid) {
        this.stepid = stepid;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }
}
