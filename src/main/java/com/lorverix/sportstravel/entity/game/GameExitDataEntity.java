package com.lorverix.sportstravel.entity.game;

/**
 * What the exit button shows: the dialog text and the NPC that speaks it (icon, name and voice
 * are copied from the NPC with the same id).
 */
public class GameExitDataEntity {
    private int npcId;
    private String content;
    private String npcIcon;
    private String npcName;
    private int voice;

    public int getNpcId() {
        return npcId;
    }

    public void setNpcId(int npcId) {
        this.npcId = npcId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNpcIcon() {
        return npcIcon;
    }

    public void setNpcIcon(String npcIcon) {
        this.npcIcon = npcIcon;
    }

    public String getNpcName() {
        return npcName;
    }

    public void setNpcName(String npcName) {
        this.npcName = npcName;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }
}
