package com.lorverix.sportstravel.app.ecgame.model;

/**
 * A camp (faction) of the camp game as the team socket lists it (FactionList): faction_id 1 is
 * blue, 2 red; member_num of number_limit places are taken.
 */
public class EcgCampInfoEntity {
    private int faction_id;
    private int member_num;
    private int number_limit;

    public int getFaction_id() {
        return faction_id;
    }

    public void setFaction_id(int faction_id) {
        this.faction_id = faction_id;
    }

    public int getMember_num() {
        return member_num;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public int getNumber_limit() {
        return number_limit;
    }

    public void setNumber_limit(int number_limit) {
        this.number_limit = number_limit;
    }
}
