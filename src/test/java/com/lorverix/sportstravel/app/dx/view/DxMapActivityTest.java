package com.lorverix.sportstravel.app.dx.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.current.view.CurrentShareActivity;
import com.lorverix.sportstravel.app.dx.custom.DxCertificationDialog;
import com.lorverix.sportstravel.app.dx.custom.DxRewardReceiveView;
import com.lorverix.sportstravel.app.dxhome.view.DxCertifiactionDetailActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivityTest;
import com.lorverix.sportstravel.app.student.view.StudentTeamRoomTest;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.game.GameInterruptManager;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxCheckPoint;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlag;
import com.lorverix.sportstravel.support.resource.ResourceCheck;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The solo game on the map: the seed line 101-1011 (苏堤线), three checkpoints of one or two steps. */
@RunWith(RobolectricTestRunner.class)
// drawn for real, so that a marker's icon can be told
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DxMapActivityTest {

    /**
     * Static, so the counter runs on across every test in the JVM; each room() call takes the next
     * number for both room id and player id, so each test plays a room no earlier test used.
     */
    private static int nextRoom = 500;

    @Before
    public void logInAndAllow() throws Exception {
        // Every test starts logged in with location, camera and audio granted.
        DxHomeActivityTest.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // the skin's default music, as a 60 s track to the media player
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(Constants.MEDIA_BACKGROUND_MUSIC_NAME_PATH).getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The default position; tests that need another spot call standAt again.
        standAt(30.2440, 120.1420);
    }

    @Test
    public void theMapShowsTheLinesCheckpoints() {
        DxMapActivity map = start();
        // One marker per checkpoint; the second is 302 at latitude 30.2330.
        List<Marker> markers = map.mMap.getMapScreenMarkers();
        assertEquals(3, markers.size());
        assertEquals("302", markers.get(1).getTitle());
        assertEquals(30.2330, markers.get(1).getPosition().latitude, 1e-9);

        // The guard button lists the checkpoints in line order by name.
        Screens.click(map.findViewById(R.id.btn_dx_guard));
        List<String> guide = Screens.texts(map.findViewById(R.id.rv_checkpoint));
        assertEquals(Arrays.asList("苏堤春晓", "花港观鱼", "雷峰夕照"), guide);
    }

    @Test
    public void acceptACheckpointPassItsStepsAndPassIt() {
        DxMapActivity map = start();
        // The player id is the key under which the server records passes.
        int player = map.getDxRoomEntity().getPlayerId();
        passCheckPoint(map, 301, "寻碑", "读碑");

        // Each step is recorded as checkpoint/step before the checkpoint itself, in play order.
        assertEquals(Arrays.asList("301/3011", "301/3012", "301"), StubServer.start().mapGame.passes(player));
        DxCheckPoint stored = DxLocalApiClient.getInstance().getDxCheckPointList("101", map.getDxRoomEntity().getRoomId(), "1011").get(0);
        assertEquals(301, stored.getCheckpointId());
        // Status 2 is the stored value for a passed checkpoint, and the module flag 1 records that
        // its footer ran.
        assertEquals(2, stored.getStatus());
        assertEquals(1, stored.getModuleCompleteFlag());
        // the marker now shows the passed icon
        Bitmap passed = BitmapFactory.decodeResource(map.getResources(), R.mipmap.ic_dx_checkpoint_mark_pass);
        Bitmap icon = marker(map, 301).getOptions().getIcon().getBitmap();
        assertEquals(passed.getPixel(passed.getWidth() / 2, passed.getHeight() / 2), icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }

    /** A first game without the location permission: the map asks the system for it. */
    @Test
    public void theMapAsksForLocationWhenNotYetAllowed() {
        // Denied after the @Before grant, so this one test starts without location.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        DxMapActivity map = start();
        assertNotNull(shadowOf(map).getLastRequestedPermission());
        assertTrue(Arrays.asList(shadowOf(map).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void aCheckpointOutOfRangeIsRefused() {
        DxMapActivity map = start();
        // 30.2500 lies about 670 m north of the checkpoint, whose range is 100 m, so the toast
        // reports the distance still to go, starting with 66.
        standAt(30.2500, 120.1420); // about 670 m north of 苏堤春晓, which takes 100 m
        tap(map, 301);
        Screens.click(page(map, R.id.layout_bottom, null)); // 接受任务
        // Cleared just before the go button so the check below sees only this click's messages.
        UnityPlayer.sentMessages.clear();
        Screens.click(page(map, R.id.bottomView, "寻碑")); // 去完成

        String toast = Screens.texts(ShadowToast.getLatestToast().getView()).get(0);
        assertTrue(toast, toast.startsWith("您未处于本关有效范围内，\n还差66"));
        // The refused step leaves the Unity view hidden, loads no AR scene and records no pass on
        // the server.
        assertEquals(View.GONE, map.mDxUnityView.getVisibility());
        assertFalse(sent("LoadARScene"));
        assertTrue(StubServer.start().mapGame.passes(map.getDxRoomEntity().getPlayerId()).isEmpty());
    }

    @Test
    public void finishTheLineAndReachTheSharePage() {
        DxMapActivity map = start();
        DxRoomEntity room = map.getDxRoomEntity();
        passCheckPoint(map, 301, "寻碑", "读碑");
        passCheckPoint(map, 302, "数鱼");
        passCheckPoint(map, 303, "登塔");
        // 雷峰夕照 rewards a 船票: the guide's step page hands on to the reward, a tap takes it
        for (int i = 0; i < map.layoutMain.getChildCount(); i++) {
            if (map.layoutMain.getChildAt(i) instanceof DxRewardReceiveView) {
                Screens.click(map.layoutMain.getChildAt(i).findViewById(R.id.layout_main));
            }
        }
        // The first tool in the presenter's list now holds one.
        assertEquals(1, map.mPresenter.mToolsList.get(0).getCount());

        Intent share = Screens.next(map);
        assertEquals(CurrentShareActivity.class.getName(), share.getComponent().getClassName());
        // The share URL carries the room id, the player id and isteam 0 for a solo game; sharetype
        // 2 is the value this screen sends.
        assertTrue(share.getStringExtra("url").contains("Temp/androidShare/room_id/" + room.getRoomId() + "/player_id/" + room.getPlayerId() + "/isteam/0/"));
        assertEquals(2, share.getIntExtra("sharetype", 0));
        assertTrue(map.isFinishing());
        // A finished line leaves no stored checkpoints for the room.
        assertTrue(DxLocalApiClient.getInstance().getDxCheckPointList("101", room.getRoomId(), "1011").isEmpty());
        CurrentShareActivity page = Screens.launch(share);
        assertTrue(Screens.texts(page.getWindow().getDecorView()).contains("分享"));

        // the page loaded, the name asked for goes on the certificate, whose picture then shows
        WebView web = Screens.find(page.getWindow().getDecorView(), WebView.class);
        // Robolectric's WebView loads no page, so the client's onPageFinished is called by hand
        // with the last loaded URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        Screens.settle();
        // The name dialog is a fragment on the share page, found by its type.
        DxCertificationDialog named = (DxCertificationDialog) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DxCertificationDialog).findFirst().get();
        ((EditText) named.getView().findViewById(R.id.et_name)).setText("王小旅");
        // tv_go submits the name and opens the certificate screen.
        Screens.click(named.getView().findViewById(R.id.tv_go));
        DxCertifiactionDetailActivity certificate = Screens.launch(Screens.next(page));
        ImageView picture = certificate.findViewById(R.id.img);
        // Glide loads off the main thread, so the test polls until the view holds a loaded bitmap.
        StudentTeamRoomTest.until(() -> loaded(picture) != null); // the server's picture, not the white placeholder
    }

    @Test
    public void leaveAndResumeMidGameWithProgressIntact() {
        DxMapActivity map = start();
        tap(map, 301);
        Screens.click(page(map, R.id.layout_bottom, null)); // 接受任务
        playStep(map, "寻碑");
        // 设置 → 退出游戏 → 退出
        Screens.click(map.findViewById(R.id.btn_dx_setting));
        // The setting dialog's exit opens a confirming dialog, whose exit ends the game.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit));
        assertTrue(map.isFinishing());

        // resumed from the stored room, as the start screens do
        GameInterruptManager.getInstance().gotoNewDxGame(map, DxLocalApiClient.getInstance().getDxRoom("1001"), 0);
        DxMapActivity again = Screens.launch(Screens.next(map));
        tap(again, 301);
        // The first step's page shows it done while the second is still to do, so progress
        // survived the exit.
        assertEquals("已完成", ((TextView) page(again, R.id.tv_status, "寻碑")).getText().toString());
        assertEquals("去完成", ((TextView) page(again, R.id.tv_status, "读碑")).getText().toString());
        playStep(again, "读碑");
        // Server passes match a game played without a break.
        assertEquals(Arrays.asList("301/3011", "301/3012", "301"), StubServer.start().mapGame.passes(again.getDxRoomEntity().getPlayerId()));
    }

    /** A line the server has no map for is read from the skin pack's own file. */
    @Test
    public void withoutTheServersMapThePacksFileIsRead() throws Exception {
        File file = new File(Constants.GAME_RESOURCE_PATH + ResourceCheck.getResourceFilePath("xihu", "1019") + ".json");
        file.getParentFile().mkdirs();
        // The JSON is written as UTF-8 bytes.
        Files.write(file.toPath(), StubServer.start().seed.getJSONObject("mapJson").getJSONObject("101-1011").toString().getBytes("UTF-8"));
        DxRoomEntity room = room();
        room.setLineId("1019");
        DxMapActivity map = launch(room);

        assertEquals(3, map.mMap.getMapScreenMarkers().size());
    }

    /** A team game's stop flag left behind does not hold back a resumed solo game whose checkpoints are all passed. */
    @Test
    public void aResumedGameWithEveryCheckpointPassedEndsDespiteAStaleTeamStop() {
        DxLocalApiClient local = DxLocalApiClient.getInstance();
        // A stop key and a header flag of 1 stand for what a team game leaves behind.
        local.saveKeyValue("clickstop", "1");
        DxSettingFlag flag = new DxSettingFlag();
        flag.setHeaderFlag(1);
        local.updateDxSettingFlag("101", flag, "1011");
        // stored as play leaves it: each checkpoint passed (2) and its footer run
        for (int checkPoint = 301; checkPoint <= 303; checkPoint++) {
            // Stored as play leaves them for room 400: status 2 for passed, then the module flag
            // set.
            local.updateDxCheckPoint("101", 400, checkPoint, 1, 0, 2, "", "", "1011");
            local.updateDxCheckPointModuleFlag("101", 400, checkPoint, 1, "1011");
        }
        DxRoomEntity room = room();
        // Room 400 matches the stored rows; show type 1 is the value a resumed game carries.
        room.setRoomId(400);
        room.setShowType(1);
        DxMapActivity map = launch(room);

        // With every checkpoint passed the map goes straight to the share page despite the stop
        // flag.
        assertEquals(CurrentShareActivity.class.getName(), Screens.next(map).getComponent().getClassName());
        assertTrue(map.isFinishing());
    }

    /** A new room as the start screen makes it (DxStartPresenter.updateSetting) and hands it on. */
    private DxMapActivity start() {
        DxLocalApiClient.getInstance().updateDxSettingFlag("101", new DxSettingFlag(), "1011");
        return launch(room());
    }

    private static DxRoomEntity room() {
        DxRoomEntity room = new DxRoomEntity();
        room.setRoomId(nextRoom);
        room.setPlayerId(nextRoom++);
        room.setUid("1001");
        room.setNickName("小旅");
        room.setActId("101");
        room.setActType(1);
        room.setLineId("1011");
        room.setSkin("xihu");
        return room;
    }

    /**
     * The room goes to the map as the "room" extra.
     */
    private static DxMapActivity launch(DxRoomEntity room) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DxMapActivity.class);
        intent.putExtra("room", room);
        return Screens.launch(intent);
    }

    /** The picture Glide put into the view (cross-faded in, squared or not), else null. */
    public static GlideBitmapDrawable loaded(ImageView view) {
        Drawable drawable = view.getDrawable();
        // A cross-fade holds the old and new picture; index 1 is the one faded in.
        if (drawable instanceof TransitionDrawable) {
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        // getCurrent unwraps container drawables to the one drawn; anything that is not Glide's
        // bitmap drawable gives null.
        drawable = drawable == null ? null : drawable.getCurrent();
        return drawable instanceof GlideBitmapDrawable ? (GlideBitmapDrawable) drawable : null;
    }

    static void standAt(double latitude, double longitude) {
        // Stored as system properties named stub.location.*, which stay set for later tests until
        // the next call.
        System.setProperty("stub.location.latitude", String.valueOf(latitude));
        System.setProperty("stub.location.longitude", String.valueOf(longitude));
    }

    static Marker marker(DxMapActivity map, int checkPoint) {
        for (Marker marker : map.mMap.getMapScreenMarkers()) {
            // Markers are titled with their checkpoint id, so the id is compared as a string.
            if (String.valueOf(checkPoint).equals(marker.getTitle())) {
                return marker;
            }
        }
        // A missing marker fails the test at once rather than returning null.
        throw new AssertionError("no marker " + checkPoint);
    }

    static void tap(DxMapActivity map, int checkPoint) {
        // The map's own marker click listener is invoked directly, as a tap on the marker would.
        map.mMap.getOnMarkerClickListener().onMarkerClick(marker(map, checkPoint));
        Screens.settle();
    }

    /** The view {@code id} on the guide's page of the step titled so (null: the mission page). */
    static View page(DxMapActivity map, int id, String step) {
        ViewGroup pager = map.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView title = pager.getChildAt(i).findViewById(R.id.tv_title);
            // The mission page has no tv_title; a step page is found by its title text.
            if (step == null ? title == null : title != null && step.equals(title.getText().toString())) {
                return pager.getChildAt(i).findViewById(id);
            }
        }
        // A missing page fails the test at once.
        throw new AssertionError("no page " + step);
    }

    /** At the marker: accept the mission, play each step, then go on from each step's page. */
    public static void passCheckPoint(DxMapActivity map, int checkPoint, String... steps) {
        // The position is moved onto the marker so the range check lets the steps start.
        standAt(marker(map, checkPoint).getPosition().latitude, marker(map, checkPoint).getPosition().longitude);
        tap(map, checkPoint);
        Screens.click(page(map, R.id.layout_bottom, null)); // 接受任务
        for (String step : steps) {
            playStep(map, step);
            // Each step's page then shows its next button, which moves to the following step or
            // the reward.
            Screens.click(page(map, R.id.bottomView, step)); // 下一步
        }
    }

    /**
     * Only the method name is compared, whatever the target and argument.
     */
    static boolean sent(String method) {
        for (String[] message : UnityPlayer.sentMessages) {
            if (message[1].equals(method)) {
                return true;
            }
        }
        return false;
    }

    /** Starts the step from its page and plays Unity's part while its (one, plain) module runs. */
    static void playStep(DxMapActivity map, String step) {
        // Cleared so the checks below see only this step's messages.
        UnityPlayer.sentMessages.clear();
        Screens.click(page(map, R.id.bottomView, step)); // 去完成
        assertTrue(sent("LoadARScene"));
        // Unity's callback for the loaded AR scene, made by hand since no Unity runs here.
        map.arSceneStarted();
        Screens.settle();
        // img_go on the Unity view finishes the plain module and asks Unity to return to the index
        // scene.
        Screens.click(map.mDxUnityView.findViewById(R.id.img_go));
        assertTrue(sent("ReturnIndexScene"));
        // Unity's callback for the return ends the step, which sends its pass.
        map.indexSceneStarted();
        Screens.settle();
    }
}
