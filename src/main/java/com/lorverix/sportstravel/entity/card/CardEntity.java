/*
 * A plain data holder for one coupon card, with a getter and setter per field and no validation.
 * The ints start at 0 and the strings at null until they are set.
 */
package com.lorverix.sportstravel.entity.card;

/**
 * A coupon card won in a game or held by the user. status and cardType (target_url_type) are the
 * server's ints; id is shopping_user_card_id.
 */
public class CardEntity {
    private String id;
    private String title;
    private String address;
    /**
     * Kept as the text the server sends. Nothing here parses it, so any date comparison needs
     * parsing by the caller.
     */
    private String endTime;
    private String imgUrl;
    /**
     * A second image address held next to imgUrl. The class stores both and does not choose
     * between them.
     */
    private String imgUrlLose;
    private int status;
    private int cardType;
    /**
     * Stored alongside cardType. This class does not link the two or check that the address is
     * set.
     */
    private String targetUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrlLose() {
        return imgUrlLose;
    }

    public void setImgUrlLose(String imgUrlLose) {
        this.imgUrlLose = imgUrlLose;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
