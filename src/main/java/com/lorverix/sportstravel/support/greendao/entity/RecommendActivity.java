package com.lorverix.sportstravel.support.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Cached recommended activity; label holds the activity's labels joined as "a,b,".
 */
@Entity
public class RecommendActivity {
    @Id
    private Long id;
    private String actId;
    private String sid;
    private String scene;
    private String name;
    private int type;
    private String content;
    private int playedNumber;
    private int isMarketing;
    private int isOpen;
    private int isRecommend;
    private String minPicture;
    private String picture;
    private String skin;
    private String label;

    @Generated(hash = -199580961)
    public RecommendActivity(Long id, String actId, String sid, String scene,
            String name, int type, String content, int playedNumber,
            int isMarketing, int isOpen, int isRecommend, String minPicture,
            String picture, String skin, String label) {
        this.id = id;
        this.actId = actId;
        this.sid = sid;
        this.scene = scene;
        this.name = name;
        this.type = type;
        this.content = content;
        this.playedNumber = playedNumber;
        this.isMarketing = isMarketing;
        this.isOpen = isOpen;
        this.isRecommend = isRecommend;
        this.minPicture = minPicture;
        this.picture = picture;
        this.skin = skin;
        this.label = label;
    }

    @Generated(hash = 349611920)
    public RecommendActivity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActId() {
        return this.actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getSid() {
        return this.sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getScene() {
        return this.scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPlayedNumber() {
        return this.playedNumber;
    }

    public void setPlayedNumber(int playedNumber) {
        this.playedNumber = playedNumber;
    }

    public int getIsMarketing() {
        return this.isMarketing;
    }

    public void setIsMarketing(int isMarketing) {
        this.isMarketing = isMarketing;
    }

    public int getIsOpen() {
        return this.isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getIsRecommend() {
        return this.isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getMinPicture() {
        return this.minPicture;
    }

    public void setMinPicture(String minPicture) {
        this.minPicture = minPicture;
    }

    public String getPicture() {
        return this.picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSkin() {
        return this.skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
