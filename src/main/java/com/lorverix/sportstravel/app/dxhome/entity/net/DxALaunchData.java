/*
 * Bean for the launch tab's ad reply: a list of AdListBean, each with a banner picture, a name, a
 * type that decides what a tap opens, a target and share texts. adList stays null until set, so a
 * missing list must be checked before the banners are filled.
 */
package com.lorverix.sportstravel.app.dxhome.entity.net;

import java.util.List;

/**
 * Data of Index/getAdList: the ad banners of the launch tab. type 0 opens nothing, 1 the
 * activity, 2 a web page.
 */
public class DxALaunchData {
    private List<AdListBean> adList;

    public List<AdListBean> getAdList() {
        return adList;
    }

    public void setAdList(List<AdListBean> adList) {
        this.adList = adList;
    }

    /**
     * Static, so instances need no enclosing DxALaunchData.
     */
    public static class AdListBean {
        private String name;
        private String ad_pic;
        /**
         * With type 0, target carries nothing to open.
         */
        private int type;
        private String target;
        private String share_title;
        private String share_des;
        private String share_pic;

        /**
         * Explicit no-argument constructor, so the bean can be made empty and filled through its
         * setters.
         */
        public AdListBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAd_pic() {
            return ad_pic;
        }

        public void setAd_pic(String ad_pic) {
            this.ad_pic = ad_pic;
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
