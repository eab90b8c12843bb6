/*
 * Resumes a game that was interrupted, either a local room game or a server-tracked team activity,
 * and routes the user to the matching screen. One shared instance holds the loading dialog, a
 * resource checker, a download manager and the pending resume callback, so each resume request
 * replaces the callback of any earlier one. The flow is as follows. It looks up the local room or
 * game, copies server progress into the local store, and calls continueGame to make sure the
 * skin's resource package exists and is current, downloading it if not. It then runs the callback,
 * which opens the map or game activity and closes the loading dialog two seconds after that
 * activity starts.
 */
package com.lorverix.sportstravel.support.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.view.CurrentActivity;
import com.lorverix.sportstravel.app.dx.view.DxMapActivity;
import com.lorverix.sportstravel.app.dx.view.DxTeamMapActivity;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxGameRecordEntity;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxGamingInfoEntity;
import com.lorverix.sportstravel.app.dxhome.entity.I.RecordsBean;
import com.lorverix.sportstravel.app.dxhome.entity.I.StepsBean;
import com.lorverix.sportstravel.app.dxhome.entity.I.ToolsBean;
import com.lorverix.sportstravel.app.dxhome.view.DxStartActivity;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyThreadUtil;
import com.lorverix.sportstravel.common.utils.NetWorkUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.dialog.ProgressDialog;
import com.lorverix.sportstravel.entity.ActivityCheckEntity;
import com.lorverix.sportstravel.entity.DownloadUrlEntity;
import com.lorverix.sportstravel.entity.ResourceEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.game.RoomEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.service.NewDxGameService;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.greendao.entity.CheckPointRecord;
import com.lorverix.sportstravel.support.greendao.entity.Game;
import com.lorverix.sportstravel.support.greendao.entity.StepRecord;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRoom;
import com.lorverix.sportstravel.support.http.BaseObserver;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.support.http.platformhttp.PlatformFactory;
import com.lorverix.sportstravel.support.resource.ResourceCheck;
import com.lorverix.sportstravel.support.resource.ResourceDownloadManage;

import java.util.ArrayList;
import java.util.List;

public class GameInterruptManager {
    /**
     * Created on the first getInstance call and reused after that, so the dialog, checker,
     * downloader and callback fields below are shared by every caller.
     */
    public static GameInterruptManager INSTANCE;
    private final int GETGAMESUCCESS = 0;//获取到游戏数据
    /**
     * Message code sent with a delay by goToGameActivity to close the loading dialog.
     */
    private final int PROGRESSDISMISS = 1;//加载框关闭

    /**
     * The loading dialog in use; showLoading replaces it whenever it is not showing, and
     * dismissLoading closes whichever one is current.
     */
    private ProgressDialog mProgressDialog;
    private Handler mHandler;
    /**
     * Created lazily by continueGame and kept for later calls.
     */
    ResourceCheck mResourceCheck;
    /**
     * Created lazily by continueGame with the context of its first call, then reused along with
     * its listener, which startResourceDownload replaces each time.
     */
    ResourceDownloadManage mResourceDownloadManage;

    /**
     * Callback of the most recent continueGame call, run when resources are confirmed current or
     * after a downloaded package is unpacked.
     */
    private GameResumeListener mGameResumeListener;

    private GameInterruptManager() {
        initHandler();
    }

    public static GameInterruptManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GameInterruptManager();
        }
        return INSTANCE;
    }


    private void initHandler() {
        // A Handler built with no Looper argument binds to the calling thread's looper, so the
        // first getInstance call must come from a thread that has one, such as the main thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case GETGAMESUCCESS:
                        Game game = (Game) msg.obj;
                        break;
                    case PROGRESSDISMISS:
                        dismissLoading();
                        break;
                }
            }
        };
    }

    /**
     * 检测是否有正在进行中的游戏
     */
    public void checkIfGaming(Activity activity) {
        ProgressDialog.Builder builder = new ProgressDialog.Builder(activity);
        builder.setMsg("正在恢复游戏,请稍后..");
        mProgressDialog = builder.create();
        mProgressDialog.setCancelable(false);
        UserEntity userInfo = LocalApiClient.getInstance().getUserInfo();
        if (userInfo != null) {
            DxRoom dxRoom = DxLocalApiClient.getInstance().getDxRoom(userInfo.getUid());
            // A local room that is not closed (close type 1) and not of team type 1 is checked
            // with the server and resumed in DxMapActivity; anything else, including no local
            // room, falls through to asking the server for an ongoing activity.
            if (dxRoom != null && dxRoom.getCloseType() != 1 && dxRoom.getTeamType() != 1) {
                PlatformFactory.getInstance().checkGameStatus(String.valueOf(dxRoom.getActId()),userInfo.getUid(),dxRoom.getLineId())
                        .compose(RxHelper.ioToMain())
                        .subscribe(new BaseObserver<DxGameRecordEntity>(true) {
                            @Override
                            protected void onHandleSuccess(DxGameRecordEntity entity) {
                                // Nothing is resumed when the server returns no records for this
                                // room.
                                if(entity == null || !MyListUtils.isNotEmpty(entity.getRecords())){
                                    return;
                                }
                                // Server progress and item counts are written locally before
                                // resuming, so the map starts from the server's state.
                                addServerRecordsWithTools(String.valueOf(entity.getRoom_id()),entity.getRecords(),entity.getTroopItem());
                                continueGame(activity, dxRoom.getActId(), dxRoom.getSkin(), () -> {
                                    // The game service starts first, and the map opens two seconds
                                    // later with group type 0, which selects DxMapActivity.
                                    activity.startService(new Intent(activity, NewDxGameService.class));
                                    MyThreadUtil.postDelayed(() -> gotoNewDxGame(activity, dxRoom,  0),2000);
                                });
                            }

                            @Override
                            protected void onHandleFail() {

                            }
                        });
            } else {
                // Here dxRoom may be null, closed or of team type 1, and the handlers below check
                // it again.
                PlatformFactory.getInstance().getOngoingActivity(userInfo.getUid()).compose(RxHelper.ioToMain()).subscribe(new BaseObserver<List<DxGamingInfoEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<DxGamingInfoEntity> dxGamingInfoEntities) {

                        if(MyListUtils.isNotEmpty(dxGamingInfoEntities)){
                            // Only the first ongoing activity returned is considered.
                            DxGamingInfoEntity infoEntity = dxGamingInfoEntities.get(0);
                            if(infoEntity!=null){
                                DxLocalApiClient.getInstance().saveKeyValue("clickstop", infoEntity.getClickStop());
                                // Records are stored, or the local record tables are cleared when
                                // the list is empty, before the destination is chosen.
                                addServerRecords(infoEntity.getRecords());
                            int actType = infoEntity.getAct_type();
                                // Only activity types 3 and 5 lead anywhere; any other type just
                                // leaves the stored records in place.
                                switch (actType) {
                                    case 3://班级活动
                                        parseTeamActivityStatus(activity, infoEntity, dxRoom);
                                        break;
                                    case 5://学生组队活动
                                        parseStudentTeamActivityStatus(activity, infoEntity, dxRoom);
                                        break;

                                }
                            }
                        }
                    }

                    @Override
                    protected void onHandleFail() {

                    }
                });
            }
        }
    }

    /**
     * 班级组队活动（3）
     */
    private void parseTeamActivityStatus(Activity activity, DxGamingInfoEntity infoEntity, DxRoom dxRoom) {
        int roomStatus = infoEntity.getRoomStatus();
        // Status 2 with a local room skips the first branch and opens the team map. Status 1, or
        // status 2 without a local room, opens the start screen with the team code. Statuses 3 and
        // 4 only clear local data, and any other status does nothing.
        switch (roomStatus) {
            case 1:
            case 2:
                if (roomStatus == 1 || dxRoom == null) {
                    Intent intent = new Intent(activity, DxStartActivity.class);
                    intent.putExtra("aid", infoEntity.getAct_id());
                    intent.putExtra("teamCode", infoEntity.getCode());
                    intent.putExtra("enterTeamRoomType", 1);
                    activity.startActivity(intent);

                } else if (roomStatus == 2) {
                    if (dxRoom != null) {
                        gotoNewDxGame(activity, dxRoom, 1);
                    } else {
                        Intent intent = new Intent(activity, DxStartActivity.class);
                        intent.putExtra("aid", infoEntity.getAct_id());
                        intent.putExtra("teamCode", infoEntity.getCode());
                        intent.putExtra("enterTeamRoomType", 1);
                        activity.startActivity(intent);
                    }
                }
                break;
            case 3:
            case 4:
                //清理本地数据
                if (dxRoom != null && dxRoom.getTeamType() == 1) {
                    // Local data is cleared only for a room of team type 1, keyed by its activity
                    // and line ids.
                    DxLocalApiClient.getInstance().clearLocalData(dxRoom.getActId(), dxRoom.getLineId());
                }
                break;
        }
    }

    /**
     * 学生组队活动(5)
     */
    private void parseStudentTeamActivityStatus(Activity activity, DxGamingInfoEntity infoEntity, DxRoom dxRoom) {
        int roomStatus = infoEntity.getRoomStatus();
        // Unlike the class activity, the start screen here gets only the activity id, with no team
        // code.
        if (roomStatus == 1) {//组队中，跳至等待房间
            Intent intent = new Intent(activity, DxStartActivity.class);
            intent.putExtra("aid", infoEntity.getAct_id());
            activity.startActivity(intent);
        } else if (roomStatus == 2) {//已开始
            // The team map is used only when the local room is of activity type 5; otherwise the
            // user goes back to the start screen.
            if (dxRoom != null && dxRoom.getActType() == 5) {//进入临时地图页面
                gotoNewDxGame(activity, dxRoom, 1);
            } else {
                Intent intent = new Intent(activity, DxStartActivity.class);
                intent.putExtra("aid", infoEntity.getAct_id());
                activity.startActivity(intent);
            }
        } else {
            // Every status other than 1 and 2, unknown ones included, ends here, and local data is
            // removed only for a room of team type 1.
            if (dxRoom != null && dxRoom.getTeamType() == 1) {//清理本地
                DxLocalApiClient.getInstance().clearLocalData(dxRoom.getActId(), dxRoom.getLineId());
            }
        }
    }
    //保存组队活动的道具数量和服务端记录
    public void addServerRecordsWithTools(String roomId,List<RecordsBean> records,List<ToolsBean> tools){

        // Item counts are added one tool entry at a time, and only when a room id and at least one
        // tool are present; records are stored in every case.
        if(StringUtil.isNotBlank(roomId) && MyListUtils.isNotEmpty(tools)){
            for(ToolsBean tool:tools)
                DxLocalApiClient.getInstance().onlyAddToolsCount(roomId,tool.getItem_id(),tool.getItem_num());
        }
        addServerRecords(records);

    }

    public void addServerRecords(List<RecordsBean> records ){


        // A null or empty list clears both local record tables instead, so it is read as the
        // server having no progress.
        if(MyListUtils.isNotEmpty(records)) {//分获取到的记录入库  ，只入库不清空
            List<CheckPointRecord> checkPointRecords=new ArrayList<>();
            List<StepRecord> stepRecords=new ArrayList<>();
            for (RecordsBean recordsBean : records) {

                // Null entries are skipped.
                if(recordsBean!=null) {

                    int isComplete=recordsBean.getIs_complete();
                    // A finished checkpoint is stored once as a checkpoint record with state 2,
                    // and its steps are not read; an unfinished one stores each of its finished
                    // steps with state 1. For example, record A complete plus record B incomplete
                    // with step s1 done and s2 not gives one checkpoint record for A and one step
                    // record for B's s1.
                    if(isComplete==1) {
                            checkPointRecords.add(new CheckPointRecord(null, recordsBean.getRoom_id(),
                                    recordsBean.getLine_spot_id(),2));
                    }
                    else {
                        List<StepsBean> stepsBeans=recordsBean.getSteps();
                        for(StepsBean stepsBean:stepsBeans) {
                            if(stepsBean.getIs_complete()==1) {
                                stepRecords.add(new StepRecord(null,recordsBean.getRoom_id(),recordsBean. getLine_spot_id(), stepsBean.getStepid(), 1));

                            }
                        }
                    }

                }
            }
            // Both lists are written even when empty, for example when every record is unfinished
            // and has no finished steps.
            DxLocalApiClient.getInstance().addCheckPointRecord(checkPointRecords);
            DxLocalApiClient.getInstance().addStepRecord(stepRecords);
        }else {
            DxLocalApiClient.getInstance().clearCheckPointRecord();
            DxLocalApiClient.getInstance().clearStepRecord();
        }
    }


    /**
     * 检测是否有正在进行中的游戏
     */
    public void checkIfGaming(Context context, String actId) {
        UserEntity userInfo = LocalApiClient.getInstance().getUserInfo();

        if (userInfo != null) {
            // The local game is looked up by user id and activity id; nothing happens when no user
            // is stored or no game is found.
            Game game = LocalApiClient.getInstance().getGame(userInfo.getUid(), actId);
            if (game != null) {
                // A game resumes only with network access and a creation time, in milliseconds, at
                // most 5 hours old: 5*60*60*1000 = 18,000,000 ms. A game from 4 hours ago
                // (14,400,000 ms) qualifies; one from 6 hours ago (21,600,000 ms) does not.
                if (NetWorkUtil.isNetworkAvailable(context) && System.currentTimeMillis() - game.getCreateTime() <= 5 * 60 * 60 * 1000) {
                    continueGame(context, game.getActId(), game.getSkin(), () -> goToGameActivity(context, game));
                }
            }

        }
    }

    /**
     * 前去暂停的游戏中
     */
     final void continueGame(Context context, String actId, String skin, GameResumeListener gameResumeListener) {
        // The loading dialog stays up through the checks; the resume target closes it, and so does
        // each branch here that does not resume.
        showLoading(context);

        if (mResourceDownloadManage == null) {
            mResourceDownloadManage = new ResourceDownloadManage(context);
        }
        if (mResourceCheck == null) {
            mResourceCheck = new ResourceCheck();
        }

        // Kept in a shared field rather than captured, because the download path in
        // startResourceDownload also runs it; a later call replaces it.
        mGameResumeListener = gameResumeListener;

        ApiClient.getInstance().getAuthFlagAndResource("", actId, "", new ResponseListener<ActivityCheckEntity>() {
            @Override
            public void success(ActivityCheckEntity result) {
                // The server result carries the expected resource version, and the skin's local
                // package is checked for first.
                mResourceCheck.checkResourceExist(skin, new ResourceCheck.ResourceCheckListener() {
                    @Override
                    public void success() {
                        //资源已存在
                        if (result != null && result.getResourceEntity() != null) {
                            //检查版本
                            boolean isVersionCurrent = mResourceCheck.checkResourceVersion(actId, result.getResourceEntity().getVersion());
                            // When the version is current, the loading dialog is left showing for
                            // the resume target to close.
                            if (isVersionCurrent) {//不需要更新直接前去暂停的游戏
                                if (mGameResumeListener != null) {
                                    mGameResumeListener.onSuccess();
                                }
                            } else {//需要更新
                                dismissLoading();
                                //去更新资源包
                                startResourceDownload(context, actId, skin, result.getResourceEntity());
                            }
                        } else {
                            // Without resource data from the server, the dialog closes and the
                            // game is not resumed.
                            dismissLoading();
                        }
                    }

                    @Override
                    public void fail() {
                        // A missing local package is downloaded only when the server gave resource
                        // data; otherwise nothing more happens.
                        dismissLoading();
                        if (result != null && result.getResourceEntity() != null) {
                            //去更新资源包
                            startResourceDownload(context, actId, skin, result.getResourceEntity());
                        }
                    }
                });
            }

            @Override
            public void error(int errorCode, String message) {
                dismissLoading();
                // Server errors are shown to the user with the returned message text.
                ToastUtil.getInstance().toastCustomView(context.getApplicationContext(), message, 1);
            }
        });
    }

    /**
     * 开始更新资源
     */
    private void startResourceDownload(Context context, String actId, String skin, ResourceEntity resourceEntity) {

        // urlEntity must be non-null, since its URL is read directly.
        DownloadUrlEntity urlEntity = mResourceCheck.getDownloadUrl(resourceEntity);

        if (StringUtil.isNotBlank(urlEntity.getDownloadUrl())) {
            // Setting the listener here replaces the one from any earlier download on the shared
            // manager.
            mResourceDownloadManage.setResourceDownloadListener(new ResourceDownloadManage.ResourceDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    //设置资源版本
                    GameKeyValueManager.getInstance().saveResourceVersion(actId, resourceEntity.getVersion());
                }

                @Override
                public void onUnPackSuccess() {
                    // Loading is shown again after unpacking, because it was dismissed before the
                    // download; the resume callback runs after that.
                    showLoading(context);
                    //继续暂停的游戏
                    if (mGameResumeListener != null) {
                        mGameResumeListener.onSuccess();
                    }
                }
            });

            mResourceDownloadManage.showDownloadTipsDialog(urlEntity, skin, true, false);
        } else {
            ToastUtil.getInstance().toastCustomView(context.getApplicationContext(), "下载地址为空", 1);
        }
    }


    private void showLoading(Context context) {
        // The dialog is rebuilt for the given context unless one is already showing.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            ProgressDialog.Builder builder = new ProgressDialog.Builder(context);
            builder.setMsg("正在恢复游戏,请稍后..");
            mProgressDialog = builder.create();
            mProgressDialog.setCancelable(false);
        }

        // A dialog that is already visible is not shown again, so two calls in a row leave one
        // dialog on screen.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void dismissLoading() {
        // Does nothing when no dialog has been built yet; otherwise it dismisses the current one.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    private void goToGameActivity(Context context, Game game) {
        Intent intent = new Intent(context, CurrentActivity.class);
        // Integer flags from the stored game become booleans by comparison with 1, and the line
        // name fills both the scene name and the activity name.
        RoomEntity roomEntity = new RoomEntity();
        roomEntity.setRoomId(game.getRoomId());
        roomEntity.setActId(game.getActId());
        roomEntity.setActType(game.getActType());
        roomEntity.setPlayerId(game.getPlayerId());
        roomEntity.setNickName(game.getNickname());
        roomEntity.setLineId(game.getLineId());
        roomEntity.setSceneName(game.getLineName());
        roomEntity.setActName(game.getLineName());
        roomEntity.setSkinName(game.getSkin());
        roomEntity.setGoldCount(game.getGoldCount());
        roomEntity.setIsRePlay(game.getIsReplay());
        roomEntity.setLuckDraw(game.getIsLuckDraw() == 1);
        roomEntity.setShowScanHelp(game.getShowHelp());
        roomEntity.setDxCheckSpotHide(game.getDxCheckSpotHide() == 1);
        roomEntity.setDxCurrentCheckSpotHide(game.getDxCurrentCheckSpotHide() == 1);
        intent.putExtra("roomentity", roomEntity);
        intent.putExtra("type", 1);
        context.startActivity(intent);
        // The loading dialog closes two seconds after the activity starts, through the handler's
        // PROGRESSDISMISS case.
        mHandler.sendEmptyMessageDelayed(PROGRESSDISMISS, 2000);
    }

    /**
     * groupType 0 opens DxMapActivity and 1 opens DxTeamMapActivity; any other value returns
     * without starting anything and without closing the loading dialog.
     */
    public void gotoNewDxGame(Activity activity, DxRoom localRoom, int groupType) {
        DxRoomEntity entity = new DxRoomEntity();
        entity.setUid(localRoom.getUid());
        entity.setActId(localRoom.getActId());
        entity.setRoomId(localRoom.getRoomId());
        entity.setPlayerId(localRoom.getPlayerId());
        entity.setLineId(localRoom.getLineId());
        entity.setNickName(localRoom.getNickName());
        entity.setLineId(localRoom.getLineId());
        entity.setSkin(localRoom.getSkin());
        entity.setIsDebug(localRoom.getIsDebug());
        entity.setShowScanHelp(localRoom.getShowScanHelp());
        entity.setMapSwitch(localRoom.getMapSwitch() == 1);
        entity.setOrderProcess(localRoom.getOrderProcess() == 1);
        entity.setCardEnable(localRoom.getIsCardEnable() == 1);
        entity.setTeamType(localRoom.getTeamType());
        // Show type is always 1 here, whatever the local room holds.
        entity.setShowType(1);
        entity.setShareContent(localRoom.getShareContent());
        entity.setTroopsId(localRoom.getTroopsId());
        entity.setTeamName(localRoom.getTroopsName());
        entity.setActType(localRoom.getActType());
        entity.setMemberType(localRoom.getMemberType());
        entity.setShareBtnText(localRoom.getShareBtnText());
        entity.setJsonPath(localRoom.getJsonPath());
        entity.setOrderMode(localRoom.getOrderMode());
        entity.setShowSetting(localRoom.getShowSetting());
        entity.setTeamCode(localRoom.getTeamCode());
        entity.setJsonUrl(localRoom.getJsonUrl());
        entity.setIsOpenUpload(localRoom.getIsOpenUpload());

        Intent intent = null;

        if (groupType == 0) {
            intent = new Intent(activity, DxMapActivity.class);
        } else if (groupType == 1) {
            intent = new Intent(activity, DxTeamMapActivity.class);
        }

        if (intent == null) {
            return;
        }

        intent.putExtra("room", entity);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.activity_enter_out);
        // Loading closes two seconds after the transition starts.
        MyThreadUtil.postDelayed(() -> dismissLoading(), 2000);
    }


    /**
     * 是否有正在进行中的单机游戏(是否有暂停)
     */
    public DxRoom checkIfDxGaming(String roomId, String uid, String playerId) {
        // Looks up the local room by room id, user id and player id, and returns the store's
        // result as is.
        return DxLocalApiClient.getInstance().getDxRoom(roomId, uid, playerId);
    }


    /**
     * Run once the activity's resources are confirmed current or freshly unpacked; the callbacks
     * passed in this class open the game screen.
     */
    public interface GameResumeListener {
        void onSuccess();
    }
}
