/*
 * Holds a team's mission state for a spot: whether the task is taken, the game type, and progress
 * against a required count. TeamLoginEntity.parseFromJson fills it from game_info.
 */
package com.lorverix.sportstravel.entity.team;

/**
 * 组队任务
 */

public class TeamMissionEntity
{
    /**
     * Values for gameType that match the codes 1 and 2 in that field's comment.
     */
    public static final int GAME_TYPE_DT = 1;
    public static final int GAME_TYPE_JF = 2;

    public String spotId; //景点ID
    public int isGetTask; //0 未领取任务 1已领取任务
    public int gameType; // 1到了 2集分
    /**
     * Stored as given; nothing keeps progress between 0 and maxNumber.
     */
    public int progress;//进度
    public int maxNumber;//任务要求数量

    public String getSpotId()
    {
        return spotId;
    }

    public void setSpotId(String spotId)
    {
        this.spotId = spotId;
    }

    public int getIsGetTask()
    {
        return isGetTask;
    }

    public void setIsGetTask(int isGetTask)
    {
        this.isGetTask = isGetTask;
    }

    public int getGameType()
    {
        return gameType;
    }

    public void setGameType(int gameType)
    {
        this.gameType = gameType;
    }

    public int getProgress()
    {
        return progress;
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
    }

    public int getMaxNumber()
    {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber)
    {
        this.maxNumber = maxNumber;
    }
}
