package com.lorverix.sportstravel.entity;

/**
 * Credentials and profile from a third-party login (type 1 WeChat, 2 QQ), handed to
 * ApiClient.openLogin. accesToken and openId are public because WxApiClient writes them directly.
 */
public class OpenLoginEntity {
    public String accesToken;
    public String openId;
    private int type;
    private String nickName;
    private String headImg;

    public String getAccesToken() {
        return accesToken;
    }

    public void setAccesToken(String accesToken) {
        this.accesToken = accesToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
