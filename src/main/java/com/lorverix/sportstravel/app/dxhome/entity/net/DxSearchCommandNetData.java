/*
 * Holds the search results for one word as a list of ActListBean entries. Each entry has the same
 * name, description, small picture, type/target and share fields as a home recommendation. It also
 * has a separate targetid string. The list is null until setActList is called; an empty list means
 * no match.
 */
package com.lorverix.sportstravel.app.dxhome.entity.net;

import java.util.List;

/**
 * Data of Index/searchWordList: the activities and pages matching a search word.
 */
public class DxSearchCommandNetData {
    /**
     * Results in the order received; null until set, empty when the word matched nothing.
     */
    private List<ActListBean> actList;

    public List<ActListBean> getActList() {
        return actList;
    }

    public void setActList(List<ActListBean> actList) {
        this.actList = actList;
    }

    /**
     * One search hit; a caller decides how to open it from type together with target or targetid.
     */
    public static class ActListBean {
        private String name;
        private String describe;
        private String min_picture;
        /**
         * Primitive int, so 0 when never set.
         */
        private int type;
        private String target;
        /**
         * Stored apart from target and never derived from it; this class does not say which of the
         * two a caller reads.
         */
        private String targetid;
        private String share_title;
        /**
         * share_title, share_des and share_pic are plain strings passed through unchanged.
         */
        private String share_des;
        private String share_pic;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getMin_picture() {
            return min_picture;
        }

        public void setMin_picture(String min_picture) {
            this.min_picture = min_picture;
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

        public String getTargetid() {
            return targetid;
        }

        public void setTargetid(String targetid) {
            this.targetid = targetid;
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
