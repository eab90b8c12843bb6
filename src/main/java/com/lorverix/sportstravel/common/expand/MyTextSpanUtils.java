/*
 * Turns marker-delimited text into HTML and shows it in a TextView. Each method replaces every
 * start marker with opening tags and every end marker with closing tags, then renders the result
 * with Html.fromHtml. Markers are replaced only when both occur in the text; otherwise the text is
 * rendered unchanged. Null content is shown as empty. getIndex separately reports where the
 * markers sit.
 */
package com.lorverix.sportstravel.common.expand;

import android.text.Html;
import android.util.Log;
import android.util.Pair;
import android.widget.TextView;

/**
 * <p>
 *     字符串匹配
 * </p>
 */

public class MyTextSpanUtils {
    private static final String TAG = "MyTextSpanUtils";
    /**
     * 字符串变色
     *
     * @param startValue 开始字符
     * @param endValue   结束字符
     */
    public static void colorSpan(TextView textView, String content, String startValue, String endValue, String colorStr) {
        if (MyStringUtils.isNotEmpty(content)) {
            if (content.contains(startValue) && content.contains(endValue)) {
                // Every occurrence is replaced, so "[a] and [b]" with markers "[" and "]" colors
                // both a and b. colorStr is inserted without quotes, for example "#FF0000".
                content = content.replace(startValue, "<font color=" + colorStr + ">").replace(endValue, "</font>");
                Log.d(TAG, content);
            }
        }
        // Html.fromHtml also interprets any HTML tags or entities already present in the content.
        textView.setText(Html.fromHtml(content == null ? "" : content));
    }

    /**
     * 字符串加粗
     */
    public static void boldSpan(TextView textView, String content, String startValue, String endValue) {
        if (MyStringUtils.isNotEmpty(content)) {
            if (content.contains(startValue) && content.contains(endValue)) {
                content = content.replace(startValue, "<b>").replace(endValue, "</b>");
            }
        }
        textView.setText(Html.fromHtml(content == null ? "" : content));
    }

    /**
     * 字符串变色且加粗
     */
    public static void colorBoldSpan(TextView textView, String content, String startValue, String endValue, String colorStr) {
        if (MyStringUtils.isNotEmpty(content)) {
            if (content.contains(startValue) && content.contains(endValue)) {
                content = content.replace(startValue, "<b><font color=" + colorStr + ">").replace(endValue, "</font></b>");
            }
        }
        textView.setText(Html.fromHtml(content == null ? "" : content));
    }

    /**
     * Returns the first index of each marker, with the end index reduced by one. Example: "ab[cd]"
     * with "[" and "]" gives (2, 4). A missing marker gives -1 from indexOf, which becomes -2 for
     * the end. Null arguments throw inside the try, and the catch returns (0, 0).
     */
    public static Pair<Integer,Integer> getIndex(String content, String startValue, String endValue) {
        try {
            int start =content.indexOf(startValue);
            int end =content.indexOf(endValue);
            return new Pair<>(start, end-1);
        }catch (Exception e){
            return new Pair<>(0, 0);
        }
    }
}
