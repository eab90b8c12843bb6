/*
 * Aggregates the data for one game. Map, icon, exit and font data are single objects, and NPCs,
 * spots, checkpoints, line points, dialogs and prompts are lists, plus one opening dialog. Each
 * part is set and returned by reference, with no copying, no checks and no links between parts, so
 * an unset part is null. No lookup by id is offered, so finding an item means scanning its list.
 */
package com.lorverix.sportstravel.entity.game;

import java.util.List;

public class GameEntity
{
    /**
     * Unlike the lists, these are single objects; a null one means that part was never set.
     */
    GameMapDataEntity gameMapDataEntity;
    GameIconDataEntity gameIconDataEntity;
    GameExitDataEntity gameExitDataEntity;

    /**
     * NPC列表
     */
    List<GameNpcDataEntity> npcList;

    /**
     * 景点列表
     */
    List<GameSpotDataEntity> spotList;

    /**
     * 点位列表
     */
    List<GameCheckPointDataEntity> checkPointList;

    /**
     * 路径点列表
     */
    List<GameLinePointDataEntity> linePointList;

    /**
     * 开始游戏对话框
     */
    GameDialogDataEntity openDialogData;

    /**
     * 对话框列表
     */
    List<GameDialogDataEntity> dialogList;

    /**
     * 提示框
     */
    List<GamePromptDataEntity> promptList;

    /**
     * 字体属性
     */
    GameFontDataEntity gameFontDataEntity;

    public GameMapDataEntity getGameMapDataEntity()
    {
        return gameMapDataEntity;
    }

    public void setGameMapDataEntity(GameMapDataEntity gameMapDataEntity)
    {
        this.gameMapDataEntity = gameMapDataEntity;
    }

    public GameIconDataEntity getGameIconDataEntity()
    {
        return gameIconDataEntity;
    }

    public void setGameIconDataEntity(GameIconDataEntity gameIconDataEntity)
    {
        this.gameIconDataEntity = gameIconDataEntity;
    }

    public GameExitDataEntity getGameExitDataEntity()
    {
        return gameExitDataEntity;
    }

    public void setGameExitDataEntity(GameExitDataEntity gameExitDataEntity)
    {
        this.gameExitDataEntity = gameExitDataEntity;
    }

    /**
     * Returns the stored list itself, so adding to it changes this GameEntity; the same holds for
     * every list getter below.
     */
    public List<GameNpcDataEntity> getNpcList()
    {
        return npcList;
    }

    public void setNpcList(List<GameNpcDataEntity> npcList)
    {
        this.npcList = npcList;
    }

    public List<GameSpotDataEntity> getSpotList()
    {
        return spotList;
    }

    public void setSpotList(List<GameSpotDataEntity> spotList)
    {
        this.spotList = spotList;
    }

    public List<GameCheckPointDataEntity> getCheckPointList()
    {
        return checkPointList;
    }

    public void setCheckPointList(List<GameCheckPointDataEntity> checkPointList)
    {
        this.checkPointList = checkPointList;
    }

    public List<GameLinePointDataEntity> getLinePointList()
    {
        return linePointList;
    }

    public void setLinePointList(List<GameLinePointDataEntity> linePointList)
    {
        this.linePointList = linePointList;
    }

    /**
     * Held apart from dialogList. Nothing here makes it an element of that list, so code that
     * iterates only dialogList may not see it.
     */
    public GameDialogDataEntity getOpenDialogData()
    {
        return openDialogData;
    }

    public void setOpenDialogData(GameDialogDataEntity openDialogData)
    {
        this.openDialogData = openDialogData;
    }

    public List<GameDialogDataEntity> getDialogList()
    {
        return dialogList;
    }

    public void setDialogList(List<GameDialogDataEntity> dialogList)
    {
        this.dialogList = dialogList;
    }

    public List<GamePromptDataEntity> getPromptList()
    {
        return promptList;
    }

    public void setPromptList(List<GamePromptDataEntity> promptList)
    {
        this.promptList = promptList;
    }

    /**
     * The font settings reach callers only through this getter, and it returns null if
     * setGameFontDataEntity was never called.
     */
    public GameFontDataEntity getGameFontDataEntity()
    {
        return gameFontDataEntity;
    }

    public void setGameFontDataEntity(GameFontDataEntity gameFontDataEntity)
    {
        this.gameFontDataEntity = gameFontDataEntity;
    }
}
