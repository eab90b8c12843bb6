/*
 * Holds the certificate list of the user, one ListBean per certificate with two image addresses;
 * the list is null until setList is called.
 */
package com.lorverix.sportstravel.app.dxhome.entity.net;

import java.util.List;

/**
 * Data of Activity/getCert: the user's certificates, each with its picture and thumbnail.
 */
public class DxCertificationData {
    /**
     * Null until set; an empty list means the user has no certificates to show.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String url;
        /**
         * Smaller image for list cells; url holds the full picture of the same certificate.
         */
        private String thumburl;

        public ListBean() {
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumburl() {
            return thumburl;
        }

        public void setThumburl(String thumburl) {
            this.thumburl = thumburl;
        }
    }
}
