/*
 * Declares the asynchronous team-room operations a presenter can request. Each method returns void
 * and reports its outcome through a ResponseListener, whose success gets the typed data and whose
 * error gets a code and a message. TeamManagerServiceImpl routes these calls to the API clients.
 */
package com.lorverix.sportstravel.app.team.zs.model;

import com.lorverix.sportstravel.entity.UpgradeEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import java.io.File;

/**
 * Parameter order differs between methods: changeLine takes the line id before the troop id, while
 * changeUserName takes the new name before the room id.
 */
public interface TeamManagerService {

    //获取用户信息
    void getUserInfo(ResponseListener<UserEntity> listener);

    //获取小组赛房间详情
    void getTeamRoomDetails(String teamRoomID, String troopsId, ResponseListener<Integer> listener);

    //修改队名
    void changeTroopsName(String troopsId, String troopsName, ResponseListener<Integer> listener);

    //    获取版本信息
    void getUpdateResource(String versionType, ResponseListener<UpgradeEntity> listener);

    //完赛
    void troopComplete(String troopsId, ResponseListener<Integer> listener);

    //删除队员
    void deleteUser(String userId, ResponseListener<Integer> listener);

    //删除队伍
    void deleteTroop(String troopId, ResponseListener<Integer> listener);

    //开赛
    void startGame(String teamRoomID, ResponseListener<Integer> listener);

    //关闭赛
    void stopGame(String teamRoomID, ResponseListener<Integer> listener);

    //解散房间
    void breakRoom(String teamRoomID, ResponseListener<Integer> listener);

    //修改队长名称
    void changeUserName(String name, String teamRoomId, ResponseListener<Integer> listener);

    //选择支线
    void changeLine(String lineId, String troopsId, ResponseListener<Integer> listener);

    //上传团队型赛事头像
    void upLoadTeamHeadImg(File file, ResponseListener<String> listener);

    //修改团队赛头像
    void changeTeamImg(String url, String roomId, ResponseListener<String> listener);
}
