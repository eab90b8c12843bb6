/*
 * Robolectric tests that walk through the camp game against StubServer. Each test resets the
 * server's camps and logs in first. It then reaches CampSelectActivity from the home feed and the
 * start screen's code dialog, from the home code box, or directly through enter(). Faction counts
 * and member lists arrive over a socket, so tests call counted() or Screens.settle() before
 * reading them, and changes made on the server side (a join, a leadership request) show up without
 * any tap. The last tests drive CampGameActivity directly and read what it sent to Unity through
 * UnityPlayer.sentMessages, or launch CampMainActivity on its own.
 */
package com.lorverix.sportstravel.app.ecgame.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.WebActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivityTest;
import com.lorverix.sportstravel.app.dxhome.view.DxStartActivity;
import com.lorverix.sportstravel.app.team.zs.view.TeamBuildingTest;
import com.lorverix.sportstravel.common.constants.UrlConfig;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The camp game of 园林阵营战 (act type 6), room EGC01: blue 青蛙 (1 of 3), red full (3 of 3). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp") // the whole home feed in view
public class CampGameTest {

    /**
     * Shared application context, used as the context of the intents built here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() throws Exception {
        // Empties StubServer's camp state before each test, so joins and leaders from an earlier
        // test do not change the counts 1/3 and 3/3 that the tests expect.
        StubServer.start().camps.reset();
        // The guide is allowed and skipped before logging in, and the login has to succeed
        // (checked just below) because every test here works as a logged-in user.
        DxHomeActivityTest.allowAndSkipTheGuide();
        DxHomeActivityTest.logIn();
        assertNotNull(LocalApiClient.getInstance().getUserInfo());
    }

    @Test
    public void enterACampByItsCode() {
        Activity home = Screens.launch(new Intent(app, DxHomeActivity.class));
        // Tapping the 园林阵营战 row queues the start screen's intent, which Screens.next then hands to
        // the launch below.
        Screens.click(Screens.row(home, "园林阵营战"));
        DxStartActivity start = Screens.launch(Screens.next(home));
        Screens.click(start.findViewById(R.id.ll_start));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn)); // download the pack
        // The code dialog is the one shown after the download prompt, so the latest dialog is read
        // only after that tap.
        View codeDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) codeDialog.findViewById(R.id.dt_dialog_name)).setText("egc01");
        // The code is typed in lower case, and the intent checked below carries it exactly as
        // typed; the code-box path instead yields EGC01.
        Screens.click(codeDialog.findViewById(R.id.btn_ok));

        Intent intent = Screens.next(start);
        assertEquals(CampSelectActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("egc01", intent.getStringExtra("code"));
        assertEquals("xixi", intent.getStringExtra("skin"));
        assertEquals("egc_main", intent.getStringExtra("scene"));
        // counted() waits for the faction counts before the labels are read.
        CampSelectActivity camp = counted(Screens.launch(intent));
        assertEquals(View.VISIBLE, camp.layoutSelect.getVisibility());
        assertEquals("人数：1/3", camp.tvBlueCount.getText().toString());
        assertEquals("人数：3/3", camp.tvRedCount.getText().toString());
    }

    @Test
    public void aCampCodeInTheHomesCodeBoxOpensTheCamp() {
        DxStartActivity start = Screens.launch(TeamBuildingTest.typeInTheCodeBox("egc01")); // it starts with the code on its own
        // The download prompt appears only when there is no pack yet, so it is tapped only when
        // shown; either way the start screen goes on to the camp.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn)); // download the pack
        }
        Intent intent = Screens.next(start);
        assertEquals(CampSelectActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("EGC01", intent.getStringExtra("code"));
        CampSelectActivity camp = counted(Screens.launch(intent));
        assertEquals("人数：1/3", camp.tvBlueCount.getText().toString());
    }

    @Test
    public void joinAFactionAndSeeItsMembersLive() throws Exception {
        CampSelectActivity camp = enter();
        Screens.click(camp.btnCampAddBlue); // the server lists red first; blue is still joined
        assertEquals(View.VISIBLE, camp.layoutMain.getVisibility());
        // names() lays the list out first, because an unlaid RecyclerView holds no rows to read;
        // 小旅 is the logged-in user, now listed next to 青蛙.
        assertEquals(Arrays.asList("小旅", "青蛙"), names(camp));
        assertEquals("人数：2/3", camp.tvMainCount.getText().toString());
        // Blue has no leader yet, so the leader label shows the vacancy text.
        assertEquals("首领位置空缺", camp.tvKingName.getText().toString());

        // someone else joins blue on his phone: the list grows without a tap here
        StubServer.start().camps.join("2005", "EGC01", 1);
        // Lets the socket message about 2005's join reach the screen, taking blue from 2 of 3 to 3
        // of 3.
        Screens.settle();
        assertEquals(Arrays.asList("小旅", "青蛙", "玩家2005"), names(camp));
        assertEquals("人数：3/3", camp.tvMainCount.getText().toString());
    }

    @Test
    public void theLeaderStartsTheGame() throws Exception {
        CampSelectActivity camp = enter();
        Screens.click(camp.btnCampAddBlue);
        // Applying for leadership first shows a tip dialog; its confirm button sends the request.
        Screens.click(camp.btnKingSelect);
        Screens.click(camp.mCampTipsDialog.findViewById(R.id.btn_confirm));
        assertEquals("小旅", camp.tvKingName.getText().toString());
        // As leader, this user now sees the step-down button.
        assertEquals(View.VISIBLE, camp.btnKingOff.getVisibility());

        Screens.click(camp.findViewById(R.id.btn_enter_game));
        // the start comes back to everyone in the room; its tip leads on to the game
        assertEquals(View.VISIBLE, camp.mCampTipsDialog.getVisibility());
        // The start notice uses the single-button variant of the same tips dialog.
        Screens.click(camp.mCampTipsDialog.findViewById(R.id.btn_confirm_single));
        Intent game = Screens.next(camp);
        assertEquals(CampGameActivity.class.getName(), game.getComponent().getClassName());
        // The game's param is "1001," followed by this user's room member id, as read from the
        // screen's member info.
        assertEquals("1001," + camp.mMemberInfoEntity.getEgc_room_member_id(), game.getStringExtra("param"));
        assertEquals("EGC01", game.getStringExtra("code"));
        // The camp screen closes itself once the game opens.
        assertTrue(camp.isFinishing());
    }

    @Test
    public void anotherMembersLeadershipLeavesNeitherLeaderButtonHere() throws Exception {
        CampSelectActivity camp = enter();
        Screens.click(camp.btnCampAddBlue);
        // 青蛙 becomes blue's leader on his phone
        String frog = camp.mMemberList.get(1).getEgc_room_member_id();
        // Calls the server's applyking endpoint directly with 青蛙's member id, the way another
        // phone would, so the change reaches this screen only through the socket.
        new OkHttpClient().newCall(new Request.Builder()
                .url(UrlConfig.getTeamBaseUrl() + "egc/applyking?egc_room_member_id=" + frog).build()).execute().close();
        Screens.settle();
        assertEquals("青蛙", camp.tvKingName.getText().toString());
        // With someone else as leader, this user gets neither the apply button nor the step-down
        // button.
        assertEquals(View.GONE, camp.btnKingSelect.getVisibility());
        assertEquals(View.GONE, camp.btnKingOff.getVisibility());
    }

    @Test
    public void theGameChecksTheLocationAndEndsOnTheResultPage() {
        // Sets the stubbed device position that the distance checks below are measured from.
        System.setProperty("stub.location.latitude", "30.2710");
        System.setProperty("stub.location.longitude", "120.0631");
        // Clears earlier messages so sent() sees only those of this test.
        UnityPlayer.sentMessages.clear();
        CampGameActivity game = Robolectric.buildActivity(CampGameActivity.class, new Intent(app, CampGameActivity.class)
                .putExtra("param", "1001,7005").putExtra("skin", "xixi").putExtra("scene", "egc_main")
                .putExtra("code", "EGC01")).setup().get();
        // The param extra comes back from the screen as it was given.
        assertEquals("1001,7005", game.getEcGameParams());

        // Unity asks for a check 150 m around a point 100 m away, then 50 m around it
        game.requestEgcLocation("30.2719,120.0631,150");
        Screens.settle();
        game.requestEgcLocation("30.2719,120.0631,50");
        Screens.settle();
        // The point lies 0.0009 degrees of latitude north, roughly 100 m away. It is inside the
        // 150 m radius, giving "1", and outside the 50 m radius, giving "-1", in the order asked.
        assertEquals(Arrays.asList("1", "-1"), sent("RequestLocationCallback"));

        // no ad comes, so Unity hears of no reward
        game.requestAD();
        Screens.settle();
        // No ad is served here, so no ShowADComplete message is sent.
        assertTrue(sent("ShowADComplete").isEmpty());

        // Leaving the game with "-1" opens the egcrank result page for this code in WebActivity
        // and finishes the game screen.
        game.gameBack("-1");
        Intent result = Screens.next(game);
        assertEquals(WebActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(UrlConfig.getTeamBaseUrl() + "temp/getpage?pageName=egcrank&code=EGC01", result.getStringExtra("url"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void aFullFactionIsRefused() {
        CampSelectActivity camp = enter();
        Screens.click(camp.btnCampAddRed);
        // The refusal is a toast whose first text is read from its view; the screen stays on the
        // faction choice.
        assertEquals("该阵营人数已满", Screens.texts(ShadowToast.getLatestToast().getView()).get(0));
        assertEquals(View.VISIBLE, camp.layoutSelect.getVisibility());
        assertEquals(View.GONE, camp.layoutMain.getVisibility());
    }

    @Test
    public void theStandAloneMemberListShowsItsRows() {
        CampMainActivity main = Screens.launch(new Intent(app, CampMainActivity.class));
        // The stand-alone list's adapter holds 20 items, and at least one row is laid out as a
        // child view.
        assertEquals(20, main.mRecyclerView.getAdapter().getItemCount());
        assertTrue(main.mRecyclerView.getChildCount() > 0);
    }

    /** The camp screen as the start screen opens it after the code. */
    private CampSelectActivity enter() {
        // Opens the camp screen with the same code, skin and scene extras the start screen puts
        // in, then waits for the counts.
        return counted(Screens.launch(new Intent(app, CampSelectActivity.class).putExtra("code", "EGC01")
                .putExtra("skin", "xixi").putExtra("scene", "egc_main")));
    }

    /** Once the server's faction counts are in (they come over the socket as it opens). */
    private static CampSelectActivity counted(CampSelectActivity camp) {
        // Settles up to 10 times and stops as soon as the blue join button is enabled; if it never
        // is, the screen is returned anyway and the caller's assertions fail.
        for (int i = 0; i < 10 && !camp.btnCampAddBlue.isEnabled(); i++) {
            Screens.settle();
        }
        return camp;
    }

    private static List<String> names(CampSelectActivity camp) {
        RecyclerView list = camp.mRecyclerView;
        // Measures at an exact width of 360 and a height of at most 1200, then lays the list out
        // at its measured size, so the RecyclerView creates rows for Screens.texts to read in
        // order.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 360, list.getMeasuredHeight());
        return Screens.texts(list);
    }

    private static List<String> sent(String method) {
        List<String> args = new ArrayList<>();
        // Each sent message is read as an array whose index 1 is the Unity method name and index 2
        // its argument; matching arguments are kept in send order.
        for (String[] message : UnityPlayer.sentMessages) {
            if (message[1].equals(method)) {
                args.add(message[2]);
            }
        }
        return args;
    }
}
