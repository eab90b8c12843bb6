package com.lorverix.sportstravel.app.shareweb.entity;

import java.io.Serializable;

/**
 * A web page to show (DxWebActivity, extra "dxwebdata") and how to share it: the page url, its
 * name, the share headline, text and picture, and whether sharing is offered. type "1"/"2" tells
 * which list the page came from.
 */
public class ShareData implements Serializable {
    private String url;
    private String name;
    private String headline;
    private String content;
    private String img;
    private boolean needShare;
    private String type;

    public ShareData(String url, String name, String headline, String content, String img, boolean needShare) {
        this.url = url;
        this.name = name;
        this.headline = headline;
        this.content = content;
        this.img = img;
        this.needShare = needShare;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getHeadline() {
        return headline;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public boolean isNeedShare() {
        return needShare;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
