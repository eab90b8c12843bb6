/*
 * Covers team building across captain, member and administrator screens. Each screen is launched
 * through launch(), which records its controller so closeScreens can destroy it after the test.
 * Results are checked in the screens' texts and in StubServer's teamRooms records. Room changes
 * sent to members over the team TCP link are read by Member, which logs in over a plain socket and
 * queues each line's data. Dialog steps read ShadowDialog's latest dialog right after the click
 * that shows it, so those clicks must stay in order.
 */
package com.lorverix.sportstravel.app.team.zs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.dxhome.dialog.TeamCodeDialog;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivityTest;
import com.lorverix.sportstravel.app.dxhome.view.DxStartActivity;
import com.lorverix.sportstravel.app.home.view.HomeActInfoActivity;
import com.lorverix.sportstravel.app.home.view.UnityArActivity;
import com.lorverix.sportstravel.app.student.view.StudentTeamRoomTest;
import com.lorverix.sportstravel.app.user.UserSteps;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.entity.team.TeamRoomEntity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Team building: joining a troop, the administrator's room and troops, the captain's troop made by his code, rewards. */
@RunWith(RobolectricTestRunner.class)
public class TeamBuildingTest {

    /**
     * Handle through which the tests read the rooms and troops the screens changed.
     */
    private final StubServer server = StubServer.start();
    /**
     * Every controller launch() creates, kept so closeScreens can destroy them all.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void logIn() throws Exception {
        // Each test begins logged in as the home tests' default user; some tests log in as new
        // users later.
        DxHomeActivityTest.logIn();
    }

    @After
    public void closeScreens() {
        // Destroyed in launch order; the settle runs what the teardown posted.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        Screens.settle();
    }

    @Test
    public void joinsAnOpenTroopFromTheCodesTroopList() throws Exception {
        // as DxStartActivity opens it for a base-team code
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamSelectActivity.class)
                .putExtra("teamCode", "TB50200").putExtra("actId", "103").putExtra("isBaseTeam", 1).putExtra("lineId", "1031");
        // The list shows an open troop and a full one; clicking the full one's join button starts
        // nothing.
        TeamSelectActivity select = launch(intent);
        View list = select.findViewById(R.id.recycleView);
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("蓝鲸队", "阿杰", "组队中", "海豚队", "已满员")));

        Screens.click(row(list, "海豚队").findViewById(R.id.btn_join));
        assertNull("a full troop is not joined", Screens.next(select));
        Screens.click(row(list, "蓝鲸队").findViewById(R.id.btn_join));
        // Joining the open troop opens the captain manager screen for room 502 with memberType 3,
        // and the server lists the user as troop 5021's second member.
        Intent next = Screens.next(select);
        assertEquals(TeamCaptainManagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("502", next.getStringExtra("teamRoomId"));
        assertEquals(3, next.getIntExtra("memberType", 0));
        assertEquals("小旅", server.teamRooms.troop("5021").getJSONArray("members").getJSONObject(1).getString("NickName"));
    }

    @Test
    public void captainSeesHisTroopAndRenamesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamCaptainManagerActivity.class)
                .putExtra("teamRoomId", "503").putExtra("actId", "103").putExtra("memberType", 2).putExtra("teamCode", "TB50300");
        TeamCaptainManagerActivity captain = launch(intent);
        View members = captain.findViewById(R.id.rv_team);
        List<String> texts = Screens.texts(members);
        assertTrue(texts.toString(), texts.containsAll(List.of("火箭队", "战队成员(3)", "小旅", "阿花", "线路:团队线")));
        // Tapping the troop name opens a dialog whose first edit field takes the new name;
        // confirming renames troop 5031 on the server and in the list.
        Screens.click(withText(members, "火箭队"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = find(dialog.getWindow().getDecorView(), EditText.class);
        name.setText("火箭二队");
        Screens.click(withText(dialog.getWindow().getDecorView(), "确定"));
        assertEquals("火箭二队", server.teamRooms.troop("5031").getString("TroopName"));
        assertTrue(Screens.texts(members).contains("火箭二队"));
    }

    @Test
    public void adminRenamesAssignsLinesStartsEndsAndDissolvesSeenByAMember() throws Exception {
        // The member logs in before the admin screen opens, so it receives each room change made
        // below; they are read together at the end.
        try (Member member = new Member("2002", "501", "5011")) {
            // Opening the room shows the name dialog at once, so the latest dialog is that one.
            TeamAdminMainActivity main = launch(adminRoom("501"));
            // logged in to the room, the administrator gives his name
            Dialog nameDialog = ShadowDialog.getLatestDialog();
            find(nameDialog.getWindow().getDecorView(), EditText.class).setText("王领队");
            Screens.click(nameDialog.findViewById(R.id.btn_ok));
            assertFalse(nameDialog.isShowing());
            assertEquals("王领队", server.teamRooms.room("501").getString("NickName"));
            // The status counts both of the room's two troops, and the main button offers to
            // start.
            assertEquals("队伍 2/2", text(main, R.id.tv_team_status));
            assertEquals("开始活动", text(main, R.id.btn_ok));

            // The activity name dialog is prefilled with the current name; saving shows the new
            // one on the main screen.
            Screens.click(main.findViewById(R.id.btn_act_name_setting));
            Dialog actDialog = ShadowDialog.getLatestDialog();
            assertEquals("西湖寻宝", find(actDialog.getWindow().getDecorView(), EditText.class).getText().toString());
            find(actDialog.getWindow().getDecorView(), EditText.class).setText("西湖团建");
            Screens.click(actDialog.findViewById(R.id.btn_ok));
            assertFalse(actDialog.isShowing());
            assertEquals("西湖团建", text(main, R.id.tv_act_name));

            Screens.click(main.findViewById(R.id.btn_act_team_count));
            Intent manage = Screens.next(main);
            TeamAdminManagerActivity manager = launch(manage);
            View troops = manager.findViewById(R.id.rv_team);
            assertTrue(Screens.texts(troops).toString(), Screens.texts(troops).containsAll(List.of("阿强", "苏堤线", "大刘", "选择线路")));
            assertEquals("王领队", text(manager, R.id.tv_username));
            // Picking a line for the second troop's row sets line_id 1012 on troop 5012 and shows
            // the line's name in that row.
            Screens.click(row(troops, "大刘").findViewById(R.id.btn_line_select));
            Screens.click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "白堤线"));
            assertEquals("1012", server.teamRooms.troop("5012").getString("line_id"));
            assertTrue(Screens.texts(troops).toString(), Screens.texts(row(troops, "大刘")).contains("白堤线"));

            assertEquals("开始活动", text(manager, R.id.btn_game_start));
            // Start and then end, each confirmed: room Status goes to 2, then 3, and ending
            // finishes the manager screen.
            Screens.click(manager.findViewById(R.id.btn_game_start));
            Screens.click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            assertEquals(2, server.teamRooms.room("501").getInt("Status"));
            assertEquals("结束活动", text(manager, R.id.btn_game_start));
            Screens.click(manager.findViewById(R.id.btn_game_start));
            Screens.click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            assertEquals(3, server.teamRooms.room("501").getInt("Status"));
            assertTrue(manager.isFinishing());

            // Relaunched from the same intent to close the room; confirming deletes room 501 from
            // the server and finishes the screen.
            TeamAdminManagerActivity again = launch(manage);
            Screens.click(again.findViewById(R.id.btn_close));
            Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn));
            assertNull(server.teamRooms.room("501"));
            assertTrue(again.isFinishing());

            // The member received exactly these five changes in this order, each its action plus,
            // for the renames, the new name.
            assertEquals(List.of("UpdateActName 西湖团建", "UpdateLine 白堤线", "GameStart", "GameStop", "DeleteRoom"), member.changes(5));
        }
    }

    @Test
    public void activityDoesNotStartWhileATroopIsStillTeaming() throws Exception {
        // as HomeActInfoActivity opens it for the administrator
        TeamAdminManagerActivity manager = launch(new Intent(RuntimeEnvironment.getApplication(), TeamAdminManagerActivity.class)
                .putExtra("teamRoomId", "504").putExtra("actId", "102"));
        assertTrue(Screens.texts(manager.findViewById(R.id.rv_team)).contains("阿宝"));
        assertEquals("组队中", text(manager, R.id.btn_game_start));
        // The count of shown dialogs is taken before the click; an unchanged count shows no
        // confirm dialog opened, and room Status stays 1.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Screens.click(manager.findViewById(R.id.btn_game_start));
        assertEquals("no start to confirm", dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(1, server.teamRooms.room("504").getInt("Status"));
    }

    @Test
    public void adminTapsHisNameToGiveIt() throws Exception {
        // Reached through the main screen, whose name dialog is dismissed first.
        TeamAdminManagerActivity manager = fromAdminMain("504", R.id.btn_act_team_count);
        Screens.click(manager.findViewById(R.id.tv_username));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null dialog is checked before it is searched, so a missing dialog fails on the message
        // rather than on a null.
        EditText name = dialog == null ? null : find(dialog.getWindow().getDecorView(), EditText.class);
        assertTrue("the name dialog opens", name != null && dialog.isShowing());
        name.setText("李领队");
        Screens.click(dialog.findViewById(R.id.btn_ok));
        assertEquals("李领队", text(manager, R.id.tv_username));
        assertEquals("李领队", server.teamRooms.room("504").getString("NickName"));
    }

    @Test
    public void adminListsAndAddsRewards() throws Exception {
        // Each reward row reads as name and content joined; adding one appends a row, stores it
        // second in the room's awards and clears the name field.
        TeamRewardActivity rewards = fromAdminMain("504", R.id.btn_act_reward_setting);
        View list = rewards.findViewById(R.id.layout_rewards);
        assertEquals(List.of("一等奖：定向奖杯"), Screens.texts(list));

        ((EditText) rewards.findViewById(R.id.et_reward_name)).setText("二等奖");
        ((EditText) rewards.findViewById(R.id.et_reward_content)).setText("纪念徽章");
        Screens.click(rewards.findViewById(R.id.btn_reward_add));
        assertEquals(List.of("一等奖：定向奖杯", "二等奖：纪念徽章"), Screens.texts(list));
        JSONArray held = server.teamRooms.room("504").getJSONArray("awards");
        assertEquals("二等奖", held.getJSONObject(1).getString("name"));
        assertEquals("", text(rewards, R.id.et_reward_name));
    }

    @Test
    public void aCaptainsCodeMakesHisTroopMembersJoinByTheCodeBoxUntilItIsFullAndTheAdminStartsItOnceComplete() throws Exception {
        // The captain is a new user, so the troop's first member carries his nickname.
        StudentTeamRoomTest.logIn("石队长");
        TeamCaptainManagerActivity captain = captainsTroop("TB50500");
        JSONObject troop = server.teamRooms.room("505").getJSONArray("troops").getJSONObject(0);
        assertEquals("石队长", troop.getJSONArray("members").getJSONObject(0).getString("NickName"));
        String invite = inviteCode(captain);

        // Four new users join through the code box; with the captain that makes five, the room's
        // limit.
        for (String name : List.of("林队员", "周队员", "吴队员", "郑队员")) {
            StudentTeamRoomTest.logIn(name);
            DxStartActivity start = launch(typeInTheCodeBox(invite)); // it starts with the code on its own
            download(start);
            Intent joined = Screens.next(start);
            assertEquals(3, joined.getIntExtra("memberType", 0));
            launch(joined);
        }
        // Waits for the first joiner to reach the captain's list, then checks five members on the
        // server.
        StudentTeamRoomTest.until(() -> Screens.texts(captain.findViewById(R.id.rv_team)).contains("林队员"));
        assertEquals(5, troop.getJSONArray("members").length());
        // full with the room's most (max_troops_user_number 5): a sixth is refused
        StudentTeamRoomTest.logIn("王队员");
        // A sixth user is refused: no screen opens, a toast reports the troop full, and the count
        // stays five.
        DxStartActivity sixth = launch(typeInTheCodeBox(invite));
        download(sixth);
        assertNull(Screens.next(sixth));
        assertEquals("队伍已满员", UserSteps.toast());
        assertEquals(5, troop.getJSONArray("members").length());

        // Finishing teaming, once confirmed, sets troop status to 2; after that a new user with
        // the code opens nothing.
        Screens.click(captain.findViewById(R.id.tv_finish));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive)); // 确认完成组队吗？
        assertEquals("已完成组队", text(captain, R.id.tv_finish));
        assertEquals(2, troop.getInt("status"));
        // no one joins a complete troop
        StudentTeamRoomTest.logIn("迟到者");
        DxStartActivity late = launch(typeInTheCodeBox(invite));
        download(late);
        assertNull(Screens.next(late));
        assertEquals(5, troop.getJSONArray("members").length());

        // the administrator enters the room by its code and starts it
        DxHomeActivityTest.logIn();
        // The administrator logs back in and opens activity 103's info. He enters as captain with
        // the room's code and reaches the admin manager, where starting sets room Status to 2.
        HomeActInfoActivity info = launch(new Intent(RuntimeEnvironment.getApplication(), HomeActInfoActivity.class).putExtra("aid", "103"));
        Screens.click(info.findViewById(R.id.tv_game_go));
        if (ShadowDialog.getLatestDialog() instanceof CustomNormalDialog && ShadowDialog.getLatestDialog().isShowing()) { // a replay: go on
            Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        }
        download(info);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_captain));
        TeamAdminManagerActivity admin = launch(enterCode(info, "TB50500"));
        assertEquals("开始活动", text(admin, R.id.btn_game_start));
        Screens.click(admin.findViewById(R.id.btn_game_start));
        Screens.click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(2, server.teamRooms.room("505").getInt("Status"));
        // The start reaches the members' screens, so the test waits until some showing dialog
        // carries the start question.
        StudentTeamRoomTest.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && Screens.texts(d.getWindow().getDecorView()).contains("活动已开始，是否进入游戏？")));
    }

    @Test
    public void aMemberJoinsFromTheFeedTheCaptainChangesTheTroopsPictureAndDissolvesIt() throws Exception {
        StudentTeamRoomTest.logIn("石队长");
        TeamCaptainManagerActivity captain = captainsTroop("TB50600");
        JSONObject troop = server.teamRooms.room("506").getJSONArray("troops").getJSONObject(0);
        // Three arbitrary bytes serve as the picture; the upload is checked only through the
        // Uploads/ path the troop then stores.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "troop.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        changeTroopPicture(captain, picture);
        assertTrue(troop.getString("TroopImg"), troop.getString("TroopImg").startsWith("Uploads/"));
        String invite = inviteCode(captain);

        // not the captain: the AR scene, then the invitation code
        StudentTeamRoomTest.logIn("林队员");
        DxStartActivity start = feedsTeamActivity();
        // Answering as not captain opens the AR scene, whose go button sets the result that the
        // start screen needs before it shows the code dialog.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_decaptain));
        Intent scene = Screens.next(start);
        UnityArActivity ar = launch(scene);
        Screens.click(ar.findViewById(R.id.ll_go));
        // Robolectric does not pass results between activities, so the AR screen's result code is
        // handed to the start screen by hand.
        shadowOf(start).receiveResult(scene, shadowOf(ar).getResultCode(), null);
        Screens.settle();
        launch(enterCode(start, invite));
        StudentTeamRoomTest.until(() -> Screens.texts(captain.findViewById(R.id.rv_team)).contains("林队员"));

        // The dissolve item in the right-hand menu, once confirmed, empties room 506's troops.
        // Both the captain's screen and the member's then show the dissolved dialog, hence the
        // count of two.
        Screens.click(captain.findViewById(R.id.layout_right));
        Screens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dissolve));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn)); // 确认解散队伍吗？
        assertEquals(0, server.teamRooms.room("506").getJSONArray("troops").length());
        StudentTeamRoomTest.until(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && Screens.texts(d.getWindow().getDecorView()).contains("队伍已解散")).count() == 2);
        // The troop itself is also gone from the server's troop records.
        assertNull(server.teamRooms.troop(troop.getString("TeamRoomTroopID")));
    }

    // helpers

    /** The team activity (团队穿越) opened from the home feed and started: the captain-or-member question. */
    private DxStartActivity feedsTeamActivity() throws Exception {
        // The guide is skipped and permissions granted before the home feed opens.
        DxHomeActivityTest.allowAndSkipTheGuide();
        Activity home = launch(new Intent(RuntimeEnvironment.getApplication(), DxHomeActivity.class));
        Screens.click(Screens.row(home, "团队穿越"));
        DxStartActivity start = launch(Screens.next(home));
        Screens.click(start.findViewById(R.id.ll_start));
        // download() presses the pack dialog only if it is showing, leaving the captain-or-member
        // dialog as the latest one.
        download(start);
        return start;
    }

    /** The logged-in user, the captain, makes his troop from the feed's start with his 团建码. */
    private TeamCaptainManagerActivity captainsTroop(String code) throws Exception {
        DxStartActivity start = feedsTeamActivity();
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_captain));
        Intent troop = enterCode(start, code);
        // A captain's code leads to memberType 2, against 3 for a joined member.
        assertEquals(2, troop.getIntExtra("memberType", 0));
        return launch(troop);
    }

    /** The captain taps his face in his troop and picks the picture from the album: the troop's picture. */
    public static void changeTroopPicture(TeamCaptainManagerActivity captain, File picture) {
        // The first row of the team list holds the captain's face; the album item starts a picker
        // whose answer hands back the picture path as select_result.
        Screens.click(((ViewGroup) captain.findViewById(R.id.rv_team)).getChildAt(0).findViewById(R.id.img_user_face));
        Screens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.album));
        shadowOf(captain).receiveResult(Screens.next(captain), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(picture.getPath()))));
        Screens.settle();
    }

    /** Types the code in the code dialog shown and confirms it: the screen then opened. */
    private static Intent enterCode(Activity activity, String code) {
        // Reads the latest dialog, so it must follow the click that showed the code dialog.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.dt_dialog_name)).setText(code);
        Screens.click(dialog.findViewById(R.id.btn_ok));
        return Screens.next(activity);
    }

    /** The invitation code that the captain's share button shows. */
    private static String inviteCode(TeamCaptainManagerActivity captain) {
        // The share button shows the code, which is read, and then the view is closed so later
        // clicks reach the troop screen.
        Screens.click(captain.findViewById(R.id.tv_share));
        String code = text(captain, R.id.tv_code);
        Screens.click(captain.findViewById(R.id.btn_close));
        return code;
    }

    /** Takes the resource pack when the start asks to download it. */
    private static void download(Activity start) {
        Dialog asked = ShadowDialog.getLatestDialog();
        // The button id check keeps this from clicking some other dialog that happens to be the
        // latest.
        if (asked != null && asked.isShowing() && asked.findViewById(R.id.btn) != null) {
            Screens.click(asked.findViewById(R.id.btn));
        }
    }

    /** The code typed in the home's code box (the launch tab's team button): the start screen it opens. */
    public static Intent typeInTheCodeBox(String code) {
        // A fresh home screen on each call; the code dialog is found by type among the launch
        // fragment's fragments.
        DxHomeActivity home = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), DxHomeActivity.class));
        Screens.click(home.findViewById(R.id.tab_launch));
        Fragment launch = home.getSupportFragmentManager().findFragmentByTag("launch");
        Screens.click(launch.getView().findViewById(R.id.btn_team));
        TeamCodeDialog dialog = (TeamCodeDialog) launch.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeamCodeDialog).findFirst().get();
        ((EditText) dialog.getDialog().findViewById(R.id.ed_code)).setText(code);
        Screens.click(DxHomeActivityTest.viewWithText(dialog.getDialog().getWindow().getDecorView(), "确定"));
        return Screens.next(home);
    }

    /** The screen that a button of the administrator's main screen opens, its name dialog closed. */
    private <T extends Activity> T fromAdminMain(String roomId, int button) throws Exception {
        // The room screen opens with its name dialog showing, which is dismissed so the button
        // click reaches the screen.
        TeamAdminMainActivity main = launch(adminRoom(roomId));
        ShadowDialog.getLatestDialog().dismiss();
        Screens.click(main.findViewById(button));
        return launch(Screens.next(main));
    }

    /** The administrator's room screen, which nothing in the app opens, with the room it reads. */
    private static Intent adminRoom(String roomId) {
        // An entity with only the room id set is all the screen is given.
        TeamRoomEntity room = new TeamRoomEntity();
        room.setTeamRoomId(roomId);
        return new Intent(RuntimeEnvironment.getApplication(), TeamAdminMainActivity.class).putExtra("room", room);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A member's device on the team TCP link, logged in to a room as the client's memberLogin does. */
    private static final class Member implements AutoCloseable {
        private final Socket socket;
        /**
         * Filled by the reader thread and drained by the test thread; the blocking queue carries
         * each message safely between the two.
         */
        private final BlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();

        Member(String uid, String roomId, String troopId) throws Exception {
            // Connects on loopback to the port named by the sportstravel.socket.port system
            // property.
            socket = new Socket("127.0.0.1", Integer.parseInt(System.getProperty("sportstravel.socket.port")));
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                    // Each line is one JSON message, and only its data object is queued; the loop
                    // ends when the socket closes, and the exception that closing raises is
                    // swallowed.
                    for (String line; (line = in.readLine()) != null; ) {
                        received.add(new JSONObject(line).getJSONObject("data"));
                    }
                } catch (Exception ignored) {
                    // closed
                }
            });
            // A daemon thread, so a reader blocked on the socket never keeps the JVM running.
            reader.setDaemon(true);
            reader.start();
            JSONObject login = new JSONObject().put("type", "TeamBuildingFormalLoginRoom").put("data", new JSONObject()
                    .put("type", "3").put("uid", uid).put("team_room_id", roomId).put("troops_data_id", troopId));
            // Sent as one CRLF-ended line; then waits up to five seconds for the user-login
            // answer, and a timeout gives null, which fails on getString.
            socket.getOutputStream().write((login + "\r\n").getBytes(StandardCharsets.UTF_8));
            assertEquals("TeamBuildingFormalUserLogin", received.poll(5, TimeUnit.SECONDS).getString("type"));
        }

        /** The next room changes: action and, where it has one, the name it carries. */
        List<String> changes(int count) throws Exception {
            List<String> out = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // Each change waits up to five seconds, and a missing one gives null and fails.
                // optString returns an empty string when data_info has no name, so only the action
                // is kept.
                JSONObject change = received.poll(5, TimeUnit.SECONDS);
                String name = change.getJSONObject("data_info").optString("name");
                out.add(change.getString("data_action") + (name.isEmpty() ? "" : " " + name));
            }
            return out;
        }

        @Override
        public void close() throws Exception {
            // Closing the socket also ends the reader thread's loop.
            socket.close();
        }
    }

    /** The list row that shows the text. */
    private static View row(View list, String text) {
        View row = withText(list, text);
        // Climbs from the matched text to the view whose parent is the RecyclerView, which is the
        // whole row; the text must sit inside a RecyclerView.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private <T extends Activity> T launch(Intent intent) throws Exception {
        // The class comes from the intent's component, so the caller's expected type is only
        // checked when the result is assigned.
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        Screens.settle();
        return controller.get();
    }


    static View withText(View root, String text) {
        // Depth-first, first match in child order; only views currently shown count, so a hidden
        // view with the same text is skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <V extends View> V find(View root, Class<V> type) {
        // Depth-first; the root itself counts, and the first instance in child order wins.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
