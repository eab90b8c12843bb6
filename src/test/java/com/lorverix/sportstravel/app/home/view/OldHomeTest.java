/*
 * Robolectric tests of the older home screens: the county map with its markers and geofence, the
 * county and scene pickers, the county introduction, the older activity details screen and the
 * game flows it starts, and the label lists. Before each test the needed runtime permissions are
 * granted and a stub position is set through system properties. Most tests launch a screen, tap
 * through it with Screens.click and follow the next started intent with Screens.next. Where a user
 * is needed, login goes through DxHomeActivityTest or StudentTeamRoomTest. Helpers at the end find
 * views by id or text, pick a ViewPager page and run the location service a screen asked to start.
 */
package com.lorverix.sportstravel.app.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.TextureSupportMapFragment;
import com.amap.api.maps.model.Marker;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.current.view.ClassicGame;
import com.lorverix.sportstravel.app.current.view.CodeScanActivity;
import com.lorverix.sportstravel.app.current.view.CurrentActivity;
import com.lorverix.sportstravel.app.current.view.CurrentUnityGameActivity;
import com.lorverix.sportstravel.app.current.view.CurrentUnityGameTest;
import com.lorverix.sportstravel.app.current.view.GameNicknameActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivity;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivityTest;
import com.lorverix.sportstravel.app.dxhome.view.DxStartActivity;
import com.lorverix.sportstravel.app.home.presenter.HomeCityMapPresenter;
import com.lorverix.sportstravel.app.home.view.custom.HomeDialogActivity;
import com.lorverix.sportstravel.app.home.view.custom.SceneSelectDialogActivity;
import com.lorverix.sportstravel.app.student.view.StudentTeamRoomTest;
import com.lorverix.sportstravel.app.team.zs.view.dialog.TeamIsCaptainDialog;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.dialog.CustomStartWonderfulDialog;
import com.lorverix.sportstravel.entity.ActivityLineEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.service.LocationService;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.eventbus.event.CountyMapEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The older home screens: the county map, the area pickers, the county introduction, the old activity details and the label lists. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {

    /**
     * Application context for the intents and for the shadow's permission and receiver checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void allowLocation() {
        // Granted up front so no screen stops at a permission request; location, storage, camera,
        // phone state and audio are all covered.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        // The stub position every test starts from; one test clears it to run without a position.
        System.setProperty("stub.location.latitude", "30.2468");
        System.setProperty("stub.location.longitude", "120.1485");
    }

    @Test
    public void cityMapShowsTheCountysScenesAndOpensThemAndTheUserPage() throws Exception {
        HomeCityMapActivity map = Screens.launch(new Intent(app, HomeCityMapActivity.class));
        // Lets the map's markers and county name load before they are read.
        Screens.settle();
        AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();
        List<String> sids = new ArrayList<>();
        // Each marker's title is a scene id, so the collected titles show which scenes the map
        // holds.
        for (Marker marker : aMap.getMapScreenMarkers()) {
            sids.add(marker.getTitle());
        }
        assertEquals(Arrays.asList("11", "12"), sids);
        assertEquals("景区一览", ((TextView) map.findViewById(R.id.tv_home_map_city_name)).getText().toString());
        // The player is inside the county: the panel shown outside it stays hidden.
        assertEquals(View.GONE, map.findViewById(R.id.layout_user).getVisibility());

        // Fires the map's marker listener on the second marker directly, as a tap would; it opens
        // the details of scene 12.
        aMap.getOnMarkerClickListener().onMarkerClick(aMap.getMapScreenMarkers().get(1));
        Intent scene = Screens.next(map);
        assertEquals(HomeSceneDetailsActivity.class.getName(), scene.getComponent().getClassName());
        assertEquals("12", scene.getStringExtra("sid"));
        // The launched details screen shows the scene's name and its activities count.
        assertTrue(Screens.texts(Screens.launch(scene).getWindow().getDecorView()).containsAll(Arrays.asList("西溪湿地", "景区活动(2)")));

        Thread.sleep(1500); // the screen drops a second tap within 1.5 s of the first
        Screens.click(map.findViewById(R.id.btn_userinfo));
        // The user button opens DxHomeActivity.
        assertEquals(DxHomeActivity.class.getName(), Screens.next(map).getComponent().getClassName());
    }

    @Test
    public void withNoPositionTheMapStillLoadsAndShowsTheUserPanel() {
        // Removing both properties leaves the map without a position.
        System.clearProperty("stub.location.latitude");
        System.clearProperty("stub.location.longitude");
        HomeCityMapActivity map = Screens.launch(new Intent(app, HomeCityMapActivity.class));
        Screens.settle();
        assertEquals(2, ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers().size());
        // With no position the markers still load, and the user panel is shown.
        assertEquals(View.VISIBLE, map.findViewById(R.id.layout_user).getVisibility());
    }

    @Test
    public void aClosedCityMapLetsGoOfItsGeofence() {
        // Built with a controller rather than Screens.launch, so the test can drive pause, stop
        // and destroy itself.
        ActivityController<HomeCityMapActivity> map = Robolectric.buildActivity(HomeCityMapActivity.class).setup();
        // Two settles let the loads queued by setup finish before the markers and receivers are
        // counted.
        Screens.settle();
        Screens.settle();
        assertEquals(2, ((MapView) map.get().findViewById(R.id.map)).getMap().getMapScreenMarkers().size());
        // While the map is open, exactly one receiver for the presenter's geofence action is
        // registered.
        assertEquals(1, geofenceReceivers());
        // Destroying the screen must unregister that receiver, so the count drops back to 0.
        map.pause().stop().destroy();
        assertEquals(0, geofenceReceivers());
    }

    private long geofenceReceivers() {
        // Counts the registered receivers whose filter has the geofence broadcast action, whatever
        // class registered them.
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction(HomeCityMapPresenter.GEOFENCE_BROADCAST_ACTION)).count();
    }

    @Test
    public void pickingACountyOrASceneAreaReloadsTheMapForIt() {
        HomeCityMapActivity map = Screens.launch(new Intent(app, HomeCityMapActivity.class));
        // The map stays open while the pickers run, so its AMap shows the reload each pick
        // triggers.
        AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();

        Activity counties = Screens.launch(new Intent(app, HomeActListCountyActivity.class));
        // withText climbs from the text to the nearest clickable parent, so each tap lands on the
        // row; picking a city and then a county finishes the picker.
        Screens.click(withText(counties.findViewById(R.id.vp), "苏州"));
        Screens.click(withText(counties.findViewById(R.id.vp), "姑苏区"));
        assertTrue(counties.isFinishing());
        Screens.settle();
        // After the pick, the map's first marker is scene 21.
        assertEquals("21", aMap.getMapScreenMarkers().get(0).getTitle());
        // Opened again, the picker lists the counties of the catalogue it already holds.
        Activity again = Screens.launch(new Intent(app, HomeActListCountyActivity.class));
        assertEquals(Arrays.asList("杭州", "苏州", "西湖区"), Screens.texts(again.findViewById(R.id.vp)));
        again.finish();

        // The scene picker goes the same way and also saves the chosen city.
        Activity scenes = Screens.launch(new Intent(app, SceneSelectDialogActivity.class));
        Screens.click(withText(scenes.getWindow().getDecorView(), "杭州"));
        Screens.click(withText(scenes.getWindow().getDecorView(), "西湖区"));
        assertTrue(scenes.isFinishing());
        // Choosing 杭州 saves the city code 330100 in SharedPreferencesManager.
        assertEquals("330100", SharedPreferencesManager.getSelectedCity());
        Screens.settle();
        // The map reloads with both of this county's scenes, scene 11 first.
        assertEquals(2, aMap.getMapScreenMarkers().size());
        assertEquals("11", aMap.getMapScreenMarkers().get(0).getTitle());
    }

    @Test
    public void countyIntroductionShowsItsTextAndSpotsAndTheFullDescription() {
        // Opens the introduction for county id 330106, with the title text passed as city.
        Intent intent = new Intent(app, HomeDialogActivity.class).putExtra("id", "330106").putExtra("city", "景区一览");
        Activity dialog = Screens.launch(intent);
        View root = dialog.getWindow().getDecorView();
        assertTrue(Screens.texts(root).contains("西湖区三面云山一面城，湖光山色与湿地相连。"));
        List<View> spots = new ArrayList<>();
        // Collects every row root under the recycler, so the spot rows can be counted and tapped.
        withId(dialog.findViewById(R.id.xrcv), R.id.rootView, spots);
        assertEquals(2, spots.size());
        // Tapping the second spot opens scene 12.
        Screens.click(spots.get(1));
        Intent scene = Screens.next(dialog);
        assertEquals("12", scene.getStringExtra("sid"));

        // The btn button opens the full description screen, which shows the passed title, the same
        // text and a back label, in that order.
        Screens.click(dialog.findViewById(R.id.btn));
        Activity description = Screens.launch(Screens.next(dialog));
        assertTrue(description instanceof HomeAllDescriptionActivity);
        assertEquals(Arrays.asList("景区一览", "西湖区三面云山一面城，湖光山色与湿地相连。", "返回"),
                Screens.texts(description.getWindow().getDecorView()));
    }

    @Test
    public void activityDetailsPickALineAndStartTheOldThemeGameThenAskBeforeAReplay() throws Exception {
        // Logs in as 园中游客 and keeps the user, so its uid can be compared with the one passed to
        // the game.
        UserEntity user = StudentTeamRoomTest.logIn("园中游客");
        HomeActInfoActivity info = Screens.launch(new Intent(app, HomeActInfoActivity.class).putExtra("aid", "201"));
        assertEquals("园林解谜", ((TextView) info.findViewById(R.id.tv_activity_info_title)).getText().toString());
        assertEquals("120cal", ((TextView) info.findViewById(R.id.tv_actinfo_calorie)).getText().toString());

        // With no pack downloaded yet, starting first shows the download prompt.
        Screens.click(info.findViewById(R.id.tv_game_go));
        // No resource pack yet: the download prompt, then the nickname screen of the chosen line.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn));
        // Lets the download and line choice finish before the next intent is read.
        Screens.settle();
        Intent game = Screens.next(info);
        assertEquals(GameNicknameActivity.class.getName(), game.getComponent().getClassName());
        // The chosen line travels as a serializable extra; activity 201's line is 2011, with skin
        // act201.
        ActivityLineEntity line = (ActivityLineEntity) game.getSerializableExtra("line");
        assertEquals("2011", line.getLineId());
        assertEquals("act201", line.getSkin());
        assertEquals(user.getUid(), game.getStringExtra("uid"));

        // Started again: the pack is in place at the server's version, so nobody is asked again.
        Screens.click(info.findViewById(R.id.tv_game_go));
        // Lets the second start finish its version check before the next intent is read.
        Screens.settle();
        assertEquals(GameNicknameActivity.class.getName(), Screens.next(info).getComponent().getClassName());
        // Across both starts only one CustomStartWonderfulDialog has been shown, so the second
        // start skipped the prompt.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CustomStartWonderfulDialog).count());

        // The nickname taken, the classic map opens on the pack's garden: its spots, and the opening words.
        GameNicknameActivity nickname = Screens.launch(game);
        Thread.sleep(1500); // the OK button takes one tap in 1.5 s
        ((EditText) nickname.findViewById(R.id.et_game_nickname)).setText("园中书生");
        // Confirms the nickname, which opens the classic map screen.
        Screens.click(nickname.findViewById(R.id.img_game_nickname_ok));
        CurrentActivity map = Screens.launch(Screens.next(nickname));
        // The map lives in a TextureSupportMapFragment, so its markers are read through the
        // fragment manager.
        List<Marker> marks = ((TextureSupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMap().getMapScreenMarkers();
        assertTrue(marks.stream().anyMatch(m -> "213".equals(m.getTitle()))); // 天泉亭
        assertTrue(Screens.texts(map.findViewById(R.id.view_npc_word)).contains("欢迎来到拙政园，东园的谜题等你来解！"));

        // The AR game of the first checkpoint gets 兰雪堂's model, and its result passes the checkpoint.
        CurrentUnityGameActivity unity = findFirstTarget(map, "T9201");
        // modelShown() is also the failure message, so a mismatch prints the model actually
        // requested; it must end with the plaque model and target T9201.
        assertTrue(CurrentUnityGameTest.modelShown(), CurrentUnityGameTest.modelShown().endsWith("plaque/plaque,1,0,T9201"));
        // The Unity bridge closes the game with the result string used in these tests; after
        // settling, the gold label reads 15.
        CurrentUnityGameTest.bridge(unity).closeGame("1,12,80,0.9,2");
        Screens.settle();
        assertEquals("15", ((TextView) map.findViewById(R.id.tv_game_gold)).getText().toString());

        // The line played, starting it again first asks whether to play it once more.
        info = Screens.launch(new Intent(app, HomeActInfoActivity.class).putExtra("aid", "201"));
        // A fresh details screen for 201; the line has now been played, so starting asks the
        // replay question first.
        Screens.click(info.findViewById(R.id.tv_game_go));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("你已玩过该路线，12小时内重玩不会再获得金币，是否继续？"));
    }

    /**
     * The large event (act type 2) hides the gold; its checkpoint's game, passed, brings the card
     * of the checkpoint's offline task, whose button opens the code scan.
     */
    @Test
    public void aLargeEventsOfflineTaskShowsItsMissionCardThatOpensTheCodeScan() throws Exception {
        DxHomeActivityTest.logIn();
        HomeActInfoActivity info = Screens.launch(new Intent(app, HomeActInfoActivity.class).putExtra("aid", "202"));
        Screens.click(info.findViewById(R.id.tv_game_go));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn)); // the pack's download
        // ClassicGame.enter takes the launched nickname screen through with 游园客, and the map it
        // leads to is launched.
        CurrentActivity map = Screens.launch(ClassicGame.enter(Screens.launch(Screens.next(info)), "游园客"));
        // For this large event the gold panel is hidden.
        assertEquals(View.GONE, map.findViewById(R.id.layout_ui_gold).getVisibility());

        CurrentUnityGameActivity unity = findFirstTarget(map, "T9203");
        assertTrue(CurrentUnityGameTest.modelShown(), CurrentUnityGameTest.modelShown().endsWith("seal/seal,1,0,T9203"));
        CurrentUnityGameTest.bridge(unity).closeGame("1,12,80,0.9,2");
        Screens.settle();
        // After the result settles, the card is the latest dialog; its title, task text and button
        // text are checked together.
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(card.getWindow().getDecorView()).containsAll(Arrays.asList("寻找园林印章",
                "到远香堂找工作人员，扫一扫他手中的任务码。", "去扫码")));
        // The card's neutral button opens the code scan for activity 202 and line spot 9203.
        Screens.click(card.findViewById(R.id.tv_neutral));
        Intent scan = Screens.next(map);
        assertEquals(CodeScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("202", scan.getStringExtra("actId"));
        assertEquals("9203", scan.getStringExtra("lineSpotId"));
    }

    /** A line the user has had no room on is no replay: no 'played before' question, the pack comes next. */
    @Test
    public void aLineNotPlayedBeforeStartsWithoutTheReplayQuestion() throws Exception {
        DxHomeActivityTest.logIn();
        HomeActInfoActivity info = Screens.launch(new Intent(app, HomeActInfoActivity.class).putExtra("aid", "105"));
        Screens.click(info.findViewById(R.id.tv_game_go));
        // Activity 105 has not been played, so the first dialog is the pack prompt with its btn
        // rather than the CustomNormalDialog replay question.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomNormalDialog);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn));
    }

    /** The city map's activities button lists the outdoor and the team activities, each opening its start. */
    @Test
    public void theCityMapsActivitiesListOutdoorAndTeamActivities() {
        HomeCityMapActivity map = Screens.launch(new Intent(app, HomeCityMapActivity.class));
        // The activities button opens HomeTeamActivity.
        Screens.click(map.findViewById(R.id.btn_home_map_acts));
        HomeTeamActivity acts = Screens.launch(Screens.next(map));
        // Screens.row returns null when no row holds the text, so the first tab holds the outdoor
        // activities and not 团队穿越.
        assertTrue(Screens.row(acts, "西湖寻宝") != null && Screens.row(acts, "湿地观鸟") != null);
        assertNull(Screens.row(acts, "团队穿越"));

        ((TabLayout) acts.findViewById(R.id.tbl)).getTabAt(1).select();
        Screens.settle();
        assertTrue(Screens.row(acts, "团队穿越") != null && Screens.row(acts, "基地团建") != null);
        assertNull(Screens.row(acts, "西湖寻宝"));
        // The tap goes to the row's rootView, which opens the start screen of activity 106.
        Screens.click(Screens.row(acts, "基地团建").findViewById(R.id.rootView));
        Intent start = Screens.next(acts);
        assertEquals(DxStartActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("106", start.getStringExtra("aid"));
    }

    @Test
    public void startingWithNobodyLoggedInOpensTheLogin() {
        // Nobody is logged in during this test, so starting goes to the login instead of the game.
        HomeActInfoActivity info = Screens.launch(new Intent(app, HomeActInfoActivity.class).putExtra("aid", "101"));
        Screens.click(info.findViewById(R.id.tv_game_go));
        Intent login = Screens.next(info);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // enterType must be 1 here; the default of 0 would show that the extra was missing.
        assertEquals(1, login.getIntExtra("enterType", 0));
    }

    @Test
    public void aTeamActivityWithoutACodeAsksWhetherThePlayerIsTheCaptain() throws Exception {
        DxHomeActivityTest.logIn();
        HomeActInfoActivity info = Screens.launch(new Intent(app, HomeActInfoActivity.class).putExtra("aid", "103"));
        Screens.click(info.findViewById(R.id.tv_game_go));
        // If the line counts as played, the replay question comes first and its positive button
        // goes on; otherwise this step is skipped.
        if (ShadowDialog.getLatestDialog() instanceof CustomNormalDialog && ShadowDialog.getLatestDialog().isShowing()) { // a replay: go on
            Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        }
        // Then the pack prompt is accepted.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn));
        Screens.settle();
        // A team activity started without a code asks whether the player is the captain, and the
        // start button can still be tapped.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TeamIsCaptainDialog);
        assertTrue(info.findViewById(R.id.tv_game_go).isClickable());
    }

    @Test
    public void anActivityOfAnUnsupportedTypeSaysSoAndLetsTheScreenGo() throws Exception {
        DxHomeActivityTest.logIn();
        HomeActInfoActivity info = Screens.launch(new Intent(app, HomeActInfoActivity.class).putExtra("aid", "105"));
        Screens.click(info.findViewById(R.id.tv_game_go));
        // The download prompt of its resource pack.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn));
        Screens.settle();
        // Activity 105's type is not handled, so a toast says so; the progress dialog is closed
        // and the start button takes taps again.
        assertEquals("暂不支持该类型活动！", ShadowToast.getTextOfLatestToast());
        assertFalse(info.mProgressDialog.isShowing());
        assertTrue(info.findViewById(R.id.tv_game_go).isClickable());
    }

    @Test
    public void labelTabsListTheServersActivities() {
        HomeListActivity list = Screens.launch(new Intent(app, HomeListActivity.class));
        // The list screen asks Android to start the location service, and locate() runs it so the
        // lists load for the set position.
        locate();
        // Tapping the 团建 tab moves the pager to page 1.
        Screens.click(withText(list.findViewById(R.id.magicindicator), "团建"));
        assertEquals(1, ((ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem());
        // Page 1 holds two activities, each shown as its title followed by its play count.
        assertEquals(Arrays.asList("湿地观鸟", "0人玩过", "园林解谜", "0人玩过"), Screens.texts(page(list, 1)));
        List<String> all = Screens.texts(page(list, 0));
        // Page 0 holds 西湖寻宝 and 团队穿越, but not 湿地观鸟.
        assertTrue(all.containsAll(Arrays.asList("西湖寻宝", "团队穿越")) && !all.contains("湿地观鸟"));
    }

    /** With a city chosen, a label page's cards show their pictures across, and a 推荐活动 row opens its activity. */
    @Test
    public void labelPageCardsShowTheirPicturesAndARecommendedRowOpensItsActivity() {
        // Choosing 杭州 and 西湖区 in the scene picker sets the city before the list opens.
        Activity scenes = Screens.launch(new Intent(app, SceneSelectDialogActivity.class));
        Screens.click(withText(scenes.getWindow().getDecorView(), "杭州"));
        Screens.click(withText(scenes.getWindow().getDecorView(), "西湖区"));
        HomeListActivity list = Screens.launch(new Intent(app, HomeListActivity.class));
        locate();
        View card = page(list, 0).findViewById(R.id.item_activity_main);
        View picture = card.findViewById(R.id.sv_item_activity_picture);
        // The picture spans the card's width inside its padding and has a non-zero height.
        assertEquals(card.getWidth() - card.getPaddingLeft() - card.getPaddingRight(), picture.getWidth());
        assertTrue(picture.getHeight() > 0);

        // Tapping the 园林解谜 row opens the start screen of activity 201.
        Screens.click(Screens.row(list, "园林解谜"));
        Intent start = Screens.next(list);
        assertEquals(DxStartActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("201", start.getStringExtra("aid"));
    }

    /** A first game's map: its words, guides and first clue tapped through, the AR game finds the checkpoint's target. */
    private static CurrentUnityGameActivity findFirstTarget(CurrentActivity map, String targetId) {
        // The order matters: the NPC words, then the guide, then its dialog dismissed, then the
        // guide again, and only then the target search.
        Screens.click(map.findViewById(R.id.view_npc_word).findViewById(R.id.layout_main));
        Screens.click(map.findViewById(R.id.layout_guide));
        ShadowDialog.getLatestDialog().dismiss();
        Screens.click(map.findViewById(R.id.layout_guide));
        return CurrentUnityGameTest.findTarget(map, targetId);
    }

    /** Runs the location service that the screen asked Android to start, at the position set. */
    public static void locate() {
        // Takes the service the screen asked to start; the assertion fails if it is not the
        // LocationService.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        // Builds the service with that intent and runs onCreate and onStartCommand (flags 0, start
        // id 1), then settles so the work it queued finishes.
        Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
        Screens.settle();
    }

    private static View page(HomeListActivity list, int position) {
        // FragmentPagerAdapter tags each page's fragment as "android:switcher:" plus the pager id
        // and the position, so the page's view is looked up by that tag.
        return list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    /** Logs the seed user in against the stand-in server and keeps it, as the login screen does. */
    static void withId(View root, int id, List<View> out) {
        // Depth-first search: a view with the id is added and its children are not searched;
        // otherwise every child of a group is searched in order.
        if (root.getId() == id) {
            out.add(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                withId(((ViewGroup) root).getChildAt(i), id, out);
            }
        }
    }

    /** The shown view holding this text, or the nearest of its parents that takes taps (a list row). */
    static View withText(View root, String text) {
        // A TextView matches only when its whole text equals the given text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View tapped = root;
            // Climbs the parents until one has a click listener or the parent is no longer a View,
            // which happens at the view root.
            while (!tapped.hasOnClickListeners() && tapped.getParent() instanceof View) {
                tapped = (View) tapped.getParent();
            }
            // If no parent takes taps, the text view itself is returned.
            return tapped.hasOnClickListeners() ? tapped : root;
        }
        // Groups that are not VISIBLE are skipped. The first match in child order wins, and null
        // means no shown view holds the text.
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
