package com.lorverix.sportstravel.app.dx.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import android.support.v7.widget.RecyclerView;

import com.amap.api.maps.model.Marker;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.dx.custom.DxGameLockView;
import com.lorverix.sportstravel.app.dx.custom.DxNpcWordFullScreenView;
import com.lorverix.sportstravel.app.dx.custom.DxNpcWordNewFullScreenView;
import com.lorverix.sportstravel.app.dx.custom.DxNpcWordView;
import com.lorverix.sportstravel.app.dx.custom.DxPictureTextView;
import com.lorverix.sportstravel.app.dx.custom.DxPhotoView;
import com.lorverix.sportstravel.app.dx.custom.DxPhotoViewNew;
import com.lorverix.sportstravel.app.dx.custom.DxPictureView;
import com.lorverix.sportstravel.app.dx.custom.DxQuestionView;
import com.lorverix.sportstravel.app.dx.custom.DxToolsDeliverView;
import com.lorverix.sportstravel.app.dx.custom.DxToolsReceiveView;
import com.lorverix.sportstravel.app.dx.custom.DxUnityKMView;
import com.lorverix.sportstravel.app.dx.custom.DxSmallWordView;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivityTest;
import com.lorverix.sportstravel.app.dxhome.view.GameStartTest;
import com.lorverix.sportstravel.app.student.view.StudentTeamRoomTest;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The module line 101-1013 (断桥到平湖秋月): each step runs one module type over the Unity view. */
@RunWith(RobolectricTestRunner.class)
public class DxModulesTest {

    private DxMapActivity map;

    @Before
    public void startTheLine() throws Exception {
        // frames come as the clock moves on, so that the looping tap guide leaves the looper idle
        ShadowChoreographer.setPaused(true);
        DxHomeActivityTest.allowAndSkipTheGuide();
        StudentTeamRoomTest.logIn("断桥行者"); // a new player each time: no game of the line to resume
        // the skin's default music, as a 60 s track to the media player
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(Constants.MEDIA_BACKGROUND_MUSIC_NAME_PATH).getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        map = GameStartTest.playFromHome("西湖寻宝", "断桥线");
    }

    @Test
    @Config(fontScale = 1.3f) // the phone's font set larger
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the names in their real sizes
    public void videoPictureAndDialogueModulesEachPassTheirStep() {
        accept(401);
        play("看视频", () -> shadowOf((VideoView) module(VideoView.class)).getOnCompletionListener().onCompletion(null));
        play("看图片", () -> tapThrough(module(DxPictureView.class).getChildAt(0)));
        play("听传说", () -> tapThrough(module(DxNpcWordView.class).findViewById(R.id.layout_main)));
        play("再听传说", () -> tapThrough(module(DxNpcWordView.class).findViewById(R.id.layout_main)));
        play("看图文", () -> Screens.click(module(DxPictureTextView.class).findViewById(R.id.img_go)));
        play("小对话", () -> tapThrough(module(DxSmallWordView.class).findViewById(R.id.layout_main)));
        play("全屏对话", () -> tapThrough(module(DxNpcWordFullScreenView.class).findViewById(R.id.layout_main)));
        play("全屏模板对话", () -> tapThrough(module(DxNpcWordFullScreenView.class).findViewById(R.id.layout_main)));
        play("新全屏对话：再与白娘子说一回", () -> tapThrough(module(DxNpcWordNewFullScreenView.class).findViewById(R.id.layout_main)));

        assertEquals(Arrays.asList("401/4011", "401/4012", "401/4013", "401/4014", "401/4015", "401/4016", "401/4017",
                "401/4018", "401/4019", "401"), passes());

        // the task log: each one-line name stands whole in its 18dp row; the long one wraps at the screen less 190dp
        float dp = map.getResources().getDisplayMetrics().density;
        Screens.click(map.findViewById(R.id.btn_dx_log));
        ViewGroup log = map.findViewById(R.id.recycleView);
        Screens.click(log.findViewById(R.id.layout_title)); // 断桥残雪
        ViewGroup steps = log.findViewById(R.id.layout_item);
        assertEquals(9, steps.getChildCount());
        for (int i = 0; i < steps.getChildCount(); i++) {
            TextView title = steps.getChildAt(i).findViewById(R.id.title);
            assertTrue(title.getText().toString(), title.getLayout().getHeight() <= title.getHeight());
            if (title.getText().toString().endsWith("说一回")) {
                assertEquals(2, title.getLineCount());
                assertEquals(map.getResources().getDisplayMetrics().widthPixels - Math.round(190 * dp), title.getWidth());
            } else {
                assertEquals(1, title.getLineCount());
                assertEquals(Math.round(18 * dp), title.getHeight());
            }
        }
    }

    /** 钥匙: three received, two delivered; the second question answered wrong scores half. */
    @Test
    public void toolsChangeTheBackpackAndAWrongAnswerScoresHalf() {
        accept(402);
        play("领钥匙", () -> tapThrough(module(DxToolsReceiveView.class).findViewById(R.id.layout_main)));
        assertEquals(3, map.mPresenter.mToolsList.get(1).getCount());
        deliverAKey();
        play("答题", () -> {
            DxQuestionView question = module(DxQuestionView.class);
            RecyclerView options = question.findViewById(R.id.rv_options);
            Screens.click(options.getChildAt(0).findViewById(R.id.layout_main)); // 西湖: right
            Screens.click(question.findViewById(R.id.btn_next));
            Screens.click(options.getChildAt(0).findViewById(R.id.layout_main)); // 雷峰塔: wrong
            Screens.click(question.findViewById(R.id.btn_next));
            Screens.click(question.findViewById(R.id.btn_result_go));
        });

        assertEquals(Arrays.asList("402/4021", "402/4022", "402/4023", "402"), passes());
        // the checkpoint's pass brings the server's count: the two delivered are gone
        assertEquals(1, map.mPresenter.mToolsList.get(1).getCount());
        DxRoomEntity room = map.getDxRoomEntity();
        assertEquals("{\"40231\":\"0.5\"}", map.getPointScore(String.valueOf(room.getRoomId()), "101", 402, "1013"));

        // the task log, in the line's own fonts, lists the checkpoint and its steps
        Screens.click(map.findViewById(R.id.btn_dx_log));
        View log = map.findViewById(R.id.recycleView);
        assertTrue(Screens.texts(log).contains("孤山"));
        Screens.click(log.findViewById(R.id.layout_title));
        assertTrue(Screens.texts(log).containsAll(Arrays.asList("领钥匙", "交钥匙", "答题")));
    }

    /** 答题: the right option tapped twice counts once, so a wrong second answer still scores half. */
    @Test
    public void anOptionTappedTwiceCountsOnce() {
        accept(402);
        play("领钥匙", () -> tapThrough(module(DxToolsReceiveView.class).findViewById(R.id.layout_main)));
        deliverAKey();
        play("答题", () -> {
            DxQuestionView question = module(DxQuestionView.class);
            RecyclerView options = question.findViewById(R.id.rv_options);
            options.getChildAt(0).findViewById(R.id.layout_main).performClick(); // 西湖: right
            Screens.click(options.getChildAt(0).findViewById(R.id.layout_main)); // and again at once
            Screens.click(question.findViewById(R.id.btn_next));
            Screens.click(options.getChildAt(0).findViewById(R.id.layout_main)); // 雷峰塔: wrong
            Screens.click(question.findViewById(R.id.btn_next));
            Screens.click(question.findViewById(R.id.btn_result_go));
        });
        DxRoomEntity room = map.getDxRoomEntity();
        assertEquals("{\"40231\":\"0.5\"}", map.getPointScore(String.valueOf(room.getRoomId()), "101", 402, "1013"));
    }

    /** The line's game-maker marks: the map's button shows and opens them on a map of their own. */
    @Test
    public void theGameMakersMapShowsTheLinesMarks() {
        assertEquals(View.VISIBLE, map.findViewById(R.id.btn_dx_game_map).getVisibility());
        Screens.click(map.findViewById(R.id.btn_dx_game_map));
        DxGdMapActivity gd = Screens.launch(Screens.next(map));
        List<Marker> marks = gd.mMap.getMapScreenMarkers();
        assertEquals(2, marks.size());
        assertEquals(30.2555, marks.get(1).getPosition().latitude, 1e-9);
    }

    /** A target of another module is passed over; the tower's target brings its model, then the step goes on. */
    @Test
    public void anArScanOfTheModulesTargetDownloadsItsModelAndGoesOn() throws Exception {
        File tower = new File(Constants.GAME_UNITY_MODEL_RESOURCE_PATH + "tower");
        if (tower.exists()) { // fetched by an earlier test's AR scan
            try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(tower.toPath())) {
                files.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            }
        }
        accept(403);
        play("扫塔", () -> {
            map.getModelPath("ar-gate"); // known to the server, not this module's
            Screens.settle();
            assertFalse(new File(Constants.GAME_UNITY_MODEL_RESOURCE_PATH + "tower/tower").exists()); // nothing fetched
            map.getModelPath("ar-tower");
            Screens.settle();
            assertTrue(new File(Constants.GAME_UNITY_MODEL_RESOURCE_PATH + "tower/tower").exists());
            assertTrue(sent("GetPath", "tower/tower")); // the model shown
            map.btnClick(); // 继续
        });
        play("扫码打卡", () -> {
            map.scanResult("other-code");
            Screens.settle();
            assertFalse(sent("ReturnIndexScene"));
            map.scanResult("baochu-tower");
        });
        play("看塔影", () -> {
            map.getModelPath("ar-tower");
            Screens.settle();
            assertTrue(sent("SetVideoPath", "Uploads/video/tower.mp4"));
            map.videoStatus("1"); // played to its end
            Screens.settle();
            Screens.click(map.mDxUnityView.findViewById(R.id.img_next_mp4));
        });
        assertEquals(Arrays.asList("403/4031", "403/4032", "403/4033", "403"), passes());
        // found in time: the full score (a scan timed out shows the model anyway, for half)
        assertEquals("{\"40311\":\"1.0\"}", map.getPointScore(String.valueOf(map.getDxRoomEntity().getRoomId()), "101", 403, "1013"));
    }

    /** The photo is sent, waits for the audit, and the step passes once the server approves it. */
    @Test
    public void aPhotoIsUploadedAndPassesWhenTheAuditApprovesIt() {
        accept(404);
        play("合影", () -> {
            DxPhotoView photo = sendPhoto();
            assertEquals(View.GONE, photo.findViewById(R.id.btn_complete).getVisibility());
            audit(2);
            Screens.click(DxHomeActivityTest.viewWithText(photo, "完成"));
        });
        play("新合影", () -> {
            DxPhotoViewNew photo = module(DxPhotoViewNew.class);
            Screens.click(DxHomeActivityTest.viewWithText(photo, "拍照"));
            map.getPhotos(pictures());
            Screens.settle();
            Screens.click(photo.findViewById(R.id.complete));
        });
        assertEquals(Arrays.asList("404/4041", "404/4042", "404"), passes());
    }

    /** A photo the audit turns down is to be taken again; the step stays open. */
    @Test
    public void aRejectedPhotoIsToBeTakenAgain() {
        accept(404);
        Screens.click(page(R.id.bottomView, "合影")); // 去完成
        map.arSceneStarted();
        Screens.settle();
        DxPhotoView photo = sendPhoto();
        audit(-1);

        assertEquals("啊哦~没通过!", ((TextView) photo.findViewById(R.id.tv_check_tips)).getText().toString());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.btn_left).getVisibility()); // 重新拍摄
        assertEquals(View.GONE, photo.findViewById(R.id.btn_complete).getVisibility());
        assertTrue(passes().isEmpty());
    }

    /** 交钥匙 before any key was received: the delivery is refused and the step stays open. */
    @Test
    public void deliveringToolsNotHeldIsRefused() {
        accept(402);
        Screens.click(page(R.id.bottomView, "交钥匙")); // 去完成
        map.arSceneStarted();
        Screens.settle();
        Screens.click(module(DxToolsDeliverView.class).findViewById(R.id.btn_deliver));

        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您交付的道具还未集齐，先去其他关卡看看吧~"));
        assertTrue(passes().isEmpty());
    }

    /** In the pose photo module: Unity takes the two pictures, the user submits them for the team. */
    private DxPhotoView sendPhoto() {
        DxPhotoView photo = module(DxPhotoView.class);
        Screens.click(DxHomeActivityTest.viewWithText(photo, "拍照"));
        map.getPhotos(pictures());
        Screens.settle();
        Screens.click(DxHomeActivityTest.viewWithText(photo, "提交审核"));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive)); // 代表本队上传
        return photo;
    }

    /** Unity's two pictures of a photo, "share,check". */
    private static String pictures() {
        try {
            File share = File.createTempFile("share", ".jpg");
            Files.write(share.toPath(), new byte[]{1, 2, 3});
            return share.getPath() + "," + File.createTempFile("check", ".jpg").getPath();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The server's audit decides on the photo; the app looks again 5 s on. */
    private void audit(int status) {
        try {
            StubServer.start().mapGame.audit(map.getDxRoomEntity().getRoomId(), 404, 40411, status);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Screens.settle();
        Screens.settle();
    }

    /** Unity's games end with their score; the lock opens once the server's countdown has run out. */
    @Test
    public void unityGamesAndTheLockPassTheirSteps() throws Exception {
        accept(405);
        File video = File.createTempFile("lantern", ".mp4");
        Files.write(video.toPath(), new byte[200]);
        play("创意游戏", () -> {
            assertTrue(sent("AgenKongMingDengWithScene"));
            map.getKMVideo(video.getPath()); // the creative video recorded in the game
            Screens.settle();
            DxUnityKMView km = module(DxUnityKMView.class);
            Screens.click(km.findViewById(R.id.share));
            Screens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.weixin));
            assertEquals(Arrays.asList(video.getName()), StubServer.start().mapGame.sharedVideos);
            Screens.click(km.findViewById(R.id.img_next));
            assertTrue(sent("GameBack", "1")); // on to the game's end
            map.gameBack("1");
        });
        play("小游戏", () -> map.gameBack("0.8"));
        play("等待开锁", () -> {
            DxGameLockView lock = module(DxGameLockView.class);
            Screens.settle();
            Screens.click(lock.findViewById(R.id.btn_pass)); // shown when the 2 s are over
        });
        play("写诗", () -> {
            assertTrue(sent("AgenType", "TypeWord"));
            map.gameBack("1");
        });
        play("画符", () -> {
            assertTrue(sent("AgenARGame", "magic"));
            map.gameBack("1");
        });
        assertEquals(Arrays.asList("405/4051", "405/4052", "405/4053", "405/4054", "405/4055", "405"), passes());
    }

    /** 交钥匙: the first tool in the backpack is picked and delivered. */
    private void deliverAKey() {
        play("交钥匙", () -> {
            DxToolsDeliverView deliver = module(DxToolsDeliverView.class);
            Screens.click(((RecyclerView) deliver.findViewById(R.id.rv_tools)).getChildAt(0).findViewById(R.id.layout_item));
            Screens.click(deliver.findViewById(R.id.btn_deliver));
        });
    }

    /** The player's passes on this line's checkpoints (40x); an unfinished room may hold other lines' too. */
    private List<String> passes() {
        List<String> passes = new ArrayList<>(StubServer.start().mapGame.passes(map.getDxRoomEntity().getPlayerId()));
        passes.removeIf(pass -> !pass.startsWith("40"));
        return passes;
    }

    private void accept(int checkPoint) {
        DxMapActivityTest.tap(map, checkPoint);
        Screens.click(page(R.id.layout_bottom, null)); // 接受任务
    }

    /** The view {@code id} on the guide's page of the step titled so (null: the mission page). */
    private View page(int id, String step) {
        return DxMapActivityTest.page(map, id, step);
    }

    /** Starts the step from its page, plays Unity's part and the user's in the module, and goes on. */
    private void play(String step, Runnable user) {
        UnityPlayer.sentMessages.clear();
        Screens.click(page(R.id.bottomView, step)); // 去完成
        if (sent("LoadARScene")) {
            map.arSceneStarted();
            Screens.settle();
        }
        user.run();
        Screens.settle();
        assertTrue(step, sent("ReturnIndexScene"));
        map.indexSceneStarted();
        Screens.settle();
        Screens.click(page(R.id.bottomView, step)); // 下一步
    }

    private <T extends View> T module(Class<T> type) {
        for (int i = map.mDxUnityView.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(map.mDxUnityView.getChildAt(i))) {
                return type.cast(map.mDxUnityView.getChildAt(i));
            }
        }
        StringBuilder b = new StringBuilder();
        for (String[] m : UnityPlayer.sentMessages) b.append(m[1]).append(' ');
        for (int i = 0; i < map.mDxUnityView.getChildCount(); i++) b.append(map.mDxUnityView.getChildAt(i).getClass().getSimpleName()).append(' ');
        throw new AssertionError("no " + type.getSimpleName() + " " + b + map.mDxUnityView.getVisibility());
    }

    /** Taps on until the module has ended (the Unity view goes back to its index scene). */
    private static void tapThrough(View view) {
        for (int i = 0; i < 6 && !sent("ReturnIndexScene"); i++) {
            Screens.click(view);
        }
    }

    private static boolean sent(String method) {
        return sent(method, "");
    }

    private static boolean sent(String method, String argPart) {
        for (String[] message : UnityPlayer.sentMessages) {
            if (message[1].equals(method) && message[2].contains(argPart)) {
                return true;
            }
        }
        return false;
    }
}
