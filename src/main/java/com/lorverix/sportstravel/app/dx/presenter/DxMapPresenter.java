/*
 * Loads a map definition, merges it with progress saved on the device, and then keeps the
 * in-memory checkpoint, step, module, tool, card and photo state in step with play and with the
 * server. The JSON is fetched from a URL, or read from a local file if that fails, and merged on a
 * worker thread. The result is posted to MyHandler, which stores the lists in the public fields
 * and pushes them to the view. Until that message is handled, the lookup and update methods find
 * nothing, because they all scan mDxCheckPointList. setDxRoomEntity must be called first for
 * progress to be written locally. Photo audit results are polled through the same handler every
 * 5000 ms until stopped.
 */
package com.lorverix.sportstravel.app.dx.presenter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lorverix.sportstravel.app.dx.entity.DxCertificationResultEntity;
import com.lorverix.sportstravel.app.dx.listener.UploadCheckpointStatusListener;
import com.lorverix.sportstravel.app.dx.listener.UploadStepStatusListener;
import com.lorverix.sportstravel.app.dx.model.DxMapService;
import com.lorverix.sportstravel.app.dx.model.DxMapServiceImpl;
import com.lorverix.sportstravel.common.constants.UrlConfig;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.card.CardEntity;
import com.lorverix.sportstravel.entity.dx.DxCheckPointEntity;
import com.lorverix.sportstravel.entity.dx.DxEntity;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxGameMarkEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxModuleEntity;
import com.lorverix.sportstravel.entity.dx.DxModuleGroupEntity;
import com.lorverix.sportstravel.entity.dx.DxPassResultEntity;
import com.lorverix.sportstravel.entity.dx.DxPhotoEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.dx.DxStepEntity;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.greendao.entity.CheckPointRecord;
import com.lorverix.sportstravel.support.greendao.entity.StepRecord;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxCheckPoint;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxMapModule;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxStep;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxStepModule;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxTools;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class DxMapPresenter implements DxMapContract.Presenter{

    /**
     * Sent by parseDxEntity with the merged DxEntity as msg.obj. MyHandler then copies the
     * entity's parts into the presenter fields and notifies the view.
     */
    public final static int MSG_MAP_DATA_SUCCESS = 0x000;

    // 手机拍照
    public final static int MSG_PHOTO_TASK = 0x001;


    /**
     * Receives every result callback. It is also where the room, Unity and package views are read,
     * so those getters are called at callback time rather than at request time.
     */
    private DxMapContract.View mView;
    /**
     * Does all network and local-storage work. onDestroy sets it to null.
     */
    protected  DxMapService mDxMapService;
    /**
     * Created in the constructor with the no-Looper Handler constructor, so messages are handled
     * on the thread that built the presenter, even when the worker thread in parseDxEntity sends
     * them.
     */
    public Handler mHandler;

    /**
     * Rebuilt from mPhotoList on each checkPhotoStatus call and sent to the server as the list of
     * checkpoint/module pairs to check.
     */
    public JSONArray mPhotoContentArray;

    /**
     * Filled from the map entity when MSG_MAP_DATA_SUCCESS is handled; it stays 0 until then.
     */
    public int mFooterModuleId;// 尾部公共模块ID
    public int mHeaderModuleId;// 头部公共模块ID

    /**
     * Assigned in the handler and passed to the view's loadIconData.
     */
    public DxIconEntity mDxIconEntity; // 大巍地图icon实体
    public DxFontEntity mDxFontEntity; // 大巍地图字体颜色实体
    public List<DxModuleEntity> mModuleList; // 公共模块列表
    /**
     * Every lookup and update method scans this list. Checkpoint status 2 counts as passed, and
     * status 1 is set when only some steps are recorded. Step status 1 counts as passed and 0 as
     * not passed. It stays null until map data arrives.
     */
    public List<DxCheckPointEntity> mDxCheckPointList; // 地图数据，主要获取地图关卡信息，包括关卡里面的步骤列表
    /**
     * Searched by getModuleList. Before it is assigned, its module statuses have already been set
     * to 1 from local records.
     */
    public List<DxModuleGroupEntity> mDxModuleGroupEntityList; // 地图数据，主要获取地图模块信息（就是形成地图的那些模块）
    /**
     * During parsing, counts come from local storage. After a checkpoint upload, synchronizeTools
     * overwrites them with the server's counts.
     */
    public List<DxToolsEntity> mToolsList; // 道具列表
    public List<DxGameMarkEntity> mDxGameMarkList; // 线下游戏列表
    /**
     * Loaded from the local card cache during parsing. It is replaced by the server's card list
     * after each successful checkpoint upload.
     */
    public List<CardEntity> mReceiveCardsList;// 玩家在线领取的卡牌
    /**
     * Photos tracked for audit. The poll only starts while this list is non-empty, and each photo
     * is identified by checkpoint id plus module id.
     */
    public List<DxPhotoEntity> mPhotoList; // 本地拍照列表
    /**
     * Set by setCurrentDxStepEntity, setCurrentDxCheckPointEntity and updateCheckPointStatus.
     * updateCheckPointStatus also reads it to build the local record.
     */
    public DxCheckPointEntity mDxCheckPointEntity; // 当前关卡
    /**
     * Read by getOrderTypeNextCheckPointEntity, where a value of 0 or less means no checkpoint is
     * treated as the last finished one.
     */
    public int lastCheckPointId; // 完成最后一个关卡的id


    /**
     * Set by setCurrentDxStepEntity, and by updateStepStatus whenever the step is found.
     */
    public DxStepEntity mDxStepEntity; // 当前步骤
    /**
     * When this is null, updateStepStatus, updateCheckPointStatus, updateCheckPointModuleFlag and
     * resetCheckPointPhotoModule skip their local-storage writes.
     */
    public DxRoomEntity mDxRoomEntity;
    public boolean mRequestEnterFormation = false; // 是否开始线上阵型时已经请求成功（包含成功，已经测评，失败）
    public boolean mGestureCheckSuccess = false; // 线上阵型是否调过一次阵型

    /**
     * Must be called before progress updates if they are to be saved on the device.
     */
    public void setDxRoomEntity(DxRoomEntity dxRoomEntity) {
        this.mDxRoomEntity = dxRoomEntity;
    }

    /**
     * onDestroy cancels it and sets it to null together with mTimerTask.
     */
    public Timer mTimer;
    public TimerTask mTimerTask;


    /**
     * Replaced on every uploadStepStatus call. A response that arrives late therefore reports to
     * whichever listener was passed most recently.
     */
    public UploadStepStatusListener mUploadStepStatusListener;
    /**
     * Replaced on every uploadCheckPointStatus call, with the same last-caller-wins effect as
     * mUploadStepStatusListener.
     */
    public UploadCheckpointStatusListener mUploadCheckpointStatusListener;

    public DxMapPresenter(DxMapContract.View view) {
        this.mView = view;
        // The handler is built here, so this constructor must run on a thread with a Looper,
        // normally the main thread.
        this.mHandler = new MyHandler(this);
        this.mDxMapService = new DxMapServiceImpl();
    }

    @Override
    public DxMapService getModelService() {
        return mDxMapService;
    }

    /**
     * 点击步骤，然后查找关卡实体和步骤实体，
     *
     * @param checkPointId
     * @param stepId
     */
    @Override
    public void setCurrentDxStepEntity(int checkPointId,int stepId) {
        // Finds the checkpoint by id, then the step by id inside it. The checkpoint becomes
        // current even when no step matches, and mDxStepEntity then keeps its old value. For
        // example, if checkpoint 3 has no step 9, the call (3, 9) makes checkpoint 3 current and
        // leaves the step untouched. Nothing changes when the list is empty or the checkpoint id
        // is absent.
        if (mDxCheckPointList != null && mDxCheckPointList.size() > 0){
            for (int i = 0; i < mDxCheckPointList.size(); i++) {
                if (mDxCheckPointList.get(i).getId() == checkPointId){
                    List<DxStepEntity> dxStepEntities = mDxCheckPointList.get(i).getStepList();
                    if (dxStepEntities != null && dxStepEntities.size() > 0){
                        for (int j = 0; j < dxStepEntities.size(); j++) {
                            if (dxStepEntities.get(j).getId() == stepId)
                            {
                                mDxStepEntity = dxStepEntities.get(j);
                                break;
                            }
                        }
                    }
                    // Runs after the step search whether or not a step was found.
                    mDxCheckPointEntity = mDxCheckPointList.get(i);
                    break;
                }
            }
        }
    }

    @Override
    public void setCurrentDxCheckPointEntity(int checkPointId) {
        // Besides making the checkpoint current, sets its foot module status to 0. That is the
        // same field syncWithLocalCheckPointList restores from the stored module-complete flag.
        // Nothing changes if the id is not found.
        if (mDxCheckPointList != null && mDxCheckPointList.size() > 0){
            for (int i = 0; i < mDxCheckPointList.size(); i++) {
                if (mDxCheckPointList.get(i).getId() == checkPointId){
                    mDxCheckPointEntity = mDxCheckPointList.get(i);
                    mDxCheckPointEntity.setFootModuleStatus(0);
                    break;
                }
            }
        }
    }

    @Override
    public DxCheckPointEntity getCheckPointEntity(int checkPointId) {
        // Returns the first checkpoint with this id as a live reference, so changes made to it
        // show in mDxCheckPointList. Returns null when the list is null, empty or lacks the id.
        if (mDxCheckPointList != null && mDxCheckPointList.size() > 0){
            for (int i = 0; i < mDxCheckPointList.size(); i++) {
                if (mDxCheckPointList.get(i).getId() == checkPointId){
                    return mDxCheckPointList.get(i);
                }
            }
        }

        return null;
    }

    /**
     * 获取文件地址
     * @param roomId
     * @param fileName
     */
    @Override
    public void getOnlineJsonData(String actId, int roomId,String fileName,String lineId, String code) {
        // Builds one of two URLs. With a non-blank code, it is the JSON host followed by
        // "j/test/act_id/{actId}/line_id/{lineId}/type/1/isapp/1/isjson/1/code/{code}". Otherwise
        // it is the resource host followed by "Uploads/actJson/{actId}-{lineId}-2.json". For actId
        // "5" and lineId "7", the second form ends in "Uploads/actJson/5-7-2.json".
        StringBuilder onlineUrl = new StringBuilder();
        if (StringUtil.isNotBlank(code)) {
            onlineUrl.append(UrlConfig.getJsonUrl());
            onlineUrl.append("j/test/act_id/");
            onlineUrl.append(actId);
            onlineUrl.append("/line_id/");
            onlineUrl.append(lineId);
            onlineUrl.append("/type/");
            onlineUrl.append(1);
            onlineUrl.append("/isapp/");
            // 1表示app端
            onlineUrl.append(1);
            onlineUrl.append("/isjson/");
            onlineUrl.append(1);
            onlineUrl.append("/code/");
            onlineUrl.append(code);
        } else {
            onlineUrl.append(UrlConfig.getResUrl());
            onlineUrl.append("Uploads/actJson/");
            onlineUrl.append(actId);
            onlineUrl.append("-");
            onlineUrl.append(lineId);
            onlineUrl.append("-");
            onlineUrl.append("2");
            onlineUrl.append(".json");
        }
        // On any failure, whether the download or the parse of the downloaded text, falls back to
        // getMapData with the local fileName, so the same parseDxEntity path runs on whichever
        // source succeeds.
        ApiClient.getInstance().getOnlineJsonData(onlineUrl.toString(), new ResponseListener<String>() {
            @Override
            public void success(String result) {
                // Parsing and the local-store reads in parseDxEntity run on this new thread. The
                // result returns to the handler's thread through mHandler.
                new Thread(){
                    public void run() {
                        mDxMapService.getDxJsonDataFromOnline(result, new ResponseListener<DxEntity>() {
                            @Override
                            public void success(DxEntity entity) {
                                parseDxEntity(entity, actId, roomId, lineId);
                            }

                            @Override
                            public void error(int code, String msg) {
                                // The downloaded text could not be turned into a DxEntity, so the
                                // bundled local file is tried instead.
                                getMapData(actId, roomId, fileName, lineId);
                            }
                        });
                    };
                }.start();
            }

            @Override
            public void error(int code, String msg) {
                getMapData(actId, roomId, fileName, lineId);
            }
        });
    }

    @Override
    public void getMapData(String actId, int roomId,String fileName,String lineId) {
        // Reads and parses the local file on a new thread. Its error callback is empty, so if this
        // fallback fails no message is sent and the view gets no map data.
        new Thread(){
            @Override
            public void run() {
                mDxMapService.getDxMapData(fileName, new ResponseListener<DxEntity>() {
                    @Override
                    public void success(DxEntity entity) {
                        parseDxEntity(entity, actId, roomId, lineId);
                    }

                    @Override
                    public void error(int code, String msg) {

                    }
                });
            }
        }.start();
    }

    /**
     * Runs on a worker thread. It mutates the freshly parsed entity in place before posting it, so
     * by the time MyHandler copies the lists into the fields, they already reflect local progress.
     * mReceiveCardsList and mPhotoList are the exception: this thread assigns them directly.
     */
    private void parseDxEntity(DxEntity entity, String actId, int roomId, String lineId) {
        List<DxPhotoEntity> list;
        if (entity != null) {
            List<DxCheckPointEntity> checkPointEntities = entity.getCheckPointList();
            if (checkPointEntities != null && checkPointEntities.size() > 0) {
                // Checkpoints are merged before steps. The step pass can then set a checkpoint that
                // is not yet passed to status 1 from pending step records.
                syncWithLocalCheckPointList(checkPointEntities, actId, roomId, lineId);
                // Step records are applied after checkpoint rows. A checkpoint already at status 2
                // therefore keeps it, while one below 2 is raised to 1.
                syncWithLocalStepList(checkPointEntities, actId, roomId, lineId);
            }
            List<DxModuleGroupEntity> dxModuleGroupEntities = entity.getDxModuleGroupList();
            if (dxModuleGroupEntities != null && dxModuleGroupEntities.size() > 0) {
                // Map-level module records come first, then step-level ones. Both only ever set a
                // module's status to 1, so the order does not change the result.
                syncWithLocalMapModuleList(dxModuleGroupEntities, actId, roomId, lineId);
                syncWithLocalStepModuleList(dxModuleGroupEntities, actId, roomId, lineId);
            }
            // Local tool counts take priority over the downloaded ones. For example, if tool 4 has
            // count 2 stored locally and 5 in the JSON, the entity ends with 2. Tools without a
            // local row keep the JSON count.
            List<DxToolsEntity> dxToolsEntities = entity.getDxToolsList();
            if (dxToolsEntities != null && dxToolsEntities.size() > 0) {
                List<DxTools> dxToolsList = mDxMapService.getLocalDxToolsList(String.valueOf(roomId));
                if (dxToolsList != null && dxToolsList.size() > 0) {
                    for (int i = 0; i < dxToolsList.size(); i++) {
                        for (int j = 0; j < dxToolsEntities.size(); j++) {
                            if (dxToolsList.get(i).getToolsId() == dxToolsEntities.get(j).getId()) {
                                dxToolsEntities.get(j).setCount(dxToolsList.get(i).getCount());
                                break;
                            }
                        }
                    }
                }
            }
            // The card and photo caches are keyed by actId and lineId, unlike the checkpoint and
            // step records above, which also take roomId.
            mReceiveCardsList = mDxMapService.getLocalCardsCache(actId, lineId);
            list = mDxMapService.getLocalPhotoList(actId, lineId);
            mPhotoList = list;
        }
        // Posted even when entity is null. In that case the handler skips every field update and
        // view call.
        Message msg = new Message();
        msg.what = MSG_MAP_DATA_SUCCESS;
        msg.obj = entity;
        mHandler.sendMessage(msg);
    }

    /**
     * 在有网状况下，判断本地的数据是否有未上传的。以及通过通知服务上传失败的关卡，同步到本地
     */
    private void syncWithLocalCheckPointList(List<DxCheckPointEntity> entities, String actId, int roomId, String lineId) {
        // Applies two local sources. First, stored checkpoint rows replace the status from the
        // JSON. A stored status of 2 also restores the LBS flag, the foot module flag and the pass
        // number, and marks every step passed. Second, pending checkpoint records for this room
        // force any matching checkpoint not already at 2 to status 2, with foot module status 1
        // and all steps passed. The pending records are then cleared so each is applied once.
        List<DxCheckPoint> dxCheckPointList = mDxMapService.getLocalDxCheckPointList(actId, roomId, lineId);
        if (dxCheckPointList != null && dxCheckPointList.size() > 0) {
            for (int i = 0; i < dxCheckPointList.size(); i++) {
                for (int j = 0; j < entities.size(); j++) {
                    if (dxCheckPointList.get(i).getCheckpointId() == entities.get(j).getId()) {
                        DxCheckPointEntity entity = entities.get(j);
                        DxCheckPoint dxCheckPoint = dxCheckPointList.get(i);
                        // The stored status is copied whatever its value, so a stored row always
                        // overrides the status in the JSON.
                        entity.setStatus(dxCheckPoint.getStatus());
                        if (entity.getStatus() == 2) {
                            entity.setLbsChecked(true);
                            entity.setFootModuleStatus(dxCheckPoint.getModuleCompleteFlag());
                            entity.setPassedNumber(dxCheckPoint.getPassNumber());
                            List<DxStepEntity> dxStepEntities = entity.getStepList();
                            if (dxStepEntities != null && dxStepEntities.size() > 0) {
                                for (int k = 0; k < dxStepEntities.size(); k++) {
                                    DxStepEntity stepEntity = dxStepEntities.get(k);
                                    stepEntity.setStatus(1);
                                    dxStepEntities.set(k, stepEntity);
                                }
                            }
                        }
                        entities.set(j, entity);
                        break;
                    }
                }
            }
        }

        // These pending records are looked up by roomId alone, not by actId or lineId.
        List<CheckPointRecord> checkPointRecordList = mDxMapService.getCheckPointRecordList(roomId);
        if (MyListUtils.isNotEmpty(checkPointRecordList)) {
            for (CheckPointRecord checkPointRecord : checkPointRecordList) {
                for (DxCheckPointEntity entity : entities) {
                    if (checkPointRecord.getCheckPointId() == entity.getId() && entity.getStatus() != 2) {
                        entity.setStatus(2);
                        entity.setLbsChecked(true);
                        entity.setFootModuleStatus(1);
                        List<DxStepEntity> stepEntities = entity.getStepList();
                        if (MyListUtils.isNotEmpty(stepEntities)) {
                            for (DxStepEntity stepEntity : stepEntities) {
                                stepEntity.setStatus(1);
                            }
                        }
                    }
                }
            }
            // Called only when there were records to apply, and only after all of them have been
            // merged into the entities.
            mDxMapService.clearCheckPointRecordList();
        }
    }

    /**
     * 在有网状况下，判断本地的数据是否有未上传的，同步到本地
     */
    private void syncWithLocalStepList(List<DxCheckPointEntity> entities, String actId, int roomId, String lineId) {
        // Stored step rows mark the matching step passed and the checkpoint LBS-checked, but leave
        // the checkpoint status alone. Pending step records do the same and also raise the
        // checkpoint to status 1 unless it is already 2. For example, a record for step 11 of
        // checkpoint 3 at status 0 leaves checkpoint 3 at status 1 and step 11 at status 1. A step
        // id not found in its checkpoint still sets the LBS flag.
        List<DxStep> dxStepList = mDxMapService.getLocalDxStepList(actId, roomId, lineId);
        if (dxStepList != null && dxStepList.size() > 0) {
            for (DxStep dxStep : dxStepList) {
                for (DxCheckPointEntity entity : entities) {
                    if (entity.getId() == dxStep.getCheckpointId()) {
                        entity.setLbsChecked(true);
                        List<DxStepEntity> stepEntityList = entity.getStepList();
                        if (MyListUtils.isNotEmpty(stepEntityList)) {
                            for (DxStepEntity stepEntity : stepEntityList) {
                                if (dxStep.getStepId() == stepEntity.getId()) {
                                    stepEntity.setStatus(1);
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        List<StepRecord> stepRecordList = mDxMapService.getStepRecordList(roomId);
        if (MyListUtils.isNotEmpty(stepRecordList)) {
            for (StepRecord stepRecord : stepRecordList) {
                for (DxCheckPointEntity entity : entities) {
                    if (entity.getId() == stepRecord.getCheckPointId()) {
                        entity.setLbsChecked(true);
                        List<DxStepEntity> stepEntities = entity.getStepList();
                        if (MyListUtils.isNotEmpty(stepEntities)) {
                            for (DxStepEntity stepEntity : stepEntities) {
                                if (stepRecord.getStepId() == stepEntity.getId()) {
                                    // Status 2 set from the checkpoint merge is never lowered back
                                    // to 1 here.
                                    if (entity.getStatus() != 2) {
                                        entity.setStatus(1);
                                    }
                                    stepEntity.setStatus(1);
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
            // Cleared after merging so the same pending records are not applied again on the next
            // load.
            mDxMapService.clearStepRecordList();
        }
    }

    /**
     * 在有网状况下，判断本地的关卡结束时候的模块领取，数据是否有未上传的，同步到本地
     *
     * @param entities
     * @param roomId
     */
    private void syncWithLocalMapModuleList(List<DxModuleGroupEntity> entities, String actId, int roomId, String lineId) {
        // For each stored map-module row, finds the group with the row's group id and sets status
        // 1 on every module in that group whose module id matches. There is no break in the inner
        // loop, so duplicate module ids in one group are all marked.
        List<DxMapModule> dxMapModuleList = mDxMapService.getLocalDxMapModuleList(actId, roomId, lineId);
        if (dxMapModuleList != null && dxMapModuleList.size() > 0) {
            // Each row is matched to its own group id.
            for (int j = 0; j < dxMapModuleList.size(); j++) {
                int groupId = dxMapModuleList.get(j).getModuleGroupId(); // 关卡组的ID
                for (int i = 0; i < entities.size(); i++) {
                    if (entities.get(i).getId() == groupId) {
                        for (int k = 0; k < entities.get(i).getModuleList().size(); k++) {
                            if (dxMapModuleList.get(j).getModuleId() == entities.get(i).getModuleList().get(k).getModuleId()) {
                                entities.get(i).getModuleList().get(k).setStatus(1);
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * 在有网状况下，判断本地的步骤结束时候的模块领取，数据是否有未上传的，同步到本地
     *
     * @param entities
     * @param roomId
     */
    private void syncWithLocalStepModuleList(List<DxModuleGroupEntity> entities, String actId, int roomId, String lineId) {
        // Same matching as syncWithLocalMapModuleList, but it uses the step-level module rows and
        // stops at the first module in the group whose id matches.
        List<DxStepModule> dxStepModuleList = mDxMapService.getLocalDxStepModuleList(actId, roomId, lineId);
        if (dxStepModuleList != null && dxStepModuleList.size() > 0) {
            for (DxStepModule dxStepModule : dxStepModuleList) {
                for (DxModuleGroupEntity entity : entities) {
                    if (entity.getId() == dxStepModule.getModuleGroupId()) {
                        List<DxModuleEntity> dxModuleEntities = entity.getModuleList();
                        if (MyListUtils.isNotEmpty(dxModuleEntities)) {
                            for (DxModuleEntity dxModuleEntity : dxModuleEntities) {
                                if (dxModuleEntity.getModuleId() == dxStepModule.getModuleId()) {
                                    dxModuleEntity.setStatus(1);
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * 获取下一关卡，排序的
     * @return
     */
    @Override
    public DxCheckPointEntity getOrderTypeNextCheckPointEntity(boolean isChildTask) {
        // With lastCheckPointId above 0, finds that checkpoint's position. If its status is 2,
        // returns the next checkpoint, or null when it is the last one. Otherwise it returns that
        // checkpoint again. For example, with ids [10, 20, 30] and 20 passed, it returns 30. If
        // the id is not in the list, lastPosition stays 0 and the first checkpoint is returned.
        // With no last id, it returns the first checkpoint whose status is not 2, or null when all
        // are passed.
        if (mDxCheckPointList != null && mDxCheckPointList.size() > 0){
            if (lastCheckPointId > 0){
                boolean isOver = false;
                int lastPosition = 0;
                for (int i = 0; i < mDxCheckPointList.size(); i++) {
                    if (mDxCheckPointList.get(i).getId() == lastCheckPointId){
                        lastPosition = i;
                        if (mDxCheckPointList.get(i).getStatus() == 2){
                            isOver = true;
                        }
                        break;
                    }
                }
                if (isOver){
                    if (lastPosition + 1 < mDxCheckPointList.size()){
                        return mDxCheckPointList.get(lastPosition+1);
                    }
                    else {
                        return null;
                    }
                }
                else {
                    // Reached both when the last checkpoint is unfinished and when its id was not
                    // found; in the second case lastPosition is still 0.
                    return mDxCheckPointList.get(lastPosition);
                }
            }
            else {
                for (int i = 0; i < mDxCheckPointList.size(); i++) {
                    if (mDxCheckPointList.get(i).getStatus() != 2){
                        return mDxCheckPointList.get(i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取模块列表
     *
     * @param groupId
     * @return
     */
    @Override
    public List<DxModuleEntity> getModuleList(int groupId) {
        // Returns the group's own module list, not a copy. Returns null when no group has this id
        // or map data has not arrived.
        if (mDxModuleGroupEntityList != null)
        {
            for (int i = 0; i < mDxModuleGroupEntityList.size(); i++) {
                DxModuleGroupEntity entity = mDxModuleGroupEntityList.get(i);
                if (entity != null && entity.getId() == groupId)
                {
                    return entity.getModuleList();
                }
            }
        }
        return null;
    }

    /**
     * 更新步骤状态
     *
     * @param checkPointId
     * @param stepId
     */
    @Override
    public boolean updateStepStatus(String actId, int checkPointId, int stepId, String lineId) {
        // Locks on the presenter, the same lock as updateLocalToolsCount. Finding the step is what
        // counts as success: a step already at status 1 still reports success, with alreadyPassed
        // set to true. A missing checkpoint or step goes to stepPassFail. The return value mirrors
        // which view callback was made.
        synchronized (this) {
            boolean update = false;
            boolean alreadyPassed = false; // 步骤在此之前是否已经通过
            DxStepEntity dxStepEntity = null;
            if (mDxCheckPointList != null && mDxCheckPointList.size() > 0) {
                for (int i = 0; i < mDxCheckPointList.size(); i++) {
                    DxCheckPointEntity dxCheckPointEntity = mDxCheckPointList.get(i);
                    if (dxCheckPointEntity != null && dxCheckPointEntity.getId() == checkPointId) {
                        List<DxStepEntity> dxStepEntities = dxCheckPointEntity.getStepList();
                        if (dxStepEntities != null && dxStepEntities.size() > 0) {
                            for (int j = 0; j < dxStepEntities.size(); j++) {
                                DxStepEntity dxStepEntity2 = dxStepEntities.get(j);
                                if (dxStepEntity2 != null && dxStepEntity2.getId() == stepId) {
                                    dxStepEntity = dxStepEntity2;
                                    // Already-passed steps still take the success path, so the
                                    // local step row is written again and the step's pending
                                    // module record is cleared.
                                    if (dxStepEntity2.getStatus() == 1) {
                                        alreadyPassed = true;
                                        update = true;
                                        break;
                                    }
                                    dxStepEntity2.setStatus(1);
                                    update = true;
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
            if (update) {
                mDxStepEntity = dxStepEntity;
                // The view is told before the local write. The call happens while the presenter
                // lock is held.
                mView.stepPassSuccess(dxStepEntity, alreadyPassed);
                if (mDxRoomEntity != null) {
                    // The step row is keyed by the room entity's act and line ids, while the
                    // module clear just after uses the actId and lineId parameters.
                    mDxMapService.addLocalDxStep(mDxRoomEntity.getActId(), mDxRoomEntity.getRoomId(), checkPointId, stepId, mDxStepEntity.getFooterModuleId(), mDxRoomEntity.getLineId());
                    mDxMapService.clearDxStepModule(actId, checkPointId, stepId, lineId);
                }
            } else {
                // Reached when the list is empty, the checkpoint id is absent or the step id is
                // absent from that checkpoint.
                mView.stepPassFail(checkPointId, stepId);
            }
            return update;
        }
    }

    /**
     * 跟新关卡状态
     *
     * @param checkPointId
     * @param status       2 已通关
     */
    @Override
    public void updateCheckPointStatus(int checkPointId, int status) {
        // passedNumber starts at 1 to count this checkpoint, then adds every other checkpoint
        // whose own or team status is 2. For example, with two other checkpoints passed it becomes
        // 3. The team status is copied from status unless it is already 2. currentStatus becomes 1
        // only when this call newly moves the team status to 2.
        int currentStatus = 0;
        int passedNumber = 1;
        if (mDxCheckPointList != null && mDxCheckPointList.size() > 0){
            for (int i = 0; i < mDxCheckPointList.size(); i++) {
                if (mDxCheckPointList.get(i) != null){
                    // A checkpoint counts toward passedNumber through either its own status or its
                    // team status.
                    if ((mDxCheckPointList.get(i).getStatus() == 2 || mDxCheckPointList.get(i).getTeamStatus() == 2)
                            && mDxCheckPointList.get(i).getId() != checkPointId)
                    {
                        passedNumber++;
                    }
                    if (mDxCheckPointList.get(i).getId() == checkPointId)
                    {
                        mDxCheckPointEntity = mDxCheckPointList.get(i);
                        mDxCheckPointEntity.setStatus(status);
                        // A team status that is already 2 is left unchanged, and the pass number
                        // is then not written to the entity.
                        if (mDxCheckPointEntity.getTeamStatus() == 2)
                        {
                            currentStatus = 0;
                        }
                        else{
                            mDxCheckPointEntity.setTeamStatus(status);
                            if (status == 2)
                            {
                                currentStatus = 1;
                            }
                        }
                    }
                }

            }
        }
        // Only a newly completed team pass stamps the pass number on the checkpoint.
        if (currentStatus == 1) {
            mDxCheckPointEntity.setPassedNumber(passedNumber); // 当前通过的关卡数
        }
        // The local write takes passedNumber whether or not currentStatus is 1. It also reads
        // footer module and next-content data from mDxCheckPointEntity, which still holds the
        // previous current checkpoint if the id was not found.
        if (mDxRoomEntity != null) {
            // 在网络请求之前先记录下本地的打卡记录，主要避免网络不好，丢失数据的情况
            mDxMapService.updateLocalDxCheckPoint(mDxRoomEntity.getActId(), mDxRoomEntity.getRoomId(), checkPointId, passedNumber, mDxCheckPointEntity.getFooterModuleId(), status, mDxCheckPointEntity.getNextContent(), mDxCheckPointEntity.getNextPic(), mDxRoomEntity.getLineId());
        }

    }

    /**
     * 判断步骤是否通过了
     * @param stepId
     * @return true 已通过
     */
    @Override
    public boolean checkStepIfPass(int checkPointId,int stepId) {
        // True only when both ids are found and the step's status is exactly 1. Any missing list,
        // checkpoint or step gives false.
        boolean isPass = false;
        if (mDxCheckPointList != null && mDxCheckPointList.size() > 0)
        {
            for (int i = 0; i < mDxCheckPointList.size(); i++) {
                DxCheckPointEntity c = mDxCheckPointList.get(i);
                if (c.getId() == checkPointId)
                {
                    List<DxStepEntity> stepEntities = c.getStepList();
                    if (stepEntities != null && stepEntities.size() > 0)
                    {
                        for (int j = 0; j < stepEntities.size(); j++) {
                            DxStepEntity s = stepEntities.get(j);
                            if (s != null && s.getId() == stepId)
                            {
                                if (s.getStatus() == 1)
                                {
                                    isPass = true;
                                }
                                else {
                                    isPass = false;
                                }
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }

        return isPass;
    }

    /**
     * 判断关卡是否完成
     * @param checkPointId
     * @return
     */
    @Override
    public boolean checkPointIfPass(int checkPointId) {
        // Delegates to checkStepIfAllPass for the first checkpoint with this id. A checkpoint with
        // no steps therefore reports false.
        boolean isSuccess = false;
        if (mDxCheckPointList != null && mDxCheckPointList.size() > 0)
        {
            for (int i = 0; i < mDxCheckPointList.size(); i++) {
                DxCheckPointEntity checkPointEntity = mDxCheckPointList.get(i);
                if (checkPointEntity.getId() == checkPointId)
                {
                    isSuccess = checkStepIfAllPass(checkPointEntity.getStepList());
                    break;
                }
            }
        }
        return isSuccess;
    }

    /**
     * 查看关卡队伍是否闯关成功，或者闯关中
     * @param checkPointId
     * @return
     */
    @Override
    public boolean checkPointTeamIfPassOrPlaying(int checkPointId) {
        // True when the team status is 1 or 2. Any other value, or an absent checkpoint, gives
        // false.
        boolean isSuccess = false;
        if (mDxCheckPointList != null && mDxCheckPointList.size() > 0)
        {
            for (int i = 0; i < mDxCheckPointList.size(); i++) {
                DxCheckPointEntity checkPointEntity = mDxCheckPointList.get(i);
                if (checkPointEntity.getId() == checkPointId)
                {
                    if (checkPointEntity.getTeamStatus() == 2 || checkPointEntity.getTeamStatus() == 1)
                    {
                        isSuccess = true;
                    }
                    else {
                        isSuccess = false;
                    }
                    break;
                }
            }
        }
        return isSuccess;
    }

    /**
     * 上传步骤状态
     *
     * @param checkPointId
     * @param stepId
     * @param status
     */
    @Override
    public void uploadStepStatus(int roomId, int checkPointId, int stepId, int status,UploadStepStatusListener uploadStepStatusListener) {
        // The listener is stored in a field rather than captured, so the response goes to
        // whichever listener the latest call set.
        mUploadStepStatusListener = uploadStepStatusListener;
        mDxMapService.uploadCheckPointStepStatus(roomId, checkPointId, stepId, status, new ResponseListener<DxPassResultEntity>() {
            @Override
            public void success(DxPassResultEntity entity) {
                if (mUploadStepStatusListener != null) {
                    // Reports the checkpoint id taken from the server's result, not the
                    // checkpointId argument.
                    mUploadStepStatusListener.onSuccess(entity.getCheckPointId());
                }
            }

            @Override
            public void error(int code, String msg) {
                if (mUploadStepStatusListener != null){
                    mUploadStepStatusListener.onFail(msg);
                }
            }
        });
    }

    /**
     * 上传关卡状态
     *
     * @param roomId
     * @param status
     * @param checkPointId
     */
    @Override
    public void uploadCheckPointStatus(int roomId, int status, int checkPointId, String lineId, UploadCheckpointStatusListener uploadCheckpointStatusListener) {
        // A request record is written before the network call and marked as updated only after
        // success, so a failed or lost request leaves the record as it was first added. On
        // success, the card cache is replaced with the server's card list, tool counts are taken
        // from the server, and then the listener runs.
        mUploadCheckpointStatusListener = uploadCheckpointStatusListener;
        // 先记录请求状态，主要是防止网络不好，请求慢等原因，接口返回失败
        mDxMapService.addCheckPointRequestRecord(mView.getDxRoomEntity().getActId(), checkPointId, lineId);
        // 提交关卡信息
        mDxMapService.uploadCheckPointStatus(roomId, status, checkPointId, new ResponseListener<DxPassResultEntity>() {
            @Override
            public void success(DxPassResultEntity entity) {
                // The cache and mReceiveCardsList are cleared even if entity is null, which leaves
                // mReceiveCardsList null.
                mDxMapService.clearLocalCardsCache(mView.getDxRoomEntity().getActId(), mView.getDxRoomEntity().getLineId());
                if (mReceiveCardsList != null) {
                    mReceiveCardsList.clear();
                    mReceiveCardsList = null;
                }
                if (entity != null) {
                    mReceiveCardsList = entity.getCardList();
                    mDxMapService.addLocalCardsCache(mView.getDxRoomEntity().getActId(), mReceiveCardsList, mView.getDxRoomEntity().getLineId());
                    // Overwrites in-memory tool counts with the server's. Local storage is only
                    // updated if updateLocalToolsCount is called later.
                    synchronizeTools(entity.getToolsList());
                }
                if (mUploadCheckpointStatusListener != null) {
                    mUploadCheckpointStatusListener.onSuccess(checkPointId);
                }
                // Runs after the listener's onSuccess.
                mDxMapService.updateCheckPointRequestRecord(mView.getDxRoomEntity().getActId(), checkPointId, lineId);
            }

            @Override
            public void error(int code, String msg) {
                if (mUploadCheckpointStatusListener != null){
                    mUploadCheckpointStatusListener.onFail(msg);
                }
            }
        });
    }

    /**
     * 同步道具，目的是主动和服务器道具相同
     *
     * @param toolsEntityList
     */
    public void synchronizeTools(List<DxToolsEntity> toolsEntityList) {
        // The server's counts overwrite in-memory counts, matched by tool id. Tools present on
        // only one side are left alone, and nothing happens if either list is empty. For example,
        // server tool 4 with count 1 sets in-memory tool 4 from 3 to 1. This is the opposite
        // priority to parseDxEntity, where local counts win.
        if (MyListUtils.isNotEmpty(toolsEntityList) && MyListUtils.isNotEmpty(mToolsList)) {
            for (int i = 0; i < toolsEntityList.size(); i++) {
                for (int j = 0; j < mToolsList.size(); j++) {
                    if (mToolsList.get(j).getId() == toolsEntityList.get(i).getId()) {
                        DxToolsEntity toolsEntity = mToolsList.get(j);
                        toolsEntity.setCount(toolsEntityList.get(i).getCount());
                        mToolsList.set(j, toolsEntity);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 查看关卡中步骤是否全部都完成了
     *
     * @param stepEntityList
     */
    public boolean checkStepIfAllPass(List<DxStepEntity> stepEntityList)
    {
        // A null or empty list gives false. Any step with status exactly 0 gives false. Other
        // status values, not just 1, count as done.
        if (stepEntityList != null && stepEntityList.size() > 0)
        {
            for (int i = 0; i < stepEntityList.size(); i++) {
                if (stepEntityList.get(i).getStatus() == 0)
                {
                    return false;
                }
            }
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * 查看所有关卡是否全部都完成了
     *
     */
    @Override
    public boolean checkPointAllPass()
    {
        // Each checkpoint must have status 2 or play-again status 2. A null or empty list gives
        // true.
        if (mDxCheckPointList != null && mDxCheckPointList.size() > 0)
        {
            for (int i = 0; i < mDxCheckPointList.size(); i++) {
                if (mDxCheckPointList.get(i).getStatus() != 2 && mDxCheckPointList.get(i).getPlayAgainStatus() != 2)
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 查看最后一个关卡是否完成
     * @return true 已完成
     */
    @Override
    public boolean checkLastCheckPointPass()
    {
        // Looks only at the checkpoint last in list order, whatever the state of the others.
        if (mDxCheckPointList != null && mDxCheckPointList.size() > 0)
        {
            int lastIndex = mDxCheckPointList.size() - 1;
            DxCheckPointEntity dxCheckPointEntity = mDxCheckPointList.get(lastIndex);
            if (dxCheckPointEntity != null && dxCheckPointEntity.getStatus() == 2)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public DxCheckPointEntity getUnFinishDxCheckPoint(String actId, int roomId,String lineId) {
        // Builds a skeleton entity from the stored unfinished checkpoint row. Only the id is set,
        // with the row's module group id placed in footerModuleId; every other field keeps its
        // default.
        DxCheckPoint dxCheckPoint = mDxMapService.getUnfinishedCheckPointGroupId(actId, roomId, lineId);
        if (dxCheckPoint == null)
        {
            return null;
        }
        DxCheckPointEntity dxCheckPointEntity = new DxCheckPointEntity();
        dxCheckPointEntity.setId(dxCheckPoint.getCheckpointId());
        dxCheckPointEntity.setFooterModuleId(dxCheckPoint.getModuleGroupId());
        return dxCheckPointEntity;
    }

    @Override
    public DxStepEntity getUnFinishDxStep(String actId, int roomId, String lineId) {
        // Same approach for steps. Only the step id, checkpoint id and footerModuleId (taken from
        // the row's module group id) are filled in.
        DxStep dxStep = mDxMapService.getUnfinishedStepModuleGroupId(actId, roomId, lineId);
        if (dxStep == null)
        {
            return null;
        }
        DxStepEntity dxStepEntity = new DxStepEntity();
        dxStepEntity.setId(dxStep.getStepId());
        dxStepEntity.setCheckPointId(dxStep.getCheckpointId());
        dxStepEntity.setFooterModuleId(dxStep.getModuleGroupId());
        return dxStepEntity;
    }

    /**
     * 更新本地道具使用数量
     *
     * @param actId
     */
    @Override
    public void updateLocalToolsCount(String actId) {
        // Writes each in-memory tool count to local storage under actId. It shares the presenter
        // lock with updateStepStatus, so the two never run at the same time.
        synchronized (this) {
            if (mToolsList != null && mToolsList.size() > 0) {
                for (int i = 0; i < mToolsList.size(); i++) {
                    DxToolsEntity dxToolsEntity = mToolsList.get(i);
                    mDxMapService.updateToolsCount(actId, dxToolsEntity.getId(), dxToolsEntity.getCount());
                }
            }
        }
    }

    /**
     * 上传图片有可能比较慢，确保上传成功了
     * 上传图片
     *
     * @param uid        uid
     * @param filePath   图片路径
     * @param checkPointId 关卡id
     * @param moduleId   模块id
     * @param roomId
     */
    @Override
    public void uploadPhoto(final String uid, String filePath,final int checkPointId,final int moduleId,final int roomId, final String troopsId, final boolean needAudit) {
        // Works in two stages. uploadFile returns a server path, then uploadPhoto registers the
        // photo under that path. Failure at either stage dismisses the loading view and tells the
        // Unity view. needAudit decides whether uploadPhotoSuccess adds the photo to the audit
        // poll.
        try {
            mView.showLoading();
            File file = new File(filePath);
            mDxMapService.uploadFile(file, new ResponseListener<String>() {
                @Override
                public void success(String filePath) {
                    // This filePath is the callback parameter, the path returned by the file
                    // upload. It hides the method's local-file argument.
                    mDxMapService.uploadPhoto(uid, filePath, checkPointId, moduleId, roomId, troopsId, new ResponseListener<Integer>() {
                        @Override
                        public void success(Integer photoId) {
                            mView.dismissLoading();
                            // The act and line ids are read from the view's room entity when the
                            // callback runs.
                            uploadPhotoSuccess(mView.getDxRoomEntity().getActId(), mView.getDxRoomEntity().getLineId(), checkPointId, moduleId, needAudit);
                        }

                        @Override
                        public void error(int code, String msg) {
                            mView.dismissLoading();
                            if (mView.getDxUnityView() != null) {
                                mView.getDxUnityView().uploadPhotoFail();
                            }
                        }
                    });
                }

                @Override
                public void error(int code, String msg) {
                    mView.dismissLoading();
                    if (mView.getDxUnityView() != null) {
                        mView.getDxUnityView().uploadPhotoFail();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void uploadPhotoSuccess(String actId, String lineId, int checkPointId, int moduleId, boolean needAudit) {
        // The Unity view is told in every case. Only audited photos are saved at status 1 and
        // added to mPhotoList. The list is reloaded before startPhotoCheckTask because that method
        // does nothing while mPhotoList is empty.
        DxPhotoEntity entity = new DxPhotoEntity();
        entity.setCheckPointId(checkPointId);
        entity.setModuleId(moduleId);
        entity.setStatus(1);

        if (mView.getDxUnityView() != null) {
            mView.getDxUnityView().uploadPhotoSuccess(entity);
        }
        if (needAudit) {
            mDxMapService.updateLocalPhoto(actId, entity, lineId);
            mPhotoList = mDxMapService.getLocalPhotoList(actId, lineId);
            startPhotoCheckTask();
        }
    }

    /**
     * 上传所有学生的手机拍照（在队长上传成功了，就开始上传）
     * @param uid
     * @param filePath
     * @param checkPointId
     * @param moduleId
     * @param roomId
     */
    @Override
    public void uploadStudentPhoto(String uid, String filePath, int checkPointId, int moduleId, int roomId, String troopsId) {
        // Uses the same two-stage upload as uploadPhoto, but without a loading view or any view
        // callback. A success is only logged and failures are ignored.
        try {
            File file = new File(filePath);
            mDxMapService.uploadFile(file, new ResponseListener<String>() {
                @Override
                public void success(String filePath) {
                    mDxMapService.uploadPhoto(uid, filePath, checkPointId, moduleId, roomId, troopsId, new ResponseListener<Integer>() {
                        @Override
                        public void success(Integer photoId) {
                            Log.i("studentPhoto", photoId+"");
                        }

                        @Override
                        public void error(int code, String msg) {

                        }
                    });
                }

                @Override
                public void error(int code, String msg) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 查询拍照当前关卡审核结果
     * @param uid
     * @param roomId
     * @param troopsId
     * @param checkPointId
     * @param moduleId
     */
    @Override
    public void checkPhotoStatusForResult(String uid, int roomId, final String troopsId, final int checkPointId, final int moduleId, final int type) {
        // First marks this photo locally with status -2 and reloads mPhotoList. It then asks the
        // server about this one pair only, sent as [{"line_spot_id": checkPointId, "module_id":
        // moduleId}]. The first returned entry is saved locally. Polling restarts unless that
        // entry's status is 2. The view gets type with the status, or -1 when nothing came back or
        // the request failed.
        try {
            DxPhotoEntity entity = new DxPhotoEntity();
            entity.setModuleId(moduleId);
            entity.setCheckPointId(checkPointId);
            entity.setStatus(-2);
            mDxMapService.updateLocalPhoto(mView.getDxRoomEntity().getActId(), entity, mView.getDxRoomEntity().getLineId());
            mPhotoList = mDxMapService.getLocalPhotoList(mView.getDxRoomEntity().getActId(), mView.getDxRoomEntity().getLineId());

            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("line_spot_id", checkPointId);
            jsonObject.put("module_id", moduleId);
            jsonArray.put(jsonObject);
            mDxMapService.checkPhotoStatus(uid, jsonArray.toString(), roomId, troopsId, new ResponseListener<List<DxPhotoEntity>>() {
                @Override
                public void success(List<DxPhotoEntity> dxPhotoEntities) {
                    int resultStatus = -1;
                    if (dxPhotoEntities != null && dxPhotoEntities.size() > 0)
                    {
                        DxPhotoEntity entity = dxPhotoEntities.get(0);
                        resultStatus = entity.getStatus();
                        mDxMapService.updateLocalPhoto(mView.getDxRoomEntity().getActId(), entity, mView.getDxRoomEntity().getLineId());
                    }
                    // Also true when the server returned no entries, because resultStatus then
                    // stays at -1.
                    if (resultStatus != 2){
                        startPhotoCheckTask();
                    }
                    // getDxUnityView is null-checked here, as in the upload callbacks.
                    if (mView.getDxUnityView() != null) {
                        mView.getDxUnityView().checkPhotoStatusSuccess(type, resultStatus);
                    }
                }

                @Override
                public void error(int code, String msg) {
                    if (mView.getDxUnityView() != null) {
                        mView.getDxUnityView().checkPhotoStatusSuccess(type, -1);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 检测拍照状态
     * @param uId
     * @param mRoomId
     * @param mTroopsId
     */
    @Override
    public void checkPhotoStatus(String uId, int mRoomId, String mTroopsId)
    {
        // Sends every tracked photo's checkpoint/module pair, then applies returned entries whose
        // status is not 1. An entry updates the first matching local photo when that photo's
        // status is 1 or the server status is 2. For example, local 1 and server 3 is applied,
        // local -2 and server 3 is skipped, and local -2 and server 2 is applied. The view is sent
        // the whole list once if anything changed.
        try {
            if (mPhotoList != null && mPhotoList.size() > 0)
            {
                // Replaced on each call so pairs from an earlier poll are not sent again.
                mPhotoContentArray = null;
                mPhotoContentArray = new JSONArray();
                for (int i = 0; i < mPhotoList.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("line_spot_id", mPhotoList.get(i).getCheckPointId());
                    jsonObject.put("module_id", mPhotoList.get(i).getModuleId());
                    mPhotoContentArray.put(jsonObject);
                }
                if (mPhotoContentArray != null && mPhotoContentArray.length() > 0){
                    mDxMapService.checkPhotoStatus(uId,mPhotoContentArray.toString(), mRoomId, mTroopsId, new ResponseListener<List<DxPhotoEntity>>() {
                        @Override
                        public void success(List<DxPhotoEntity> dxPhotoEntities) {
                            if (dxPhotoEntities != null && dxPhotoEntities.size() > 0 && mPhotoList != null && mPhotoList.size() > 0){
                                boolean isHavePhotoUpdate = false;
                                for (int i = 0; i < dxPhotoEntities.size(); i++) {
                                    if (dxPhotoEntities.get(i).getStatus() != 1)
                                    {
                                        for (int j = 0; j < mPhotoList.size(); j++) {
                                            if (dxPhotoEntities.get(i).getCheckPointId() == mPhotoList.get(j).getCheckPointId()
                                                    && dxPhotoEntities.get(i).getModuleId() == mPhotoList.get(j).getModuleId())
                                            {
                                                // Limits which local states the server may
                                                // overwrite. Only photos still at 1, or any photo
                                                // the server reports as 2, change.
                                                if (mPhotoList.get(j).getStatus() == 1 || dxPhotoEntities.get(i).getStatus() == 2) {
                                                    mPhotoList.get(j).setStatus(dxPhotoEntities.get(i).getStatus());
                                                    mPhotoList.get(j).setPostureImage(dxPhotoEntities.get(i).getPostureImage());
                                                    mDxMapService.updateLocalPhoto(mView.getDxRoomEntity().getActId(), mPhotoList.get(j), mView.getDxRoomEntity().getLineId());
                                                    isHavePhotoUpdate = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // One view refresh covers every photo changed in this response.
                                if (isHavePhotoUpdate && mView.getDxUnityView() != null)
                                {
                                    mView.getDxUnityView().updatePhotoStatus(mPhotoList);
                                }
                            }
                        }

                        @Override
                        public void error(int code, String msg) {

                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 开启拍照检测任务
     */
    @Override
    public void startPhotoCheckTask() {
        // Only starts while photos are tracked. Removing pending messages first keeps a single
        // poll scheduled however often this is called. After the first run, the handler re-queues
        // it every 5000 ms on its own.
        if (mPhotoList != null && mPhotoList.size() > 0)
        {
            mHandler.removeMessages(MSG_PHOTO_TASK);
            mHandler.sendEmptyMessageDelayed(MSG_PHOTO_TASK, 5000);
        }
    }

    /**
     * 停止拍照检测任务
     */
    @Override
    public void stopPhotoCheckTask(){
        // Removing the pending message ends the cycle, since only a handled message schedules the
        // next one.
        mHandler.removeMessages(MSG_PHOTO_TASK);
    }

    @Override
    public void getCardList() {
        // Does nothing when the view has no room entity. On error, the package view gets null in
        // place of a list.
        if (mView.getDxRoomEntity() != null)
        {
            mDxMapService.getCardList(mView.getDxRoomEntity().getPlayerId(), new ResponseListener<List<CardEntity>>() {
                @Override
                public void success(List<CardEntity> entities) {
                    mView.getDxPackageView().updateCardsData(entities);
                }

                @Override
                public void error(int code, String msg) {
                    mView.getDxPackageView().updateCardsData(null);
                }
            });
        }
    }

    @Override
    public void getCardStatus(final String cardId) {
        // A failed status request is ignored, and the view is not told.
        mDxMapService.getCardStatus(cardId, new ResponseListener<CardEntity>() {
            @Override
            public void success(CardEntity entity) {
                mView.updateCardStatusSuccess(entity);
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }

    /**
     * 使用卡牌
     * @param cardId
     */
    @Override
    public void useCard(final String cardId) {
        // On success, the view is updated with a card built locally: the id that was passed in and
        // status 3. The server's response string is not used.
        mView.showLoading();
        mDxMapService.useCard(mView.getDxRoomEntity().getUid(), cardId, new ResponseListener<String>() {
            @Override
            public void success(String str) {
                mView.dismissLoading();
                CardEntity entity = new CardEntity();
                entity.setId(cardId);
                entity.setStatus(3);
                mView.updateCardStatusSuccess(entity);
            }

            @Override
            public void error(int code, String msg) {
                mView.dismissLoading();
                mView.getDxPackageView().useCardFail();
            }
        });
    }
    @Override
    public void gameQuite(int gameId, int status) {
    }

    /**
     * 更新关卡是否领取模块
     * @param checkPointId
     * @param flag // 0 未领取  1 已领取
     */
    @Override
    public void updateCheckPointModuleFlag(int checkPointId, int flag)
    {
        // Writes only to local storage. The in-memory foot module status of the checkpoint is not
        // changed here.
        if (mDxRoomEntity != null)
        {
            mDxMapService.updateCheckPointModuleFlag(mDxRoomEntity.getActId(), mDxRoomEntity.getRoomId(), checkPointId, flag, mDxRoomEntity.getLineId());
        }
    }

    /**
     * 重置关卡拍照状态，主要是未领取拍照奖励的，清空记录
     * @param checkPointId
     */
    @Override
    public void resetCheckPointPhotoModule(int checkPointId) {
        // Deletes the stored photo records for the checkpoint but does not reload mPhotoList, so
        // the poll keeps its current list until the next reload.
        if (mDxRoomEntity != null) {
            mDxMapService.deleteLocalPhoto(mDxRoomEntity.getActId(), checkPointId, mDxRoomEntity.getLineId());
        }
    }

    @Override
    public void checkHasCertification(int mRoomId, int mPlayId) {
        // A non-empty URL in the response data leads to hasCertification(url). A null response,
        // null data, an empty URL or an error all lead to noCertification.
        mView.showLoading();
        mDxMapService.checkHasCertification(mRoomId, mPlayId, new ResponseListener<DxCertificationResultEntity>() {
            @Override
            public void success(DxCertificationResultEntity dxCertificationResultEntity) {
                mView.dismissLoading();
                if (dxCertificationResultEntity != null) {
                    DxCertificationResultEntity.DataBean data = dxCertificationResultEntity.getData();
                    if (data!=null&&MyStringUtils.isNotEmpty(data.getUrl())) {
                        mView.hasCertification(data.getUrl());
                    }else{
                        mView.noCertification();
                    }
                }else{
                    mView.noCertification();
                }
            }

            @Override
            public void error(int code, String msg) {
                mView.noCertification();
            }
        });
    }

    /**
     * 上传手动选择的图片用于审核
     * @param lineId
     * @param uid
     * @param roomId
     * @param troopsId
     * @param photos
     */
    List<String> mSelectPhotoList;
    /**
     * Server paths of uploaded selected photos, added in the same order as mSelectPhotoList.
     */
    List<String> mUploadedPhotoList;
    @Override
    public void uploadSelectPhotos(final String lineId, final String uid, final String roomId, final String troopsId, List<String> photos) {
        try{
            // Stores the selection and starts a chain that uploads one photo at a time from index
            // 0. An empty or null selection reports failure at once without showing the loading
            // view.
            mSelectPhotoList = photos;
            if (MyListUtils.isNotEmpty(mSelectPhotoList))
            {
                mUploadedPhotoList = new ArrayList<>();
                mView.showLoading();
                uploadSelectPhoto(lineId, uid, roomId, troopsId, 0);
            }
            else {
                mView.uploadSelectPhotoResult(false);
            }
        }
        catch (Exception e)
        {
            mView.dismissLoading();
            mView.uploadSelectPhotoResult(false);
        }
    }

    /**
     * Uploads the photo at index, and each success calls this again with index + 1. The first
     * failure ends the chain and reports false. When index reaches the list size, all server paths
     * are sent in a single info request. For example, paths "a" and "b" are joined as ",a,b" and
     * trimmed to "a,b".
     */
    private void uploadSelectPhoto(final String lineId, final String uid, final String roomId, final String troopsId, final int index)
    {
        if (MyListUtils.isNotEmpty(mSelectPhotoList))
        {
            if (index < mSelectPhotoList.size())
            {
                File file = new File(mSelectPhotoList.get(index));
                mDxMapService.uploadFile(file, new ResponseListener<String>() {
                    @Override
                    public void success(String filePath) {
                        // Paths are added only on success, so when the chain completes this list
                        // lines up one to one with the selection.
                        mUploadedPhotoList.add(filePath);
                        uploadSelectPhoto(lineId, uid, roomId, troopsId, (index+1));
                    }

                    @Override
                    public void error(int code, String msg) {
                        mView.dismissLoading();
                        mView.uploadSelectPhotoResult(false);
                    }
                });
            }
            else {
                if (MyListUtils.isNotEmpty(mUploadedPhotoList))
                {
                    StringBuilder photoName = new StringBuilder();
                    for (String photo : mUploadedPhotoList) {
                        // Each path gets a leading comma, and substring(1) then drops the first
                        // one.
                        photoName.append(",");
                        photoName.append(photo);
                    }
                    mDxMapService.uploadSelectPhotoInfo(lineId, uid, roomId, troopsId, photoName.toString().substring(1), new ResponseListener<Integer>() {
                        @Override
                        public void success(Integer photoId) {
                            mView.dismissLoading();
                            mView.uploadSelectPhotoResult(true);
                        }

                        @Override
                        public void error(int code, String msg) {
                            mView.dismissLoading();
                            mView.uploadSelectPhotoResult(false);
                        }
                    });
                }
            }
        }
    }

    /**
     * Static and holding only a weak reference, so the 5000 ms poll messages queued in it do not
     * keep a discarded presenter reachable. Once the presenter has been collected, messages are
     * dropped.
     */
    private static class MyHandler extends Handler {

        WeakReference<DxMapPresenter> weakReference;

        public MyHandler(DxMapPresenter presenter){
            super();
            weakReference = new WeakReference<DxMapPresenter>(presenter);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() == null){
                return;
            }
            DxMapPresenter dxMapPresenter = weakReference == null ? null : weakReference.get();
            if (dxMapPresenter == null)
            {
                return;
            }
            switch (msg.what) {
                // The fields are set before any view call so that view callbacks which read back
                // from the presenter see the new data. The view is then updated in order: game
                // marker flag, base map, icons, checkpoints and tools.
                case MSG_MAP_DATA_SUCCESS:
                    DxEntity entity = (DxEntity) msg.obj;
                    if (entity != null) {
                        dxMapPresenter.mFooterModuleId = entity.getFooterModuleId();
                        dxMapPresenter.mHeaderModuleId = entity.getHeaderModuleId();
                        dxMapPresenter.mDxIconEntity = entity.getDxIconEntity();
                        dxMapPresenter.mDxFontEntity = entity.getDxFontEntity();
                        // The entity's own list is stored, not a copy, so the later clear() in
                        // onDestroy also empties the list the view was given.
                        dxMapPresenter.mDxCheckPointList = entity.getCheckPointList();
                        dxMapPresenter.mDxModuleGroupEntityList = entity.getDxModuleGroupList();
                        dxMapPresenter.mToolsList = entity.getDxToolsList();

                        dxMapPresenter.mView.checkForGameMaker(MyListUtils.isNotEmpty(entity.getGameMarkList()));
                        dxMapPresenter.mView.getDxMapDataSuccess(entity.getDxMapEntity()); // 更新地图底图数据
                        dxMapPresenter.mView.loadIconData(dxMapPresenter.mDxIconEntity);
                        dxMapPresenter.mView.loadCheckPointData(dxMapPresenter.mDxCheckPointList);

                        dxMapPresenter.mView.loadToolsData(dxMapPresenter.mToolsList);
                    }
                    break;
                // The next poll is queued whether or not the room entity exists, so polling
                // continues until stopPhotoCheckTask or onDestroy removes it.
                case MSG_PHOTO_TASK:
                    Log.i("photoTask", "task runing");
                    if (dxMapPresenter.mView.getDxRoomEntity() != null)
                    {
                        dxMapPresenter.checkPhotoStatus(dxMapPresenter.mView.getDxRoomEntity().getUid(), dxMapPresenter.mView.getDxRoomEntity().getRoomId(), dxMapPresenter.mView.getDxRoomEntity().getTroopsId());
                    }
                    dxMapPresenter.mHandler.removeMessages(MSG_PHOTO_TASK);
                    dxMapPresenter.mHandler.sendEmptyMessageDelayed(MSG_PHOTO_TASK, 5000);
                    break;
            }
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Clears the lists in place and drops the references. It cancels the timer if present and
        // removes any queued photo poll, so no further poll runs after this.
        this.mDxMapService = null;
        this.mDxIconEntity = null;
        this.mDxFontEntity = null;
        if (mModuleList != null){
            mModuleList.clear();
            mModuleList = null;
        }
        if (mDxCheckPointList != null){
            mDxCheckPointList.clear();
            mDxCheckPointList = null;
        }
        if (mDxModuleGroupEntityList != null){
            mDxModuleGroupEntityList.clear();
            mDxModuleGroupEntityList = null;
        }
        if (mToolsList != null){
            mToolsList.clear();
            mToolsList = null;
        }
        mDxCheckPointEntity = null;
        mDxStepEntity = null;
        if (mTimer != null){
            mTimer.cancel();
            mTimer = null;
            mTimerTask = null;
        }
        mHandler.removeMessages(MSG_PHOTO_TASK);
    }
}
