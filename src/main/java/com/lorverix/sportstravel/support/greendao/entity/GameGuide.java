package com.lorverix.sportstravel.support.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Guide and sound flags of the old game screens (a single row).
 */
@Entity
public class GameGuide {
    @Id
    private Long id;
    private int mapGuide;
    private int findGuide;
    private int toolsGuide;
    private int scanGuide;
    private int musicFlag;
    private int soundFlag;
    private int wordSoundFlag;
    private int gameLocation;
    private int openAr;

    @Generated(hash = 295814990)
    public GameGuide(Long id, int mapGuide, int findGuide, int toolsGuide,
            int scanGuide, int musicFlag, int soundFlag, int wordSoundFlag,
            int gameLocation, int openAr) {
        this.id = id;
        this.mapGuide = mapGuide;
        this.findGuide = findGuide;
        this.toolsGuide = toolsGuide;
        this.scanGuide = scanGuide;
        this.musicFlag = musicFlag;
        this.soundFlag = soundFlag;
        this.wordSoundFlag = wordSoundFlag;
        this.gameLocation = gameLocation;
        this.openAr = openAr;
    }

    @Generated(hash = -848166702)
    public GameGuide() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMapGuide() {
        return this.mapGuide;
    }

    public void setMapGuide(int mapGuide) {
        this.mapGuide = mapGuide;
    }

    public int getFindGuide() {
        return this.findGuide;
    }

    public void setFindGuide(int findGuide) {
        this.findGuide = findGuide;
    }

    public int getToolsGuide() {
        return this.toolsGuide;
    }

    public void setToolsGuide(int toolsGuide) {
        this.toolsGuide = toolsGuide;
    }

    public int getScanGuide() {
        return this.scanGuide;
    }

    public void setScanGuide(int scanGuide) {
        this.scanGuide = scanGuide;
    }

    public int getMusicFlag() {
        return this.musicFlag;
    }

    public void setMusicFlag(int musicFlag) {
        this.musicFlag = musicFlag;
    }

    public int getSoundFlag() {
        return this.soundFlag;
    }

    public void setSoundFlag(int soundFlag) {
        this.soundFlag = soundFlag;
    }

    public int getWordSoundFlag() {
        return this.wordSoundFlag;
    }

    public void setWordSoundFlag(int wordSoundFlag) {
        this.wordSoundFlag = wordSoundFlag;
    }

    public int getGameLocation() {
        return this.gameLocation;
    }

    public void setGameLocation(int gameLocation) {
        this.gameLocation = gameLocation;
    }

    public int getOpenAr() {
        return this.openAr;
    }

    public void setOpenAr(int openAr) {
        this.openAr = openAr;
    }

    /**
     * Takes the flag as the AR event carries it ("0" or "1"); anything that is not a number counts
     * as 0.
     */
    public void setOpenAr(String openAr) {
        int value = 0;
        if (openAr != null) {
            try {
                value = Integer.parseInt(openAr.trim());
            } catch (NumberFormatException e) {
                value = 0;
            }
        }
        this.openAr = value;
    }

}
