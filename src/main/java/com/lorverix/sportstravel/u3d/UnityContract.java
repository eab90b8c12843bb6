package com.lorverix.sportstravel.u3d;

/**
 * <p>
 * Unity 调用原生的回调（Unity 通过 UnityPlayer.currentActivity 调用宿主 Activity 的这些方法，
 * 不在主线程）。String 参数由 Unity 场景自定。
 */
public interface UnityContract {

    /** 关卡/游戏结果返回 */
    void gameBack(String result);

    /** 首页场景加载完成 */
    void indexSceneStarted();

    /** AR 场景加载完成 */
    void arSceneStarted();

    /** 加载进度 */
    void loadingProgress(String progress);

    /** 游戏加载完成 */
    void loadGameComplete();

    /** 点击继续挑战 */
    void btnClick();

    /** 游戏分享 */
    void gotoGameShare(String data);

    /** 打开抽奖页面 */
    void gotoMTLottery(String data);

    /** 创意图片 */
    void getKMPhoto(String photoName);

    /** 拍照完成的图片 */
    void getPhotos(String result);

    /** 创意视频 */
    void getKMVideo(String videoName);

    /** 识别到的目标 id，原生返回模型路径 */
    void getModelPath(String id);

    /** 扫码模式开关 */
    void openScanQrCodeMode(int mode);

    /** 扫码结果 */
    void scanResult(String code);

    /** AR 游戏加载完成 */
    void loadARGameComplete();

    /** 阵型位置状态变化 */
    void changePositionStatus(String statusId);

    /** AR 相机就绪 */
    void arCameraReady();

    void showStatus(int status);

    /** 离开阵型 */
    void leaveTeamFormation();

    /** 游戏模块参数 */
    String getGameModuleParams();

    /** 创意多人游戏参数 */
    String getKmGameTypeMultiParams();

    /** 答题游戏模块参数 */
    String getQuestionGameModuleParams();

    /** 视频播放状态 */
    void videoStatus(String status);
}
