/*
 * Sends commands from native code to the embedded Unity player. Every method is a one-way
 * UnityPlayer.UnitySendMessage call with three parts: a target GameObject ("Manager", "Globa",
 * "CameraManager", "TypeManager" or "GameManager"), a method on that object, and one string
 * argument. Several methods share a Unity method and differ only in that argument string. Two
 * Kongming lantern entry points prepare a local directory before sending, and goZCMPlat reads the
 * stored user. Nothing is returned, so the caller cannot tell whether a GameObject with that name
 * and method existed to receive the message.
 */
package com.lorverix.sportstravel.common.expand;

import com.unity3d.player.UnityPlayer;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.support.api.LocalApiClient;

/**
 * <p>
 * des:与unity交互消息的枚举
 * </p>
 */
public class MyUnityMessageUtils {


    /**
     * 显示二维码
     */
    public static void showQrcode() {
        //打开扫码界面，进行识别
        UnityPlayer.UnitySendMessage("Manager","SwitchInterface","1");
    }

    /**
     * 关闭二维码
     */
    public static void closeQrcode() {
        //关闭扫码界面
        UnityPlayer.UnitySendMessage("Manager","SwitchInterface","0");
    }

    /**
     * 隐藏二维码
     */
    public static void hideErWeiMa1() {
        // The argument is a JSON string with Action and Params fields. The Params value is sent
        // with its surrounding spaces, exactly as written.
        UnityPlayer.UnitySendMessage("Manager", "callUnity", "{\"Action\":\"EasyARCtrl.TakeCardState\",\"Params\":\" 1 \"}");
    }

    /**
     * 打开相机进行识图
     */
    public static void openCamera() {
        // Uses the same Unity method, CloseCamera, as closeCamera; only the argument differs ("1"
        // here, "0" there).
        UnityPlayer.UnitySendMessage("Manager","CloseCamera","1");
    }

    /**
     * 关闭相机
     */
    public static void closeCamera() {
        UnityPlayer.UnitySendMessage("Manager","CloseCamera","0");
    }

    /**
     * 进入拍照
     */
    public static void pureCamera() {
        // pureCamera and scanCamera both call Pure_camera and differ only in the argument, "1"
        // versus "3".
        UnityPlayer.UnitySendMessage("Manager","Pure_camera","1");
    }

    /**
     * 切换到识图
     */
    public static void scanCamera() {
        UnityPlayer.UnitySendMessage("Manager","Pure_camera","3");
    }

    /**
     * 进入AR
     */
    public static void loadARScene() {
        // An empty string is sent when the Unity method takes no data.
        UnityPlayer.UnitySendMessage("Globa","LoadARScene","");
    }

    /**
     *  进入馆 unity 场景  gotoArPlatfromScene
     */
    public static void loadARPlatformScene(int playType) {
        // playType is sent as its decimal text, so 2 arrives as "2".
        UnityPlayer.UnitySendMessage("Globa","gotoArPlatfromScene",playType+"");
    }

    /**
     * 返回Unity主界面
     */
    public static void returnIndexScene(){
        UnityPlayer.UnitySendMessage("Globa","ReturnIndexScene","");
    }

    /**
     * U3D场景内容
     */
    public static void showHandlerInvite(){
        UnityPlayer.UnitySendMessage("Manager","ShowHandlerInvite","");
    }

    /**
     * 关闭unity 容器
     */
    public static void assestDestroy(){
        UnityPlayer.UnitySendMessage("Manager","AssetBundleDestroy","");
    }

    /**
     * 播放MP4视频
     */
    public static void playMp4(String froms){
        UnityPlayer.UnitySendMessage("Manager","SetVideoPath",froms);
    }

    /**
     * 跳转到拍照界面
     */
    public static void openPhoto(){
        // Sends the same message as goTypePhoto. goTypePhotoNew reaches the same method with "11"
        // instead.
        UnityPlayer.UnitySendMessage("CameraManager","ShowCameraPanel","1");
    }

    /**
     *  关闭拍照界面
     */
    public static void hidePhoto(){
        UnityPlayer.UnitySendMessage("CameraManager","ShowCameraPanel","0");
    }

    /**
     * 跳转 活动cosplay界面
     */
    public static void showActivity(){
        UnityPlayer.UnitySendMessage("CameraManager","ShowActive","1");
    }

    /**
     * 跳入打字游戏
     */
    public static void goUnityWord(String path){
        UnityPlayer.UnitySendMessage("Globa","AgenType",path);
    }

    /**
     * 魔法探险
     */
    public static void goDrawMagic(String path){
        UnityPlayer.UnitySendMessage("Globa","AgenARGame",path);
    }

    /**
     * 更新队形
     */
    public static void updateTeamFormation(String path){
        UnityPlayer.UnitySendMessage("Manager","UpdateTeamPosition",path);
    }

    /**
     * 显示队形
     */
    public static void showTeamFormation(String path){
        UnityPlayer.UnitySendMessage("Manager","ShowTeamFormation",path);
    }

    /**
     * 对形检测成功
     */
    public static void teamFormationCheckSuccess(){
        UnityPlayer.UnitySendMessage("Manager","CheckTeamFormationStatus","");
    }

    /**
     * 队形检测提示
     */
    public static void teamFormationWaitingTips(){
        UnityPlayer.UnitySendMessage("Manager","ShowWaitingTips","");
    }

    /**
     * 打开手电筒
     */
    public static void openFlash() {
        UnityPlayer.UnitySendMessage("Manager","OpenFlashTorch","1");
    }

    /**
     * 关闭手电筒
     */
    public static void closeFlash() {
        UnityPlayer.UnitySendMessage("Manager","OpenFlashTorch","0");
    }

    /**
     * 进入孔明灯拍照界面
     */
    public static void openKMPlat(String path,int isVideo) {
        // Runs createDir on KM_URL, deletes everything in the directory it returns and applies
        // setNoSee. All of this happens before Unity is told the path, so the folder Unity gets
        // starts empty.
        MyFileUtils.deleteAllInDir(MyFileUtils.createDir(Constants.KM_URL));
        MyFileUtils.setNoSee(Constants.KM_URL);
        // The argument joins three values with commas: the Unity-form directory path, isVideo,
        // then path. Example: isVideo 1 and path "x" give "<dir>,1,x".
        UnityPlayer.UnitySendMessage("Globa","AgenKongMingDengWithScene",StringUtil.getUnityPath(Constants.KM_URL)+","+isVideo+","+path);
    }

    /**
     * 进入孔明灯拍照界面
     */
    public static void openKMGame() {
        // Unlike openKMPlat, this does not empty the directory, and it sends a fixed flag of 1
        // with no third value.
        MyFileUtils.createDir(Constants.KM_URL);
        MyFileUtils.setNoSee(Constants.KM_URL);
        UnityPlayer.UnitySendMessage("Globa","AgenKongMingDeng",StringUtil.getUnityPath(Constants.KM_URL)+",1");
    }

    /**
     * 关闭孔明灯游戏
     */
    public static void closeKM() {
        // closeKM and KMnext both call Manager.GameBack, with "-1" and "1". closeGameMt4 sends
        // exactly the same message as KMnext.
        UnityPlayer.UnitySendMessage("Manager","GameBack","-1");
    }

    /**
     * 孔明灯视频返回
     */
    public static void KMBack() {
        UnityPlayer.UnitySendMessage("Manager","VideoReturn","");
    }

    /**
     * 孔明灯下一步
     */
    public static void KMnext() {
        UnityPlayer.UnitySendMessage("Manager","GameBack","1");
    }

    /**
     * 播放孔明灯背景音乐
     */
    public static void playKMmusic() {
        // Per the doc comments, BgmStop receives "0" to play and "1" to pause the background
        // music.
        UnityPlayer.UnitySendMessage("Manager","BgmStop","0");
    }

    /**
     * 暂停孔明灯背景音乐
     */
    public static void pauseKMmusic() {
        UnityPlayer.UnitySendMessage("Manager","BgmStop","1");
    }

    /**
     * 访问unity模块
     * 1是拍完照后进入wenNav
     * 2是拍完照后进入UnityNav
     * 3是拍完照后进入ThirdNav
     * 4是投稿到地面LED
     * 5是投稿到空中LED
     * 6是视频选择框
     * 7是照片选择框
     * 8是队形上传误差超出的弹出框
     * 9是音乐选择
     */
    public static void showUnityModule(String module){
        // The module code listed in the doc comment is passed through unchanged as text.
        UnityPlayer.UnitySendMessage("Manager","GetPath",module);
    }

    /**
     * 打开陀螺仪
     */
    public static void hasSensorGyroscope(){
        UnityPlayer.UnitySendMessage("Globa","GetGyro","1");
    }

    /**
     * 关闭陀螺仪
     */
    public static void noSensorGyroscope(){
        UnityPlayer.UnitySendMessage("Globa","GetGyro","0");
    }

    /**
     * 跳转游戏页面
     */
    public static void goUnityGame(String path){
        UnityPlayer.UnitySendMessage("Globa","AgenGame",path);
    }

    /**
     * 跳转到拍照游戏
     */
    public static void goTypePhoto(){
        UnityPlayer.UnitySendMessage("CameraManager","ShowCameraPanel","1");
    }

    /**
     * 关闭拍照游戏模块
     */
    public static void closeTypePhoto(){
        UnityPlayer.UnitySendMessage("CameraManager","ShowCameraPanel","0");
    }

    /**
     * 设置姿势背景图
     */
    public static void setPoseImage(String path){
        // Sends the same message as setPoseImageNew. clearPoseImage uses the same Unity method
        // with the fixed argument "1".
        UnityPlayer.UnitySendMessage("CameraManager","ShowCameraBackground",path);
    }

    /**
     * 清除姿势背景图
     */
    public static void clearPoseImage(){
        UnityPlayer.UnitySendMessage("CameraManager","ShowCameraBackground","1");
    }

    /**
     * 关闭游戏
     */
    public static void closeGame(){
        UnityPlayer.UnitySendMessage("Globa","ReturnGameBack","");
    }

    /**
     *  关闭打字游戏
     */
    public static void closeWord(){
        // Same GameBack method name and "-1" argument as closeKM, but sent to TypeManager instead
        // of Manager.
        UnityPlayer.UnitySendMessage("TypeManager","GameBack","-1");
    }

    /**
     *  关闭弹珠游戏
     */
    public static void closeGameMt4(){
        UnityPlayer.UnitySendMessage("Manager","GameBack","1");
    }

    /**
     * 设置姿势背景图
     */
    public static void setPoseImageNew(String path){
        UnityPlayer.UnitySendMessage("CameraManager","ShowCameraBackground",path);
    }

    /**
     * 重击平台
     */
    public static void goZCMPlat(){
        // Sends the stored user's isDebug value as text. If no user is stored, it sends "0".
        UserEntity userInfo = LocalApiClient.getInstance().getUserInfo();
        if (MyObjectUtils.isNotEmpty(userInfo)) {
            UnityPlayer.UnitySendMessage("Manager","AgenGame1", userInfo.getIsDebug()+"");
        }else {
            UnityPlayer.UnitySendMessage("Manager", "AgenGame1", "0");
        }
    }

    /**
     * 跳转到拍照游戏
     */
    public static void goTypePhotoNew(){
        UnityPlayer.UnitySendMessage("CameraManager","ShowCameraPanel","11");
    }

    /**
     * 关闭拍照游戏模块
     */
    public static void closeTypePhotoNew(){
        // Sends "00", while closeTypePhoto sends "0" to the same method.
        UnityPlayer.UnitySendMessage("CameraManager","ShowCameraPanel","00");
    }

    //unity分享回调
    public static void shareCallBack() {
        UnityPlayer.UnitySendMessage("Manager", "ShareCallBack", "1");
    }

    //音乐节单独响应打开排行榜
    public static void showRanking(String callBack) {
        UnityPlayer.UnitySendMessage("Manager", "AgenRanking", callBack);
    }

    //音乐下载完成扫码
    public static void showCodeScanTipsText(String callBack) {
        UnityPlayer.UnitySendMessage("Manager", "ShowCodeScanTipsText", callBack);
    }

    //二维码扫码完成
    public static void codeScanFinish() {
        UnityPlayer.UnitySendMessage("Manager", "CodeScanFinish", "");
    }
    //音乐节做完问卷返回点击事件
    public static void continueClick() {
        UnityPlayer.UnitySendMessage("Manager", "U3D_Call", "");
    }


    /**
     * 唱歌录制视频入口
     */
    public static void showVideoUI() {
        // showVideoUI and hideVideoUI both call SetVideoShow, with "0" and "1" respectively.
        UnityPlayer.UnitySendMessage("Manager", "SetVideoShow", "0");
    }
    public static void hideVideoUI() {
        UnityPlayer.UnitySendMessage("Manager", "SetVideoShow", "1");
    }

    /**
     * 进入识图发送到unity销毁任务获取场景
     */
    public static void destoryAgenTypeScene() {
        UnityPlayer.UnitySendMessage("Globa", "DestoryAgenTypeScene", "");
    }

    //地铁识图，闪电播放并将其关闭
    public static void hideArscanAnimation() {
        UnityPlayer.UnitySendMessage("Manager", "ShowArScanAnimation", "0");
    }

    //唱歌游戏提色结束Unity隐藏按钮
    public static void hideVideoUITips() {
        UnityPlayer.UnitySendMessage("Manager", "HideVideoUI", "");
    }

    public static void checkARScanMode(String callBack) {
        // The caller's string is forwarded unchanged; this holds for the other callback-taking
        // methods below as well.
        UnityPlayer.UnitySendMessage("Globa", "CheckARScanMode", callBack);
    }

    public static void setXingXingVideoPath(String callBack) {
        UnityPlayer.UnitySendMessage("Globa", "SetXingXingVideoPath", callBack);
    }

    public static void setGameCommonParams(String callback) {
        UnityPlayer.UnitySendMessage("Globa", "SetGameCommonParams", callback);
    }

    public static void setGameBgParams(String callback) {
        UnityPlayer.UnitySendMessage("Globa", "SetGameBgParams", callback);
    }

    public static void gotoEcgGameLoadingScene(String callback) {
        UnityPlayer.UnitySendMessage("Globa", "GotoEcgGameLoadingScene", callback);
    }
    //查看完广告回调刷新界面
    public static void showADComplete() {
        UnityPlayer.UnitySendMessage("GameManager", "ShowADComplete", "");
    }
    /**
     * 幸福航道
     */
    public static void setXdhdVideoPath(String callBack) {
        UnityPlayer.UnitySendMessage("Globa", "SetXdhdVideoPath", callBack);
    }
}
