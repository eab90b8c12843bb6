/*
 * Declares the Retrofit endpoints the app calls, and every method returns a Call<String>, so the
 * raw body text reaches the caller unparsed and the Retrofit instance needs a String-capable
 * converter such as the scalars one QQApiClient installs. Paths are relative and resolve against
 * the base URL of whichever Retrofit instance creates the interface. Most calls are GETs built
 * from query parameters, many with a versions value and, for user-specific actions, a Sign header.
 * Two multipart POSTs carry files, and getOnlineJson bypasses the fixed paths by taking a whole
 * URL.
 */
package com.lorverix.sportstravel.support.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * API 接口
 */
public interface ApiService {


    // ************************************ QQ相关 ************************************

    /**
     * 获取QQ用户unionId
     */
    @GET("oauth2.0/me")
    Call<String> getQQUnionId(@Query("access_token") String access_token,
                              @Query("unionid") String unionid);


    // ************************************ 百川地图相关 ************************************

    // 第三方登录
    @GET("User/topsLogin")
    Call<String> openLogin(@Query("open_id") String open_id, @Query("type") int type,
                           @Query("head_img") String head_img, @Query("nickname") String nickname,
                           @Query("versions") String versions);

    // 获取手机验证码
    @GET("Message/sendMessages")
    Call<String> sendCode(@Query("phone") String phone, @Query("type_id") String type_id,
                          @Query("versions") String versions);

    // 验证手机验证码
    @GET("Message/regIscode")
    Call<String> checkCode(@Query("phone") String phone, @Query("code") String code,
                           @Query("versions") String versions);

    // 手机登录
    @GET("User/login")
    Call<String> login(@Query("phone") String phone, @Query("password") String password,
                       @Query("versions") String versions);

    // 手机注册
    @GET("User/register")
    Call<String> register(@Query("phone") String phone, @Query("password") String password,
                          @Query("versions") String versions);

    // 忘记密码
    @GET("User/backPassword")
    Call<String> resetPassword(@Query("phone") String phone, @Query("password") String password,
                               @Query("versions") String versions);


    // 绑定手机号
    @GET("User/bindPhone")
    Call<String> bindPhone(@Header("Sign") String sign, @Query("phone") String phone,
                           @Query("password") String password, @Query("uid") String uid,
                           @Query("open_id") String open_id, @Query("versions") String versions);

    // 新手登陆引导 获取城市地图
    @GET("Catalogue/getList")
    Call<String> getCatalogueSelect(@Query("versions") String versions,
                                    @Query("visit_type") String visit_type,
                                    @Query("is_test") String is_test);

    /**
     * Fetches one activity's details by act_id. It sends no Sign header and no uid, so the request
     * carries no user identity. A String query argument passed as null is left out of the URL by
     * Retrofit rather than sent empty, which holds for every String parameter in this interface.
     */
    @GET("Activity/getDetails")
    Call<String> getActivityDetails(@Query("act_id") String actId, @Query("versions") String versions);

    // 发现模块获取系统配置项
    @GET("Public/getSystemConfig")
    Call<String> getSystemConfig(@Query("is_test") String is_test, @Query("versions") String versions,
                                 @Query("visit_type") String visit_type);

    // 获取搜索热门标签
    @GET("Public/getSearchKeywordsLists")
    Call<String> getSearchHotlist(@Query("versions") String versions);

    // 获取二维码列表
    @GET("Public/easyARList")
    Call<String> getARList(@Query("versions") String versions);

    // 敏感词检测
    @GET("Public/forbiddenWords")
    Call<String> forbiddenWords(@Query("value") String value, @Query("versions") String versions);

    // 查询识别目标信息
    @GET("EasyAr/search")
    Call<String> getTargetInfo(@Query("target_id") String target_id, @Query("target_type") String target_type,
                               @Query("versions") String versions);

    // 查询识别目标信息
    @GET("EasyAr/search")
    Call<String> getTargetInfo(@Query("target_id") String target_id, @Query("target_type") String target_type,
                               @Query("relation_id") String relation_id, @Query("versions") String versions);

    // 获取景点坑地图、活动、体验馆列表
    @GET("ScenicsPot/getScenicspotActivityAll")
    Call<String> getSceneMapAndActData(@Query("sid") String sid, @Query("is_test") int is_test,
                                       @Query("visit_type") int woman, @Query("versions") String versions);

    // 获取市级或区县级城市地图、都市活动、景点列表抵达地图
    @GET("Index/getList")
    Call<String> getCityMapAndSceneData(@Query("lat") double lat, @Query("lng") double lng,
                                        @Query("is_test") int is_test, @Query("visit_type") int woman,
                                        @Query("county_id") String county_id, @Query("versions") String versions);

    // 获取宣传视频等信息
    @GET("ScenicsPot/getDetails")
    Call<String> getScenicsPotDetails(@Query("sid") String sid, @Query("lng") double lng,
                                      @Query("lat") double lat, @Query("versions") String versions);

    // 获取景点坑地图
    @GET("Activity/getLabelActivity")
    Call<String> getHomeSceneList(@Query("sid") String sid, @Query("is_test") String isTest,
                                  @Query("versions") String versions,
                                  @Query("visit_type") String visit_type);

    // 取活动推荐列表
    @GET("Activity/getRecommendList")
    Call<String> getFindsHotRecommendList(@Query("page") int page, @Query("limit") int limit,
                                          @Query("versions") String versions,
                                          @Query("is_test") int isTest, @Query("visit_type") int lying);

    // 获取景点坑列表
    @GET("ScenicsPot/getList")
    Call<String> getScenicsPotList(@Query("lng") double lng, @Query("lat") double lat,
                                   @Query("versions") String versions);

    // 获取标签列表
    @GET("Label/getList")
    Call<String> getFindsLabelsList(@Query("page") int page, @Query("limit") int limit,
                                    @Query("versions") String versions,
                                    @Query("is_test") int isTest, @Query("visit_type") int lying);

    // 获取热门地址列表
    @GET("ScenicsPot/getHotList")
    Call<String> getFindsHotAddressList(@Query("page") int page, @Query("limit") int limit,
                                        @Query("versions") String versions,
                                        @Query("is_test") int isTest, @Query("visit_type") int lying);

    // 获取零活系列活动列表
    @GET("Activity/useTypeGetList")
    Call<String> getActivityList(@Query("type") int type, @Query("val") String val,
                                 @Query("page") int page, @Query("limit") int limit,
                                 @Query("visit_type") int lying, @Query("is_test") int isTest,
                                 @Query("versions") String versions);

    // 获取定向活动列表
    @GET("Directional/getList")
    Call<String> getWildActList(@Query("p") int page, @Query("limit") int limit,
                                @Query("versions") String versions,
                                @Query("visit_type") String lying,
                                @Query("is_test") int isTest);

    // 获取团建活动列表
    @GET("TeamBuilding/getList")
    Call<String> getTeamActList(@Query("p") int page, @Query("limit") int limit,
                                @Query("versions") String versions,
                                @Query("visit_type") String lying,
                                @Query("is_test") int isTest);

    // 获取专题分类列表
    @GET("Theme/getList")
    Call<String> getThemeList(@Query("page") int page, @Query("limit") int limit,
                              @Query("versions") String versions,
                              @Query("is_test") int isTest, @Query("visit_type") int lying);

    // 完成活动
    @GET("Public/addGold")
    Call<String> getShareResult(@Header("Sign") String sign, @Query("uid") String uid,
                                @Query("line_id") String line_id,
                                @Query("type") int type, @Query("versions") String versions);

    // 活动上传图片审核
    @GET("Posture/getAuditStatus")
    Call<String> checkPhotoStatus(@Query("uid") String uid, @Query("content_json") String content_json,
                                  @Query("room_id") int room_id, @Query("troopid") String troopid);

    // 已有模板查询
    @GET("Activity/getDocumentary")
    Call<String> getGameRecord(@Header("Sign") String sign, @Query("uid") String uid,
                               @Query("page") int page, @Query("limit") int limit,
                               @Query("versions") String versions);

    // 金币和金币卡
    @GET("User/getUserCardGold")
    Call<String> updateUserGoldenAndCards(@Query("uid") String uid, @Query("versions") String versions);

    //更新个人信息
    @GET("User/updateNickname")
    Call<String> updateNickName(@Header("Sign") String sign, @Query("uid") String uid,
                                @Query("nickname") String nickname,
                                @Query("versions") String versions);

    /**
     * Sends the current password and the new one as query parameters of a GET, so both end up in
     * the request URL next to uid. The Sign header goes in the request headers, and the server
     * reply comes back as raw text for the caller to check.
     */
    @GET("User/updatePassword")
    Call<String> updatePassWord(@Header("Sign") String sign, @Query("uid") String uid,
                                @Query("password") String password,
                                @Query("new_password") String new_password,
                                @Query("versions") String versions);

    /**
     * head_img is a plain string query value, so this call only sets the avatar reference and
     * carries no image bytes. File content travels only through the multipart methods further
     * down, which return the server's reply as text.
     */
    @GET("User/updateHeadimg")
    Call<String> updateUserFace(@Header("Sign") String sign, @Query("uid") String uid,
                                @Query("head_img") String head_img,
                                @Query("versions") String versions);

    //金币记录
    @GET("User/userLog")
    Call<String> getGoldenRecordList(@Header("Sign") String sign, @Query("uid") String uid,
                                     @Query("p") int p, @Query("limit") int limit,
                                     @Query("versions") String versions);

    //区县详情
    @GET("Catalogue/getCountyDetail")
    Call<String> getCountyDetail(@Query("county_id") String county_id, @Query("is_test") String is_test, @Query("versions") String versions, @Query("visit_type") String visit_type);

    //获取定向类型的认证码、关卡列表
    @GET("DirectionalGame/getCertInfo")
    Call<String> checkHasCertification(@Query("player_id") int player_id, @Query("is_team") int is_team);

    //获取定向游戏认证卡列表
    @GET("DirectionalGame/getCardList")
    Call<String> getGameCardList(@Query("player_id") int player_id);

    //获取定向认证卡有效性
    @GET("DirectionalGame/getCardStatus")
    Call<String> getGameCardStatus(@Query("shopping_user_card_id") String shopping_user_card_id);

    //根据地图和景点获取房间信息
    @GET("Room/regRoomOvertime")
    Call<String> getAuthFlagAndResource(@Header("Sign") String sign,
                                        @Query("uid") String uid, @Query("act_id") String act_id,
                                        @Query("line_id") String line_id, @Query("visit_type") int visit_type,
                                        @Query("versions") String versions);

    //升级获取新资源
    @GET("Public/upgrade")
    Call<String> upgradeResource(@Query("act_id") String act_id,
                                 @Query("type") int type,
                                 @Query("versions") String versions);

    //信息分享类型发送
    @GET("Index/shareStatistics")
    Call<String> putShareType(@Query("uid") String uid, @Query("act_id") String act_id,
                              @Query("type") int type, @Query("visit_type") int visit_type,
                              @Query("versions") String versions);

    /**
     * 开始一场新定向游戏
     */
    @GET("DirectionalGame/startGame")
    Call<String> startNewDxGame(@Header("Sign") String sign, @Query("uid") String uid, @Query("line_id") String line_id, @Query("versions") String versions);

    /**
     * 定向游戏退出
     */
    @GET("DirectionalGame/checkOutGame")
    Call<String> newDxGameQuite(@Query("room_id") int room_id, @Query("player_id") int player_id);

    /**
     * 定向过关
     *
     * @param room_id       房间id
     * @param player_id     玩家id
     * @param line_spot_id  定向x坐标
     */
    @GET("DirectionalGame/passCustoms")
    Call<String> newDxGamePassCheckPoint(@Query("room_id") int room_id,
                                         @Query("player_id") int player_id,
                                         @Query("line_spot_id") int line_spot_id);

    /**
     * 穿越过关
     *
     * @param room_id       房间id
     * @param player_id     玩家id
     * @param line_spot_id  定向x坐标
     * @param step_id       穿越y坐标
     */
    @GET("DirectionalGame/passCustoms")
    Call<String> newDxGamePassStep(@Query("room_id") int room_id,
                                   @Query("player_id") int player_id,
                                   @Query("line_spot_id") int line_spot_id,
                                   @Query("step_id") int step_id);

    /**
     * 推送接口
     */
    @GET("Push/addPush")
    Call<String> addPush(@Header("Sign") String sign, @Query("client_id") String client_id, @Query("uid") String uid,
                         @Query("device_type") int device_type,
                         @Query("versions") String versions);

    // 使用道具
    @GET("DirectionalGame/222")
    Call<String> sendToolsUseMsg(@Query("player_id") String playerId,
                                 @Query("tools_id") int toolsId,
                                 @Query("rows") int rows,
                                 @Query("versions") String versions);

    //过关
    @GET("DirectionalGame/333")
    Call<String> sendSocketGamePassMsg(@Query("room_id") String roomId, @Query("player_id") String playerId,
                                       @Query("line_id") String line_id, @Query("is_replay") int isReplay,
                                       @Query("versions") String versions);

    /**
     * Leaves a room through the Room path. It takes player_id and room_id as Strings and adds a
     * Sign header and versions, unlike newDxGameQuite, which sends int ids to the DirectionalGame
     * checkout path with neither of these.
     */
    @GET("Room/userOut")
    Call<String> gameQuit(@Header("Sign") String sign, @Query("player_id") String playerId,
                          @Query("room_id") String roomId, @Query("versions") String versions);

    /**
     * Creates a room for an activity line, with room_uid sent alongside the caller's uid. This
     * overload and the next both map to Room/createRoom. Retrofit handles each Method object
     * separately, so the two coexist, and the argument list chosen decides whether a nickname is
     * sent.
     */
    @GET("Room/createRoom")
    Call<String> getGameRoomId(@Header("Sign") String sign, @Query("uid") String uid,
                               @Query("room_uid") String room_uid,
                               @Query("act_id") String act_id,
                               @Query("line_id") String line_id,
                               @Query("versions") String versions);

    /**
     * Same request as the overload above with an extra nickname query parameter. Query parameters
     * are appended in declaration order, so the URL reads nickname, uid, room_uid, act_id,
     * line_id, versions. Passing a null nickname drops that parameter, which makes the request
     * match the shorter overload.
     */
    @GET("Room/createRoom")
    Call<String> getGameRoomId(@Header("Sign") String sign, @Query("nickname") String nickname,
                               @Query("uid") String uid,
                               @Query("room_uid") String room_uid,
                               @Query("act_id") String act_id,
                               @Query("line_id") String line_id,
                               @Query("versions") String versions);

    @Multipart
    @POST("Share/save")
    Call<String> uploadVideoFile(@Part MultipartBody.Part filePaths, @Part("versions") RequestBody versions);

    /**
     * Multipart POST carrying only the caller-built file part. No versions part, uid or Sign
     * header is attached here, so the request identifies nothing beyond the file itself.
     */
    @Multipart
    @POST("Public/upload")
    Call<String> uploadImageFile(@Part MultipartBody.Part filePaths);

    /**
     * Posture images are passed as a string in posture_image rather than uploaded, so any file
     * must already be stored elsewhere. room_id is a String here, while uploadDxPhoto below takes
     * it as an int.
     */
    @GET("Posture/uploadactPostureImg")
    Call<String> uploadSelectPhotos(@Query("uid") String uid,
                                    @Query("posture_image") String posture_image,
                                    @Query("line_id") String line_id,
                                    @Query("room_id") String room_id,
                                    @Query("troopid") String troopid);

    /**
     * Every numeric id here is a primitive int. That means line_spot_id, module_id and room_id are
     * always present in the URL, even when zero, while the String parameters uid, posture_image
     * and troopid are dropped when null.
     */
    @GET("Posture/uploadPostureImg")
    Call<String> uploadDxPhoto(@Query("uid") String uid,
                               @Query("posture_image") String posture_image,
                               @Query("line_spot_id") int line_spot_id,
                               @Query("module_id") int module_id,
                               @Query("room_id") int room_id,
                               @Query("troopid") String troopid);

    // 获取金币卡商城地址
    @GET("ShopPing/getShopPingUrl")
    Call<String> getCardShopUrl(@Header("Sign") String sign, @Query("uid") String uid,
                                @Query("versions") String versions);

    // 使用金币卡
    @GET("ShopPingUserCard/useCard")
    Call<String> useCard(@Header("Sign") String sign, @Query("uid") String uid,
                         @Query("shopping_user_card_id") String shopping_user_card_id,
                         @Query("versions") String versions);

    // 获取用户金币卡列表
    @GET("ShopPingUserCard/getList")
    Call<String> getCardList(@Header("Sign") String sign, @Query("uid") String uid,
                             @Query("card_status") int card_status,
                             @Query("p") int p, @Query("limit") int limit,
                             @Query("versions") String versions);

    @GET
    Call<String> getOnlineJson(@Url String url);
}
