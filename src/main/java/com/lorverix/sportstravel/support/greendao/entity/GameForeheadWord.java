package com.lorverix.sportstravel.support.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * NPC word shown before a game starts.
 */
@Entity
public class GameForeheadWord {
    @Id
    private Long id;
    private int npcId;
    private String npcName;
    private String npcIcon;
    private String content;
    private String buttonContent;
    private int status;
    private int voice;

    @Generated(hash = 2083801124)
    public GameForeheadWord(Long id, int npcId, String npcName, String npcIcon,
            String content, String buttonContent, int status, int voice) {
        this.id = id;
        this.npcId = npcId;
        this.npcName = npcName;
        this.npcIcon = npcIcon;
        this.content = content;
        this.buttonContent = buttonContent;
        this.status = status;
        this.voice = voice;
    }

    @Generated(hash = 2079851369)
    public GameForeheadWord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNpcId() {
        return this.npcId;
    }

    public void setNpcId(int npcId) {
        this.npcId = npcId;
    }

    public String getNpcName() {
        return this.npcName;
    }

    public void setNpcName(String npcName) {
        this.npcName = npcName;
    }

    public String getNpcIcon() {
        return this.npcIcon;
    }

    public void setNpcIcon(String npcIcon) {
        this.npcIcon = npcIcon;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getButtonContent() {
        return this.buttonContent;
    }

    public void setButtonContent(String buttonContent) {
        this.buttonContent = buttonContent;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVoice() {
        return this.voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

}
