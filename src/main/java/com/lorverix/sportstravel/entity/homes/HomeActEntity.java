package com.lorverix.sportstravel.entity.homes;

/**
 * Reply of Activity/getLabelActivity, mapped whole by Gson; callers read only code and msg.
 */
public class HomeActEntity {
    private int code;
    private String msg;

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
