/*
 * Lazily builds one Retrofit client for the QQ graph host, using the URL that UrlConfig.setting
 * yields for the QQ key and BASE_URL, and uses it to fetch a user's unionid from an access token.
 * The reply is JSONP text, so the callback cuts the JSON object out, reads unionid and passes it
 * to success. An empty body, a parse failure or a network failure all report code 0 with the fixed
 * message.
 */
package com.lorverix.sportstravel.support.api;

import com.lorverix.sportstravel.common.constants.UrlConfig;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.response.ResponseListener;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * QQ API
 */
public class QQApiClient {

    private static QQApiClient INSTANCE;

    private Retrofit mRetrofit;
    private ApiService mApiService;

    // 请求路径
    public static final String BASE_URL = "https://graph.qq.com/";

    // 出错Code(接口无错误码)
    private final int API_ERROR_CODE = 0;

    // 错误信息
    private final String API_ERROR = "接口访问错误!";

    public static QQApiClient getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new QQApiClient();
        }
        return INSTANCE;
    }

    private QQApiClient() {

        mRetrofit = new Retrofit.Builder()
                .baseUrl(UrlConfig.setting(UrlConfig.KEY_QQ, BASE_URL))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        mApiService = mRetrofit.create(ApiService.class);
    }

    /**
     * 获取QQ用户unionId
     */
    public void getQQUnionId(String access_token, final ResponseListener<String> listener) {

        mApiService.getQQUnionId(access_token, "1")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            if (response.body() != null) {
                                String res = response.body();
                                // The cut runs from the first '{' to the first '}', so it assumes
                                // a flat object. If a brace is missing, indexOf returns -1,
                                // substring throws, and the catch below reports the error.
                                if (StringUtil.isNotBlank(res)) {
                                    // 响应为JSONP格式，截取其中的JSON对象
                                    res = res.substring(res.indexOf("{"), res.indexOf("}") + 1);
                                    // optString returns an empty string rather than null when
                                    // unionid is absent, so success can be called with "".
                                    String response_data = new JSONObject(res).optString("unionid");
                                    listener.success(response_data);
                                } else {
                                    listener.error(API_ERROR_CODE, API_ERROR);
                                }
                            } else {
                                listener.error(API_ERROR_CODE, API_ERROR);
                            }
                        } catch (Exception e) {
                            // Catches both the substring index errors and JSONException, mapping
                            // them to the same code.
                            listener.error(API_ERROR_CODE, API_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Transport failures and cancellations produce the same code and message,
                        // so callers cannot tell them apart.
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                });
    }
}
