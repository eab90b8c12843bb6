/*
 * Retrofit declarations for team-building, camp and troop endpoints. Each returns a cold
 * Observable of BaseEntity that sends its request only on subscription and that BaseObserver
 * unwraps. Every call is a GET with its arguments as query parameters, except image upload, which
 * is a multipart POST to a URL the caller supplies. Calls that only act on the server are typed
 * BaseEntity<EmptyEntity>, so their success handler gets no usable data. Two updateTroopInfo
 * overloads share the teambuilding/updatetroop path: one sends four fixed keys, the other whatever
 * keys a map holds.
 */
package com.lorverix.sportstravel.support.http.sockethttp;

import com.lorverix.sportstravel.app.dx.entity.DxCodeDetailEntity;
import com.lorverix.sportstravel.app.dx.entity.DxServerTimeEntity;
import com.lorverix.sportstravel.app.student.model.StudentTroopInfoEntity;
import com.lorverix.sportstravel.app.team.zs.model.TeamSelectTroop;
import com.lorverix.sportstravel.entity.UploadImageEntity;
import com.lorverix.sportstravel.support.http.BaseEntity;
import com.lorverix.sportstravel.support.http.EmptyEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface SocketHttpService {

    /**
     * 图片上传
     *
     * @param url
     * @param part
     * @return
     */
    @Multipart
    @POST
    Observable<BaseEntity<UploadImageEntity>> uploadImageFile(@Url String url, @Part MultipartBody.Part part);

    /**
     * 查询阵营房间信息
     *
     * @param teamRoomTroopId
     * @return
     */
    @GET("teambuilding/fetchsingleroom")
    Observable<BaseEntity<StudentTroopInfoEntity>> getTroopInfo(@Query("team_room_id") int teamRoomTroopId);

    /**
     * 修改阵营数据
     *
     * @param teamRoomTroopId
     * @param name
     * @param slogan
     * @param troopImg
     * @return
     */
    @GET("teambuilding/updatetroop")
    Observable<BaseEntity<StudentTroopInfoEntity>> updateTroopInfo(@Query("team_room_troop_id") int teamRoomTroopId,
                                                                   @Query("name") String name,
                                                                   @Query("slogan") String slogan,
                                                                   @Query("TroopImg") String troopImg);

    /**
     * 改名
     *
     * @param teamMemberId
     * @param name
     * @return
     */
    @GET("teambuilding/changeusername")
    Observable<BaseEntity<EmptyEntity>> changeName(@Query("team_member_id") String teamMemberId,
                                                   @Query("name") String name);

    /**
     * 改兵种
     *
     * @param
     * @return
     */
    @GET("teambuilding/updatetroop")
    Observable<BaseEntity<StudentTroopInfoEntity>> updateTroopInfo(@QueryMap Map<String, String> params);

    /**
     * 开始游戏
     *
     * @param teamRoomTroopId
     * @return
     */
    @GET("teambuilding/singlegamebegin")
    Observable<BaseEntity<EmptyEntity>> startStudentGame(@Query("team_room_id") int teamRoomTroopId);

    /**
     * 解散阵营
     *
     * @param teamRoomTroopId
     * @return
     */
    @GET("teambuilding/singlebreakroom")
    Observable<BaseEntity<EmptyEntity>> dismissTroop(@Query("team_room_id") int teamRoomTroopId);

    /**
     * 开始营地游戏
     *
     * @param teamRoomId
     * @return
     */
    @GET("egc/beginroom")
    Observable<BaseEntity<EmptyEntity>> startEgcGame(@Query("egc_room_id") String teamRoomId);

    /**
     * 游戏结束，无返回数据
     *
     * @param teamRoomTroopId
     * @return
     */
    @GET("teambuilding/singlegamestop")
    Observable<BaseEntity<EmptyEntity>> stopStudentGame(@Query("team_room_id") int teamRoomTroopId);

    /**
     * 中心点计时
     *
     * @param teamRoomTroopId
     * @param type
     * @param step_id
     * @return
     */
    @GET("teambuilding/stepcdtime")
    Observable<BaseEntity<DxServerTimeEntity>> getServerLockTime(@Query("team_room_member_id") int teamRoomTroopId,
                                                                 @Query("type") int type,
                                                                 @Query("step_id") int step_id);

    /**
     * 查询群组是否存在
     *
     * @param act_id
     * @param uid
     * @return
     */
    @GET("teambuilding/checksingletroop")
    Observable<BaseEntity<StudentTroopInfoEntity>> checkStudentTroop(@Query("act_id") String act_id,
                                                                     @Query("uid") String uid);

    /**
     * 建立队伍
     *
     * @param act_id
     * @param uid
     * @return
     */
    @GET("teambuilding/createsingletroop")
    Observable<BaseEntity<StudentTroopInfoEntity>> createStudentTroop(@Query("act_id") String act_id,
                                                                      @Query("uid") String uid);

    /**
     * 踢人接口
     *
     * @param team_room_member_id
     * @return
     */
    @GET("teambuilding/kickmember")
    Observable<BaseEntity<EmptyEntity>> moveOutMember(@Query("team_room_member_id") String team_room_member_id);

    /**
     * 退出房间
     *
     * @param team_room_member_id
     * @return
     */
    @GET("teambuilding/exittroop")
    Observable<BaseEntity<EmptyEntity>> exitTroop(@Query("team_room_member_id") String team_room_member_id);

    /**
     * 获取活动编码所在活动id以及活动状态
     *
     * @param number
     * @return
     */
    @GET("TeamBuilding/getactidbynumber")
    Observable<BaseEntity<DxCodeDetailEntity>> getCodeDetail(@Query("number") String number);

    /**
     * 辅助接口获取可选队伍列表
     *
     * @param number:兵营code
     * @param act_id:活动id
     * @return
     */
    @GET("teambuilding/basetrooplist")
    Observable<BaseEntity<TeamSelectTroop>> getBaseTroopList(@Query("number") String number,
                                                             @Query("act_id") String act_id);

    /**
     * 加入某一营地
     *
     * @param uid
     * @param code           营地口令
     * @param faction_ids    营地对应阵营 ID
     * @return
     */
    @GET("egc/jointroop")
    Observable<BaseEntity<EmptyEntity>> selectSingleCamp(@Query("uid") String uid,
                                                         @Query("code") String code,
                                                         @Query("faction_id") int faction_ids);

    /**
     * 加入妖怪营地
     *
     * @param code
     * @param uid
     * @return
     */
    @GET("egc/joinsync")
    Observable<BaseEntity<EmptyEntity>> addIntoCampGame(@Query("uid") String uid,
                                                        @Query("code") String code);

    /**
     * 退出营地
     *
     * @param egc_room_id
     * @return
     */
    @GET("egc/exittroop")
    Observable<BaseEntity<EmptyEntity>> exitSingleCamp(@Query("egc_room_member_id") String egc_room_id);

    /**
     * 申请镇妖大师（上）
     *
     * @param egc_room_member_id
     * @return
     */
    @GET("egc/applyking")
    Observable<BaseEntity<EmptyEntity>> applyKing(@Query("egc_room_member_id") String egc_room_member_id);

    /**
     * 放弃镇妖大师（上）
     *
     * @param egc_room_member_id
     * @return
     */
    @GET("egc/abandonking")
    Observable<BaseEntity<EmptyEntity>> abandonkKing(@Query("egc_room_member_id") String egc_room_member_id);

    /**
     * 房主转让队长（上）
     *
     * @param team_room_troop_id
     * @param team_room_member_id
     * @return
     */
    @GET("teambuilding/changecaptain")
    Observable<BaseEntity<EmptyEntity>> changeCaptain(@Query("team_room_troop_id") int team_room_troop_id,
                                                      @Query("team_room_member_id") String team_room_member_id);

    /**
     * 主动下任队长，队长下任后，后台会随机选择组内用户担任队长（$team_room_member_id
     * 每组最后一个用户调用此接口的话，后台会把该组的 is_captain
     * 字段修改为 0[队员] ）（上）
     *
     * @param team_room_troop_id
     * @return
     */
    @GET("teambuilding/quitcaptain")
    Observable<BaseEntity<EmptyEntity>> quiteCaptain(@Query("team_room_troop_id") int team_room_troop_id);


    /**
     * 阵营停止或恢复（上）
     *
     * @param team_room_member_id
     * @return
     */
    @GET("teambuilding/clickstop")
    Observable<BaseEntity<EmptyEntity>> clickStop(@Query("team_room_member_id") int team_room_member_id);

}
