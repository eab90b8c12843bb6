/*
 * Drives the gold history, card shop and coupon screens under Robolectric, each test logging in
 * afresh and starting from the home screen's user tab. homeUserTab logs in and launches the
 * package's launcher activity. open taps one row and launches the intent that tap produced, and
 * the tests then read that screen's views. Expected values come from fixed seed rows and uid 1001,
 * or from asking the server over HTTP, so a balance that other tests have changed is still
 * matched.
 */
package com.lorverix.sportstravel.app.user.card.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivityTest;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.tencent.smtt.sdk.WebView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Gold history, the card shop and my coupons, reached from the home screen's user tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class GoldAndCardsTest {

    /** The seed user logs in through the server; the app starts (guide seen) and shows its user tab. */
    public static Activity homeUserTab() throws Exception {
        DxHomeActivityTest.logIn();
        Application app = RuntimeEnvironment.getApplication();
        // The flag is written before the launch below so the app starts with the guide already
        // counted as seen.
        SharedPreferencesManager.putGuideShow(app, true);
        // The launcher intent is asked of the package manager rather than built for a named class,
        // so start-up follows the app's declared entry point.
        Activity home = Screens.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Screens.click(home.findViewById(R.id.tab_user));
        return home;
    }

    /** The screen that a row of the user tab opens. */
    public static Activity open(int row) throws Exception {
        Activity home = homeUserTab();
        Screens.click(home.findViewById(row));
        // Screens.next gives the intent the home screen fired on the row tap; launching it yields
        // that row's screen.
        return Screens.launch(Screens.next(home));
    }

    private static String shown(Activity activity) {
        // Every text under the decor view is joined with "|" in on-screen order, so a run of
        // several rows can be matched as one substring.
        return String.join("|", Screens.texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void goldHistoryShowsTheBalanceAndEachChangeNewestFirst() throws Exception {
        Activity gold = open(R.id.layout_golden);

        // the seed's 120, more if a share of the suite has earned gold meanwhile: what the server holds
        String held = new OkHttpClient().newCall(new Request.Builder()
                .url(ApiClient.BASE_URL + "User/getUserCardGold?uid=1001").build()).execute().body().string();
        // data.gold is read from the server's JSON and its decimal form must equal the label
        // exactly, e.g. a held 120 must show as "120".
        assertEquals(String.valueOf(new JSONObject(held).getJSONObject("data").getInt("gold")),
                ((TextView) gold.findViewById(R.id.tv_golden_count)).getText().toString());
        // Each history row gives title, date, time and signed change in that order; the expected
        // string lists three rows newest first, so a wrong sort or a missing sign breaks the
        // match.
        assertTrue(shown(gold), shown(gold).contains("兑换园林门票八折券|2024-05-03|10:20|-10|分享证书|2024-05-02|18:05|+30|"
                + "完成西湖寻宝|2024-05-01|16:40|+100"));
    }

    /** The help pages of the gold and coupon screens are served. */
    @Test
    public void theGoldAndCouponHelpPagesAreServed() throws Exception {
        // The gold screen's help is a button while the coupon screen's is the title bar's
        // right-hand item, hence two view ids.
        assertEquals("金币说明", helpPage(open(R.id.layout_golden), R.id.btn_help));
        assertEquals("卡券说明", helpPage(open(R.id.layout_cards), R.id.layout_right_item));
    }

    /** The title of the page that the help button's web screen loads. */
    private static String helpPage(Activity screen, int help) throws Exception {
        Screens.click(screen.findViewById(help));
        Activity page = Screens.launch(Screens.next(screen));
        // Only the URL handed to the web view is used; the page itself is fetched separately, so
        // the check does not rely on the web view loading anything.
        String url = ((WebView) page.findViewById(R.id.wv_agreement)).getUrl();
        // try-with-resources closes the response after the body is read.
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, answer.code());
            // With a single title element the result is its content, e.g.
            // "<html><title>X</title></html>" gives "X"; with none, the whole body is returned and
            // the equality fails.
            return answer.body().string().replaceAll("(?s).*<title>(.*)</title>.*", "$1");
        }
    }

    @Test
    public void theCardShopOpensTheShopPageTheServerNames() throws Exception {
        Activity shop = open(R.id.layout_card_shop);

        // The web view is read as the container's first child, by position, not by its own id.
        WebView web = (WebView) ((ViewGroup) shop.findViewById(R.id.layout_webview)).getChildAt(0);
        // The port differs between runs, hence \d+; the path and uid=1001 must match exactly.
        assertTrue(web.getUrl(), web.getUrl().matches("http://127\\.0\\.0\\.1:\\d+/h5/shop/index\\.html\\?uid=1001"));
    }

    @Test
    public void aUsedCouponMovesFromTheUsableTabToTheOtherOne() throws Exception {
        MyCardListActivity cards = (MyCardListActivity) open(R.id.layout_cards);
        // Adapter page 0 holds the usable coupons and page 1 the rest; the fragments' lists are
        // read directly as well as their views.
        MyCardListFragment usable = (MyCardListFragment) cards.mMyCardListAdapter.getItem(0);
        MyCardListFragment other = (MyCardListFragment) cards.mMyCardListAdapter.getItem(1);
        int count = usable.mCardList.size();
        String title = usable.mCardList.get(0).getTitle();
        TabLayout tabs = cards.findViewById(R.id.tbl);
        assertEquals("卡券(" + count + ")", tabs.getTabAt(0).getText().toString());

        // findViewById on the RecyclerView returns the first match, so this taps the first row's
        // button, the row whose title was saved above.
        Screens.click(usable.rvList.findViewById(R.id.tv_user_status));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));

        assertEquals(count - 1, usable.mCardList.size());
        assertFalse(Screens.texts(usable.getView()).contains(title));
        String others = String.join("|", Screens.texts(other.getView()));
        assertTrue(others, others.contains(title + "|"));
        assertTrue(others, others.contains("已使用"));
        // The bracketed count goes when none are left, so count 1 expects the bare tab title while
        // count 3 expects "(2)".
        assertEquals(count == 1 ? "卡券" : "卡券(" + (count - 1) + ")", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void aCouponUsedElsewhereMeanwhileStaysAndTheServersWordShows() throws Exception {
        MyCardListActivity cards = (MyCardListActivity) open(R.id.layout_cards);
        MyCardListFragment usable = (MyCardListFragment) cards.mMyCardListAdapter.getItem(0);
        int count = usable.mCardList.size();
        // The first coupon is used straight through the API, as another device would, while the
        // screen still lists it; both callbacks are empty because the outcome is checked on
        // screen.
        ApiClient.getInstance().useCard("1001", usable.mCardList.get(0).getId(), new ResponseListener<String>() {
            @Override
            public void success(String id) {
            }

            @Override
            public void error(int code, String message) {
            }
        });
        // Settling lets that call complete before the tap below.
        Screens.settle();

        Screens.click(usable.rvList.findViewById(R.id.tv_user_status));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));

        // The refused use leaves the list at its old size, and the toast carries the server's
        // message.
        assertEquals(count, usable.mCardList.size());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals("该卡券已失效或已使用", toast.getText().toString());
    }
}
