/*
 * Plays a team game with two users under Robolectric. play() logs in a captain, makes a troop, has
 * a second user join, starts the activity, and then takes each player from the start prompt
 * through the welcome screen into a DxTeamMapActivity. It returns the two maps with the captain's
 * first. Each test acts on one map and polls with until() for the effect to show on the other.
 * dialogs() and dialogOf() find shown dialogs by their text and tie each one to the activity
 * behind its context.
 */
package com.lorverix.sportstravel.app.dx.view;

import static com.lorverix.sportstravel.app.student.view.StudentTeamRoomTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.custom.DxMessageView;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivityTest;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.current.view.CurrentShareActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxStartActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxWebActivity;
import com.lorverix.sportstravel.app.shareweb.entity.ShareData;
import com.lorverix.sportstravel.app.student.view.StudentTeamRoomTest;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.dx.DxCheckPointEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.ralrorix.imagespickers.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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


/** A student troop of two plays the team map (seed activity 105, its line the map of 101-1011). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class DxTeamGameTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by play(). Each user is saved back as the current user just before that player
     * accepts the start prompt, so the single app process acts as that player.
     */
    private UserEntity captain;
    private UserEntity member;

    @Before
    public void allow() {
        DxHomeActivityTest.allowAndSkipTheGuide();
        // The shadow media player needs media info for a data source before it can play it, so the
        // background music path is registered with a 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(Constants.MEDIA_BACKGROUND_MUSIC_NAME_PATH).getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The location is fixed before any screen opens, so both players report the same point.
        DxMapActivityTest.standAt(30.2440, 120.1420);
    }

    @Test
    public void theCaptainStartsBothReachTheTeamMapAndTheRankPageAndPhotoUploadOpen() throws Exception {
        List<DxTeamMapActivity> maps = play();
        for (DxTeamMapActivity map : maps) {
            assertEquals("飞虎队", ((TextView) map.findViewById(R.id.tv_team_name)).getText().toString());
            // The troop, marker count and photo button are the same on both maps, so one loop
            // checks both players.
            assertEquals(3, map.mMap.getMapScreenMarkers().size());
            assertEquals(View.VISIBLE, map.findViewById(R.id.btn_dx_photo_upload).getVisibility()); // the game takes photos
        }
        // The list order from play() is captain then member, so the member type tells them apart:
        // 2 for the captain's room, 3 for the member's.
        DxRoomEntity room = maps.get(1).getDxRoomEntity();
        assertEquals(5, room.getActType());
        assertEquals(3, room.getMemberType());
        assertEquals(2, maps.get(0).getDxRoomEntity().getMemberType());

        Screens.click(maps.get(1).findViewById(R.id.tv_team_score));
        Intent rank = Screens.next(maps.get(1));
        assertEquals(DxWebActivity.class.getName(), rank.getComponent().getClassName());
        String url = ((ShareData) rank.getSerializableExtra("dxwebdata")).getUrl();
        // The rank URL is built from the member's own room entity: its troop id and its player id
        // end the path.
        assertTrue(url, url.endsWith("Temp/showTroopRank/team_room_troop_id/" + room.getTroopsId() + "/team_room_member_id/" + room.getPlayerId()));
        DxWebActivity page = Screens.launch(rank);
        // The launched web screen must load exactly that URL into its WebView.
        assertEquals(url, Screens.find(page.getWindow().getDecorView(), com.tencent.smtt.sdk.WebView.class).getUrl());

        Screens.click(maps.get(1).findViewById(R.id.btn_dx_photo_upload)); // the photos to upload are picked
        assertEquals(ImageSelectorActivity.class.getName(), Screens.next(maps.get(1)).getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the labels and names in their real sizes
    public void aCheckpointPassedByTheCaptainReachesTheMember() throws Exception {
        List<DxTeamMapActivity> maps = play();
        DxTeamMapActivity leader = maps.get(0);
        // The captain walks checkpoint 301: finding step, then reading step, then the bottom
        // button that ends it.
        DxMapActivityTest.passCheckPoint(leader, 301, "寻碑");
        DxMapActivityTest.playStep(leader, "读碑");
        DxMapActivityTest.page(leader, R.id.bottomView, "读碑").performClick(); // 下一步: the ticker tells the points
        List<String> ticker = Screens.texts(Screens.find(leader.layoutMain, DxMessageView.class));
        assertEquals(List.of("恭喜通关，获得20积分!"), ticker); // 苏堤春晓's own points
        // Pending work runs first, so whatever the captain's pass sends out has left before the
        // member is checked.
        Screens.settle();

        DxTeamMapActivity other = maps.get(1);
        // The member's screen takes no action here, so its score can only change by what arrives
        // for it. The test polls until it shows the 20 points the captain earned.
        until(() -> score(other).equals("积分:20"));
        DxCheckPointEntity first = other.mPresenter.mDxCheckPointList.get(0);
        assertEquals(301, first.getId());
        // Besides the score, the member's presenter must hold the captain's progress: the first
        // checkpoint, id 301, now carries team status 2, while the next one is still at 0.
        assertEquals(2, first.getTeamStatus());
        assertEquals(0, other.mPresenter.mDxCheckPointList.get(1).getTeamStatus());

        // the member's task log is the troop's, over the whole map: its first checkpoint, where
        // the 积分 label stands on the map, takes the tap and opens its steps
        Screens.click(other.findViewById(R.id.btn_dx_log));
        View log = other.findViewById(R.id.recycleView);
        assertTrue(Screens.texts(log).contains("苏堤春晓"));
        // The log's first title row must overlap the team score label, or the tap below would not
        // test which of the two takes it.
        Rect spot = Screens.rect(log.findViewById(R.id.layout_title));
        assertTrue(spot.intersect(Screens.rect(other.findViewById(R.id.layout_team_score))));
        View decor = other.getWindow().getDecorView();
        // Raw DOWN and UP events at the row's centre go through the decor view, 50 ms apart, so
        // the view on top at that point takes the tap, as a finger would. A direct click on the
        // row would skip that choice.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, spot.centerX(), spot.centerY(), 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, spot.centerX(), spot.centerY(), 0));
        Screens.settle();
        assertNull(Screens.next(other)); // not the rank page
        assertTrue(Screens.texts(log).containsAll(List.of("寻碑", "读碑")));
        // a step's name shows whole
        TextView step = log.findViewById(R.id.layout_item).findViewById(R.id.title);
        // Native graphics give real text metrics. The name's width in its paint must fit the
        // view's width, and its laid-out height must fit the view's height.
        assertTrue(step.getPaint().measureText(step.getText().toString()) <= step.getWidth());
        assertTrue(step.getLayout().getHeight() <= step.getHeight());
    }

    @Test
    public void theCaptainsStopEndsTheGameForAllWithItsDialog() throws Exception {
        List<DxTeamMapActivity> maps = play();
        DxTeamMapActivity leader = maps.get(0);
        // The exit button is looked up on the latest dialog twice. The second lookup finds the
        // dialog that the first tap showed.
        Screens.click(leader.findViewById(R.id.btn_dx_setting));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit));

        // The captain's screen also shows the ended-activity dialog, so the test waits until two
        // are showing.
        until(() -> dialogs("队长已经结束本次活动！").size() == 2);
        Screens.click(dialogOf(maps.get(1), "队长已经结束本次活动！").findViewById(R.id.tv_positive_single));
        Intent share = Screens.next(maps.get(1));
        assertEquals(CurrentShareActivity.class.getName(), share.getComponent().getClassName());
        // A team game's share URL carries the isteam path part set to 1.
        assertTrue(share.getStringExtra("url").contains("/isteam/1/"));
    }

    /** A troop of two made from the start screen; the captain starts it and each enters the team map. */
    private List<DxTeamMapActivity> play() throws Exception {
        // Each logIn changes the current user, so the troop is made as the captain and joined as
        // the member, in that order.
        captain = StudentTeamRoomTest.logIn("小红");
        DxStartActivity lead = StudentTeamRoomTest.makeTroop("飞虎队");
        member = StudentTeamRoomTest.logIn("小刚");
        DxStartActivity follow = StudentTeamRoomTest.join(lead);

        Screens.click(lead.findViewById(R.id.tv_student_start));
        // The confirm button of the start question sends the start to the whole troop.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive)); // 是否开始活动？
        // Both start screens, the captain's included, show the enter prompt; the test waits until
        // both are up.
        until(() -> dialogs("队长开始了活动，是否进入活动！").size() == 2);
        List<DxTeamMapActivity> maps = new ArrayList<>();
        UserEntity[] users = {captain, member};
        DxStartActivity[] starts = {lead, follow};
        for (int i = 0; i < 2; i++) {
            // The current user is switched before that player's prompt is accepted, so the welcome
            // and map screens open as that player.
            LocalApiClient.getInstance().saveUserInfo(users[i]);
            Screens.click(dialogOf(starts[i], "队长开始了活动，是否进入活动！").findViewById(R.id.tv_positive_single));
            Intent welcome = Screens.next(starts[i]);
            assertEquals(DxTeamWelcomeActivity.class.getName(), welcome.getComponent().getClassName());
            // Accepting the prompt opens the welcome screen and finishes the start screen.
            assertTrue(starts[i].isFinishing());
            DxTeamWelcomeActivity screen = Screens.launch(welcome);
            // Settling lets the welcome screen start its next screen, which is then launched as
            // the map.
            Screens.settle();
            DxTeamMapActivity map = Screens.launch(Screens.next(screen));
            // The loop waits for each map's first score label before moving on, so the second
            // player enters only after the first map is live.
            until(() -> score(map).equals("积分:0")); // its WebSocket is open: the progress came on it
            maps.add(map);
        }
        return maps;
    }

    private static String score(DxTeamMapActivity map) {
        return ((TextView) map.findViewById(R.id.tv_team_score)).getText().toString();
    }

    /** The shown dialog of this screen with the message. */
    private static Dialog dialogOf(Activity screen, String message) {
        for (Dialog dialog : dialogs(message)) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == screen) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog " + message);
    }

    /**
     * The shadow's shown-dialog list also holds dialogs since dismissed, so only those still
     * showing are kept. A dialog matches when any text in its views equals the message.
     */
    private static List<Dialog> dialogs(String message) {
        List<Dialog> out = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Screens.texts(dialog.getWindow().getDecorView()).contains(message)) {
                out.add(dialog);
            }
        }
        return out;
    }
}
