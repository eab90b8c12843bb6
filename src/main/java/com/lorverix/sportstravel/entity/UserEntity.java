/*
 * A plain holder of the signed-in user's profile and session values, with one getter and setter
 * per field and no checks or conversions. Setters store whatever they are given, including null or
 * empty strings. The int fields start at 0, so a 0 can mean either an unset value or a real zero.
 * Callers that copy this object field by field must also copy any field added here.
 */
package com.lorverix.sportstravel.entity;

/**
 * The signed-in user as the app keeps it: filled from the login, register and open-login replies
 * (ApiClient) and copied to and from the greenDAO User row (LocalApiClient).
 * isTest is public because the login screen reads the field directly.
 */
public class UserEntity {
    private String uid;
    private String userName;
    private String phone;
    /**
     * Gold count. It starts at 0, and the setter accepts any int, negative values included.
     */
    private int gold;
    private String headImg;
    private String nickName;
    private String codeUrl;
    private int loginType;
    private String token;
    /**
     * Also reachable through getIsTest and setIsTest, so reads and writes by either route see the
     * same value.
     */
    public int isTest;
    private int isDebug;
    /**
     * Card count. Like gold, it starts at 0 and the setter takes any int.
     */
    private int cards;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIsTest() {
        return isTest;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public int getIsDebug() {
        return isDebug;
    }

    public void setIsDebug(int isDebug) {
        this.isDebug = isDebug;
    }

    public int getCards() {
        return cards;
    }

    public void setCards(int cards) {
        this.cards = cards;
    }
}
