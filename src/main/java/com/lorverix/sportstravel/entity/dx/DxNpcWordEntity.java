/*
 * Describes one line of NPC dialogue: who speaks, with which icon, voice id and layout, the text,
 * and an optional second speaker. The fields are plain and set through setters. Nothing here
 * formats content or chooses a layout, and the position constants exist only for callers to
 * compare against.
 */
package com.lorverix.sportstravel.entity.dx;

/**
 * npc对话
 */
public class DxNpcWordEntity {

    /**
     * The position constants run from 1 to 5, so the default npcPositionType of 0 matches none of
     * them; setNpcPositionType accepts any int, including values outside that range.
     */
    public static final int POSITION_TYPE_LEFT = 1;
    public static final int POSITION_TYPE_CENTER = 2;
    public static final int POSITION_TYPE_RIGHT = 3;
    public static final int POSITION_TYPE_DOUBLE_LEFT = 4;
    public static final int POSITION_TYPE_DOUBLE_RIGHT = 5;

    /**
     * dialogId is only stored; this class does not sort or number lines, so a list of these keeps
     * the order it was built in.
     */
    int dialogId;//对白顺序Id
    int templateType;//模板类型
    int npcId;
    String npcName;
    String npcIcon;
    int npcVoice; //声音文件id
    int npcPositionType; //头像位置
    String content;

    /**
     * The second-speaker fields are not tied to npcPositionType here: nothing requires them for
     * the double positions or clears them for the single ones.
     */
    int secondNpcId; //第二个头像
    String secondNpcIcon; //第二个头像icon
    String secondNpcName; //第二个头像名字

    public int getDialogId() {
        return dialogId;
    }

    public void setDialogId(int dialogId) {
        this.dialogId = dialogId;
    }

    public int getNpcId() {
        return npcId;
    }

    public void setNpcId(int npcId) {
        this.npcId = npcId;
    }

    public String getNpcName() {
        return npcName;
    }

    public void setNpcName(String npcName) {
        this.npcName = npcName;
    }

    public String getNpcIcon() {
        return npcIcon;
    }

    public void setNpcIcon(String npcIcon) {
        this.npcIcon = npcIcon;
    }

    public int getNpcVoice() {
        return npcVoice;
    }

    public void setNpcVoice(int npcVoice) {
        this.npcVoice = npcVoice;
    }

    public int getSecondNpcId() {
        return secondNpcId;
    }

    public void setSecondNpcId(int secondNpcId) {
        this.secondNpcId = secondNpcId;
    }

    public String getSecondNpcIcon() {
        return secondNpcIcon;
    }

    public void setSecondNpcIcon(String secondNpcIcon) {
        this.secondNpcIcon = secondNpcIcon;
    }

    public String getSecondNpcName() {
        return secondNpcName;
    }

    public void setSecondNpcName(String secondNpcName) {
        this.secondNpcName = secondNpcName;
    }

    public int getNpcPositionType() {
        return npcPositionType;
    }

    public void setNpcPositionType(int npcPositionType) {
        this.npcPositionType = npcPositionType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
}
