/*
 * Tests the app's start path and home screen under Robolectric. Each run starts from the package's
 * launcher intent. home() first marks the guide as shown, so the launcher goes straight to
 * DxHomeActivity. The setup grants location and sets the stub.location latitude and longitude
 * properties. Tests follow each screen through the intent it started and launch that screen
 * themselves, handing results back with receiveResult. logIn(), allowAndSkipTheGuide() and
 * viewWithText() are public static helpers; DxTeamGameTest uses allowAndSkipTheGuide() in its own
 * setup.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.dxhome.dialog.TeamCodeDialog;
import com.lorverix.sportstravel.app.shareweb.entity.ShareData;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxHotCityData;
import com.lorverix.sportstravel.app.user.setting.GuideActivity;
import com.lorverix.sportstravel.common.permission.Permissions;
import com.lorverix.sportstravel.common.utils.MD5;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.ApiClientTest;
import com.lorverix.sportstravel.support.api.LocalApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The app's start and its home screen: guide, feed, city, launch tab, user tab. */
@RunWith(RobolectricTestRunner.class)
public class DxHomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void allowLocation() {
        // Location is granted for every test here. The refusal test takes it back on its own.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("stub.location.latitude", "30.2468");
        System.setProperty("stub.location.longitude", "120.1485");
    }

    private Intent launcher() {
        // The manifest's launcher entry, the same screen a tap on the app icon opens.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private DxHomeActivity home() {
        // The flag is set before launch, so the launcher skips the guide.
        SharedPreferencesManager.putGuideShow(app, true);
        return Screens.launch(launcher());
    }

    @Test
    public void firstRunShowsTheGuideThenHomeAndLaterRunsGoStraightHome() {
        // With no guide flag set, the launcher screen forwards to the guide and finishes itself.
        Activity first = Screens.launch(launcher());
        Intent guideIntent = Screens.next(first);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(first.isFinishing());
        // The guide video must already be written to its path before the guide screen plays it.
        assertTrue(new java.io.File(GuideActivity.mGuideVideoPlayPath).exists());

        GuideActivity guide = Screens.launch(guideIntent);
        View enter = guide.findViewById(R.id.tv_guide_enter);
        VideoView video = Screens.find(guide.getWindow().getDecorView(), VideoView.class);
        // The video's end is simulated through its shadow's completion listener, after which the
        // enter button must be visible.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, enter.getVisibility());
        Screens.click(enter);
        assertEquals(DxHomeActivity.class.getName(), Screens.next(guide).getComponent().getClassName());

        // The guide was recorded as shown: the next start opens home itself.
        assertTrue(SharedPreferencesManager.getGuideShow(app));
        // A second launch from the same intent must start nothing further and show the home
        // fragment under the tag home.
        DxHomeActivity again = Screens.launch(launcher());
        assertNull(Screens.next(again));
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("home") instanceof DxHomeFragment);
    }

    @Test
    public void homeFeedShowsTheServersActivitiesAndOpensOne() {
        DxHomeActivity home = home();
        List<String> texts = Screens.texts(home.getWindow().getDecorView());
        // The feed's texts are the assertion message, so a failure lists what the screen showed.
        assertTrue(texts.toString(), texts.contains("西湖寻宝"));
        assertTrue(texts.contains("城市定向"));

        Screens.click(viewWithText(home.findViewById(R.id.recy), "西湖寻宝"));
        Intent start = Screens.next(home);
        assertEquals(DxStartActivity.class.getName(), start.getComponent().getClassName());
        // The activity id is passed as a string extra; the tapped entry's is 101.
        assertEquals("101", start.getStringExtra("aid"));
    }

    /** A web page of the feed opens in the web screen. */
    @Test
    public void aWebItemOfTheFeedOpensItsPage() {
        DxHomeActivity home = home();
        Screens.click(Screens.row(home, "西湖夜游指南"));
        Intent web = Screens.next(home);
        assertEquals(DxWebActivity.class.getName(), web.getComponent().getClassName());
        ShareData data = (ShareData) web.getSerializableExtra("dxwebdata");
        assertTrue(data.getUrl(), data.getUrl().endsWith("/h5/feed/1.html"));
        DxWebActivity page = Screens.launch(web);
        assertEquals(data.getUrl(), Screens.find(page.getWindow().getDecorView(), com.tencent.smtt.sdk.WebView.class).getUrl());
    }

    /** A first start without the location permission, which the user refuses: each activity is listed once. */
    @Test
    public void aRefusedLocationListsTheFeedOnce() {
        // Both location permissions are taken back before launch, so the first start has to ask
        // for them.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DxHomeActivity home = home();
        RecyclerView feed = home.findViewById(R.id.recy);
        int rows = feed.getAdapter().getItemCount();
        assertTrue(Screens.texts(feed).contains("西湖寻宝"));
        // The refusal is delivered by calling the result method directly with both permissions
        // denied. The row count taken before it must not change, so the refusal does not add the
        // feed a second time.
        home.onRequestPermissionsResult(400, Permissions.PERMISSIONS_LOCATION,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Screens.settle();
        assertEquals(rows, feed.getAdapter().getItemCount());
    }

    @Test
    public void choosingACityReloadsTheFeedForIt() {
        DxHomeActivity home = home();
        Screens.click(home.findViewById(R.id.city_select));
        Intent select = Screens.next(home);
        DxCitySelectActivity cities = Screens.launch(select);
        Screens.click(viewWithText(cities.findViewById(R.id.recy_hot_city), "苏州"));
        assertTrue(cities.isFinishing());
        // The city screen returns its choice in the result intent before finishing.
        Intent result = shadowOf(cities).getResultIntent();
        assertEquals("苏州", ((DxHotCityData.CityListBean) result.getSerializableExtra("currentcity")).getName());

        // The home screen sees the result only when it is handed back against the original request
        // intent.
        shadowOf(home).receiveResult(select, shadowOf(cities).getResultCode(), result);
        Screens.settle();
        List<String> texts = Screens.texts(home.findViewById(R.id.recy));
        assertTrue(texts.toString(), texts.contains("园林解谜"));
        // The old city's entry must be gone, so the feed is replaced and not appended to.
        assertTrue(!texts.contains("西湖寻宝"));
    }

    @Test
    public void launchTabShowsItsBannerAndJoinsByATeamCode() throws Exception {
        // The launch tab and the team code join run as a logged-in user.
        logIn();
        DxHomeActivity home = home();
        Screens.click(home.findViewById(R.id.tab_launch));
        Fragment launch = home.getSupportFragmentManager().findFragmentByTag("launch");
        assertTrue(((android.view.ViewGroup) launch.getView().findViewById(R.id.banner)).getChildCount() > 0);

        Screens.click(launch.getView().findViewById(R.id.btn_team));
        // The code dialog is a dialog fragment, so it is found among the tab's fragment manager's
        // fragments.
        TeamCodeDialog dialog = (TeamCodeDialog) launch.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeamCodeDialog).findFirst().get();
        ((EditText) dialog.getDialog().findViewById(R.id.ed_code)).setText("TB10301");
        Screens.click(viewWithText(dialog.getDialog().getWindow().getDecorView(), "确定"));

        Intent start = Screens.next(home);
        assertEquals(DxStartActivity.class.getName(), start.getComponent().getClassName());
        // The code TB10301 leads to activity 103 and is passed on unchanged, with
        // enterTeamRoomType 1.
        assertEquals("103", start.getStringExtra("aid"));
        assertEquals("TB10301", start.getStringExtra("teamCode"));
        assertEquals(1, start.getIntExtra("enterTeamRoomType", 0));
    }

    @Test
    public void userTabAsksToLogInThenShowsTheUser() throws Exception {
        DxHomeActivity home = home();
        Screens.click(home.findViewById(R.id.tab_user));
        Screens.click(home.findViewById(R.id.layout_certification));
        // The login screen is checked by its class name as a string.
        assertEquals("com.lorverix.sportstravel.app.user.login.view.LoginActivity",
                Screens.next(home).getComponent().getClassName());

        logIn();
        // A fresh home screen is launched after logging in, so the user tab reads the saved user.
        home = home();
        Screens.click(home.findViewById(R.id.tab_user));
        List<String> texts = Screens.texts(home.findViewById(R.id.layout_user_info));
        assertTrue(texts.toString(), texts.contains("小旅"));
        Screens.click(home.findViewById(R.id.layout_certification));
        assertEquals(DxCertificationActivity.class.getName(), Screens.next(home).getComponent().getClassName());
    }

    /** Logs the seed user in against the stand-in server and keeps it, as the login screen does. */
    public static void logIn() throws Exception {
        // Answer collects the asynchronous callback, and await() blocks until the login reply
        // arrives. The password goes out as its MD5 hash.
        ApiClientTest.Answer<UserEntity> login = new ApiClientTest.Answer<>();
        ApiClient.getInstance().login("13800000001", MD5.md5("123456"), login);
        LocalApiClient.getInstance().saveUserInfo(login.await().value);
    }

    /** The user allows what the game asks for and has seen the first-run guide. */
    public static void allowAndSkipTheGuide() {
        Application app = RuntimeEnvironment.getApplication();
        // Every permission the game screens ask for is granted together, so no permission prompt
        // interrupts a test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        // The guide flag is written straight into the default preferences with commit(), which
        // writes synchronously, so it is stored before any screen reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("USER_GUIDE_SHOW", true).commit();
    }

    /**
     * Depth-first search for a visible TextView whose whole text equals the string. Any view that
     * is not VISIBLE is skipped along with its children, and null means no match.
     */
    public static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    // The row's clickable parent takes the tap, as a finger on the text would.
                    View v = found;
                    // The climb ends at the nearest clickable ancestor. If none is found below
                    // this level's root, the text view itself is returned. Each level of the
                    // recursion repeats the climb up to its own root, so the search as a whole can
                    // reach the outermost root passed in. For example, text inside a clickable
                    // RecyclerView row returns that row.
                    while (!v.isClickable() && v.getParent() instanceof View && v != root) {
                        v = (View) v.getParent();
                    }
                    return v.isClickable() ? v : found;
                }
            }
        }
        return null;
    }
}
