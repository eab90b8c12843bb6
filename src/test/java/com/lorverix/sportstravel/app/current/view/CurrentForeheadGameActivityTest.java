/*
 * Drives the forehead AR preview from the activity info page under Robolectric, with JUnit
 * assertions on screens and on Unity traffic. Choosing the activity's pack opens the game with the
 * pack's clue. Unity callbacks are then invoked on a worker thread, and the replies the game sends
 * are read from the static UnityPlayer.sentMessages list. The steps run in order: the camera-ready
 * call sets the target, the found target brings its model, and the button starts the NPC's
 * dialogue, which ends the screen only from its button.
 */
package com.lorverix.sportstravel.app.current.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.app.home.view.HomeActInfoActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The forehead preview, from the activity page: Unity finds the activity's target, its model shows, then the NPC's words play. */
@RunWith(RobolectricTestRunner.class)
public class CurrentForeheadGameActivityTest {

    /**
     * Unity calls the activity from its own thread, so the callback runs on a new thread and is
     * joined. Screens.settle then runs whatever the callback posted to the main looper, so the
     * assertions after it see the updated views.
     */
    private static void unity(Runnable call) throws Exception {
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
        Screens.settle();
    }

    /**
     * A message matches only as the exact triple Manager, method, argument. The list is locked
     * while it is streamed because callbacks on other threads may still add to it.
     */
    private static boolean sent(String method, String arg) {
        synchronized (UnityPlayer.sentMessages) {
            return UnityPlayer.sentMessages.stream().anyMatch(m -> Arrays.equals(m, new String[]{"Manager", method, arg}));
        }
    }

    @Test
    public void thePreviewFindsItsTargetShowsTheModelAndPlaysTheWords() throws Exception {
        // Granted before the launch so neither screen stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        // The list is static and shared across tests; clearing it here keeps the GetPath count
        // below down to this test's messages.
        UnityPlayer.sentMessages.clear();
        HomeActInfoActivity info = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActInfoActivity.class)
                .putExtra("aid", "101"));
        Screens.click(info.findViewById(R.id.tv_game_go_first));
        // The dialog that follows the go button lists packs; its btn picks the activity's own
        // pack.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn)); // the activity's pack
        Screens.settle();
        // Screens.next gives the intent the info screen started; the clue extra is the pack's clue
        // image path.
        Intent intent = Screens.next(info);
        assertEquals(CurrentForeheadGameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Uploads/clue/1.png", intent.getStringExtra("clue"));
        CurrentForeheadGameActivity game = Screens.launch(intent);

        // Camera ready is the point at which the game tells Unity which target to look for, and
        // the scan-ok image appears.
        unity(game::arCameraReady);
        assertTrue(sent("Set_Identify_id", "ar-tower"));
        assertEquals(View.VISIBLE, game.findViewById(R.id.img_scan_ok).getVisibility());

        // Another activity's target is not this preview's.
        unity(() -> game.getModelPath("ar-gate"));
        // Only this call sends GetPath: the count of one below shows the ar-gate call sent
        // nothing.
        unity(() -> game.getModelPath("ar-tower"));
        // The expected argument is the model path, then "2", "1" and the target id, joined by
        // commas.
        String model = "file://" + Constants.GAME_UNITY_MODEL_RESOURCE_PATH + "tower/tower";
        assertTrue(sent("GetPath", model + ",2,1,ar-tower"));
        assertEquals(1, UnityPlayer.sentMessages.stream().filter(m -> m[1].equals("GetPath")).count());
        // Once a model is shown, the scan-ok image is hidden again.
        assertEquals(View.GONE, game.findViewById(R.id.img_scan_ok).getVisibility());

        // The button switches Unity to the plain camera ("Pure_camera", "1") and opens the NPC's
        // dialogue at its first line.
        unity(game::btnClick);
        assertTrue(sent("Pure_camera", "1"));
        assertEquals("守门人", ((TextView) game.findViewById(R.id.tv_game_dialog_title)).getText().toString());
        assertEquals("欢迎来到西湖", ((TextView) game.findViewById(R.id.tv_game_dialog_content)).getText().toString());
        // Each tap on the dialogue's layout_main advances one line.
        Screens.click(game.findViewById(R.id.layout_main));
        assertEquals("找到宝塔了，出发吧", ((TextView) game.findViewById(R.id.tv_game_dialog_content)).getText().toString());
        // A line with a button waits for it.
        Screens.click(game.findViewById(R.id.layout_main));
        // The second tap reaches a line with a button, so the game stays open until tv_neutral is
        // pressed.
        assertFalse(game.isFinishing());
        Screens.click(game.findViewById(R.id.tv_neutral));
        assertTrue(game.isFinishing());
    }
}
