/*
 * Plain bean that a JSON reply maps onto: a status code and message at the top level, with the
 * certificate's address nested one level down and read as getData().getUrl().
 */
package com.lorverix.sportstravel.app.dx.entity;

/**
 * Reply of DirectionalGame/getCertInfo, mapped whole: the certificate's address in data.
 */
public class DxCertificationResultEntity {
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

    /**
     * Nested data object; data stays null until set, so callers check getData() before reading the
     * url.
     */
    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
