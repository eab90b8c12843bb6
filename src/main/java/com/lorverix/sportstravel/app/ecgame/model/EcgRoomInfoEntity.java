/*
 * Room record carried by EcgCampRoomData and passed to EcGameCallBack.updateStatus. It holds a
 * sys_egc_id, a grid type id, a room id, a status code, a uid, a member limit, three timestamps
 * and v_num, each with a getter and setter. Fields that are not set keep Java defaults: 0 for the
 * ints and 0L for the longs.
 */
package com.lorverix.sportstravel.app.ecgame.model;

public class EcgRoomInfoEntity {
    /**
     "sys_egc_id": 4,
     "end_time": 1500191009987,
     "egc_grid_type_id": 2,
     "start_time": 1500191009987,
     "status": 1,
     "uid": 1,
     "number_limit": 4,
     "egc_room_id": 36,
     "create_time": 1500189628792
     */
    private int sys_egc_id;
    /**
     * The time fields are long because the sample values have 13 digits, such as 1500191009987,
     * which exceeds the int maximum of 2147483647.
     */
    private long end_time;
    private int egc_grid_type_id;
    private long start_time;
    private int status;
    /**
     * An int here but a String in EcgMemberInfoEntity, so comparing the two needs a conversion
     * such as String.valueOf(getUid()).
     */
    private int uid;
    private int number_limit;
    private int egc_room_id;
    private long create_time;
    /**
     * Not in the sample above; it stays 0 unless set.
     */
    private int v_num;

    public int getSys_egc_id() {
        return sys_egc_id;
    }

    public void setSys_egc_id(int sys_egc_id) {
        this.sys_egc_id = sys_egc_id;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getEgc_grid_type_id() {
        return egc_grid_type_id;
    }

    public void setEgc_grid_type_id(int egc_grid_type_id) {
        this.egc_grid_type_id = egc_grid_type_id;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNumber_limit() {
        return number_limit;
    }

    public void setNumber_limit(int number_limit) {
        this.number_limit = number_limit;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getEgc_room_id() {
        return egc_room_id;
    }

    public void setEgc_room_id(int egc_room_id) {
        this.egc_room_id = egc_room_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getV_num() {
        return v_num;
    }

    public void setV_num(int v_num) {
        this.v_num = v_num;
    }
}
