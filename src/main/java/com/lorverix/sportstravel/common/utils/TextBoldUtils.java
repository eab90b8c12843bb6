/*
 * Converts text marked with <bold> and </bold> tags into a SpannableStringBuilder that shows the
 * tagged part in bold with the tags removed.
 */
package com.lorverix.sportstravel.common.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.lorverix.sportstravel.view.BoldStyleSpan;

public class TextBoldUtils {

    public static SpannableStringBuilder boldTextSpan(String textStr){
        SpannableStringBuilder builder = null;
        // Blank input returns null rather than an empty builder.
        if (StringUtil.isNotBlank(textStr)){
            int position1 = textStr.indexOf("<bold>");//定位加粗字体位置
            int position2 = textStr.indexOf("</bold>");//定位加粗字体位置
            // Every tag is removed, but only the first opening tag and the first closing tag mark
            // the bold range.
            String withoutOpenTag = textStr.replace("<bold>","");//去掉加粗标签
            String plainText = withoutOpenTag.replace("</bold>","");
            builder = new SpannableStringBuilder(plainText);//修改字体样式，并设置style为加粗
            if (position1 >= 0 && position2 > position1) {
                // 去掉开始标签后，结束标签前的位置前移
                builder.setSpan(new BoldStyleSpan(Typeface.BOLD), position1, position2 - "<bold>".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return builder;
        }
        return null;
    }
}
