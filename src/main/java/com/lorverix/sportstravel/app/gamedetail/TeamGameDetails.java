/*
 * Team variant. hasGameRecord looks up the team room through the local API client and caches its
 * team code. getTeamCode may only be called after that check has returned true. It never shows the
 * line-selection dialog.
 */
package com.lorverix.sportstravel.app.gamedetail;

import android.text.TextUtils;

import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.greendao.entity.TeamManageRoom;

public class TeamGameDetails implements GameDetails {
    /**
     * Team code of the last room found; a failed lookup does not clear it.
     */
    private String mTeamCode;
    /**
     * Set by each hasGameRecord call; it gates getTeamCode.
     */
    private boolean mHasGameRecord;

    @Override
    public boolean hasGameRecord(String teamCode, String placeId, String gameId) {
        TeamManageRoom teamManageRoom = DxLocalApiClient.getInstance().getTeamManageRoom(
                teamCode, placeId, gameId);
        // A missing room returns early and clears the record flag from any earlier call.
        if (teamManageRoom == null) {
            mHasGameRecord = false;
            return false;
        }
        mTeamCode = teamManageRoom.getTeamCode();
        // A room whose team code is null or empty counts as no record.
        mHasGameRecord = !TextUtils.isEmpty(mTeamCode);
        return mHasGameRecord;

    }

    @Override
    public boolean showSelectLineDialog() {
        return false;
    }

    @Override
    public String getTeamCode() {
        // Enforces the call order, so a stale code left by an earlier lookup is never returned.
        if (!mHasGameRecord) {
            throw new RuntimeException("检测有活动记录之后才可以调用");
        }
        return mTeamCode;
    }

    @Override
    public void goContinueGame() {

    }

    @Override
    public void goNewGame() {

    }

    @Override
    public void createRoom() {

    }

    @Override
    public void createSetting() {

    }
}
