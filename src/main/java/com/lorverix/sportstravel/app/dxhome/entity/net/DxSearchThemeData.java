/*
 * Holds the theme list of the search screen, one ListBean per theme. Each theme has a name, a
 * round picture, a type/target pair for what a tap opens, and share texts. The list is null until
 * setList is called.
 */
package com.lorverix.sportstravel.app.dxhome.entity.net;

import java.util.List;

/**
 * Data of Index/getThemeList: the theme circles of the search screen.
 */
public class DxSearchThemeData {
    /**
     * Themes in the order received; null until set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One theme; circle_picture is the image drawn in its round cell.
     */
    public static class ListBean {
        private String name;
        private String circle_picture;
        /**
         * Primitive int, so 0 when never set; target is read according to it.
         */
        private int type;
        private String target;
        private String share_title;
        private String share_des;
        private String share_pic;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCircle_picture() {
            return circle_picture;
        }

        public void setCircle_picture(String circle_picture) {
            this.circle_picture = circle_picture;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_des() {
            return share_des;
        }

        public void setShare_des(String share_des) {
            this.share_des = share_des;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public void setShare_pic(String share_pic) {
            this.share_pic = share_pic;
        }
    }
}
