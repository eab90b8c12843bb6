/*
 * Operations shared by the single-player and team game detail variants, which
 * GameDetailsController picks between and forwards calls to.
 */
package com.lorverix.sportstravel.app.gamedetail;

public interface GameDetails {
    boolean hasGameRecord(String teamCode, String placeId, String gameId);

    boolean showSelectLineDialog();

    String getTeamCode();

    void goContinueGame();

    void goNewGame();

    void createRoom();

    void createSetting();
}
