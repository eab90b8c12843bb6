/*
 * Exercises the user-centre screens against StubServer, whose account records are read back to see
 * what each screen sent. Most tests register a fresh random phone so they share no account, log in
 * through the real login screen, then tap the home screen's user tab and a row. Each screen is
 * reached by launching the intent that tap produced. Results are checked in three places: the
 * latest toast or dialog, the server's stored user, and the local cached user or login flag. The
 * game-record test instead logs in a seeded account whose records are fixed.
 */
package com.lorverix.sportstravel.app.user.info;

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
import android.support.v7.widget.RecyclerView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivity;
import com.lorverix.sportstravel.app.student.view.StudentTeamRoomTest;
import com.lorverix.sportstravel.app.user.info.view.GameRecordActivity;
import com.lorverix.sportstravel.app.user.info.view.UserAccountActivity;
import com.lorverix.sportstravel.app.user.info.view.UserActivity;
import com.lorverix.sportstravel.app.user.info.view.UserNicknameActivity;
import com.lorverix.sportstravel.app.user.info.view.UserPsdEditActivity;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.app.user.setting.SettingActivity;
import com.lorverix.sportstravel.common.utils.MD5;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.ApiClientTest;
import com.lorverix.sportstravel.support.api.LocalApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Accounts;
import stubserver.StubServer;

/** The user centre: nickname, password, logging out and the game records, reached from the home screen's user tab; a login elsewhere ends the session. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * StubServer.start() runs for each test instance; its accounts give the stored user record for
     * a phone as JSON.
     */
    private final Accounts server = StubServer.start().accounts;

    /** The home screen's user tab, with the given row tapped. */
    private DxHomeActivity userTab(int row) {
        // The guide flag is set before launching so the home screen opens directly.
        SharedPreferencesManager.putGuideShow(app, true);
        DxHomeActivity home = Screens.launch(new Intent(app, DxHomeActivity.class));
        Screens.click(home.findViewById(R.id.tab_user));
        Screens.click(home.findViewById(row));
        return home;
    }

    /** The user tab's info row, then the head picture on the user centre: the account screen. */
    private UserAccountActivity accountScreen() {
        // The info row leads to the user centre, and its head picture then leads to the account
        // screen.
        UserActivity centre = Screens.launch(Screens.next(userTab(R.id.layout_user_info)));
        Screens.click(centre.findViewById(R.id.img_user_head));
        return Screens.launch(Screens.next(centre));
    }

    @Test
    public void changeTheNickname() {
        String phone = register(newPhone(), "nick11");
        logIn(phone, "nick11");
        UserAccountActivity account = accountScreen();
        Screens.click(account.findViewById(R.id.layout_account_nickname));
        UserNicknameActivity nickname = Screens.launch(Screens.next(account));

        // Whitespace-only input must be refused as if empty.
        type(nickname, R.id.et_nickname, "  ");
        Screens.click(nickname.findViewById(R.id.btn_nickname_save));
        assertEquals("请输入昵称", toast());
        type(nickname, R.id.et_nickname, "我是管理员");
        Screens.click(nickname.findViewById(R.id.btn_nickname_save));
        assertEquals("昵称含有敏感词，请修改", toast());
        // After the refused name the screen must still be open.
        assertFalse(nickname.isFinishing());

        type(nickname, R.id.et_nickname, "跑跑");
        Screens.click(nickname.findViewById(R.id.btn_nickname_save));
        // Success finishes the screen; the new name must then show up on the server, in the local
        // cache and on the still-open account screen.
        assertTrue(nickname.isFinishing());
        assertEquals("跑跑", server.user(phone).optString("nickname"));
        assertEquals("跑跑", LocalApiClient.getInstance().getUserInfo().getNickName());
        // The account screen hears of it.
        assertEquals("跑跑", text(account, R.id.tv_account_nickname));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cropped picture is decoded for real
    public void changeTheHeadPicture() throws Exception {
        String phone = register(newPhone(), "head11");
        logIn(phone, "head11");
        UserAccountActivity account = accountScreen();
        Screens.click(account.findViewById(R.id.layout_account_head));
        StudentTeamRoomTest.pickRedAndBlack(account);
        // The picking steps are shared with StudentTeamRoomTest; settling lets the upload and its
        // reply complete before the toast is read.
        Screens.settle();
        assertEquals("头像修改成功", toast());
        // The server stores the uploaded picture's path, which must begin with "Uploads/".
        assertTrue(server.user(phone).optString("head_img").startsWith("Uploads/"));
        // The account screen's head view must then show the picture that was picked.
        StudentTeamRoomTest.assertRedAndBlack(account.findViewById(R.id.img_account_head));
    }

    @Test
    public void changeThePassword() {
        String phone = register(newPhone(), "pass11");
        logIn(phone, "pass11");
        SettingActivity setting = Screens.launch(Screens.next(userTab(R.id.layout_setting)));
        Screens.click(setting.findViewById(R.id.layout_psd_modify));
        UserPsdEditActivity edit = Screens.launch(Screens.next(setting));

        // New and confirm already agree, so the second attempt changes only the old password and
        // the refusal here can come from it alone.
        type(edit, R.id.et_password_old, "wrong0");
        type(edit, R.id.et_password_new, "pass22");
        type(edit, R.id.et_password_confirm, "pass22");
        Screens.click(edit.findViewById(R.id.btn_password_save));
        assertEquals("原密码错误", toast());

        type(edit, R.id.et_password_old, "pass11");
        Screens.click(edit.findViewById(R.id.btn_password_save));
        assertEquals("密码修改成功", toast());
        assertTrue(edit.isFinishing());
        // The server keeps the MD5 of the password, the same hash register sends, so it is
        // compared with the hash of the new one.
        assertEquals(MD5.md5("pass22"), server.user(phone).optString("password"));
    }

    @Test
    public void logOutFromTheAccountScreen() {
        logIn(register(newPhone(), "out111"), "out111");
        // Here the account screen is launched directly by intent, not through the user tab.
        UserAccountActivity account = Screens.launch(new Intent(app, UserAccountActivity.class));
        Screens.click(account.findViewById(R.id.btn_login_out));
        confirm();
        assertEquals("已退出登录", toast());
        assertTrue(account.isFinishing());
        // Logging out must clear both the cached user and the login flag, which reads 0
        // afterwards.
        assertNull(LocalApiClient.getInstance().getUserInfo());
        assertEquals(0, SharedPreferencesManager.getLoginFlag(app));
    }

    @Test
    public void seeTheGameRecords() {
        // The seeded account is used because its game records are known in advance.
        logIn("13800000001", "123456");
        GameRecordActivity records = Screens.launch(Screens.next(userTab(R.id.layout_game_record)));
        RecyclerView list = records.findViewById(R.id.rv_game_record);
        List<String> texts = Screens.texts(list);
        // containsAll ignores order and extra texts, so other rows may appear; the full text list
        // is the failure message.
        assertTrue(texts.toString(), texts.containsAll(List.of("西湖寻宝", "西湖", "30", "260cal", "湿地观鸟", "西溪湿地")));
    }

    @Test
    public void aLoginOnAnotherPhoneEndsThisPhonesSession() throws Exception {
        String phone = register(newPhone(), "two222");
        logIn(phone, "two222");
        // the same account logs in on another phone, as its app does
        ApiClientTest.Answer<UserEntity> other = new ApiClientTest.Answer<>();
        // The same phone and hashed password log in again straight through the API; await blocks
        // until the answer arrives, so the second login is recorded before the app's next call.
        ApiClient.getInstance().login(phone, MD5.md5("two222"), other);
        other.await();

        GameRecordActivity records = Screens.launch(Screens.next(userTab(R.id.layout_game_record)));
        // The first screen opened after that second login must show the re-login dialog.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录异常，请重新登录..."));
        confirm(); // 重新登录
        // The dialog's positive button must start the login screen, checked by the class named in
        // the intent the records screen fired.
        assertEquals(LoginActivity.class.getName(), Screens.next(records).getComponent().getClassName());
    }
}
