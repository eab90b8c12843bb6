/*
 * Carries everything one module needs as a flat set of fields with a getter and setter each:
 * identity and grouping, dialogue, questions, tools, media, a location check, dialog styling,
 * sharing, game and cooldown settings. No method validates a value or derives one from another, so
 * related fields such as mp4Path, mp4Name and videoFile, or targetId and targetIdList, change only
 * when each is set. List fields are stored and returned by reference: changing a list got from a
 * getter changes this entity too, and an unset list is null rather than empty.
 */
package com.lorverix.sportstravel.entity.dx;

import java.util.List;

/**
 * 模块
 */

public class DxModuleEntity{

    /**
     * status defaults to 0, which equals MODULE_STATUS_NOT_SHOW, so a newly built module counts as
     * hidden until status is set to 1; setStatus accepts any int, so other values can be stored
     * and then match neither constant.
     */
    public static final int MODULE_STATUS_NOT_SHOW = 0; //地图上不显示 不去点亮的
    public static final int MODULE_STATUS_SHOWED = 1; //地图上显示 去点亮的

    int status;//模块关卡是否显示在地图上
    /**
     * moduleType and templateType are raw ints with no constants declared here; this class never
     * reads them, and the unset value 0 is kept like any other.
     */
    int moduleType; //模块  根据不同moduleType处理
    int moduleGroupId; //分组id
    int moduleId; //moduleId 模块id

    int templateType;//模板类
    /**
     * 缩略图
     */
    String imageName;
    /**
     * 文字描述
     */
    String imageTextContent;

    /**
     * mainModule and canRepeat both start false, so a module is neither main nor repeatable unless
     * a setter says so.
     */
    boolean mainModule; //是否是主模块
    boolean canRepeat; //能否重复点亮

    /**
     * startWordList, endWordList and npcWordList are three separate lists of the same dialogue
     * type; filling one leaves the others null, and nothing here merges or orders them.
     */
    List<DxNpcWordEntity> startWordList;//开始NPC对话
    List<DxNpcWordEntity> endWordList;//结束NPC对话
    /**
     * questionList and toolsList are null until set, so code that reads them must check for null
     * before iterating.
     */
    List<DxQuestionEntity> questionList;//题目
    List<DxToolsEntity> toolsList;//关联道具
    /**
     * goldLimits, gameGolden and points are independent ints with no bounds here; zero or negative
     * values are kept as given, and none is computed from the others.
     */
    int goldLimits;

    /**
     * videoControl, isOpenCloud and isTransparent are ints rather than booleans, and this class
     * has no constants for them, so the code that reads them decides which numbers mean on or off;
     * all three start at 0.
     */
    int videoControl; //视频控件

    List<String> imgList;
    /**
     * mp4Path, mp4Name, mp4Auto and videoFile are stored independently; setting one does not fill
     * or clear another, and mp4Auto starts false.
     */
    String mp4Path; //视频URL
    String mp4Name; //视频名字
    boolean mp4Auto;
    /**
     * 视频播放类型
     */
    String drawMagicType;
    int isOpenCloud; //是否打开云彩框
    int isTransparent; //弹框是否透明
    String unitySceneName;//进入Unity场景的场景名称
    String unityWord;//传去到Unity的台词
    /**
     * codeMsg is only stored; this class never compares it with any input.
     */
    String codeMsg;//验证码校验
    String clueName;//元素名称
    /**
     * checkLat, checkLng and distance only hold a check point and its radius. This class does no
     * distance test and fixes no unit for distance. needLocation is stored apart from them, so
     * coordinates may be present while needLocation stays false.
     */
    double checkLat;//纬度
    double checkLng;//经度
    int distance;//半径
    /**
     * overTime is a long while cdTime is an int; this class fixes no time unit for either and sets
     * no lower bound, so 0 or a negative value passes through unchanged.
     */
    long overTime; //读秒时间
    private String promptImage;//提示图片

    boolean needLocation; //是否需要地理定位
    boolean needAudit;    // 是否需要审核打卡

    /**
     * 弹框
     */
    String dialogBg;//弹框底图
    String dialogTitleBg; //弹框头图
    /**
     * Font sizes default to 0 and colours to null; both are kept as given, and no colour string is
     * parsed or checked for format here.
     */
    int titleFontSize; //标题字体大小
    int contentFontSize; //内容字体大小
    String titleColor; //标题字体颜色
    String contentColor; //内容字体颜色

    List<DxNpcWordEntity> npcWordList;//npc对话

    /**
     * The four share fields are plain strings with no link between them, and any of them may be
     * null.
     */
    String shareTitle;
    String shareDesc;
    String shareIcon;
    String shareUrl;

    /**
     * The accessors for this field are isKmGameType and setKmGameType, so bean-style tools see a
     * property named kmGameType, which differs from the field name that field-based tools see.
     */
    boolean isKmGameType; //孔明棋玩法
    private int points; //积分

    String gameFileName;//游戏对应的名字
    int gameGolden; //游戏金币
    private String gameBgName; //游戏背景名称
    String poseImage;//姿势图片
    private String toolDeliverTip;  //道具投放提示
    private String toolDeliverTipColor;
    /**
     * targetId and targetIdList are kept separately: setting the single id does not add it to the
     * list, and setting the list does not change targetId.
     */
    String targetId; //扫描图片成功后展示模型id
    List<String> targetIdList; //扫描图片成功后展示模型id列表
    /**
     * videoNum is only stored; nothing in this class counts plays or compares a count with it.
     */
    private int videoNum; //视频播放次数
    private List<String> tipRules; //游戏的玩法提示
    /**
     * jsonFile is held as a string only; this class neither opens nor parses it.
     */
    String jsonFile;
    /**
     * cdTime, cdText and cdBg are stored separately, so a cdTime of zero does not clear cdText or
     * cdBg.
     */
    private int cdTime; //CD时间
    private String cdText; //CD提示
    private String cdBg; //CD背景
    private String videoFile; //视频路径

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getModuleGroupId() {
        return moduleGroupId;
    }

    public void setModuleGroupId(int moduleGroupId) {
        this.moduleGroupId = moduleGroupId;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public boolean isMainModule() {
        return mainModule;
    }

    public void setMainModule(boolean mainModule) {
        this.mainModule = mainModule;
    }

    public boolean isCanRepeat() {
        return canRepeat;
    }

    public void setCanRepeat(boolean canRepeat) {
        this.canRepeat = canRepeat;
    }

    public String getMp4Name() {
        return mp4Name;
    }

    public void setMp4Name(String mp4Name) {
        this.mp4Name = mp4Name;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getDialogBg() {
        return dialogBg;
    }

    public void setDialogBg(String dialogBg) {
        this.dialogBg = dialogBg;
    }

    public String getDialogTitleBg() {
        return dialogTitleBg;
    }

    public void setDialogTitleBg(String dialogTitleBg) {
        this.dialogTitleBg = dialogTitleBg;
    }

    public int getTitleFontSize() {
        return titleFontSize;
    }

    public void setTitleFontSize(int titleFontSize) {
        this.titleFontSize = titleFontSize;
    }

    public int getContentFontSize() {
        return contentFontSize;
    }

    public void setContentFontSize(int contentFontSize) {
        this.contentFontSize = contentFontSize;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getContentColor() {
        return contentColor;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public List<DxNpcWordEntity> getNpcWordList() {
        return npcWordList;
    }

    public void setNpcWordList(List<DxNpcWordEntity> npcWordList) {
        this.npcWordList = npcWordList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageTextContent() {
        return imageTextContent;
    }

    public void setImageTextContent(String imageTextContent) {
        this.imageTextContent = imageTextContent;
    }

    public List<DxToolsEntity> getToolsList() {
        return toolsList;
    }

    public void setToolsList(List<DxToolsEntity> toolsList) {
        this.toolsList = toolsList;
    }

    public int getGoldLimits() {
        return goldLimits;
    }

    public void setGoldLimits(int goldLimits) {
        this.goldLimits = goldLimits;
    }

    public List<DxQuestionEntity> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<DxQuestionEntity> questionList) {
        this.questionList = questionList;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public List<String> getTargetIdList() {
        return targetIdList;
    }

    public void setTargetIdList(List<String> targetIdList) {
        this.targetIdList = targetIdList;
    }

    public String getJsonFile() {
        return jsonFile;
    }

    public void setJsonFile(String jsonFile) {
        this.jsonFile = jsonFile;
    }

    public int getIsOpenCloud() {
        return isOpenCloud;
    }

    public void setIsOpenCloud(int isOpenCloud) {
        this.isOpenCloud = isOpenCloud;
    }

    public String getClueName() {
        return clueName;
    }

    public void setClueName(String clueName) {
        this.clueName = clueName;
    }

    public boolean isNeedLocation() {
        return needLocation;
    }

    public void setNeedLocation(boolean needLocation) {
        this.needLocation = needLocation;
    }

    public double getCheckLat() {
        return checkLat;
    }

    public void setCheckLat(double checkLat) {
        this.checkLat = checkLat;
    }

    public double getCheckLng() {
        return checkLng;
    }

    public void setCheckLng(double checkLng) {
        this.checkLng = checkLng;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public long getOverTime() {
        return overTime;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public String getGameFileName() {
        return gameFileName;
    }

    public void setGameFileName(String gameFileName) {
        this.gameFileName = gameFileName;
    }

    public int getGameGolden() {
        return gameGolden;
    }

    public void setGameGolden(int gameGolden) {
        this.gameGolden = gameGolden;
    }

    public String getPoseImage() {
        return poseImage;
    }

    public void setPoseImage(String poseImage) {
        this.poseImage = poseImage;
    }

    public String getCodeMsg() {
        return codeMsg;
    }

    public void setCodeMsg(String codeMsg) {
        this.codeMsg = codeMsg;
    }

    public String getMp4Path() {
        return mp4Path;
    }

    public void setMp4Path(String mp4Path) {
        this.mp4Path = mp4Path;
    }

    public int getIsTransparent() {
        return isTransparent;
    }

    public void setIsTransparent(int isTransparent) {
        this.isTransparent = isTransparent;
    }

    public String getUnityWord() {
        return unityWord;
    }

    public void setUnityWord(String unityWord) {
        this.unityWord = unityWord;
    }

    public String getUnitySceneName() {
        return unitySceneName;
    }

    public void setUnitySceneName(String unitySceneName) {
        this.unitySceneName = unitySceneName;
    }

    public String getDrawMagicType() {
        return drawMagicType;
    }

    public void setDrawMagicType(String drawMagicType) {
        this.drawMagicType = drawMagicType;
    }

    public int getVideoControl() {
        return videoControl;
    }

    public void setVideoControl(int videoControl) {
        this.videoControl = videoControl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isMp4Auto() {
        return mp4Auto;
    }

    public void setMp4Auto(boolean mp4Auto) {
        this.mp4Auto = mp4Auto;
    }

    public String getPromptImage() {
        return promptImage;
    }

    public void setPromptImage(String promptImage) {
        this.promptImage = promptImage;
    }

    public String getToolDeliverTip() {
        return toolDeliverTip;
    }

    public void setToolDeliverTip(String toolDeliverTip) {
        this.toolDeliverTip = toolDeliverTip;
    }

    public String getToolDeliverTipColor() {
        return toolDeliverTipColor;
    }

    public void setToolDeliverTipColor(String toolDeliverTipColor) {
        this.toolDeliverTipColor = toolDeliverTipColor;
    }

    public boolean isKmGameType() {
        return isKmGameType;
    }

    public void setKmGameType(boolean isKmGameType) {
        this.isKmGameType = isKmGameType;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getCdTime() {
        return cdTime;
    }

    public void setCdTime(int cdTime) {
        this.cdTime = cdTime;
    }

    public String getCdText() {
        return cdText;
    }

    public void setCdText(String cdText) {
        this.cdText = cdText;
    }

    public String getCdBg() {
        return cdBg;
    }

    public void setCdBg(String cdBg) {
        this.cdBg = cdBg;
    }

    public List<DxNpcWordEntity> getStartWordList() {
        return startWordList;
    }

    public void setStartWordList(List<DxNpcWordEntity> startWordList) {
        this.startWordList = startWordList;
    }

    public List<DxNpcWordEntity> getEndWordList() {
        return endWordList;
    }

    public void setEndWordList(List<DxNpcWordEntity> endWordList) {
        this.endWordList = endWordList;
    }

    public boolean isNeedAudit() {
        return needAudit;
    }

    public void setNeedAudit(boolean needAudit) {
        this.needAudit = needAudit;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public List<String> getTipRules() {
        return tipRules;
    }

    public void setTipRules(List<String> tipRules) {
        this.tipRules = tipRules;
    }

    public String getGameBgName() {
        return gameBgName;
    }

    public void setGameBgName(String gameBgName) {
        this.gameBgName = gameBgName;
    }
}
