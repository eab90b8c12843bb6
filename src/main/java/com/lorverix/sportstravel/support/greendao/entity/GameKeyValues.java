package com.lorverix.sportstravel.support.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Plain key/value store for game settings.
 */
@Entity
public class GameKeyValues {
    @Id
    private Long id;
    private String key;
    private String values;

    @Generated(hash = -1631878440)
    public GameKeyValues(Long id, String key, String values) {
        this.id = id;
        this.key = key;
        this.values = values;
    }

    @Generated(hash = 2112483946)
    public GameKeyValues() {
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

    public String getValues() {
        return this.values;
    }

    public void setValues(String values) {
        this.values = values;
    }

}
