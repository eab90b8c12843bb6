/*
 * Reports a result: success with a typed value, or error with a code and message.
 */
package com.lorverix.sportstravel.response;

/**
 * 用来对返回结果的通知
 * 此处进行了泛型的设定，可以由外部指定
 */
public interface ResponseListener<T> {

    void success(T t);
    void error(int code, String message);
}
