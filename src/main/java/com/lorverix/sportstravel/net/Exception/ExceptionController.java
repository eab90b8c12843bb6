/*
 * Maps any Throwable from a request pipeline to a ResponseException carrying a numeric code and a
 * user-facing message. Checks run in order: HTTP status errors get 1003, ServerException keeps the
 * server's own code and message, JSON or date parse failures get 1001, refused connections 1002,
 * TLS handshake failures 1004, and anything else 1000.
 */
package com.lorverix.sportstravel.net.Exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import retrofit2.HttpException;

public class ExceptionController {
    /**
     * These status codes serve only as case labels in the switch below.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    public static ResponseException handleException(Throwable e){
        ResponseException ex;
        if (e instanceof HttpException) {             //HTTP错误
             HttpException httpException = (HttpException) e;
             ex = new ResponseException(e, 1003);
             // Every case falls through to default, so all HTTP status codes, listed or not, end
             // with code 1003 and the same network-error message.
             switch (httpException.code()) {
                 case UNAUTHORIZED:

                 case FORBIDDEN:

                 case NOT_FOUND:

                 case REQUEST_TIMEOUT:

                 case GATEWAY_TIMEOUT:

                 case INTERNAL_SERVER_ERROR:

                 case BAD_GATEWAY:

                 case SERVICE_UNAVAILABLE:

                 default:

                     ex.setMessage("网络错误");  //均视为网络错误
                     break;
             }
             return ex;

         } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // Unlike the other branches, the code comes from the server rather than the local 1000
            // to 1004 range, so callers can branch on it.
            ex = new ResponseException(resultException, Integer.valueOf(resultException.getCode()));
            ex.setMessage(resultException.getMessage());
            return ex;
        } else if ( e instanceof JsonParseException
                   || e instanceof JSONException
                    || e instanceof ParseException) {
             ex = new ResponseException(e, 1001);
             ex.setMessage("解析错误");            //均视为解析错误
             return ex;
        } else if (e instanceof ConnectException) {
             ex = new ResponseException(e, 1002);
            ex.setMessage("连接失败");  //均视为网络错误
            return ex;

        }else if (e instanceof javax.net.ssl.SSLHandshakeException) {
            ex = new ResponseException(e, 1004);
            ex.setMessage("证书验证失败");
            return ex;
        } else {
            // Also reached by the RuntimeException thrown in RxHelper.trans and by any other
            // unclassified failure.
            ex = new ResponseException(e, 1000);
            ex.setMessage("未知错误");          //未知错误
            return ex;
        }
    }
}
