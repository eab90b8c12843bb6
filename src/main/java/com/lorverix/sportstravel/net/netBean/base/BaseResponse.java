package com.lorverix.sportstravel.net.netBean.base;

public class BaseResponse<T> {

    public String code;
    public String msg;
    public T data;

    /**
     * Success means the code is exactly "200"; a null code throws NullPointerException instead of
     * returning false.
     */
    public boolean isSuccess() {
        return code.equals("200");
    }
}
