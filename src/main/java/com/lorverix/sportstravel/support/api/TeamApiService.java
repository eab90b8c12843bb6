package com.lorverix.sportstravel.support.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 组队接口
 */
public interface TeamApiService {

    /**
     * when create to a team or room then it's return a teamid or roomid
     *
     * @param uid    user id
     * @param number number of people
     * @param act_id activity id
     * @return teamid
     */
    @GET("teambuilding/createRoom")
    Call<String> createTeamGameRoom(@Query("uid") String uid,
                                    @Query("number") String number,
                                    @Query("act_id") String act_id);

    /**
     * when create to a team or room then it's return a teamid or roomid
     *
     * @param uid      user id
     * @param number   number of people
     * @param act_id   activity id
     * @param auth_type 房间管理类型
     * @return teamid
     */
    @GET("teambuilding/createRoom")
    Call<String> createTeamGameRoom(@Query("uid") String uid,
                                    @Query("number") String number,
                                    @Query("act_id") String act_id,
                                    @Query("authType") int auth_type);

    /**
     * when join a room ,then need to validate the status
     *
     * @param uid    user id
     * @param roomid roomid
     */
    @GET("teambuilding/searchteamstatus")
    Call<String> checnTeamGameRoomStatus(@Query("uid") String uid,
                                         @Query("team_room_id") String roomid);

    /**
     * after create or search it status  will get room detail
     *
     * @param uid    user id
     * @param roomId room id
     * @return room detail
     */
    @GET("teambuilding/getteamdetail")
    Call<String> teamForRoomDetails(@Query("uid") String uid,
                                    @Query("TeamRoomID") String roomId);

    /**
     * Change the name of a troop.
     * @param id the troop id
     * @param troopName
     */
    @GET("teambuilding/changetroopname")
    Call<String> teamForChangeTroopsName(@Query("team_room_troop_id") String id, @Query("name") String troopName);

    /**
     * Change the line of a troop.
     * @param id the troop id
     * @param lineId
     */
    @GET("teambuilding/changetroopline")
    Call<String> teamForChangeLine(@Query("team_room_troop_id") String id, @Query("line_id") String lineId);

    /**
     * Dissolve a troop.
     * @param id the troop id
     */
    @GET("teambuilding/breaktroop")
    Call<String> teamForBreakTroop(@Query("team_room_troop_id") String id);

    /**
     * Dissolve a room.
     * @param id the room id
     */
    @GET("teambuilding/breakroom")
    Call<String> teamForBreakRoom(@Query("team_room_id") String id);

    /**
     * Enter the game
     * @param id the room id
     */
    @GET("teambuilding/teamgamebegin")
    Call<String> teamForGameStart(@Query("team_room_id") String id);

    /**
     * Finish the game
     * @param id the troop id
     */
    @GET("teambuilding/troopcomplete")
    Call<String> teamForTroopComplete(@Query("team_room_troop_id") String id);

    /**
     * 返回游戏的进展
     * @param teamUserId
     */
    @GET("teambuilding/getgamespot")
    Call<String> teamForGameProgress(@Query("team_room_member_id") int teamUserId);

    /**
     * 停止游戏
     * @param roomId 房间id
     */
    @GET("teambuilding/teamgamestop")
    Call<String> teamForGameQuite(@Query("team_room_id") String roomId);

    /**
     * 用户改名
     * @param team_member_id 团队成员Id
     * @param name 团队成员名字
     */
    @GET("teambuilding/changeusername")
    Call<String> teamForUserNameChange(@Query("team_member_id") String team_member_id, @Query("name") String name);

    /**
     * 队员阵型变换
     *
     * @param teamId 团队成员id
     * @param moduleId 进入队阵Id
     * @param status 状态
     */
    @GET("teambuilding/entercircle")
    Call<String> changeFormationStatus(@Query("team_room_member_id") int teamId,
                                       @Query("module_id") int moduleId,
                                       @Query("status") int status);

    /**
     * 修改队伍头像
     *
     * @param troop_id 队伍id
     * @param TroopImg 头像
     */
    @GET("teambuilding/updateheadimg")
    Call<String> changeTeamName(@Query("team_room_troop_id") String troop_id,
                                @Query("TroopImg") String TroopImg);

    /**
     * 用户脱队
     *
     * @param team_member_id 团队成员Id
     */
    @GET("teambuilding/exittroop")
    Call<String> teamForDeleteUser(@Query("team_room_member_id") String team_member_id);

    /**
     * 退出队阵
     *
     * @param team_id 团队成员id
     * @param formid  队阵Id
     */
    @GET("teambuilding/exitcircle")
    Call<String> leaveFormation(@Query("team_room_member_id") int team_id,
                                @Query("module_id") int formid);

    /**
     * 闯关环节
     *
     * @param team_member_id 团队成员id
     * @param step_id        环节id
     * @param line_spot_id   线点id
     * @param point_ratio
     */
    @GET("teambuilding/passcustom")
    Call<String> teamForStepPass(@Query("team_room_member_id") int team_member_id,
                                 @Query("step_id") int step_id,
                                 @Query("line_spot_id") int line_spot_id,
                                 @Query("point_ratio") String point_ratio);



}
