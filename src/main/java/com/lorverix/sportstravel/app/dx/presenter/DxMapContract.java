/*
 * Declares the presenter and view pair for the dx map screen. The Presenter covers check point and
 * step lookup and pass checks, photo upload and photo check tasks, card use, tool counts and
 * loading of map data. The View covers building the map, footer, cloud, package, progress and
 * Unity views, and receiving results. Most presenter operations return void, and the View declares
 * callbacks such as getDxMapDataSuccess, stepPassSuccess, stepPassFail and uploadSelectPhotoResult
 * for outcomes. The View's getters for the room entity, Unity view and package view let a
 * presenter read state the view holds.
 */
package com.lorverix.sportstravel.app.dx.presenter;

import com.amap.api.maps.model.LatLng;
import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.app.dx.custom.DxPackageView;
import com.lorverix.sportstravel.app.dx.custom.DxUnityView;
import com.lorverix.sportstravel.app.dx.listener.UploadCheckpointStatusListener;
import com.lorverix.sportstravel.app.dx.listener.UploadStepStatusListener;
import com.lorverix.sportstravel.app.dx.model.DxMapService;
import com.lorverix.sportstravel.entity.card.CardEntity;
import com.lorverix.sportstravel.entity.dx.DxCheckPointEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxMapEntity;
import com.lorverix.sportstravel.entity.dx.DxModuleEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.dx.DxStepEntity;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;

import java.util.List;

/**
 * Nests both interfaces, so implementers write DxMapContract.Presenter and DxMapContract.View.
 * DxTeamMapContract extends both, so any method added here must also be implemented by the team
 * classes.
 */
public interface DxMapContract {

    /**
     * Check point ids are ints throughout, and a step is named by its check point id plus a second
     * int (openId or id). checkPhotoStatus and checkPhotoStatusForResult instead take stepId as a
     * String.
     */
    interface Presenter extends BasePresenter {

        //获取服务类
        DxMapService getModelService();
        //获取点位实体
        DxCheckPointEntity getCheckPointEntity(int checkPointId);
        //获取步骤可用模块
        List<DxModuleEntity> getModuleList(int checkPointId);
        //检查点位是否通过
        boolean checkPointIfPass(int checkPointId);
       //上传选中的照片
        void uploadSelectPhotos(String mapId, String roomId, String userId, String orderId, List<String> photoPath);
        //自动拍照传图
       void uploadPhoto(String photoPath, String userId, int checkPointId, int openId, int gestureId, String path, boolean isTeam);
        //自动拍照保存资源id和photoPath、磁盘位置等
       void uploadPhotoSuccess(String photoPath, String userId, int checkPointId, int openId, boolean isTeam);
        //更新某步骤状态
        boolean updateStepStatus(String mapId, int roomId, int checkPointId, String path);
        //启动拍照任务
        void startPhotoCheckTask();
       //停止拍照任务
        void stopPhotoCheckTask();
        //是否清除该点位的模块校验id
        void resetCheckPointPhotoModule(int checkPointId);
       //学生主动拍照
        void uploadStudentPhoto(String photoPath, String userId, int checkPointId, int openId, int position, String path);
        //上传点位的成绩
       void uploadCheckPointStatus(int checkPointId, int id,int count1, String userId, UploadCheckpointStatusListener listener);
        //上传步骤的状态
        void uploadStepStatus(int checkPointId, int openId, int id, int count1, UploadStepStatusListener listener);
        //查找最近的一个未完成的点位
        DxCheckPointEntity getUnFinishDxCheckPoint(String userId,int id,String count1);
        //查找最近的一个未完成的步骤
        DxStepEntity getUnFinishDxStep(String userId,int id,String count1);
        //根据opentype指定返回一个点位
        DxCheckPointEntity getOrderTypeNextCheckPointEntity(boolean isOpenCameraMode);
        //更新本地数据某点位的状态
        void updateCheckPointStatus(int checkPointId, int honorsStatus);
        //确定当前对象后指定返回当前对象
        void setCurrentDxCheckPointEntity(int checkPointId);
        //确定当前步骤对象后指定返回当前对象
        void setCurrentDxStepEntity(int checkPointId, int openId);
        //使用道具卡
        void useCard(String content);
        //校验最后一个点位是否通过
        boolean  checkLastCheckPointPass();
        //遍历所有都点位是否都通过
        boolean checkPointAllPass();
        //检查某点位下某步骤是否通过
        boolean checkStepIfPass(int checkPointId, int id);
        //匹配某个要选点位下是否完成
        boolean checkPointTeamIfPassOrPlaying(int checkPointId);
        //检查照片状态
        void checkPhotoStatus(String photoPath, int checkPointId, String stepId);
        /**
         * Takes the same photo, check point and step arguments as checkPhotoStatus, plus three
         * ints: cir, ty and rType. It returns nothing, so a caller gets no direct result.
         */
        void checkPhotoStatusForResult(String photo, int checkPointId, String stepId, int cir, int ty, int rType);
        //获取最新的点位数据和步骤数据
        void getOnlineJsonData(String url1, int id,String count1, String id2, String gameMapDetailUrl);
          /**
           * Takes id as a String and count1 as an int, the reverse of the types getOnlineJsonData
           * uses for its id and count1 parameters, so values passed between the two need
           * converting.
           */
          void getMapData(String id, int count1, String id2, String url);
        void updateCheckPointModuleFlag(int checkPointId, int type);
        /**
         * Takes count1 as an int, while getUnFinishDxCheckPoint and getUnFinishDxStep take count1
         * as a String.
         */
        void gameQuite(int id, int count1);
        /**
         * Returns nothing. The View declares hasCertification, which carries a chapter type name,
         * and noCertification, which carries nothing.
         */
        void checkHasCertification(int type,int courseChapterId);
        //更新本地道具数
        void updateLocalToolsCount(String toolId);
        //获取道具列表
        void getCardList();
        //获取某道具状态
        void getCardStatus( String toolId);
    }

    /**
     * Mixes setup calls named init, loading callbacks, result callbacks, dialog and music
     * controls, and getters.
     */
    interface View extends BaseView {
        //展示菜单
        void initActivityHeaderModule();
        //展示底部导航
        void initActivityFooterModuleGroup();
        //获取当前任务的信息
        DxRoomEntity getDxRoomEntity();

        //获取数据
        void getData();

        //初始化数据
        void initData();

        //定位功能
        void startLocation();

        //正常数据加载
        void getDxMapDataSuccess(DxMapEntity dxMapEntity);

        //加载步骤模型和图标的数据
        void loadIconData(DxIconEntity dxIconEntity);
        //加载道具视图
        void loadToolsData(List<DxToolsEntity> list);
        //判断类型 是老师入口还是学生入口
        void checkForGameMaker(boolean isTeacher);
        //账号已经认证过
        void hasCertification(String chapterTypeName);
        //账号未被认证
        void noCertification();

        //加载bg地图控件
        void initMap();
        //初始化音效
        void initBackgroundMusic();
        //初始化进度视图
        void initProgressView();

        //初始化点位View
        void initCheckPointFooterModuleGroup();
        //初始化步骤View
        void initStepFooterModuleGroup(int checkPointId,int openType);

        /**
         * Like the other no-argument init methods, it gets nothing from its caller, so anything it
         * sets up must come from state the view already holds.
         */
        void initOpenNext();

        void initCloud();

        void initPackage();

        void initProgressDialog();

        //初始化Unity控件
        void initUnity();

        //刷新地图marker
        void addMapMark(DxCheckPointEntity checkponitEntity);
        //更新地图marker
       void  updateMapMark(int openType,int checkPointId);
        //刷新关卡地图图标
        void addGroundOverlay();
        //加载点位数据
        void loadCheckPointData(List<DxCheckPointEntity> checkPointEntities);
        //展示次点位
        void showNextCheckPointTipsView(boolean sportMode);

        //跳转到游戏界面
        void gotoUnityView(DxCheckPointEntity dxCheckPointEntity,DxStepEntity dxStepEntity);

        void showCardsReceiveDialog();

        //移动地图中心点
        void changeMapCamera(LatLng latLng);

        //校验点位碰撞
        void checkPointLocationCheck(DxCheckPointEntity dxCheckPointEntity,DxStepEntity dxStepEntity);

        //更新道具卡状态
        void updateCardStatusSuccess(CardEntity cardStatusEntity);

        //步骤通过
        void stepPassSuccess(DxStepEntity dxStepEntity,boolean isGift);

        /**
         * Failure names the step by check point id and openId only, while stepPassSuccess receives
         * the whole DxStepEntity plus an isGift flag.
         */
        void stepPassFail(int checkPointId, int openId);

        void goToSharePager();

        void restoreGameData();

        void  finishActivity();

        /**
         * Takes boxed Double coordinates, so a caller can pass null, unlike changeMapCamera, which
         * takes a LatLng.
         */
        void  changeCameraToCheckPoint(Double locationLat,Double locationLng);
        //活动完成
        void onActivityComplete();

        //显示加载
        void showLoading();
        //关闭dialog
        void dismissLoading();

        /**
         * Carries only a success flag, with no count of photos and no error text.
         */
        void uploadSelectPhotoResult(boolean success);

        //暂停音效
        void musicPause();
        //继续音效
        void musicResume();
        //Unity窗口返回
        void onUnityWindowBack();

        void showSettingDialog();

        void showQuiteDialog();
         //Unity控件
        DxUnityView getDxUnityView();
         //道具视图
        DxPackageView getDxPackageView();
    }
}
