package com.lorverix.sportstravel.app.dxhome.entity.I;

/**
 * A tool and how many of it the player holds (TroopItem).
 */
public class ToolsBean {
    private int item_id;
    private int item_num;

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getItem_num() {
        return item_num;
    }

    public void setItem_num(int item_num) {
        this.item_num = item_num;
    }
}
