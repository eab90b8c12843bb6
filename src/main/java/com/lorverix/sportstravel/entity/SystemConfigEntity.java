/*
 * Models a config response with an int code, a message string and a nested DataBean holding the
 * config values. Callers read the outer code and msg, then the fields of data, which is null until
 * set. All DataBean values are strings, including versions and flags, and no accessor validates or
 * converts them.
 */
package com.lorverix.sportstravel.entity;

public class SystemConfigEntity {

    /**
     * code : 200
     * msg : 消息返回
     * data : {"versions":"1","compony_desc":"内容","compony_name":"公司名称"}
     */

    private int code;
    private String msg;
    /**
     * Holds the nested payload; getData returns whatever was last set and stays null until setData
     * is called.
     */
    private DataBean data;



    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * Static nested class, so it can be created without an outer SystemConfigEntity instance.
     */
    public static class DataBean {
        /**
         * versions : 1
         * compony_desc : 内容
         * compony_name : 公司名称
         */

        private String versions;
        /**
         * The fields here go beyond the three listed in the note above; each one is a String read
         * and written by its own accessor.
         */
        private String compony_email;
        private String compony_desc;
        private String compony_name;
        private String url;
        private String xx_pic;
        /**
         * Version bounds are text; compared as strings "10" sorts before "9", so they need parsing
         * to numbers before any range check.
         */
        private String min_versions;
        private String max_versions;
        /**
         * A string, not a boolean; its meaning depends on the text that was set.
         */
        private String is_maintain;

        private String u3d_cache_time;

        public String getU3d_cache_time() {
            return u3d_cache_time;
        }

        public void setU3d_cache_time(String u3d_cache_time) {
            this.u3d_cache_time = u3d_cache_time;
        }

        public String getIs_maintain() {
            return is_maintain;
        }

        public void setIs_maintain(String is_maintain) {
            this.is_maintain = is_maintain;
        }

        public String getMin_versions() {
            return min_versions;
        }

        public void setMin_versions(String min_versions) {
            this.min_versions = min_versions;
        }

        public String getMax_versions() {
            return max_versions;
        }

        public void setMax_versions(String max_versions) {
            this.max_versions = max_versions;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getXx_pic() {
            return xx_pic;
        }

        public void setXx_pic(String xx_pic) {
            this.xx_pic = xx_pic;
        }

        public String getVersions() {
            return versions;
        }

        public void setVersions(String versions) {
            this.versions = versions;
        }

        public String getCompony_email() {
            return compony_email;
        }

        public void setCompony_email(String compony_email) {
            this.compony_email = compony_email;
        }

        public String getCompony_desc() {
            return compony_desc;
        }

        public void setCompony_desc(String compony_desc) {
            this.compony_desc = compony_desc;
        }

        public String getCompony_name() {
            return compony_name;
        }

        public void setCompony_name(String compony_name) {
            this.compony_name = compony_name;
        }
    }
}
