/*
 * Robolectric tests that drive the account screens end to end against a stub server, with
 * StubServer.start().accounts as the place to read server records and issued SMS codes. Each test
 * launches activities through Screens, fills fields with the UserSteps helpers, and clicks. It
 * then checks the toast, whether the screen is finishing, the user stored locally by
 * LocalApiClient, and the server record. WeChat and QQ sign-in take their profile from system
 * properties named UMShareAPI.PROPERTY_PROFILE plus the platform name. Those properties outlive a
 * single test, so the @After method must remove them.
 */
package com.lorverix.sportstravel.app.user.login;

import static com.lorverix.sportstravel.app.user.UserSteps.confirm;
import static com.lorverix.sportstravel.app.user.UserSteps.logIn;
import static com.lorverix.sportstravel.app.user.UserSteps.newPhone;
import static com.lorverix.sportstravel.app.user.UserSteps.register;
import static com.lorverix.sportstravel.app.user.UserSteps.text;
import static com.lorverix.sportstravel.app.user.UserSteps.toast;
import static com.lorverix.sportstravel.app.user.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivity;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.app.user.login.view.RegisterActivity;
import com.lorverix.sportstravel.app.user.login.view.RegisterConfirmActivity;
import com.lorverix.sportstravel.app.user.login.view.UserPhoneBindActivity;
import com.lorverix.sportstravel.app.user.setting.SettingActivity;
import com.lorverix.sportstravel.common.utils.MD5;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Accounts;
import stubserver.StubServer;

/** Logging in (phone, WeChat, QQ), registering, resetting a password and binding a phone, from the screens that lead there. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Serves as the Context for every Intent and for the SharedPreferencesManager reads and writes
     * in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The test reads server-side state through this handle: user records by key and the SMS code
     * last issued for a phone.
     */
    private final Accounts server = StubServer.start().accounts;

    /**
     * Runs after every test, whether or not it set a profile, so a later test such as
     * cancelledSignInKeepsTheScreen starts with no WeChat or QQ profile.
     */
    @After
    public void signOutOfTheStandIn() {
        System.clearProperty(UMShareAPI.PROPERTY_PROFILE + "WEIXIN");
        System.clearProperty(UMShareAPI.PROPERTY_PROFILE + "QQ");
    }

    /**
     * Reads the local user again on each call, so every assertion sees the state after the
     * preceding step; the tests treat null as nobody logged in.
     */
    private UserEntity user() {
        return LocalApiClient.getInstance().getUserInfo();
    }

    @Test
    public void logInWithPhoneFromTheUserTab() {
        SharedPreferencesManager.putGuideShow(app, true);
        DxHomeActivity home = Screens.launch(new Intent(app, DxHomeActivity.class));
        Screens.click(home.findViewById(R.id.tab_user));
        Screens.click(home.findViewById(R.id.layout_user_info));
        // Screens.next(home) returns the Intent that the click started, and launching it gives the
        // login screen the user tab leads to.
        LoginActivity login = Screens.launch(Screens.next(home));

        type(login, R.id.dt_login_phone, "13800000001");
        type(login, R.id.dt_login_password, "654321");
        Screens.click(login.findViewById(R.id.btn_login));
        // A wrong password must leave the screen open and store no user, so that the retry below
        // runs on the same activity.
        assertEquals("密码错误", toast());
        assertFalse(login.isFinishing());
        assertNull(user());

        type(login, R.id.dt_login_password, "123456");
        Screens.click(login.findViewById(R.id.btn_login));
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        // The seeded account is expected to log in with phone 13800000001 and password 123456 as
        // uid 1001, and the stored login flag becomes 1.
        assertEquals("1001", user().getUid());
        assertEquals("小旅", user().getNickName());
        assertEquals(1, SharedPreferencesManager.getLoginFlag(app));
    }

    @Test
    public void logInWithWeChatAndQqThroughTheStandIn() {
        // The WeChat profile carries an openid, an access token, a name and an icon URL, and the
        // sign-in that the next click starts consumes it.
        System.setProperty(UMShareAPI.PROPERTY_PROFILE + "WEIXIN",
                "{\"openid\":\"wx-7\",\"accessToken\":\"t7\",\"name\":\"微信小明\",\"iconurl\":\"http://127.0.0.1/wx7.png\"}");
        LoginActivity login = Screens.launch(new Intent(app, LoginActivity.class));
        Screens.click(login.findViewById(R.id.layout_wx_login));
        assertTrue(login.isFinishing());
        assertEquals("微信小明", user().getNickName());
        // The login type is 1 for WeChat and 2 for QQ, as the assertion further down shows.
        assertEquals(1, user().getLoginType());
        // The server keys open-platform users as "open:<login type>:<id>", so WeChat (type 1) with
        // openid wx-7 gives "open:1:wx-7". The local uid must equal the uid of that server record.
        assertEquals(user().getUid(), server.user("open:1:wx-7").optString("uid"));

        // QQ: the union id comes from QQ's API for the access token, then the same sign-in.
        System.setProperty(UMShareAPI.PROPERTY_PROFILE + "QQ", "{\"accessToken\":\"q8\",\"name\":\"QQ小红\",\"iconurl\":\"\"}");
        // The earlier LoginActivity is already finishing, so QQ sign-in needs a freshly launched
        // one.
        login = Screens.launch(new Intent(app, LoginActivity.class));
        Screens.click(login.findViewById(R.id.layout_qq_login));
        assertTrue(login.isFinishing());
        assertEquals("QQ小红", user().getNickName());
        assertEquals(2, user().getLoginType());
        // With type 2 and the union id derived from access token q8, the key becomes
        // "open:2:union-q8".
        assertEquals(user().getUid(), server.user("open:2:union-q8").optString("uid"));
    }

    @Test
    public void cancelledSignInKeepsTheScreen() {
        LoginActivity login = Screens.launch(new Intent(app, LoginActivity.class));
        // No WEIXIN property is set here, and with no profile to sign in with the screen stays
        // open and no user is stored.
        Screens.click(login.findViewById(R.id.layout_wx_login));
        assertFalse(login.isFinishing());
        assertNull(user());
    }

    @Test
    public void registerWithAnSmsCodeThenLogIn() {
        String phone = newPhone();
        LoginActivity login = Screens.launch(new Intent(app, LoginActivity.class));
        Screens.click(login.findViewById(R.id.tv_register));
        RegisterActivity register = Screens.launch(Screens.next(login));
        // Reached from the register link, the agreement row is shown; the reset flow below expects
        // it hidden.
        assertEquals(View.VISIBLE, register.findViewById(R.id.layout_policy).getVisibility());

        type(register, R.id.tv_register_phone, phone);
        Screens.click(register.findViewById(R.id.tv_register_code_send));
        assertEquals("验证码已发送", toast());
        // The server's SMS code for this phone is what makes the next step accept the form.
        type(register, R.id.tv_register_code, server.smsCode(phone));
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        Screens.click(register.findViewById(R.id.btn_register_next));

        RegisterConfirmActivity confirm = Screens.launch(Screens.next(register));
        type(confirm, R.id.dt_password, "abc123");
        type(confirm, R.id.dt_password_confirm, "abc123");
        Screens.click(confirm.findViewById(R.id.btn_register));
        assertEquals("注册成功！", toast());
        assertTrue(confirm.isFinishing());
        // The server holds the MD5 hash of the password, not the password itself.
        assertEquals(MD5.md5("abc123"), server.user(phone).optString("password"));
        // Registering does not log in; the login screen does.
        assertNull(user());
        // logIn returns the login activity, and the activity finishing stands for a successful
        // login.
        assertTrue(logIn(phone, "abc123").isFinishing());
        assertEquals(phone, user().getPhone());
    }

    @Test
    public void registerRefusesABadPhoneAnUntickedAgreementAndAWrongCode() {
        // The screen is opened directly with the extra "type" set to 0, not reached through the
        // login screen.
        RegisterActivity register = Screens.launch(new Intent(app, RegisterActivity.class).putExtra("type", 0));
        type(register, R.id.tv_register_phone, "138-0000-01");
        Screens.click(register.findViewById(R.id.tv_register_code_send));
        assertEquals("手机号格式不正确", toast());
        // The send button keeps its original label after the malformed number "138-0000-01" is
        // refused.
        assertEquals("获取验证码", text(register, R.id.tv_register_code_send));

        String phone = newPhone();
        type(register, R.id.tv_register_phone, phone);
        Screens.click(register.findViewById(R.id.tv_register_code_send));
        // Prefixing "x" makes the entered code differ from whatever code the server issued.
        type(register, R.id.tv_register_code, "x" + server.smsCode(phone));
        Screens.click(register.findViewById(R.id.btn_register_next));
        // The agreement check fires before the code check: the wrong code is not reported until
        // the box is ticked.
        assertEquals("请认真阅读并勾选同意复选框!", toast());
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        Screens.click(register.findViewById(R.id.btn_register_next));
        assertEquals("验证码错误", toast());
        // A null next Intent means a rejected code opens no confirm screen.
        assertNull(Screens.next(register));
    }

    @Test
    public void resetAForgottenPassword() {
        // register creates the account with password old111 and returns the phone number it used.
        String phone = register(newPhone(), "old111");
        LoginActivity login = Screens.launch(new Intent(app, LoginActivity.class));
        Screens.click(login.findViewById(R.id.tv_login_forget_psd));
        RegisterActivity forgot = Screens.launch(Screens.next(login));
        // No agreement to tick when resetting.
        assertEquals(View.GONE, forgot.findViewById(R.id.layout_policy).getVisibility());

        type(forgot, R.id.tv_register_phone, phone);
        Screens.click(forgot.findViewById(R.id.tv_register_code_send));
        type(forgot, R.id.tv_register_code, server.smsCode(phone));
        Screens.click(forgot.findViewById(R.id.btn_register_next));
        RegisterConfirmActivity reset = Screens.launch(Screens.next(forgot));
        type(reset, R.id.dt_password, "new222");
        type(reset, R.id.dt_password_confirm, "new222");
        Screens.click(reset.findViewById(R.id.btn_register));
        assertEquals("密码重置成功", toast());

        // After the reset the old password is refused, and the screen stays open.
        assertFalse(logIn(phone, "old111").isFinishing());
        assertTrue(logIn(phone, "new222").isFinishing());
    }

    @Test
    public void bindAPhoneToAWeChatAccount() {
        // This profile has only an openid and a name, with no access token or icon.
        System.setProperty(UMShareAPI.PROPERTY_PROFILE + "WEIXIN", "{\"openid\":\"wx-9\",\"name\":\"微信小刚\"}");
        // Logs in through WeChat first, so settings are opened with a phone-less account.
        Screens.click(Screens.<LoginActivity>launch(new Intent(app, LoginActivity.class)).findViewById(R.id.layout_wx_login));
        // Changing the password needs a phone: settings offer to bind one.
        SettingActivity setting = Screens.launch(new Intent(app, SettingActivity.class));
        Screens.click(setting.findViewById(R.id.layout_psd_modify));
        // Accepts the dialog that settings show, which leads to the phone-binding screen.
        confirm();
        UserPhoneBindActivity bind = Screens.launch(Screens.next(setting));

        String phone = newPhone();
        type(bind, R.id.et_bind_phone, phone);
        Screens.click(bind.findViewById(R.id.tv_bind_code_send));
        type(bind, R.id.et_bind_password, "bind99");
        type(bind, R.id.et_password_confirm, "bind99");
        // Picks a code that cannot match the server's: if the server issued "000000" it types
        // "111111", otherwise it types "000000".
        type(bind, R.id.et_bind_code, "000000".equals(server.smsCode(phone)) ? "111111" : "000000");
        Screens.click(bind.findViewById(R.id.btn_bind));
        assertEquals("验证码错误", toast());
        // A rejected code must not create a server record for the phone.
        assertNull(server.user(phone));

        // Asks for a code again, and the next line types the code the server now holds for the
        // phone.
        Screens.click(bind.findViewById(R.id.tv_bind_code_send));
        type(bind, R.id.et_bind_code, server.smsCode(phone));
        Screens.click(bind.findViewById(R.id.btn_bind));
        assertEquals("绑定手机号成功！", toast());
        assertTrue(bind.isFinishing());
        // The bound phone maps on the server to the same uid as the WeChat account, and the local
        // user picks up the phone.
        assertEquals(user().getUid(), server.user(phone).optString("uid"));
        assertEquals(phone, user().getPhone());
        // The password typed during binding becomes the phone login's password.
        assertTrue(logIn(phone, "bind99").isFinishing());
    }
}
