/*
 * Holds text styling for the game screens as twelve size and colour pairs, grouped under the
 * section banners: map side bar, dialog, prompt and music switch. Each size is an int and each
 * colour a String, set and read back unchanged, with no parsing, unit conversion or range check.
 * Unset sizes read 0 and unset colours null, so a reader cannot tell an explicit 0 from a missing
 * value. Callers obtain an instance through GameEntity.getGameFontDataEntity().
 */
package com.lorverix.sportstravel.entity.game;

/**
 * Fields have package access, so other classes in the game package can read or write them without
 * these accessors.
 */
public class GameFontDataEntity
{
    /*****************************************地图************************************************/
//============================================侧边栏====================================================
    /**
     * 地图右上角字体-字体大小
     */
    int mapTopRightCornerFontSize;

    /**
     * 地图右上角字体-字体颜色
     */
    String mapTopRightCornerFontColor;

    /**
     * 用户标题-字体大小
     */
    int itemUserTitleFontSize;

    /**
     * 用户标题-字体颜色
     */
    String itemUserTitleFontColor;

//============================================对话框====================================================
    /**
     * 对话框-NPC名字-字体大小
     */
    int dialogNpcNameFontSize;

    /**
     * 对话框-NPC名字-字体颜色
     */
    String dialogNpcNameFontColor;

    /**
     * 对话框-内容-字体大小
     */
    int dialogContentFontSize;

    /**
     * 对话框-内容-字体颜色
     */
    String dialogContentFontColor;

    /**
     * 对话框-普通按钮-字体大小
     */
    int dialogBtnNormalFontSize;

    /**
     * 对话框-普通按钮-字体颜色
     */
    String dialogBtnNormalFontColor;

    /**
     * 对话框-取消-字体大小
     */
    int dialogBtnCancelFontSize;

    /**
     * 对话框-取消-字体颜色
     */
    String dialogBtnCancelFontColor;

    /**
     * 对话框-确认-字体大小
     */
    int dialogBtnOkFontSize;

    /**
     * 对话框-确认-字体颜色
     */
    String dialogBtnOkFontColor;

//============================================提示框====================================================
    /**
     * 提示框-标题-字体大小
     */
    int promptTitleFontSize;

    /**
     * 提示框-标题-字体颜色
     */
    String promptTitleFontColor;

    /**
     * 提示框-内容-字体大小
     */
    int promptContentFontSize;

    /**
     * 提示框-内容-字体颜色
     */
    String promptContentFontColor;

//============================================音乐开关====================================================
    /**
     * 音乐开关-标题-字体大小
     */
    int musicTitleFontSize;

    /**
     * 音乐开关-标题-字体颜色
     */
    String musicTitleFontColor;

    /**
     * 音乐开关-开关名称-字体大小
     */
    int musicSwitchNameFontSize;

    /**
     * 音乐开关-开关名称-字体颜色
     */
    String musicSwitchNameFontColor;

    /**
     * 音乐开关-退出按钮-字体大小
     */
    int musicExitButtonFontSize;

    /**
     * 音乐开关-退出按钮-字体颜色
     */
    String musicExitButtonFontColor;

//****************Getter/Setter*******************************************************************

    public int getMapTopRightCornerFontSize()
    {
        // Returns the stored size as is; it is 0 both when never set and when set to 0.
        return mapTopRightCornerFontSize;
    }

    /**
     * Stores any int, including negative values; no lower or upper bound is enforced.
     */
    public void setMapTopRightCornerFontSize(int mapTopRightCornerFontSize)
    {
        this.mapTopRightCornerFontSize = mapTopRightCornerFontSize;
    }

    public String getMapTopRightCornerFontColor()
    {
        // Returns the colour text exactly as stored; its format is never checked, so whatever
        // string was supplied, or null, comes back.
        return mapTopRightCornerFontColor;
    }

    /**
     * Stores the reference unchanged; an empty or null string is accepted.
     */
    public void setMapTopRightCornerFontColor(String mapTopRightCornerFontColor)
    {
        this.mapTopRightCornerFontColor = mapTopRightCornerFontColor;
    }

    public int getItemUserTitleFontSize()
    {
        // This second side-bar pair follows the same rules as the map corner pair: a raw int size
        // and a raw String colour.
        return itemUserTitleFontSize;
    }

    public void setItemUserTitleFontSize(int itemUserTitleFontSize)
    {
        this.itemUserTitleFontSize = itemUserTitleFontSize;
    }

    public String getItemUserTitleFontColor()
    {
        return itemUserTitleFontColor;
    }

    public void setItemUserTitleFontColor(String itemUserTitleFontColor)
    {
        this.itemUserTitleFontColor = itemUserTitleFontColor;
    }

    public int getDialogNpcNameFontSize()
    {
        // First of five dialog pairs: NPC name, content, and the normal, cancel and OK buttons.
        // Each pair has its own size and colour, and none inherits from another.
        return dialogNpcNameFontSize;
    }

    public void setDialogNpcNameFontSize(int dialogNpcNameFontSize)
    {
        this.dialogNpcNameFontSize = dialogNpcNameFontSize;
    }

    public String getDialogNpcNameFontColor()
    {
        return dialogNpcNameFontColor;
    }

    public void setDialogNpcNameFontColor(String dialogNpcNameFontColor)
    {
        this.dialogNpcNameFontColor = dialogNpcNameFontColor;
    }

    public int getDialogContentFontSize()
    {
        // Content size is independent of the NPC name size; setting one leaves the other at its
        // own value or at 0.
        return dialogContentFontSize;
    }

    public void setDialogContentFontSize(int dialogContentFontSize)
    {
        this.dialogContentFontSize = dialogContentFontSize;
    }

    public String getDialogContentFontColor()
    {
        return dialogContentFontColor;
    }

    public void setDialogContentFontColor(String dialogContentFontColor)
    {
        this.dialogContentFontColor = dialogContentFontColor;
    }

    public int getDialogBtnNormalFontSize()
    {
        // The normal button style is separate from cancel and OK, so setting it does not change
        // those two pairs.
        return dialogBtnNormalFontSize;
    }

    public void setDialogBtnNormalFontSize(int dialogBtnNormalFontSize)
    {
        this.dialogBtnNormalFontSize = dialogBtnNormalFontSize;
    }

    public String getDialogBtnNormalFontColor()
    {
        return dialogBtnNormalFontColor;
    }

    public void setDialogBtnNormalFontColor(String dialogBtnNormalFontColor)
    {
        this.dialogBtnNormalFontColor = dialogBtnNormalFontColor;
    }

    public int getDialogBtnCancelFontSize()
    {
        // The cancel button pair is read on its own; an unset size here reads 0 even when the OK
        // size is set.
        return dialogBtnCancelFontSize;
    }

    public void setDialogBtnCancelFontSize(int dialogBtnCancelFontSize)
    {
        this.dialogBtnCancelFontSize = dialogBtnCancelFontSize;
    }

    public String getDialogBtnCancelFontColor()
    {
        return dialogBtnCancelFontColor;
    }

    public void setDialogBtnCancelFontColor(String dialogBtnCancelFontColor)
    {
        this.dialogBtnCancelFontColor = dialogBtnCancelFontColor;
    }

    public int getDialogBtnOkFontSize()
    {
        // The OK button pair is last in the dialog group and, like the others, has no fallback to
        // the normal button values.
        return dialogBtnOkFontSize;
    }

    public void setDialogBtnOkFontSize(int dialogBtnOkFontSize)
    {
        this.dialogBtnOkFontSize = dialogBtnOkFontSize;
    }

    public String getDialogBtnOkFontColor()
    {
        return dialogBtnOkFontColor;
    }

    public void setDialogBtnOkFontColor(String dialogBtnOkFontColor)
    {
        this.dialogBtnOkFontColor = dialogBtnOkFontColor;
    }

    public int getPromptTitleFontSize()
    {
        // The prompt pairs are separate from the dialog pairs, so changing a dialog colour leaves
        // prompt text unchanged.
        return promptTitleFontSize;
    }

    public void setPromptTitleFontSize(int promptTitleFontSize)
    {
        this.promptTitleFontSize = promptTitleFontSize;
    }

    public String getPromptTitleFontColor()
    {
        return promptTitleFontColor;
    }

    public void setPromptTitleFontColor(String promptTitleFontColor)
    {
        this.promptTitleFontColor = promptTitleFontColor;
    }

    public int getPromptContentFontSize()
    {
        // Prompt content size, returned raw; 0 when the prompt section was never filled.
        return promptContentFontSize;
    }

    public void setPromptContentFontSize(int promptContentFontSize)
    {
        this.promptContentFontSize = promptContentFontSize;
    }

    public String getPromptContentFontColor()
    {
        return promptContentFontColor;
    }

    public void setPromptContentFontColor(String promptContentFontColor)
    {
        this.promptContentFontColor = promptContentFontColor;
    }

    /**
     * Start of the three music-switch pairs: title, switch name and exit button, each with its own
     * size and colour.
     */
    public int getMusicTitleFontSize() {
        return musicTitleFontSize;
    }

    public void setMusicTitleFontSize(int musicTitleFontSize) {
        this.musicTitleFontSize = musicTitleFontSize;
    }

    public String getMusicTitleFontColor() {
        return musicTitleFontColor;
    }

    public void setMusicTitleFontColor(String musicTitleFontColor) {
        this.musicTitleFontColor = musicTitleFontColor;
    }

    /**
     * The switch name size is separate from the title size; both default to 0.
     */
    public int getMusicSwitchNameFontSize() {
        return musicSwitchNameFontSize;
    }

    public void setMusicSwitchNameFontSize(int musicSwitchNameFontSize) {
        this.musicSwitchNameFontSize = musicSwitchNameFontSize;
    }

    public String getMusicSwitchNameFontColor() {
        return musicSwitchNameFontColor;
    }

    public void setMusicSwitchNameFontColor(String musicSwitchNameFontColor) {
        this.musicSwitchNameFontColor = musicSwitchNameFontColor;
    }

    /**
     * The exit button pair is the last field pair; like every colour here, its colour stays null
     * unless set.
     */
    public int getMusicExitButtonFontSize() {
        return musicExitButtonFontSize;
    }

    public void setMusicExitButtonFontSize(int musicExitButtonFontSize) {
        this.musicExitButtonFontSize = musicExitButtonFontSize;
    }

    public String getMusicExitButtonFontColor() {
        return musicExitButtonFontColor;
    }

    public void setMusicExitButtonFontColor(String musicExitButtonFontColor) {
        this.musicExitButtonFontColor = musicExitButtonFontColor;
    }
}
