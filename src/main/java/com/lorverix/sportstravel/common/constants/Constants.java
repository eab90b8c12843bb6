/*
 * Gathers the app's shared int codes, string keys and file locations as static fields. The codes
 * come in numbered groups (module, member, activity, share, room and troop status) and are
 * compared by value, so a number means something only within its own group. Path fields are
 * computed once, when the class is first loaded. Most join
 * Environment.getExternalStorageDirectory() with a folder that ends in a slash. URL_CACHE and
 * KM_URL ask MyFileUtils for a cache folder of MyApplication.getInstance(), so the application
 * instance must exist before any field here is first used.
 */
package com.lorverix.sportstravel.common.constants;

import android.os.Environment;

import com.lorverix.sportstravel.common.expand.MyFileUtils;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

public class Constants {


    public static final String KEY_CLICK_STOP =  "clickstop";

    /**
     * Not final and has no initializer, so it stays null until some code assigns it.
     */
    public static String GOLDEN_RECORD_BG;
    /**
     * Sound state codes: 0 stands for open and 1 for closed.
     */
    public static final int SOUND_OPEN=0;
    public static final int SOUND_CLOSE=1;


    public final static String PLAT_GAME_KM="kmgame";
    public final static String PLAT_GAME_ZCM="moneycatgame";

    /**
     * Module type codes run from 1 to 24 but skip 12 and 16, so a lookup keyed by these values
     * must not assume a continuous range.
     */
    public static final int MODULE_TYPE_VIDEO=1;
    public static final int MODULE_TYPE_IMG=2;
    public static final int MODULE_TYPE_NPC_WORD=3;
    public static final int MODULE_TYPE_NPC_MODEL_WORD=4;
    public static final int MODULE_TYPE_PICTURE_AND_TEXT=5;
    public static final int MODULE_TYPE_TOOLS_RECEIVE=6;
    public static final int MODULE_TYPE_TOOLS_DELIVER=7;
    public static final int MODULE_TYPE_TOOLS_QUESTION=8;
    public static final int MODULE_TYPE_U3D_SCAN=9;
    public static final int MODULE_TYPE_U3D_GAME=10;
    public static final int MODULE_TYPE_PHOTO=11;
    public static final int MODULE_TYPE_CODE_SCAN=13;
    public static final int MODULE_TYPE_U3D_MP4=14;
    public static final int MODULE_TYPE_U3D_WORD=15;
    public static final int MODULE_TYPE_PHOTO_NEW=17;
    public static final int MODULE_TYPE_SMALL_WORD=18;
    public static final int MODULE_TYPE_FUllSCREEN_WORD=19;
    public static final int MODULE_TYPE_FUllSCREEN_MODULE_WORD=20;
    public static final int MODULE_TYPE_DRAW_MAGIc=21;
    public static final int MODULE_TYPE_U3D_QUESTION=22;
    public static final int MODULE_TYPE_GAME_LOCK=23;
    public static final int MODULE_TYPE_FUllSCREEN_NEW_WORD=24;


    public static final int MEMBER_TYPE_ADMIN=1;
    public static final int MEMBER_TYPE_CAPTAIN=2;
    public static final int MEMBER_TYPE_USER=3;
    public static final int MEMBER_TYPE_ANY=4;

    /**
     * Room status codes run from 1 to 4, and the troop codes below reuse 4, so a troop status of 4
     * means gaming while a room status of 4 means dismissed.
     */
    public static final int ACT_TEAM_ROOM_STATUS_TEAMING =1;
    public static final int ACT_TEAM_ROOM_STATUS_GAMING =2;
    public static final int ACT_TEAM_ROOM_STATUS_OVER =3;
    public static final int ACT_TEAM_ROOM_STATUS_DISMISS =4;

    public static final int ACT_TEAM_TROOP_STATUS_GAMING =4;
    public static final int ACT_TEAM_TROOP_STATUS_GAME_OVER =5;



    public static final int ACT_TYPE_NORMAL =1;
    public static final int ACT_TYPE_DINXIANG =2;
    public static final int ACT_TYPE_TEAM =3;
    public static final int ACT_TYPE_DINXIANG_NEW =4;
    public static final int ACT_TYPE_STUDENT_TEAM =5;
    public final static int ACT_TYPE_AR_GAME = 6;  //Ar 游戏

    /**
     * The two pairs below share the values 0 and 1, one pair choosing normal or team play and the
     * other choosing whether ordering is needed, so each value must be read together with the
     * field it came from.
     */
    public static final int DX_NEW_TYPE_NORMAL =0;//普通地巡
    public static final int DX_NEW_TYPE_TEAM =1;//组队地巡

    public static final int DX_NEW_TYPE_ORDER_NONE =0;//无需排序地巡

    public static final int DX_NEW_TYPE_ORDER =1;//排序地巡



    public static final int BASE_TEAM =1;
    public final static String SUPER1 = "99999999999";//测试账号
    public final static String SUPER2 = "88888888888";
    public final static String SUPER3 = "13000000001";
    public final static String SUPER4 = "77777777777";
    public final static String SUPER5 = "13777777777";
    public final static String SUPER6 = "13888888888";
    public final static String SUPER7 = "13999999999";
    public final static String SUPER8 = "13000000002";
    public final static String SUPER9 = "13000000003";

    /**
     * Share codes pair up by offset: each of the first three plus 3 gives its BEFORE form
     * (SHARE_PICTURE 1 becomes SHARE_PICTURE_BEFORE 4), and the KM picture and video codes 7 and 8
     * add 2 for their BEDFORE forms and 4 for their PLAT forms.
     */
    public static final int SHARE_PICTURE =1;
    public static final int SHARE_GAME =2;
    public static final int SHARE_USER =3;
    public static final int SHARE_PICTURE_BEFORE=4;
    public static final int SHARE_GAME_BEFORE=5;
    public static final int SHARE_USER_BEFORE=6;
    public static final int SHARE_KM_PICTURE=7;
    public static final int SHARE_KM_VIDEO=8;
    public static final int SHARE_KM_PICTURE_BEDFORE=9;
    public static final int SHARE_KM_VIEDO_BEDFORE=10;
    public static final int SHARE_KM_PICTURE_PLAT=11;
    public static final int SHARE_KM_VIDEO_PLAT=12;


    /**
     * This is a String, not an int like the codes above, so compare it with equals against string
     * values.
     */
    public static final String VISIT_TYPE="2";

    /**
     * 路线导览文件保存路径
     */
    public static final String GUIDE_VIDEO_SAVE_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorverix.sportstravel/guide/";

    /**
     * 开放活动文件保存路径
     */
    public static final String GUIDE_OPEN_VIDEO_SAVE_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/xx/activity/";

    /**
     * 游戏素材资源存放路径
     */
    public static final String GAME_RESOURCE_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorverix.sportstravel/game/resource/";


    /**
     * 地巡地图存放路径
     */
    public static final String GAME_MAP_RESOURCE_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorverix.sportstravel/map/";
    /**
     * 模型资源存放路径
     */
    public static final String GAME_UNITY_MODEL_RESOURCE_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorverix.sportstravel/game/model/";

    /**
     * 素材所在地址
     */
    public static final String MEDIA_CLICK_NAME_PATH = "";

    /**
     * 游戏背景音乐路径
     */
    public static final String MEDIA_BG_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorverix.sportstravel/music/";


    /**
     * 游戏闯关背景音乐路径
     */
    public static final String MEDIA_BACKGROUND_MUSIC_NAME_PATH =MEDIA_BG_PATH + "theme_bg.mp3";

    /**
     * Like the other external folders it ends in a slash, so a file name can be appended directly,
     * as MEDIA_BACKGROUND_MUSIC_NAME_PATH does with theme_bg.mp3.
     */
    public static final String APK_UPDATE = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorverix.sportstravel/update/";

    /**
     * unity cache
     */
    public final static String UNITY_CACHE_PATH=Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.lorverix.sportstravel/file/cache/";

    /**
     * Uses the cache folder that MyFileUtils resolves for the name urlCache and appends a slash so
     * file names can follow.
     */
    public static final String URL_CACHE= MyFileUtils.getCacheDir(MyApplication.getInstance(),"urlCache").getAbsolutePath()+"/";

    public static final String URL_TEST=Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/Android/huanlv/arvideo/2017-11-17_17-51-22.mp4";

    /**
     * Follows the same pattern as URL_CACHE, with the folder name kongming.
     */
    public static final String KM_URL= MyFileUtils.getCacheDir(MyApplication.getInstance(),"kongming").getAbsolutePath()+"/";

    public static final String ACTION_TASK_PASS="task_pass";//父节点闯关成功
    public static final String ACTION_SPOT_PASS="spot_pass";//子节点闯关成功

    public static final String ACTION_GAME_FLAG_CHANGE="game_flag_change";//闯关红旗变化
    public static final String ACTION_GAME_LOCATION_CHANGE="game_location_change";//需要重新定位原生化

    /**
     * The three background constants leave the word sound out of their values, for example
     * game_background_start, so match on the constant rather than retyping its name.
     */
    public static final String ACTION_GAME_BACKGROUND_SOUND_START="game_background_start";
    public static final String ACTION_GAME_BACKGROUND_SOUND_PAUSE="game_background_pause";
    public static final String ACTION_GAME_BACKGROUND_SOUND_CHANGE="game_background_change";
    public static final String ACTION_GAME_WORD_SOUND_CHANGE="game_word_sound_change";


    public static final int AR_MODEL_CACHE_TIME=600000;
    public static final int FACTION_BLUE=1;//蓝色阵营
    public static final int FACTION_RED=2;//红色阵营

    //判断当前环境到底是测试环境还是正式环境　１为正式　０为测试
    public static int IS_TEST=1;


    /**
     * These four are not final, unlike most fields here, so any code can reassign them, and their
     * values order the request parts from header 1 to footer 4.
     */
    public static int MAP_MODULE_REQUEST_TYPE_HEADER=1;//获取头部数据
    public static int MAP_MODULE_REQUEST_TYPE_STEP=2;//获取游戏步骤
    public static int MAP_MODULE_REQUEST_TYPE_CHECKPOINT=3;//获取无关卡数据
    public static int MAP_MODULE_REQUEST_TYPE_FOOTER=4;//获取尾部数据

}
