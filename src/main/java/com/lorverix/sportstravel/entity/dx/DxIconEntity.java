/*
 * Holds a large set of independent String values, one per field, and gives each one a plain public
 * get/set pair with no logic in between. No method reads any field other than its own, so there is
 * no derived or shared state and no required order of calls. Any setter may run at any time and
 * any number of times, and the last write wins. Callers fill an instance field by field and later
 * read back exactly the references they stored; unset fields read as null.
 */
package com.lorverix.sportstravel.entity.dx;

/**
 * No constructor is declared, so Java supplies a public no-argument one and every field starts as
 * null. The class implements no interface and does not override equals, hashCode or toString, so
 * two instances holding identical strings are still unequal under equals and print with the
 * default Object text.
 */
public class DxIconEntity {

    /**
     * Fields carry no access modifier, which makes them package-private and non-final. Code in the
     * same package can read or overwrite them directly without going through the setters, so a
     * rule added inside a setter would not cover those direct writes.
     */
    String musicName;
    /**
     * Stored independently of musicName; setting one never touches the other, and either may be
     * null while the other is set.
     */
    String soundName;
    String welcomeBg;
    String settingIcon;
    /**
     * Fields ending in H sit beside a field with the same base name. The class never links the
     * two, so a caller must set both; setting only settingIcon leaves settingIconH null, and any
     * fallback from one to the other has to happen in the reader.
     */
    String settingIconH;
    String settingCloseIcon;
    String settingContentBg;
    String sharePhoto;
    /**
     * These three checkbox values are unrelated slots. The class keeps no checked or disabled
     * flag, so choosing which of the three to read belongs to the caller.
     */
    String settingCheckBoxBg;
    String settingCheckBoxBgChecked;
    String settingCheckBoxBgDisable;
    /**
     * Stored and returned as an opaque String like the rest; the class does not inspect or
     * validate its content.
     */
    String unityMp4Next;
    String mapSwitchIcon;
    String mapSwitchIconH;
    String settingExitBtnBg;
    String settingExitBtnBgH;
    String gameMapIcon;
    String gameMapIconH;

    /**
     * This group has its own H-suffixed pairs (exitBtnExitBg with exitBtnExitBgH, exitBtnCancelBg
     * with exitBtnCancelBgH), filled separately, while exitBg has no partner.
     */
    String exitBg;
    String exitBtnExitBg;
    String exitBtnExitBgH;
    String exitBtnCancelBg;
    String exitBtnCancelBgH;
    String packageIcon;
    String packageIconH;
    String guardIcon;
    String guardIconH;
    String findIcon;
    String findIconH;
    String locationIcon;
    /**
     * flashIconOn and flashIconOff are two separate slots with no state field choosing between
     * them. Code that shows one must track the on/off condition itself and read the matching
     * getter.
     */
    String flashIconOn;
    String flashIconOff;
    /**
     * The checkPoint fields are independent strings. Nothing here maps a pass, playing, unpassed
     * or locked condition to one of them; that selection happens outside this class.
     */
    String checkPointCloseBg;
    String checkPointPassIcon;
    String checkPointPlayingIcon;
    String checkPointUnPassIcon;
    String checkPointPassNumberBg;
    String checkPointLock;
    String checkPointTagPlayingIcon;
    String checkPointTagPassIcon;

    /**
     * Four step fields with no pairing among them. Each starts null and changes only through its
     * own setter or a direct package-level write.
     */
    String stepConfirmBtn;
    String stepSeal;
    String stepNotPass;
    String stepPassed;

    /**
     * This accessor appears among the field declarations, but Java resolves members regardless of
     * declaration order, so moving fields or methods around changes nothing at runtime.
     */
    public String getWelcomeBg() {
        return welcomeBg;
    }

    /**
     * Stores the given reference unchanged. null and empty strings are accepted without complaint,
     * and a null here clears any earlier value.
     */
    public void setWelcomeBg(String welcomeBg) {
        this.welcomeBg = welcomeBg;
    }

    /**
     * Dialog, module and question fields follow the same pattern: one slot each, with H-suffixed
     * partners for moduleBack, moduleNext and questionNextBg, and no shared defaults between them.
     */
    String arHelp;
    String dialogContentBg;
    String dialogNpcBg;
    String dialogVoiceSwitchOn;
    String dialogVoiceSwitchOff;
    String moduleBack;
    String moduleBackH;
    String moduleNext;
    String moduleNextH;
    String moduleQuestionBg;
    String questionNextBg;
    String questionNextBgH;
    /**
     * The plain, right and fault option backgrounds are three separate slots. Nothing in the class
     * records which option was answered, so picking among them is the caller's job.
     */
    String questionOptionItemBg;
    String questionOptionItemRightBg;
    String questionOptionItemFaultBg;
    String questionOptionRightIcon;
    String questionOptionFaultIcon;
    String questionResultSuccessIcon;

    /**
     * festivalBg is a lone field with no H or S partner.
     */
    String festivalBg;

    /**
     * rightSound and faultSound are kept apart from musicName and soundName. None of the four
     * falls back to another when null.
     */
    String rightSound;
    String faultSound;

    String continueBtnBg;

    /**
     * The pose fields come in four H-suffixed pairs plus poseShareMsg, which stands alone. Each
     * pair must be filled field by field, because the class derives nothing.
     */
    String poseReMake;
    String poseReMakeH;
    String poseSubmit;
    String poseSubmitH;
    String poseComplete;
    String poseCompleteH;
    String poseResubmit;
    String poseResubmitH;
    /**
     * poseShareMsg is a String like its neighbours and is returned exactly as set, with no
     * formatting or length limit applied.
     */
    String poseShareMsg;

    String cardCloseBtnBg;
    String packageToolsTitleBg;
    /**
     * Fields ending in S sit beside a same-named base field, as H does elsewhere. The two are
     * still independent slots, so setting packageToolsTitleBg leaves packageToolsTitleBgS
     * unchanged.
     */
    String packageToolsTitleBgS;
    String packageCardTitleBg;
    String packageCardTitleBgS;

    /**
     * Only teamExitConfirm has an H partner in this team group. teamNameBg and teamSettingBg
     * belong to the same set of accessors but are declared further down the class.
     */
    String teamIndexIcon;
    String teamExitConfirm;
    String teamExitConfirmH;
    String teamSettingIcon;
    String teamSwitchIcon;

    /**
     * nextNormal and nextPress form a pair by name only. The class holds no pressed state, and
     * reading either returns null until its own setter has run.
     */
    String gameComplete;
    String nextNormal;
    String nextPress;

    /**
     * These snake_case fields keep their underscores in the accessor names, for example
     * getTask_step_open_btn_down. Under JavaBeans naming the property is therefore
     * task_step_open_btn_down, so renaming a field or its accessors changes the property name that
     * any reflection-based mapping sees.
     */
    String task_step_open_btn_down;
    String task_step_open_btn;
    String task_step_floor;
    String task_step_close_btn;
    String task_step_close_btn_down;
    String task_step_up;
    String task_step_down;
    String task_step_content;
    String task_step_picture;
    String task_step_video;
    String task_step_tag;

    /**
     * themeColor and fontColor are free-form Strings. No colour format is checked here, so any
     * parsing, and any handling of a null or malformed value, is the reader's job.
     */
    String themeColor;
    String fontColor;
    /**
     * dialogTipImage is declared last among these fields but has its accessors directly below,
     * before the task_step ones.
     */
    String dialogTipImage;

    /**
     * Returns the stored reference, or null if the setter has never run or was called with null.
     */
    public String getDialogTipImage() {
        return dialogTipImage;
    }

    public void setDialogTipImage(String dialogTipImage) {
        this.dialogTipImage = dialogTipImage;
    }

    /**
     * JavaBeans decapitalises only the first letter after get, so this pair exposes a property
     * named task_step_up, matching the field name exactly.
     */
    public String getTask_step_up() {
        return task_step_up;
    }

    public void setTask_step_up(String task_step_up) {
        this.task_step_up = task_step_up;
    }

    public String getTask_step_down() {
        return task_step_down;
    }

    public void setTask_step_down(String task_step_down) {
        this.task_step_down = task_step_down;
    }

    public String getTask_step_content() {
        return task_step_content;
    }

    public void setTask_step_content(String task_step_content) {
        this.task_step_content = task_step_content;
    }

    public String getTask_step_picture() {
        return task_step_picture;
    }

    public void setTask_step_picture(String task_step_picture) {
        this.task_step_picture = task_step_picture;
    }

    public String getTask_step_video() {
        return task_step_video;
    }

    public void setTask_step_video(String task_step_video) {
        this.task_step_video = task_step_video;
    }

    /**
     * Like the other task_step accessors, this one keeps the underscore form, so a camelCase key
     * such as taskStepTag would not match this property in a name-based mapping.
     */
    public String getTask_step_tag() {
        return task_step_tag;
    }

    public void setTask_step_tag(String task_step_tag) {
        this.task_step_tag = task_step_tag;
    }

    public String getTask_step_close_btn_down() {
        return task_step_close_btn_down;
    }

    public void setTask_step_close_btn_down(String task_step_close_btn_down) {
        this.task_step_close_btn_down = task_step_close_btn_down;
    }

    public String getTask_step_close_btn() {
        return task_step_close_btn;
    }

    public void setTask_step_close_btn(String task_step_close_btn) {
        this.task_step_close_btn = task_step_close_btn;
    }

    public String getTask_step_floor() {
        return task_step_floor;
    }

    public void setTask_step_floor(String task_step_floor) {
        this.task_step_floor = task_step_floor;
    }

    public String getTask_step_open_btn() {
        return task_step_open_btn;
    }

    public void setTask_step_open_btn(String task_step_open_btn) {
        this.task_step_open_btn = task_step_open_btn;
    }

    public String getTask_step_open_btn_down() {
        return task_step_open_btn_down;
    }

    public void setTask_step_open_btn_down(String task_step_open_btn_down) {
        this.task_step_open_btn_down = task_step_open_btn_down;
    }

    /**
     * The setting accessors each touch one field only; the getter never substitutes settingIconH
     * or any other value when settingIcon is null.
     */
    public String getSettingIcon() {
        return settingIcon;
    }

    public void setSettingIcon(String settingIcon) {
        this.settingIcon = settingIcon;
    }

    public String getSettingIconH() {
        return settingIconH;
    }

    public void setSettingIconH(String settingIconH) {
        this.settingIconH = settingIconH;
    }

    public String getSettingCloseIcon() {
        return settingCloseIcon;
    }

    public void setSettingCloseIcon(String settingCloseIcon) {
        this.settingCloseIcon = settingCloseIcon;
    }

    public String getSettingContentBg() {
        return settingContentBg;
    }

    public void setSettingContentBg(String settingContentBg) {
        this.settingContentBg = settingContentBg;
    }

    public String getSettingCheckBoxBg() {
        return settingCheckBoxBg;
    }

    public void setSettingCheckBoxBg(String settingCheckBoxBg) {
        this.settingCheckBoxBg = settingCheckBoxBg;
    }

    public String getSettingCheckBoxBgChecked() {
        return settingCheckBoxBgChecked;
    }

    public void setSettingCheckBoxBgChecked(String settingCheckBoxBgChecked) {
        this.settingCheckBoxBgChecked = settingCheckBoxBgChecked;
    }

    public String getSettingCheckBoxBgDisable() {
        return settingCheckBoxBgDisable;
    }

    public void setSettingCheckBoxBgDisable(String settingCheckBoxBgDisable) {
        this.settingCheckBoxBgDisable = settingCheckBoxBgDisable;
    }

    public String getMapSwitchIcon() {
        return mapSwitchIcon;
    }

    public void setMapSwitchIcon(String mapSwitchIcon) {
        this.mapSwitchIcon = mapSwitchIcon;
    }

    public String getMapSwitchIconH() {
        return mapSwitchIconH;
    }

    public void setMapSwitchIconH(String mapSwitchIconH) {
        this.mapSwitchIconH = mapSwitchIconH;
    }

    /**
     * The check-point icon getters return whatever was last stored. With no default, a freshly
     * built instance yields null from each of them.
     */
    public String getCheckPointUnPassIcon() {
        return checkPointUnPassIcon;
    }

    public void setCheckPointUnPassIcon(String checkPointUnPassIcon) {
        this.checkPointUnPassIcon = checkPointUnPassIcon;
    }

    public String getCheckPointPlayingIcon() {
        return checkPointPlayingIcon;
    }

    public void setCheckPointPlayingIcon(String checkPointPlayingIcon) {
        this.checkPointPlayingIcon = checkPointPlayingIcon;
    }

    public String getCheckPointPassIcon() {
        return checkPointPassIcon;
    }

    public void setCheckPointPassIcon(String checkPointPassIcon) {
        this.checkPointPassIcon = checkPointPassIcon;
    }

    /**
     * musicName is read back unchanged. Empty and null are both possible results, and they stay
     * distinct, since the setter does not turn one into the other.
     */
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

    public String getPackageIcon() {
        return packageIcon;
    }

    public void setPackageIcon(String packageIcon) {
        this.packageIcon = packageIcon;
    }

    public String getPackageIconH() {
        return packageIconH;
    }

    public void setPackageIconH(String packageIconH) {
        this.packageIconH = packageIconH;
    }

    public String getGuardIcon() {
        return guardIcon;
    }

    public void setGuardIcon(String guardIcon) {
        this.guardIcon = guardIcon;
    }

    public String getGuardIconH() {
        return guardIconH;
    }

    public void setGuardIconH(String guardIconH) {
        this.guardIconH = guardIconH;
    }

    public String getFindIcon() {
        return findIcon;
    }

    public void setFindIcon(String findIcon) {
        this.findIcon = findIcon;
    }

    public String getFindIconH() {
        return findIconH;
    }

    public void setFindIconH(String findIconH) {
        this.findIconH = findIconH;
    }

    public String getLocationIcon() {
        return locationIcon;
    }

    public void setLocationIcon(String locationIcon) {
        this.locationIcon = locationIcon;
    }

    /**
     * Returns only the on value. There is no combined accessor that picks between on and off from
     * a flag.
     */
    public String getFlashIconOn() {
        return flashIconOn;
    }

    public void setFlashIconOn(String flashIconOn) {
        this.flashIconOn = flashIconOn;
    }

    public String getFlashIconOff() {
        return flashIconOff;
    }

    public void setFlashIconOff(String flashIconOff) {
        this.flashIconOff = flashIconOff;
    }

    public String getArHelp() {
        return arHelp;
    }

    public void setArHelp(String arHelp) {
        this.arHelp = arHelp;
    }

    public String getDialogContentBg() {
        return dialogContentBg;
    }

    public void setDialogContentBg(String dialogContentBg) {
        this.dialogContentBg = dialogContentBg;
    }

    public String getDialogNpcBg() {
        return dialogNpcBg;
    }

    public void setDialogNpcBg(String dialogNpcBg) {
        this.dialogNpcBg = dialogNpcBg;
    }

    public String getDialogVoiceSwitchOn() {
        return dialogVoiceSwitchOn;
    }

    public void setDialogVoiceSwitchOn(String dialogVoiceSwitchOn) {
        this.dialogVoiceSwitchOn = dialogVoiceSwitchOn;
    }

    public String getDialogVoiceSwitchOff() {
        return dialogVoiceSwitchOff;
    }

    public void setDialogVoiceSwitchOff(String dialogVoiceSwitchOff) {
        this.dialogVoiceSwitchOff = dialogVoiceSwitchOff;
    }

    /**
     * checkPointLock is independent of the pass, playing and unpassed icons. A locked state is not
     * represented by any field here, only this string.
     */
    public String getCheckPointLock() {
        return checkPointLock;
    }

    public void setCheckPointLock(String checkPointLock) {
        this.checkPointLock = checkPointLock;
    }

    public String getCheckPointPassNumberBg() {
        return checkPointPassNumberBg;
    }

    public void setCheckPointPassNumberBg(String checkPointPassNumberBg) {
        this.checkPointPassNumberBg = checkPointPassNumberBg;
    }

    public String getCheckPointCloseBg() {
        return checkPointCloseBg;
    }

    public void setCheckPointCloseBg(String checkPointCloseBg) {
        this.checkPointCloseBg = checkPointCloseBg;
    }

    public String getSettingExitBtnBg() {
        return settingExitBtnBg;
    }

    public void setSettingExitBtnBg(String settingExitBtnBg) {
        this.settingExitBtnBg = settingExitBtnBg;
    }

    public String getSettingExitBtnBgH() {
        return settingExitBtnBgH;
    }

    public void setSettingExitBtnBgH(String settingExitBtnBgH) {
        this.settingExitBtnBgH = settingExitBtnBgH;
    }

    public String getExitBg() {
        return exitBg;
    }

    public void setExitBg(String exitBg) {
        this.exitBg = exitBg;
    }

    public String getExitBtnExitBg() {
        return exitBtnExitBg;
    }

    public void setExitBtnExitBg(String exitBtnExitBg) {
        this.exitBtnExitBg = exitBtnExitBg;
    }

    public String getExitBtnExitBgH() {
        return exitBtnExitBgH;
    }

    public void setExitBtnExitBgH(String exitBtnExitBgH) {
        this.exitBtnExitBgH = exitBtnExitBgH;
    }

    public String getExitBtnCancelBg() {
        return exitBtnCancelBg;
    }

    public void setExitBtnCancelBg(String exitBtnCancelBg) {
        this.exitBtnCancelBg = exitBtnCancelBg;
    }

    public String getExitBtnCancelBgH() {
        return exitBtnCancelBgH;
    }

    public void setExitBtnCancelBgH(String exitBtnCancelBgH) {
        this.exitBtnCancelBgH = exitBtnCancelBgH;
    }

    /**
     * stepNotPass and stepPassed are two unrelated slots. Setting one does not clear the other, so
     * both can hold values at the same time.
     */
    public String getStepNotPass() {
        return stepNotPass;
    }

    public void setStepNotPass(String stepNotPass) {
        this.stepNotPass = stepNotPass;
    }

    public String getStepPassed() {
        return stepPassed;
    }

    public void setStepPassed(String stepPassed) {
        this.stepPassed = stepPassed;
    }

    public String getStepConfirmBtn() {
        return stepConfirmBtn;
    }

    public void setStepConfirmBtn(String stepConfirmBtn) {
        this.stepConfirmBtn = stepConfirmBtn;
    }

    public String getStepSeal() {
        return stepSeal;
    }

    public void setStepSeal(String stepSeal) {
        this.stepSeal = stepSeal;
    }

    public String getCheckPointTagPlayingIcon() {
        return checkPointTagPlayingIcon;
    }

    public void setCheckPointTagPlayingIcon(String checkPointTagPlayingIcon) {
        this.checkPointTagPlayingIcon = checkPointTagPlayingIcon;
    }

    public String getCheckPointTagPassIcon() {
        return checkPointTagPassIcon;
    }

    public void setCheckPointTagPassIcon(String checkPointTagPassIcon) {
        this.checkPointTagPassIcon = checkPointTagPassIcon;
    }

    public String getModuleBack() {
        return moduleBack;
    }

    public void setModuleBack(String moduleBack) {
        this.moduleBack = moduleBack;
    }

    public String getModuleBackH() {
        return moduleBackH;
    }

    public void setModuleBackH(String moduleBackH) {
        this.moduleBackH = moduleBackH;
    }

    public String getModuleNext() {
        return moduleNext;
    }

    public void setModuleNext(String moduleNext) {
        this.moduleNext = moduleNext;
    }

    public String getModuleNextH() {
        return moduleNextH;
    }

    public void setModuleNextH(String moduleNextH) {
        this.moduleNextH = moduleNextH;
    }

    public String getModuleQuestionBg() {
        return moduleQuestionBg;
    }

    public void setModuleQuestionBg(String moduleQuestionBg) {
        this.moduleQuestionBg = moduleQuestionBg;
    }

    public String getQuestionNextBg() {
        return questionNextBg;
    }

    public void setQuestionNextBg(String questionNextBg) {
        this.questionNextBg = questionNextBg;
    }

    public String getQuestionNextBgH() {
        return questionNextBgH;
    }

    public void setQuestionNextBgH(String questionNextBgH) {
        this.questionNextBgH = questionNextBgH;
    }

    public String getQuestionOptionItemBg() {
        return questionOptionItemBg;
    }

    public void setQuestionOptionItemBg(String questionOptionItemBg) {
        this.questionOptionItemBg = questionOptionItemBg;
    }

    public String getQuestionOptionItemRightBg() {
        return questionOptionItemRightBg;
    }

    public void setQuestionOptionItemRightBg(String questionOptionItemRightBg) {
        this.questionOptionItemRightBg = questionOptionItemRightBg;
    }

    public String getQuestionOptionItemFaultBg() {
        return questionOptionItemFaultBg;
    }

    public void setQuestionOptionItemFaultBg(String questionOptionItemFaultBg) {
        this.questionOptionItemFaultBg = questionOptionItemFaultBg;
    }

    public String getQuestionOptionRightIcon() {
        return questionOptionRightIcon;
    }

    public void setQuestionOptionRightIcon(String questionOptionRightIcon) {
        this.questionOptionRightIcon = questionOptionRightIcon;
    }

    public String getQuestionOptionFaultIcon() {
        return questionOptionFaultIcon;
    }

    public void setQuestionOptionFaultIcon(String questionOptionFaultIcon) {
        this.questionOptionFaultIcon = questionOptionFaultIcon;
    }

    public String getQuestionResultSuccessIcon() {
        return questionResultSuccessIcon;
    }

    public void setQuestionResultSuccessIcon(String questionResultSuccessIcon) {
        this.questionResultSuccessIcon = questionResultSuccessIcon;
    }

    /**
     * Returns the sound string as stored; the class does not check that it is non-empty or
     * resolvable.
     */
    public String getRightSound() {
        return rightSound;
    }

    public void setRightSound(String rightSound) {
        this.rightSound = rightSound;
    }

    public String getFaultSound() {
        return faultSound;
    }

    public void setFaultSound(String faultSound) {
        this.faultSound = faultSound;
    }

    public String getContinueBtnBg() {
        return continueBtnBg;
    }

    public void setContinueBtnBg(String continueBtnBg) {
        this.continueBtnBg = continueBtnBg;
    }

    public String getPoseReMake() {
        return poseReMake;
    }

    public void setPoseReMake(String poseReMake) {
        this.poseReMake = poseReMake;
    }

    public String getPoseReMakeH() {
        return poseReMakeH;
    }

    public void setPoseReMakeH(String poseReMakeH) {
        this.poseReMakeH = poseReMakeH;
    }

    public String getPoseSubmit() {
        return poseSubmit;
    }

    public void setPoseSubmit(String poseSubmit) {
        this.poseSubmit = poseSubmit;
    }

    public String getPoseSubmitH() {
        return poseSubmitH;
    }

    public void setPoseSubmitH(String poseSubmitH) {
        this.poseSubmitH = poseSubmitH;
    }

    public String getPoseComplete() {
        return poseComplete;
    }

    public void setPoseComplete(String poseComplete) {
        this.poseComplete = poseComplete;
    }

    public String getPoseCompleteH() {
        return poseCompleteH;
    }

    public void setPoseCompleteH(String poseCompleteH) {
        this.poseCompleteH = poseCompleteH;
    }

    public String getPoseResubmit() {
        return poseResubmit;
    }

    public void setPoseResubmit(String poseResubmit) {
        this.poseResubmit = poseResubmit;
    }

    public String getPoseResubmitH() {
        return poseResubmitH;
    }

    public void setPoseResubmitH(String poseResubmitH) {
        this.poseResubmitH = poseResubmitH;
    }

    /**
     * Returns the message exactly as set, including any leading or trailing whitespace, because
     * the setter does no trimming.
     */
    public String getPoseShareMsg() {
        return poseShareMsg;
    }

    public void setPoseShareMsg(String poseShareMsg) {
        this.poseShareMsg = poseShareMsg;
    }

    public String getCardCloseBtnBg() {
        return cardCloseBtnBg;
    }

    public void setCardCloseBtnBg(String cardCloseBtnBg) {
        this.cardCloseBtnBg = cardCloseBtnBg;
    }

    public String getPackageToolsTitleBg() {
        return packageToolsTitleBg;
    }

    public void setPackageToolsTitleBg(String packageToolsTitleBg) {
        this.packageToolsTitleBg = packageToolsTitleBg;
    }

    public String getPackageToolsTitleBgS() {
        return packageToolsTitleBgS;
    }

    public void setPackageToolsTitleBgS(String packageToolsTitleBgS) {
        this.packageToolsTitleBgS = packageToolsTitleBgS;
    }

    public String getPackageCardTitleBg() {
        return packageCardTitleBg;
    }

    public void setPackageCardTitleBg(String packageCardTitleBg) {
        this.packageCardTitleBg = packageCardTitleBg;
    }

    public String getPackageCardTitleBgS() {
        return packageCardTitleBgS;
    }

    public void setPackageCardTitleBgS(String packageCardTitleBgS) {
        this.packageCardTitleBgS = packageCardTitleBgS;
    }

    /**
     * This getter refers to orderNextImg, which is declared a few lines later. Java allows fields
     * to be declared after the methods that use them, so this compiles and behaves like the
     * others.
     */
    public String getOrderNextImg() {
        return orderNextImg;
    }

    public void setOrderNextImg(String orderNextImg) {
        this.orderNextImg = orderNextImg;
    }

    /**
     * Declared after its own accessors. It starts null like every other field until
     * setOrderNextImg or a direct package-level write assigns it.
     */
    String orderNextImg;


    public String getFestivalBg() {
        return festivalBg;
    }

    public void setFestivalBg(String festivalBg) {
        this.festivalBg = festivalBg;
    }

    public String getUnityMp4Next() {
        return unityMp4Next;
    }

    public void setUnityMp4Next(String unityMp4Next) {
        this.unityMp4Next = unityMp4Next;
    }

    /**
     * Reads teamNameBg, which is declared further down alongside teamSettingBg. Declaration order
     * has no effect on initial values, which are null.
     */
    public String getTeamNameBg() {
        return teamNameBg;
    }

    public void setTeamNameBg(String teamNameBg) {
        this.teamNameBg = teamNameBg;
    }

    public String getTeamSettingBg() {
        return teamSettingBg;
    }

    public void setTeamSettingBg(String teamSettingBg) {
        this.teamSettingBg = teamSettingBg;
    }

    public String getTeamIndexIcon() {
        return teamIndexIcon;
    }

    public void setTeamIndexIcon(String teamIndexIcon) {
        this.teamIndexIcon = teamIndexIcon;
    }

    public String getTeamExitConfirm() {
        return teamExitConfirm;
    }

    public void setTeamExitConfirm(String teamExitConfirm) {
        this.teamExitConfirm = teamExitConfirm;
    }

    public String getTeamExitConfirmH() {
        return teamExitConfirmH;
    }

    public void setTeamExitConfirmH(String teamExitConfirmH) {
        this.teamExitConfirmH = teamExitConfirmH;
    }

    public String getTeamSettingIcon() {
        return teamSettingIcon;
    }

    public void setTeamSettingIcon(String teamSettingIcon) {
        this.teamSettingIcon = teamSettingIcon;
    }

    public String getTeamSwitchIcon() {
        return teamSwitchIcon;
    }

    public void setTeamSwitchIcon(String teamSwitchIcon) {
        this.teamSwitchIcon = teamSwitchIcon;
    }

    /**
     * Both team fields are declared after their accessors. They are still ordinary instance
     * fields, initialised to null when an instance is constructed.
     */
    String teamNameBg;
    String teamSettingBg;

    /**
     * gameComplete is an independent string slot; nothing here marks a game as complete, it only
     * holds the stored value.
     */
    public String getGameComplete() {
        return gameComplete;
    }

    public void setGameComplete(String gameComplete) {
        this.gameComplete = gameComplete;
    }

    public String getNextNormal() {
        return nextNormal;
    }

    public void setNextNormal(String nextNormal) {
        this.nextNormal = nextNormal;
    }

    public String getNextPress() {
        return nextPress;
    }

    public void setNextPress(String nextPress) {
        this.nextPress = nextPress;
    }

    /**
     * sharePhoto is declared among the first fields, but its accessors appear near the end. Their
     * position does not matter to callers.
     */
    public String getSharePhoto() {
        return sharePhoto;
    }

    public void setSharePhoto(String sharePhoto) {
        this.sharePhoto = sharePhoto;
    }

    public String getGameMapIcon() {
        return gameMapIcon;
    }

    public void setGameMapIcon(String gameMapIcon) {
        this.gameMapIcon = gameMapIcon;
    }

    public String getGameMapIconH() {
        return gameMapIconH;
    }

    public void setGameMapIconH(String gameMapIconH) {
        this.gameMapIconH = gameMapIconH;
    }

    /**
     * Returns the raw stored string with no default colour. A caller that needs a fallback must
     * check for null or empty itself.
     */
    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    /**
     * The last setter in the class. Like every setter here, it overwrites the previous reference
     * unconditionally and returns nothing, so calls cannot be chained.
     */
    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }
}
