/*
 * Resolves each server address once, when the class loads, through UrlConfig.setting, so a system
 * property that is set wins and otherwise the built-in production address is used. Unlike
 * UrlConfig's getters it never consults the offline flag, so these values stay production ones
 * unless a property names another server.
 */
package com.lorverix.sportstravel.common.constants;

/**
 * 服务器配置
 */
public class ServerConfig {


    public static final String SOCKET_IP = UrlConfig.setting(UrlConfig.KEY_SOCKET_HOST, "203.0.113.5");
    public static final String SOCKET_PORT = UrlConfig.setting(UrlConfig.KEY_SOCKET_PORT, "7575");



    //正式环境
    public static final String SERVER =  UrlConfig.setting(UrlConfig.KEY_API, "http://api.example/");
    public static final String SERVER_RES = UrlConfig.setting(UrlConfig.KEY_RES, "http://res.example/");
    public static final String H5URL= UrlConfig.setting(UrlConfig.KEY_H5, "http://203.0.113.5:9999/");//h5路径
    public static final String LUA_SERVER = UrlConfig.setting(UrlConfig.KEY_TEAM, "http://203.0.113.5:8088/game/");//Lua服务器
    public static final String LUA_SOCKET_SERVER = UrlConfig.setting(UrlConfig.KEY_WS, "ws://203.0.113.5:8088/game/");//Lua
    /**
     * The one address here not routed through setting, so no system property can change it.
     */
    public static final String SERVER_HTTPS = "https://api.example/";

}
