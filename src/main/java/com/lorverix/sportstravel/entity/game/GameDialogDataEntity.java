/*
 * Pairs a dialog id with its ordered list of GameNpcWordEntity lines; the getter returns the
 * stored list itself, which is null until set.
 */
package com.lorverix.sportstravel.entity.game;

import java.util.List;

public class GameDialogDataEntity
{
    int dialogId ;
    List<GameNpcWordEntity> list;

    public int getDialogId() {
        return dialogId;
    }

    public void setDialogId(int dialogId) {
        this.dialogId = dialogId;
    }

    public List<GameNpcWordEntity> getList() {
        return list;
    }

    public void setList(List<GameNpcWordEntity> list) {
        this.list = list;
    }
}
