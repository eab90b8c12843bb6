package com.lorverix.sportstravel.entity.dx;

/**
 * An answer option. status 1 marks the right answer; select marks the option the player picked.
 */
public class DxOptionsEntity {
    private String content;
    private int select;
    private int status;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
