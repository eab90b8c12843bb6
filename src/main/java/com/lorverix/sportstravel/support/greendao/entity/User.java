package com.lorverix.sportstravel.support.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The logged-in user (a single row).
 */
@Entity
public class User {
    @Id
    private Long id;
    private String uid;
    private String userName;
    private String phone;
    private int gold;
    private String headImg;
    private String nickName;
    private String codeUrl;
    private int loginType;
    private String token;
    private int isDebug;
    private int cards;

    @Generated(hash = 1246016188)
    public User(Long id, String uid, String userName, String phone, int gold,
            String headImg, String nickName, String codeUrl, int loginType,
            String token, int isDebug, int cards) {
        this.id = id;
        this.uid = uid;
        this.userName = userName;
        this.phone = phone;
        this.gold = gold;
        this.headImg = headImg;
        this.nickName = nickName;
        this.codeUrl = codeUrl;
        this.loginType = loginType;
        this.token = token;
        this.isDebug = isDebug;
        this.cards = cards;
    }

    @Generated(hash = 1514304473)
    public User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGold() {
        return this.gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getHeadImg() {
        return this.headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCodeUrl() {
        return this.codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public int getLoginType() {
        return this.loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIsDebug() {
        return this.isDebug;
    }

    public void setIsDebug(int isDebug) {
        this.isDebug = isDebug;
    }

    public int getCards() {
        return this.cards;
    }

    public void setCards(int cards) {
        this.cards = cards;
    }

}
