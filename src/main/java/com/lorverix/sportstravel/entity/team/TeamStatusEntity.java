/*
 * Carries a room's status code, a numberType and the room ID. The TYPE_ constants list five status
 * codes, 1 to 5.
 */
package com.lorverix.sportstravel.entity.team;

/**
 * 组队状态实体
 */

public class TeamStatusEntity
{
    public static final int TYPE_TEAM_BUILDING = 1;  //组队中
    public static final int TYPE_TEAM_BUILD_DONE = 2; //组队完成
    public static final int TYPE_TEAM_GAMING = 3; //游戏中
    public static final int TYPE_TYPE_CLOSING = 4; //房间关闭
    public static final int TYPE_TYPE_ERROR = 5; //退出原因，异常

    /**
     * Holds any int; nothing here checks that it equals one of the TYPE_ constants.
     */
    public int status;
    public int numberType;
    public String roomId;

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public int getNumberType()
    {
        return numberType;
    }

    public void setNumberType(int numberType)
    {
        this.numberType = numberType;
    }

    public String getRoomId()
    {
        return roomId;
    }

    public void setRoomId(String roomId)
    {
        this.roomId = roomId;
    }
}
