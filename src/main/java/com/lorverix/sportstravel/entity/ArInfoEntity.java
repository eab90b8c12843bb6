/*
 * Holds the data for one AR item: descriptive and sharing text in private fields, and model,
 * scene, route and scan settings in public fields that are also reachable through get/set pairs.
 * No method does more than read or write one field, so the object keeps no rules of its own and
 * any mix of values can be set. Integer fields start at 0 and string fields at null until set.
 */
package com.lorverix.sportstravel.entity;

/**
 * 冒险AR:所需基础信息
 **/

public class ArInfoEntity {

    /**
     * These private fields are reachable only through their accessors, unlike the public block
     * further down, which callers may also read and write directly.
     */
    private String name;
    private String describe;
    private String min_picture;
    /**
     * Plain int with no check; an unset value reads as 0.
     */
    private int type;
    private String target;
    /**
     * Distinct from the public targetId below: the names differ only in letter case, getTargetid
     * and getTargetId read separate fields, and setting one leaves the other unchanged.
     */
    private String targetid;
    private String shareTitle;
    private String shareDes;
    private String sharePic;

    /**普通模式*/
    public static final int MODEL_NOT_SHOW = 0;

    /** AR扫描位置类型：游戏内*/
    public static final int TARGET_TYPE_IN_GAME = 1;

    /** AR扫描位置类型：游戏外app内*/
    public static final int TARGET_TYPE_IN_APP = 2 ;

    /** AR扫描位置类型：游戏外app内都可以扫描*/
    public static final int TARGET_TYPE_IN_MODULE = 3;


    /**
     * Public fields: direct assignment and the matching setter write the same storage, so a change
     * made either way is seen by both readers.
     */
    public String modelId;
    public String modelName;
    public String modelUrl;
    public String actId; //活动id
    public String lineId; //路线id
    public String skipUrl; //当模式为跳转模式是的跳转地址
    public String targetId; //目标地址
    public int pattern; // 0：冒险模式（跳转+AR）, 1:正常AR模式
    /**
     * The codes 1 to 3 match the values of the TARGET_TYPE constants above; the setter stores any
     * int, so values outside that range are kept as given.
     */
    public int scanType;// 1：游戏内 2：游戏外app内 3：游戏外app内都可以扫描
    /**
     * Separate from scanType; the two are set independently and nothing here keeps them in step.
     */
    public int targetType; //AR扫描位置类型
    public String modifyTime; //模型修改时间
    public String gameName; //AR游戏名称
    /**
     * Starts at 0, which equals MODEL_NOT_SHOW, so an object whose value was never set reads as
     * that mode.
     */
    public int isShowModel;
    public String videolUrl;
    public String gameSceneUrl;
    /**
     * Kept as a string exactly as set; no date parsing or comparison happens in this class.
     */
    public String gameSceneMofifyTime;
    public String gameSceneFileName;
    /**
     * Stored as an int rather than a boolean, so callers decide what each value means; an unset
     * value reads as 0.
     */
    public int isTransparent;
    public int gameSceneType;

    /**
     * Each getter and setter below passes its value straight through with no copying or
     * validation.
     */
    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelUrl() {
        return modelUrl;
    }

    public void setModelUrl(String modelUrl) {
        this.modelUrl = modelUrl;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public int getScanType() {
        return scanType;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getMin_picture() {
        return min_picture;
    }

    public void setMin_picture(String min_picture) {
        this.min_picture = min_picture;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTargetid() {
        return targetid;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDes() {
        return shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public int getIsShowModel() {
        return isShowModel;
    }

    public void setIsShowModel(int isShowModel) {
        this.isShowModel = isShowModel;
    }

    public String getVideolUrl() {
        return videolUrl;
    }

    public void setVideolUrl(String videolUrl) {
        this.videolUrl = videolUrl;
    }

    public String getGameSceneUrl() {
        return gameSceneUrl;
    }

    public void setGameSceneUrl(String gameSceneUrl) {
        this.gameSceneUrl = gameSceneUrl;
    }

    public String getGameSceneMofifyTime() {
        return gameSceneMofifyTime;
    }

    public void setGameSceneMofifyTime(String gameSceneMofifyTime) {
        this.gameSceneMofifyTime = gameSceneMofifyTime;
    }

    public String getGameSceneFileName() {
        return gameSceneFileName;
    }

    public void setGameSceneFileName(String gameSceneFileName) {
        this.gameSceneFileName = gameSceneFileName;
    }

    public int getIsTransparent() {
        return isTransparent;
    }

    public void setIsTransparent(int isTransparent) {
        this.isTransparent = isTransparent;
    }

    public int getGameSceneType() {
        return gameSceneType;
    }

    public void setGameSceneType(int gameSceneType) {
        this.gameSceneType = gameSceneType;
    }
}
