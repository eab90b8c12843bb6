/*
 * Drives the AR scan screen end to end under Robolectric. Each test opens it from the home screen,
 * or from the launch tab's team dialog, and plays the Unity side by calling the activity's
 * callbacks on a fresh thread. It then checks two things: the messages recorded in
 * UnityPlayer.sentMessages and the intent the activity starts next. scanner() holds the order the
 * screen needs before any target is reported: index scene started, then AR scene started. allow()
 * clears the recorded messages before each test, so every sent() check sees only that test's
 * messages.
 */
package com.lorverix.sportstravel.app.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.WebActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivityTest;
import com.lorverix.sportstravel.app.dxhome.view.DxStartActivity;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.ralrorix.imagespickers.ImageSelectorActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * The AR scanner opened from the home screen: image targets routed by their scan type, QR codes
 * scanned or read from a picture. Unity's side is played by the test: it calls the activity's
 * callbacks from its own thread, as the Unity scene does, and reads what was sent to it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityArActivityTest {

    /**
     * The application every screen of a test is launched from; its shadow also grants the
     * permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void allow() {
        // Granted up front so none of the screens stops at a permission request; the list covers
        // location, camera, storage, phone state and audio.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Set before any screen launches, so a position read through these properties during the
        // test sees this point.
        System.setProperty("stub.location.latitude", "30.2468");
        System.setProperty("stub.location.longitude", "120.1485");
        // The recorded messages live in a static list shared by all tests, so it is emptied here;
        // otherwise a message sent in an earlier test could satisfy sent().
        UnityPlayer.sentMessages.clear();
    }

    /** The home screen's scan button opens the scanner; Unity starts its AR scene. */
    private UnityArActivity scanner(DxHomeActivity home, int button) throws Exception {
        // The click's next started intent is checked to target UnityArActivity before it is
        // launched, so a wrong button fails here rather than later.
        Screens.click(home.findViewById(button));
        Intent scan = Screens.next(home);
        assertEquals(UnityArActivity.class.getName(), scan.getComponent().getClassName());
        UnityArActivity ar = Screens.launch(scan);
        // Index scene first, then AR scene: the tests rely on the AR scene start sending
        // gotoArPlatfromScene, which follows these two callbacks.
        unity(ar::indexSceneStarted);
        unity(ar::arSceneStarted);
        return ar;
    }

    private DxHomeActivity home() {
        // With the guide flag stored, the package's launch intent is expected to end on
        // DxHomeActivity, which the return type relies on.
        SharedPreferencesManager.putGuideShow(app, true);
        return Screens.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Unity calls the activity from its own thread. */
    private static void unity(Runnable call) throws Exception {
        // The callback runs off the main looper, as the Unity scene calls it; join waits for it,
        // and settle then runs whatever it posted to the main thread before the test asserts.
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
        Screens.settle();
    }

    private static boolean sent(String object, String method, String arg) {
        // Holds the list's lock while streaming it, so this read does not iterate while another
        // thread that locks the list is appending.
        synchronized (UnityPlayer.sentMessages) {
            // A message counts only if object, method and argument all match element by element;
            // the same method with another argument does not.
            return UnityPlayer.sentMessages.stream().anyMatch(m -> Arrays.equals(m, new String[]{object, method, arg}));
        }
    }

    @Test
    public void aModelTargetShowsItsModelThenOpensItsActivity() throws Exception {
        UnityArActivity ar = scanner(home(), R.id.iv_title_scan);
        // The home button's scan yields "0" here; the launch tab's team scan below yields "1".
        assertTrue(sent("Globa", "gotoArPlatfromScene", "0"));
        assertEquals(View.GONE, ar.findViewById(R.id.loadingContent).getVisibility());

        // For a model target the model file must exist under the resource path. The GetPath
        // argument is that path with its first character dropped by substring(1), then ",1,1," and
        // the target name.
        unity(() -> ar.getModelPath("ar-tower"));
        String model = Constants.GAME_UNITY_MODEL_RESOURCE_PATH + "tower/tower";
        assertTrue(new File(model).exists());
        assertTrue(sent("Manager", "GetPath", model.substring(1) + ",1,1,ar-tower"));

        unity(ar::btnClick);
        Intent start = Screens.next(ar);
        assertEquals(DxStartActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("101", start.getStringExtra("aid"));
        assertEquals("1011", start.getStringExtra("lineid"));
        assertEquals(1, start.getIntExtra("entertype", 0));
        assertTrue(ar.isFinishing());
        // The opened activity is also cached locally; the first cached entry carries its name.
        assertEquals("西湖寻宝", LocalApiClient.getInstance().getDxSeachCommandCache().get(0).getName());
    }

    @Test
    public void aWebTargetOpensItsPageAndAGameTargetLoadsItsScene() throws Exception {
        DxHomeActivity home = home();
        UnityArActivity ar = scanner(home, R.id.iv_title_scan);
        // A web target sends U3D_Call with an empty argument, and the button then opens
        // WebActivity with a URL ending in the target's page.
        unity(() -> ar.getModelPath("ar-gate"));
        assertTrue(sent("Manager", "U3D_Call", ""));
        unity(ar::btnClick);
        Intent web = Screens.next(ar);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/h5/ar/gate.html"));

        // A second scanner from the same home screen. A game target first asks Unity to return to
        // the index scene. AgenGame, with the file URL and ",0", only goes out after
        // indexSceneStarted is reported again.
        UnityArActivity game = scanner(home, R.id.iv_title_scan);
        unity(() -> game.getModelPath("ar-lantern"));
        assertTrue(sent("Globa", "ReturnIndexScene", ""));
        unity(game::indexSceneStarted);
        assertTrue(sent("Globa", "AgenGame", "file://" + Constants.GAME_UNITY_MODEL_RESOURCE_PATH + "lantern/lantern,0"));
        // loadGameComplete is the callback that hides the loading view.
        unity(game::loadGameComplete);
        assertEquals(View.GONE, game.findViewById(R.id.loadingContent).getVisibility());
    }

    @Test
    public void anUnknownTargetIsRefusedAndScanningGoesOn() throws Exception {
        UnityArActivity ar = scanner(home(), R.id.iv_title_scan);
        // An unknown name shows the custom toast layout, whose text sits in tv_toast. It starts
        // nothing and leaves the scanner open with loading hidden.
        unity(() -> ar.getModelPath("ar-unknown"));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals("未找到该识别图", toast.getText().toString());
        assertEquals(View.GONE, ar.findViewById(R.id.loadingContent).getVisibility());
        assertNull(Screens.next(ar));
        assertTrue(!ar.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aQrPictureWithAnActivityCodeOpensThatActivity() throws Exception {
        // Native graphics mode lets the PNG written here be decoded for real. The Pictures folder
        // is created if absent, and the test later clicks the picker's first grid item expecting
        // this picture.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The encoded text carries the activity id 102 in its JSON data.
        qrPicture("showActivity?data={\"act_id\":\"102\"}", new File(pictures, "qr.png"));

        UnityArActivity ar = scanner(home(), R.id.iv_title_scan);
        unity(ar::openPhoto);
        Intent pick = Screens.next(ar);
        ImageSelectorActivity picker = Screens.launch(pick);
        // The grid is found by position: the second child of the first child of the content view,
        // so a change to the picker's layout breaks this lookup.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        grid.performItemClick(null, 0, 0);
        // Robolectric does not pass results between activities on its own, so the picker's result
        // is handed to the scanner by hand.
        shadowOf(ar).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.settle();

        Intent start = Screens.next(ar);
        assertEquals(DxStartActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("102", start.getStringExtra("aid"));
        // After reading a code the scanner also tells Unity with CodeScanFinish.
        assertTrue(sent("Manager", "CodeScanFinish", ""));
    }

    @Test
    public void aScannedTeamInvitationGoesBackToTheLaunchTabWhichJoinsTheTeam() throws Exception {
        // Logged in, the user reaches the scanner through the launch tab's team button and its
        // dialog's scan entry instead of the home scan button.
        DxHomeActivityTest.logIn();
        DxHomeActivity home = home();
        Screens.click(home.findViewById(R.id.tab_launch));
        Fragment launch = home.getSupportFragmentManager().findFragmentByTag("launch");
        Screens.click(launch.getView().findViewById(R.id.btn_team));
        Fragment dialog = launch.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof android.support.v4.app.DialogFragment).findFirst().get();
        Screens.click(DxHomeActivityTest.viewWithText(((android.support.v4.app.DialogFragment) dialog).getDialog().getWindow().getDecorView(), "扫一扫"));

        Intent scan = Screens.next(home);
        UnityArActivity ar = Screens.launch(scan);
        unity(ar::indexSceneStarted);
        unity(ar::arSceneStarted);
        assertTrue(sent("Globa", "gotoArPlatfromScene", "1"));
        assertTrue(sent("Manager", "ShowHandlerInvite", ""));
        // An invitation without its team number is refused; the scanner stays.
        unity(() -> ar.scanResult("action={\"actId\":\"103\"}"));
        assertEquals("扫码失败,请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(!ar.isFinishing());
        // With both actId and number present the scan is accepted: the scanner sets
        // RESULT_CODE_QRCODE as its result rather than starting a screen itself.
        unity(() -> ar.scanResult("action={\"actId\":\"103\",\"number\":\"TB10301\"}"));
        assertEquals(UnityArActivity.RESULT_CODE_QRCODE, shadowOf(ar).getResultCode());

        // Given that result, the home screen opens the start screen with the activity id and team
        // code taken from the scanned text.
        shadowOf(home).receiveResult(scan, shadowOf(ar).getResultCode(), shadowOf(ar).getResultIntent());
        Screens.settle();
        Intent start = Screens.next(home);
        assertEquals(DxStartActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("103", start.getStringExtra("aid"));
        assertEquals("TB10301", start.getStringExtra("teamCode"));
    }

    /**
     * Encodes the text as a 300 by 300 QR matrix and copies it pixel by pixel into an opaque
     * bitmap, set modules black and unset white, then writes it as PNG so the decoder reads exact
     * colours.
     */
    private static void qrPicture(String text, File file) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
