/*
 * Single-player variant. It detects an interrupted game through GameInterruptManager and keeps the
 * room it finds. It always asks for the line-selection dialog and rejects any request for a team
 * code.
 */
package com.lorverix.sportstravel.app.gamedetail;

import com.lorverix.sportstravel.support.game.GameInterruptManager;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRoom;

public class SingleGameDetails implements GameDetails {
    /**
     * Room found by the most recent hasGameRecord call; null when none was found.
     */
    private DxRoom mDxRoom;

    @Override
    public boolean hasGameRecord(String teamCode, String placeId, String gameId) {
        mDxRoom = GameInterruptManager.getInstance()
                .checkIfDxGaming(teamCode, placeId, gameId);
        return mDxRoom != null;
    }

    @Override
    public boolean showSelectLineDialog() {
        return true;
    }

    @Override
    public String getTeamCode() {
        // Single-player play has no team code, so every call fails with an unchecked exception.
        throw new RuntimeException("单机版没有teamCode");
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
