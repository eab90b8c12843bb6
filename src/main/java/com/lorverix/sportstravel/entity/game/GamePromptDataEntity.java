package com.lorverix.sportstravel.entity.game;

/**
 * A prompt of the old game map (promptData): id, text and an optional image.
 */
public class GamePromptDataEntity {
    private int id;
    private String content;
    private String contentImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }
}
