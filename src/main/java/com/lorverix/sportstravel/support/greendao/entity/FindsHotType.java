package com.lorverix.sportstravel.support.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Hot theme or scene shown in the finds drawer; hotType is HOT_TYPE_THEME or HOT_TYPE_SCENE.
 */
@Entity
public class FindsHotType {
    public final static int HOT_TYPE_THEME = 1;
    public final static int HOT_TYPE_SCENE = 2;

    @Id
    private Long id;
    private String typeId;
    private String title;
    private int hotType;

    @Generated(hash = 1804948438)
    public FindsHotType(Long id, String typeId, String title, int hotType) {
        this.id = id;
        this.typeId = typeId;
        this.title = title;
        this.hotType = hotType;
    }

    @Generated(hash = 1921104599)
    public FindsHotType() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTypeId() {
        return this.typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHotType() {
        return this.hotType;
    }

    public void setHotType(int hotType) {
        this.hotType = hotType;
    }

}
