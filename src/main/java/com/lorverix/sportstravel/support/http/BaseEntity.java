package com.lorverix.sportstravel.support.http;

import com.lorverix.sportstravel.net.netBean.base.BaseResponse;

/**
 * The answer of the platform and team hosts (PlatformService, SocketHttpService):
 * {"code":200,"msg":..,"data":..}, the same shape as BaseResponse, read through getters.
 */
public class BaseEntity<T> extends BaseResponse<T> {

    public int getCode() {
        return Integer.parseInt(code);
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
