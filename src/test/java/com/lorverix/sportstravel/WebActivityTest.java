/*
 * Starts WebActivity with url and title extras. It checks that the web view holds that url and the
 * navigation bar shows that title, and that tapping the back area finishes the activity.
 */
package com.lorverix.sportstravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void showsTheGivenPageAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "http://127.0.0.1:8080/agreement.html")
                .putExtra("title", "用户协议");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        // This is the WebView class imported above, not android.webkit's, and getUrl must report
        // the url passed in the extra.
        WebView webView = activity.findViewById(R.id.wv_agreement);
        assertEquals("http://127.0.0.1:8080/agreement.html", webView.getUrl());
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.tv_navigation_title)).getText().toString());

        activity.findViewById(R.id.layout_navigation_back).performClick();
        // isFinishing turns true once finish has been called, with no need to advance the
        // lifecycle.
        assertTrue(activity.isFinishing());
    }
}
