/*
 * Turns any throwable from a network call into a ResponseException that carries one of the ERROR
 * codes and a user-facing Chinese message. handleException checks the types in a fixed order and
 * the first match wins. BaseObserver calls it from onError and skips the toast only when the code
 * is UNKNOWN.
 */
package com.lorverix.sportstravel.support.http.exception;

import com.google.gson.JsonParseException;
import com.lorverix.sportstravel.net.Exception.ResponseException;
import com.lorverix.sportstravel.net.Exception.ServerException;

import java.net.ConnectException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ExceptionController {

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    /**
     * An HTTP 400 swaps the default message for the verification-failed text before the body is
     * read.
     */
    private static final int CERTIFICATE_BAD = 400;


    public static ResponseException handleException(Throwable e) {
        ResponseException ex;
        if (e instanceof HttpException) {
            //解析retrofit抛出的服务异常
            HttpException httpException = (HttpException) e;
            // The code is HTTP_ERROR (1003) whatever the status. A 503 with a non-JSON body ends
            // as 1003 with the network-error text, and a 400 whose body is {"message":"x"} ends as
            // 1003 with "x".
            ex = new ResponseException(e, ERROR.HTTP_ERROR);
            ex.setMessage("网络错误");
            if (httpException.code() == CERTIFICATE_BAD) {
                ex.setMessage("验证失败");
            }
            // A "message" field in the JSON error body overrides both default messages. If the
            // body is not JSON, or reading it throws, the default message is kept. optString
            // returns an empty string when the field is absent, and then the default is kept.
            ResponseBody body = httpException.response().errorBody();
            String news;
            try {
                news = new JSONObject(body.string()).optString("message");
                if (!news.isEmpty()) {
                    ex.setMessage(news);
                }
            } catch (Exception e2) {
            }
            return ex;
        } else if (e instanceof ServerException) {
            //服务器异常
            ServerException resException = (ServerException) e;
            // Keeps the server's own code and message instead of an ERROR constant, so the code
            // can be any value the server sends, including 1000, which BaseObserver treats as
            // UNKNOWN and does not toast.
            ex = new ResponseException(resException, Integer.valueOf(resException.getCode()));
            ex.setMessage(resException.getMessage());
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponseException(e, ERROR.PARSE_ERROR);
            ex.setMessage("解析错误");
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponseException(e, ERROR.NETWORD_ERROR);
            ex.setMessage("连接失败");
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponseException(e, ERROR.SSL_ERROR);
            ex.setMessage("证书验证失败");
            return ex;
        } else {
            // Anything unmatched, including runtime exceptions from app code, lands here and
            // produces no toast in BaseObserver.
            ex = new ResponseException(e, ERROR.UNKNOWN);
            ex.setMessage("未知错误");
            return ex;
        }
    }

    /**
     * Codes start at 1000, so they stay outside the HTTP status range. Callers reach them as
     * ExceptionController.ERROR.X because the fields are static even though the class is not.
     */
    public class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1004;
    }
}
