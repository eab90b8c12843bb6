package com.lorverix.sportstravel.entity.game;

/**
 * A scenic spot on the old game map (spotData in the map JSON). checkPoint is set when a check
 * point of the map names this spot through its line_spot_id; hiddenLevel is the map zoom below
 * which the spot is hidden.
 */
public class GameSpotDataEntity {
    private String spotId;
    private String lineSpotId;
    private String name;
    private double lng;
    private double lat;
    private String img;
    private String nameImg;
    private String voice;
    private boolean checkPoint;
    private float hiddenLevel;

    public String getSpotId() {
        return spotId;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
    }

    public String getLineSpotId() {
        return lineSpotId;
    }

    public void setLineSpotId(String lineSpotId) {
        this.lineSpotId = lineSpotId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNameImg() {
        return nameImg;
    }

    public void setNameImg(String nameImg) {
        this.nameImg = nameImg;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public boolean isCheckPoint() {
        return checkPoint;
    }

    public void setCheckPoint(boolean checkPoint) {
        this.checkPoint = checkPoint;
    }

    public float getHiddenLevel() {
        return hiddenLevel;
    }

    public void setHiddenLevel(float hiddenLevel) {
        this.hiddenLevel = hiddenLevel;
    }
}
