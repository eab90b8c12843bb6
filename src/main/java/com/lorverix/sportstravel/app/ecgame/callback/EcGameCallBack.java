/*
 * Callback for camp-game events from TeamWebClient. It adds three events to the base web callback:
 * joining a camp game, a room status change and a member list change.
 */
package com.lorverix.sportstravel.app.ecgame.callback;

import com.lorverix.sportstravel.app.ecgame.model.EcgCampInfoEntity;
import com.lorverix.sportstravel.app.ecgame.model.EcgCampRoomData;
import com.lorverix.sportstravel.app.ecgame.model.EcgMemberInfoEntity;
import com.lorverix.sportstravel.app.ecgame.model.EcgRoomInfoEntity;
import com.lorverix.sportstravel.support.api.TeamWebClient;

import java.util.List;

public interface EcGameCallBack extends TeamWebClient.BaseWebCallBack {
    void addIntoCampGame(List<EcgCampInfoEntity> campList, EcgMemberInfoEntity myMemberInfo);
    void updateStatus(EcgRoomInfoEntity egcRoomStruct);
    /**
     * Receives the whole room snapshot, including the room record, the member list and the king
     * and my entries.
     */
    void updateMember(EcgCampRoomData campRoomData);
}
