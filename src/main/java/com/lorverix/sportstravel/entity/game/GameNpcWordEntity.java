/*
 * Carries one NPC dialogue entry: the NPC's id, name and icon reference, the text, a button label,
 * and two int codes, status and voice. There are only plain getters and setters with no logic.
 * Unset ints read 0 and unset Strings read null.
 */
package com.lorverix.sportstravel.entity.game;

public class GameNpcWordEntity {

    int npcId;
    String buttonContent;
    String content;
    String npcName;
    String npcIcon;
    /**
     * The meanings of status and voice are not defined in this class. Because an unset value reads
     * 0, a real code of 0 cannot be told apart from a field that was never set.
     */
    int status;
    int voice;

    public int getNpcId() {
        return npcId;
    }

    public void setNpcId(int npcId) {
        this.npcId = npcId;
    }

    public String getButtonContent() {
        return buttonContent;
    }

    public void setButtonContent(String buttonContent) {
        this.buttonContent = buttonContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }
}
