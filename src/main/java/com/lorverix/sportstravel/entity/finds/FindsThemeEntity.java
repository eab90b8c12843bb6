/*
 * Carries one theme item as four strings: an id, two picture URLs and a title. Each is stored and
 * read back unchanged, all default to null, and no setter checks format.
 */
package com.lorverix.sportstravel.entity.finds;

public class FindsThemeEntity
{
    private String id;

    private String hotPicUrl;

    private String normalPicUrl;

    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHotPicUrl() {
        return hotPicUrl;
    }

    public void setHotPicUrl(String hotPicUrl) {
        this.hotPicUrl = hotPicUrl;
    }

    public String getNormalPicUrl() {
        return normalPicUrl;
    }

    public void setNormalPicUrl(String normalPicUrl) {
        this.normalPicUrl = normalPicUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
