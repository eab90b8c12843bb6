/*
 * Immutable once built: the constructor sets the title, the description text and the picture list,
 * and only getters follow.
 */
package com.lorverix.sportstravel.support.eventbus.event;

import java.util.List;

/**
 * An area's full introduction (posted sticky): title, description text and pictures.
 */
public class HomeCityDescEvent {
    private String title;
    private String desc;
    /**
     * The list is stored as passed, so changes the poster makes to it later are visible to
     * receivers.
     */
    private List<String> list;

    public HomeCityDescEvent(String title, String desc, List<String> list) {
        this.title = title;
        this.desc = desc;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getList() {
        return list;
    }
}
