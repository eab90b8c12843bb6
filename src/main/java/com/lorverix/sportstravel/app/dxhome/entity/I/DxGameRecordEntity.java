/*
 * Bean for the unfinished single game the server reports: the room, player and line ids, one
 * RecordsBean per check point's progress and one ToolsBean per held tool. Both lists stay null
 * until set, so readers check them before iterating.
 */
package com.lorverix.sportstravel.app.dxhome.entity.I;

import java.util.List;

/**
 * Data of DirectionalGame/checkGameStatus: the player's unfinished single game (room, player,
 * line), its progress records and the tools held (TroopItem).
 */
public class DxGameRecordEntity {
    /**
     * The ids are plain ints and read 0 until set.
     */
    private int room_id;
    private int player_id;
    private int line_id;
    private List<RecordsBean> records;
    private List<ToolsBean> TroopItem;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(int player_id) {
        this.player_id = player_id;
    }

    public int getLine_id() {
        return line_id;
    }

    public void setLine_id(int line_id) {
        this.line_id = line_id;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public List<ToolsBean> getTroopItem() {
        return TroopItem;
    }

    public void setTroopItem(List<ToolsBean> TroopItem) {
        this.TroopItem = TroopItem;
    }
}
