/*
 * Builds full page and image addresses by joining strings onto server bases, with ApiClient
 * supplying the resource and base prefixes and ServerConfig the lottery one.
 */
package com.lorverix.sportstravel.common.constants;

import com.lorverix.sportstravel.support.api.ApiClient;

public class UrlFactory {

    /**
     * Only addresses that contain Temp/showTheme get /isapp/1 appended, so .../Temp/showTheme/id/5
     * becomes .../Temp/showTheme/id/5/isapp/1, and calling it again on the result appends a second
     * copy because the marker is still present.
     */
    public static String getDxWebLoadUrl(String dxWebUrl){
        if (dxWebUrl.contains("Temp/showTheme")){
            dxWebUrl=dxWebUrl+"/isapp/1";
        }
        return dxWebUrl;
    }
    public static String getImgUrl(String imgUrl){
        return ApiClient.RES_URL+imgUrl;
    }
    /**
     * Always uses ServerConfig.SERVER (the production address unless the setting names another),
     * whatever the offline setting is.
     */
    public static String getDxLotteryUrl(String roomId,String playId){
        return ServerConfig.SERVER+"index.php?s=/Index/mtLottery/roomid/"+roomId+"/playerid/"+playId;
    }

    /**
     * IDs are joined in order, so troop 12 and member 3 give an address ending in
     * /team_room_troop_id/12/team_room_member_id/3.
     */
    public static String getDxRankUrl(String team_room_troop_id,int team_member_id){
        return ApiClient.BASE_URL+"/Temp/showTroopRank/team_room_troop_id/"+team_room_troop_id+"/team_room_member_id/"+team_member_id;
    }
}
