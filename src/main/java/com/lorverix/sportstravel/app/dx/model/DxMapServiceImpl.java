/*
 * Implements the DxMapService contract by forwarding every call to one of four singleton clients:
 * LocalApiClient for the user profile, ApiClient and TeamApiClient for server requests whose
 * results arrive through a ResponseListener, and DxLocalApiClient for map JSON and the locally
 * stored room, checkpoint, step, photo, card, module and request-record data. The class holds no
 * fields, so each method stands alone apart from the order its callers impose. Most local methods
 * run on the calling thread and return their result directly. A few writes are handed to a new
 * Thread and return at once, so a read made right after them may not yet see the change.
 */
package com.lorverix.sportstravel.app.dx.model;

import com.lorverix.sportstravel.app.dx.entity.DxCertificationResultEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.card.CardEntity;
import com.lorverix.sportstravel.entity.dx.DxEntity;
import com.lorverix.sportstravel.entity.dx.DxPassResultEntity;
import com.lorverix.sportstravel.entity.dx.DxPhotoEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.api.TeamApiClient;
import com.lorverix.sportstravel.support.greendao.entity.CheckPointRecord;
import com.lorverix.sportstravel.support.greendao.entity.StepRecord;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxCheckPoint;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxMapModule;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxModuleGroup;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRequestRecord;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRoom;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlag;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxStep;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxStepModule;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxTools;

import java.io.File;
import java.util.List;

public class DxMapServiceImpl implements DxMapService {
    /**
     * The profile comes from LocalApiClient rather than DxLocalApiClient and is delivered to the
     * listener, not returned.
     */
    @Override
    public void getUserInfo(ResponseListener<UserEntity> listener) {
        LocalApiClient.getInstance().getUserInfo(listener);
    }

    /**
     * This and the next three loaders all pass jsonPath unchanged to DxLocalApiClient. Only the
     * client method differs: header and icon data versus full map JSON, each with a plain and a
     * FromOnline form. Where the data is read from is decided inside DxLocalApiClient.
     */
    @Override
    public void getDxHeaderIconData(String jsonPath, ResponseListener<DxEntity> listener) {
        DxLocalApiClient.getInstance().getDxIconAndHeaderData(jsonPath, listener);
    }


    @Override
    public void getDxHeaderIconDataFromOnline(String jsonPath, ResponseListener<DxEntity> listener) {
        DxLocalApiClient.getInstance().getDxIconAndHeaderDataFromOnline(jsonPath, listener);
    }

    @Override
    public void getDxJsonDataFromOnline(String jsonPath, ResponseListener<DxEntity> listener) {
        DxLocalApiClient.getInstance().getDxJsonDataFromOnline(jsonPath, listener);
    }

    /**
     * Uses getDxJsonData, the counterpart of getDxJsonDataFromOnline without the online suffix,
     * for the same jsonPath.
     */
    @Override
    public void getDxMapData(String jsonPath, ResponseListener<DxEntity> listener) {
        DxLocalApiClient.getInstance().getDxJsonData(jsonPath, listener);
    }

    /**
     * Reports a whole checkpoint as passed. The outcome arrives asynchronously as a
     * DxPassResultEntity.
     */
    @Override
    public void uploadCheckPointStatus(int actId, int playerId, int checkPointId, ResponseListener<DxPassResultEntity> listener) {
        ApiClient.getInstance().newDxGamePassCheckPoint(actId, playerId, checkPointId, listener);
    }

    /**
     * Same server flow as uploadCheckPointStatus but one level finer: stepId names the step within
     * the checkpoint.
     */
    @Override
    public void uploadCheckPointStepStatus(int actId, int playerId, int checkPointId, int stepId, ResponseListener<DxPassResultEntity> listener) {
        ApiClient.getInstance().newDxGamePassStep(actId, playerId, checkPointId, stepId, listener);
    }

    /**
     * No listener is passed, so the caller learns nothing about the outcome or any failure of this
     * request.
     */
    @Override
    public void gameQuite(int actId, int playerId) {
        ApiClient.getInstance().newDxGameQuite(actId, playerId);
    }

    /**
     * Unlike uploadPhoto, which sends only a fileURL string, this sends the File itself. The
     * listener receives a String.
     */
    @Override
    public void uploadFile(File file, ResponseListener<String> listener) {
        ApiClient.getInstance().uploadImageFile(file, listener);
    }

    /**
     * actId and userId are strings here, while the checkpoint uploads take ints. All values are
     * forwarded unchanged.
     */
    @Override
    public void uploadPhoto(String actId, String userId, int lineId, int point, int step, String fileURL, ResponseListener<Integer> listener) {
        ApiClient.getInstance().uploadDxPhoto(actId, userId, lineId, point, step, fileURL, listener);
    }

    @Override
    public void uploadSelectPhotoInfo(String actId, String userId, String Name, String UploadDate, String fileURL, ResponseListener<Integer> listener) {
        ApiClient.getInstance().uploadSelectPhotoInfo(actId, userId, Name, UploadDate, fileURL, listener);
    }

    /**
     * Filters by line id and photo URL. The result is a list, so the listener may receive several
     * DxPhotoEntity items.
     */
    @Override
    public void checkPhotoStatus(String actId, String userId, int lineId, String photoUrl, ResponseListener<List<DxPhotoEntity>> listener) {
        ApiClient.getInstance().checkPhotoStatus(actId, userId, lineId, photoUrl, listener);
    }

    @Override
    public void getCardList(int actId, ResponseListener<List<CardEntity>> listener) {
        ApiClient.getInstance().getGameCardList(actId, listener);
    }

    /**
     * Cards are looked up by convertCode alone. useCard needs both the convertCode and an actCode.
     */
    @Override
    public void getCardStatus(String convertCode, ResponseListener<CardEntity> listener) {
        ApiClient.getInstance().getGameCardStatus(convertCode, listener);
    }

    @Override
    public void useCard(String convertCode, String actCode, ResponseListener<String> listener) {
        ApiClient.getInstance().useCard(convertCode, actCode, listener);
    }

    /**
     * Team variant of the pass upload: it goes through TeamApiClient, identifies the team by a
     * string teamId and carries no stepId.
     */
    @Override
    public void uploadStepStatus(int actId, int playerId, int checkPointId, String teamId, ResponseListener<DxPassResultEntity> listener) {
        TeamApiClient.getInstance().uploadStepPass(actId, playerId, checkPointId, teamId, listener);
    }

    @Override
    public void getTeamGameProgress(int troopsId, ResponseListener<DxPassResultEntity> listener) {
        TeamApiClient.getInstance().getTeamGameProgress(troopsId, listener);
    }

    /**
     * Synchronous read that runs on the caller's thread. The lineId and token pair is the key most
     * local lookups in this class use.
     */
    @Override
    public DxSettingFlag getDxSettingFlag(String lineId, String token) {
        return DxLocalApiClient.getInstance().getDxSettingFlag(lineId, token);
    }

    /**
     * Copies the entity into a DxRoom on a new thread and saves it with addDxRoom. The method
     * returns before the save, and there is no callback. The getters are called inside run(), so
     * changes made to dxRoomEntity after this call can still end up in the stored row.
     */
    @Override
    public void addLocalDxRoom(final DxRoomEntity dxRoomEntity) {
        new Thread() {
            public void run() {
                DxRoom dxRoom = new DxRoom();

                dxRoom.setUid(dxRoomEntity.getUid());
                dxRoom.setActId(dxRoomEntity.getActId());
                dxRoom.setRoomId(dxRoomEntity.getRoomId());

                dxRoom.setPlayerId(dxRoomEntity.getPlayerId());
                dxRoom.setLineId(dxRoomEntity.getLineId());
                dxRoom.setNickName(dxRoomEntity.getNickName());
                dxRoom.setSkin(dxRoomEntity.getSkin());
                dxRoom.setIsDebug(dxRoomEntity.getIsDebug());
                dxRoom.setShowScanHelp(dxRoomEntity.getShowScanHelp());

                // The three boolean flags are stored as ints. For example, isMapSwitch() true
                // becomes mapSwitch 1 and false becomes 0. Fields such as isDebug are already in
                // stored form and are copied as they are.
                dxRoom.setMapSwitch(dxRoomEntity.isMapSwitch() ? 1 : 0);
                dxRoom.setOrderProcess(dxRoomEntity.isOrderProcess() ? 1 : 0);
                dxRoom.setIsCardEnable(dxRoomEntity.isCardEnable() ? 1 : 0);

                dxRoom.setTeamType(dxRoomEntity.getTeamType());
                // createTime is the device clock when the background thread runs, not a value
                // taken from the entity.
                dxRoom.setCreateTime(System.currentTimeMillis());
                dxRoom.setTroopsId(dxRoomEntity.getTroopsId());
                // The stored troops name comes from getTeamName; the getter and setter use
                // different names for it.
                dxRoom.setTroopsName(dxRoomEntity.getTeamName());

                dxRoom.setShareContent(dxRoomEntity.getShareContent());
                dxRoom.setActType(dxRoomEntity.getActType());
                dxRoom.setMemberType(dxRoomEntity.getMemberType());

                dxRoom.setShareBtnText(dxRoomEntity.getShareBtnText());
                dxRoom.setJsonPath(dxRoomEntity.getJsonPath());
                dxRoom.setOrderMode(dxRoomEntity.getOrderMode());
                dxRoom.setShowSetting(dxRoomEntity.getShowSetting());

                dxRoom.setTeamCode(dxRoomEntity.getTeamCode());
                dxRoom.setJsonUrl(dxRoomEntity.getJsonUrl());
                dxRoom.setIsOpenUpload(dxRoomEntity.getIsOpenUpload());

                DxLocalApiClient.getInstance().addDxRoom(dxRoom);
            }
        }.start();
    }

    /**
     * The third argument is always the constant 1; only lineId, token and isAvailable come from
     * the caller.
     */
    @Override
    public void updateDxRoomCloseType(String lineId, String token, String isAvailable) {
        DxLocalApiClient.getInstance().updateDxRoomCloseType(lineId, token, 1, isAvailable);
    }

    /**
     * Fire-and-forget on a new thread. The parameters are final so the anonymous Thread can
     * capture them, and no result or error reaches the caller.
     */
    @Override
    public void updateLocalDxCheckPoint(final String lineId, final int checkPointId, final int mapId, final int checkPoint, final int moduleGroupId, final int status, final String uri_image, final String uri_bg, final String token) {
        new Thread() {
            public void run() {
                DxLocalApiClient.getInstance().updateDxCheckPoint(lineId, checkPointId, mapId, checkPoint, moduleGroupId, status, uri_image, uri_bg, token);
            }
        }.start();
    }

    /**
     * Runs on its own thread like updateLocalDxCheckPoint and passes the constant 1 between step
     * and token. A getLocalDxStepList call made right afterwards may not yet include the new step.
     */
    @Override
    public void addLocalDxStep(final String lineId, final int checkPointId, final int stepId, final int moduleId, final int step, final String token) {
        new Thread() {
            public void run() {
                DxLocalApiClient.getInstance().addDxStep(lineId, checkPointId, stepId, moduleId, step, 1, token);
            }
        }.start();
    }

    /**
     * Unlike addLocalDxStep, this insert runs synchronously on the caller's thread.
     */
    @Override
    public void addLocalDxStepModule(String lineId, int checkPointId, int stepId, int moduleId, int moduleGroupId, int step, String token) {
        DxLocalApiClient.getInstance().addDxStepModule(lineId, checkPointId, stepId, moduleId, moduleGroupId, step, token);
    }

    @Override
    public List<DxCheckPoint> getLocalDxCheckPointList(String lineId, int mapId, String token) {
        return DxLocalApiClient.getInstance().getDxCheckPointList(lineId, mapId, token);
    }

    @Override
    public List<DxStep> getLocalDxStepList(String lineId, int checkPointId, String token) {
        return DxLocalApiClient.getInstance().getDxStepList(lineId, checkPointId, token);
    }

    /**
     * Record lookups are keyed only by checkPointId, with no lineId or token, unlike the
     * DxCheckPoint and DxStep queries.
     */
    @Override
    public List<CheckPointRecord> getCheckPointRecordList(int checkPointId) {
        return DxLocalApiClient.getInstance().getCheckPointRecord(checkPointId);
    }

    @Override
    public List<StepRecord> getStepRecordList(int checkPointId) {
        return DxLocalApiClient.getInstance().getStepRecord(checkPointId);
    }

    /**
     * Takes no key, so the whole scope is decided by DxLocalApiClient.clearCheckPointRecord.
     */
    @Override
    public void clearCheckPointRecordList() {
        DxLocalApiClient.getInstance().clearCheckPointRecord();
    }

    @Override
    public void clearStepRecordList() {
        DxLocalApiClient.getInstance().clearStepRecord();
    }

    @Override
    public List<DxStepModule> getLocalDxStepModuleList(String lineId, int stepId, String token) {
        return DxLocalApiClient.getInstance().getDxStepModuleList(lineId, stepId, token);
    }

    @Override
    public void clearDxStepModule(String lineId, int checkPointId, int stepId, String token) {
        DxLocalApiClient.getInstance().clearDxStepModule(lineId, checkPointId, stepId, token);
    }

    /**
     * The constant 1 is inserted before token; callers choose only the line, checkpoint, group and
     * type.
     */
    @Override
    public void updateStepModuleFlag(String lineId, int checkPointId, int moduleGroupId, int type, String token) {
        DxLocalApiClient.getInstance().updateStepModuleFlag(lineId, checkPointId, moduleGroupId, type, 1, token);
    }

    /**
     * Both calls run in order on one background thread, so the step data is cleared only after the
     * checkpoint flag update returns. clearDxStep receives only lineId and token, not
     * checkPointId. The caller returns before either call has run.
     */
    @Override
    public void updateCheckPointModuleFlag(final String lineId, final int checkPointId, final int moduleGroupId, final int type, final String token) {
        new Thread() {
            public void run() {
                DxLocalApiClient.getInstance().updateDxCheckPointModuleFlag(lineId, checkPointId, moduleGroupId, type, token);
                DxLocalApiClient.getInstance().clearDxStep(lineId, token);
            }
        }.start();
    }

    /**
     * Synchronous check whose boolean answer comes from DxLocalApiClient.
     */
    @Override
    public boolean checkPointModuleFlag(String lineId, int checkPointId, int toolId, String token) {
        return DxLocalApiClient.getInstance().checkPointModuleFlag(lineId, checkPointId, toolId, token);
    }

    /**
     * Returns the DxCheckPoint itself despite the GroupId in the name; the caller reads the group
     * id from it.
     */
    @Override
    public DxCheckPoint getUnfinishedCheckPointGroupId(String lineId, int mapId, String token) {
        return DxLocalApiClient.getInstance().getUnfinishedCheckPointGroupId(lineId, mapId, token);
    }

    /**
     * Step-level counterpart of getUnfinishedCheckPointGroupId, narrowed to one checkpoint.
     */
    @Override
    public DxStep getUnfinishedStepModuleGroupId(String lineId, int checkPointId, String token) {
        return DxLocalApiClient.getInstance().getUnfinishedStepModuleGroupId(lineId, checkPointId, token);
    }

    /**
     * Unlike most local writes here, the tools update takes no token.
     */
    @Override
    public void updateToolsCount(String lineId, int toolsId, int count) {
        DxLocalApiClient.getInstance().updateToolsCount(lineId, toolsId, count);
    }

    @Override
    public void updateLocalPhoto(String id, DxPhotoEntity entity, String token) {
        DxLocalApiClient.getInstance().updatePhoto(id, entity, token);
    }

    @Override
    public List<DxPhotoEntity> getLocalPhotoList(String id, String token) {
        return DxLocalApiClient.getInstance().getPhotoList(id, token);
    }

    /**
     * This overload narrows the deletion to one checkpoint; the three-argument form below passes
     * only id, mapId and token.
     */
    @Override
    public void deleteLocalPhoto(String id, int mapId, int checkPointId, String token) {
        DxLocalApiClient.getInstance().deletePhoto(id, mapId, checkPointId, token);
    }

    @Override
    public void deleteLocalPhoto(String id, int mapId, String token) {
        DxLocalApiClient.getInstance().deletePhoto(id, mapId, token);
    }

    /**
     * The server card list can be cached locally and read back with getLocalCardsCache under the
     * same id and token.
     */
    @Override
    public void addLocalCardsCache(String id, List<CardEntity> list, String token) {
        DxLocalApiClient.getInstance().addCardsList(id, list, token);
    }

    @Override
    public List<CardEntity> getLocalCardsCache(String id, String token) {
        return DxLocalApiClient.getInstance().getCardsList(id, token);
    }

    /**
     * Stores actCode in the record's actId field and marks it as type 1.
     * checkCheckPointRequestRecord and updateCheckPointRequestRecord query and update with the
     * same type 1, so the three methods match only while they share that value.
     */
    @Override
    public void addCheckPointRequestRecord(String actCode, int checkPointId, String lineId) {
        DxRequestRecord record = new DxRequestRecord();
        record.setActId(actCode);
        record.setCheckPointId(checkPointId);
        record.setLineId(lineId);
        record.setType(1);
        DxLocalApiClient.getInstance().addRequestRecord(record);
    }

    /**
     * Returns the stored checkpoint id, or 0 when no type 1 record is found. A record saved with
     * checkPointId 0 therefore looks the same as no record.
     */
    @Override
    public int checkCheckPointRequestRecord(String actCode, String token) {
        DxRequestRecord record = DxLocalApiClient.getInstance().getCheckPointRequestPassRecord(actCode, 1, token);
        if (record != null) return record.getCheckPointId();
        return 0;
    }

    @Override
    public void updateCheckPointRequestRecord(String actCode, int checkPointId, String token) {
        DxLocalApiClient.getInstance().updateCheckPointRequestPassRecord(actCode, checkPointId, 1, token);
    }

    @Override
    public void clearLocalCardsCache(String id, String token) {
        DxLocalApiClient.getInstance().clearCardsList(id, token);
    }

    @Override
    public void updateHeaderFlag(String id, String token) {
        DxLocalApiClient.getInstance().updateHeaderFlag(id, token);
    }

    @Override
    public void clearLocalData(String id, String token) {
        DxLocalApiClient.getInstance().clearLocalData(id, token);
    }

    @Override
    public void addLocalDxMapModule(String id, int roomId, int mapId, int primaryId, String token) {
        DxLocalApiClient.getInstance().addDxMapModule(id, roomId, mapId, primaryId, token);
    }

    @Override
    public List<DxMapModule> getLocalDxMapModuleList(String id, int roomId, String token) {
        return DxLocalApiClient.getInstance().getDxMapModuleList(id, roomId, token);
    }

    @Override
    public void clearLocalDxMapModuleList(String id, String token) {
        DxLocalApiClient.getInstance().clearDxMapModule(id, token);
    }

    /**
     * Like the other threaded writes, this returns before the flag is stored, and nothing reports
     * completion.
     */
    @Override
    public void updateMapSwitchFlag(final String id, final int mapSwitch, final String token) {
        new Thread() {
            public void run() {
                DxLocalApiClient.getInstance().updateMapSwitchFlag(id, mapSwitch, token);
            }
        }.start();
    }

    /**
     * Tools are listed by id alone, with no token.
     */
    @Override
    public List<DxTools> getLocalDxToolsList(String id) {
        return DxLocalApiClient.getInstance().getLocalDxToolsList(id);
    }

    @Override
    public void updateDxModuleGroupStatus(String id, int roomId, int groupId, int status, String token) {
        DxLocalApiClient.getInstance().updateDxModuleGroupStatus(id, roomId, groupId, status, token);
    }

    /**
     * The same id, roomId and status triple is used by clearDxModuleGroupList, so a clear removes
     * exactly the groups this query can return.
     */
    @Override
    public List<DxModuleGroup> getDxModuleGroupList(String id, int roomId, int status) {
        return DxLocalApiClient.getInstance().getDxModuleGroupList(id, roomId, status);
    }

    @Override
    public void clearDxModuleGroupList(String id, int roomId, int status) {
        DxLocalApiClient.getInstance().clearDxModuleGroupList(id, roomId, status);
    }

    /**
     * type and id are forwarded unchanged, and the certification result reaches the listener
     * asynchronously.
     */
    @Override
    public void checkHasCertification(int type, int id, ResponseListener<DxCertificationResultEntity> listener) {
        ApiClient.getInstance().checkHasCertification(type, id, listener);
    }
}
