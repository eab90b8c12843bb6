/*
 * Holds one list entry as private fields with plain getters and setters and no logic.
 */
package com.lorverix.sportstravel.entity.homes;

/**
 * An entry of the wild/team activity lists (Directional/getList, TeamBuilding/getList).
 * status is is_open.
 */
public class HomeTeamEntity {
    /**
     * id is a String and time is kept as text, so nothing here parses entries or orders them by
     * time.
     */
    private String id;
    private String title;
    private String address;
    private String time;
    private String pic;
    /**
     * status is an int; unset, it reads 0, and the class defines no named values for it.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
