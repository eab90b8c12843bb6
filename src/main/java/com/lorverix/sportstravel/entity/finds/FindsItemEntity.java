package com.lorverix.sportstravel.entity.finds;

/**
 * One entry of the find page lists (label, hot place or theme): id, title and icon address.
 */
public class FindsItemEntity {
    private String id;
    private String title;
    private String iconUrl;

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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
