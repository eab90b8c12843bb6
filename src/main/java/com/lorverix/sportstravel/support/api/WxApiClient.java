/*
 * Fetches a WeChat user's access token, open id, nickname and avatar through two chained HTTP
 * calls. getWxUserInfo passes each request URL to the static getResult helper, parses the JSON
 * replies, fills an OpenLoginEntity and reports the outcome to a ResponseListener through success
 * or error(0, ""). getResult returns the body text, an empty string or an "error:" string, and
 * callers tell these apart only by blankness and JSON parsing. The class is reached through a
 * lazily created instance.
 */
package com.lorverix.sportstravel.support.api;

import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.OpenLoginEntity;
import com.lorverix.sportstravel.response.ResponseListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import retrofit2.Retrofit;

public class WxApiClient {

    private ApiService mApiService;
    private Retrofit mRetrofit;
    private static WxApiClient INSTANCE;

    private WxApiClient() {
    }

    /**
     * Creates the instance on a call that finds it null and otherwise returns the stored one.
     */
    public static WxApiClient getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WxApiClient();
        }
        return INSTANCE;
    }

    /***
     * http工具类
     *
     * @param url
     * @param param
     * @return
     */
    public static String getResult(String url, String param) {
        // Has three kinds of result: the body with each line ending in "\n", "" when the status is
        // not 200, or "error:" plus the exception text. A caller must not treat the last one as a
        // valid body.
        String content = "";
        HttpURLConnection httpConn = null;
        try {
            URL temp = new URL(url);
            httpConn = (HttpURLConnection) temp
                    .openConnection();
            httpConn.setDoInput(true);

            httpConn.setDoOutput(true); // post需要为true
            httpConn.setUseCaches(false);
            httpConn.setRequestMethod("POST");
            // Connect and read waits are both capped at 5000 ms, and a timeout comes back as the
            // "error:" result.
            httpConn.setConnectTimeout(5000);
            httpConn.setReadTimeout(5000);
            // An empty param still sends a POST with a zero-length body, which is how
            // getWxUserInfo calls it.
            byte[] bypes = param.getBytes("UTF-8");

            OutputStream outStream = httpConn.getOutputStream();
            outStream.write(bypes);
            outStream.flush();
            outStream.close();
            if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inStream = httpConn.getInputStream();
                InputStreamReader isr = new InputStreamReader(inStream);
                BufferedReader buffer = new BufferedReader(isr);

                String inputLine = "";
                while ((inputLine = buffer.readLine()) != null) {
                    content += inputLine + "\n";
                }
                buffer.close();
            } else {
                return "";
            }
            return content;

        } catch (Exception e) {
            e.printStackTrace();
            return "error:" + e.toString();
        } finally {
            // Releases the connection on every path, including the early return for a non-200
            // status.
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
    }

    /**
     * 获取微信用户
     *
     * @param code
     * @param grantType
     */
    public void getWxUserInfo(String appid, String secret, String code,
                              String grantType, final ResponseListener<OpenLoginEntity> handle) {
        try {
            String url = "https://api.weixin.qq.com/sns/oauth2/access_token" + "?appid=" + appid
                    + "&secret=" + secret + "&code=" + code + "&grant_type=" + grantType;
            // The query travels in the URL and the POST body is empty.
            String result = getResult(url, "");
            // An "error:" result is not blank, so it reaches new JSONObject, which throws and
            // lands in the catch that reports error.
            if (StringUtil.isNotBlank(result)) {
                JSONObject params = new JSONObject(result);
                if (params.optString("access_token").isEmpty()) {
                    handle.error(0, "");
                    return;
                }
                OpenLoginEntity openLoginEntity = new OpenLoginEntity();
                // optString yields "" for missing keys; a reply without an access token has
                // already been reported as an error above.
                openLoginEntity.accesToken = params.optString("access_token");
                openLoginEntity.openId = params.optString("openid");
                openLoginEntity.setType(1);
                // The second request reuses the token and open id just read; for example, token T
                // and id O give ...userinfo?access_token=T&openid=O.
                String userInfoResult = getResult("https://api.weixin.qq.com/sns/userinfo" + "?access_token="
                        + openLoginEntity.accesToken + "&openid=" + openLoginEntity.openId, "");
                if (StringUtil.isNotBlank(userInfoResult)) {
                    JSONObject userParams = new JSONObject(userInfoResult);
                    openLoginEntity.setNickName(userParams.optString("nickname"));
                    openLoginEntity.setHeadImg(userParams.optString("headimgurl"));
                    handle.success(openLoginEntity);
                } else {
                    handle.error(0, "");
                }
            } else {
                handle.error(0, "");
            }
        } catch (Exception e) {
            // Parse failures and any other exception collapse into the same error(0, "") call used
            // by the other failure paths.
            handle.error(0, "");
        }
    }

}
