package com.lorverix.sportstravel.support.eventbus.event;

/**
 * An area picked in the area list: its title and id; the city map reloads for the id.
 */
public class CountyMapEvent {
    private String title;
    private String cid;

    public CountyMapEvent(String title, String cid) {
        this.title = title;
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }
}
