package com.lorverix.sportstravel.app.dx.view;

import static com.lorverix.sportstravel.app.dx.view.DxMapActivityTest.marker;
import static com.lorverix.sportstravel.app.dx.view.DxMapActivityTest.page;
import static com.lorverix.sportstravel.app.dx.view.DxMapActivityTest.standAt;
import static com.lorverix.sportstravel.app.dx.view.DxMapActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.webkit.WebView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.dx.custom.DxLotteryWebView;
import com.lorverix.sportstravel.app.dx.custom.DxNormalExitDialog;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivityTest;
import com.lorverix.sportstravel.app.dxhome.view.DxStartActivity;
import com.lorverix.sportstravel.app.dxhome.view.GameStartTest;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.eventbus.event.CurrentGameCompleteEvent;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlag;
import com.lorverix.sportstravel.support.media.GameMediaPlayerManage;
import com.unity3d.player.UnityPlayer;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.ralrorix.imagespickers.ImageSelectorActivity;

import stubserver.StubServer;

/** The map's extras on the seed line 101-1011: cards, backpack, task log, photos, settings, exit. */
@RunWith(RobolectricTestRunner.class)
public class DxMapExtrasTest {

    /**
     * Room and player ids for room(); being static, it is not reset when JUnit makes a new
     * instance for each test, so rooms built later in a run get new ids.
     */
    private static int nextRoom = 700;

    @Before
    public void logInAndAllow() throws Exception {
        DxHomeActivityTest.logIn();
        // Grants location, camera, audio and storage up front, so the map, camera and gallery
        // paths run without permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric's media player only prepares sources it has info for; this gives the music
        // file a 60000 ms duration and no preparation delay, which the isPlaying check in the
        // settings test relies on.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(Constants.MEDIA_BACKGROUND_MUSIC_NAME_PATH).getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void cardsReceivedAfterACheckpointShowAndOneIsUsed() {
        DxMapActivity map = start(room());
        // Checkpoint 302 has the single step 数鱼; passing it leaves the cards dialog as the latest
        // dialog.
        passCheckPoint(map, 302, "数鱼");

        Dialog cards = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(cards.getWindow().getDecorView()).contains("西湖游船八折券"));
        // Using a card opens a confirm dialog on top, so the next getLatestDialog is that confirm;
        // the cards dialog stays reachable through the reference kept above.
        Screens.click(cards.findViewById(R.id.tv_user_status)); // 使用
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive)); // 确定
        assertEquals("已使用", ((TextView) cards.findViewById(R.id.tv_user_status)).getText().toString());
    }

    /** A card used on its own web page: leaving the page refreshes the card's state from the server. */
    @Test
    public void aCardUsedOnItsPageShowsUsedBackOnTheMap() throws Exception {
        DxMapActivity map = start(room());
        passCheckPoint(map, 302, "数鱼");
        // The row list is held now so that the same row views can be read again after the card
        // page closes.
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_card);
        // Row 1's use button opens the card's web page instead of the confirm dialog used for row
        // 0 in the test above.
        Screens.click(rows.getChildAt(1).findViewById(R.id.tv_user_status)); // 使用: the card's page
        DxCardActivity page = Screens.launch(Screens.next(map));
        // the web engine fetches the page, which uses the card
        WebView web = Screens.find(page.getWindow().getDecorView(), WebView.class);
        // Robolectric's WebView loads nothing, so the test requests the last loaded URL itself;
        // that request is what marks the card used on the stub server.
        new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute().close();
        Screens.click(page.findViewById(R.id.layout_close));

        assertTrue(page.isFinishing());
        // The row reads 已使用 only if the map asked the server again when the page closed.
        assertEquals("已使用", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_user_status)).getText().toString());
    }

    /** From the app's start on 101's 苏堤线, whose seed game has cards, the backpack has its card tab. */
    @Test
    public void theBackpackListsToolsAndCards() {
        DxHomeActivityTest.allowAndSkipTheGuide();
        DxStartActivity start = GameStartTest.openFromHome("西湖寻宝");
        Screens.click(start.findViewById(R.id.ll_start));
        // The first dialog offers the game pack download; clicking its button leads to the line
        // choice.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn)); // download the pack
        // The tv_line found first in the line list is the 苏堤线 row.
        Screens.click(GameStartTest.lineDialog(start).findViewById(R.id.recy).findViewById(R.id.tv_line)); // 苏堤线
        DxWelcomeActivity welcome = Screens.launch(Screens.next(start));
        // Lets the welcome screen finish its work before it starts the map.
        Screens.settle();
        DxMapActivity map = Screens.launch(Screens.next(welcome));
        passCheckPoint(map, 302, "数鱼"); // gives a card
        // The cards dialog from 302 is closed so the next checkpoint's pages are not under it.
        ShadowDialog.getLatestDialog().dismiss();
        passCheckPoint(map, 303, "登塔"); // rewards a 船票

        Screens.click(map.findViewById(R.id.btn_dx_package));
        View pack = map.findViewById(R.id.dxPackageView);
        assertTrue(Screens.texts(pack.findViewById(R.id.rv_tools)).contains("船票"));
        // The card title switches the backpack from its tools tab to its cards tab.
        Screens.click(pack.findViewById(R.id.tv_card_title));
        assertTrue(Screens.texts(pack.findViewById(R.id.rv_cards)).contains("西湖游船八折券"));
    }

    @Test
    public void theTaskLogListsThePassedCheckpoints() {
        DxMapActivity map = start(room());
        passCheckPoint(map, 302, "数鱼");
        // The cards dialog is dismissed and the looper settled so the log button click reaches the
        // map.
        ShadowDialog.getLatestDialog().dismiss();
        Screens.settle();

        Screens.click(map.findViewById(R.id.btn_dx_log));
        View log = map.findViewById(R.id.recycleView);
        assertTrue(Screens.texts(log).contains("花港观鱼"));
        Screens.click(log.findViewById(R.id.layout_title)); // its steps open
        assertTrue(Screens.texts(log).contains("数鱼"));
    }

    @Test
    public void settingsSwitchMusicAndSoundsAndAreKept() {
        DxRoomEntity room = room();
        DxMapActivity map = start(room);
        // Music starts as soon as the map opens.
        assertTrue(GameMediaPlayerManage.getInstance().isPlaying());

        Screens.click(map.findViewById(R.id.btn_dx_setting));
        Dialog setting = ShadowDialog.getLatestDialog();
        // Each layout toggles its switch; one click each turns both music and sound off.
        Screens.click(setting.findViewById(R.id.layout_music));
        Screens.click(setting.findViewById(R.id.layout_sound));
        assertFalse(GameMediaPlayerManage.getInstance().isPlaying());
        // Turning sound off also sets the small-sound type to 1 in shared preferences.
        assertEquals(1, SharedPreferencesManager.getSmallSoundType());

        DxSettingFlag kept = DxLocalApiClient.getInstance().getDxSettingFlag("101", "1011");
        assertEquals(1, kept.getMusicFlag());
        assertEquals(1, kept.getSoundFlag());
        // back in the game later: the music stays off
        Screens.launch(map.getIntent());
        assertFalse(GameMediaPlayerManage.getInstance().isPlaying());
    }

    /** Unity's lottery call opens the lottery page; leaving it asks whether the draw is done, and yes tells Unity. */
    @Test
    public void theLotteryPageAsksWhetherTheDrawIsDone() {
        DxMapActivity map = start(room());
        // Called directly, as Unity's call would arrive; the empty argument is enough to open the
        // page.
        map.gotoMTLottery("");
        Screens.settle();
        DxLotteryWebView lottery = fragment(map, DxLotteryWebView.class);
        WebView page = Screens.find(lottery.getView(), WebView.class);
        // The page URL ends with the room id and then the player id.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("mtLottery/roomid/" + map.getRoomId() + "/playerid/" + map.getDxRoomEntity().getPlayerId()));

        // Cleared so the reply after the confirm click is at index 0.
        UnityPlayer.sentMessages.clear();
        Screens.click(lottery.getView().findViewById(R.id.layout_back));
        DxNormalExitDialog ask = fragment(map, DxNormalExitDialog.class);
        assertTrue(Screens.texts(ask.getView()).contains("是否抽奖完毕?"));
        Screens.click(ask.getView().findViewById(R.id.tv_positive));
        // Index 2 of a sent message holds its argument; "1" reports the draw as done.
        assertEquals("1", UnityPlayer.sentMessages.get(0)[2]);
    }

    @Test
    public void exitLeavesTheGameAndPostsItsCompletion() {
        // Registered before launch, so only events posted during this test are caught.
        Completions listener = new Completions();
        EventBus.getDefault().register(listener);
        DxMapActivity map = start(room());

        Screens.click(map.findViewById(R.id.btn_dx_setting));
        // Both the settings dialog and the exit confirm use the btn_exit id, so the same lookup
        // clicks each in turn.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit)); // 退出游戏
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit)); // 退出
        // Unregistered before the asserts, so later tests' posts cannot reach this listener.
        EventBus.getDefault().unregister(listener);

        assertTrue(map.isFinishing());
        assertEquals(1, listener.posted.size());
        // The posted event names act 101, the act of the room from room().
        assertEquals("101", listener.posted.get(0).getmActId());
    }

    /**
     * Collects in order each CurrentGameCompleteEvent posted while it is registered.
     */
    public static class Completions {
        final List<CurrentGameCompleteEvent> posted = new ArrayList<>();

        @Subscribe
        public void on(CurrentGameCompleteEvent event) {
            posted.add(event);
        }
    }

    @Test
    public void photosPickedFromTheGalleryAreUploaded() throws Exception {
        // Two 3-byte files in the public pictures folder give the gallery picker two entries to
        // select.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : Arrays.asList("lake.png", "tower.png")) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                out.write(new byte[]{1, 2, 3});
            }
        }
        // a team room that allows uploads shows the button
        DxRoomEntity room = room();
        room.setTeamType(1);
        room.setTroopsId("88");
        room.setIsOpenUpload(1);
        // Same reset as in start(); start() is not used here because the team map is a different
        // activity class.
        DxLocalApiClient.getInstance().updateDxSettingFlag("101", new DxSettingFlag(), room.getLineId());
        // DxTeamMapActivity is launched but held as DxMapActivity, so it must extend it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DxTeamMapActivity.class);
        DxMapActivity map = Screens.launch(intent.putExtra("room", room));

        assertEquals(View.VISIBLE, map.findViewById(R.id.btn_dx_photo_upload).getVisibility());
        Screens.click(map.findViewById(R.id.btn_dx_photo_upload));
        Intent open = Screens.next(map);
        ImageSelectorActivity picker = Screens.launch(open);
        GridView grid = Screens.find(picker.getWindow().getDecorView(), GridView.class);
        // Items at positions 0 and 1 select both pictures.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        Screens.click(textView(picker.getWindow().getDecorView(), "完成"));
        // The picker's result is handed to the map by hand, since Robolectric does not return it
        // on its own.
        shadowOf(map).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.settle();

        assertEquals("提交图片成功！", ShadowToast.getTextOfLatestToast());
        // The stub server holds both uploaded photos under the room's id.
        assertEquals(2, StubServer.start().gameExtras.photos(String.valueOf(map.getDxRoomEntity().getRoomId())).size());
    }

    /**
     * Depth-first, checking a view before its children; returns the first TextView whose text
     * equals the given text exactly, or null if none matches.
     */
    private static TextView textView(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        room.setCardEnable(true);
        return room;
    }

    /** A new room as the start screen makes it and hands it on. */
    private static DxMapActivity start(DxRoomEntity room) {
        // Resets the stored music and sound flags for this act and line before launch, so a switch
        // from an earlier test does not carry over.
        DxLocalApiClient.getInstance().updateDxSettingFlag("101", new DxSettingFlag(), room.getLineId());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DxMapActivity.class);
        intent.putExtra("room", room);
        return Screens.launch(intent);
    }

    /**
     * Returns the first fragment of the given type; with none, it fails the test with an
     * AssertionError naming the type instead of returning null.
     */
    private static <T> T fragment(DxMapActivity map, Class<T> type) {
        for (Object f : map.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** At the marker: accept the mission, play each step (Unity's part too), go on from each step's page. */
    private static void passCheckPoint(DxMapActivity map, int checkPoint, String... steps) {
        // Moves the test location onto the checkpoint's marker before it is tapped.
        standAt(marker(map, checkPoint).getPosition().latitude, marker(map, checkPoint).getPosition().longitude);
        tap(map, checkPoint);
        // A null step selects the mission page, whose bottom layout accepts the mission.
        Screens.click(page(map, R.id.layout_bottom, null)); // 接受任务
        for (String step : steps) {
            Screens.click(page(map, R.id.bottomView, step)); // 去完成
            // Tells the map the AR scene is up, as Unity would, so the step's module view appears.
            map.arSceneStarted();
            Screens.settle();
            // img_go ends the module; the next call reports Unity back at its index scene.
            Screens.click(map.mDxUnityView.findViewById(R.id.img_go));
            map.indexSceneStarted();
            Screens.settle();
            // After the index scene returns, the step page's bottom button moves on to the next
            // step.
            Screens.click(page(map, R.id.bottomView, step)); // 下一步
        }
    }
}
