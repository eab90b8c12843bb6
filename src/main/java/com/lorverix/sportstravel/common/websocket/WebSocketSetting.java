/*
 * Carries the url, token and converter that the client copies when it handles BASE_DATA. The
 * constructor is private, so code outside the class gets instances from Builder.create(). create()
 * rejects an empty url or token and uses WebSocketDefaultConvert when no converter was given. The
 * setters skip those checks, so a value blanked through them is caught only later, when connect()
 * reports it.
 */
package com.lorverix.sportstravel.common.websocket;

import android.text.TextUtils;

import com.lorverix.sportstravel.common.websocket.convert.WebSocketConvert;
import com.lorverix.sportstravel.common.websocket.convert.WebSocketDefaultConvert;

public class WebSocketSetting {
    private String mBaseUrl;
    private String mToken;
    private WebSocketConvert mConvert;

    private WebSocketSetting(String baseUrl, String token, WebSocketConvert convert) {
        this.mBaseUrl = baseUrl;
        this.mToken = token;
        this.mConvert = convert;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.mBaseUrl = baseUrl;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    public WebSocketConvert getConvert() {
        return mConvert;
    }

    public void setConvert(WebSocketConvert convert) {
        mConvert = convert;
    }

    public static class Builder {
        private String mBaseUrl;
        private String mToken;
        private WebSocketConvert mConvert;

        public Builder baseUrl(String baseUrl) {
            mBaseUrl = baseUrl;
            return this;
        }

        public Builder token(String token) {
            mToken = token;
            return this;
        }

        public Builder convert(WebSocketConvert convert) {
            mConvert = convert;
            return this;
        }

        /**
         * The checks run in order, so when both fields are empty the error reported is the one for
         * the missing url. The builder's converter field is filled with the default, which means a
         * reused builder keeps that default.
         */
        public WebSocketSetting create() {
            if (TextUtils.isEmpty(mBaseUrl)) {
                throw new RuntimeException("websocketsetting必须有baseurl才可以");
            }
            if (TextUtils.isEmpty(mToken)) {
                throw new RuntimeException("websocketsetting必须要有token");
            }
            if (mConvert == null) {
                mConvert = new WebSocketDefaultConvert();
            }
            return new WebSocketSetting(mBaseUrl, mToken, mConvert);
        }
    }
}
