/*
 * Models the reply in three levels: the outer object holds the status code, the message and the
 * data; DataBean holds one county and a list of its scenic spots; CountyBean and ScenicBean hold
 * the leaf values. All nested classes are static, so each can be created without an outer
 * instance, and none has logic beyond getters and setters.
 */
package com.lorverix.sportstravel.entity.homes;

import java.util.List;

/**
 * Reply of Catalogue/getCountyDetail, mapped whole by Gson: the county (description and
 * pictures) and its scenic spots.
 */
public class CountyDetailEntity {
    /**
     * code and msg carry the reply status; this class does not interpret code, so checking it
     * before reading data is left to the caller.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private CountyBean county;
        /**
         * A missing list stays null, since the field has no initializer, so code walking the spots
         * must check it.
         */
        private List<ScenicBean> scenic;

        public CountyBean getCounty() {
            return county;
        }

        public void setCounty(CountyBean county) {
            this.county = county;
        }

        public List<ScenicBean> getScenic() {
            return scenic;
        }

        public void setScenic(List<ScenicBean> scenic) {
            this.scenic = scenic;
        }

        public static class CountyBean {
            private String description;
            /**
             * img holds picture addresses as plain strings and is null when absent, as it has no
             * initializer.
             */
            private List<String> img;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }
        }

        public static class ScenicBean {
            /**
             * sid is a String id, the same type SceneEntity uses for its sid.
             */
            private String sid;
            private String pic;

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
