package com.lorverix.sportstravel.app.current.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivityTest;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.eventbus.event.SpotPassEvent;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** A checkpoint's mini-game: the AR target found by Unity, its model fetched, then the H5 game played through the page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class CurrentUnityGameTest {

    @Test
    public void theTargetsModelShowsAndTheGamesResultGoesToTheMap() throws Exception {
        CurrentActivity map = Screens.launch(ClassicGame.mapScreen(1));
        Screens.click(map.findViewById(R.id.view_npc_word).findViewById(R.id.layout_main));
        ShadowDialog.getLatestDialog().dismiss();
        CurrentUnityGameActivity game = findTarget(map, "T9001");
        assertTrue(modelShown(), modelShown().endsWith("lantern/lantern,1,0,T9001"));
        android.webkit.WebView page = Screens.find(game.findViewById(R.id.webview_game), android.webkit.WebView.class);
        assertEquals(ApiClient.GAME_URL, page.getUrl());

        // The page loads and sets the checkpoint's chapter; the model's button starts the game.
        CurrentUnityGameActivity.JavaScriptObject bridge = bridge(game);
        bridge.jsLoadComplete();
        Screens.settle();
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith("javascript:Bee.showChapter('xihu',9001,"));
        bridge.loadChapterDone();
        game.btnClick();
        Screens.settle();
        assertEquals(View.VISIBLE, game.findViewById(R.id.webview_game).getVisibility());
        assertEquals("javascript:Bee.startGame()", shadowOf(page).getLastLoadedUrl());

        bridge.closeGame("1,12,80,0.9,2");
        Screens.settle();
        assertTrue(game.isFinishing());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        SpotPassEvent result = null;
        for (Intent i : sent) {
            if ("spot_pass".equals(i.getAction())) {
                result = (SpotPassEvent) i.getSerializableExtra("spotpass");
            }
        }
        assertEquals("9001", result.getSpotId());
        assertEquals("80", result.getGameScore());
        assertEquals("0.9", result.getAccuracy());
        // The map passes the checkpoint with it.
        assertEquals("20", CurrentMapTest.text(map, R.id.tv_game_gold));
    }

    /**
     * The map's find button opens the current checkpoint's AR game, which sets Unity on the
     * checkpoint's target; Unity finds it and the model pack comes from the server.
     */
    public static CurrentUnityGameActivity findTarget(CurrentActivity map, String targetId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(map.findViewById(R.id.img_explore));
        Intent intent = Screens.next(map);
        assertEquals(CurrentUnityGameActivity.class.getName(), intent.getComponent().getClassName());
        UnityPlayer.sentMessages.clear();
        ActivityController<CurrentUnityGameActivity> screen = Robolectric.buildActivity(CurrentUnityGameActivity.class, intent)
                .create().start().postCreate(null).resume();
        CurrentUnityGameActivity game = screen.get();
        View guide = game.findViewById(R.id.layout_guide);
        if (guide.getVisibility() == View.VISIBLE) {
            guide.performClick(); // a first game's scan guide, tapped away as it shows
        }
        // Found as the screen shows: the test's clock races through looping animations, past the scan's time-out.
        game.getModelPath(targetId);
        screen.visible().topActivityResumed(true);
        Screens.settle();
        assertTrue(sent("Set_Identify_id", targetId));
        return game;
    }

    /** What Unity was last told to show: "model path,button,type,target id". */
    public static String modelShown() {
        String shown = "";
        for (String[] message : UnityPlayer.sentMessages) {
            shown = message[1].equals("GetPath") ? message[2] : shown;
        }
        return shown;
    }

    /** The page's bridge, through which the H5 game reports to the app. */
    public static CurrentUnityGameActivity.JavaScriptObject bridge(CurrentUnityGameActivity game) {
        return (CurrentUnityGameActivity.JavaScriptObject) shadowOf(Screens.find(game.findViewById(R.id.webview_game),
                android.webkit.WebView.class)).getJavascriptInterface("jsGameObject");
    }

    private static boolean sent(String method, String arg) {
        for (String[] message : UnityPlayer.sentMessages) {
            if (Arrays.asList("Manager", method, arg).equals(Arrays.asList(message))) {
                return true;
            }
        }
        return false;
    }
}
