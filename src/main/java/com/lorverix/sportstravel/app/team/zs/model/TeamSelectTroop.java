/*
 * Plain data holder for a list of troops in a team room; each TeamRoomTroopStructBean keeps one
 * troop's ids, codes, name, image, nick name, status and start and end times. Nothing here parses,
 * checks or converts the values, so they stay exactly as set.
 */
package com.lorverix.sportstravel.app.team.zs.model;

import java.util.List;

public class TeamSelectTroop {

    /**
     * The getter returns and the setter stores this same list reference, so changes made through
     * either are seen by every holder of it; it is null until set.
     */
    private List<TeamRoomTroopStructBean> TeamRoomTroopStruct;

    public List<TeamRoomTroopStructBean> getTeamRoomTroopStruct() {
        return TeamRoomTroopStruct;
    }

    public void setTeamRoomTroopStruct(List<TeamRoomTroopStructBean> TeamRoomTroopStruct) {
        this.TeamRoomTroopStruct = TeamRoomTroopStruct;
    }

    /**
     * Static nested, so records can be built without an outer TeamSelectTroop instance.
     */
    public static class TeamRoomTroopStructBean {

        private String RoomTroopCode;
        private String TroopImg;
        private String TeamRoomTroopID;
        /**
         * A numeric status that defaults to 0 when never set; nothing here keeps it in step with
         * statusTxt.
         */
        private int status;
        private String statusTxt;
        private String NickName;
        /**
         * Start and end times are kept as strings with no parsing, so their format is whatever the
         * setter received.
         */
        private String EndTime;
        private String InviteCode;
        private String TeamRoomID;
        private String TroopName;
        private String StartTime;

        public String getRoomTroopCode() {
            return RoomTroopCode;
        }

        public void setRoomTroopCode(String RoomTroopCode) {
            this.RoomTroopCode = RoomTroopCode;
        }

        public String getTroopImg() {
            return TroopImg;
        }

        public void setTroopImg(String TroopImg) {
            this.TroopImg = TroopImg;
        }

        public String getTeamRoomTroopID() {
            return TeamRoomTroopID;
        }

        public void setTeamRoomTroopID(String TeamRoomTroopID) {
            this.TeamRoomTroopID = TeamRoomTroopID;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusTxt() {
            return statusTxt;
        }

        public void setStatusTxt(String statusTxt) {
            this.statusTxt = statusTxt;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getInviteCode() {
            return InviteCode;
        }

        public void setInviteCode(String InviteCode) {
            this.InviteCode = InviteCode;
        }

        public String getTeamRoomID() {
            return TeamRoomID;
        }

        public void setTeamRoomID(String TeamRoomID) {
            this.TeamRoomID = TeamRoomID;
        }

        public String getTroopName() {
            return TroopName;
        }

        public void setTroopName(String TroopName) {
            this.TroopName = TroopName;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }
    }
}
