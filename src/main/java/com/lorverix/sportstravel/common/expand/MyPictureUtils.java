/*
 * Turns a possibly relative picture path into a full URL. Input rejected by
 * MyStringUtils.isNotEmpty becomes "". Text starting with "http", which includes "https", is kept.
 * Anything else is prefixed with ApiClient.BASE_URL.
 */
package com.lorverix.sportstravel.common.expand;

import com.lorverix.sportstravel.support.api.ApiClient;

/**
 * <p>
 * describe:图片url处理工具类
 * </p>
 */

public class MyPictureUtils {
    /**
     * 判断url是否为本地，是使用BaseUrl
     */
    public static String getResBaseUrl(String url) {
        if (MyStringUtils.isNotEmpty(url)) {
            if (!url.startsWith("http")) {
                url = ApiClient.BASE_URL + url;
            }
        } else {
            url = "";
        }
        return url;
    }
}
