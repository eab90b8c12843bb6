/*
 * Lists the operations a captain-screen view implements beyond its contract: dialogs and pop-ups,
 * header and list setup, adapter refreshes, setters for team, captain and share details, and
 * handling of TeamRoomDataChangeEvent.
 */
package com.lorverix.sportstravel.app.team.zs.presenter;

import android.view.View;

import com.lorverix.sportstravel.app.team.zs.event.TeamRoomDataChangeEvent;

public interface TeamCaptainManagerUI {

    void showUserNameEditDialog(String userId);

    void showCameraOrAlbumDialog();

    void showRoomQuiteDialog(int userType);

    void initShareItem(View shareBtn);

    void initRightItem(View rightBtn);

    void initHeader();

    void initGameTipsDialogBuilder();

    void showSharePopUpWindow();

    void initHeadRecyclerView();

    void showRightPopUpWindow();

    void showTeamCompleteDialog();

    void notifyAdapter();

    void notifyHeaderAdapter();

    void refreshUI();

    /**
     * Receives TeamRoomDataChangeEvent objects. The interface fixes only the signature, so how an
     * event maps to notifyAdapter, notifyHeaderAdapter or refreshUI is up to each implementation.
     */
    void receiveDataChangeEvent(TeamRoomDataChangeEvent teamRoomDataChangeEvent);

    void setCaptainHeadImg(String captainHeadImg);

    void setTeamHeadImg(String teamHeadImg);

    void setCaptainName(String captainName);

    void setTeamName(String teamName);

    void showCameraPopUpWindow();

    void initHeadImgItem(View mTeamHeadImageMask);

    void showChangeTeamNameDialog();

    void setTeamId(String teamCodeStr);

    void setTeamLine(String line);

    void setTeamMemberCount(String s);

    void setTeamFinishButton(int games_status);

    void showGameBeginDialog();

    void checkToTop();

    void setShareUrl(String url);

    void setShareQrcodeImg(String url);

    void setShareQrcodeText(String qrcodeText);
}
