package com.lorverix.sportstravel.common.constants;

import com.lorverix.sportstravel.zBase.application.view.MyApplication;

/**
 * 服务器配置
 */
public class UrlConfig {

    //正式环境
    public static final String SERVER =  "http://api.example/";
    public static final String SERVER_RES = "http://res.example/";
    public static final String H5URL= "http://203.0.113.5:9999/";//h5路径
    public static final String LUA_SERVER = "http://203.0.113.5:8088/game/";//Lua服务器
    public static final String LUA_SOCKET_SERVER = "ws://203.0.113.5:8088/game/";//Lua
    public static final String SERVER_HTTPS = "https://api.example/";


    public static final String SOCKET_IP = "203.0.113.5";
    public static final String SOCKET_PORT = "7575";


    public final static String TEST_SOCKET_IP="203.0.113.138";
    public final static String TEST_SOCKET_PORT="7575";

    //测试环境
    public static final String TEST_SERVER =  "http://203.0.113.138:8013/";
    public static final String TEST_SERVER_RES = "http://203.0.113.138:8013/";
    public static final String TEST_H5URL= "http://203.0.113.138:9000/";//h5路径
    public static final String TEST_LUA_SERVER = "http://203.0.113.138:8088/game/";//Lua服务器
    public static final String TEST_LUA_SOCKET_SERVER = "ws://203.0.113.138:8088/game/";//Lua
    public static final String TEST_SERVER_HTTPS = "https://games.example";



    /**
     * Read only once, when the class loads, so toggling offline mode afterwards does not change
     * any of the URLs returned below.
     */
    private static boolean isOffline= MyApplication.getIsOffline();

    /**
     * Every getter picks the test value when offline and the production value otherwise.
     */
    public static  String getGameUrl(){
        if (isOffline){
            return TEST_H5URL;
        }
        return H5URL;
    }
    public static  String getBaseUrl(){
        if (isOffline){
            return TEST_SERVER;
        }
        return SERVER;
    }
    public static  String getResUrl(){
        if (isOffline){
            return TEST_SERVER_RES;
        }
        return SERVER_RES;
    }
    public static  String getSocketIpAddress(){
        if (isOffline){
            return TEST_SOCKET_IP;
        }
        return SOCKET_IP;
    }

    public static  String getSocketPort(){
        if (isOffline){
            return TEST_SOCKET_PORT;
        }
        return SOCKET_PORT;
    }
    public static  String getTeamBaseUrl(){
        if (isOffline){
            return TEST_LUA_SERVER;
        }
        return LUA_SERVER;
    }
    public static  String getUrl(){
        if (isOffline){
            return TEST_LUA_SOCKET_SERVER;
        }
        return LUA_SOCKET_SERVER;
    }
    public static  String getUploadUrl(){
        String baseUrl;
        if (isOffline){
            baseUrl=TEST_SERVER;
        }else {
            baseUrl=SERVER;
        }
        return baseUrl+"Public/upload";
    }
    /**
     * Not switched by isOffline, so it always points at the same host.
     */
    public static String TeamLogUrl = "http://203.0.113.5:8088/game/teambuilding/getSpotTaskLog";

}
