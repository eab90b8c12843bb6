/*
 * Holds three strings: an activity id, a user id and a line id. The no-argument constructor leaves
 * all three null, and the setters fill them in afterwards.
 */
package com.lorverix.sportstravel.support.eventbus.event;

/**
 * Desc   : 已结束游戏
 */

public class CurrentGameCompleteEvent {

    private String mUid;
    private String mActId;

    public CurrentGameCompleteEvent(){

    }

    public String getmUid() {
        return mUid;
    }

    public void setmUid(String mUid) {
        this.mUid = mUid;
    }

    public String getmActId() {
        return mActId;
    }

    public void setmActId(String mActId) {
        this.mActId = mActId;
    }

    /**
     * Argument order is activity id, then user id, then line id, which differs from the field
     * order, so check call sites when swapping values.
     */
    public CurrentGameCompleteEvent(String mActId,String mUid,String lineId){
        this.mUid = mUid;
        this.mActId = mActId;
        this.mLineId = lineId;
    }

    private String mLineId;

    public String getLineId() {
        return mLineId;
    }

    public void setLineId(String lineId) {
        this.mLineId = lineId;
    }
}
