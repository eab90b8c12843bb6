/*
 * Holds two long values, currenttime and cdTime, through getters and setters, with no conversion
 * or checking.
 */
package com.lorverix.sportstravel.app.dx.entity;

public class DxServerTimeEntity {
    private long currenttime;
    private long cdTime;

    public long getCurrenttime() {
        return currenttime;
    }

    public void setCurrenttime(long currenttime) {
        this.currenttime = currenttime;
    }

    public long getCdTime() {
        return cdTime;
    }

    public void setCdTime(long cdTime) {
        this.cdTime = cdTime;
    }
}
