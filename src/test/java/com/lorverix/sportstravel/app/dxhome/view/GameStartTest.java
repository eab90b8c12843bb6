/*
 * Robolectric tests that drive the app from the home feed into an activity's start page and on
 * through the pack download dialog, the line picker, the welcome screen and the map, along with
 * login, resume, pack repair and app-version checks. Every test begins logged in through loggedIn
 * and runs against the StubServer, whose shared state (seed, games.system, lastRoom) the tests
 * read, and change inside try/finally blocks that put the old values back. Each hop reads the
 * intent a screen started with Screens.next and opens it with Screens.launch. The public static
 * helpers openFromHome, lineDialog, welcomeRoom and playFromHome let other tests chain the same
 * steps.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.dx.custom.DxGameLogView;
import com.lorverix.sportstravel.app.dx.view.DxMapActivity;
import com.lorverix.sportstravel.app.dx.view.DxMapActivityTest;
import com.lorverix.sportstravel.app.dx.view.DxWelcomeActivity;
import com.lorverix.sportstravel.app.dxhome.dialog.TeamCodeDialog;
import com.lorverix.sportstravel.app.student.view.StudentTeamRoomTest;
import com.lorverix.sportstravel.app.team.zs.view.TeamBuildingTest;
import com.lorverix.sportstravel.app.team.zs.view.TeamCaptainManagerActivity;
import com.lorverix.sportstravel.app.team.zs.view.TeamSelectActivity;
import com.lorverix.sportstravel.app.user.UserSteps;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.utils.MD5;
import com.lorverix.sportstravel.dialog.CustomMaintainDialog;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.dialog.CustomVersionDialog;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.ApiClientTest;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.game.GameKeyValueManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/** From the home feed to an activity's details, a solo game's start, its resume, and the version check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp") // the whole home feed in view
public class GameStartTest {

    /**
     * The Robolectric application, used as the context of the explicit intents the tests build.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, and is called again mid-test after the stored user is cleared; the
     * assertion checks that a user record is now held locally.
     */
    @Before
    public void loggedIn() throws Exception {
        // The user allows what the game asks for, has seen the guide, and logs in as the login screen does.
        DxHomeActivityTest.allowAndSkipTheGuide();
        DxHomeActivityTest.logIn();
        assertNotNull(LocalApiClient.getInstance().getUserInfo());
    }

    @Test
    public void detailsShowAndTheLinePickedIsPlayed() throws Exception {
        // The countdown is checked only up to its minutes, so the seconds it shows don't matter
        // here.
        DxStartActivity start = openFromHome("西湖寻宝");
        List<String> texts = Screens.texts(start.getWindow().getDecorView());
        assertTrue(texts.contains("西湖寻宝"));
        assertTrue(texts.toString(), texts.get(0).startsWith("(倒计时 :  01:59:"));

        // The notice tab swaps the two panes: notice shown, detail gone.
        Screens.click(start.findViewById(R.id.ll_notice));
        assertEquals(View.VISIBLE, start.findViewById(R.id.content_notice).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.content_detail).getVisibility());

        Screens.click(start.findViewById(R.id.ll_start));
        // The first start tap shows the pack dialog; the line picker appears only after its btn is
        // tapped.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn)); // download the pack
        RecyclerView lines = lineDialog(start).findViewById(R.id.recy);
        assertEquals("[苏堤线, 白堤线, 断桥线, 取消]", Screens.texts(lines.getRootView()).toString());
        // Row index 1 is 白堤线 in the list asserted above, so the room made for it must carry line
        // id 1012.
        Screens.click(lines.getChildAt(1));

        DxRoomEntity room = welcomeRoom(start);
        assertEquals("1012", room.getLineId());
        // The stub server's latest room for 1001 and 1012 must match the room id in the welcome
        // intent.
        JSONObject held = StubServer.start().games.lastRoom("1001", "1012");
        assertEquals(held.optInt("room_id"), room.getRoomId());
        assertEquals("101", room.getActId());
        assertEquals("xihu", room.getSkin());
    }

    @Test
    public void soloStartUnpacksThePackAndTheWelcomeLeadsToTheMap() throws Exception {
        DxStartActivity start = openFromHome("湿地观鸟");
        Screens.click(start.findViewById(R.id.ll_start));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn));
        // The pack unzips into a folder named after the skin, here xixi, holding the line file
        // xixi-1021.json and its Resources, and version 1 is stored under 102.
        assertTrue(new File(Constants.GAME_RESOURCE_PATH + "xixi/xixi-1021.json").isFile());
        assertTrue(new File(Constants.GAME_RESOURCE_PATH + "xixi/Resources/welcome.png").isFile());
        assertEquals(1, GameKeyValueManager.getInstance().getResourceVersion("102"));

        // the disclaimer, then the room (one line: no picker)
        TextView disclaimer = start.findViewById(R.id.tv_content);
        assertTrue(disclaimer.getText().toString().startsWith("参加者须遵守湿地保护规定"));
        // While the disclaimer is up, no screen has been started yet; only its confirm makes the
        // room.
        assertNull(Screens.next(start));
        Screens.click(start.findViewById(R.id.tv_confirm));
        DxRoomEntity room = welcomeRoom(start);
        assertEquals(StubServer.start().games.lastRoom("1001", "1021").optInt("room_id"), room.getRoomId());

        // The welcome screen is launched by hand with the same room extra the start put in its
        // intent.
        DxWelcomeActivity welcome = Screens.launch(new Intent(app, DxWelcomeActivity.class).putExtra("room", room));
        assertNotNull(((ImageView) welcome.findViewById(R.id.img_welcome)).getDrawable()); // the pack's welcome page
        // The map intent is read only after Screens.settle, and it must carry the room the welcome
        // was given.
        Screens.settle();
        Intent map = Screens.next(welcome);
        assertEquals(DxMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(room.getRoomId(), ((DxRoomEntity) map.getSerializableExtra("room")).getRoomId());

        // the line's map: its checkpoints, and a task log that opens
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(Constants.MEDIA_BACKGROUND_MUSIC_NAME_PATH).getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The media info registered above has to exist before launch, because ShadowMediaPlayer
        // only handles data sources it has MediaInfo for, and the map plays the background music.
        DxMapActivity game = Screens.launch(map);
        Screens.click(game.findViewById(R.id.btn_dx_guard));
        assertEquals("[鸟类观察站, 芦苇荡]", Screens.texts(game.findViewById(R.id.rv_checkpoint)).toString());
        Thread.sleep(1500); // the map's buttons take one tap in 1.5 s
        Screens.click(game.findViewById(R.id.btn_dx_log));
        // The log button makes the DxGameLogView found in the window visible.
        assertEquals(View.VISIBLE, Screens.find(game.getWindow().getDecorView(), DxGameLogView.class).getVisibility());
    }

    @Test
    public void anUnfinishedGameIsOfferedAndBothContinueAndRestartWork() throws Exception {
        // On the line's map the first checkpoint is played; then the game is left.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(Constants.MEDIA_BACKGROUND_MUSIC_NAME_PATH).getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(60000, 0)); // the skin's music, a 60 s track
        // 苏堤线 is the line whose rooms the server files under 1011, as the restart check below
        // shows.
        DxMapActivity game = playFromHome("西湖寻宝", "苏堤线");
        DxRoomEntity played = game.getDxRoomEntity();
        // Passing checkpoint 301 is what leaves the game unfinished, so the next start offers to
        // resume it.
        DxMapActivityTest.passCheckPoint(game, 301, "寻碑", "读碑");
        Screens.click(game.findViewById(R.id.btn_dx_setting)); // 设置 → 退出游戏 → 退出
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit));

        // The next start offers it: continue goes back to the map with the saved room.
        DxStartActivity start = openFromHome("西湖寻宝");
        Screens.click(start.findViewById(R.id.ll_start));
        // findViewById returns the first tv_line in the picker, the first row (苏堤线), the line that
        // was played.
        Screens.click(lineDialog(start).findViewById(R.id.recy).findViewById(R.id.tv_line));
        // Picking a line with an unfinished game shows a dialog with continue and restart.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue));
        Intent map = Screens.next(start);
        assertEquals(DxMapActivity.class.getName(), map.getComponent().getClassName());
        DxRoomEntity resumed = (DxRoomEntity) map.getSerializableExtra("room");
        assertEquals(played.getRoomId(), resumed.getRoomId());
        // The resumed room goes straight to the map, skipping the welcome, and carries showType 1.
        assertEquals(1, resumed.getShowType());

        // Restart (confirmed) makes a new room on the server and opens the welcome screen.
        Screens.click(start.findViewById(R.id.ll_start));
        Screens.click(lineDialog(start).findViewById(R.id.recy).findViewById(R.id.tv_line));
        // Restart does not act at once: it first opens a CustomNormalDialog, whose positive button
        // confirms.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_restart));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof CustomNormalDialog);
        Screens.click(confirm.findViewById(R.id.tv_positive));
        DxRoomEntity fresh = welcomeRoom(start);
        assertNotEquals(played.getRoomId(), fresh.getRoomId());
        assertEquals(StubServer.start().games.lastRoom("1001", "1011").optInt("room_id"), fresh.getRoomId());
    }

    @Test
    public void theStartAsksForALoginARepairedPackAndANewerApp() throws Exception {
        // Logged out: the login screen opens.
        LocalApiClient.getInstance().clearUserInfo();
        DxStartActivity start = openFromHome("西湖寻宝");
        Screens.click(start.findViewById(R.id.ll_start));
        // With no stored user, the start tap opens LoginActivity, with enterType 1, instead of the
        // pack dialog.
        Intent login = Screens.next(start);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("enterType", 0));
        // Logs back in so the rest of the test runs as a user.
        loggedIn();

        // A local pack that does not unzip is downloaded again.
        new File(Constants.GAME_RESOURCE_PATH).mkdirs();
        // A three-byte file stands in for xihu.zip, and version 1 is stored for 101, so the pack
        // looks present but fails to unzip; the start then offers the download again.
        Files.write(new File(Constants.GAME_RESOURCE_PATH + "xihu.zip").toPath(), new byte[]{1, 2, 3});
        GameKeyValueManager.getInstance().saveResourceVersion("101", 1);
        start = openFromHome("西湖寻宝");
        Screens.click(start.findViewById(R.id.ll_start));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn));
        assertTrue(new File(Constants.GAME_RESOURCE_PATH + "xihu/xihu-1011.json").isFile());
        // Closing the picker leaves the start page ready for the next tap.
        Screens.click(lineDialog(start).findViewById(R.id.iv_quit));

        // The activity needs a newer app: no game, an update that downloads the app.
        JSONObject game = StubServer.start().seed.getJSONArray("games").getJSONObject(0);
        // The seed is shared by every test, so min_app_version goes back to 100 even if an
        // assertion fails.
        try {
            // The first seeded game now needs app version 200, which the start treats as newer
            // than the app, so it offers an update instead of the game.
            game.put("min_app_version", "200");
            Screens.click(start.findViewById(R.id.ll_start));
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("[您的应用版本不支持该活动，请更新至最新版本！, 取消, 更新]",
                    Screens.texts(update.getWindow().getDecorView()).toString());
            Screens.click(update.findViewById(R.id.tv_positive));
            // The positive button downloads the APK into APK_UPDATE and then asks for the system
            // screen that lets the app install unknown packages.
            assertTrue(new File(Constants.APK_UPDATE + "sportstravel.apk").isFile());
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Screens.next(start).getAction());
        } finally {
            game.put("min_app_version", "100");
        }
    }

    /** After the account's login on another phone, this phone's start asks for a new login, then plays. */
    @Test
    public void aStartAfterALoginOnAnotherPhoneAsksToLogInAgain() throws Exception {
        // Answer collects the async login callback; await blocks until the server replies.
        ApiClientTest.Answer<UserEntity> other = new ApiClientTest.Answer<>();
        // Logging the same account in through ApiClient, outside this phone's screens, ends this
        // phone's session on the stub server.
        ApiClient.getInstance().login("13800000001", MD5.md5("123456"), other); // the other phone's app
        other.await();

        DxStartActivity start = openFromHome("西湖寻宝");
        Screens.click(start.findViewById(R.id.ll_start));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn)); // download the pack
        Screens.click(lineDialog(start).findViewById(R.id.recy).findViewById(R.id.tv_line));
        // The session loss surfaces only when a line is picked, after the pack download, as a
        // dialog with this text.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录异常，请重新登录..."));
        UserSteps.confirm(); // 重新登录
        Intent login = Screens.next(start);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity screen = Screens.launch(login);
        UserSteps.type(screen, R.id.dt_login_phone, "13800000001");
        UserSteps.type(screen, R.id.dt_login_password, "123456");
        Screens.click(screen.findViewById(R.id.btn_login));

        Screens.click(start.findViewById(R.id.ll_start));
        Screens.click(lineDialog(start).findViewById(R.id.recy).findViewById(R.id.tv_line));
        assertEquals(StubServer.start().games.lastRoom("1001", "1011").optInt("room_id"), welcomeRoom(start).getRoomId());
    }

    @Test
    public void theStartChecksShowUpdateAndMaintenanceDialogs() throws Exception {
        // The server's system settings, read by the home screen when it starts.
        JSONObject system = StubServer.start().games.system;
        try {
            // Raising min_versions to 2.0.0 makes the home screen show a CustomVersionDialog
            // naming that version.
            system.put("min_versions", "2.0.0");
            Screens.launch(new Intent(app, DxHomeActivity.class));
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update instanceof CustomVersionDialog);
            assertTrue(update.isShowing());
            assertTrue(Screens.texts(update.getWindow().getDecorView()).toString().contains("2.0.0"));

            // is_maintain set to 2 makes the next home launch show a CustomMaintainDialog instead.
            system.put("is_maintain", "2");
            Screens.launch(new Intent(app, DxHomeActivity.class));
            assertTrue(ShadowDialog.getLatestDialog() instanceof CustomMaintainDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Both values go back to 1.0.0 and 1 so later tests see a normal start.
            system.put("min_versions", "1.0.0").put("is_maintain", "1");
        }
    }

    /** An optional update (only the latest version is newer) may be put off: back closes its dialog. */
    @Test
    public void anOptionalUpdateDialogClosesOnBack() throws Exception {
        JSONObject system = StubServer.start().games.system;
        try {
            // Only max_versions is raised here, which makes the update optional.
            system.put("max_versions", "2.0.0");
            Screens.launch(new Intent(app, DxHomeActivity.class));
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update instanceof CustomVersionDialog);
            // Back dismisses the optional update; the dialog must no longer be showing.
            update.onBackPressed();
            assertFalse(update.isShowing());
        } finally {
            system.put("max_versions", "1.0.0");
        }
    }

    /** From the home feed: the activity's start, its pack downloaded, the line picked, its welcome, then its map. */
    public static DxMapActivity playFromHome(String activity, String line) {
        DxStartActivity start = openFromHome(activity);
        Screens.click(start.findViewById(R.id.ll_start));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn)); // download the pack
        RecyclerView lines = lineDialog(start).findViewById(R.id.recy);
        // Every row whose texts contain the line name is tapped; if none match, no room is made
        // and the next step fails.
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (Screens.texts(lines.getChildAt(i)).contains(line)) {
                Screens.click(lines.getChildAt(i));
            }
        }
        // The start's next intent is the welcome; after settle, the welcome's next intent is the
        // map that is returned.
        DxWelcomeActivity welcome = Screens.launch(Screens.next(start));
        Screens.settle();
        return Screens.launch(Screens.next(welcome));
    }

    /** An activity with no game of its own, opened from the feed, gets its details: its start goes on to its pack. */
    @Test
    public void anActivityWithoutAGameOpensFromTheFeedAndStarts() {
        // 团队穿越 has no game of its own, yet its start tap still shows the pack dialog with its
        // download btn.
        DxStartActivity start = openFromHome("团队穿越");
        assertTrue(Screens.texts(start.getWindow().getDecorView()).contains("团队穿越"));
        Screens.click(start.findViewById(R.id.ll_start));
        Dialog pack = ShadowDialog.getLatestDialog();
        assertTrue(pack != null && pack.isShowing());
        assertNotNull(pack.findViewById(R.id.btn));
    }

    /**
     * Issues 24, 25, 30.1, 35: the seed's base team shows the team bar; its create asks for the captain's code in
     * the single mode (one 确定, no 扫一扫) and makes his troop, whose picture he sets; members' joins by that code
     * open the team choice, which lists the troop with its picture, and they join it until it is full: then the
     * choice greys it and a tap on it opens nothing.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the troop's picture is decoded for real
    public void aBaseTeamsCaptainMakesATroopByItsCodeAndMembersJoinItFromTheTeamChoiceUntilItIsFull() throws Exception {
        // Logs in as the seeded base-team captain by name.
        StudentTeamRoomTest.logIn("基地队长");
        DxStartActivity start = openFromHome("基地团建");
        // The base team's start page shows the student team bar.
        assertEquals(View.VISIBLE, start.findViewById(R.id.layout_student).getVisibility());
        Screens.click(start.findViewById(R.id.tv_student_create));
        TeamCodeDialog codes = baseTeamCode(start);
        // The code dialog runs in single mode, with no 扫一扫 view, only 确定.
        assertNull(DxHomeActivityTest.viewWithText(codes.getDialog().getWindow().getDecorView(), "扫一扫"));
        Screens.click(DxHomeActivityTest.viewWithText(codes.getDialog().getWindow().getDecorView(), "确定"));
        // Confirming removes the code dialog fragment before the troop screen opens.
        assertFalse(codes.isAdded());
        Intent troop = Screens.next(start);
        assertEquals(TeamCaptainManagerActivity.class.getName(), troop.getComponent().getClassName());
        // The creator opens the troop manager with memberType 2; joining members get 3.
        assertEquals(2, troop.getIntExtra("memberType", 0));
        // A red-and-black JPEG in the cache dir becomes the troop's picture; NATIVE graphics lets
        // it decode for real.
        TeamBuildingTest.changeTroopPicture(Screens.launch(troop), StudentTeamRoomTest.redAndBlack(new File(app.getCacheDir(), "troop.jpg")));

        // Four members join one after another; each join logs in that user and goes through the
        // code dialog again.
        for (String name : List.of("基地队员", "基地队员二", "基地队员三", "基地队员四")) {
            StudentTeamRoomTest.logIn(name);
            TeamSelectActivity choice = baseTeamChoice();
            Screens.click(Screens.row(choice, "基地队长").findViewById(R.id.btn_join));
            Intent joined = Screens.next(choice);
            assertEquals(TeamCaptainManagerActivity.class.getName(), joined.getComponent().getClassName());
            assertEquals(3, joined.getIntExtra("memberType", 0));
            // Each member lands in the captain's troop, the same teamRoomId.
            assertEquals(troop.getStringExtra("teamRoomId"), joined.getStringExtra("teamRoomId"));
        }
        StudentTeamRoomTest.logIn("基地迟到者");
        TeamSelectActivity choice = baseTeamChoice();
        View full = Screens.row(choice, "基地队长");
        // After the four joins the troop is full: its row says 已满员 and its join button uses the
        // inactive background.
        assertTrue(Screens.texts(full).contains("已满员"));
        assertEquals(R.drawable.bg_btn_team_select_join_unactive, shadowOf(full.findViewById(R.id.btn_join).getBackground()).getCreatedFromResId());
        // The full row still shows the troop's red-and-black picture.
        StudentTeamRoomTest.assertRedAndBlack(full.findViewById(R.id.img_icon));
        Screens.click(full.findViewById(R.id.btn_join));
        // Tapping the greyed join button starts no screen.
        assertNull(Screens.next(choice));
    }

    /** The logged-in user's join on the base team's start, by its code TB10601: the team choice it opens. */
    private static TeamSelectActivity baseTeamChoice() {
        DxStartActivity start = openFromHome("基地团建");
        // tv_student_start is the join entry, where tv_student_create makes a troop.
        Screens.click(start.findViewById(R.id.tv_student_start));
        TeamCodeDialog codes = baseTeamCode(start);
        Screens.click(DxHomeActivityTest.viewWithText(codes.getDialog().getWindow().getDecorView(), "确定"));
        Intent select = Screens.next(start);
        assertEquals(TeamSelectActivity.class.getName(), select.getComponent().getClassName());
        assertEquals("TB10601", select.getStringExtra("teamCode"));
        assertEquals("106", select.getStringExtra("actId"));
        assertEquals(1, select.getIntExtra("isBaseTeam", 0));
        assertEquals("1061", select.getStringExtra("lineId"));
        return Screens.launch(select);
    }

    /** The pack downloaded when asked, the base team's code dialog with its code TB10601 typed in. */
    private static TeamCodeDialog baseTeamCode(DxStartActivity start) {
        // The pack dialog shows only while the pack isn't yet downloaded, so its btn is tapped
        // only if the latest dialog is still up and has one.
        Dialog pack = ShadowDialog.getLatestDialog();
        if (pack != null && pack.isShowing() && pack.findViewById(R.id.btn) != null) {
            Screens.click(pack.findViewById(R.id.btn));
        }
        // Looks up the code dialog among the start's fragments; get() throws if it is missing,
        // which fails the test.
        TeamCodeDialog codes = (TeamCodeDialog) start.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeamCodeDialog).findFirst().get();
        ((EditText) codes.getDialog().findViewById(R.id.ed_code)).setText("TB10601");
        return codes;
    }

    /** The app's start, then a tap on the activity's card in the home feed. */
    public static DxStartActivity openFromHome(String name) {
        // Each call launches a new home screen, then taps the feed card whose row Screens.row
        // finds by the activity's name.
        Activity home = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), DxHomeActivity.class));
        Screens.click(Screens.row(home, name));
        Intent intent = Screens.next(home);
        assertEquals(DxStartActivity.class.getName(), intent.getComponent().getClassName());
        return Screens.launch(intent);
    }

    /**
     * Reads the latest intent the start page started, checks that it opens DxWelcomeActivity, and
     * returns the room it carries.
     */
    public static DxRoomEntity welcomeRoom(Activity start) {
        Intent welcome = Screens.next(start);
        assertEquals(DxWelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        return (DxRoomEntity) welcome.getSerializableExtra("room");
    }

    /** The line picker's window, laid out. */
    public static View lineDialog(DxStartActivity start) {
        // The line picker is taken to be the last fragment added; a different last fragment makes
        // the cast fail.
        List<Fragment> fragments = start.getSupportFragmentManager().getFragments();
        View root = ((DialogFragment) fragments.get(fragments.size() - 1)).getDialog().getWindow().getDecorView();
        // The window is measured at exactly 480 px wide and at most 800 px tall, then laid out, so
        // the RecyclerView creates its rows before getChildAt and the clicks on them.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return root;
    }
}
