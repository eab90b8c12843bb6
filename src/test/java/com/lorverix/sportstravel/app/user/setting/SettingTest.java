/*
 * Robolectric tests for the settings screen and the pages it leads to, mostly reached the way a
 * user would: from DxHomeActivity's user tab, through Screens.next and Screens.launch. They cover
 * clearing the image cache and logging out, whether the music switch keeps its state once the
 * screen is reopened, the privacy dialog, the agreement WebView's URL, and the about page's text.
 * Account helpers come from UserSteps. The tap helper sends raw touch events to a view instead of
 * using Screens.click.
 */
package com.lorverix.sportstravel.app.user.setting;

import static com.lorverix.sportstravel.app.user.UserSteps.confirm;
import static com.lorverix.sportstravel.app.user.UserSteps.logIn;
import static com.lorverix.sportstravel.app.user.UserSteps.newPhone;
import static com.lorverix.sportstravel.app.user.UserSteps.register;
import static com.lorverix.sportstravel.app.user.UserSteps.text;
import static com.lorverix.sportstravel.app.user.UserSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivity;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.app.user.login.view.UserAgreementActivity;
import com.lorverix.sportstravel.common.constants.UrlConfig;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.suke.widget.SwitchButton;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Settings (clear the cache, log out, the music switch, the agreements), the about page and the agreement page. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * The Context used for the cache directory, intents and preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void clearTheCacheAndLogOut() throws Exception {
        // register returns the phone number, so this logs in a fresh account before settings are
        // opened.
        logIn(register(newPhone(), "set111"), "set111");
        // Writes a 4096-byte file into image_manager_disk_cache so the reported cache size starts
        // above "0.00KB".
        File cache = new File(app.getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        Files.write(new File(cache, "picture.0").toPath(), new byte[4096]);
        SharedPreferencesManager.putGuideShow(app, true);
        DxHomeActivity home = Screens.launch(new Intent(app, DxHomeActivity.class));
        Screens.click(home.findViewById(R.id.tab_user));
        Screens.click(home.findViewById(R.id.layout_setting));
        SettingActivity setting = Screens.launch(Screens.next(home));
        assertNotEquals("0.00KB", text(setting, R.id.tv_cache_size));
        assertEquals("退出登录", text(setting, R.id.tv_login_tips));

        // Clearing must bring the shown size back to "0.00KB" on the same screen, without
        // reopening it.
        Screens.click(setting.findViewById(R.id.layout_cache));
        assertEquals("缓存已清除", toast());
        assertEquals("0.00KB", text(setting, R.id.tv_cache_size));

        Screens.click(setting.findViewById(R.id.layout_login_out));
        // Logging out asks for confirmation, and confirm() accepts the dialog.
        confirm();
        assertEquals("已退出登录", toast());
        // Logout must clear the local user, set the login flag to 0 and relabel the row on the
        // open screen.
        assertNull(LocalApiClient.getInstance().getUserInfo());
        assertEquals(0, SharedPreferencesManager.getLoginFlag(app));
        assertEquals("未登录", text(setting, R.id.tv_login_tips));
        // Logged out, the account row asks for a login.
        Screens.click(setting.findViewById(R.id.layout_user_info));
        // Once logged out, the account row's Intent targets LoginActivity.
        assertEquals(LoginActivity.class.getName(), Screens.next(setting).getComponent().getClassName());
    }

    @Test
    public void theMusicSwitchTurnedOffStaysOff() {
        SharedPreferencesManager.putGuideShow(app, true);
        DxHomeActivity home = Screens.launch(new Intent(app, DxHomeActivity.class));
        Screens.click(home.findViewById(R.id.tab_user));
        Screens.click(home.findViewById(R.id.layout_setting));
        SettingActivity setting = Screens.launch(Screens.next(home));
        // The switch is flipped with touch events, through tap, not with Screens.click.
        tap(setting.findViewById(R.id.switch_music));
        // Turning music off is expected to store 1 as the music type.
        assertEquals(1, SharedPreferencesManager.getMusicTypePlat());
        // Finishing and reopening settings from home makes the new screen read the state that was
        // stored.
        setting.finish();

        Screens.click(home.findViewById(R.id.layout_setting));
        SettingActivity again = Screens.launch(Screens.next(home));
        // Only the music switch stays off; the switch_small switch is expected to still be
        // checked.
        assertFalse(((SwitchButton) again.findViewById(R.id.switch_music)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.switch_small)).isChecked());
    }

    @Test
    public void theAgreementsAndTheAboutPageOpen() {
        SettingActivity setting = Screens.launch(new Intent(app, SettingActivity.class));
        Screens.click(setting.findViewById(R.id.layout_agreement_2));
        // The click shows a DialogFragment, and it is taken as the first fragment of the support
        // fragment manager.
        Dialog dialog = ((DialogFragment) setting.getSupportFragmentManager().getFragments().get(0)).getDialog();
        assertEquals("隐私政策", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The confirm button must dismiss the privacy dialog.
        Screens.click(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());

        UserAgreementActivity agreement = Screens.launch(new Intent(app, UserAgreementActivity.class));
        assertEquals("用户协议", text(agreement, R.id.tv_navigation_title));
        // The agreement WebView loads the base URL followed by "Temp/userAgreement".
        assertEquals(UrlConfig.getBaseUrl() + "Temp/userAgreement", ((WebView) agreement.findViewById(R.id.wv_agreement)).getUrl());

        SharedPreferencesManager.putGuideShow(app, true);
        DxHomeActivity home = Screens.launch(new Intent(app, DxHomeActivity.class));
        Screens.click(home.findViewById(R.id.tab_user));
        Screens.click(home.findViewById(R.id.layout_about));
        AboutActivity about = Screens.launch(Screens.next(home));
        // The about page shows fixed version, name, contact and description strings.
        assertEquals("1.0.0", text(about, R.id.tv_about_version));
        assertEquals("城市定向", text(about, R.id.tv_name));
        assertEquals("service@example.com", text(about, R.id.tv_cooperation));
        assertEquals("城市运动旅行与定向游戏", text(about, R.id.tv_content));
        // The back button in the navigation bar finishes the about page.
        Screens.click(about.findViewById(R.id.layout_navigation_back));
        assertTrue(about.isFinishing());
    }

    /** A finger's short tap in the middle of the view. */
    private static void tap(View view) {
        // Both events share this down time; the up event is stamped 50 ms later, so the pair reads
        // as one short press.
        long now = SystemClock.uptimeMillis();
        // The x and y coordinates are half the view's width and height, the middle of the view in
        // its own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        // Lets queued work run so the switch's change has taken effect before the caller asserts.
        Screens.settle();
    }
}
