/*
 * Drives the start screen of a game activity: it loads the activity's details from the server and
 * turns them into a DxGameDetails for the view, checks and downloads the resource package for the
 * chosen skin, creates single or team game rooms, and looks up unfinished games, team records and
 * student troops. Most request methods read the uid from mUser, so getUserEntity or isLogin must
 * have loaded a user before they run. mDxRoom is set by checkSingGameRecord and later used by
 * continueSingleGame. Server results come back on the main thread through RxHelper.ioToMain, and
 * most callbacks return early when mView is null before touching the view.
 */
package com.lorverix.sportstravel.app.dxhome.presenter;

import android.app.Activity;

import com.lorverix.sportstravel.app.dxhome.contract.DxStartContract;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxGameDetails;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxGameRecordEntity;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxGamingInfoEntity;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxActDetailsData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxResourceCheck;
import com.lorverix.sportstravel.app.student.model.StudentTroopInfoEntity;
import com.lorverix.sportstravel.common.expand.MyContextUtils;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.entity.DownloadUrlEntity;
import com.lorverix.sportstravel.entity.ResourceEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.dx.DxTeamSettingEntity;
import com.lorverix.sportstravel.entity.team.TeamRoomEntity;
import com.lorverix.sportstravel.net.Exception.BaseSubscriber;
import com.lorverix.sportstravel.net.Exception.ResponseException;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.api.TeamApiClient;
import com.lorverix.sportstravel.support.game.GameInterruptManager;
import com.lorverix.sportstravel.support.greendao.entity.TeamManageRoom;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRoom;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlag;
import com.lorverix.sportstravel.support.http.BaseObserver;
import com.lorverix.sportstravel.support.http.platformhttp.PlatformFactory;
import com.lorverix.sportstravel.support.http.sockethttp.SocketHttpFactory;
import com.lorverix.sportstravel.support.resource.ResourceCheck;
import com.lorverix.sportstravel.zBase.activity.view.IBasePresenter;

import java.util.List;

import javax.inject.Inject;

public class DxStartPresenter extends IBasePresenter<DxStartContract.View> implements DxStartContract.Presenter{

    /**
     * Cached logged-in user, null until getUserEntity, isLogin or checkStudentTroop loads it;
     * methods that call mUser.getUid() directly rely on one of those having run first.
     */
    private UserEntity mUser;
    private FirstApiClient mClient;
    /**
     * Room of an unfinished local game, written by each checkSingGameRecord success that has
     * server records (possibly to null); continueSingleGame does nothing while it is null.
     */
    private DxRoom mDxRoom;
    /**
     * Created once here and shared by every checkResourceIfNeed call.
     */
    private ResourceCheck mResourceCheck;

    /**
     * Dagger calls this constructor through DxStartPresenter_Factory, passing the injected API
     * client.
     */
    @Inject
    public DxStartPresenter(FirstApiClient client) {
        this.mClient = client;
        this.mResourceCheck = new ResourceCheck();
    }

    /**
     * 初始获取一次用户信息
     * @return
     */
    @Override
    public UserEntity getUserEntity() {
        // Lazy load: only the first call reads local storage, so later calls return the cached
        // user even if the stored one changed; isLogin is what refreshes it.
        if (mUser == null) {
            mUser = LocalApiClient.getInstance().getUserInfo();
        }
        return mUser;
    }

    @Override
    public void getActDetails(String actId) {
        // Loading is hidden here only on error; on success the view is left to hide it after the
        // calls made below.
        mView.showLoading();

        // Each map step runs after ioToMain, so it may call the view directly; the steps only push
        // pieces of the reply to the view and pass the same object on, and onNext then builds the
        // game settings from it.
        mClient.getActDetailData(actId)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .compose(RxHelper.error())
                .map(data -> {
                    // 请求到就倒计时
                    String countDown = data.getCount_down();

                    // 倒计时服务端有的时候会没数据
                    if (MyStringUtils.isNotEmpty(countDown)) {
                        // A non-numeric count_down makes Long.valueOf throw; RxJava then routes
                        // that to onError instead of onNext, so the later steps and the settings
                        // are skipped.
                        Long aLong = Long.valueOf(countDown);
                        mView.ShowCountDown(aLong);
                    }

                    return data;
                })
                .map(data -> {
                    // 从请求的数据中拿出url 显示到webView
                    String contentUrl = data.getContent_url();
                    String noticeUrl = data.getNotice_url();
                    mView.showWeb(contentUrl, noticeUrl);
                    return data;
                })
                .map(data -> {
                    // 显示活动 名字和 图片路径
                    String s_name = data.getName();
                    String picture = data.getPicture();
                    mView.showNameAndPicture(s_name, picture);
                    return data;
                })
                .map(data -> {
                    // 显示比赛线路
                    List<DxActDetailsData.LineListBean> lineList = data.getLineList();
                    mView.showLineList(lineList);
                    return data;
                })
                .subscribe(new BaseSubscriber<DxActDetailsData>() {
                    @Override
                    public void onError(ResponseException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(DxActDetailsData dxActDetailsData) {
                        // A reply without act_id is treated as a missing activity and the view
                        // gets the failure callback instead of settings.
                        if (dxActDetailsData.getAct_id() != null) {
                            DxGameDetails dxGameDetails = new DxGameDetails();
                            // The server sends flags as strings; for these, only "1" turns the
                            // feature on and any other value turns it off.
                            dxGameDetails.setActType(Integer.valueOf(dxActDetailsData.getAct_type()));
                            dxGameDetails.setSkin(dxActDetailsData.getSkin());
                            dxGameDetails.setMapSwitch(dxActDetailsData.getIs_cut_map().equals("1"));
                            dxGameDetails.setOrder(dxActDetailsData.getIs_orderly_wc().equals("1"));
                            dxGameDetails.setCloud(dxActDetailsData.getIs_show_cloud().equals("1"));
                            dxGameDetails.setNext(dxActDetailsData.getIs_open_prompt().equals("1"));
                            dxGameDetails.setScanHelp(Integer.valueOf(dxActDetailsData.getShow_helpbutton()));
                            dxGameDetails.setCard(dxActDetailsData.getIs_has_card().equals("1"));
                            // 0：开启语音 1：关闭语音
                            dxGameDetails.setVoice(dxActDetailsData.getIs_voice_status().equals("0"));
                            // 方向是否开启
                            dxGameDetails.setPosition(dxActDetailsData.getIs_orientation_status().equals("0"));

                            // These four flags are inverted into ints: "0" becomes 1 and any other
                            // value becomes 0, e.g. is_open_music "0" gives musicFlag 1.
                            dxGameDetails.setMusicFlag(dxActDetailsData.getIs_open_music().equals("0") ? 1 : 0);
                            dxGameDetails.setSmallSoundFlag(dxActDetailsData.getIs_open_sound().equals("0") ? 1 : 0);
                            dxGameDetails.setGameWordFlag(dxActDetailsData.getIs_open_audio().equals("0") ? 1 : 0);
                            dxGameDetails.setOpenPosition(dxActDetailsData.getIs_orientation().equals("0") ? 1 : 0);

                            // 开启排行榜
                            dxGameDetails.setOpenRanking(dxActDetailsData.getIs_open_ranking() == 1);

                            // 分享按钮文字
                            dxGameDetails.setShareBtnText(dxActDetailsData.getShare_btn_text());
                            // 免责声明
                            dxGameDetails.setShowReliefView(dxActDetailsData.getIs_disclaimer() == 1);

                            // 排课模式
                            dxGameDetails.setOrderMode(dxActDetailsData.getOrder_mode());
                            // 授权登录
                            dxGameDetails.setWechatLogin(dxActDetailsData.getWechat_login());
                            // 首页设置
                            dxGameDetails.setShowSetting(dxActDetailsData.getShow_setting());

                            // 场景
                            dxGameDetails.setEgc_scene(dxActDetailsData.getEgc_scene());
                            // 基地
                            dxGameDetails.setIsBaseTeam(dxActDetailsData.getIs_base_team());
                            // 开启图片上传
                            dxGameDetails.setIsOpenUpload(Integer.parseInt(dxActDetailsData.getIs_open_upload()));

                            // 分享内容
                            String s_name = dxActDetailsData.getS_name();
                            String share = dxActDetailsData.getShare();
                            String share_content = dxActDetailsData.getShare_content();

                            // Both texts get every 【scenic】 marker replaced by s_name and are
                            // joined with "#", e.g. share "Visit 【scenic】", share_content "See
                            // 【scenic】 now", s_name "Lake" gives "Visit Lake#See Lake now".
                            String shareContent = share.replace("【scenic】", s_name) + "#" + share_content.replace("【scenic】", s_name);
                            dxGameDetails.setShareContent(shareContent);

                            mView.showGameDetails(dxGameDetails);

                            // Called after showGameDetails so the view already holds the settings
                            // when it decides whether to move on to a team.
                            mView.checkIsNeedAutoGoTeam();
                        } else {
                            mView.showGameDetailsFail();
                        }

                    }
                });
    }

    /**
     * 游戏权限检查接口
     * @param actId
     * @param lineId
     * @param skin
     */
    @Override
    public void getAuthFlagAndResource(String actId, String lineId, final String skin) {
        // Loading is hidden in onError, or later inside checkResourceIfNeed once the local package
        // check finishes.
        mView.showLoading();
        mClient.getDxResourceCheck(mUser.getUid(), actId, lineId)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .compose(RxHelper.error())
                .subscribe(new BaseSubscriber<DxResourceCheck>() {
                    @Override
                    public void onError(ResponseException e) {
                        // 这个如果在接口返回之前  activity已经退出 view就会为null
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        ToastUtil.getInstance().toastCustomView(MyContextUtils.getAppContext(), "资源包下载失败！", 1);
                    }

                    @Override
                    public void onNext(DxResourceCheck dxResourceCheck) {
                        if (mView == null) {
                            return;
                        }
                        // The view gets the raw check result first; only the Android package
                        // fields are then copied into a ResourceEntity for the local check.
                        mView.setResourceCheckDetail(dxResourceCheck);

                        ResourceEntity resourceEntity = new ResourceEntity();
                        resourceEntity.setActId(dxResourceCheck.getAct_id());
                        resourceEntity.setBackId(dxResourceCheck.getAct_back_id());
                        resourceEntity.setFullPacketUrl(dxResourceCheck.getAndroid_full_packet());
                        resourceEntity.setIncrementPacketUrl(dxResourceCheck.getAndroid_increment_packet());
                        resourceEntity.setSkin(dxResourceCheck.getSkin());
                        resourceEntity.setVersion(dxResourceCheck.getAndroid_version_number());

                        checkResourceIfNeed(resourceEntity, skin);
                    }
                });
    }

    /**
     * 取匹配资源包是否需要更新 需要就更新
     * @param resourceEntity
     */
    @Override
    public void checkResourceIfNeed(final ResourceEntity resourceEntity, String skin) {
        // Two stages: first ResourceCheck looks for a local package for the skin; if one exists
        // its version is compared for the activity, and a match starts the game while a mismatch
        // offers a download; if none exists the full package is offered.
        mResourceCheck.checkResourceExist(skin, new ResourceCheck.ResourceCheckListener() {
            @Override
            public void success() { // 匹配成功
                if (mView == null) {
                    return;
                }
                mView.hideLoading();

                // True means the stored package version already fits this activity, so no download
                // is needed.
                boolean checkResourceVersion = mResourceCheck.checkResourceVersion(resourceEntity.getActId(), resourceEntity.getVersion());
                if (checkResourceVersion) { // 有资源包且可以继续游戏
                    mView.goGame(true);
                } else {
                    // ResourceCheck picks the URL to download from the entity; an empty URL stops
                    // here after hasResourceUrl shows a toast, with loading already hidden.
                    DownloadUrlEntity entity = mResourceCheck.getDownloadUrl(resourceEntity);
                    String downloadUrl = entity.getDownloadUrl();
                    if (!hasResourceUrl(downloadUrl)) {
                        return;
                    }

                    mView.showResourceDownloadTipsDialog(entity, resourceEntity.getVersion());
                }

            }

            @Override
            public void fail() {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();

                String downloadUrl = resourceEntity.getFullPacketUrl();
                if (!hasResourceUrl(downloadUrl)) {
                    return;
                }
                // With no package for the skin, only the full package can help, so the entity is
                // built by hand and marked as full.
                DownloadUrlEntity url = new DownloadUrlEntity();
                url.setDownloadUrl(downloadUrl);
                url.setFullFlag(true);

                mView.showResourceDownloadTipsDialog(url, resourceEntity.getVersion());
            }
        });
    }

    /**
     * 匹配是否有url
     * @param url
     * @return
     */
    private boolean hasResourceUrl(String url) {
        // Has a side effect: any empty URL shows the same download-failed toast, so callers just
        // return when this gives false.
        if (MyStringUtils.isEmpty(url)) {
            ToastUtil.getInstance().toastCustomView(MyContextUtils.getAppContext(), "资源包下载失败！", 1);
            return false;
        }

        return true;
    }

    /**
     * 新建一个dxRoomEntity
     * @param actId
     */
    @Override
    public void createNewDxRoom(String actId) {
        // Loading is hidden here only on error; on success the view handles the new room and its
        // own loading state.
        mView.showLoading();
        ApiClient.getInstance().startNewDxGame(mUser.getUid(), actId, new ResponseListener<DxRoomEntity>() {
            @Override
            public void success(DxRoomEntity data) {
                if (mView == null) {
                    return;
                }
                mView.createNewDxRoomSuccess(data);
            }

            @Override
            public void error(int code, String message) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                mView.createNewDxRoomFail(code, message);
            }
        });
    }

    /**
     * 新建一个组队游戏
     * @param actId
     * @param lineId
     * @param teamType
     */
    @Override
    public void createTeamGameRoom(String actId, String lineId, int teamType, int pNum) {
        mView.showLoading();
        // On success the clickstop value and server game records are stored locally before the
        // view is told; a null room is reported as a failure with code 0.
        TeamApiClient.getInstance().createTeamGameRoom(mUser.getUid(), actId, lineId, teamType, pNum, new ResponseListener<TeamRoomEntity>() {
            @Override
            public void success(TeamRoomEntity data) {
                if (mView == null) {
                    return;
                }
                if (data != null) {
                    DxLocalApiClient.getInstance().saveKeyValue("clickstop", data.getClickStop());
                    GameInterruptManager.getInstance().addServerRecords(data.getRecords());
                    mView.createTeamGameRoomSuccess(data);
                } else {
                    mView.hideLoading();
                    mView.createTeamGameRoomFail(0, "获取信息错误！");
                }
            }

            @Override
            public void error(int code, String message) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
                mView.createTeamGameRoomFail(code, message);
            }
        });
    }

    /**
     * 若登录 保存最新的user
     * @param activity
     * @return
     */
    @Override
    public boolean isLogin(Activity activity) {
        // Always re-reads local storage and overwrites the cached user, so a later logout or login
        // is picked up here.
        mUser = LocalApiClient.getInstance().getUserInfo();
        if (mUser == null) {
            return false;
        }
        return true;
    }

    /**
     * 从本地拿user 并取团队
     * @param activityId
     * @param lineId
     * @return
     */
    @Override
    public String checkTeamRoomRecord(String activityId, String lineId) {
        // Returns the team code of the locally stored team record, or null when there is no record
        // or its code is empty.
        TeamManageRoom manageRoom = DxLocalApiClient.getInstance().getTeamManageRoom(mUser.getUid(), activityId, lineId);
        if (manageRoom == null) {
            return null;
        }
        // 若有团队号 返回团队号
        if (MyStringUtils.isNotEmpty(manageRoom.getTeamCode())) {
            return manageRoom.getTeamCode();
        }
        return null;
    }

    /**
     * 从服务器获取数据 并合并
     * @param actId
     * @param lineId
     * @return
     */
    @Override
    public boolean checkSingGameRecord(String actId, String lineId) {
        // The request is asynchronous, so the returned true only means it was sent; the real
        // answer reaches the view through checkSingleGameSuccess(hasRecord, hasLocalRoom, room).
        PlatformFactory.getInstance().checkGameStatus(actId, mUser.getUid(), lineId)
                .compose(RxHelper.ioToMain())
                .subscribe(new BaseObserver<DxGameRecordEntity>(true) {
                    @Override
                    protected void onHandleSuccess(DxGameRecordEntity dxGameRecordEntity) {
                        if (mView == null) {
                            return;
                        }
                        if (dxGameRecordEntity != null && MyListUtils.isNotEmpty(dxGameRecordEntity.getRecords())) {
                            // Server records are merged into GameInterruptManager first, so the
                            // local check on the next step can see them.
                            GameInterruptManager.getInstance().addServerRecordsWithTools(String.valueOf(dxGameRecordEntity.getRoom_id()), dxGameRecordEntity.getRecords(),
                                    dxGameRecordEntity.getTroopItem());

                            // A local room gives (true, true, null) and is kept for
                            // continueSingleGame; otherwise the view gets (true, false, room) with
                            // a room entity built from the server record.
                            mDxRoom = GameInterruptManager.getInstance().checkIfDxGaming(mUser.getUid(), actId, lineId);
                            if (mDxRoom != null) {
                                mView.checkSingleGameSuccess(true, true, null);
                            } else {
                                DxRoomEntity roomEntity = new DxRoomEntity();
                                roomEntity.setRoomId(dxGameRecordEntity.getRoom_id());
                                roomEntity.setPlayerId(dxGameRecordEntity.getPlayer_id());
                                roomEntity.setLineId(String.valueOf(dxGameRecordEntity.getLine_id()));
                                roomEntity.setActId(actId);

                                mView.checkSingleGameSuccess(true, false, roomEntity);
                            }
                        } else {
                            // No reply or no records, like a failed request, is reported as
                            // (false, false, null).
                            mView.checkSingleGameSuccess(false, false, null);
                        }
                    }

                    @Override
                    protected void onHandleFail() {
                        if (mView == null) {
                            return;
                        }
                        mView.checkSingleGameSuccess(false, false, null);
                    }
                });
        return true;
    }

    /**
     * 继续上次的游戏
     * @param activity
     */
    @Override
    public void continueSingleGame(Activity activity) {
        // Only acts after checkSingGameRecord has found an unfinished local room.
        if (mDxRoom == null) {
            return;
        }
        GameInterruptManager.getInstance().gotoNewDxGame(activity, mDxRoom, mDxRoom.getTeamType());
    }

    /**
     * 开始游戏更新 entity 和 设置
     * @param entity
     */
    @Override
    public DxRoomEntity updateSetting(String actId, DxActDetailsData.LineListBean lineBean, DxRoomEntity entity, DxGameDetails details) {
        //清除游戏数据缓存
        DxLocalApiClient.getInstance().clearLocalData(actId, lineBean.getLine_id());

        // The cached user must already be loaded; uid, nickname and debug flag are copied from it
        // into the room entity.
        entity.setUid(mUser.getUid());  //uid
        entity.setNickName(mUser.getNickName());    //nickname
        entity.setIsDebug(mUser.getIsDebug());  //is_debug

        entity.setActId(actId);
        entity.setSkin(details.getSkin());
        entity.setShowScanHelp(details.getScanHelp());
        entity.setMapSwitch(details.isMapSwitch());
        entity.setOrderProcess(details.isOrder());
        entity.setCardEnable(details.isCard());
        entity.setShareContent(details.getShareContent());//保存分享语
        entity.setJsonPath(lineBean.getJson_path());

        entity.setOrderMode(details.getOrderMode());//排课方式
        // Inverted: a showSetting of 0 from the server stores 1, any other value stores 0.
        entity.setShowSetting(details.getShowSetting() == 0 ? 1 : 0);

        entity.setIsOpenUpload(details.getIsOpenUpload());

        // Builds the per-activity, per-line setting flags from the game details and saves them
        // locally; the entity passed in is changed in place and returned.
        DxSettingFlag flag = new DxSettingFlag();
        flag.setCloudFlag(details.isCloud());
        flag.setOpenNext(details.isNext());
        flag.setMusicFlag(details.getMusicFlag());
        flag.setSoundFlag(details.getSmallSoundFlag());
        flag.setWordSoundFlag(details.getGameWordFlag());
        flag.setPositionFlag(details.getOpenPosition());
        flag.setIsRanking(details.isOpenRanking());
        // When voice is off, the word-sound flag becomes 2, replacing the 0 or 1 set above;
        // orientation works the same way with the position flag.
        if (!details.isVoice()) {
            flag.setWordSoundFlag(2);
        }
        if (!details.isPosition()) {
            flag.setPositionFlag(2);
        }

        DxLocalApiClient.getInstance().updateDxSettingFlag(actId, flag, lineBean.getLine_id());

        return entity;
    }

    /**
     * 清除跟用户信息相关的团队记录
     */
    @Override
    public void clearTeamManageRoom() {
        // Without a cached user there is no uid to clear by, so nothing happens.
        if (mUser == null) {
            return;
        }
        DxLocalApiClient.getInstance().clearTeamManageRoom(mUser.getUid());
    }

    /**
     * 建立新的组队
     * @param actId
     */
    @Override
    public void createStudentTroop(String actId) {
        // Loading is hidden on success and on failure; a null reply hides it without any success
        // callback.
        SocketHttpFactory.getInstance().createStudentTroop(actId, mUser.getUid())
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<StudentTroopInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(StudentTroopInfoEntity studentTroopInfoEntity) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        if (studentTroopInfoEntity != null) {

                            DxLocalApiClient.getInstance().saveKeyValue("clickstop", studentTroopInfoEntity.getClickStop());
                            GameInterruptManager.getInstance().addServerRecords(studentTroopInfoEntity.getRecords());

                            mView.createStudentTroopSuccess(studentTroopInfoEntity.getTeamRoomTroopStruct());
                        }
                    }

                    @Override
                    protected void onHandleFail() {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void checkStudentTroop(String actId) {
        // Loads the user on demand and silently does nothing when no one is logged in.
        if (mUser == null) {
            mUser = LocalApiClient.getInstance().getUserInfo();
            if (mUser == null) {
                return;
            }
        }
        SocketHttpFactory.getInstance().checkStudentTroop(actId, mUser.getUid())
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<StudentTroopInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(StudentTroopInfoEntity studentTroopInfoEntity) {
                        if (mView == null) {
                            return;
                        }
                        if (studentTroopInfoEntity != null) {

                            DxLocalApiClient.getInstance().saveKeyValue("clickstop", studentTroopInfoEntity.getClickStop());
                            GameInterruptManager.getInstance().addServerRecords(studentTroopInfoEntity.getRecords());

                            // The view hears only of a troop with a positive team room id; a
                            // missing troop, and a failed request, leave the view untouched.
                            if (studentTroopInfoEntity.getTeamRoomTroopStruct() != null && studentTroopInfoEntity.getTeamRoomTroopStruct().getTeamRoomID() > 0) {
                                mView.studentTroopExisted(studentTroopInfoEntity.getTeamRoomTroopStruct());
                            }
                        }
                    }

                    @Override
                    protected void onHandleFail() {

                    }
                });
    }

    /**
     * 创建 游戏设置
     * @param details
     * @return
     */
    @Override
    public DxTeamSettingEntity createTeamSetting(DxGameDetails details) {
        // Copies the game details into team settings with no network or storage calls; unlike
        // updateSetting, voice and orientation stay booleans instead of forcing their flags to 2.
        DxTeamSettingEntity entity = new DxTeamSettingEntity();
        entity.setSkin(details.getSkin());
        entity.setShowScanHelp(details.getScanHelp());
        entity.setMapSwitch(details.isMapSwitch());
        entity.setOrderProcess(details.isOrder());
        entity.setCardEnable(details.isCard());
        entity.setVoiceEnable(details.isVoice());
        entity.setOrientationEnable(details.isPosition());

        entity.setMusicFlag(details.getMusicFlag());
        entity.setSoundFlag(details.getSmallSoundFlag());
        entity.setWordFlag(details.getGameWordFlag());
        entity.setPositionFlag(details.getOpenPosition());

        entity.setCloud(details.isCloud());
        entity.setOpenNext(details.isNext());

        entity.setOpenRanking(details.isOpenRanking());

        entity.setOrderMode(details.getOrderMode());
        entity.setIsOpenUpload(details.getIsOpenUpload());
        return entity;
    }

    /**
     * 检查当前是否已经参加其他比赛
     */
    @Override
    public void checkOngoingActivity() {
        // Only the first ongoing activity is passed to the view; an empty list or a failed request
        // passes null.
        PlatformFactory.getInstance().getOngoingActivity(mUser.getUid())
                .compose(RxHelper.ioToMain())
                .subscribe(new BaseObserver<List<DxGamingInfoEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<DxGamingInfoEntity> dxGamingInfoEntities) {
                        if (mView == null) {
                            return;
                        }
                        if (MyListUtils.isNotEmpty(dxGamingInfoEntities)) {
                            mView.checkOngoingActivitySuccess(dxGamingInfoEntities.get(0));
                        } else {
                            mView.checkOngoingActivitySuccess(null);
                        }
                    }

                    @Override
                    protected void onHandleFail() {
                        if (mView == null) {
                            return;
                        }
                        mView.checkOngoingActivitySuccess(null);
                    }
                });
    }
}
