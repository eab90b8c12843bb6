/*
 * Supplies server addresses for two environments, production and test, and lets Java system
 * properties override either one. Each getter first picks a set by isOffline, which is read from
 * MyApplication once when the class loads. It then passes that default to setting, so a property
 * set under the matching key replaces the address in both modes. Later changes to the offline
 * state are not seen, and getJsonUrl and TeamLogUrl ignore the flag entirely.
 */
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
    public static final String JSON_SERVER = "http://jsonapi.example/";//扫码活动的json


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
     * The setting: Java system properties that point the app at another server (the stand-in
     * server in the tests). Each getter below returns its property when set, else the address
     * above.
     */
    public static final String KEY_API = "sportstravel.api.url";
    public static final String KEY_RES = "sportstravel.res.url";
    public static final String KEY_H5 = "sportstravel.h5.url";
    public static final String KEY_TEAM = "sportstravel.team.url";
    public static final String KEY_WS = "sportstravel.ws.url";
    public static final String KEY_JSON = "sportstravel.json.url";
    public static final String KEY_SOCKET_HOST = "sportstravel.socket.host";
    public static final String KEY_SOCKET_PORT = "sportstravel.socket.port";
    /** QQ's open API (QQApiClient), a vendor host. */
    public static final String KEY_QQ = "sportstravel.qq.url";

    /**
     * Delegates to System.getProperty, so the default is returned only when no property with that
     * key exists.
     */
    public static String setting(String key, String address) {
        return System.getProperty(key, address);
    }

    private static boolean isOffline= MyApplication.getIsOffline();

    public static  String getGameUrl(){
        if (isOffline){
            return setting(KEY_H5, TEST_H5URL);
        }
        return setting(KEY_H5, H5URL);
    }
    public static  String getBaseUrl(){
        if (isOffline){
            return setting(KEY_API, TEST_SERVER);
        }
        return setting(KEY_API, SERVER);
    }
    public static  String getResUrl(){
        if (isOffline){
            return setting(KEY_RES, TEST_SERVER_RES);
        }
        return setting(KEY_RES, SERVER_RES);
    }
    public static  String getSocketIpAddress(){
        if (isOffline){
            return setting(KEY_SOCKET_HOST, TEST_SOCKET_IP);
        }
        return setting(KEY_SOCKET_HOST, SOCKET_IP);
    }

    /**
     * The port comes back as a String such as 7575, not a number, so callers must parse it
     * themselves.
     */
    public static  String getSocketPort(){
        if (isOffline){
            return setting(KEY_SOCKET_PORT, TEST_SOCKET_PORT);
        }
        return setting(KEY_SOCKET_PORT, SOCKET_PORT);
    }
    public static  String getTeamBaseUrl(){
        if (isOffline){
            return setting(KEY_TEAM, TEST_LUA_SERVER);
        }
        return setting(KEY_TEAM, LUA_SERVER);
    }
    /**
     * Resolves the websocket address under KEY_WS, using the test or production ws default.
     */
    public static  String getUrl(){
        if (isOffline){
            return setting(KEY_WS, TEST_LUA_SOCKET_SERVER);
        }
        return setting(KEY_WS, LUA_SOCKET_SERVER);
    }
    /**
     * The path is added after the property lookup, so an overriding base keeps the suffix, and a
     * base that ends in a slash, as both defaults do, yields the base followed by Public/upload.
     */
    public static  String getUploadUrl(){
        String baseUrl;
        if (isOffline){
            baseUrl=TEST_SERVER;
        }else {
            baseUrl=SERVER;
        }
        return setting(KEY_API, baseUrl)+"Public/upload";
    }
    /**
     * Has no test counterpart, so offline mode still uses JSON_SERVER unless KEY_JSON is set.
     */
    public static String getJsonUrl(){
        return setting(KEY_JSON, JSON_SERVER);
    }
    /**
     * Built once at class load from the production team server or its KEY_TEAM override, with
     * teambuilding/getSpotTaskLog appended; unlike getTeamBaseUrl it is not final and ignores
     * offline mode.
     */
    public static String TeamLogUrl = setting(KEY_TEAM, LUA_SERVER) + "teambuilding/getSpotTaskLog";

}
