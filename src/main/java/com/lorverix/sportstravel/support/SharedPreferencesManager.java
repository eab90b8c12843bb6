/*
 * Stores small app settings and per-item records as key/value pairs in the app's default
 * SharedPreferences, through static getters and setters that each wrap one fixed key or a key
 * built from a prefix plus one or more ids. Methods that take a Context look up the preferences
 * from that context on every call. The context-free methods go through the private typed helpers,
 * which look them up from MyApplication.getInstance(). Both routes open the default preferences
 * file, so all keys share one namespace. Every write uses commit(), and a read returns a fixed
 * default when the key was never written, so callers cannot tell an unset key from a stored
 * default.
 */
package com.lorverix.sportstravel.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import com.lorverix.sportstravel.zBase.application.view.MyApplication;

/**
 * SharedPreference管理类。
 */
public class SharedPreferencesManager {

    /**
     * 获取存储的整型
     */
    private static int getInt(String key , int defValue) {
        // Returns defValue only when the key is absent; if the key already holds a value of
        // another type, the SharedPreferences framework throws ClassCastException instead, and
        // this applies to every typed getter here.
        SharedPreferences sp = getPreferences();
        return sp.getInt(key, defValue);
    }

    /**
     * 存入整型数据
     */
    private static void saveInt(String key , int value) {
        SharedPreferences sp = getPreferences();
        // commit() writes to disk synchronously on the calling thread before returning, so a read
        // made right after sees the new value; the boolean it returns is not used by any writer
        // here.
        sp.edit().putInt(key, value).commit();
    }

    private static SharedPreferences getPreferences() {
        // Uses the application context from MyApplication rather than a caller's context, so the
        // context-free helpers work without a Context argument.
        return PreferenceManager
                .getDefaultSharedPreferences (MyApplication.getInstance ().getApplicationContext ());
    }

    /**
     * 获取保存的字符串
     */
    private static String getString(String key , @Nullable String defValue) {
        SharedPreferences sp = getPreferences();
        // defValue may be null, in which case a missing key yields null rather than an empty
        // string.
        return sp.getString(key, defValue);
    }

    /**
     * 保存字符串
     */
    private static void saveString(String key , @Nullable String value) {
        SharedPreferences sp = getPreferences();
        // SharedPreferences treats putString with a null value as removing the key, so for example
        // saveSelectedCity(null) followed by getSelectedCity() returns the empty-string default.
        sp.edit().putString(key, value).commit();
    }

    /**
     * 获取长整型数据
     */
    private static long getLong(String key , long defValue) {
        SharedPreferences sp = getPreferences();
        return sp.getLong(key, defValue);
    }

    /**
     * 存储长整型数据
     */
    private static void saveLong(String key , long value) {
        SharedPreferences sp = getPreferences();
        sp.edit().putLong(key, value).commit();
    }

    /**
     * 获取保存的Boolean
     */
    private static boolean getBoolean(String key , boolean defValue) {
        SharedPreferences sp = getPreferences();
        return sp.getBoolean(key, defValue);
    }

    /**
     * 存入Boolean
     */
    private static void saveBoolean(String key , boolean value) {
        SharedPreferences sp = getPreferences();
        sp.edit().putBoolean(key, value).commit();
    }

    /**
     * 保存用户类型
     */
    public static void saveUserType(Context context,int usertype){
        // The context-based methods open the preferences from the given context on each call
        // instead of through getPreferences(), but they resolve to the same default file.
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putInt("USER_TYPE",usertype).commit();
    }

    /**
     * 获取用户类型
     */
    public static int getUserType(Context context){
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        // 0 is returned both when no user type was saved and when 0 was saved explicitly.
        return sp.getInt("USER_TYPE",0);
    }

    /**
     * 设置登录标志
     */
    public static void setLoginFlag(Context context,int flag){
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        // Login flag, login type and user type are three independent int keys; setting one does
        // not reset the others.
        sp.edit().putInt("LOGIN_FLAG",flag).commit();
    }

    /**
     * 获取登录标志
     */
    public static int getLoginFlag(Context context){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt("LOGIN_FLAG",0);
    }

    /**
     * 设置登录类型
     */
    public static void setLoginType(Context context,int type){
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putInt("LOGIN_TYPE",type).commit();
    }

    /**
     * 获取登录类型
     */
    public static int getLoginType(Context context){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt("LOGIN_TYPE",0);
    }

    /**
     * 存储登录OpenId
     */
    public static void setLoginOpenId(Context context,String openId){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // Passing null here removes LOGIN_OPENID, after which getLoginOpenId returns "".
        sp.edit().putString("LOGIN_OPENID",openId).commit();
    }

    /**
     * 获取登录OpenId
     */
    public static String getLoginOpenId(Context context){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // The empty string is the "not stored" result, so callers should test for "" rather than
        // null.
        return sp.getString("LOGIN_OPENID","");
    }

    /**
     * 存储推送ClientId
     */
    public static void setPushClientId(Context context,String clientId){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString("PUSH_CLIENTID",clientId).commit();
    }

    /**
     * 获取推送ClientId
     */
    public static String getPushClientId(Context context){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("PUSH_CLIENTID","");
    }


    /**
     * 保存用户纬度
     */
    public static void putUserLatitude(Context context,double latitude) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The double is stored as its String.valueOf text rather than as a float, which keeps full
        // double precision; for example 31.2304 is stored as "31.2304" and parsed back to the same
        // value.
        sp.edit().putString("USER_LATITUDE",String.valueOf(latitude)).commit();
    }

    /**
     * 获取用户纬度
     */
    public static double getUserLatitude(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // With no stored value the default "0" parses to 0.0; if the key held a string that is not
        // a number, Double.parseDouble would throw NumberFormatException.
        return Double.parseDouble(sp.getString("USER_LATITUDE","0"));
    }

    /**
     * 保存用户经度
     */
    public static void putUserLongitude(Context context,double longitude) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Same string round trip as the latitude, under its own key, so latitude and longitude can
        // be written at different times.
        sp.edit().putString("USER_LONGITUDE",String.valueOf(longitude)).commit();
    }

    /**
     * 获取用户经度
     */
    public static double getUserLongitude(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing longitude also comes back as 0.0, so (0.0, 0.0) is what callers see before any
        // location was saved.
        return Double.parseDouble(sp.getString("USER_LONGITUDE","0"));
    }

    /**
     * 保存用户是否在地图上显示过引导
     * @param showTag true 表示显示过，否则没有
     */
    public static void putGuideShow(Context context,boolean showTag) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // true records that the map guide was already shown; false clears that record.
        sp.edit().putBoolean("USER_GUIDE_SHOW",showTag).commit();
    }

    /**
     * 获取用户是否在地图上显示过引导
     */
    public static boolean getGuideShow(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false, so the guide counts as not yet shown until putGuideShow(context,
        // true) is called.
        return sp.getBoolean("USER_GUIDE_SHOW",false);
    }

    /**
     * 存储活动分享内容
     * @param activityContent 存储的Activity的json
     */
    public static void saveActivityShareContent(Context context , String activityContent){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // The JSON text is stored verbatim and is not parsed or checked here.
        sp.edit().putString("ACTIVITY_CONTENT",activityContent).commit();
    }

    /**
     * 获取活动分享内容
     */
    public static String getActivityShareContent(Context context){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("ACTIVITY_CONTENT","");
    }

    /**
     * 存储用户手机号
     */
    public static void saveUserPhone(Context context , String userPhone){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString("USER_PHONE",userPhone).commit();
    }

    /**
     * 获取用户手机号
     */
    public static String getUserPhone(Context context){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("USER_PHONE","");
    }

    /**
     * 保存资源文件个数
     */
    public static void saveResourceFileLength(Context context,int length){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // The count is stored as an int, so a saved value can be compared directly with a newly
        // computed count.
        sp.edit().putInt("RESOURCE_LENGTH",length).commit();
    }

    /**
     * 获取资源文件个数
     */
    public static int getResourceFileLength(Context context){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt("RESOURCE_LENGTH",0);
    }

    /**
     * 保存首页演示标志
     */
    public static void saveHomeGuardFlag(Context context,int tag){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // The home, user and activity guard flags each use their own key and all default to 0 when
        // unsaved.
        sp.edit().putInt("INSIDE_GUARD_HOME",tag).commit();
    }

    /**
     * 获取首页演示标志
     */
    public static int getHomeGuardFlag(Context context){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt("INSIDE_GUARD_HOME",0);
    }

    /**
     * 保存用户页演示标志
     */
    public static void saveUserGuardFlag(Context context,int tag){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putInt("INSIDE_GUARD_USER",tag).commit();
    }

    /**
     * 获取用户页演示标志
     */
    public static int getUserGuardFlag(Context context){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt("INSIDE_GUARD_USER",0);
    }

    /**
     * 保存用户活动页演示标志
     */
    public static  void saveActivityGuardFlag(Context context,int tag){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putInt("INSIDE_GUARD_ACTIVITY",tag).commit();
    }

    /**
     * 获取用户活动页演示标志
     */
    public static int getActivityGuardFlag(Context context){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt("INSIDE_GUARD_ACTIVITY",0);
    }

    /**
     * 保存游戏中的地图上的演示标志
     */
    public static void saveGameMapGuideFlag(Context context,int tag){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // Saved as an int, but the getter turns it into a boolean by comparing with 1.
        sp.edit().putInt("GAME_MAP_GUIDE",tag).commit();
    }

    /**
     * 获取游戏中地图上的演示标志
     */
    public static boolean getGameMapGuideFlag(Context context){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // Only the value 1 yields true; for example after saveGameMapGuideFlag(context, 2) this
        // returns false, and an unsaved key gives 0 and so false.
        return sp.getInt("GAME_MAP_GUIDE",0)==1;
    }

    /**
     * 保存游戏中扫描上的演示标志
     */
    public static void saveGameScanGuideFlag(Context context,int tag){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putInt("GAME_SCAN_GUIDE",tag).commit();
    }

    /**
     * 获取游戏中扫描上的演示标志
     */
    public static boolean getGameScanGuideFlag(Context context){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // Uses the same rule as the map guide flag: true only for a stored 1.
        return sp.getInt("GAME_SCAN_GUIDE",0)==1;
    }

    /**
     * 保存红包领取记录
     * 例如:保存{1,2,3} : 参数address为"1,2,3"
     * 0:未领取 1:已领取
     */
    public static void saveAwardRecord(Context context,String address,int tag) {
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // The address string is appended to the prefix as is; for example address "1,2,3" gives
        // the key "AWARD_RECORD_1,2,3", so each distinct address string gets its own record.
        sp.edit().putInt("AWARD_RECORD_"+address,tag).commit();
    }

    /**
     * 获取红包领取记录
     * 例如:保存{1,2,3} : 参数address为"1,2,3"
     * 0:未领取 1:已领取
     */
    public static int getAwardRecord(Context context,String address){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // An address that was never saved returns 0, which the javadoc reads as not claimed.
        return sp.getInt("AWARD_RECORD_"+address,0);
    }

    /**
     * 保存ARMODEL保存时间key图片描述，value保存时间
     *
     * @param context  上下文
     * @param utcTime  utc保存时间
     * @param address  图片描述
     */
    public static void saveArModelTime(Context context, long utcTime, String address){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // One long entry per address, keyed "ARMODEL_TIME_" plus the address, holding the UTC time
        // passed in.
        sp.edit().putLong("ARMODEL_TIME_"+address,utcTime).commit();
    }

    /**
     * 获取ARMODEL保存时间
     *
     * @param context    上下文
     * @param address    图片描述
     */
    public static long getArModelTime(Context context,String address){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when no time was saved for this address.
        return sp.getLong("ARMODEL_TIME_"+address,0);
    }

    /**
     * 保存Armodel模型在服务器上的修改时间
     */
    public static void saveArModelModifyTime(Context context,String modelId ,String modifyTime){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // The server modify time is kept as a string exactly as given, under a key per model id.
        sp.edit().putString("ARMODEL_MODIFY_TIME_" + modelId,modifyTime).commit();
    }

    /**
     * 获取ArModel模型在服务器上的修改时间
     */
    public static String getArModelModifyTime(Context context,String modelId){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // The default is the string "0", not "", so callers comparing against a server value see
        // "0" for a model with no stored time.
        return sp.getString("ARMODEL_MODIFY_TIME_" + modelId,"0");
    }

    /**
     * 保存游戏场景在服务器上的修改时间
     */
    public static void saveGameSceneModifyTime(Context context,String sceneId ,String modifyTime){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // Same scheme as the model modify time but with its own prefix, so a scene id equal to a
        // model id does not share an entry.
        sp.edit().putString("GAMESCENE_MODIFY_TIME_" + sceneId,modifyTime).commit();
    }

    /**
     * 获取游戏场景在服务器上的修改时间
     */
    public static String getGameSceneModifyTime(Context context,String sceneId){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // Also returns "0" when nothing was saved for this scene.
        return sp.getString("GAMESCENE_MODIFY_TIME_" + sceneId,"0");
    }

    /**
     * 保存城市地图版本号
     */
    public static void saveCityMapVersion(Context context,String city ,int version){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // One version per city name; for example city "Beijing" is stored under
        // "CITY_MAP_VERSION_Beijing".
        sp.edit().putInt("CITY_MAP_VERSION_" + city,version).commit();
    }

    /**
     * 获取城市地图版本号
     */
    public static int getCityMapVersion(Context context,String city){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // 0 means no map version is recorded for this city.
        return sp.getInt("CITY_MAP_VERSION_" + city ,0);
    }

    /**
     * 保存游戏场景地图版本号
     */
    public static void saveSceneMapVersion(Context context,String sceneId ,int version){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // Scene map versions use a prefix separate from the scene modify times, so both can be
        // kept for the same scene id.
        sp.edit().putInt("SCENE_MAP_VERSION_" + sceneId,version).commit();
    }

    /**
     * 获取游戏场景地图版本号
     */
    public static int getSceneMapVersion(Context context,String sceneId){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt("SCENE_MAP_VERSION_" + sceneId ,0);
    }

    /**
     * 版本提示标志
     */
    public static void saveVersionTipsFlag(Context context,String version ,int flag){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // Each version string gets its own flag, so a flag set for one version does not carry over
        // to the next.
        sp.edit().putInt("VERSION_TIPS_" + version,flag).commit();
    }

    /**
     * 获取提示标志
     */
    public static int getVersionTipsFlag(Context context,String version){
        SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 for any version not yet flagged.
        return sp.getInt("VERSION_TIPS_" + version ,0);
    }

    /**
     * 保存播放模式
     */
    public static void savePlayMode(int model){
        // From here on the methods take no Context and rely on the private helpers, which open the
        // preferences via MyApplication.
        saveInt("PLAY_MODE", model);
    }

    /**
     * 获取播放模式
     */
    public static int getPlayMode(){
        return getInt("PLAY_MODE",0);
    }

    /**
     * 保存小马要去播放的类型
     */
    public static void saveSmallSoundType(int type){
        // PLAY_SMALLSOUND and PLAY_SMALLSOUND_PLAT are separate keys, so the type and its platform
        // value are saved and read independently.
        saveInt("PLAY_SMALLSOUND",type);
    }

    /**
     * 获取小马现在播放的类型
     */
    public static int getSmallSoundType(){
        return getInt("PLAY_SMALLSOUND",0);
    }

    /**
     * 保存首页播放的音乐类型
     */
    public static void saveMusicType(int type){
        // PLAY_MUSIC, PLAY_PLAT_TYPE, PLAY_POSITION and PLAY_PLAT are four separate int keys, each
        // defaulting to 0.
        saveInt("PLAY_MUSIC",type);
    }

    /**
     * 获取首页播放的音乐类型(本地或线上)
     */
    public static int getMusicType(){
        return getInt("PLAY_MUSIC",0);
    }

    /**
     * 保存播放的音乐类型
     */
    public static void saveMusicTypePlat(int type){
        saveInt("PLAY_PLAT_TYPE",type);
    }

    /**
     * 获取播放的音乐类型（本地或线上）
     */
    public static int getMusicTypePlat(){
        return getInt("PLAY_PLAT_TYPE",0);
    }

    /**
     * 保存播放的音乐位置
     */
    public static void saveMusicPosition(int position){
        // The position is stored as a plain int, with 0 returned when nothing was saved.
        saveInt("PLAY_POSITION",position);
    }

    /**
     * 获取播放的音乐位置
     */
    public static int getMusicPosition(){
        return getInt("PLAY_POSITION",0);
    }

    /**
     * 保存播放的音乐平台
     */
    public static void saveMusicPlat(int plat){
        saveInt("PLAY_PLAT",plat);
    }

    /**
     * 获取播放的音乐平台
     */
    public static int getMusicPlat(){
        return getInt("PLAY_PLAT",0);
    }

    /**
     * 保存小马播放的音乐类型
     */
    public static void saveSmallSoundTypePlat(int type){
        saveInt("PLAY_SMALLSOUND_PLAT",type);
    }

    /**
     * 获取小马播放的音乐类型
     */
    public static int getSmallSoundTypePlat(){
        return getInt("PLAY_SMALLSOUND_PLAT",0);
    }

    /**
     * 保存后台标志
     */
    public static void saveIsBackgrounded(boolean backgrounded){
        // Defaults to false when unsaved, so before the first write the app reads as not
        // backgrounded.
        saveBoolean("IS_BACKGROUND",backgrounded);
    }

    /**
     * 获取后台程序标志
     */
    public static boolean getIsBackgrouded(){
        return getBoolean("IS_BACKGROUND",false);
    }

    /**
     * 保存小马音乐在onPause前的播放状态
     */
    public static void saveOnPauseBS(boolean value){
        // The onPause and onStop states of the two players are four separate boolean keys; saving
        // one does not affect the others, and each reads false until first saved.
        saveBoolean("ONPAUSEBS",value);
    }

    /**
     * 获取小马音乐在onPause前的播放状态
     */
    public static boolean getOnPauseBS(){
        return getBoolean("ONPAUSEBS",false);
    }

    /**
     * 保存服务在onPause前的播放状态
     */
    public static void saveOnPauseBF(boolean value){
        saveBoolean("ONPAUSEBF",value);
    }

    /**
     * 获取服务在onPause前的播放状态
     */
    public static boolean getOnPauseBF(){
        return getBoolean("ONPAUSEBF",false);
    }

    /**
     * 保存小马音乐服务在onStop前的播放状态
     */
    public static void saveOnStopBS(boolean value){
        saveBoolean("ONSTOPBS",value);
    }

    /**
     * 获取小马音乐的播放状态
     */
    public static boolean getOnStopBS(){
        return getBoolean("ONSTOPBS",false);
    }

    /**
     * 小马服务在onStop前的播放状态
     */
    public static void saveOnStopBF(boolean value){
        saveBoolean("ONSTOPBF",value);
    }

    /**
     * 获取服务的播放状态
     */
    public static boolean getOnStopBF(){
        return getBoolean("ONSTOPBF",false);
    }

    /**
     * 保存城市
     */
    public static void saveSelectedCity(String city) {
        // A null city removes the key, so the getter then returns "".
        saveString("SELECTED_CITY",city);
    }

    /**
     * 获取选择的城市
     */
    public static String getSelectedCity() {
        return getString("SELECTED_CITY","");
    }
    /**
     * 保存用户上次获取位置的时间
     */
    public static void saveRequestLocationTime(long time) {
        // The time is stored as a long exactly as given; 0 is returned when no request time was
        // recorded.
        saveLong("LOCATIONTIME",time);
    }
    /**
     * 获取用户上次获取位置的时间
     */
    public static long getRequestLocationTime() {
        return getLong("LOCATIONTIME",0);
    }

    /**
     * 保存队伍中，队员修改昵称的标志
     * @param groupIdStr 队伍ID
     * @param userId     用户ID
     * @param flag      0 表示没有修改 1 表示修改
     */
    public static void saveTeamUserNameEditedFlag(String userId, String groupIdStr, int flag){
        // The argument order is userId then group id; for example userId "42" and groupIdStr "9"
        // give the key "TEAM_NAME_EDIT_42_9".
        saveInt("TEAM_NAME_EDIT_" + userId + "_" + groupIdStr, flag);
    }

    /**
     * 获取队伍中，队员修改昵称的标志
     * @param groupIdStr 队伍ID
     * @param userId     用户ID
     */
    public static boolean getTeamUserNameEditFlag(String userId, String groupIdStr){
        // Only a stored 1 reads as edited; 0, any other value, or no entry gives false.
        return getInt("TEAM_NAME_EDIT_" + userId + "_" + groupIdStr, 0) == 1;
    }

    /**
     * 保存上次加入的活动TeamCode
     * @param teamCode team
     */
    public static void saveLastTeamCode(String userId,int activityId,String teamCode){
        // The int activityId is concatenated as decimal text; for example userId "42" and
        // activityId 7 give "LAST_TEAMCODE_42_7".
        saveString("LAST_TEAMCODE_" + userId + "_" + activityId,teamCode);
    }

    /**
     * 获取上次加入的活动TeamCode
     * @param userId String 用户ID
     * @param activityId int 活动ID
     * @return String 上次加入的TeamCode，空字符串表示没有
     */

    public static String getLastTeamCode(String userId,int activityId){
        // Returns "" when this user has no team code saved for this activity.
        return getString("LAST_TEAMCODE_" + userId + "_" + activityId,"");
    }

    /**
     * 保存上次加入的活动TeamCode
     * @param teamCode String TeamCode
     */
    public static void saveLastTeamCode(String teamCode){
        // This overload writes the plain LAST_TEAMCODE key, which is separate from the per-user,
        // per-activity keys, so neither overload's value updates the other.
        saveString("LAST_TEAMCODE",teamCode);
    }

    /**
     * 获取上次加入的活动TeamCode
     * @return String 上次加入的TeamCode，空字符串表示没有
     */

    public static String getLastTeamCode(){
        return getString("LAST_TEAMCODE","");
    }

    /**
     * 保存服务协议确认框显示标志
     * @param flag int 显示时，记录标志
     */
    public static void saveServiceConfirmFlag(int flag){
        // The key is lowercase, unlike the others; keys are case-sensitive, so it must be spelled
        // exactly this way wherever it is read.
        saveInt("agreement_flag",flag);
    }

    /**
     * 获取服务协议确认框显示标志
     */
    public static boolean getServiceConfirmFlag(){
        // The agreement dialog counts as already confirmed only when the stored flag is exactly 1.
        return getInt("agreement_flag",0) == 1;
    }
}
