/*
 * Parses the message as JSON and requires a non-empty action field. It passes the data field, or
 * the whole text when data is absent, to the callback. Its own error and sendResult do nothing.
 */
package com.lorverix.sportstravel.common.websocket.convert;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 默认解析器：消息为 {"action":..,"data":..} 形式的JSON，data（没有时为整条消息）作为结果
 */
public class WebSocketDefaultConvert implements WebSocketConvert {

    @Override
    public void convert(String text, WebSocketConvert callback) {
        try {
            JSONObject json = new JSONObject(text);
            String action = json.optString("action");
            // optString returns "" for a missing key, so a missing action and an empty action are
            // both reported as errors.
            if (action.isEmpty()) {
                callback.error("消息中没有action:" + text);
                return;
            }
            // Example: {"action":"a","data":{"x":1}} gives result {"x":1} with action a, while
            // {"action":"a"} passes the full text on.
            callback.sendResult(json.has("data") ? json.optString("data") : text, action);
        } catch (JSONException e) {
            callback.error("解析失败:" + e.getMessage());
        }
    }

    @Override
    public void error(String message) {
    }

    @Override
    public void sendResult(String result, String action) {
    }
}
