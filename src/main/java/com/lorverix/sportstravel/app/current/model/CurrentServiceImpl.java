/*
 * Implements CurrentService by passing each call straight on to one of two singletons. Room,
 * word-check, quit, tools-use and game-pass messages go to ApiClient, and saved game, spot, tools,
 * guide, nickname, icon and user data go to LocalApiClient. The class has no fields, and each
 * method fetches its singleton through getInstance() on every call. Listeners are passed through
 * as given, so results and errors come from whichever client was called.
 */
package com.lorverix.sportstravel.app.current.model;

import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.game.GameAwardEntity;
import com.lorverix.sportstravel.entity.game.GameEntity;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.entity.game.RoomEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.greendao.entity.Game;
import com.lorverix.sportstravel.support.greendao.entity.GameGuide;
import com.lorverix.sportstravel.support.greendao.entity.GameSpot;
import com.lorverix.sportstravel.support.greendao.entity.GameTools;

import java.util.List;

/**
 * Holds no state, so a new instance behaves exactly like any other.
 */
public class CurrentServiceImpl implements CurrentService {

    @Override
    public void wordsCheck(String content, ResponseListener<Integer> listener) {
        // The Integer result of the check goes to the listener just as ApiClient reports it, and
        // this class does not read or change it.
        ApiClient.getInstance().forbiddenWords(content, listener);
    }

    @Override
    public void createRoom(String uniqueCode, String gameKey, String mapkey, String userId, String userName, ResponseListener<RoomEntity> listener) {
        // The argument order is unique code, game key, map key, user id, user name, the same order
        // the parameters arrive in.
        ApiClient.getInstance().getGameRoomId(uniqueCode, gameKey, mapkey, userId, userName, listener);
    }

    @Override
    public void createRoom(String gameId, String userId, String nickName, String mapId, ResponseListener<RoomEntity> listener) {
        // Resolves to ApiClient's four-string getGameRoomId overload, while the overload above
        // uses the five-string one.
        ApiClient.getInstance().getGameRoomId(gameId, userId, nickName, mapId, listener);
    }

    @Override
    public void getGameNickname(String nickname, ResponseListener<List<String>> listener) {
        // Nickname lookups come from LocalApiClient, not ApiClient, even though they report
        // through a listener like the remote calls.
        LocalApiClient.getInstance().getGameNickname(nickname, listener);
    }

    @Override
    public void getGameMapData(String gameKey, ResponseListener<GameEntity> listener) {
        LocalApiClient.getInstance().getGameMapData(gameKey, listener);
    }

    @Override
    public void getUserInfo(ResponseListener<UserEntity> listener) {
        LocalApiClient.getInstance().getUserInfo(listener);
    }

    @Override
    public void updateUserGoldCount(String userId, int goldCount) {
        // Forwards to LocalApiClient.updateGoldCount without a listener, so any failure stays
        // inside that client.
        LocalApiClient.getInstance().updateGoldCount(userId, goldCount);
    }

    @Override
    public void getNicknameIconData(String nickname, ResponseListener<GameEntity> listener) {
        LocalApiClient.getInstance().getNicknameGameIconData(nickname, listener);
    }

    @Override
    public void gameQuit(String userId, String roomId, ResponseListener<Integer> listener) {
        // The Integer result of quitting the room is reported only through the listener.
        ApiClient.getInstance().gameQuit(userId, roomId, listener);
    }

    @Override
    public void clearUserInfo() {
        LocalApiClient.getInstance().clearUserInfo();
    }

    @Override
    public void saveGameToLocal(Game game) {
        LocalApiClient.getInstance().saveGame(game);
    }

    @Override
    public void saveGamePassSpotToLocal(String gameId, String userId, String spotId, long pass) {
        // The pass value is a long and is stored next to the game, user and spot ids it is given
        // with.
        LocalApiClient.getInstance().saveGameSpot(gameId, userId, spotId, pass);
    }

    @Override
    public List<GameSpot> getGamePassSpotList(String gameId, String userId) {
        // Returns whatever list LocalApiClient gives back, with no copy and no null check.
        return LocalApiClient.getInstance().getGameSpotList(gameId, userId);
    }

    @Override
    public void clearGameToLocal() {
        LocalApiClient.getInstance().clearGame();
    }

    @Override
    public void saveGameToolsToLocal(GameTools tools) {
        LocalApiClient.getInstance().saveGameTools(tools);
    }

    @Override
    public void updateLocalGameGoldCount(String gameId, String gameToolsId, String toolsId, int count) {
        // Arguments keep their order, so the count is tied to the record picked by gameId,
        // gameToolsId and toolsId.
        LocalApiClient.getInstance().updateGameGoldCount(gameId, gameToolsId, toolsId, count);
    }

    @Override
    public void clearGameToolsToLocal() {
        LocalApiClient.getInstance().clearGameTools();
    }

    @Override
    public List<GameTools> getGameToolsFromLocal(String gameId, String userId) {
        // Returns the saved tools for the given game and user straight from LocalApiClient.
        return LocalApiClient.getInstance().getGameToolsList(gameId, userId);
    }

    @Override
    public void getH5GameIconData(String gameKey, ResponseListener<GameIconDataEntity> listener) {
        LocalApiClient.getInstance().getH5GameIconData(gameKey, listener);
    }

    @Override
    public GameGuide getGameGuide() {
        // Returns the GameGuide directly, and the two update methods below send the same kind of
        // object back to LocalApiClient.
        return LocalApiClient.getInstance().getGameGuide();
    }

    @Override
    public void updateGameGuide() {
        LocalApiClient.getInstance().updateGameGuide();
    }

    @Override
    public void updateGameSoundFlags(GameGuide gameGuide) {
        LocalApiClient.getInstance().updateSoundFlags(gameGuide);
    }

    @Override
    public void updateArOpenFlag(GameGuide gameGuide) {
        LocalApiClient.getInstance().updateArOpenFlag(gameGuide);
    }

    @Override
    public void sendToolsUseMsg(String userId, int userType, int packetCount, ResponseListener<String> responseListener) {
        // The userType and packetCount ints are forwarded unchanged, and the String result arrives
        // through the listener.
        ApiClient.getInstance().sendToolsUseMsg(userId, userType, packetCount, responseListener);
    }

    @Override
    public void sendSocketGamePassMsg(String gameId, String userName, String deviceCode, int packetCount, ResponseListener<GameAwardEntity> responseListener) {
        // These parameter names differ from the interface's roomId, spotId and userId. Java binds
        // arguments by position, so the interface's second, third and fourth arguments reach
        // ApiClient in that same order under these names.
        ApiClient.getInstance().sendSocketGamePassMsg(gameId, userName, deviceCode, packetCount, responseListener);
    }


}
