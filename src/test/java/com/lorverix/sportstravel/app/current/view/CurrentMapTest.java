/*
 * Plays the classic map game against StubServer, whose classic rooms map room id to the JSON the
 * server holds for that room. Each test builds the map intent with ClassicGame.mapScreen, reads
 * the room back from its extras, opens the first clue from the NPC's words, and passes checkpoints
 * by sending the broadcast a finished mini-game sends. Checks then span the screen, the stub's
 * room and the locally stored user's gold. The tests cover an award and the tool exchange, an
 * exchange the server refuses, the last checkpoint leading to the share page, and a room id
 * unknown to the server.
 */
package com.lorverix.sportstravel.app.current.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivityTest;
import com.lorverix.sportstravel.entity.game.RoomEntity;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.eventbus.event.SpotPassEvent;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** The classic map game: the story, a checkpoint passed through the game socket with its award, the last one, and a room the server does not hold. */
@RunWith(RobolectricTestRunner.class)
public class CurrentMapTest {

    @Test
    public void aCheckpointPassedThroughTheSocketBringsItsGoldAndAToolToExchange() throws Exception {
        // The room extra carries the room id used to look up the server's copy of the room.
        Intent intent = ClassicGame.mapScreen(1);
        CurrentActivity map = Screens.launch(intent);
        RoomEntity room = (RoomEntity) intent.getSerializableExtra("roomentity");
        assertEquals("湖畔侠客", text(map, R.id.tv_username));
        View words = map.findViewById(R.id.view_npc_word);
        assertTrue(Screens.texts(words).contains("欢迎来到西湖，跟我去寻宝吧！"));
        // Tapping the NPC's words opens a dialog with the current checkpoint's clue.
        Screens.click(words.findViewById(R.id.layout_main));
        // The first checkpoint's clue.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("沿着苏堤向南走，找到刻着苏堤春晓的石碑。"));
        // Dismissed so the later getLatestDialog calls find the exchange dialogs, not this clue.
        ShadowDialog.getLatestDialog().dismiss();

        // Checkpoint 9001's pass reaches the server: its room lists 9001 as passed under the
        // player's nickname, and the screen's gold reads 20.
        pass(map, "9001");
        JSONObject held = StubServer.start().classic.rooms.get(room.getRoomId());
        assertEquals("[\"9001\"]", held.getJSONArray("passed").toString());
        assertEquals("湖畔侠客", held.getString("nickname"));
        assertEquals("20", text(map, R.id.tv_game_gold));
        assertTrue(Screens.texts(words).contains("你找到了苏堤的秘密！"));

        // The tool won is exchanged from the backpack.
        Screens.click(map.findViewById(R.id.img_package));
        // The backpack lists the tool won; clicking it opens the exchange dialog.
        Screens.click(DxHomeActivityTest.viewWithText(map.findViewById(R.id.layout_game_tools_item), "纪念书签"));
        // Two confirm dialogs come in turn; the second sends the exchange.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("兑换成功!", ClassicGame.toast());
        // A successful exchange empties both the server's items for the room and the backpack
        // list.
        assertEquals(0, held.getJSONArray("items").length());
        assertTrue(Screens.texts(map.findViewById(R.id.layout_game_tools_item)).isEmpty());
    }

    /** The server refuses the tool (no longer held there): the exchange fails and the tool stays. */
    @Test
    public void aToolTheServerRefusesIsNotExchanged() throws Exception {
        Intent intent = ClassicGame.mapScreen(1);
        CurrentActivity map = Screens.launch(intent);
        RoomEntity room = (RoomEntity) intent.getSerializableExtra("roomentity");
        View words = map.findViewById(R.id.view_npc_word);
        Screens.click(words.findViewById(R.id.layout_main));
        ShadowDialog.getLatestDialog().dismiss();
        pass(map, "9001");
        // The tool is taken out of the server's room while the app still lists it, so the exchange
        // request is refused.
        StubServer.start().classic.rooms.get(room.getRoomId()).getJSONArray("items").remove(0);

        Screens.click(map.findViewById(R.id.img_package));
        Screens.click(DxHomeActivityTest.viewWithText(map.findViewById(R.id.layout_game_tools_item), "纪念书签"));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("兑换失败，请重试！", ClassicGame.toast());
        // After a refusal the tool is still listed in the backpack.
        assertTrue(Screens.texts(map.findViewById(R.id.layout_game_tools_item)).contains("纪念书签"));
    }

    @Test
    public void theLastCheckpointLeadsToTheSharePage() throws Exception {
        Intent intent = ClassicGame.mapScreen(1);
        CurrentActivity map = Screens.launch(intent);
        RoomEntity room = (RoomEntity) intent.getSerializableExtra("roomentity");
        // Gold is read before play so the asserts below check increases rather than a fixed total.
        int gold = LocalApiClient.getInstance().getUserInfo().getGold();
        View words = map.findViewById(R.id.view_npc_word);
        Screens.click(words.findViewById(R.id.layout_main));
        ShadowDialog.getLatestDialog().dismiss();
        pass(map, "9001");
        // After the first pass, tapping the words gives the second checkpoint's clue.
        Screens.click(words.findViewById(R.id.layout_main));
        // The second checkpoint's clue, then its pass ends the line.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("乘船到小瀛洲，数一数湖中的石塔。"));
        ShadowDialog.getLatestDialog().dismiss();
        pass(map, "9002");
        assertTrue(Screens.texts(words).contains("恭喜你走完了全部关卡！"));
        // Tapping the closing words moves to the share page and finishes the map.
        Screens.click(words.findViewById(R.id.layout_main));

        Intent share = Screens.next(map);
        assertEquals(CurrentShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(map.isFinishing());
        // For example, with 100 gold at the start, 150 is expected here.
        assertEquals(gold + 50, LocalApiClient.getInstance().getUserInfo().getGold()); // and the line's 50
        CurrentShareActivity page = Screens.launch(share);
        com.tencent.smtt.sdk.WebView web = Screens.find(page.findViewById(R.id.layout_webview), com.tencent.smtt.sdk.WebView.class);
        // The share page loads a page for the room, built from ApiClient.BASE_URL and the room id.
        assertEquals(ApiClient.BASE_URL + "Temp/androidShare/" + room.getRoomId() + ".html", web.getUrl());

        // shared on WeChat, the line earns the share's gold; shared again, nothing: only 分享成功 (code 207)
        System.setProperty(UMShareAPI.PROPERTY_INSTALLED + "WEIXIN", "true");
        // The first share shows the gold toast with +30; the second shows only the plain success
        // text and adds nothing, so the total is the start plus 50 plus 30.
        assertEquals(List.of("分享成功 金币", "+30"), shareOnWeChat(page));
        assertEquals(List.of("分享成功"), shareOnWeChat(page));
        assertEquals(gold + 50 + 30, LocalApiClient.getInstance().getUserInfo().getGold());
    }

    @Test
    public void aRoomTheServerDoesNotHoldEndsTheGameWithALoginError() throws Exception {
        // Room id 999 is not in the server's rooms, so loading it fails as the map opens.
        Intent intent = ClassicGame.mapScreen(1);
        ((RoomEntity) intent.getSerializableExtra("roomentity")).setRoomId("999");
        CurrentActivity map = Screens.launch(intent);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录异常，请重新登录..."));
        // The failure also clears the locally stored user, which the error dialog's text asks to
        // log in again.
        assertNull(LocalApiClient.getInstance().getUserInfo());
    }

    /** The share button, WeChat on the share board: the texts of the toast the share's answer shows. */
    private static List<String> shareOnWeChat(CurrentShareActivity page) {
        // The share button opens a list dialog; item 0 is WeChat, clicked through its ListView.
        Screens.click(page.findViewById(R.id.tv_game_share));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // 微信
        // Settling lets the share's answer come back and show its toast.
        Screens.settle();
        return Screens.texts(ShadowToast.getLatestToast().getView());
    }

    /** The result the checkpoint's mini-game sends the map. */
    static void pass(CurrentActivity map, String lineSpotId) {
        // Act type 1, game 12, score 80, accuracy 0.9 and game type 2 make a plain pass result;
        // only the spot id changes between calls.
        SpotPassEvent result = new SpotPassEvent();
        result.setActType(1);
        result.setSpotId(lineSpotId);
        result.setGameId("12");
        result.setGameScore("80");
        result.setAccuracy("0.9");
        result.setGameType("2");
        // The event goes out as the "spot_pass" broadcast under the extra "spotpass"; settling
        // lets the map's receiver and its server call finish before the caller asserts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("spot_pass").putExtra("spotpass", result));
        Screens.settle();
    }

    /**
     * Reads the text of the map's TextView with that id.
     */
    static String text(CurrentActivity map, int id) {
        return ((TextView) map.findViewById(id)).getText().toString();
    }
}
