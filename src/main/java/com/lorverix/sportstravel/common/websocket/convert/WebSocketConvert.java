/*
 * Parser contract in which convert splits raw text and reports the outcome through the given
 * callback's sendResult or error.
 */
package com.lorverix.sportstravel.common.websocket.convert;

/**
 * 消息解析器：把收到的文本拆成结果和action交给回调，解析失败时报错
 */
public interface WebSocketConvert {

    void convert(String text, WebSocketConvert callback);

    void error(String message);

    void sendResult(String result, String action);
}
