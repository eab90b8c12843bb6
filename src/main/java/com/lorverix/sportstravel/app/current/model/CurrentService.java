/*
 * Declares the operations the current-game screens use: room creation, word checks, quitting and
 * award messages through listener callbacks, and saved game, passed-spot, tools and guide state
 * held locally. Methods that take a ResponseListener report their result later through that
 * callback. The list-returning and GameGuide-returning methods hand back their data directly to
 * the caller.
 */
package com.lorverix.sportstravel.app.current.model;

import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.game.GameAwardEntity;
import com.lorverix.sportstravel.entity.game.GameEntity;
import com.lorverix.sportstravel.entity.game.GameIconDataEntity;
import com.lorverix.sportstravel.entity.game.RoomEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.greendao.entity.Game;
import com.lorverix.sportstravel.support.greendao.entity.GameGuide;
import com.lorverix.sportstravel.support.greendao.entity.GameSpot;
import com.lorverix.sportstravel.support.greendao.entity.GameTools;

import java.util.List;

public interface CurrentService {
    void wordsCheck(String content, ResponseListener<Integer> responseListener);

    /**
     * Two createRoom overloads exist: this one takes a unique code, game key and map key, and the
     * next takes a game id, nickname and map id. Both deliver a RoomEntity through the listener.
     */
    void createRoom(String uniqueCode, String gameKey, String mapKey, String userId, String userName, ResponseListener<RoomEntity> responseListener);

    void createRoom(String gameId, String userId, String nickName, String mapId, ResponseListener<RoomEntity> responseListener);

    void getGameMapData(String gameKey, ResponseListener<GameEntity> responseListener);

    void getNicknameIconData(String nickname, ResponseListener<GameEntity> responseListener);

    void getUserInfo(ResponseListener<UserEntity> responseListener);

    /**
     * Has no listener, so the caller cannot learn whether the gold count was stored.
     */
    void updateUserGoldCount(String userId, int goldCount);

    void gameQuit(String userId, String roomId, ResponseListener<Integer> responseListener);

    void getGameNickname(String nickname, ResponseListener<List<String>> responseListener);

    void clearUserInfo();

    void saveGameToLocal(Game game);

    void clearGameToLocal();

    void saveGamePassSpotToLocal(String gameId, String userId, String spotId, long pass);

    /**
     * Returns the spots saved by saveGamePassSpotToLocal for one game and user pair, synchronously
     * rather than through a callback.
     */
    List<GameSpot> getGamePassSpotList(String gameId, String userId);

    void saveGameToolsToLocal(GameTools gameTools);

    void clearGameToolsToLocal();

    List<GameTools> getGameToolsFromLocal(String gameId, String userId);

    /**
     * Changes the stored gold count of one tools record, which is picked by the game, game-tools
     * and tools ids.
     */
    void updateLocalGameGoldCount(String gameId, String gameToolsId, String toolsId, int count);

    GameGuide getGameGuide();

    void updateGameGuide();

    void updateGameSoundFlags(GameGuide gameGuide);

    void updateArOpenFlag(GameGuide gameGuide);

    void getH5GameIconData(String gameKey, ResponseListener<GameIconDataEntity> responseListener);

    void sendToolsUseMsg(String userId, int userType, int packetCount, ResponseListener<String> responseListener);
    /**
     * The implementation forwards all five arguments by position, so whatever is passed as roomId,
     * spotId and userId reaches ApiClient as its second, third and fourth arguments.
     */
    void sendSocketGamePassMsg(String gameId,String roomId, String spotId, int userId,ResponseListener<GameAwardEntity> responseListener);

}
