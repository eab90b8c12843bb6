package com.lorverix.sportstravel.support.greendao.entity.dx;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Card received in a game, per act and line.
 */
@Entity
public class DxCards {
    @Id
    private Long id;
    private String cardId;
    private String title;
    private String address;
    private String endTime;
    private String imgUrl;
    private int status;
    private String targetUrl;
    private int cardType;
    private String actId;
    private String lineId;

    @Generated(hash = 1931054764)
    public DxCards(Long id, String cardId, String title, String address,
            String endTime, String imgUrl, int status, String targetUrl,
            int cardType, String actId, String lineId) {
        this.id = id;
        this.cardId = cardId;
        this.title = title;
        this.address = address;
        this.endTime = endTime;
        this.imgUrl = imgUrl;
        this.status = status;
        this.targetUrl = targetUrl;
        this.cardType = cardType;
        this.actId = actId;
        this.lineId = lineId;
    }

    @Generated(hash = -1981436769)
    public DxCards() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCardId() {
        return this.cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTargetUrl() {
        return this.targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public int getCardType() {
        return this.cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getActId() {
        return this.actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getLineId() {
        return this.lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

}
