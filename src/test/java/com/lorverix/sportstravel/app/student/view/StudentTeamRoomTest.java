/*
 * Tests the student troop room and exports its steps for other tests. logIn registers a new user
 * and names them, and makeTroop opens the student activity from the home feed and names a troop on
 * the edit screen. join enters the captain's invite code through the home code box. Room state is
 * read both from the StudentTeamRoomView inside the start screen and from StubServer's teamRooms
 * records. Room updates arrive on other threads, so until() settles the main looper repeatedly
 * before asserting. Tests run on a 360 by 1280 dp screen, the size the layout checks are made
 * against.
 */
package com.lorverix.sportstravel.app.student.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.view.DxMapActivityTest;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivityTest;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxStartActivity;
import com.lorverix.sportstravel.app.team.zs.view.TeamBuildingTest;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.ApiClientTest;
import com.lorverix.sportstravel.support.api.LocalApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.yalantis.ucrop.UCrop;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import stubserver.StubServer;

/** A student troop (act type 5) made from the start screen, joined by its invite code, edited. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class StudentTeamRoomTest {

    /**
     * Counter behind the phone numbers logIn registers; static, so it keeps rising across tests in
     * one run and each registration gets a different number.
     */
    private static int lastPhone = 0;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void allow() {
        // Each test starts with permissions granted and the guide skipped by the home tests'
        // helper.
        DxHomeActivityTest.allowAndSkipTheGuide();
    }

    @Test
    public void aCaptainMakesATroopAndSeesItsCodes() throws Exception {
        logIn("小红");
        DxStartActivity start = makeTroop("飞虎队");
        // The troop id comes from the room view's entity, turned into a string to look the troop
        // up in the server's records.
        String troopId = room(start).getTeamRoomTroopEntity().getTeamRoomTroopID() + "";
        List<String> texts = Screens.texts(start.findViewById(R.id.contentView));
        // A captain alone: the count shows 1, and the empty seats show the invite label.
        assertTrue(texts.toString(), texts.containsAll(List.of("ID：" + troopId, "飞虎队", "当前人数：1", "小红", "邀请")));
        assertEquals("飞虎队", StubServer.start().teamRooms.troop(troopId).getString("TroopName"));

        // the captain taps an empty seat: the invite code and its QR
        RecyclerView seats = start.findViewById(R.id.recycleView);
        // For a lone captain the second seat is empty; tapping it shows the code view, whose
        // invite code must equal the one the server holds for the troop.
        Screens.click(seats.getChildAt(1));
        String invite = StubServer.start().teamRooms.troop(troopId).getString("InviteCode");
        StudentCodeView code = Screens.find(start.getWindow().getDecorView(), StudentCodeView.class);
        assertTrue(Screens.texts(code).contains("邀请码：" + invite));
        assertNotNull(((ImageView) code.findViewById(R.id.img_invite)).getDrawable()); // its QR
    }

    @Test
    public void aMemberJoinsByTheInviteCodeAndBothSeeEachOther() throws Exception {
        logIn("小红");
        DxStartActivity captain = makeTroop("飞虎队");
        logIn("小刚");
        DxStartActivity member = join(captain);
        for (DxStartActivity start : List.of(captain, member)) {
            List<String> texts = Screens.texts(start.findViewById(R.id.recycleView));
            // Both screens show the same six seats in join order: captain, member, then four empty
            // invite seats.
            assertEquals(texts.toString(), List.of("小红", "小刚", "邀请", "邀请", "邀请", "邀请"), texts);
        }
        // The start button's text differs by role: the captain's offers to start, the member's
        // waits for the captain.
        assertEquals("开始游戏", ((TextView) captain.findViewById(R.id.tv_student_start)).getText().toString());
        assertEquals("等待队长开始", ((TextView) member.findViewById(R.id.tv_student_start)).getText().toString());
        // The panel ends above the 我的队伍 / 开始游戏 bar, which does not hide its seats
        int bar = Screens.rect(captain.findViewById(R.id.layout_student)).top;
        for (String name : List.of("小红", "小刚")) {
            assertTrue(name, Screens.rect(DxHomeActivityTest.viewWithText(captain.findViewById(R.id.recycleView), name)).bottom <= bar);
        }
        assertTrue(Screens.rect(captain.findViewById(R.id.recycleView)).bottom <= bar);
    }

    @Test
    public void theCaptainPutsAMemberOutAndTheMemberIsTold() throws Exception {
        logIn("小红");
        DxStartActivity captain = makeTroop("飞虎队");
        logIn("小刚");
        DxStartActivity member = join(captain);
        RecyclerView seats = captain.findViewById(R.id.recycleView);
        // Tapping the member's seat, index 1, on the captain's screen opens a popup whose second
        // item is the put-out action, confirmed in the dialog that follows.
        Screens.click(seats.getChildAt(1));
        TextView putOut = room(captain).mPopupWindow.getContentView().findViewById(R.id.tv_item2);
        assertEquals("踢出队伍", putOut.getText().toString());
        Screens.click(putOut);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive)); // 是否将小刚移出队伍？

        // After the confirm the captain is left with five invite seats, the server troop has one
        // member, and the member's screen shows the tips dialog with the put-out text.
        assertEquals(List.of("小红", "邀请", "邀请", "邀请", "邀请", "邀请"), Screens.texts(seats));
        assertEquals(1, StubServer.start().teamRooms.troop(room(captain).getTeamRoomTroopEntity().getTeamRoomTroopID() + "")
                .getJSONArray("members").length());
        assertTrue(Screens.texts(room(member).mGameTipsDialog.getWindow().getDecorView()).contains("您已被移出队伍！"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cropped picture is decoded for real
    public void theCaptainEditsNameSloganAndIcon() throws Exception {
        logIn("小红");
        DxStartActivity start = makeTroop("飞虎队");
        Screens.click(start.findViewById(R.id.btn_edit));
        DxStudentInfoEditActivity edit = Screens.launch(Screens.next(start));
        assertEquals("飞虎队", ((TextView) edit.findViewById(R.id.ed_team_name)).getText().toString());
        ((TextView) edit.findViewById(R.id.ed_team_name)).setText("猛虎队");
        ((TextView) edit.findViewById(R.id.ed_team_slogn)).setText("勇往直前");
        // a picture from the gallery, then cropped
        Screens.click(edit.findViewById(R.id.img_icon));
        // Answers both requests the icon tap starts: the gallery pick and then the crop.
        pickRedAndBlack(edit);
        Screens.click(edit.findViewById(R.id.btn_ok));

        assertTrue(edit.isFinishing());
        JSONObject troop = StubServer.start().teamRooms.troop(room(start).getTeamRoomTroopEntity().getTeamRoomTroopID() + "");
        assertEquals("猛虎队", troop.getString("TroopName"));
        assertEquals("勇往直前", troop.getString("Slogan"));
        // The picture is uploaded, and the troop stores the path the server answered, which begins
        // with Uploads/.
        assertTrue(troop.getString("TroopImg").startsWith("Uploads/"));
        List<String> texts = Screens.texts(start.findViewById(R.id.contentView));
        assertTrue(texts.toString(), texts.containsAll(List.of("猛虎队", "勇往直前")));
        // the icon shown is the picture sent, fetched from the path that the upload answered
        assertRedAndBlack(room(start).findViewById(R.id.img_team_icon));
    }

    /** The gallery's answer to a screen's picture pick, then the crop's: a picture red on its left, black on its right. */
    public static void pickRedAndBlack(Activity screen) throws Exception {
        // Each receiveResult takes the next started intent, so the order matters: the gallery
        // request first, then the crop request that the gallery answer leads to.
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.parse("file:///sdcard/DCIM/troop.png")));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, picked);
        // The cropped file is written into the screen's cache before the crop's answer points at
        // it.
        File cropped = redAndBlack(new File(screen.getCacheDir(), "studentIconCache.jpg"));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
    }

    /** The file, written as a picture red on its left, black on its right. */
    public static File redAndBlack(File file) throws Exception {
        // A new TYPE_INT_RGB image starts all black; only the left half, columns 0 to 15 of 32, is
        // filled red. JPEG is lossy, which is why the check below uses thresholds rather than
        // exact colours.
        BufferedImage picture = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics paint = picture.getGraphics();
        paint.setColor(java.awt.Color.RED);
        paint.fillRect(0, 0, 16, 32);
        ImageIO.write(picture, "jpg", file);
        return file;
    }

    /** The picture shown is the one {@link #redAndBlack} drew, not a drawn square of one colour. */
    public static void assertRedAndBlack(ImageView view) {
        // Waits for an image to be loaded into the view, since the icon is fetched after the
        // upload answers.
        until(() -> DxMapActivityTest.loaded(view) != null);
        Bitmap shown = DxMapActivityTest.loaded(view).getBitmap();
        // Samples a quarter and three quarters across on the middle row, well inside each half;
        // for a 32 wide picture that is x 8 and x 24. Red above 200 on the left and below 60 on
        // the right allows for JPEG and scaling shifts, but a single flat colour fails.
        int left = shown.getPixel(shown.getWidth() / 4, shown.getHeight() / 2);
        int right = shown.getPixel(shown.getWidth() * 3 / 4, shown.getHeight() / 2);
        assertTrue(Integer.toHexString(left) + " " + Integer.toHexString(right), Color.red(left) > 200 && Color.red(right) < 60);
    }

    /** The logged-in user starts the student activity: a new troop, named on the edit screen, shown in its room. */
    public static DxStartActivity makeTroop(String name) {
        // Opens the start screen from the home feed; the edit screen that the start click opens
        // names the troop.
        DxStartActivity start = openFromHome();
        Screens.click(start.findViewById(R.id.ll_start));
        // The pack dialog shows only when a download is asked for; its button is pressed only
        // then, so the helper works either way.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn)); // download the pack
        }
        DxStudentInfoEditActivity edit = Screens.launch(Screens.next(start));
        ((TextView) edit.findViewById(R.id.ed_team_name)).setText(name);
        Screens.click(edit.findViewById(R.id.btn_ok));
        // Returns once the room view lists the troop's name, which only happens after the server
        // answers.
        until(() -> Screens.texts(start.findViewById(R.id.contentView)).contains(name));
        return start;
    }

    /** The logged-in user enters the captain's invite code in the home's code box and so joins his troop. */
    public static DxStartActivity join(DxStartActivity captain) {
        // The invite code is read from the captain's room, then typed by whoever is logged in now.
        String invite = room(captain).getTeamRoomTroopEntity().getInviteCode();
        DxStartActivity member = Screens.launch(TeamBuildingTest.typeInTheCodeBox(invite));
        String name = LocalApiClient.getInstance().getUserInfo().getNickName();
        // Waits until the new member's nickname shows in the seats of both screens, the member's
        // own and the captain's, which learns of the join separately.
        until(() -> Screens.texts(member.findViewById(R.id.recycleView)).contains(name)
                && Screens.texts(captain.findViewById(R.id.recycleView)).contains(name));
        return member;
    }

    /** Lets the app's work land until the condition holds (the WebSocket's frames come on their own threads). */
    public static void until(BooleanSupplier condition) {
        // At most 20 settle rounds, stopping early once the condition holds; the final assert
        // fails the test if it never did.
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            Screens.settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    public static StudentTeamRoomView room(DxStartActivity start) {
        // Searches the start screen's whole window by type, so the room view is found wherever it
        // is nested.
        return Screens.find(start.getWindow().getDecorView(), StudentTeamRoomView.class);
    }

    /** A new user, registered, logged in and named as the app does. */
    public static UserEntity logIn(String nickname) throws Exception {
        ApiClientTest.Answer<UserEntity> user = new ApiClientTest.Answer<>();
        // The counter is written as at least two digits after a fixed prefix: the third
        // registration ends in 03, and from the hundredth on the number gains a digit.
        ApiClient.getInstance().register("139001050" + String.format("%02d", ++lastPhone), "e10adc3949ba59abbe56e057f20f883e", user);
        UserEntity entity = user.await().value;
        // The user is saved locally before the nickname update and again after it, so the locally
        // held user carries the new name too.
        LocalApiClient.getInstance().saveUserInfo(entity);
        ApiClientTest.Answer<Integer> named = new ApiClientTest.Answer<>();
        ApiClient.getInstance().updateNickName(entity.getUid(), nickname, named); // as the nickname screen does
        named.await();
        entity.setNickName(nickname);
        LocalApiClient.getInstance().saveUserInfo(entity);
        return entity;
    }

    /** The app's start, then the student activity's card in the home feed. */
    public static DxStartActivity openFromHome() {
        // The feed row's click must lead to DxStartActivity, checked before launching.
        Activity home = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), DxHomeActivity.class));
        Screens.click(Screens.row(home, "校园定向"));
        Intent intent = Screens.next(home);
        assertEquals(DxStartActivity.class.getName(), intent.getComponent().getClassName());
        return Screens.launch(intent);
    }
}
