/*
 * Exercises the app's local store through the LocalApiClient singleton under Robolectric. A saved
 * user is read back field by field, replaced by a second save and then cleared. Games saved under
 * one uid in two rooms are deleted together. Search keys come back through a listener, which the
 * keys helper collects into a plain list.
 */
package com.lorverix.sportstravel.support.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.greendao.entity.Game;
import com.lorverix.sportstravel.support.greendao.entity.SearchHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalApiClientTest {

    /**
     * Nothing here resets the store behind getInstance, so each test saves the data it then reads
     * rather than relying on an empty start.
     */
    private final LocalApiClient client = LocalApiClient.getInstance();

    @Test
    public void loggedInUserIsKeptUntilLogout() {
        UserEntity user = new UserEntity();
        user.setUid("u7");
        user.setToken("t-1");
        user.setNickName("小明");
        user.setGold(12);
        client.saveUserInfo(user);

        UserEntity read = client.getUserInfo();
        assertEquals("u7", read.getUid());
        assertEquals("t-1", read.getToken());
        assertEquals("小明", read.getNickName());
        assertEquals(12, read.getGold());

        // A second login replaces the first user: one row only.
        user.setUid("u8");
        client.saveUserInfo(user);
        assertEquals("u8", client.getUserInfo().getUid());

        client.clearUserInfo();
        assertNull(client.getUserInfo());
    }

    @Test
    public void deletingAUsersGameRemovesItInEveryRoom() {
        for (String room : new String[] {"r1", "r2"}) {
            Game game = new Game();
            game.setUid("u7");
            game.setRoomId(room);
            game.setPlayerId("p7");
            client.saveGame(game);
        }
        // deleteGame takes only the uid, so both rooms' rows for u7 must go; the null from getGame
        // shows that no row is left.
        client.deleteGame("u7");
        assertNull(client.getGame("u7"));
    }

    @Test
    public void searchHistoryKeepsNewestFirstWithoutDuplicatesAndClears() {
        client.addSearchHistory("长城");
        client.addSearchHistory("故宫");
        // Re-adding 长城 gives no second entry and moves it ahead of 故宫, so the expected order is
        // 长城, 故宫.
        client.addSearchHistory("长城");
        assertEquals(List.of("长城", "故宫"), keys());

        client.clearSearchHistory();
        assertEquals(List.of(), keys());
    }

    private List<String> keys() {
        List<String> keys = new ArrayList<>();
        // The list is returned straight after this call, so it holds only what success added
        // before getSearchHistoryList returned. error adds nothing, so a failed read looks like an
        // empty history.
        client.getSearchHistoryList(new ResponseListener<List<SearchHistory>>() {
            @Override
            public void success(List<SearchHistory> list) {
                for (SearchHistory h : list) {
                    keys.add(h.getKey());
                }
            }

            @Override
            public void error(int code, String msg) {
            }
        });
        return keys;
    }
}
