/*
 * Carries one sid string, exposed both as a public field and through accessors.
 */
package com.lorverix.sportstravel.support.eventbus.event;

public class HomeSceneChangeEvent {
    public String sid;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
