/*
 * Picks one GameDetails implementation from an integer type when constructed and passes calls on
 * to it, so callers use one object in either mode. Type 0 selects the single-player variant and 1
 * the team variant. Every method except createRoom forwards to that delegate; createRoom does
 * nothing here.
 */
package com.lorverix.sportstravel.app.gamedetail;

public class GameDetailsController implements GameDetails {
    private GameDetails mGameDetails;

    // type: 0 = single player, 1 = team
    public GameDetailsController(int type) {
        if (type == 0) {
            mGameDetails = new SingleGameDetails();
        } else if (type == 1) {
            mGameDetails = new TeamGameDetails();
        }
        // Any type other than 0 or 1 leaves the delegate null, so failing here stops later calls
        // from reaching a null delegate.
        if (mGameDetails == null) {
            throw new RuntimeException("添加了新类型忘写了?没这个type啊");
        }
    }

    @Override
    public boolean hasGameRecord(String teamCode, String placeId, String gameId) {
        return mGameDetails.hasGameRecord(teamCode, placeId, gameId);
    }

    @Override
    public boolean showSelectLineDialog() {
        return mGameDetails.showSelectLineDialog();
    }

    @Override
    public String getTeamCode() {
        return mGameDetails.getTeamCode();
    }

    @Override
    public void goContinueGame() {
        mGameDetails.goContinueGame();
    }

    @Override
    public void goNewGame() {
        mGameDetails.goNewGame();
    }

    @Override
    public void createRoom() {

    }

    @Override
    public void createSetting() {
        mGameDetails.createSetting();
    }


}
