/*
 * A plain data holder for the references a game screen draws from: fifty-nine String fields plus
 * one nested GameNumberDataEntity. There is no logic. Each field has a getter that returns it
 * unchanged and a setter that overwrites it without checks. The fields are package-private, so any
 * class in this package can read or write them directly and bypass the accessors. No call order is
 * required, and any field that was never set reads null.
 */
package com.lorverix.sportstravel.entity.game;

/**
 *字符串的形式都是本地路径
 */
public class GameIconDataEntity {
//    站点打开的视频路径
    String openVideo;
//    昵称弹出窗背景图
    String nicknameBG;
//    昵称查看界面背景图

    String nicknameViewBG;
//    昵称不可修改时的确定按钮
    String nicknameOK;
//    真实场景定位图标
    String userlocation;
//    主界面骰子图标
    String dice;
//    地图中下方的退出按钮图标
    String mapExit;

    /**
     * This is the highlighted partner of mapExit, linked only by name. The class keeps no pressed
     * or selected state, so the code that draws the exit button decides which of the two
     * references to show.
     */
    String mapExitHighlight;


    /**
     * gold and goldBG are independent fields. Setting one leaves the other as it was, which is
     * null if it was never set, so a caller that draws both must fill both.
     */
    String gold;
    String goldBG;

//    地图界面toast图标
    String prompt;
//    地图界面
    String promptHighlight;

//    地图界面查找物品按钮
    String find;

    /**
     * This is the highlighted partner of find. The four findShine fields below hold further
     * find-button states. None of the six fields records which state is current, so the choice
     * among them rests with whoever reads this entity.
     */
    String findHighlight;
//  取消
    String findShine0;
//    查找状态无反应按钮
    String findShine1;
//    重新查找
    String findShine2;
//    成功查找
    String findShine3;
//    背包按钮
    String packageIcon;

    /**
     * This is the highlighted partner of packageIcon. It follows the same base-and-highlight
     * pattern as mapExit and find, with no state kept here.
     */
    String packageHighlight;

//  主界面个人信息编辑的昵称部分
    String userName;
//    用户昵称的底色
    String userNameBg;
//    主界面日历/主界面位置
    String place;
    /**
     * This is the backdrop paired with place. It is set and read on its own, so a screen that
     * shows the place label over it needs both set.
     */
    String placeBG;
//    关卡按钮通关样式
    String passCommon;
//    关卡按钮未通关样式
    String notpass;
    /**
     * pass has no comment of its own, and it sits beside passCommon and notpass. Nothing in this
     * class says which of the three a checkpoint button uses in a given case.
     */
    String pass;
//    AlertDialogShow
    String dialogNameBG;
    /**
     * The four dialog fields are separate values. A dialog that needs all four must have each one
     * set, because any field left unset reads null.
     */
    String dialogContentBG;
    String dialogOKBG;
    String dialogCancelBG;
//    通用的common提示背景框  只能输入文字
    String promptContentBg;

    /**
     * packageTop, close and closeHighlight carry no comments. close and closeHighlight follow the
     * same base-and-highlight pairing as mapExit.
     */
    String packageTop;
    String close;
    String closeHighlight;

//  驾车时默认不可点，到达终点时，状态2点亮
    String horn0;
    /**
     * The comment above describes the behaviour of horn0, horn2 and horn3, and horn1 has no stated
     * role. This class stores the four images but no current horn state, so whatever switches
     * between them must track which one is shown.
     */
    String horn1;
    String horn2;
//    点击后状态3，再次点击后触犯喇叭声响后回到状态2
    String horn3;

    /**
     * The capital P here differs from the lower-case p in checkpointCloseBg. The getter and setter
     * names follow each field exactly: getCheckPointBg and getCheckpointCloseBg. A search using
     * one spelling will not find the other.
     */
    String checkPointBg;
//    开放站点时采用的背景
    String checkpointCloseBg;
//  任务背景
    String taskBg;
//    任务按钮
    String taskBtnBg0;

    /**
     * The task button states are four numbered fields rather than an array. Adding a state means
     * adding a field and a getter/setter pair, and a caller indexing by number has to map 0–3 to
     * these names itself.
     */
    String taskBtnBg1;
    String taskBtnBg2;
    String taskBtnBg3;
//暂停界面的剩余步数
    GameNumberDataEntity gameNumberDataEntity;
//    暂停界面的继续按钮
    String continueBtnbg;
//    暂停通用
    String pause;
    /**
     * This is the highlighted partner of pause. Its accessors keep the same spelling:
     * getPauseHeightlight and setPauseHeightlight.
     */
    String pauseHeightlight;
//    音量
    String volumeOn;
    /**
     * volumeOn and volumeOff are both stored, but no flag here records which one applies. Picking
     * one is the caller's job.
     */
    String volumeOff;

    /**
     * switchOn and switchOff pair with switchBg below. As with the other pairs, this class holds
     * the images but not the switch position.
     */
    String switchOn;
    String switchOff;
//    滑动时的背景图
    String switchBg;
//    音乐显示  代替文字
    String musicName;
    /**
     * This is stored alongside musicName in the same way. Each one is set and read independently.
     */
    String soundName;


//手电筒开
    String flashLightOn;
//    手电筒关
    String flashLightOff;
    //    扫码提示
    String scanHelp;

    /**
     * Every getter in this class returns the stored reference as it is. A field that was never set
     * returns null, and nothing supplies a default.
     */
    public String getOpenVideo() {
        return openVideo;
    }

    /**
     * Every setter here stores its argument without checking for null or empty values and without
     * making a copy. Passing null clears the field.
     */
    public void setOpenVideo(String openVideo) {
        this.openVideo = openVideo;
    }

    public String getNicknameViewBG() {
        return nicknameViewBG;
    }

    public void setNicknameViewBG(String nicknameViewBG) {
        this.nicknameViewBG = nicknameViewBG;
    }

    public String getNicknameBG() {
        return nicknameBG;
    }

    public void setNicknameBG(String nicknameBG) {
        this.nicknameBG = nicknameBG;
    }

    public String getNicknameOK() {
        return nicknameOK;
    }

    public void setNicknameOK(String nicknameOK) {
        this.nicknameOK = nicknameOK;
    }

    public String getDice() {
        return dice;
    }

    public void setDice(String dice) {
        this.dice = dice;
    }

    public String getMapExit() {
        return mapExit;
    }

    public void setMapExit(String mapExit) {
        this.mapExit = mapExit;
    }

    public String getMapExitHighlight() {
        return mapExitHighlight;
    }

    public void setMapExitHighlight(String mapExitHighlight) {
        this.mapExitHighlight = mapExitHighlight;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getPromptHighlight() {
        return promptHighlight;
    }

    public void setPromptHighlight(String promptHighlight) {
        this.promptHighlight = promptHighlight;
    }

    public String getFind() {
        return find;
    }

    public void setFind(String find) {
        this.find = find;
    }

    public String getFindHighlight() {
        return findHighlight;
    }

    public void setFindHighlight(String findHighlight) {
        this.findHighlight = findHighlight;
    }

    public String getPackageIcon() {
        return packageIcon;
    }

    public void setPackageIcon(String packageIcon) {
        this.packageIcon = packageIcon;
    }

    public String getPackageHighlight() {
        return packageHighlight;
    }

    public void setPackageHighlight(String packageHighlight) {
        this.packageHighlight = packageHighlight;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNameBg() {
        return userNameBg;
    }

    public void setUserNameBg(String userNameBg) {
        this.userNameBg = userNameBg;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPlaceBG() {
        return placeBG;
    }

    public void setPlaceBG(String placeBG) {
        this.placeBG = placeBG;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getGoldBG() {
        return goldBG;
    }

    public void setGoldBG(String goldBG) {
        this.goldBG = goldBG;
    }

    public String getCheckPointBg() {
        return checkPointBg;
    }

    public void setCheckPointBg(String checkPointBg) {
        this.checkPointBg = checkPointBg;
    }

    public String getUserlocation() {
        return userlocation;
    }

    public void setUserlocation(String userlocation) {
        this.userlocation = userlocation;
    }

    public String getPassCommon() {
        return passCommon;
    }

    public void setPassCommon(String passCommon) {
        this.passCommon = passCommon;
    }

    public String getNotpass() {
        return notpass;
    }

    public void setNotpass(String notpass) {
        this.notpass = notpass;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getDialogNameBG() {
        return dialogNameBG;
    }

    public void setDialogNameBG(String dialogNameBG) {
        this.dialogNameBG = dialogNameBG;
    }

    public String getDialogContentBG() {
        return dialogContentBG;
    }

    public void setDialogContentBG(String dialogContentBG) {
        this.dialogContentBG = dialogContentBG;
    }

    public String getDialogOKBG() {
        return dialogOKBG;
    }

    public void setDialogOKBG(String dialogOKBG) {
        this.dialogOKBG = dialogOKBG;
    }

    public String getDialogCancelBG() {
        return dialogCancelBG;
    }

    public void setDialogCancelBG(String dialogCancelBG) {
        this.dialogCancelBG = dialogCancelBG;
    }

    public String getPromptContentBg() {
        return promptContentBg;
    }

    public void setPromptContentBg(String promptContentBg) {
        this.promptContentBg = promptContentBg;
    }

    public String getPackageTop() {
        return packageTop;
    }

    public void setPackageTop(String packageTop) {
        this.packageTop = packageTop;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public String getCloseHighlight() {
        return closeHighlight;
    }

    public void setCloseHighlight(String closeHighlight) {
        this.closeHighlight = closeHighlight;
    }

    public String getFindShine0() {
        return findShine0;
    }

    public void setFindShine0(String findShine0) {
        this.findShine0 = findShine0;
    }

    public String getFindShine1() {
        return findShine1;
    }

    public void setFindShine1(String findShine1) {
        this.findShine1 = findShine1;
    }

    public String getFindShine2() {
        return findShine2;
    }

    public void setFindShine2(String findShine2) {
        this.findShine2 = findShine2;
    }

    public String getFindShine3() {
        return findShine3;
    }

    public void setFindShine3(String findShine3) {
        this.findShine3 = findShine3;
    }

    public String getHorn0() {
        return horn0;
    }

    public void setHorn0(String horn0) {
        this.horn0 = horn0;
    }

    public String getHorn1() {
        return horn1;
    }

    public void setHorn1(String horn1) {
        this.horn1 = horn1;
    }

    public String getHorn2() {
        return horn2;
    }

    public void setHorn2(String horn2) {
        this.horn2 = horn2;
    }

    public String getHorn3() {
        return horn3;
    }

    public void setHorn3(String horn3) {
        this.horn3 = horn3;
    }

    public String getCheckpointCloseBg() {
        return checkpointCloseBg;
    }

    public void setCheckpointCloseBg(String checkpointCloseBg) {
        this.checkpointCloseBg = checkpointCloseBg;
    }

    public String getTaskBg() {
        return taskBg;
    }

    public void setTaskBg(String taskBg) {
        this.taskBg = taskBg;
    }

    public String getTaskBtnBg0() {
        return taskBtnBg0;
    }

    public void setTaskBtnBg0(String taskBtnBg0) {
        this.taskBtnBg0 = taskBtnBg0;
    }

    public String getTaskBtnBg1() {
        return taskBtnBg1;
    }

    public void setTaskBtnBg1(String taskBtnBg1) {
        this.taskBtnBg1 = taskBtnBg1;
    }

    public String getTaskBtnBg2() {
        return taskBtnBg2;
    }

    public void setTaskBtnBg2(String taskBtnBg2) {
        this.taskBtnBg2 = taskBtnBg2;
    }

    public String getTaskBtnBg3() {
        return taskBtnBg3;
    }

    public void setTaskBtnBg3(String taskBtnBg3) {
        this.taskBtnBg3 = taskBtnBg3;
    }

    /**
     * Returns the nested object itself, not a copy. Changes made through the returned object are
     * visible to every holder of this entity.
     */
    public GameNumberDataEntity getGameNumberDataEntity() {
        return gameNumberDataEntity;
    }

    /**
     * Stores the caller's reference directly. The caller and this entity then share one
     * GameNumberDataEntity, so later changes on either side affect both, and passing null removes
     * it.
     */
    public void setGameNumberDataEntity(GameNumberDataEntity gameNumberDataEntity) {
        this.gameNumberDataEntity = gameNumberDataEntity;
    }

    public String getContinueBtnbg() {
        return continueBtnbg;
    }

    public void setContinueBtnbg(String continueBtnbg) {
        this.continueBtnbg = continueBtnbg;
    }

    public String getPause() {
        return pause;
    }

    public void setPause(String pause) {
        this.pause = pause;
    }

    public String getPauseHeightlight() {
        return pauseHeightlight;
    }

    public void setPauseHeightlight(String pauseHeightlight) {
        this.pauseHeightlight = pauseHeightlight;
    }

    public String getVolumeOn() {
        return volumeOn;
    }

    public void setVolumeOn(String volumeOn) {
        this.volumeOn = volumeOn;
    }

    public String getVolumeOff() {
        return volumeOff;
    }

    public void setVolumeOff(String volumeOff) {
        this.volumeOff = volumeOff;
    }

    public String getSwitchOn() {
        return switchOn;
    }

    public void setSwitchOn(String switchOn) {
        this.switchOn = switchOn;
    }

    public String getSwitchOff() {
        return switchOff;
    }

    public void setSwitchOff(String switchOff) {
        this.switchOff = switchOff;
    }

    public String getSwitchBg() {
        return switchBg;
    }

    public void setSwitchBg(String switchBg) {
        this.switchBg = switchBg;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public String getFlashLightOn() {
        return flashLightOn;
    }

    public void setFlashLightOn(String flashLightOn) {
        this.flashLightOn = flashLightOn;
    }

    public String getFlashLightOff() {
        return flashLightOff;
    }

    public void setFlashLightOff(String flashLightOff) {
        this.flashLightOff = flashLightOff;
    }

    public String getScanHelp() {
        return scanHelp;
    }

    public void setScanHelp(String scanHelp) {
        this.scanHelp = scanHelp;
    }
}
