/*
 * Describes one activity as shown in listings, with identifiers, scene, name, counters, pictures,
 * labels and description, as plain fields with getters and setters. It is Serializable, so
 * instances can be passed whole by Java serialization. A set of static int constants names list
 * kinds and an open value; none of them is read inside this class.
 */
package com.lorverix.sportstravel.entity;

import java.io.Serializable;
import java.util.List;

public class ActivityEntity implements Serializable {


    /**
     * The instance fields are package-private and have no initializers, so Strings and the list
     * start null and ints start 0.
     */
    String actId;

    String sid;

    String scene;

    String name;

    int type;

    String content;

    int playedNumber;

    /**
     * isMarketing, isOpen and isRecommend are ints rather than booleans, so their getters return
     * whatever code was stored.
     */
    int isMarketing;

    int isOpen;

    int isRecommend;

    String minPicture;

    String picture;

    String skin;

    /**
     * Default Java serialization writes this list along with the entity, so the List
     * implementation stored here must itself be Serializable at runtime.
     */
    List<String> labelList;

    String describe;

    String actPicture;

    /**
     * These constants hold the distinct values 1 to 4. Being static, they belong to the class and
     * are not written when an instance is serialized.
     */
    public static int TYPE_ACTIVITY_LIST_LABEL = 1;

    public static int TYPE_ACTIVITY_LIST_THEME = 2;

    public static int TYPE_ACTIVITY_LIST_SCENE = 3;

    public static int TYPE_ACTIVITY_LIST_SEARCH = 4;

    /**
     * Holds 1, and is static without final like the list-type constants above.
     */
    public static int ISOPEN = 1;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPlayedNumber() {
        return playedNumber;
    }

    public void setPlayedNumber(int playedNumber) {
        this.playedNumber = playedNumber;
    }

    public int getIsMarketing() {
        return isMarketing;
    }

    public void setIsMarketing(int isMarketing) {
        this.isMarketing = isMarketing;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getMinPicture() {
        return minPicture;
    }

    public void setMinPicture(String minPicture) {
        this.minPicture = minPicture;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getActPicture() {
        return actPicture;
    }

    public void setActPicture(String actPicture) {
        this.actPicture = actPicture;
    }


}
