/*
 * Holds string keys that name cached entries, and each value spells out its own constant name
 * except FORE_HEAD_GUIDE, whose value is the lowercase forehead_guide.
 */
package com.lorverix.sportstravel.common.constants;

/**
 * 缓存常量类
 */

public class CacheConstants {
    public static final String H5_GAME_URL="H5_GAME_URL";
    public static final String DX_SOS="DX_SOS";
    public static final String Anim_State="Anim_State";
    public static final String FORE_HEAD_GUIDE="forehead_guide";
    public static final String SHARE_KM_VIDEO="SHARE_KM_VIDEO";
    /**
     * Several of these names match int share codes in Constants, but these are String keys, so the
     * two sets cannot be swapped for each other.
     */
    public static final String SHARE_KM_PICTURE="SHARE_KM_PICTURE";
    public static final String SHARE_KM_PICTURE_ID="SHARE_KM_PICTURE_ID";
    public static final String SHARE_PICTURE_ID="SHARE_PICTURE_ID";
    public static final String SHARE_KM_VIDEO_ID="SHARE_KM_VIDEO_ID";
    public static final String SHARE_PICTURE="SHARE_PICTURE";
    public static final String DX_SEARCH_CACHE="DX_SEARCH_CACHE";
    public static final String DX_SHARE_CACHE="DX_SHARE_CACHE";

}
