package com.lorverix.sportstravel.entity.homes;

/**
 * Reply of Activity/getLabelActivity, mapped whole by Gson: code, msg and the label page's lists.
 */
public class HomeActEntity {
    private int code;
    private String msg;
    private HomesEntity data;

    public HomesEntity getData() {
        return data;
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
}
