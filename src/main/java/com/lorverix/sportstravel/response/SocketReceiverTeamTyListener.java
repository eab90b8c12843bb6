/*
 * Callbacks fired when a socket connects or disconnects, and when team info loads.
 */
package com.lorverix.sportstravel.response;

public interface SocketReceiverTeamTyListener<T> {

    void onSocketConnected();

    void onSocketDisconnected();
    //获取队伍信息成功后的回调
    void getTeamInfoSuccessed();

}
