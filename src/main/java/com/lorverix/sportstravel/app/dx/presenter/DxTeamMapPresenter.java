/*
 * Drives the team-mode checkpoint map. It fetches the user, opens a team socket with the returned
 * token, and turns each pushed pass result into checkpoint, tool, card and message updates before
 * it shows the team score and calls syncSuccess. Check-ins are uploaded through the map service: a
 * local request record is written before the call and marked passed after it succeeds. Most state
 * lives on the shared DxMapPresenter (checkpoint, tool and card lists, formation flags, room
 * entity, last checkpoint id), and the sync methods change it under a lock on this instance. The
 * socket methods act only after initWebSocketClient has created a client.
 */
package com.lorverix.sportstravel.app.dx.presenter;

import com.lorverix.sportstravel.app.dx.entity.DxGameMessageEntity;
import com.lorverix.sportstravel.app.dx.entity.DxTeamFormationEntity;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyUnityMessageUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.card.CardEntity;
import com.lorverix.sportstravel.entity.dx.DxCheckPointEntity;
import com.lorverix.sportstravel.entity.dx.DxCheckPointUpdateEntity;
import com.lorverix.sportstravel.entity.dx.DxPassResultEntity;
import com.lorverix.sportstravel.entity.dx.DxStepEntity;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.api.TeamWebClient;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRequestRecord;
import com.lorverix.sportstravel.support.http.BaseObserver;
import com.lorverix.sportstravel.support.http.EmptyEntity;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.support.http.sockethttp.SocketHttpFactory;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：团队版点位mapPresenter层
 */
public class DxTeamMapPresenter extends DxMapPresenter implements DxTeamMapContract.Presenter {

    public static final int MSG_SYNC = 1;//同步点
    /**
     * When true, the next synchronizeTools call overwrites cached tool counts with the server
     * counts instead of keeping the larger one. It is set before each upload and cleared only
     * after a sync in which both lists were non-empty.
     */
    boolean mForceRefreshToolsCount;
    /**
     * Null until initWebSocketClient runs, so reConnectSocket and closeSocket do nothing before
     * then; on each later init it is disconnected and replaced.
     */
    TeamWebClient mTeamWebClient;
    /**
     * Refilled on each synchronizeCheckPoint call whose inputs are both non-empty, with the shared
     * checkpoint entities whose team status was changed or set to 1.
     */
    public List<DxCheckPointEntity> checkPointUpdatedList = new ArrayList<>();
    /**
     * Holder of the map state this class reads and mutates: the checkpoint, tool and card lists,
     * the formation flags, the room entity and the last checkpoint id.
     */
    DxMapPresenter mDxMapPresenter;
    DxTeamMapContract.View mView;

    public DxTeamMapPresenter(DxMapPresenter mapPresenter, DxTeamMapContract.View view) {
        super(view);
        this.mDxMapPresenter = mapPresenter;
        this.mView = view;
    }

    @Override
    public void getUserInfo() {
        // On error the loading indicator is dismissed here; on success it is left for onConnected
        // or onDisConnect to dismiss. No socket is opened when the user is null.
        mView.showLoading();
        mDxMapService.getUserInfo(new ResponseListener<UserEntity>() {

            @Override
            public void error(int code, String msg) {
                mView.dismissLoading();
            }

            @Override
            public void success(UserEntity data) {
                mView.getUserInfoSuccess(data);
                if(data!=null)
                {
                    initWebSocketClient(data.getToken());
                }
            }
        });
    }

    @Override
    public void initWebSocketClient(String token) {
        if(mTeamWebClient!=null)
        {
            //防止创建多个socket对象
            mTeamWebClient.disConnect();
            mTeamWebClient = null;
        }

        // Callbacks are attached before connect() at the end of this method, so they are in place
        // before the connection starts.
        mTeamWebClient = new TeamWebClient(token);
        mTeamWebClient.setTeamGameWebCallBack(new TeamWebClient.TeamGameWebCallBack() {

            @Override
            public void onConnected() {
                mView.dismissLoading();
                mView.socketConnected();
            }

            @Override
            public void onDisConnect() {
                mView.dismissLoading();
                mView.showSocketDisconnectDialog();
            }

            @Override
            public void onStepPassed(DxPassResultEntity result) {
                if (result != null)
                {
                    // observeOn comes before the map steps, so checkpoint, tool, card and message
                    // sync all run on the main thread in that order, followed by the score and
                    // syncSuccess. bindToLife ties the chain to the view lifecycle, and an
                    // exception in any step is printed and skips the remaining steps.
                    Observable.just(result).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(mView.bindToLife())
                            //点位同步
                            .map(resultEntity -> {
                                //调用点位同步信息
                                synchronizeCheckPoint(resultEntity.getCheckPointUpdateList());
                                return resultEntity;
                            }).map(resultEntity -> {
                        //调用道具同步信息
                        synchronizeTools(resultEntity.getToolsList());
                        return resultEntity;
                    }).map(resultEntity -> {
                        //调用获取获得卡
                        getPassResultCards(resultEntity.getCardList());
                        return resultEntity;
                    }).map(resultEntity -> {
                        //调用获取获得信息
                        getMessageResult(resultEntity.getMessageList());
                        return resultEntity;
                    }).subscribe(r -> {
                        // A score that MyStringUtils treats as empty is shown as "0".
                        String score = r.getTotalScore();
                        if (MyStringUtils.isNotEmpty(score))
                        {
                            mView.showTeamScore(score);
                        }
                        else
                        {
                            mView.showTeamScore("0");
                        }
                        // The room status from the push becomes the syncSuccess argument.
                        int replay = r.getRoomStatus();
                        //调用点位同步回调
                        mView.syncSuccess(replay);
                    }, Throwable::printStackTrace);
                }
            }

            @Override
            public void onTeamFormationUpdate(DxTeamFormationEntity formationEntity) {
                // Updates are ignored when null or when the view rejects their module id.
                if(formationEntity==null)
                {
                    return;
                }

                //检测是否展示结队对话框
                if(!mView.checkUnityViewModuleId(formationEntity.getModuleId()))
                {
                    return;
                }

                //检测当前队员是否可以结队
                if(checkTeamFormationMember(formationEntity))
                {
                    //当前队员可以结队

                    //发送是否可以结队的消息
                    MyUnityMessageUtils.showTeamFormation(formationEntity.getStatus()+","+formationEntity.getPassCount());

                    // A formation member first receives "status,passCount" (status 1 with 3 passes
                    // gives "1,3"); the member list string follows only when it is non-blank.
                    if(StringUtil.isNotBlank(formationEntity.getFormationListStr()))
                    {
                        //发送结队队员信息
                        MyUnityMessageUtils.updateTeamFormation(formationEntity.getFormationListStr());
                    }
                }else
                {
                    // For a non-member, a pending enter-formation request is consumed here, so
                    // only the first update after it shows a tip: the waiting tip for status 0,
                    // check success for any other status. Without a pending request, success is
                    // shown only for status 1 after a successful gesture check.
                    if(mDxMapPresenter.mRequestEnterFormation){
                        //当前队员等待验证结队队员信息
                        mDxMapPresenter.mRequestEnterFormation = false;
                        if(formationEntity.getStatus()==0)
                        {
                            MyUnityMessageUtils.teamFormationWaitingTips();
                        }else
                        {
                            MyUnityMessageUtils.teamFormationCheckSuccess();
                        }
                    }else
                    {
                        //当前队员不可以结队,验证结队队员信息成功
                        if(formationEntity.getStatus()==1 && mDxMapPresenter.mGestureCheckSuccess)
                        {
                            MyUnityMessageUtils.teamFormationCheckSuccess();
                        }
                    }
                }
            }

            @Override
            public void onSos(boolean isSos) {
                mView.selectSos(isSos);
            }

            @Override
            public void gameStop() {
                mView.showGameStopDialog();
            }
        });

        //开启链接
        mTeamWebClient.connect();
    }

    /**
     * 方法描述：检测当前队员可否请求结队功能
     * @param entity    队员队列
     */
    final boolean checkTeamFormationMember(DxTeamFormationEntity entity)
    {
        // False when the member list or the shared room entity is null; otherwise true only when
        // the list contains this player's id.
        if(entity.getMemberIdList()==null)
        {
            return false;
        }

        //获取当前玩家id
        if(mDxMapPresenter.mDxRoomEntity==null)
        {
            return false;
        }

        return entity.getMemberIdList().contains(mDxMapPresenter.mDxRoomEntity.getPlayerId());
    }

    @Override
    public void reConnectSocket() {
        if(mTeamWebClient!=null)
        {
            mTeamWebClient.reConnect();
        }
    }

    @Override
    public void closeSocket() {
        if(mTeamWebClient!=null)
        {
            mTeamWebClient.closeConnect();
        }
    }

    /**
     * 打卡上传
     *
     * @param type
     * @param roomId
     * @param stepId       关卡Id
     * @param checkPointId 点位Id
     */
    @Override
    public void uploadStepPassStatus(int type, int roomId, int stepId, int checkPointId) {
        mView.showLoading();
        String actId = mView.getDxRoomEntity().getActId();
        // The record is written before the upload, so a pending record exists even if the call
        // fails. On success it is updated with the step and checkpoint ids from the result, not
        // from the arguments.
        addStepRequestRecord(actId, stepId, checkPointId);
        String appScoreStr = mView.getPointScore("" + type, actId, checkPointId, mView.getDxRoomEntity().getLineId());
        // Set before the request, so whichever synchronizeTools call comes next replaces tool
        // counts outright.
        mForceRefreshToolsCount = true;
        mDxMapService.uploadStepStatus(roomId, stepId, checkPointId, appScoreStr, new ResponseListener<DxPassResultEntity>() {
            @Override
            public void success(DxPassResultEntity result) {
                mView.dismissLoading();
                // A null result is reported as a failure with an empty message.
                if (result == null) {
                    mView.uploadStepPassStatusFail("");
                    return;
                }
                // Cards in the result replace the cached cards before the record update and the
                // view callback.
                getPassResultCards(result.getCardList());
                updateStepRequestRecord(mView.getDxRoomEntity().getActId(), result.getStepId(), result.getCheckPointId(), mView.getDxRoomEntity().getLineId());
                mView.uploadStepPassStatusSuccess(result.getCheckPointId(), result.getStepId());
            }

            @Override
            public void error(int code, String msg) {
                //提交失败
                mView.dismissLoading();
                mView.uploadStepPassStatusFail(msg);
            }
        });
    }

    /**
     * 获取通关返回卡
     *
     * @param realResult
     */
    final void getPassResultCards(List<CardEntity> realResult) {
        // Locked on this instance so card replacement does not interleave with the other methods
        // here that lock it. The cache for the act and line is cleared, the previous list is
        // emptied and dropped, and realResult becomes both the shared list and the new cache.
        synchronized (this) {
            mDxMapPresenter.getModelService().clearLocalCardsCache(mView.getDxRoomEntity().getActId(), mView.getDxRoomEntity().getLineId());

            if (mDxMapPresenter.mReceiveCardsList != null) {
                // clear() empties the old list object itself, so any other reference to it also
                // sees it empty.
                mDxMapPresenter.mReceiveCardsList.clear();
                mDxMapPresenter.mReceiveCardsList = null;
            }
            mDxMapPresenter.mReceiveCardsList = realResult;
            mDxMapPresenter.getModelService().addLocalCardsCache(mView.getDxRoomEntity().getActId(), mDxMapPresenter.mReceiveCardsList, mView.getDxRoomEntity().getLineId());
        }
    }

    /**
     * 获取通关信息
     *
     * @param realResult
     */
    final void getMessageResult(List<DxGameMessageEntity> realResult) {
        synchronized (this) {
            mView.sendSysMessage(realResult);
        }
    }

    /**
     * 方法描述：添加请求记录
     *
     * @param actId Id
     * @param stepId 关卡Id
     * @param checkPointId 点位Id
     */
    @Override
    public void addStepRequestRecord(String actId, int stepId, int checkPointId) {
        DxRequestRecord record = new DxRequestRecord();
        record.setActId(actId);
        record.setStepId(stepId);
        record.setCheckPointId(checkPointId);
        record.setLineId(mView.getDxRoomEntity().getLineId());
        // Type 2 is the same value that updateStepRequestRecord and getStepRequestRecord pass, so
        // all three work on the same records.
        record.setType(2);
        DxLocalApiClient.getInstance().addRequestRecord(record);
    }

    /**
     * 方法描述：更新请求记录
     *
     * @param actId Id
     * @param stepId 关卡Id
     * @param checkPointId 点位Id
     * @param lineId 线路Id
     */
    @Override
    public void updateStepRequestRecord(String actId, int stepId, int checkPointId, String lineId) {
        DxLocalApiClient.getInstance().updateStepRequestPassRecord(actId, stepId, checkPointId, 2, lineId);
    }

    /**
     * 方法描述：获取闯关请求记录
     *
     * @param actId Id
     * @param lineId 线路Id
     */
    @Override
    public DxStepEntity getStepRequestRecord(String actId, String lineId) {
        // Only the step id and checkpoint id are copied into the returned DxStepEntity; null means
        // no type-2 record exists for this act and line.
        DxRequestRecord record = DxLocalApiClient.getInstance().getCheckPointRequestPassRecord(actId, 2, lineId);
        if (record != null) {
            DxStepEntity entity = new DxStepEntity();
            entity.setId(record.getStepId());
            entity.setCheckPointId(record.getCheckPointId());
            return entity;
        }
        return null;
    }



    /**
     * 方法描述：提供给外部调用重新获取游戏进度
     *
     * @param roomId 房间Id
     */
    @Override
    public void getGameProgressInfo(final int roomId) {
        mDxMapService.getTeamGameProgress(roomId, new ResponseListener<DxPassResultEntity>() {
            @Override
            public void success(DxPassResultEntity result) {

            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }

    /**
     * 方法描述：同步道具
     *
     * @param toolsUpdateList 道具列表
     */
    @Override
    public void synchronizeTools(List<DxToolsEntity> toolsUpdateList) {
        // Locked on this instance. It returns without any change, and without clearing
        // mForceRefreshToolsCount, when either the update list or the cached tool list is empty.
        synchronized (this) {
            //返回信息
            if (!MyListUtils.isNotEmpty(toolsUpdateList)) {
                return;
            }
            //当前缓存的道具对象
            if (!MyListUtils.isNotEmpty(mDxMapPresenter.mToolsList)) {
                return;
            }
            // Each update changes only the first cached tool with the same id, and updates with
            // unknown ids are ignored. Unforced, a count never drops: cached 3 with update 2 stays
            // 3, and update 5 gives 5. Forced, update 2 sets 2.
            for (int i = 0; i < toolsUpdateList.size(); i++) {
                for (int m = 0; m < mDxMapPresenter.mToolsList.size(); m++) {
                    //比较是否是相同id的道具
                    if (mDxMapPresenter.mToolsList.get(m).getId() == toolsUpdateList.get(i).getId()) {
                        DxToolsEntity entity = mDxMapPresenter.mToolsList.get(m);
                        if (mForceRefreshToolsCount) {
                            //强制更新数量
                            entity.setCount(toolsUpdateList.get(i).getCount());
                        } else {
                            //优化数量，取最大值
                            if (toolsUpdateList.get(i).getCount() > entity.getCount()) {
                                entity.setCount(toolsUpdateList.get(i).getCount());
                            }
                        }
                        // set() puts back the same object already at index m.
                        mDxMapPresenter.mToolsList.set(m, entity);
                        break;
                    }
                }
            }
            if (mForceRefreshToolsCount) {
                mForceRefreshToolsCount = false;
            }
        }
    }

    /**
     * 方法描述：点位同步状态
     *
     * @param checkPointIdList 点位id列表
     */
    @Override
    public void synchronizeCheckPoint(List<DxCheckPointUpdateEntity> checkPointIdList) {
        // Returns early, leaving checkPointUpdatedList unchanged, when either list is empty.
        synchronized (this) {
            if (!MyListUtils.isNotEmpty(checkPointIdList)) {
                return;
            }
            if (!MyListUtils.isNotEmpty(mDxMapPresenter.mDxCheckPointList)) {
                return;
            }
            // Cleared before matching, so the list holds only this call's changes.
            checkPointUpdatedList.clear();
            //比较两个点位id是否有相同
            for (DxCheckPointUpdateEntity checkPointUpdateEntity : checkPointIdList) {
                for (DxCheckPointEntity entity : mDxMapPresenter.mDxCheckPointList) {
                    if (entity != null && entity.getId() == checkPointUpdateEntity.getCheckPointId()) {
                        // Server status 2 sets team status 2 and records the entity only if it was
                        // not already 2. Any other status always records it and sets team status
                        // 1. In both cases a local status of 0 becomes 3, and matching stops at
                        // the first checkpoint with that id. E.g. team status 2 with update status
                        // 2 is not recorded, while update status 1 records it and sets team status
                        // back to 1.
                        if (checkPointUpdateEntity.getStatus() == 2) {
                            if (entity.getTeamStatus() != 2) {
                                entity.setTeamStatus(2);
                                checkPointUpdatedList.add(entity);
                            }
                            if (entity.getStatus() == 0) {
                                entity.setStatus(3);
                            }
                            break;
                        }
                        checkPointUpdatedList.add(entity);
                        entity.setTeamStatus(1);
                        if (entity.getStatus() == 0) {
                            entity.setStatus(3);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * 方法描述：清除团队管理中的本地房间缓存
     *
     * @param roomId 房间Id
     */
    @Override
    public void clearTeamManageRoom(String roomId) {
        DxLocalApiClient.getInstance().clearTeamManageRoom(roomId);
    }

    /**
     * 方法描述：团队版检测全部都通关了
     *
     * @return boolean
     */
    @Override
    public boolean checkPointIfAllPass() {
        // True for a null or empty list; otherwise false at the first checkpoint whose status and
        // play-again status are both other than 2.
        if (mDxMapPresenter.mDxCheckPointList != null && mDxMapPresenter.mDxCheckPointList.size() > 0) {
            for (int i = 0; i < mDxMapPresenter.mDxCheckPointList.size(); i++) {
                if (mDxMapPresenter.mDxCheckPointList.get(i).getStatus() != 2 && mDxMapPresenter.mDxCheckPointList.get(i).getPlayAgainStatus() != 2) {
                    return false;
                }
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * 方法描述：判断所有的点位是否是通关状态（团队，个人都算通关的共同的算通关）
     *
     * @return boolean (true 是通关状态，false 不是通关状态)
     */
    @Override
    public boolean checkPointTeamIfAllPass() {
        // Same walk as checkPointIfAllPass, but team status 2 is accepted in place of play-again
        // status; a null or empty list gives true.
        if (mDxMapPresenter.mDxCheckPointList != null && mDxMapPresenter.mDxCheckPointList.size() > 0) {
            for (int i = 0; i < mDxMapPresenter.mDxCheckPointList.size(); i++) {
                if (mDxMapPresenter.mDxCheckPointList.get(i).getStatus() != 2 && mDxMapPresenter.mDxCheckPointList.get(i).getTeamStatus() != 2) {
                    return false;
                }
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * 方法描述：团队版判断顺序点位是不是全部通关了
     *
     * @return boolean (true 是通关状态，false 不是通关状态)
     */
    @Override
    public boolean checkOrderLastCheckPointPass() {
        if (mDxMapPresenter.mDxCheckPointList != null && mDxMapPresenter.mDxCheckPointList.size() > 0) {
            // Only the last checkpoint is checked, and a null or empty list gives false.
            int index = mDxMapPresenter.mDxCheckPointList.size() - 1;
            DxCheckPointEntity entity = mDxMapPresenter.mDxCheckPointList.get(index);
            if (entity != null && (entity.getStatus() == 2 || entity.getTeamStatus() == 2)) {
                //如果最后一个点位是完成状态，或是团队同步状态也是完成状态
                return true;
            }
        }
        return false;
    }

    /**
     * 方法描述：团队版顺序点位根据进度跳转下一个点位
     *
     * @return entity (null 下一个点位是null，否则下一个点位)
     */
    @Override
    public DxCheckPointEntity getOrderTypeNextTeamCheckPointEntity() {
        DxCheckPointEntity nextEntity = null;
        int index = 0;
        // With a last checkpoint id above 0, the result defaults to the first checkpoint. If that
        // id is found, the result becomes the checkpoint after it when its status is 2 (null when
        // it is last), or the checkpoint itself otherwise. E.g. ids [5, 7, 9] with last id 7
        // passed give 9, and last id 9 passed gives null. Team status is not consulted.
        if (mDxMapPresenter.mDxCheckPointList != null && mDxMapPresenter.mDxCheckPointList.size() > 0) {
            if (mDxMapPresenter.lastCheckPointId > 0) {
                //未找到上一次点位时默认第一个点位
                nextEntity = mDxMapPresenter.mDxCheckPointList.get(0);
                for (int i = 0; i < mDxMapPresenter.mDxCheckPointList.size(); i++) {
                    if (mDxMapPresenter.mDxCheckPointList.get(i).getId() == mDxMapPresenter.lastCheckPointId) {
                        index = i;
                        if (mDxMapPresenter.mDxCheckPointList.get(i).getStatus() == 2) {
                            index = i + 1;
                            if (index < mDxMapPresenter.mDxCheckPointList.size()) {
                                nextEntity = mDxMapPresenter.mDxCheckPointList.get(index);
                            } else {
                                nextEntity = null;
                            }
                        } else {
                            nextEntity = mDxMapPresenter.mDxCheckPointList.get(index);
                        }
                        break;
                    }
                }
            } else {
                //没有上一次点位，默认获取未完成的第一个点位
                for (int i = 0; i < mDxMapPresenter.mDxCheckPointList.size(); i++) {
                    // With no last id, the first checkpoint whose status is not 2 is chosen, or
                    // null when every status is 2.
                    if (mDxMapPresenter.mDxCheckPointList.get(i).getStatus() != 2) {
                        nextEntity = mDxMapPresenter.mDxCheckPointList.get(i);
                        break;
                    }
                }
            }
        }
        return nextEntity;
    }

    /**
     * [学生版]
     * 公开调用： 结束学生端游戏
     *
     * @param teamId
     */
    @Override
    public void stopStudentGame(int teamId) {
        // Runs on IO with results delivered on the main thread and bound to the view lifecycle;
        // both outcomes only dismiss loading.
        SocketHttpFactory.getInstance().stopStudentGame(teamId)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    protected void onHandleSuccess(EmptyEntity dxStopStudent) {
                        mView.dismissLoading();
                    }

                    @Override
                    protected void onHandleFail() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * [学生版]
     * 公开函数： 点击结束游戏按钮调用
     *
     * @param teamId
     */
    @Override
    public void clickStop(int teamId) {
        // Same scheduling and lifecycle binding as stopStudentGame; neither outcome updates the
        // view.
        SocketHttpFactory.getInstance().clickStop(teamId)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<EmptyEntity>() {
                    @Override
                    protected void onHandleSuccess(EmptyEntity emptyEntity) {
                        //成功方法 不处理数据
                    }

                    @Override
                    protected void onHandleFail() {
                        //失败方法 不做处理
                    }
                });
    }
}
