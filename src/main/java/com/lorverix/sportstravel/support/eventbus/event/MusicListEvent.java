package com.lorverix.sportstravel.support.eventbus.event;

import java.util.List;

/**
 * The list of music file paths for MediaService to play (posted sticky).
 */
public class MusicListEvent {
    private List<String> list;

    public MusicListEvent(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
