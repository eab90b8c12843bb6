package com.lorverix.sportstravel.app.current.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.Screens;
import com.lorverix.sportstravel.entity.game.RoomEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The classic game's nickname screen: the player's name is checked, then a room is made for the line. */
@RunWith(RobolectricTestRunner.class)
public class GameNicknameTest {

    @Test
    public void aBlankNameIsWarnedAndANameMakesARoom() throws Exception {
        GameNicknameActivity screen = Screens.launch(ClassicGame.nicknameScreen(1));
        assertEquals("小旅", ((EditText) screen.findViewById(R.id.et_game_nickname)).getText().toString());

        assertNull(ClassicGame.enter(screen, "   "));
        assertEquals(screen.getString(R.string.game_nickname_null), ClassicGame.toast());
        assertNull(ClassicGame.enter(screen, "小笨蛋"));
        assertEquals("昵称含有敏感词，请修改", ClassicGame.toast());

        // The pack has no opening video, so the map comes next.
        Intent map = ClassicGame.enter(screen, "湖畔侠客");
        assertEquals(CurrentActivity.class.getName(), map.getComponent().getClassName());
        RoomEntity room = (RoomEntity) map.getSerializableExtra("roomentity");
        assertEquals("湖畔侠客", room.getNickName());
        assertEquals("xihu", room.getSkinName());
        JSONObject held = StubServer.start().classic.rooms.get(room.getRoomId());
        assertEquals("1001", held.getString("room_uid"));
        assertEquals("1011", held.getString("line_id"));
        assertEquals(held.getString("player_id"), room.getPlayerId());
    }

    @Test
    public void aLongNameIsCutToFitAndASelectionCanBeTypedOver() throws Exception {
        // 17 Chinese characters count 34 against the cap of 32.
        Intent intent = ClassicGame.nicknameScreen(1).putExtra("nickname", "西湖苏堤白堤断桥雷峰塔下三潭映月夜");
        EditText name = Screens.<GameNicknameActivity>launch(intent).findViewById(R.id.et_game_nickname);
        assertEquals("西湖苏堤白堤断桥雷峰塔下三潭映月", name.getText().toString());

        // The field is full; typing over two selected characters replaces them.
        name.setSelection(0, 2);
        name.getText().replace(name.getSelectionStart(), name.getSelectionEnd(), "孤山");
        assertEquals("孤山苏堤白堤断桥雷峰塔下三潭映月", name.getText().toString());
    }
}
