/*
 * Holds the three lists of the home page response: banners, label tabs and recommended activities.
 * Each list holds plain beans with getters and setters and no checks. Banner and recommendation
 * beans share one type/target pair that decides what a tap opens, and the same three share_
 * fields. A recommendation adds a name, a description and a small picture. Every list stays null
 * until its setter runs, and nothing here copies or validates it.
 */
package com.lorverix.sportstravel.app.dxhome.entity.net;

import java.util.List;

/**
 * Data of Index/getHomeList: the banner, the label tabs and the recommended activities.
 * type of a banner or recommendation: 1 opens the activity (target is its id), 2 a web page
 * (target is the address), 3 nothing.
 */
public class DxHomeData {
    /**
     * Banners in the order received; null until setBannerData is called.
     */
    private List<BannerDataBean> bannerData;
    /**
     * Label tabs in the order received; label_id stays a String, so a caller that needs a number
     * must parse it itself.
     */
    private List<LabelDataBean> labelData;
    /**
     * Recommended activities in the order received; null until setRecommendDataBean data is set
     * through setRecommendData.
     */
    private List<RecommendDataBean> recommendData;

    public List<BannerDataBean> getBannerData() {
        return bannerData;
    }

    public void setBannerData(List<BannerDataBean> bannerData) {
        this.bannerData = bannerData;
    }

    public List<LabelDataBean> getLabelData() {
        return labelData;
    }

    public void setLabelData(List<LabelDataBean> labelData) {
        this.labelData = labelData;
    }

    public List<RecommendDataBean> getRecommendData() {
        return recommendData;
    }

    public void setRecommendData(List<RecommendDataBean> recommendData) {
        this.recommendData = recommendData;
    }

    /**
     * One banner: its picture, a title, the type/target pair and the share texts and picture.
     */
    public static class BannerDataBean {
        private String banner_pic;
        /**
         * Primitive int, so it reads 0 if never set, a value outside the 1 to 3 listed for the
         * class.
         */
        private int type;
        /**
         * Read by type: for 1 it holds an activity id, for 2 a page address, and for 3 it is not
         * used.
         */
        private String target;
        private String title;
        /**
         * share_title, share_des and share_pic are stored together and only handed out through
         * their getters.
         */
        private String share_title;
        private String share_des;
        private String share_pic;

        public String getBanner_pic() {
            return banner_pic;
        }

        public void setBanner_pic(String banner_pic) {
            this.banner_pic = banner_pic;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

    /**
     * label_id is sent as a numeric string.
     */
    public static class LabelDataBean {
        private String label_id;
        private String name;

        public String getLabel_id() {
            return label_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One recommended activity: a name, a describe text, a small picture, the same type/target
     * pair as a banner and the same share fields.
     */
    public static class RecommendDataBean {
        private String name;
        private String describe;
        /**
         * The small picture of the card, as opposed to a banner's banner_pic.
         */
        private String min_picture;
        /**
         * Same meaning as BannerDataBean.type; 0 if never set.
         */
        private int type;
        /**
         * An activity id when type is 1, a page address when type is 2.
         */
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
