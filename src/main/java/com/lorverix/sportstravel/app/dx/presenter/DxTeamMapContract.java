/*
 * Extends the dx map contract with team features. The Presenter adds socket connection control,
 * step request records, step pass uploads, syncing of check points and tools, and team progress
 * and stop controls. The View adds socket, SOS, score, message and completion callbacks. Both
 * interfaces extend the DxMapContract ones, so an implementation must supply every method declared
 * there too.
 */
package com.lorverix.sportstravel.app.dx.presenter;

import com.lorverix.sportstravel.app.dx.entity.DxGameMessageEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.dx.DxCheckPointEntity;
import com.lorverix.sportstravel.entity.dx.DxCheckPointUpdateEntity;
import com.lorverix.sportstravel.entity.dx.DxStepEntity;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;

import java.util.List;

public interface DxTeamMapContract {

    interface Presenter extends DxMapContract.Presenter {

        boolean checkOrderLastCheckPointPass();

        boolean checkPointTeamIfAllPass();

        boolean checkPointIfAllPass();

        /**
         * Takes no argument, unlike the inherited getOrderTypeNextCheckPointEntity, which takes
         * isOpenCameraMode.
         */
        DxCheckPointEntity getOrderTypeNextTeamCheckPointEntity();

        void uploadStepPassStatus(int checkPointId,int stepId,int courseId,int flag);

        /**
         * Map and room ids are ints here, while initWebSocketClient and clearTeamManageRoom take
         * mapId as a String.
         */
        void addStepRequestRecord(String studentUserId, int mapId, int roomId);

        void updateStepRequestRecord(String studentUserId, int type, int tyy, String userId);

        DxStepEntity getStepRequestRecord(String stepId, String userId);

        void initWebSocketClient(String mapId);

        /**
         * Takes no map id, so any connection target must come from state kept by an earlier
         * initWebSocketClient call.
         */
        void reConnectSocket();

        void getUserInfo();

        //刷新点位坐标信息
        void synchronizeCheckPoint(List<DxCheckPointUpdateEntity> entityList);

        //同步道具数据
        void synchronizeTools(List<DxToolsEntity> result);

        //获取组队积分
        void getGameProgressInfo(int integer);

        void closeSocket();

        void clickStop(int stopStatus);

        void stopStudentGame(int stopStatus);

        void clearTeamManageRoom(String mapId);

    }

    interface View extends DxMapContract.View {
          //Socket已连接
        void socketConnected();
         //展示Socket断开对话框
        void showSocketDisconnectDialog();
         //选择求助
        void selectSos(boolean success);
         //更新积分
        void showTeamScore(String mapId);
         //展示消息
        void sendSysMessage(List<DxGameMessageEntity> entity);
        //上传步骤通过状态成功
        void uploadStepPassStatusSuccess(int type, int flag);

        //上传步骤通过状态失败
        void uploadStepPassStatusFail(String msg);

        void getTeamGameProgressInfoSuccess();

        void getUserInfoSuccess(UserEntity userEntity);

        void syncSuccess(int type);

        //显示弹窗
        void showGameCompleteDialog();

        void showGameStopDialog();

        //校验Unity视图当前模块id
        boolean checkUnityViewModuleId(int moduleId);

        /**
         * Returns the score as a String although userScore arrives as an int.
         */
        String getPointScore(String userId, String userId1, int userScore, String mapId);
    }
}
