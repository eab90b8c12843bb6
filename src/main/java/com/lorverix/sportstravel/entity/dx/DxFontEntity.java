/*
 * Holds route-wide text styling: colors as strings and sizes as ints for step hints, team names,
 * story and NPC pop-ups, answer results, step progress, check-in numbers, the bag screen and the
 * settings screen. Each property is a plain field with a matching getter and setter and no checks.
 * The format of a color string and the unit of a size are therefore left to the code that applies
 * them. A color never set stays null, and a size never set stays 0, which cannot be told apart
 * from a size that was actually set to 0.
 */
package com.lorverix.sportstravel.entity.dx;

/**
 * 全局字体修饰
 */
public class DxFontEntity{

    /**
     * The step hint title and content, team name, bag triangle and bag item border have a color
     * only, with no size field, unlike the pop-up, result, progress and settings entries, which
     * come in color and size pairs.
     */
    String taskStepTitleFontColor;//自定义步骤引导文案的步骤提示颜色
    String taskStepContentFontColor;//自定义步骤引导文案的步骤内容颜色
    String teamNameFontColor;//组队队名颜色
    String poseModuleContentFontColor;//剧情弹窗正文颜色
    int poseModuleContentFontSize;//剧情弹窗正文字体大小
    String questionResultPercentFontColor;//解锁题准确率说明字体颜色
    int questionResultPercentFontSize;//解锁题准确率说明字体大小
    String questionResultTitleFontColor;//答题结果标题颜色
    int questionResultTitleFontSize;//答题结果标题字体大小

    /**
     * From here the pairs list size before color, the reverse of the pairs above; this is only
     * declaration order and has no effect on behavior.
     */
    int stepConfirmFontSize;//步骤完成倒计时确认可修改文案字体大小
    String stepConfirmFontColor;//步骤完成倒计时确认可修改文案字体颜色
    int dialogModuleNpcContentFontSize;//npc内容模块字体大小
    String dialogModuleNpcContentFontColor;//npc内容模块字体颜色
    int dialogModuleNpcNameFontSize;//npc名称模块字体大小
    String dialogModuleNpcNameFontColor;//npc名称模块字体颜色

    /**
     * checkPointNoFontSize and stepLineFontSize are plain ints, so nothing here keeps them above
     * zero.
     */
    String stepLineFontColor;//步骤进度文字颜色
    int stepLineFontSize;//步骤进度文字大小
    String checkPointNoFontColor;//打卡点序号颜色
    int checkPointNoFontSize;//打卡点序号大小
    /**
     * The bag colors are kept as strings and not parsed here, so an invalid color value is stored
     * without complaint and can only fail where it is applied.
     */
    String bagTriangleColor;//背包界面三角色
    String bagItemBorderColor;//背包界面道具边框色

    String settingNameFontColor;//设置界面文字颜色
    int settingNameFontSize;//设置界面文字大小
    String settingTitleFontColor;//设置界面标题文字颜色
    int settingTitleFontSize;//设置界面标题文字大小

    /**
     * The accessors mostly run from the last declared field back toward the first; each one just
     * reads or writes its own field.
     */
    public int getSettingTitleFontSize() {
        return settingTitleFontSize;
    }

    public void setSettingTitleFontSize(int settingTitleFontSize) {
        this.settingTitleFontSize = settingTitleFontSize;
    }

    public String getSettingTitleFontColor() {
        return settingTitleFontColor;
    }

    public void setSettingTitleFontColor(String settingTitleFontColor) {
        this.settingTitleFontColor = settingTitleFontColor;
    }

    public int getSettingNameFontSize() {
        return settingNameFontSize;
    }

    public void setSettingNameFontSize(int settingNameFontSize) {
        this.settingNameFontSize = settingNameFontSize;
    }

    public String getSettingNameFontColor() {
        return settingNameFontColor;
    }

    public void setSettingNameFontColor(String settingNameFontColor) {
        this.settingNameFontColor = settingNameFontColor;
    }

    public String getBagItemBorderColor() {
        return bagItemBorderColor;
    }

    public void setBagItemBorderColor(String bagItemBorderColor) {
        this.bagItemBorderColor = bagItemBorderColor;
    }

    public String getBagTriangleColor() {
        return bagTriangleColor;
    }

    public void setBagTriangleColor(String bagTriangleColor) {
        this.bagTriangleColor = bagTriangleColor;
    }

    public int getCheckPointNoFontSize() {
        return checkPointNoFontSize;
    }

    public void setCheckPointNoFontSize(int checkPointNoFontSize) {
        this.checkPointNoFontSize = checkPointNoFontSize;
    }

    public String getCheckPointNoFontColor() {
        return checkPointNoFontColor;
    }

    public void setCheckPointNoFontColor(String checkPointNoFontColor) {
        this.checkPointNoFontColor = checkPointNoFontColor;
    }

    public int getStepLineFontSize() {
        return stepLineFontSize;
    }

    public void setStepLineFontSize(int stepLineFontSize) {
        this.stepLineFontSize = stepLineFontSize;
    }

    public String getStepLineFontColor() {
        return stepLineFontColor;
    }

    public void setStepLineFontColor(String stepLineFontColor) {
        this.stepLineFontColor = stepLineFontColor;
    }

    public int getDialogModuleNpcNameFontSize() {
        return dialogModuleNpcNameFontSize;
    }

    public void setDialogModuleNpcNameFontSize(int dialogModuleNpcNameFontSize) {
        this.dialogModuleNpcNameFontSize = dialogModuleNpcNameFontSize;
    }

    public String getDialogModuleNpcNameFontColor() {
        return dialogModuleNpcNameFontColor;
    }

    public void setDialogModuleNpcNameFontColor(String dialogModuleNpcNameFontColor) {
        this.dialogModuleNpcNameFontColor = dialogModuleNpcNameFontColor;
    }

    public int getDialogModuleNpcContentFontSize() {
        return dialogModuleNpcContentFontSize;
    }

    public void setDialogModuleNpcContentFontSize(int dialogModuleNpcContentFontSize) {
        this.dialogModuleNpcContentFontSize = dialogModuleNpcContentFontSize;
    }

    public String getDialogModuleNpcContentFontColor() {
        return dialogModuleNpcContentFontColor;
    }

    public void setDialogModuleNpcContentFontColor(String dialogModuleNpcContentFontColor) {
        this.dialogModuleNpcContentFontColor = dialogModuleNpcContentFontColor;
    }

    /**
     * Size and color are set independently, so one may be filled while the other stays 0 or null.
     */
    public int getStepConfirmFontSize() {
        return stepConfirmFontSize;
    }

    public void setStepConfirmFontSize(int stepConfirmFontSize) {
        this.stepConfirmFontSize = stepConfirmFontSize;
    }

    public String getStepConfirmFontColor() {
        return stepConfirmFontColor;
    }

    public void setStepConfirmFontColor(String stepConfirmFontColor) {
        this.stepConfirmFontColor = stepConfirmFontColor;
    }

    public int getQuestionResultTitleFontSize() {
        return questionResultTitleFontSize;
    }

    public void setQuestionResultTitleFontSize(int questionResultTitleFontSize) {
        this.questionResultTitleFontSize = questionResultTitleFontSize;
    }

    public String getQuestionResultTitleFontColor() {
        return questionResultTitleFontColor;
    }

    public void setQuestionResultTitleFontColor(String questionResultTitleFontColor) {
        this.questionResultTitleFontColor = questionResultTitleFontColor;
    }

    /**
     * The percent and title entries of the answer result are separate pairs, so changing one
     * leaves the other as it was.
     */
    public int getQuestionResultPercentFontSize() {
        return questionResultPercentFontSize;
    }

    public void setQuestionResultPercentFontSize(int questionResultPercentFontSize) {
        this.questionResultPercentFontSize = questionResultPercentFontSize;
    }

    public String getQuestionResultPercentFontColor() {
        return questionResultPercentFontColor;
    }

    public void setQuestionResultPercentFontColor(String questionResultPercentFontColor) {
        this.questionResultPercentFontColor = questionResultPercentFontColor;
    }

    public int getPoseModuleContentFontSize() {
        return poseModuleContentFontSize;
    }

    public void setPoseModuleContentFontSize(int poseModuleContentFontSize) {
        this.poseModuleContentFontSize = poseModuleContentFontSize;
    }

    public String getPoseModuleContentFontColor() {
        return poseModuleContentFontColor;
    }

    public void setPoseModuleContentFontColor(String poseModuleContentFontColor) {
        this.poseModuleContentFontColor = poseModuleContentFontColor;
    }

    public String getTeamNameFontColor() {
        return teamNameFontColor;
    }

    public void setTeamNameFontColor(String teamNameFontColor) {
        this.teamNameFontColor = teamNameFontColor;
    }

    public String getTaskStepTitleFontColor() {
        return taskStepTitleFontColor;
    }

    public void setTaskStepTitleFontColor(String taskStepTitleFontColor) {
        this.taskStepTitleFontColor = taskStepTitleFontColor;
    }

    /**
     * As with every other accessor here, no null or format check is made, so a null color passes
     * straight through to the caller.
     */
    public String getTaskStepContentFontColor() {
        return taskStepContentFontColor;
    }

    public void setTaskStepContentFontColor(String taskStepContentFontColor) {
        this.taskStepContentFontColor = taskStepContentFontColor;
    }
}
