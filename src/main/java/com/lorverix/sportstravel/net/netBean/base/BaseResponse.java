package com.lorverix.sportstravel.net.netBean.base;

public class BaseResponse<T> {

    public String code;
    public String msg;
    public T data;

    /**
     * Success means the code is exactly "200"; a null code returns false.
     */
    public boolean isSuccess() {
        return "200".equals(code);
    }
}
