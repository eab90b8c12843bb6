/*
 * Retrofit declarations for platform endpoints: activity disclaimers, directional-game status and
 * certificates, game logs and ongoing activities. Each method returns a cold Observable of
 * BaseEntity, which BaseObserver unwraps. No request is sent until something subscribes.
 */
package com.lorverix.sportstravel.support.http.platformhttp;

import com.lorverix.sportstravel.app.dx.entity.DxGameLogDataEntity;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxGameRecordEntity;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxGamingInfoEntity;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxCertificationData;
import com.lorverix.sportstravel.app.student.model.ReliefContentEntity;
import com.lorverix.sportstravel.support.http.BaseEntity;
import com.lorverix.sportstravel.support.http.EmptyEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PlatformService {

    @GET("Activity/getActDisclaimer")
    Observable<BaseEntity<ReliefContentEntity>> getReliefContent(@Query("act_id") String act_id);

    /**
     * 查看游戏状态，确认是否已经结束
     *
     * @param act_id:活动id
     * @param uid:用户id
     * @param line_id:线路id
     * @return
     */
    @GET("DirectionalGame/checkGameStatus")
    Observable<BaseEntity<DxGameRecordEntity>> checkGameStatus(
        @Query("act_id") String act_id, @Query("uid") String uid, @Query("line_id") String line_id);

    /**
     * 添加证书姓名
     *
     * @param player_id：用户id
     * @param is_team：是否组队，0为否，1为是
     * @param cert_name：证书姓名
     * @return
     */
    @GET("DirectionalGame/addCertName")
    Observable<BaseEntity<EmptyEntity>> addCertficateName(@Query("player_id") int player_id,
        @Query("is_team") int is_team,
        @Query("cert_name") String cert_name);

    /**
     * 定向证书相关
     *
     * @param state:用户id
     * @return
     */
    @GET("Activity/getCert")
    Observable<BaseEntity<DxCertificationData>> getDxCertification(@Query("uid") String state,
        @Query("page") int page, @Query("limit") int limit, @Query("versions") String versions);

    @GET("DirectionalGame/getSpotTaskLog")
    Observable<BaseEntity<DxGameLogDataEntity>> getGameLogList(@Query("room_id") String room_id);

    @GET
    Observable<BaseEntity<DxGameLogDataEntity>> getGameTeamLogList(@Url String url,
        @Query("team_room_troop_id") String team_room_troop_id);

    /*
    * 获取进行中的活动列表
    * **/
    @GET("index/getHistoryAct")
    Observable<BaseEntity<List<DxGamingInfoEntity>>> getOngoingActivity(@Query("uid") String uid);
}
