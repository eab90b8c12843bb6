package com.lorverix.sportstravel.entity.homes;

/**
 * One row of the area picker: its name, its selection flag (or id, as the caller passes) and the
 * area id.
 */
public class SelectEntity {
    private String name;
    private String select;
    private String cid;

    public SelectEntity(String name, String select) {
        this.name = name;
        this.select = select;
    }

    public SelectEntity(String name, String select, String cid) {
        this.name = name;
        this.select = select;
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public String getSelect() {
        return select;
    }

    public String getCid() {
        return cid;
    }
}
