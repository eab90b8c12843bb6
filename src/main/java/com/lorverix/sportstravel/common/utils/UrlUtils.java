/*
 * Decodes percent-encoded text as UTF-8 and turns null into an empty string.
 */
package com.lorverix.sportstravel.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 地址编解码
 */
public class UrlUtils {

    /**
     * URL解码（UTF-8），null返回空串
     */
    public static String getURLDecoderString(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this fallback of returning the input
            // unchanged is not reached in practice.
            return str;
        }
    }
}
