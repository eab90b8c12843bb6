/*
 * Event describing a change in a team room's troop data; a subscriber reads type to decide which
 * of the id and position fields matter.
 */
package com.lorverix.sportstravel.app.team.zs.event;

//队伍改变事件
public class TeamRoomDataChangeEvent {

    public String troopsId;
    /**
     * TeamAdminMainPresenter posts type 0 after login and reacts only to type 6, the same code it
     * passes to TeamRoomManager for a troop status update; ints that are never set read as 0.
     */
    public int type;//改变类型
    public int troopsPosition;//新队伍的位置
    public int memberPosition;//成员在新队伍中的位置
    public int oldTroopsPosition;//成员原队伍位置

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTroopsId() {
        return troopsId;
    }

    public void setTroopsId(String troopsId) {
        this.troopsId = troopsId;
    }

    public int getTroopsPosition() {
        return troopsPosition;
    }

    public void setTroopsPosition(int troopsPosition) {
        this.troopsPosition = troopsPosition;
    }

    public int getMemberPosition() {
        return memberPosition;
    }

    public void setMemberPosition(int memberPosition) {
        this.memberPosition = memberPosition;
    }

    public int getOldTroopsPosition() {
        return oldTroopsPosition;
    }

    public void setOldTroopsPosition(int oldTroopsPosition) {
        this.oldTroopsPosition = oldTroopsPosition;
    }
}
