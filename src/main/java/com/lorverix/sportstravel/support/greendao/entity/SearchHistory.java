package com.lorverix.sportstravel.support.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One search keyword entered by the user.
 */
@Entity
public class SearchHistory {
    @Id
    private Long id;
    private String key;

    @Generated(hash = 286951213)
    public SearchHistory(Long id, String key) {
        this.id = id;
        this.key = key;
    }

    @Generated(hash = 950796350)
    public SearchHistory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
