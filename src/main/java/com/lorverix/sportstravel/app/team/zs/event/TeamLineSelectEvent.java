/*
 * Event naming a room and the troop choosing a line; it carries no line id, and both fields are
 * null until set.
 */
package com.lorverix.sportstravel.app.team.zs.event;

public class TeamLineSelectEvent {

    public String roomId;//房间ID
    public String troopsId; //选择路线的队伍ID

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTroopsId() {
        return troopsId;
    }

    public void setTroopsId(String troopsId) {
        this.troopsId = troopsId;
    }
}
