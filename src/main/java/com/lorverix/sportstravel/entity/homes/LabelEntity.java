package com.lorverix.sportstravel.entity.homes;

/**
 * A tab label of the activity lists: id and name.
 */
public class LabelEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
