/*
 * Room snapshot that EcGameCallBack.updateMember passes whole: the member list, the room record,
 * two single members named king and my, and a limit_txt string. Every field is public and also has
 * a getter and setter, so both ways of access read and change the same values. The room field has
 * a capitalised name; its accessors are getEgcRoomStruct and setEgcRoomStruct.
 */
package com.lorverix.sportstravel.app.ecgame.model;

import java.util.List;

public class EcgCampRoomData {
    public List<EcgMemberInfoEntity> memberlist;
    public EcgRoomInfoEntity EgcRoomStruct;
    public EcgMemberInfoEntity king;
    public EcgMemberInfoEntity my;
    public String limit_txt;

    public EcgMemberInfoEntity getKing() {
        return king;
    }

    public void setKing(EcgMemberInfoEntity king) {
        this.king = king;
    }

    public EcgRoomInfoEntity getEgcRoomStruct() {
        return EgcRoomStruct;
    }

    public void setEgcRoomStruct(EcgRoomInfoEntity egcRoomStruct) {
        EgcRoomStruct = egcRoomStruct;
    }

    public List<EcgMemberInfoEntity> getMemberlist() {
        return memberlist;
    }

    public void setMemberlist(List<EcgMemberInfoEntity> memberlist) {
        this.memberlist = memberlist;
    }

    public EcgMemberInfoEntity getMy() {
        return my;
    }

    public void setMy(EcgMemberInfoEntity my) {
        this.my = my;
    }

    public String getLimit_txt() {
        return limit_txt;
    }

    public void setLimit_txt(String limit_txt) {
        this.limit_txt = limit_txt;
    }
}
