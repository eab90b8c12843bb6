package com.lorverix.sportstravel.support.greendao.entity.dx;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DxSettingFlag {
    @Id
    private Long id;

    //背景音乐标志
    private int musicFlag;

    //音效标志
    private int soundFlag;

    //语音标志
    private int wordSoundFlag;

    //位置标志
    private int positionFlag;

    //顶部标志
    private int headerFlag;

    //云端标志
    private boolean cloudFlag;

    //活动标识
    private String actId;

    //地图切换模式
    private int mapSwitchFlag;

    //是否打开下一个
    private boolean openNext;

    //线路ID
    private String lineId;

    //是否排名
    private boolean isRanking;

    public final static int FLAG_TYPE_OPEN = 0;
    public final static int FLAG_TYPE_CLOSE = 1;
    public final static int FLAG_TYPE_DISABLE = 2;
    public final static int ACTIVITY_HEADER_COMPLETE=1;

    public int getMapSwitchFlag() {
        return mapSwitchFlag;
    }

    public void setMapSwitchFlag(int mapSwitchFlag) {
        this.mapSwitchFlag = mapSwitchFlag;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public int getHeaderFlag() {
        return headerFlag;
    }

    public void setHeaderFlag(int headerFlag) {
        this.headerFlag = headerFlag;
    }

    public int getPositionFlag() {
        return positionFlag;
    }

    public void setPositionFlag(int positionFlag) {
        this.positionFlag = positionFlag;
    }

    public int getWordSoundFlag() {
        return wordSoundFlag;
    }

    public void setWordSoundFlag(int wordSoundFlag) {
        this.wordSoundFlag = wordSoundFlag;
    }

    public int getSoundFlag() {
        return soundFlag;
    }

    public void setSoundFlag(int soundFlag) {
        this.soundFlag = soundFlag;
    }

    public int getMusicFlag() {
        return musicFlag;
    }

    public void setMusicFlag(int musicFlag) {
        this.musicFlag = musicFlag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isCloudFlag() {
        return cloudFlag;
    }

    public void setCloudFlag(boolean cloudFlag) {
        this.cloudFlag = cloudFlag;
    }

    public boolean getCloudFlag() {
        return this.cloudFlag;
    }
    public boolean getOpenNext() {
        return this.openNext;
    }
    public void setOpenNext(boolean openNext) {
        this.openNext = openNext;
    }
    public String getLineId() {
        return this.lineId;
    }
    public void setLineId(String lineId) {
        this.lineId = lineId;
    }
    public boolean getIsRanking() {
        return this.isRanking;
    }
    public void setIsRanking(boolean isRanking) {
        this.isRanking = isRanking;
    }
    @Generated(hash = 1181252331)
    public DxSettingFlag(Long id, int musicFlag, int soundFlag, int wordSoundFlag,
            int positionFlag, int headerFlag, boolean cloudFlag, String actId,
            int mapSwitchFlag, boolean openNext, String lineId, boolean isRanking) {
        this.id = id;
        this.musicFlag = musicFlag;
        this.soundFlag = soundFlag;
        this.wordSoundFlag = wordSoundFlag;
        this.positionFlag = positionFlag;
        this.headerFlag = headerFlag;
        this.cloudFlag = cloudFlag;
        this.actId = actId;
        this.mapSwitchFlag = mapSwitchFlag;
        this.openNext = openNext;
        this.lineId = lineId;
        this.isRanking = isRanking;
    }

    @Generated(hash = 81058890)
    public DxSettingFlag() {
    }
}
