package com.lorverix.sportstravel.app.dx.model;

import com.lorverix.sportstravel.app.dx.entity.DxCertificationResultEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.card.CardEntity;
import com.lorverix.sportstravel.entity.dx.DxEntity;
import com.lorverix.sportstravel.entity.dx.DxPassResultEntity;
import com.lorverix.sportstravel.entity.dx.DxPhotoEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.greendao.entity.CheckPointRecord;
import com.lorverix.sportstravel.support.greendao.entity.StepRecord;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxCheckPoint;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxMapModule;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxModuleGroup;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlag;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxStep;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxStepModule;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxTools;

import java.io.File;
import java.util.List;

/**
 * Data access for the DX map game, combining server calls, which report through ResponseListener
 * callbacks, with local cached records keyed by user, map and the moduleJson string. Ids arrive as
 * int in some methods and String in others, so callers must pass the same form each method
 * declares.
 */
public interface DxMapService {

	/**
	 * 上传文件资源
	 * 
	 * @param file
	 * @param listener
	 */
	void uploadFile(File file, ResponseListener<String> listener);

	/**
	 * 上传步骤状态
	 */
	void uploadStepStatus(int stepId, int type, int status, String userId, ResponseListener<DxPassResultEntity> listener);

	/**
	 * 上传关卡状态
	 */
	void uploadCheckPointStatus(int checkPointId, int type, int status, ResponseListener<DxPassResultEntity> listener);

	/**
	 * 上传子关卡状态
	 */
	void uploadCheckPointStepStatus(int stepId, int type, int status, int moduleId,
			ResponseListener<DxPassResultEntity> listener);

	/**
	 * 上传随机个人组信息
	 * 
	 * @param type
	 * @param mapId
	 * @param moduleId
	 * @param photoPath
	 */
	void uploadPhoto(String userId, String photoId, int type, int moduleId, int mapId, String photoPath,
			ResponseListener<Integer> listener);

	/**
	 * 获取照片审核状态
	 * 
	 * @param mapId
	 * @param moduleId
	 * @param photoId
	 * @param listener
	 */
	void checkPhotoStatus(String photoId, String mapId, int moduleId, String userId,
			ResponseListener<List<DxPhotoEntity>> listener);

	/**
	 * 上传个人选择的照片信息
	 * 
	 * @param photoId
	 * @param moduleId
	 * @param userId
	 * @param listener
	 */
	void uploadSelectPhotoInfo(String photoId, String moduleId, String userId, String position, String mapId,
			ResponseListener<Integer> listener);

	/**
	 * 获取DX地图数据
	 * 
	 * @param listener
	 */
	void getDxMapData(String url, ResponseListener<DxEntity> listener);

	/**
	 * 获取用户信息
	 * 
	 * @param listener
	 */
	void getUserInfo(ResponseListener<UserEntity> listener);

	/**
	 * 获取卡片列表
	 * 
	 * @param listener
	 */
	void getCardList(int useType, ResponseListener<List<CardEntity>> listener);

	/**
	 * 使用卡片
	 * 
	 * @param userId
	 * @param cardId
	 * @param listener
	 */
	void useCard(String userId, String cardId, ResponseListener<String> listener);

	/**
	 * 通过ID获取卡片状态
	 * 
	 * @param id
	 * @param listener
	 */
	void getCardStatus(String id, ResponseListener<CardEntity> listener);

	/**
	 * 团队获取游戏进度
	 * 
	 * @param mapId
	 * @param listener
	 */
	void getTeamGameProgress(int mapId, ResponseListener<DxPassResultEntity> listener);

	/**
	 * 检测是否已认证
	 */
	void checkHasCertification(int userId, int mapId, ResponseListener<DxCertificationResultEntity> listener);

	/**
	 * 获取DX地图头标数据
	 */
	void getDxHeaderIconData(String url, ResponseListener<DxEntity> listener);

	/**
	 * 获取在线头标icon数据
	 */
	void getDxHeaderIconDataFromOnline(String url, ResponseListener<DxEntity> listener);

	/**
	 * 获取Dxjson远程数据
	 */
	void getDxJsonDataFromOnline(String url, ResponseListener<DxEntity> listener);

	/**
	 * 添加打卡请求记录
	 * 
	 * @param userId
	 * @param checkPointId
	 */
	void addCheckPointRequestRecord(String userId, int checkPointId, String lineId);

	/**
	 * 更新打卡请求记录
	 * 
	 * @param userId
	 * @param checkPointId
	 * @param requestId
	 */
	void updateCheckPointRequestRecord(String userId, int checkPointId, String requestId);

	/**
	 * 检测打卡请求记录
	 * 
	 * @param userId
	 * @param checkPointId
	 * @return
	 */
	int checkCheckPointRequestRecord(String userId, String checkPointId);

	/**
	 * 获取检点请求记录集合
	 * 
	 * @return
	 */
	List<CheckPointRecord> getCheckPointRecordList(int type);

	/**
	 * 清空打卡请求记录
	 */
	void clearCheckPointRecordList();

	/**
	 * 游戏退出
	 */
	void gameQuite(int userId, int mapId);

	/**
	 * 添加本地数据
	 */
	void addLocalDxRoom(DxRoomEntity dxRoomEntity);

	/**
	 * 清空本地数据
	 */
	void clearLocalData(String userId, String mapId);

	/**
	 * 更新玩家选择的捷径
	 * 
	 * @param userId
	 * @param mapId
	 */
	void updateDxRoomCloseType(String userId, String mapId, String closeType);

	/**
	 * 更新地图头标开关
	 * 
	 * @param userId
	 * @param mapId
	 */
	void updateHeaderFlag(String userId, String mapId);

	/**
	 * 地图切换更新数据
	 * 
	 * @param userId
	 * @param mapId
	 * @param moduleJson
	 */
	void updateMapSwitchFlag(String userId, int mapId, String moduleJson);

	/**
	 * 获取进入主界面的数据
	 * 
	 * @return
	 */
	DxSettingFlag getDxSettingFlag(String userId, String mapId);

	/* 以下是关卡内部本地数据缓存 */
	/**
	 * 添加更新卡片缓存
	 * 
	 * @param userId
	 * @param mapId
	 */
	void addLocalCardsCache(String userId, List<CardEntity> cardList, String mapId);

	/**
	 * 返回卡片列表
	 * 
	 * @param userId
	 * @param mapId
	 * @return
	 */
	List<CardEntity> getLocalCardsCache(String userId, String mapId);

	/**
	 * 清空卡片缓存
	 * 
	 * @param userId
	 * @param mapId
	 */
	void clearLocalCardsCache(String userId, String mapId);

	/**
	 * 获取本地关卡集合
	 * 
	 * @param userId
	 * @param mapId
	 * @return
	 */
	List<DxCheckPoint> getLocalDxCheckPointList(String userId, int mapId, String moduleJson);

	/**
	 * 获取当前未完成的关卡
	 * 
	 * @param userId
	 * @param mapId
	 * @return
	 */
	DxCheckPoint getUnfinishedCheckPointGroupId(String userId, int mapId, String moduleJson);

	/**
	 * 更新本地关卡集合
	 * 
	 * @param userId
	 * @param mapId
	 * @param groupId
	 * @param checkPointId
	 * @param status
	 * @param type
	 * @param moduleJson
	 * @param checkPointName
	 * @param moduleId
	 */
	void updateLocalDxCheckPoint(String userId, int mapId, int groupId, int checkPointId, int status, int type,
			String moduleJson, String checkPointName, String moduleId);

	/**
	 * 更新本地模块组状态
	 * 
	 * @param userId
	 * @param mapId
	 * @param groupId
	 * @param checkPointId
	 * @param moduleJson
	 */
	void updateDxModuleGroupStatus(String userId, int mapId, int groupId, int checkPointId, String moduleJson);

	/**
	 * 获取本地关卡组集合
	 * 
	 * @param userId
	 * @param mapId
	 * @param checkPointId
	 * @return
	 */
	List<DxModuleGroup> getDxModuleGroupList(String userId, int mapId, int checkPointId);

	/**
	 * 清空当前模块组
	 * 
	 * @param userId
	 * @param mapId
	 * @param checkPointId
	 */
	void clearDxModuleGroupList(String userId, int mapId, int checkPointId);

	/**
	 * 添加本地步骤数据
	 * 
	 * @param userId
	 * @param checkPointId
	 * @param status
	 * @param groupId
	 * @param moduleJson
	 */
	void addLocalDxStep(String userId, int groupId, int checkPointId, int status, int stepId, String moduleJson);

	/**
	 * 更新状态
	 * 
	 * @param userId
	 * @param checkPointId
	 * @param status
	 * @param groupId
	 * @param moduleJson
	 */
	void updateCheckPointModuleFlag(String userId, int checkPointId, int status, int groupId, String moduleJson);

	/**
	 * 判断当前关卡模块状态
	 * 
	 * @param userId
	 * @param checkPointId
	 * @param groupId
	 * @param moduleJson
	 * @return
	 */
	boolean checkPointModuleFlag(String userId, int checkPointId, int groupId, String moduleJson);

	/**
	 * 清空某个关卡的所有步骤
	 * 
	 * @param userId
	 * @param checkPointId
	 * @param groupId
	 * @param moduleJson
	 */
	void clearDxStepModule(String userId, int groupId, int checkPointId, String moduleJson);

	/**
	 * 获取本地步骤集合
	 * 
	 * @param userId
	 * @param checkPointId
	 * @param moduleJson
	 * @return
	 */
	List<DxStep> getLocalDxStepList(String userId, int checkPointId, String moduleJson);

	/**
	 * 获取当前未完成的步骤组
	 * 
	 * @param userId
	 * @param checkPointId
	 * @param moduleJson
	 * @return
	 */
	DxStep getUnfinishedStepModuleGroupId(String userId, int checkPointId, String moduleJson);

	/**
	 * 更新本地步骤
	 * 
	 * @param userId
	 * @param checkPointId
	 * @param status
	 * @param moduleId
	 * @param moduleJson
	 */
	void updateStepModuleFlag(String userId, int checkPointId, int status, int moduleId, String moduleJson);

	/**
	 * 添加本地步骤模块
	 * 
	 * @param userId
	 * @param checkPointId
	 * @param status
	 * @param groupId
	 * @param moduleJson
	 */
	void addLocalDxStepModule(String userId, int checkPointId, int status, int groupId, int moduleId, int stepId,
			String moduleJson);

	/**
	 * 获取本地步骤模块集合
	 * 
	 * @param userId
	 * @param checkPointId
	 * @param moduleJson
	 * @return
	 */
	List<DxStepModule> getLocalDxStepModuleList(String userId, int checkPointId, String moduleJson);

	/**
	 * 获取Module集合
	 * 
	 * @param userId
	 * @param checkPointId
	 * @param moduleJson
	 * @return
	 */
	List<DxMapModule> getLocalDxMapModuleList(String userId, int checkPointId, String moduleJson);

	/**
	 * 添加本地模块
	 * 
	 * @param userId
	 * @param checkPointId
	 * @param status
	 * @param groupId
	 * @param moduleJson
	 */
	void addLocalDxMapModule(String userId, int checkPointId, int status, int groupId, String moduleJson);

	/**
	 * 清空某个关卡模块
	 * 
	 * @param userId
	 * @param moduleJson
	 */
	void clearLocalDxMapModuleList(String userId, String moduleJson);

	/**
	 * 修改工具当前次数
	 * 
	 * @param userId
	 * @param toolId
	 * @param count
	 */
	void updateToolsCount(String userId, int toolId, int count);

	/**
	 * 获取本地工具列表集合
	 * 
	 * @param userId
	 * @return
	 */
	List<DxTools> getLocalDxToolsList(String userId);

	/**
	 * 添加拍照状态缓存
	 */
	void updateLocalPhoto(String useId, DxPhotoEntity photoEntity, String moduleJson);

	/**
	 * 删除拍照记录
	 * 
	 * @param userId
	 * @param moduleId
	 */
	void deleteLocalPhoto(String userId, int mapId, int moduleId, String moduleJson);

	/**
	 * 删除拍照记录
	 * 
	 * @param userId
	 * @param mapId
	 * @param moduleJson
	 */
	void deleteLocalPhoto(String userId, int mapId, String moduleJson);

	/**
	 * 获取本地拍照状态
	 * 
	 * @param userId
	 * @param moduleJson
	 * @return
	 */

	List<DxPhotoEntity> getLocalPhotoList(String userId, String moduleJson);

	/**
	 * 获取步伐传感器集合
	 * 
	 * @return
	 */
	List<StepRecord> getStepRecordList(int checkPointId);

	/**
	 * 清空步伐传感器数据
	 */
	void clearStepRecordList();
}
