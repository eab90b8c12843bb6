/*
 * Serves as the game's local data layer: it turns a map's JSON, from a bundled file or a JSON
 * string passed in, into DxEntity trees, and reads and writes progress rows through the greenDAO
 * session. The readers feed parseJsonObject, which fills tools, map, icons, checkpoints with
 * steps, map marks, module groups and fonts, and getModuleGroupList, which several readers share.
 * Listener-based readers call back, if at all, before they return. Most progress tables are keyed
 * by an act id and a line id, which clearLocalData uses to wipe one run at once, and most failures
 * are swallowed into null, empty strings, defaults or the listener's error callback.
 */
package com.lorverix.sportstravel.support.api;

import android.util.Log;

import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.entity.card.CardEntity;
import com.lorverix.sportstravel.entity.dx.DxCheckPointEntity;
import com.lorverix.sportstravel.entity.dx.DxEntity;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxGameMarkEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxMapEntity;
import com.lorverix.sportstravel.entity.dx.DxModuleEntity;
import com.lorverix.sportstravel.entity.dx.DxModuleGroupEntity;
import com.lorverix.sportstravel.entity.dx.DxNpcWordEntity;
import com.lorverix.sportstravel.entity.dx.DxOptionsEntity;
import com.lorverix.sportstravel.entity.dx.DxPhotoEntity;
import com.lorverix.sportstravel.entity.dx.DxQuestionEntity;
import com.lorverix.sportstravel.entity.dx.DxStepEntity;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.greendao.entity.CheckPointRecord;
import com.lorverix.sportstravel.support.greendao.entity.CheckPointRecordDao;
import com.lorverix.sportstravel.support.greendao.entity.GameKeyValues;
import com.lorverix.sportstravel.support.greendao.entity.GameKeyValuesDao;
import com.lorverix.sportstravel.support.greendao.entity.StepRecord;
import com.lorverix.sportstravel.support.greendao.entity.StepRecordDao;
import com.lorverix.sportstravel.support.greendao.entity.TeamManageRoom;
import com.lorverix.sportstravel.support.greendao.entity.TeamManageRoomDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxCards;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxCardsDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxCheckPoint;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxCheckPointDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxMapModule;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxMapModuleDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxModuleGroup;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxModuleGroupDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxPhoto;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxPhotoDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxPointScore;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxPointScoreDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRequestRecord;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRequestRecordDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRoom;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRoomDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlag;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlagDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxStep;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxStepDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxStepModule;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxStepModuleDao;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxTools;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxToolsDao;
import com.lorverix.sportstravel.support.greendao.util.GreenDaoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.json.JSONArray;
import org.json.JSONObject;

public class DxLocalApiClient {
    /**
     * Created by the first getInstance call and returned by every later call; the constructor is
     * private, so getInstance is the only way to obtain the client.
     */
    private static DxLocalApiClient INSTANCE = null;

    /**
     * Code passed to every listener.error call in this class, both for parse failures and for the
     * empty-message case in getDxJsonDataFromOnline.
     */
    private final int API_ERROR_CODE = 0;
    /**
     * Message passed to listener.error when reading or parsing throws; getDxJsonDataFromOnline
     * passes an empty message instead when parseJsonObject yields null.
     */
    private final String API_ERROR = "接口访问错误!";

    private DxLocalApiClient() {
    }

    /**
     * Creates the client on the first call and returns that same object on every later call; the
     * instance holds no state beyond two constants, so every caller shares one client.
     */
    public static DxLocalApiClient getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new DxLocalApiClient();
        }
        return INSTANCE;
    }

    /**
     * Wipes the stored progress of one act and line: rooms, checkpoints, steps, step modules,
     * cards, request records, photos and map modules, each deleted by its own method in the order
     * shown. Each clear method catches its own errors, so one failing table does not stop the
     * rest. Settings flags, tools, point scores, team rooms, module groups, key values and the
     * checkpoint and step record tables are not touched here.
     */
    public void clearLocalData(final String actId, final String lineId) {
        clearDxRoom(actId, lineId);
        clearDxCheckPoint(actId, lineId);
        clearDxStep(actId, lineId);
        clearDxStepModule(actId, lineId);
        clearCardsList(actId, lineId);
        clearRequestRecord(actId, lineId);
        clearPhoto(actId, lineId);
        clearDxMapModule(actId, lineId);
    }

    /**
     * Reads the header module group from the map's folder file and passes that group's modules to
     * the listener. Unlike the other readers, it takes the header id from a nested object under
     * "activityHeaderModuleGroup", and it never calls listener.error: any exception, bad JSON, a
     * missing header object, an empty group array or no matching group all end with no callback at
     * all.
     */
    public void getHeaderModuleList(final String mapName, ResponseListener<List<DxModuleEntity>> listener) {
        try {
            // The path nests the map name twice: for mapName "m1" it is GAME_MAP_RESOURCE_PATH +
            // "m1/m1.json", whereas the other file readers use GAME_RESOURCE_PATH + "m1.json".
            String responseString = LocalApiClient.getInstance().getLocalJsonFileString(Constants.GAME_MAP_RESOURCE_PATH + mapName + "/" + mapName + ".json");
            JSONObject jsonObject = new JSONObject(responseString);
            JSONObject headerModuleGroupIdObject = jsonObject.optJSONObject("activityHeaderModuleGroup");
            if (headerModuleGroupIdObject != null) {
                // A missing inner key gives 0, and getModuleGroupList then keeps every group, so
                // the first group in the array is reported instead of a header group.
                int headerModuleGroupId = headerModuleGroupIdObject.optInt("activityHeaderModuleGroup");

                JSONArray moduleGroupArray = jsonObject.optJSONArray("moduleGroupArray");
                if (moduleGroupArray != null && moduleGroupArray.length() > 0) {
                    // With a positive header id only the groups with that id come back, wherever
                    // they stand in the array.
                    List<DxModuleGroupEntity> moduleGroupEntityList = getModuleGroupList(moduleGroupArray, headerModuleGroupId);
                    if (moduleGroupEntityList != null && moduleGroupEntityList.size() > 0) {
                        if (listener != null) {
                            // Only the first kept group is used. setModuleList is never called for
                            // a group whose "moduleArray" is missing or empty, so in that case the
                            // listener receives that entity's unset list.
                            listener.success(moduleGroupEntityList.get(0).getModuleList());
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a light DxEntity from a JSON string passed in: only the welcome background from
     * "iconData", the top-level header group id and the module groups matching it. Nothing is read
     * from a file, and the rest of the map, such as tools, checkpoints and fonts, is left unset.
     */
    public void getDxIconAndHeaderDataFromOnline(final String responseString, ResponseListener<DxEntity> listener) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            DxEntity dxEntity = new DxEntity();
            JSONObject iconObject = jsonObject.optJSONObject("iconData");
            if (iconObject != null) {
                DxIconEntity dxIconEntity = new DxIconEntity();
                dxIconEntity.setWelcomeBg(iconObject.optString("welcome_page"));
                dxEntity.setDxIconEntity(dxIconEntity);
            }
            // Here the header id is a plain top-level int, not the nested object that
            // getHeaderModuleList reads. A missing key gives 0, which makes getModuleGroupList
            // keep every group.
            dxEntity.setHeaderModuleId(jsonObject.optInt("activityHeaderModuleGroup"));

            JSONArray moduleGroupArray = jsonObject.optJSONArray("moduleGroupArray");
            if (moduleGroupArray != null && moduleGroupArray.length() > 0) {
                // With header id 4 and groups [4, 9] the entity holds only group 4; with header 0
                // it holds both. An exception thrown inside getModuleGroupList, such as one caused
                // by a non-object group entry, is caught below and becomes an error callback.
                dxEntity.setDxModuleGroupList(getModuleGroupList(moduleGroupArray, dxEntity.getHeaderModuleId()));
            }

            // The success callback fires even when icon data and module groups are both missing.
            // It is skipped only when the string is not valid JSON, and in that case the error
            // callback fires.
            if (listener != null) {
                listener.success(dxEntity);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.error(API_ERROR_CODE, API_ERROR);
            }
        }
    }

    /**
     * Same light parse as getDxIconAndHeaderDataFromOnline, but the JSON comes from the local file
     * GAME_RESOURCE_PATH + mapName + ".json". Anything that throws while reading or parsing
     * reaches listener.error with API_ERROR; otherwise success is called even when the entity
     * holds nothing.
     */
    public void getDxIconAndHeaderData(final String mapName, ResponseListener<DxEntity> listener) {
        try {
            String responseString = LocalApiClient.getInstance().getLocalJsonFileString(Constants.GAME_RESOURCE_PATH + mapName + ".json");
            JSONObject jsonObject = new JSONObject(responseString);
            DxEntity dxEntity = new DxEntity();
            JSONObject iconObject = jsonObject.optJSONObject("iconData");
            if (iconObject != null) {
                DxIconEntity dxIconEntity = new DxIconEntity();
                dxIconEntity.setWelcomeBg(iconObject.optString("welcome_page"));
                dxEntity.setDxIconEntity(dxIconEntity);
            }

            dxEntity.setHeaderModuleId(jsonObject.optInt("activityHeaderModuleGroup"));

            JSONArray moduleGroupArray = jsonObject.optJSONArray("moduleGroupArray");
            if (moduleGroupArray != null && moduleGroupArray.length() > 0) {
                dxEntity.setDxModuleGroupList(getModuleGroupList(moduleGroupArray, dxEntity.getHeaderModuleId()));
            }

            if (listener != null) {
                listener.success(dxEntity);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.error(API_ERROR_CODE, API_ERROR);
            }
        }
    }

    /**
     * Returns only the map marks of the local map file, without parsing anything else. The result
     * is null when reading or parsing throws or when "linespotlocDataArray" is missing or empty;
     * otherwise it is the list from getGameMarkList, which can still be empty if no entry is a
     * JSON object.
     */
    public List<DxGameMarkEntity> getGameMarkListFromJson(final String mapName) {
        try {
            String responseString = LocalApiClient.getInstance().getLocalJsonFileString(Constants.GAME_RESOURCE_PATH + mapName + ".json");
            JSONObject jsonObject = new JSONObject(responseString);

            JSONArray gameMarkArray = jsonObject.optJSONArray("linespotlocDataArray");
            if (gameMarkArray != null && gameMarkArray.length() > 0) {
                return getGameMarkList(gameMarkArray);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the full DxEntity of a map. Sections are read in a fixed order: tools, map data,
     * icons with sounds from map data, header and footer ids, checkpoints, map marks, all module
     * groups, then fonts. Tools must come before checkpoints because reward items look up their
     * names in the parsed tool list. Returns null only for a null argument.
     */
    private DxEntity parseJsonObject(JSONObject jsonObject) {
        if (jsonObject != null) {
            DxEntity dxEntity = null;
            try {
                // The entity exists before any parsing, so when a later section throws, the catch
                // below keeps the sections parsed so far and the partial entity is still returned.
                dxEntity = new DxEntity();
                JSONArray gameItemArray = jsonObject.optJSONArray("gameItemArray");
                if (gameItemArray != null && gameItemArray.length() > 0) {
                    List<DxToolsEntity> dxToolsList = new ArrayList<>();
                    for (int i = 0; i < gameItemArray.length(); i++) {
                        DxToolsEntity dxToolsEntity = new DxToolsEntity();
                        // optJSONObject gives null for an entry that is not an object; the next
                        // call then throws, the catch ends the whole parse, and the tool list is
                        // never set on the entity.
                        JSONObject gameItemObject = gameItemArray.optJSONObject(i);
                        dxToolsEntity.setId(gameItemObject.optInt("item_id"));
                        dxToolsEntity.setName(gameItemObject.optString("item_name"));
                        dxToolsEntity.setDetails(gameItemObject.optString("item_content"));
                        dxToolsEntity.setCount(gameItemObject.optInt("item_number"));
                        dxToolsEntity.setPicture(gameItemObject.optString("item_image"));
                        dxToolsEntity.setUnityModel(gameItemObject.optString("item_unity_model"));
                        dxToolsList.add(dxToolsEntity);
                    }
                    dxEntity.setDxToolsList(dxToolsList);
                }

                // optDouble yields NaN for a missing coordinate or zoom key, unlike the checkpoint
                // "lbs_" fields below, which default to 0.
                JSONObject mapObject = jsonObject.optJSONObject("mapData");
                if (mapObject != null) {
                    DxMapEntity dxMapEntity = new DxMapEntity();
                    dxMapEntity.setLat(mapObject.optDouble("lat"));
                    dxMapEntity.setLng(mapObject.optDouble("lng"));
                    dxMapEntity.setCross_lat(mapObject.optDouble("cross_lat"));
                    dxMapEntity.setCross_lng(mapObject.optDouble("cross_lng"));
                    dxMapEntity.setMaxZoomLevel(mapObject.optDouble("max_zoom_level"));
                    dxMapEntity.setMinZoomLevel(mapObject.optDouble("min_zoom_level"));
                    dxMapEntity.setZoomLevel(mapObject.optDouble("zoom_level"));
                    dxMapEntity.setMapZoomLevel(mapObject.optDouble("map_zoom_level"));
                    dxMapEntity.setMap_picture(mapObject.optString("map_picture"));
                    dxEntity.setDxMapEntity(dxMapEntity);
                }

                // Each icon setter takes the string under its key, and optString gives an empty
                // string for any missing key, so an absent icon arrives as "" rather than null.
                JSONObject iconObject = jsonObject.optJSONObject("iconData");
                if (iconObject != null) {
                    DxIconEntity dxIconEntity = new DxIconEntity();
                    dxIconEntity.setWelcomeBg(iconObject.optString("welcome_page"));
                    dxIconEntity.setSettingIcon(iconObject.optString("setting_button"));
                    dxIconEntity.setSettingIconH(iconObject.optString("setting_button_highlight"));
                    dxIconEntity.setSettingCheckBoxBg(iconObject.optString("setting_checkbox"));
                    dxIconEntity.setSettingCheckBoxBgChecked(iconObject.optString("setting_checkbox_checked"));
                    dxIconEntity.setSettingCheckBoxBgDisable(iconObject.optString("setting_checkbox_disabled"));
                    dxIconEntity.setMapSwitchIcon(iconObject.optString("map_switch_button"));
                    dxIconEntity.setCheckPointUnPassIcon(iconObject.optString("checkpoint_not_pass"));
                    dxIconEntity.setCheckPointPlayingIcon(iconObject.optString("checkpoint_playing"));
                    dxIconEntity.setCheckPointPassIcon(iconObject.optString("checkpoint_passed"));
                    dxIconEntity.setCheckPointLock(iconObject.optString("checkpoint_lock"));
                    dxIconEntity.setCheckPointTagPlayingIcon(iconObject.optString("checkpoint_playing_tag"));
                    dxIconEntity.setCheckPointTagPassIcon(iconObject.optString("checkpoint_passed_tag"));
                    dxIconEntity.setCheckPointPassNumberBg(iconObject.optString("checkpoint_passed_no"));
                    dxIconEntity.setCheckPointCloseBg(iconObject.optString("checkpoint_close_button"));
                    dxIconEntity.setPackageIcon(iconObject.optString("package"));
                    dxIconEntity.setPackageIconH(iconObject.optString("package_highlight"));
                    dxIconEntity.setGuardIcon(iconObject.optString("process"));
                    dxIconEntity.setGuardIconH(iconObject.optString("process_highlight"));
                    dxIconEntity.setFindIcon(iconObject.optString("find"));
                    dxIconEntity.setFindIconH(iconObject.optString("find_highlight"));
                    dxIconEntity.setLocationIcon(iconObject.optString("userlocation"));
                    dxIconEntity.setFlashIconOn(iconObject.optString("flashlight_on"));
                    dxIconEntity.setFlashIconOff(iconObject.optString("flashlight_off"));
                    dxIconEntity.setArHelp(iconObject.optString("ar_help"));
                    dxIconEntity.setGameMapIcon(iconObject.optString("skip_map"));
                    dxIconEntity.setGameMapIconH(iconObject.optString("skip_map_down"));
                    dxIconEntity.setDialogContentBg(iconObject.optString("dialogue_module_content_bg"));
                    dxIconEntity.setDialogNpcBg(iconObject.optString("dialogue_module_npc_name"));
                    dxIconEntity.setSettingContentBg(iconObject.optString("setting_bg"));
                    dxIconEntity.setSettingCloseIcon(iconObject.optString("setting_close_button"));
                    dxIconEntity.setSettingExitBtnBg(iconObject.optString("setting_exit_button"));
                    dxIconEntity.setSettingExitBtnBgH(iconObject.optString("setting_exit_button_highlight"));
                    dxIconEntity.setExitBg(iconObject.optString("exit_bg"));
                    dxIconEntity.setExitBtnExitBg(iconObject.optString("exit_exit_button"));
                    dxIconEntity.setExitBtnExitBgH(iconObject.optString("exit_exit_button_highlight"));
                    dxIconEntity.setExitBtnCancelBg(iconObject.optString("exit_cancel_button"));
                    dxIconEntity.setExitBtnCancelBgH(iconObject.optString("exit_cancel_button_highlight"));
                    dxIconEntity.setStepNotPass(iconObject.optString("step_notpass"));
                    dxIconEntity.setStepPassed(iconObject.optString("step_pass"));
                    dxIconEntity.setStepConfirmBtn(iconObject.optString("step_confirm_button"));
                    dxIconEntity.setStepSeal(iconObject.optString("step_seal"));
                    dxIconEntity.setDialogVoiceSwitchOn(iconObject.optString("speech_button_on"));
                    dxIconEntity.setDialogVoiceSwitchOff(iconObject.optString("speech_button_off"));
                    dxIconEntity.setModuleBack(iconObject.optString("module_back"));
                    dxIconEntity.setModuleBackH(iconObject.optString("module_back_highlight"));
                    dxIconEntity.setModuleNext(iconObject.optString("module_next"));
                    dxIconEntity.setModuleNextH(iconObject.optString("module_next_highlight"));
                    dxIconEntity.setModuleQuestionBg(iconObject.optString("module_bg"));
                    dxIconEntity.setQuestionNextBg(iconObject.optString("module_deliver_button"));
                    dxIconEntity.setQuestionNextBgH(iconObject.optString("module_deliver_button_highlight"));
                    dxIconEntity.setQuestionOptionItemBg(iconObject.optString("module_question_option_bg"));
                    dxIconEntity.setQuestionOptionItemRightBg(iconObject.optString("module_question_option_bg_right"));
                    dxIconEntity.setQuestionOptionItemFaultBg(iconObject.optString("module_question_option_bg_wrong"));
                    dxIconEntity.setQuestionOptionRightIcon(iconObject.optString("module_question_option_right"));
                    dxIconEntity.setQuestionOptionFaultIcon(iconObject.optString("module_question_option_wrong"));
                    dxIconEntity.setQuestionResultSuccessIcon(iconObject.optString("module_question_success"));
                    dxIconEntity.setContinueBtnBg(iconObject.optString("continue_button"));
                    dxIconEntity.setPoseReMake(iconObject.optString("module_pose_remake"));
                    dxIconEntity.setPoseReMakeH(iconObject.optString("module_pose_remake_highlight"));
                    dxIconEntity.setPoseSubmit(iconObject.optString("module_pose_submit"));
                    dxIconEntity.setPoseSubmitH(iconObject.optString("module_pose_submit_highlight"));
                    dxIconEntity.setPoseComplete(iconObject.optString("module_pose_complete"));
                    dxIconEntity.setPoseCompleteH(iconObject.optString("module_pose_complete_highlight"));
                    dxIconEntity.setPoseResubmit(iconObject.optString("module_pose_resubmit"));
                    dxIconEntity.setPoseResubmitH(iconObject.optString("module_pose_resubmit_highlight"));
                    dxIconEntity.setPoseShareMsg(iconObject.optString("module_pose_share_message"));
                    dxIconEntity.setCardCloseBtnBg(iconObject.optString("get_coupon_close_button"));
                    dxIconEntity.setPackageToolsTitleBg(iconObject.optString("bag_item_button"));
                    dxIconEntity.setPackageToolsTitleBgS(iconObject.optString("bag_item_button_selected"));
                    dxIconEntity.setPackageCardTitleBg(iconObject.optString("bag_coupon_button"));
                    dxIconEntity.setPackageCardTitleBgS(iconObject.optString("bag_coupon_button_selected"));
                    dxIconEntity.setOrderNextImg(iconObject.optString("check_point_alert_icon"));
                    dxIconEntity.setFestivalBg(iconObject.optString("festival"));
                    dxIconEntity.setUnityMp4Next(iconObject.optString("module_ar_mp4_next_button"));
                    dxIconEntity.setTeamNameBg(iconObject.optString("troop_name_background"));
                    dxIconEntity.setTeamSettingBg(iconObject.optString("team_btn_background"));
                    dxIconEntity.setTeamIndexIcon(iconObject.optString("team_btn_index"));
                    dxIconEntity.setTeamSettingIcon(iconObject.optString("team_setting_button"));
                    dxIconEntity.setTeamSwitchIcon(iconObject.optString("team_switch_button"));
                    dxIconEntity.setTeamExitConfirm(iconObject.optString("team_ok_btn_popular"));
                    dxIconEntity.setTeamExitConfirmH(iconObject.optString("team_ok_btn_hightlight"));
                    dxIconEntity.setGameComplete(iconObject.optString("self_quit_button"));
                    dxIconEntity.setNextNormal(iconObject.optString("next_prompt_icon"));
                    dxIconEntity.setNextPress(iconObject.optString("next_prompt_icon_selected"));
                    dxIconEntity.setSharePhoto(iconObject.optString("sharephoto"));
                    dxIconEntity.setDialogTipImage(iconObject.optString("dialog_tip_img"));

                    // The four sound names live under "mapData", not "iconData", and are stored
                    // only when both objects exist; with icon data but no map data they stay
                    // unset.
                    if (mapObject != null) {
                        dxIconEntity.setMusicName(mapObject.optString("music_name"));
                        dxIconEntity.setSoundName(mapObject.optString("sound_name"));
                        dxIconEntity.setRightSound(mapObject.optString("right_sound_name"));
                        dxIconEntity.setFaultSound(mapObject.optString("wrong_sound_name"));
                    }

                    dxIconEntity.setTask_step_open_btn(iconObject.optString("task_step_open_btn"));
                    dxIconEntity.setTask_step_open_btn_down(iconObject.optString("task_step_open_btn_down"));
                    dxIconEntity.setTask_step_floor(iconObject.optString("task_step_floor"));
                    dxIconEntity.setTask_step_close_btn(iconObject.optString("task_step_close_btn"));
                    dxIconEntity.setTask_step_close_btn_down(iconObject.optString("task_step_close_btn_down"));

                    dxIconEntity.setTask_step_up(iconObject.optString("task_step_up"));
                    dxIconEntity.setTask_step_down(iconObject.optString("task_step_down"));
                    dxIconEntity.setTask_step_content(iconObject.optString("task_step_content"));
                    dxIconEntity.setTask_step_picture(iconObject.optString("task_step_picture"));
                    dxIconEntity.setTask_step_video(iconObject.optString("task_step_vedio"));
                    dxIconEntity.setTask_step_tag(iconObject.optString("task_step_tag"));

                    // Theme and font colours are kept as the raw strings from the file; nothing
                    // here checks their format.
                    dxIconEntity.setThemeColor(iconObject.optString("theme_color"));
                    dxIconEntity.setFontColor(iconObject.optString("font_color"));

                    dxEntity.setDxIconEntity(dxIconEntity);
                }

                // Both ids are top-level ints and become 0 when missing. Unlike the light readers,
                // this header id does not filter the module groups, which are all parsed below.
                dxEntity.setHeaderModuleId(jsonObject.optInt("activityHeaderModuleGroup"));
                dxEntity.setFooterModuleId(jsonObject.optInt("activityFooterModuleGroup"));

                //集赛点
                JSONArray checkPointArray = jsonObject.optJSONArray("checkpointDataArray");
                // Checkpoints are built in array order; entries that are not JSON objects are
                // skipped without stopping the loop.
                if (checkPointArray != null && checkPointArray.length() > 0) {
                    List<DxCheckPointEntity> checkPointList = new ArrayList<>();
                    for (int i = 0; i < checkPointArray.length(); i++) {
                        JSONObject checkObject = checkPointArray.optJSONObject(i);
                        if (checkObject != null) {
                            DxCheckPointEntity dxCheckPointEntity = new DxCheckPointEntity();
                            // Order is the 1-based array position, counted before the object
                            // check, so skipped entries still use up a number: for [object, 7,
                            // object] the two checkpoints get orders 1 and 3.
                            dxCheckPointEntity.setOrder(i + 1);
                            dxCheckPointEntity.setId(checkObject.optInt("line_spot_id"));
                            dxCheckPointEntity.setName(checkObject.optString("name"));
                            dxCheckPointEntity.setLng(checkObject.optDouble("lng"));
                            dxCheckPointEntity.setLat(checkObject.optDouble("lat"));
                            dxCheckPointEntity.setSmallPicture(checkObject.optString("image"));
                            dxCheckPointEntity.setBigPicture(checkObject.optString("big_image"));
                            dxCheckPointEntity.setFooterModuleId(checkObject.optInt("checkpointDataFooterModuleGroup"));
                            dxCheckPointEntity.setNextContent(checkObject.optString("prompt_content"));
                            dxCheckPointEntity.setNextPic(checkObject.optString("prompt_image"));

                            dxCheckPointEntity.setBtnDoneText(checkObject.optString("button_done"));
                            dxCheckPointEntity.setBtnGoText(checkObject.optString("button_go_done"));
                            dxCheckPointEntity.setBtnAgainText(checkObject.optString("button_again_do"));

                            // The location-check coordinates default to 0 when absent, while lat
                            // and lng above give NaN; lbs_distance and points also become 0.
                            dxCheckPointEntity.setLbsLng(checkObject.optDouble("lbs_lng", 0));
                            dxCheckPointEntity.setLbsLat(checkObject.optDouble("lbs_lat", 0));
                            dxCheckPointEntity.setLbsDistance(checkObject.optInt("lbs_distance"));
                            // Only the value 1 turns the location check on; 0, 2 or a missing key
                            // leave it off.
                            dxCheckPointEntity.setLbsOpen(checkObject.optInt("lbs_open") == 1);
                            dxCheckPointEntity.setPoints(checkObject.optInt("points"));

                            JSONArray rewardToolsArray = checkObject.optJSONArray("reward_item");
                            if (rewardToolsArray != null && rewardToolsArray.length() > 0) {
                                // Rewards are built only when the catalogue from "gameItemArray"
                                // passes the MyListUtils.isNotEmpty check; otherwise this
                                // checkpoint gets no tools list at all, even if "reward_item" has
                                // entries.
                                if (MyListUtils.isNotEmpty(dxEntity.getDxToolsList())) {
                                    List<DxToolsEntity> rewardToolsList = new ArrayList<>();
                                    for (int z = 0; z < rewardToolsArray.length(); z++) {
                                        DxToolsEntity rewardTools = new DxToolsEntity();
                                        JSONObject toolsObject = rewardToolsArray.optJSONObject(z);
                                        // Each reward keeps its own id and count, and copies name,
                                        // details and picture from the first catalogue entry with
                                        // the same id. Example: reward {item_id 3, item_number 2}
                                        // with catalogue item 3 named "key" gives a tool named
                                        // "key" with count 2. A reward whose id is not in the
                                        // catalogue keeps only id and count, and the unity model
                                        // is never copied.
                                        rewardTools.setId(toolsObject.optInt("item_id"));
                                        rewardTools.setCount(toolsObject.optInt("item_number"));
                                        for (DxToolsEntity dxToolsEntity : dxEntity.getDxToolsList()) {
                                            if (rewardTools.getId() == dxToolsEntity.getId()) {
                                                rewardTools.setDetails(dxToolsEntity.getDetails());
                                                rewardTools.setName(dxToolsEntity.getName());
                                                rewardTools.setPicture(dxToolsEntity.getPicture());
                                                break;
                                            }
                                        }
                                        rewardToolsList.add(rewardTools);
                                    }

                                    dxCheckPointEntity.setToolsList(rewardToolsList);
                                }
                            }

                            // Steps take their id, texts and module group ids from each
                            // "stepArray" entry; a non-object entry throws on its first read and
                            // ends the whole parse, leaving this checkpoint and all later sections
                            // unset.
                            JSONArray stepArray = checkObject.optJSONArray("stepArray");
                            if (stepArray != null && stepArray.length() > 0) {
                                List<DxStepEntity> dxStepList = new ArrayList<>();
                                for (int y = 0; y < stepArray.length(); y++) {
                                    DxStepEntity dxStepEntity = new DxStepEntity();
                                    JSONObject stepObject = stepArray.optJSONObject(y);
                                    dxStepEntity.setId(stepObject.optInt("step_id"));
                                    // The step records the parent checkpoint's "line_spot_id",
                                    // which was set above, so the checkpoint id must be read
                                    // before the step loop.
                                    dxStepEntity.setCheckPointId(dxCheckPointEntity.getId());
                                    dxStepEntity.setName(stepObject.optString("title"));
                                    dxStepEntity.setDetails(stepObject.optString("content"));
                                    dxStepEntity.setUnityModuleId(stepObject.optInt("unityModuleGroup"));
                                    dxStepEntity.setFooterModuleId(stepObject.optInt("stepFooterModuleGroup"));

                                    dxStepEntity.setBtnDoing(stepObject.optString("btn_doing"));
                                    dxStepEntity.setBtnDoneTime(stepObject.optString("btn_done_time"));
                                    dxStepEntity.setBtnDone(stepObject.optString("btn_done"));

                                    // This "prompt_images" array belongs to the step object; the
                                    // checkpoint's own "prompt_images" array is read separately
                                    // below into nextPictures.
                                    JSONArray promptImageArray = stepObject.optJSONArray("prompt_images");
                                    if (promptImageArray != null && promptImageArray.length() > 0) {
                                        List<String> promptImageList = new ArrayList<>();
                                        for (int z = 0; z < promptImageArray.length(); z++) {
                                            promptImageList.add(promptImageArray.optString(z));
                                        }
                                        dxStepEntity.setPromptImages(promptImageList);
                                    }

                                    dxStepList.add(dxStepEntity);
                                }
                                dxCheckPointEntity.setStepList(dxStepList);
                            }

                            // A missing or empty "big_images" array leaves the picture list unset;
                            // the single "big_image" string read above is stored separately.
                            JSONArray bigPictureArray = checkObject.optJSONArray("big_images");
                            if (bigPictureArray != null && bigPictureArray.length() > 0) {
                                List<String> bigPictureList = new ArrayList<>();
                                for (int j = 0; j < bigPictureArray.length(); j++) {
                                    bigPictureList.add(bigPictureArray.getString(j));
                                }
                                dxCheckPointEntity.setBigPictures(bigPictureList);
                            }

                            // Same key as the per-step images but read from the checkpoint object,
                            // so each level can carry its own prompt pictures.
                            JSONArray nextPictureArray = checkObject.optJSONArray("prompt_images");
                            if (nextPictureArray != null && nextPictureArray.length() > 0) {
                                List<String> nextPictureList = new ArrayList<>();
                                for (int j = 0; j < nextPictureArray.length(); j++) {
                                    nextPictureList.add(nextPictureArray.getString(j));
                                }
                                dxCheckPointEntity.setNextPictures(nextPictureList);
                            }

                            dxCheckPointEntity.setBtnUnArriveText(checkObject.optString("button_not_arrive"));

                            dxCheckPointEntity.setBtnArriveText(checkObject.optString("button_ydd"));
                            dxCheckPointEntity.setBtnContinueText(checkObject.optString("button_continue_ts"));

                            checkPointList.add(dxCheckPointEntity);
                        }
                    }
                    // The list is set only after every entry has been read; a throw in any
                    // checkpoint leaves the entity with no checkpoint list at all.
                    dxEntity.setCheckPointList(checkPointList);
                }

                JSONArray gameMarkArray = jsonObject.optJSONArray("linespotlocDataArray");
                if (gameMarkArray != null && gameMarkArray.length() > 0) {
                    // Map marks go through getGameMarkList, the same helper
                    // getGameMarkListFromJson uses, so both give the same names and coordinates
                    // for the same array.
                    dxEntity.setGameMarkList(getGameMarkList(gameMarkArray));
                }

                JSONArray moduleGroupArray = jsonObject.optJSONArray("moduleGroupArray");
                if (moduleGroupArray != null && moduleGroupArray.length() > 0) {
                    // Header id 0 here means every module group is parsed, whatever its id.
                    dxEntity.setDxModuleGroupList(getModuleGroupList(moduleGroupArray, 0));
                }

                // Every font block is optional and read on its own; a missing block leaves its
                // colour and size unset, and a missing "fontSize" inside a present block gives 0.
                JSONObject fontDataObject = jsonObject.optJSONObject("fontData");
                if (fontDataObject != null) {
                    DxFontEntity dxFontEntity = new DxFontEntity();
                    JSONObject settingTitleObject = fontDataObject.optJSONObject("setting_title");
                    if (settingTitleObject != null) {
                        dxFontEntity.setSettingTitleFontColor(settingTitleObject.optString("fontColor"));
                        dxFontEntity.setSettingTitleFontSize(settingTitleObject.optInt("fontSize"));
                    }

                    JSONObject settingNameObject = fontDataObject.optJSONObject("setting_name");
                    if (settingNameObject != null) {
                        dxFontEntity.setSettingNameFontColor(settingNameObject.optString("fontColor"));
                        dxFontEntity.setSettingNameFontSize(settingNameObject.optInt("fontSize"));
                    }

                    JSONObject bagItemObject = fontDataObject.optJSONObject("bag_item_border");
                    if (bagItemObject != null) {
                        dxFontEntity.setBagItemBorderColor(bagItemObject.optString("fontColor"));
                    }

                    JSONObject bagTriangleObject = fontDataObject.optJSONObject("bag_triangle");
                    if (bagTriangleObject != null) {
                        dxFontEntity.setBagTriangleColor(bagTriangleObject.optString("fontColor"));
                    }

                    JSONObject checkPointNoObject = fontDataObject.optJSONObject("checkpoint_no");
                    if (checkPointNoObject != null) {
                        dxFontEntity.setCheckPointNoFontColor(checkPointNoObject.optString("fontColor"));
                        dxFontEntity.setCheckPointNoFontSize(checkPointNoObject.optInt("fontSize"));
                    }

                    JSONObject stepLineObject = fontDataObject.optJSONObject("step_line");
                    if (stepLineObject != null) {
                        dxFontEntity.setStepLineFontColor(stepLineObject.optString("fontColor"));
                    }

                    JSONObject dialogModuleNpcNameObject = fontDataObject.optJSONObject("dialogue_module_npc_name");
                    if (dialogModuleNpcNameObject != null) {
                        dxFontEntity.setDialogModuleNpcNameFontColor(dialogModuleNpcNameObject.optString("fontColor"));
                        dxFontEntity.setDialogModuleNpcNameFontSize(dialogModuleNpcNameObject.optInt("fontSize"));
                    }

                    JSONObject dialogModuleNpcContentObject = fontDataObject.optJSONObject("dialogue_module_npc_content");
                    if (dialogModuleNpcContentObject != null) {
                        dxFontEntity.setDialogModuleNpcContentFontColor(dialogModuleNpcContentObject.optString("fontColor"));
                        dxFontEntity.setDialogModuleNpcContentFontSize(dialogModuleNpcContentObject.optInt("fontSize"));
                    }

                    JSONObject questionResultTitleObject = fontDataObject.optJSONObject("question_module_correct_rate");
                    if (questionResultTitleObject != null) {
                        dxFontEntity.setQuestionResultTitleFontColor(questionResultTitleObject.optString("fontColor"));
                        dxFontEntity.setQuestionResultTitleFontSize(questionResultTitleObject.optInt("fontSize"));
                    }

                    JSONObject questionResultPercentObject = fontDataObject.optJSONObject("question_module_correct_rate_number");
                    if (questionResultPercentObject != null) {
                        dxFontEntity.setQuestionResultPercentFontColor(questionResultPercentObject.optString("fontColor"));
                        dxFontEntity.setQuestionResultPercentFontSize(questionResultPercentObject.optInt("fontSize"));
                    }

                    JSONObject stepConfirmObject = fontDataObject.optJSONObject("step_confirm_button");
                    if (stepConfirmObject != null) {
                        dxFontEntity.setStepConfirmFontColor(stepConfirmObject.optString("fontColor"));
                        dxFontEntity.setStepConfirmFontSize(stepConfirmObject.optInt("fontSize"));
                    }

                    JSONObject poseContentObject = fontDataObject.optJSONObject("pose_module_content");
                    if (poseContentObject != null) {
                        dxFontEntity.setPoseModuleContentFontColor(poseContentObject.optString("fontColor"));
                        dxFontEntity.setPoseModuleContentFontSize(poseContentObject.optInt("fontSize"));
                    }

                    JSONObject teamNameObject = fontDataObject.optJSONObject("team_troop_name_font_color");
                    if (MyObjectUtils.isNotEmpty(teamNameObject)) {
                        dxFontEntity.setTeamNameFontColor(teamNameObject.optString("fontColor"));
                    }

                    JSONObject taskStepTitleObject = fontDataObject.optJSONObject("task_step_title_font");
                    if (taskStepTitleObject != null) {
                        dxFontEntity.setTaskStepTitleFontColor(taskStepTitleObject.optString("fontColor"));
                    }

                    JSONObject taskStepContentObject = fontDataObject.optJSONObject("task_step_content_font");
                    if (taskStepContentObject != null) {
                        dxFontEntity.setTaskStepContentFontColor(taskStepContentObject.optString("fontColor"));
                    }

                    dxEntity.setDxFontEntity(dxFontEntity);
                }
            } catch (Exception e) {
            }
            // Reached both after a full parse and after a swallowed exception, so a caller cannot
            // tell a complete entity from a partial one by the return value alone.
            return dxEntity;
        } else {
            return null;
        }
    }

    /**
     * Parses a JSON string received online. A string that is not valid JSON throws in the
     * constructor and gets the error callback.
     */
    public void getDxJsonDataFromOnline(final String responseString, ResponseListener<DxEntity> listener) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            // Errors inside the map sections are swallowed by parseJsonObject, so a map with a
            // broken section still reaches success, carrying the sections read before the break.
            DxEntity dxEntity = parseJsonObject(jsonObject);
            if (dxEntity != null) {
                if (listener != null) {
                    listener.success(dxEntity);
                }
            } else {
                if (listener != null) {
                    // The empty message sets this path apart from the API_ERROR message sent when
                    // the string itself fails to parse.
                    listener.error(API_ERROR_CODE, "");
                }
            }

        } catch (Exception e) {
            if (listener != null) {
                listener.error(API_ERROR_CODE, API_ERROR);
            }
        }
    }

    /**
     * Reads the map file from local storage. A file that cannot be read or parsed gets the error
     * callback; otherwise success is always called, with the possibly partial entity.
     */
    public void getDxJsonData(final String mapName, ResponseListener<DxEntity> listener) {
        try {
            // The file is the same GAME_RESOURCE_PATH + mapName + ".json" that
            // getDxIconAndHeaderData and getGameMarkListFromJson read, here parsed in full.
            String responseString = LocalApiClient.getInstance().getLocalJsonFileString(Constants.GAME_RESOURCE_PATH + mapName + ".json");

            JSONObject jsonObject = new JSONObject(responseString);
            DxEntity dxEntity = parseJsonObject(jsonObject);
            if (listener != null) {
                listener.success(dxEntity);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.error(API_ERROR_CODE, API_ERROR);
            }
        }
    }

    /**
     * Turns each object in the array into a mark with a name and coordinates, skipping entries
     * that are not objects. The array must not be null: both callers check it first, and a null
     * array would throw from length().
     */
    public List<DxGameMarkEntity> getGameMarkList(JSONArray gameMarkArray) {
        List<DxGameMarkEntity> gameMarkList = new ArrayList<>();
        for (int i = 0; i < gameMarkArray.length(); i++) {
            JSONObject gameMarkObject = gameMarkArray.optJSONObject(i);
            if (gameMarkObject != null) {
                DxGameMarkEntity dxGameMarkEntity = new DxGameMarkEntity();
                dxGameMarkEntity.setName(gameMarkObject.optString("name"));
                // Missing coordinates become 0 rather than NaN, so a mark without a position is
                // placed at latitude 0, longitude 0.
                dxGameMarkEntity.setLat(gameMarkObject.optDouble("lat", 0));
                dxGameMarkEntity.setLng(gameMarkObject.optDouble("lng", 0));

                gameMarkList.add(dxGameMarkEntity);
            }
        }
        return gameMarkList;
    }

    /**
     * Builds the module groups from the map's "moduleGroupArray", in array order. With
     * headerModuleId of zero or less every group is parsed. With a positive headerModuleId only
     * the groups with that id are kept, and groups whose id differs are skipped. Example:
     * header 5 with group ids [5, 7, 5] gives two groups; header 5 with ids [7, 5]
     * gives one group.
     */
    public List<DxModuleGroupEntity> getModuleGroupList(JSONArray moduleGroupArray, int headerModuleId) {
        List<DxModuleGroupEntity> moduleGroupList = new ArrayList<>();
        for (int i = 0; i < moduleGroupArray.length(); i++) {
            DxModuleGroupEntity dxModuleGroupEntity = new DxModuleGroupEntity();
            // A non-object entry gives null here, and the next line then throws a
            // NullPointerException that this method does not catch; it reaches the caller's try
            // block and ends the whole group list.
            JSONObject moduleGroupObject = moduleGroupArray.optJSONObject(i);

            // A missing "moduleGroup_id" gives 0. With a positive header id, that group never
            // matches and is skipped.
            int moduleGroupId = moduleGroupObject.optInt("moduleGroup_id");
            dxModuleGroupEntity.setId(moduleGroupId);

            if (headerModuleId > 0) {
                if (headerModuleId != dxModuleGroupEntity.getId()) {
                    // Only this group is skipped; later groups are still checked.
                    continue;
                }
            }

            // A group that passes the filter but has no "moduleArray", or an empty one, is still
            // added, just without a module list.
            JSONArray moduleArray = moduleGroupObject.optJSONArray("moduleArray");
            if (moduleArray != null && moduleArray.length() > 0) {
                List<DxModuleEntity> moduleList = new ArrayList<>();
                for (int z = 0; z < moduleArray.length(); z++) {
                    DxModuleEntity dxModuleEntity = new DxModuleEntity();
                    // Every module reads every template field; a field that does not apply to its
                    // template_type simply reads as 0, "" or, for coordinates, NaN.
                    JSONObject dxObject = moduleArray.optJSONObject(z);
                    dxModuleEntity.setTemplateType(dxObject.optInt("template_type"));
                    dxModuleEntity.setModuleId(dxObject.optInt("module_id"));
                    dxModuleEntity.setModuleGroupId(moduleGroupId);
                    dxModuleEntity.setModuleType(dxObject.optInt("module_type"));
                    // Boolean flags here and below are true only for the integer 1: main_module,
                    // can_repeat, location_verification, u3dgame_is_deng, is_auto and need_audit
                    // all treat 0, 2 or a missing key as false.
                    dxModuleEntity.setMainModule(dxObject.optInt("main_module") == 1);
                    dxModuleEntity.setCanRepeat(dxObject.optInt("can_repeat") == 1);
                    dxModuleEntity.setMp4Name(dxObject.optString("mp4_name"));

                    JSONArray imageArray = dxObject.optJSONArray("image_array");
                    if (imageArray != null && imageArray.length() > 0) {
                        List<String> imgList = new ArrayList<>();
                        for (int x = 0; x < imageArray.length(); x++) {
                            imgList.add(imageArray.optString(x));
                        }
                        dxModuleEntity.setImgList(imgList);
                    }

                    dxModuleEntity.setDialogBg(dxObject.optString("dialogue_bg"));
                    // Dialogue lines keep speaker, icon, voice, a second speaker and a position
                    // type; the same mapping is repeated for "start_dialogue" and "end_dialogue",
                    // so a change to one of the three loops has to be made in all of them.
                    JSONArray dialogueArray = dxObject.optJSONArray("dialogue_array");
                    if (dialogueArray != null && dialogueArray.length() > 0) {
                        List<DxNpcWordEntity> npcWordList = new ArrayList<>();
                        for (int j = 0; j < dialogueArray.length(); j++) {
                            // A non-object dialogue entry is null here and throws on the next
                            // read, which ends the parse of this and every later group.
                            JSONObject dialogueObject = dialogueArray.optJSONObject(j);
                            DxNpcWordEntity dxNpcWordEntity = new DxNpcWordEntity();
                            dxNpcWordEntity.setDialogId(dialogueObject.optInt("dialogue_id"));
                            dxNpcWordEntity.setNpcName(dialogueObject.optString("npc_name"));
                            dxNpcWordEntity.setNpcIcon(dialogueObject.optString("npc_icon"));
                            dxNpcWordEntity.setNpcVoice(dialogueObject.optInt("npc_voice"));

                            dxNpcWordEntity.setSecondNpcIcon(dialogueObject.optString("assistant_icon"));
                            dxNpcWordEntity.setSecondNpcName(dialogueObject.optString("assistant_name"));
                            dxNpcWordEntity.setNpcPositionType(dialogueObject.optInt("npc_position_type"));

                            dxNpcWordEntity.setContent(dialogueObject.optString("content"));
                            npcWordList.add(dxNpcWordEntity);
                        }
                        dxModuleEntity.setNpcWordList(npcWordList);
                    }
                    dxModuleEntity.setImageName(dxObject.optString("image"));
                    dxModuleEntity.setImageTextContent(dxObject.optString("text"));

                    // Unlike the catalogue in parseJsonObject, module items keep only id and
                    // count; names and pictures are not looked up.
                    JSONArray gameItemArray = dxObject.optJSONArray("game_item_array");
                    if (gameItemArray != null && gameItemArray.length() > 0) {
                        List<DxToolsEntity> dxToolsList = new ArrayList<>();
                        for (int j = 0; j < gameItemArray.length(); j++) {
                            JSONObject gameItemObject = gameItemArray.optJSONObject(j);
                            DxToolsEntity dxToolsEntity = new DxToolsEntity();
                            dxToolsEntity.setId(gameItemObject.optInt("item_id"));
                            dxToolsEntity.setCount(gameItemObject.optInt("item_number"));
                            dxToolsList.add(dxToolsEntity);
                        }
                        dxModuleEntity.setToolsList(dxToolsList);
                    }

                    dxModuleEntity.setToolDeliverTip(dxObject.optString("prompt"));
                    dxModuleEntity.setToolDeliverTipColor(dxObject.optString("prompt_color"));

                    dxModuleEntity.setTargetId(dxObject.optString("target_id"));
                    dxModuleEntity.setClueName(dxObject.optString("clue"));
                    dxModuleEntity.setNeedLocation(dxObject.optInt("location_verification") == 1);
                    // The check coordinates become NaN when absent, while distance and overtime
                    // become 0.
                    dxModuleEntity.setCheckLat(dxObject.optDouble("lat"));
                    dxModuleEntity.setCheckLng(dxObject.optDouble("lng"));
                    dxModuleEntity.setDistance(dxObject.optInt("distance"));
                    dxModuleEntity.setOverTime(dxObject.optInt("overtime"));

                    JSONArray targerIdArray = dxObject.optJSONArray("target_id_list");
                    if (targerIdArray != null && targerIdArray.length() > 0) {
                        List<String> targetIdList = new ArrayList<>();
                        for (int j = 0; j < targerIdArray.length(); j++) {
                            targetIdList.add(targerIdArray.optString(j));
                        }
                        dxModuleEntity.setTargetIdList(targetIdList);
                    }

                    dxModuleEntity.setJsonFile(dxObject.optString("json_file"));
                    dxModuleEntity.setGameBgName(dxObject.optString("back_img"));
                    dxModuleEntity.setIsOpenCloud(dxObject.optInt("is_open_cloud"));
                    dxModuleEntity.setGameFileName(dxObject.optString("game_file"));
                    // The same "gold_limit" value is written through both setGameGolden and
                    // setGoldLimits, so either getter returns it.
                    dxModuleEntity.setGameGolden(dxObject.optInt("gold_limit"));
                    dxModuleEntity.setKmGameType(dxObject.optInt("u3dgame_is_deng") == 1);
                    dxModuleEntity.setPoseImage(dxObject.optString("posture_image"));
                    dxModuleEntity.setPromptImage(dxObject.optString("prompt_image"));
                    dxModuleEntity.setCodeMsg(dxObject.optString("code_message"));
                    dxModuleEntity.setGoldLimits(dxObject.optInt("gold_limit"));
                    dxModuleEntity.setMp4Path(dxObject.optString("mp4_path"));
                    dxModuleEntity.setIsTransparent(dxObject.optInt("is_transparent"));
                    dxModuleEntity.setUnityWord(dxObject.optString("file_name"));

                    dxModuleEntity.setUnitySceneName(dxObject.optString("u3d_scene_name"));

                    dxModuleEntity.setDrawMagicType(dxObject.optString("continue_type"));
                    dxModuleEntity.setVideoControl(dxObject.optInt("mp4_control"));
                    dxModuleEntity.setMp4Auto(dxObject.optInt("is_auto") == 1);

                    dxModuleEntity.setShareTitle(dxObject.optString("share_title"));
                    dxModuleEntity.setShareDesc(dxObject.optString("share_desc"));
                    dxModuleEntity.setShareIcon(dxObject.optString("share_icon"));
                    dxModuleEntity.setShareUrl(dxObject.optString("share_url"));

                    dxModuleEntity.setVideoFile(dxObject.optString("video_file"));
                    dxModuleEntity.setVideoNum(dxObject.optInt("video_num"));
                    dxModuleEntity.setCdTime(dxObject.optInt("cd_time"));
                    dxModuleEntity.setCdText(dxObject.optString("cd_text"));
                    dxModuleEntity.setCdBg(dxObject.optString("cd_bg"));

                    JSONArray startDialogueArray = dxObject.optJSONArray("start_dialogue");
                    if (startDialogueArray != null && startDialogueArray.length() > 0) {
                        List<DxNpcWordEntity> startNpcWordList = new ArrayList<>();
                        for (int j = 0; j < startDialogueArray.length(); j++) {
                            JSONObject dialogueObject = startDialogueArray.optJSONObject(j);
                            DxNpcWordEntity dxNpcWordEntity = new DxNpcWordEntity();
                            dxNpcWordEntity.setDialogId(dialogueObject.optInt("dialogue_id"));
                            dxNpcWordEntity.setNpcName(dialogueObject.optString("npc_name"));
                            dxNpcWordEntity.setNpcIcon(dialogueObject.optString("npc_icon"));
                            dxNpcWordEntity.setNpcVoice(dialogueObject.optInt("npc_voice"));

                            dxNpcWordEntity.setSecondNpcIcon(dialogueObject.optString("assistant_icon"));
                            dxNpcWordEntity.setSecondNpcName(dialogueObject.optString("assistant_name"));
                            dxNpcWordEntity.setNpcPositionType(dialogueObject.optInt("npc_position_type"));

                            dxNpcWordEntity.setContent(dialogueObject.optString("content"));
                            startNpcWordList.add(dxNpcWordEntity);
                        }
                        dxModuleEntity.setStartWordList(startNpcWordList);
                    }

                    JSONArray endDialogueArray = dxObject.optJSONArray("end_dialogue");
                    if (endDialogueArray != null && endDialogueArray.length() > 0) {
                        List<DxNpcWordEntity> endNpcWordList = new ArrayList<>();
                        for (int j = 0; j < endDialogueArray.length(); j++) {
                            JSONObject dialogueObject = endDialogueArray.optJSONObject(j);
                            DxNpcWordEntity dxNpcWordEntity = new DxNpcWordEntity();
                            dxNpcWordEntity.setDialogId(dialogueObject.optInt("dialogue_id"));
                            dxNpcWordEntity.setNpcName(dialogueObject.optString("npc_name"));
                            dxNpcWordEntity.setNpcIcon(dialogueObject.optString("npc_icon"));
                            dxNpcWordEntity.setNpcVoice(dialogueObject.optInt("npc_voice"));

                            dxNpcWordEntity.setSecondNpcIcon(dialogueObject.optString("assistant_icon"));
                            dxNpcWordEntity.setSecondNpcName(dialogueObject.optString("assistant_name"));
                            dxNpcWordEntity.setNpcPositionType(dialogueObject.optInt("npc_position_type"));

                            dxNpcWordEntity.setContent(dialogueObject.optString("content"));
                            endNpcWordList.add(dxNpcWordEntity);
                        }
                        dxModuleEntity.setEndWordList(endNpcWordList);
                    }

                    dxModuleEntity.setPoints(dxObject.optInt("points"));

                    dxModuleEntity.setNeedAudit(dxObject.optInt("need_audit") == 1);

                    // Tip rules are kept as raw strings, one per array entry, in file order.
                    JSONArray tipRuleList = dxObject.optJSONArray("tip_rule");
                    if (tipRuleList != null && tipRuleList.length() > 0) {
                        List<String> tipRuleList1 = new ArrayList<>();
                        for (int j = 0; j < tipRuleList.length(); j++) {
                            tipRuleList1.add(tipRuleList.optString(j));
                        }
                        dxModuleEntity.setTipRules(tipRuleList1);
                    }

                    JSONArray questionArray = dxObject.optJSONArray("question_array");
                    if (questionArray != null && questionArray.length() > 0) {
                        List<DxQuestionEntity> questionList = new ArrayList<>();
                        for (int j = 0; j < questionArray.length(); j++) {
                            DxQuestionEntity dxQuestionEntity = new DxQuestionEntity();
                            JSONObject questionObject = questionArray.optJSONObject(j);
                            dxQuestionEntity.setTitle(questionObject.optString("question"));

                            // A missing "right_index" gives 0, which marks the first option as the
                            // right one.
                            int rightIndex = questionObject.optInt("right_index");

                            JSONArray optionsArray = questionObject.optJSONArray("answer_array");
                            if (optionsArray != null && optionsArray.length() > 0) {
                                List<DxOptionsEntity> optionsList = new ArrayList<>();
                                for (int k = 0; k < optionsArray.length(); k++) {
                                    DxOptionsEntity dxOptionsEntity = new DxOptionsEntity();
                                    dxOptionsEntity.setContent(optionsArray.optString(k));
                                    dxOptionsEntity.setSelect(0);
                                    // Only the option at right_index gets status 1, and every
                                    // option starts with select 0. Example: right_index 2 over
                                    // four answers marks the third option, while right_index 5
                                    // over four answers marks none.
                                    if (k == rightIndex) {
                                        dxOptionsEntity.setStatus(1);
                                    }
                                    optionsList.add(dxOptionsEntity);
                                }
                                dxQuestionEntity.setOptionsList(optionsList);
                            }
                            questionList.add(dxQuestionEntity);
                        }
                        dxModuleEntity.setQuestionList(questionList);
                    }
                    moduleList.add(dxModuleEntity);
                }
                dxModuleGroupEntity.setModuleList(moduleList);
            }
            // Groups are added in array order, so with header id 0 and no exception the list index
            // equals the array index.
            moduleGroupList.add(dxModuleGroupEntity);
        }
        return moduleGroupList;
    }

    /**
     * Inserts a new settings row for the act and line, copying every flag from the given object.
     * The id passed is null so the database assigns a new key, and the given object itself is not
     * inserted. No duplicate check is made here, so callers needing one row per act and line check
     * first, as getDxSettingFlag and updateDxSettingFlag do. A null object throws and nothing is
     * inserted.
     */
    public void addDxSettingFlag(final String roomId, final DxSettingFlag dxSettingFlag, final String lineId) {
        try {
            logMsg("addDxSettingFlag", roomId);
            DxSettingFlag dxSettingFlag1 = new DxSettingFlag(null, dxSettingFlag.getMusicFlag(),
                    dxSettingFlag.getSoundFlag(), dxSettingFlag.getWordSoundFlag(),
                    dxSettingFlag.getPositionFlag(), dxSettingFlag.getHeaderFlag(),
                    dxSettingFlag.isCloudFlag(), roomId,
                    dxSettingFlag.getMapSwitchFlag(), dxSettingFlag.getOpenNext(), lineId, dxSettingFlag.getIsRanking());
            GreenDaoUtils.getInstance().getDaoSession().getDxSettingFlagDao().insert(dxSettingFlag1);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the settings of an act and line, creating a default row on first use; the roomId
     * argument is compared with the ActId column.
     */
    public DxSettingFlag getDxSettingFlag(final String roomId, final String lineId) {
        try {
            logMsg("getDxSettingFlag", roomId);

            // unique() returns null when no row matches and throws when more than one does; the
            // throw lands in the catch, which returns fresh defaults without writing anything.
            DxSettingFlag dxSettingFlag = (DxSettingFlag) GreenDaoUtils.getInstance()
                    .getDaoSession().getDxSettingFlagDao().queryBuilder().where(DxSettingFlagDao.Properties.ActId.eq(roomId),
                            DxSettingFlagDao.Properties.LineId.eq(lineId)).build().unique();
            if (dxSettingFlag == null) {
                DxSettingFlag dxSettingFlag1 = new DxSettingFlag();
                addDxSettingFlag(roomId, dxSettingFlag1, lineId);

                // The caller gets the default object, not the inserted copy, so it carries no
                // database id; changes to it are saved through updateDxSettingFlag, which looks
                // the row up again.
                return dxSettingFlag1;
            } else {
                return dxSettingFlag;
            }
        } catch (Exception e) {
            return new DxSettingFlag();
        }
    }

    /**
     * Overwrites the stored flags of an act and line with the given values, or inserts them as a
     * new row when none exists yet.
     */
    public void updateDxSettingFlag(final String roomId, final DxSettingFlag dxSettingFlag, final String lineId) {
        try {
            DxSettingFlag dxSettingFlag1 = (DxSettingFlag) GreenDaoUtils.getInstance()
                    .getDaoSession().getDxSettingFlagDao().queryBuilder().where(DxSettingFlagDao.Properties.ActId.eq(roomId),
                            DxSettingFlagDao.Properties.LineId.eq(lineId)).build().unique();
            if (dxSettingFlag1 != null) {
                // All nine flags are copied onto the stored row; its act and line keys stay as
                // they were.
                dxSettingFlag1.setMusicFlag(dxSettingFlag.getMusicFlag());
                dxSettingFlag1.setSoundFlag(dxSettingFlag.getSoundFlag());
                dxSettingFlag1.setWordSoundFlag(dxSettingFlag.getWordSoundFlag());
                dxSettingFlag1.setPositionFlag(dxSettingFlag.getPositionFlag());
                dxSettingFlag1.setCloudFlag(dxSettingFlag.isCloudFlag());
                dxSettingFlag1.setOpenNext(dxSettingFlag.getOpenNext());
                dxSettingFlag1.setHeaderFlag(dxSettingFlag.getHeaderFlag());
                dxSettingFlag1.setMapSwitchFlag(dxSettingFlag.getMapSwitchFlag());
                dxSettingFlag1.setIsRanking(dxSettingFlag.getIsRanking());

                GreenDaoUtils.getInstance().getDaoSession().getDxSettingFlagDao().update(dxSettingFlag1);
            } else {
                addDxSettingFlag(roomId, dxSettingFlag, lineId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets the header flag to 1 on the existing row only; with no row yet nothing is written, so
     * the row must exist, for example through getDxSettingFlag, for the change to stick.
     */
    public void updateHeaderFlag(final String roomId, final String lineId) {
        try {
            logMsg("updateHeaderFlag", roomId);

            DxSettingFlag dxSettingFlag = (DxSettingFlag) GreenDaoUtils.getInstance()
                    .getDaoSession().getDxSettingFlagDao().queryBuilder().where(DxSettingFlagDao.Properties.ActId.eq(roomId),
                            DxSettingFlagDao.Properties.LineId.eq(lineId)).build().unique();
            if (dxSettingFlag != null) {
                dxSettingFlag.setHeaderFlag(1);
                GreenDaoUtils.getInstance().getDaoSession().getDxSettingFlagDao().update(dxSettingFlag);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores mapSwitchFlag on the existing settings row; like updateHeaderFlag, it never inserts.
     */
    public void updateMapSwitchFlag(final String roomId, final int mapSwitchFlag, final String lineId) {
        try {
            logMsg("updateMapSwitchFlag", roomId);

            DxSettingFlag dxSettingFlag = (DxSettingFlag) GreenDaoUtils.getInstance()
                    .getDaoSession().getDxSettingFlagDao().queryBuilder().where(DxSettingFlagDao.Properties.ActId.eq(roomId),
                            DxSettingFlagDao.Properties.LineId.eq(lineId)).build().unique();
            if (dxSettingFlag != null) {
                dxSettingFlag.setMapSwitchFlag(mapSwitchFlag);
                GreenDaoUtils.getInstance().getDaoSession().getDxSettingFlagDao().update(dxSettingFlag);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the stored room of an act and line: every row with the same act and line is
     * deleted, then a copy of the given room is inserted with a null id so the database assigns a
     * new key. A null room is ignored.
     */
    public void addDxRoom(final DxRoom dxRoom) {
        if (dxRoom != null) {
            try {
                // Clearing first keeps at most one room row per act and line, as long as rooms are
                // added only through this method.
                clearDxRoom(dxRoom.getActId(), dxRoom.getLineId());

                DxRoom dxRoom1 = new DxRoom(null, dxRoom.getUid(), dxRoom.getActId(),
                        dxRoom.getActType(),
                        dxRoom.getRoomId(),
                        dxRoom.getPlayerId(),
                        dxRoom.getLineId(),
                        dxRoom.getNickName(),
                        dxRoom.getSkin(),
                        dxRoom.getIsDebug(),
                        dxRoom.getShowScanHelp(),
                        dxRoom.getMapSwitch(),
                        dxRoom.getOrderProcess(),
                        dxRoom.getCreateTime(),
                        dxRoom.getIsCardEnable(),
                        dxRoom.getCloseType(),
                        dxRoom.getTeamType(),
                        dxRoom.getMemberType(),
                        dxRoom.getTroopsId(),
                        dxRoom.getTroopsName(),
                        dxRoom.getShareContent(),
                        dxRoom.getShareBtnText(),
                        dxRoom.getJsonPath(),
                        dxRoom.getOrderMode(),
                        dxRoom.getShowSetting(),
                        dxRoom.getTeamCode(),
                        dxRoom.getJsonUrl(),
                        dxRoom.getIsOpenUpload());
                GreenDaoUtils.getInstance().getDaoSession().getDxRoomDao().insert(dxRoom1);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the most recently inserted room of a user across all acts and lines: rows are sorted
     * by id descending and the first is taken. Null when none exists or the query throws.
     */
    public DxRoom getDxRoom(final String uid) {
        try {
            List<DxRoom> dxRooms = GreenDaoUtils.getInstance().getDaoSession().getDxRoomDao()
                    .queryBuilder().where(DxRoomDao.Properties.Uid.eq(uid)).orderDesc(DxRoomDao.Properties.Id).build().list();
            if (dxRooms != null && dxRooms.size() > 0) {
                return dxRooms.get(0);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same as getDxRoom(uid), narrowed to one act and line; roomId is compared with the ActId
     * column.
     */
    public DxRoom getDxRoom(final String uid, final String roomId, final String lineId) {
        try {
            List<DxRoom> dxRooms = GreenDaoUtils.getInstance().getDaoSession().getDxRoomDao()
                    .queryBuilder().where(DxRoomDao.Properties.Uid.eq(uid),
                            DxRoomDao.Properties.LineId.eq(lineId),
                            DxRoomDao.Properties.ActId.eq(roomId)).orderDesc(DxRoomDao.Properties.Id).build().list();
            if (dxRooms != null && dxRooms.size() > 0) {
                return dxRooms.get(0);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes closeType onto every room row of the user, act and line, not just the newest.
     */
    public void updateDxRoomCloseType(final String roomId, final String uid, final int closeType, final String lineId) {
        try {
            List<DxRoom> dxRooms = GreenDaoUtils.getInstance().getDaoSession().getDxRoomDao()
                    .queryBuilder().where(DxRoomDao.Properties.Uid.eq(uid),
                            DxRoomDao.Properties.LineId.eq(lineId),
                            DxRoomDao.Properties.ActId.eq(roomId)).orderDesc(DxRoomDao.Properties.Id).build().list();
            if (dxRooms != null && dxRooms.size() > 0) {
                for (DxRoom dxRoom : dxRooms) {
                    if (dxRoom != null) {
                        dxRoom.setCloseType(closeType);
                        GreenDaoUtils.getInstance().getDaoSession().getDxRoomDao().update(dxRoom);
                    }
                }
            }
        } catch (Exception e) {
            // Failures here are written to the debug log, while most methods in this class drop
            // them silently.
            Log.d("DxLocalApiClient", "e:" + e);
        }
    }

    /**
     * Deletes every room of the act and line, whatever its user; addDxRoom and clearLocalData both
     * call it.
     */
    public void clearDxRoom(final String roomId, final String lineId) {
        try {
            logMsg("clearDxRoom", roomId);

            List<DxRoom> dxRooms = GreenDaoUtils.getInstance().getDaoSession().getDxRoomDao()
                    .queryBuilder().where(DxRoomDao.Properties.ActId.eq(roomId),
                            DxRoomDao.Properties.LineId.eq(lineId)).orderDesc(DxRoomDao.Properties.Id).build().list();
            if (dxRooms != null && dxRooms.size() > 0) {
                for (DxRoom dxRoom : dxRooms) {
                    GreenDaoUtils.getInstance().getDaoSession().getDxRoomDao().delete(dxRoom);
                }
            }
        } catch (Exception e) {
            Log.d("DxLocalApiClient", "e:" + e);
        }
    }

    /**
     * The lookup matches act, room, checkpoint and line. Only status is changed on an existing row; moduleFlag
     * and type are used only when a new row is inserted.
     */
    public void updateDxCheckPoint(final String roomId, final int checkPointRoomId, final int checkPointId, final int moduleFlag, final int type, final int status, final String lineId, final String uid,
                                   final String chatId) {
        try {
            logMsg("updateDxCheckPoint", roomId + "," + checkPointRoomId + "," + checkPointId + "," + moduleFlag + "," + type + "," + status);

            // unique() throws when more than one row matches; the catch then drops the call, so
            // neither the update nor the insert happens.
            DxCheckPoint dxCheckPoint = (DxCheckPoint) GreenDaoUtils.getInstance().getDaoSession().getDxCheckPointDao()
                    .queryBuilder().where(DxCheckPointDao.Properties.ActId.eq(roomId),
                            DxCheckPointDao.Properties.RoomId.eq(checkPointRoomId),
                            DxCheckPointDao.Properties.CheckpointId.eq(checkPointId),
                            DxCheckPointDao.Properties.LineId.eq(chatId)).build().unique();
            if (dxCheckPoint != null) {
                dxCheckPoint.setStatus(status);

                GreenDaoUtils.getInstance().getDaoSession().getDxCheckPointDao().update(dxCheckPoint);
            } else {
                DxCheckPoint dxCheckPoint1 = new DxCheckPoint(null, checkPointRoomId, checkPointId, moduleFlag,
                        status, type, 0, roomId, lineId, uid, chatId);

                GreenDaoUtils.getInstance().getDaoSession().getDxCheckPointDao().insert(dxCheckPoint1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets the module-complete flag on an existing checkpoint row, comparing the moduleGroupId
     * argument with the CheckpointId column. A missing row is not created.
     */
    public void updateDxCheckPointModuleFlag(final String roomId, final int checkPointRoomId, final int moduleGroupId, final int moduleFlag, final String lineId) {
        try {
            logMsg("updateDxCheckPointModuleFlag", roomId + "," + checkPointRoomId + "," + moduleGroupId + "," + moduleFlag);

            DxCheckPoint dxCheckPoint = (DxCheckPoint) GreenDaoUtils.getInstance().getDaoSession().getDxCheckPointDao()
                    .queryBuilder().where(DxCheckPointDao.Properties.ActId.eq(roomId),
                            DxCheckPointDao.Properties.RoomId.eq(checkPointRoomId),
                            DxCheckPointDao.Properties.CheckpointId.eq(moduleGroupId),
                            DxCheckPointDao.Properties.LineId.eq(lineId)).build().unique();
            if (dxCheckPoint != null) {
                dxCheckPoint.setModuleCompleteFlag(moduleFlag);
                GreenDaoUtils.getInstance().getDaoSession().getDxCheckPointDao().update(dxCheckPoint);
            }
        } catch (Exception e) {
        }
    }

    /**
     * True only when the matching row's module-complete flag is exactly 1; no row, any other value
     * or a failed query all give false.
     */
    public boolean checkPointModuleFlag(final String roomId, final int checkPointRoomId, final int moduleGroupId, final String lineId) {
        try {
            DxCheckPoint dxCheckPoint = (DxCheckPoint) GreenDaoUtils.getInstance().getDaoSession().getDxCheckPointDao()
                    .queryBuilder().where(DxCheckPointDao.Properties.ActId.eq(roomId),
                            DxCheckPointDao.Properties.RoomId.eq(checkPointRoomId),
                            DxCheckPointDao.Properties.CheckpointId.eq(moduleGroupId),
                            DxCheckPointDao.Properties.LineId.eq(lineId)).build().unique();
            if (dxCheckPoint != null) {
                return dxCheckPoint.getModuleCompleteFlag() == 1;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the checkpoint row of the act, line and room whose status is 2 and whose module flag
     * is still 0. With two or more such rows unique() throws and the catch returns null.
     */
    public DxCheckPoint getUnfinishedCheckPointGroupId(final String roomId, final int checkPointRoomId, final String lineId) {
        try {
            logMsg("getUnfinishedCheckPointGroupId", roomId + "," + checkPointRoomId);

            DxCheckPoint dxCheckPoint = (DxCheckPoint) GreenDaoUtils.getInstance().getDaoSession().getDxCheckPointDao()
                    .queryBuilder().where(DxCheckPointDao.Properties.ActId.eq(roomId),
                            DxCheckPointDao.Properties.LineId.eq(lineId),
                            DxCheckPointDao.Properties.RoomId.eq(checkPointRoomId),
                            DxCheckPointDao.Properties.Status.eq(2),
                            DxCheckPointDao.Properties.ModuleCompleteFlag.eq(0)).orderDesc(DxCheckPointDao.Properties.Id).build().unique();
            if (dxCheckPoint != null) {
                return dxCheckPoint;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Lists every checkpoint row of the act, line and room in ascending id order, which is
     * insertion order; null only when the query throws.
     */
    public List<DxCheckPoint> getDxCheckPointList(final String roomId, final int checkPointRoomId, final String lineId) {
        try {
            logMsg("getDxCheckPointList", roomId + "," + checkPointRoomId);

            List<DxCheckPoint> dxCheckPointList = GreenDaoUtils.getInstance().getDaoSession().getDxCheckPointDao()
                    .queryBuilder().where(DxCheckPointDao.Properties.ActId.eq(roomId),
                            DxCheckPointDao.Properties.LineId.eq(lineId),
                            DxCheckPointDao.Properties.RoomId.eq(checkPointRoomId)).orderAsc(DxCheckPointDao.Properties.Id).build().list();
            return dxCheckPointList;
        } catch (Exception e) {
            return null;
        }


    }

    /**
     * Deletes every checkpoint row of the act and line across all rooms, one delete call per row.
     */
    public void clearDxCheckPoint(final String roomId, final String lineId) {
        try {
            logMsg("clearDxCheckPoint", roomId);

            List<DxCheckPoint> dxCheckPointList = GreenDaoUtils.getInstance().getDaoSession().getDxCheckPointDao()
                    .queryBuilder().where(DxCheckPointDao.Properties.ActId.eq(roomId),
                            DxCheckPointDao.Properties.LineId.eq(lineId)).orderDesc(DxCheckPointDao.Properties.Id).build().list();
            if (dxCheckPointList != null && dxCheckPointList.size() > 0) {
                for (DxCheckPoint dxCheckPoint : dxCheckPointList) {
                    GreenDaoUtils.getInstance().getDaoSession().getDxCheckPointDao().delete(dxCheckPoint);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The duplicate check uses room, checkpoint, step and line ids, not act. A matching row
     * from another act therefore blocks the insert. An existing row is never updated.
     */
    public void addDxStep(final String roomId, final int checkPointRoomId, final int checkPointId, final int stepId, final int moduleFlag, final int status, final String lineId) {
        try {
            logMsg("addDxStep", roomId + "," + checkPointRoomId + "," + checkPointId + "," + stepId + "," + moduleFlag + "," + status);
            DxStep dxStep1 = (DxStep) GreenDaoUtils.getInstance().getDaoSession().getDxStepDao().queryBuilder().where(DxStepDao.Properties.RoomId.eq(checkPointRoomId),
                    DxStepDao.Properties.CheckpointId.eq(checkPointId), DxStepDao.Properties.StepId.eq(stepId),
                    DxStepDao.Properties.LineId.eq(lineId)).build().unique();
            if (dxStep1 == null) {
                DxStep dxStep = new DxStep(null, checkPointRoomId, checkPointId, stepId, status, moduleFlag, 0, roomId, lineId);
                GreenDaoUtils.getInstance().getDaoSession().getDxStepDao().insert(dxStep);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets the module-complete flag on the single step row identified by act, line, room,
     * checkpoint and step; a missing row is not inserted.
     */
    public void updateStepModuleFlag(final String roomId, final int checkPointRoomId, final int checkPointId, final int stepId, final int moduleFlag, final String lineId) {
        try {
            logMsg("updateStepModuleFlag", roomId + "," + checkPointRoomId + "," + checkPointId + "," + stepId + "," + moduleFlag);

            DxStep dxStep = (DxStep) GreenDaoUtils.getInstance().getDaoSession().getDxStepDao()
                    .queryBuilder().where(DxStepDao.Properties.ActId.eq(roomId),
                            DxStepDao.Properties.LineId.eq(lineId),
                            DxStepDao.Properties.RoomId.eq(checkPointRoomId),
                            DxStepDao.Properties.CheckpointId.eq(checkPointId),
                            DxStepDao.Properties.StepId.eq(stepId)).build().unique();
            if (dxStep != null) {
                dxStep.setModuleCompleteFlag(moduleFlag);
                GreenDaoUtils.getInstance().getDaoSession().getDxStepDao().update(dxStep);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Finds the step row with module flag 0 for the act and line; the checkPointId argument is
     * compared with the RoomId column. More than one match makes unique() throw, and null is
     * returned.
     */
    public DxStep getUnfinishedStepModuleGroupId(final String roomId, final int checkPointId, final String lineId) {
        try {
            logMsg("getUnfinishedStepModuleGroupId", roomId + "," + checkPointId);

            DxStep dxStep = (DxStep) GreenDaoUtils.getInstance().getDaoSession().getDxStepDao()
                    .queryBuilder().where(DxStepDao.Properties.ActId.eq(roomId),
                            DxStepDao.Properties.LineId.eq(lineId),
                            DxStepDao.Properties.RoomId.eq(checkPointId),
                            DxStepDao.Properties.ModuleCompleteFlag.eq(0)).orderDesc(DxStepDao.Properties.Id).build().unique();
            if (dxStep != null) {
                return dxStep;
            } else {
                return null;
            }

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Lists the step rows of the act and line in insertion order; as in
     * getUnfinishedStepModuleGroupId, checkPointId is matched against RoomId.
     */
    public List<DxStep> getDxStepList(final String roomId, final int checkPointId, final String lineId) {
        try {
            logMsg("getDxStepList", roomId + "," + checkPointId);
            List<DxStep> dxStepList = GreenDaoUtils.getInstance().getDaoSession().getDxStepDao()
                    .queryBuilder().where(DxStepDao.Properties.ActId.eq(roomId),
                            DxStepDao.Properties.LineId.eq(lineId),
                            DxStepDao.Properties.RoomId.eq(checkPointId)).orderAsc(DxStepDao.Properties.Id).build().list();
            return dxStepList;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes every step row of the act and line across all rooms.
     */
    public void clearDxStep(final String roomId, final String lineId) {
        try {
            logMsg("clearDxStep", roomId);

            List<DxStep> dxStepList = GreenDaoUtils.getInstance().getDaoSession().getDxStepDao()
                    .queryBuilder().where(DxStepDao.Properties.ActId.eq(roomId),
                            DxStepDao.Properties.LineId.eq(lineId)).orderDesc(DxStepDao.Properties.Id).build().list();
            if (dxStepList != null && dxStepList.size() > 0) {
                for (DxStep dxStep : dxStepList) {
                    GreenDaoUtils.getInstance().getDaoSession().getDxStepDao().delete(dxStep);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Inserts a step-module row on every call without looking for an existing one, so repeating a
     * call stores a duplicate row.
     */
    public void addDxStepModule(final String roomId, final int checkPointRoomId, final int checkPointId, final int stepId, final int moduleId, final int status, final String lineId) {
        try {
            logMsg("addDxStepModule", roomId + "," + checkPointRoomId + "," + checkPointId + "," + stepId + "," + moduleId + "," + status);

            DxStepModule dxStepModule = new DxStepModule(null, checkPointRoomId, checkPointId, stepId, moduleId, status, roomId, lineId);
            GreenDaoUtils.getInstance().getDaoSession().getDxStepModuleDao().insert(dxStepModule);
        } catch (Exception e) {
        }
    }

    /**
     * Inserts a map-module row with no duplicate check; unlike addDxStepModule, the row carries no
     * step id and no status.
     */
    public void addDxMapModule(final String roomId, final int checkPointRoomId, final int checkPointId, final int moduleId, final String lineId) {
        try {
            logMsg("addDxMapModule", roomId + "," + checkPointRoomId + "," + checkPointId + "," + moduleId);

            DxMapModule dxMapModule = new DxMapModule(null, checkPointRoomId, checkPointId, moduleId, roomId, lineId);
            GreenDaoUtils.getInstance().getDaoSession().getDxMapModuleDao().insert(dxMapModule);
        } catch (Exception e) {
        }
    }

    /**
     * Lists the step-module rows of the act, line and room in insertion order, or null when the
     * query throws.
     */
    public List<DxStepModule> getDxStepModuleList(final String roomId, final int checkPointRoomId, final String lineId) {
        try {
            logMsg("getDxStepModuleList", roomId + "," + checkPointRoomId);

            List<DxStepModule> dxStepModuleList = GreenDaoUtils.getInstance().getDaoSession().getDxStepModuleDao()
                    .queryBuilder().where(DxStepModuleDao.Properties.ActId.eq(roomId),
                            DxStepModuleDao.Properties.LineId.eq(lineId),
                            DxStepModuleDao.Properties.RoomId.eq(checkPointRoomId)).orderAsc(DxStepModuleDao.Properties.Id).build().list();
            return dxStepModuleList;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Lists the map-module rows of the act, line and room in insertion order, or null when the
     * query throws.
     */
    public List<DxMapModule> getDxMapModuleList(final String roomId, final int checkPointRoomId, final String lineId) {
        try {
            logMsg("getDxStepModuleList", roomId + "," + checkPointRoomId);

            List<DxMapModule> dxStepModuleList = GreenDaoUtils.getInstance().getDaoSession().getDxMapModuleDao()
                    .queryBuilder().where(DxMapModuleDao.Properties.ActId.eq(roomId),
                            DxMapModuleDao.Properties.LineId.eq(lineId),
                            DxMapModuleDao.Properties.RoomId.eq(checkPointRoomId)).orderAsc(DxMapModuleDao.Properties.Id).build().list();
            return dxStepModuleList;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes every step-module row of the act and line.
     */
    public void clearDxStepModule(final String roomId, final String lineId) {
        try {
            logMsg("clearDxStepModule", roomId);

            List<DxStepModule> dxStepModuleList = GreenDaoUtils.getInstance().getDaoSession().getDxStepModuleDao()
                    .queryBuilder().where(DxStepModuleDao.Properties.ActId.eq(roomId),
                            DxStepModuleDao.Properties.LineId.eq(lineId)).orderDesc(DxStepModuleDao.Properties.Id).build().list();
            if (dxStepModuleList != null && dxStepModuleList.size() > 0) {
                for (DxStepModule dxStepModule : dxStepModuleList) {
                    GreenDaoUtils.getInstance().getDaoSession().getDxStepModuleDao().delete(dxStepModule);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Narrower overload: deletes only the step-module rows of one checkpoint and step within the
     * act and line, leaving other steps' rows in place.
     */
    public void clearDxStepModule(final String roomId, final int checkPointId, final int stepId, final String lineId) {
        try {
            logMsg("clearDxStepModule", roomId);

            List<DxStepModule> dxStepModuleList = GreenDaoUtils.getInstance().getDaoSession().getDxStepModuleDao()
                    .queryBuilder().where(DxStepModuleDao.Properties.ActId.eq(roomId),
                            DxStepModuleDao.Properties.LineId.eq(lineId),
                            DxStepModuleDao.Properties.CheckpointId.eq(checkPointId),
                            DxStepModuleDao.Properties.StepId.eq(stepId)).orderDesc(DxStepModuleDao.Properties.Id).build().list();
            if (dxStepModuleList != null && dxStepModuleList.size() > 0) {
                for (DxStepModule dxStepModule : dxStepModuleList) {
                    GreenDaoUtils.getInstance().getDaoSession().getDxStepModuleDao().delete(dxStepModule);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes every map-module row of the act and line; clearLocalData calls it last.
     */
    public void clearDxMapModule(final String roomId, final String lineId) {
        try {
            logMsg("clearDxStepModule", roomId);

            List<DxMapModule> dxMapModuleList = GreenDaoUtils.getInstance().getDaoSession().getDxMapModuleDao()
                    .queryBuilder().where(DxMapModuleDao.Properties.ActId.eq(roomId),
                            DxMapModuleDao.Properties.LineId.eq(lineId)).orderAsc(DxMapModuleDao.Properties.Id).build().list();
            if (dxMapModuleList != null && dxMapModuleList.size() > 0) {
                for (DxMapModule dxMapModule : dxMapModuleList) {
                    GreenDaoUtils.getInstance().getDaoSession().getDxMapModuleDao().delete(dxMapModule);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Inserts a tool row for the room with empty strings in its two text fields. Tools are keyed
     * by room and tool id only, with no line id, and this insert checks for no existing row;
     * updateToolsCount and onlyAddToolsCount make that check before calling it.
     */
    public void addToolsCount(final String roomId, final int toolsId, final int count) {
        try {
            logMsg("addToolsCount", roomId);

            DxTools dxTools = new DxTools(null, toolsId, count, "", "", roomId);
            GreenDaoUtils.getInstance().getDaoSession().getDxToolsDao().insert(dxTools);
        } catch (Exception e) {
        }
    }

    /**
     * Sets the stored count to the given value, lower or higher, or inserts a row when none
     * exists. More than one row for the same room and tool makes unique() throw, and the call is
     * dropped.
     */
    public void updateToolsCount(final String roomId, final int toolsId, final int count) {
        try {
            logMsg("updateToolsCount", roomId);

            DxTools dxTools = (DxTools) GreenDaoUtils.getInstance().getDaoSession().getDxToolsDao()
                    .queryBuilder().where(DxToolsDao.Properties.RoomId.eq(roomId),
                            DxToolsDao.Properties.ToolsId.eq(toolsId)).build().unique();
            if (dxTools != null) {
                dxTools.setCount(count);
                GreenDaoUtils.getInstance().getDaoSession().getDxToolsDao().update(dxTools);
            } else {
                addToolsCount(roomId, toolsId, count);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Works like updateToolsCount, except that an existing count is only ever raised.
     */
    public void onlyAddToolsCount(final String roomId, final int toolsId, final int count) {
        try {
            logMsg("onlyAddToolsCount", roomId);

            DxTools dxTools = (DxTools) GreenDaoUtils.getInstance().getDaoSession().getDxToolsDao()
                    .queryBuilder().where(DxToolsDao.Properties.RoomId.eq(roomId),
                            DxToolsDao.Properties.ToolsId.eq(toolsId)).build().unique();
            if (dxTools != null) {
                // Example: stored 3 with count 5 gives 5; stored 3 with count 2 or 3 leaves 3 and
                // skips the write.
                if (count > dxTools.getCount()) {
                    dxTools.setCount(count);
                    GreenDaoUtils.getInstance().getDaoSession().getDxToolsDao().update(dxTools);
                }
            } else {
                addToolsCount(roomId, toolsId, count);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Lists the room's tool rows in insertion order; null only when the query throws.
     */
    public List<DxTools> getLocalDxToolsList(final String roomId) {
        try {
            logMsg("getLocalDxToolsList", roomId);

            List<DxTools> dxToolsList = GreenDaoUtils.getInstance().getDaoSession().getDxToolsDao()
                    .queryBuilder().where(DxToolsDao.Properties.RoomId.eq(roomId)).orderAsc(DxToolsDao.Properties.Id).build().list();
            return dxToolsList;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes every tool row of the room. clearLocalData does not call this, so tools survive a
     * local-data wipe until this method runs.
     */
    public void clearToolsCount(final String roomId) {
        try {
            logMsg("clearToolsCount", roomId);

            List<DxTools> dxToolsList = GreenDaoUtils.getInstance().getDaoSession().getDxToolsDao()
                    .queryBuilder().where(DxToolsDao.Properties.RoomId.eq(roomId)).build().list();
            if (dxToolsList != null && dxToolsList.size() > 0) {
                for (DxTools dxTools : dxToolsList) {
                    GreenDaoUtils.getInstance().getDaoSession().getDxToolsDao().delete(dxTools);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Inserts a photo row copied from the entity, with a null id so the database assigns the key;
     * no existing row is checked, which is left to updatePhoto.
     */
    public void addPhoto(final String roomId, final DxPhotoEntity dxPhotoEntity, final String lineId) {
        try {
            logMsg("addPhoto", roomId);

            DxPhoto dxPhoto = new DxPhoto(null, dxPhotoEntity.getCheckPointId(), dxPhotoEntity.getModuleId(), dxPhotoEntity.getStatus(), dxPhotoEntity.getCheckImgPath(),
                    dxPhotoEntity.getShareImgPath(), roomId, lineId, dxPhotoEntity.getPostureImage());
            GreenDaoUtils.getInstance().getDaoSession().getDxPhotoDao().insert(dxPhoto);
        } catch (Exception e) {
        }
    }

    /**
     * The lookup matches act, checkpoint, module and line; a new row falls back to addPhoto with
     * the line id.
     */
    public void updatePhoto(final String roomId, final DxPhotoEntity dxPhotoEntity, final String lineId) {
        try {
            logMsg("updatePhoto", roomId);

            DxPhoto dxPhoto = (DxPhoto) GreenDaoUtils.getInstance().getDaoSession().getDxPhotoDao().queryBuilder()
                    .where(DxPhotoDao.Properties.ActId.eq(roomId),
                            DxPhotoDao.Properties.CheckPointId.eq(dxPhotoEntity.getCheckPointId()),
                            DxPhotoDao.Properties.ModuleId.eq(dxPhotoEntity.getModuleId()),
                            DxPhotoDao.Properties.LineId.eq(lineId)).build().unique();
            if (dxPhoto != null) {
                // All four mutable fields are replaced, so an entity with null paths replaces the
                // stored paths with null.
                dxPhoto.setStatus(dxPhotoEntity.getStatus());
                dxPhoto.setCheckImagePath(dxPhotoEntity.getCheckImgPath());
                dxPhoto.setShareImagePath(dxPhotoEntity.getShareImgPath());
                // The posture image is kept in the pass-image field, and getPhotoList maps it back
                // to postureImage.
                dxPhoto.setPassImagePath(dxPhotoEntity.getPostureImage());
                GreenDaoUtils.getInstance().getDaoSession().getDxPhotoDao().update(dxPhoto);
            } else {
                addPhoto(roomId, dxPhotoEntity, lineId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Converts the stored photo rows of the act and line back into entities in insertion order.
     * Returns null, not an empty list, when no photo is stored or the query throws.
     */
    public List<DxPhotoEntity> getPhotoList(final String roomId, final String lineId) {
        try {
            logMsg("getPhotoList", roomId);

            List<DxPhoto> dxPhotoList = GreenDaoUtils.getInstance().getDaoSession().getDxPhotoDao().queryBuilder()
                    .where(DxPhotoDao.Properties.ActId.eq(roomId),
                            DxPhotoDao.Properties.LineId.eq(lineId)).orderAsc(DxPhotoDao.Properties.Id).build().list();
            if (dxPhotoList != null && dxPhotoList.size() > 0) {
                List<DxPhotoEntity> dxPhotoEntityList = new ArrayList<>();

                for (DxPhoto dxPhoto : dxPhotoList) {
                    DxPhotoEntity dxPhotoEntity = new DxPhotoEntity();
                    dxPhotoEntity.setCheckPointId(dxPhoto.getCheckPointId());
                    dxPhotoEntity.setModuleId(dxPhoto.getModuleId());
                    dxPhotoEntity.setStatus(dxPhoto.getStatus());
                    dxPhotoEntity.setCheckImgPath(dxPhoto.getCheckImagePath());
                    dxPhotoEntity.setShareImgPath(dxPhoto.getShareImagePath());
                    dxPhotoEntity.setPostureImage(dxPhoto.getPassImagePath());
                    dxPhotoEntityList.add(dxPhotoEntity);
                }
                return dxPhotoEntityList;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes the single photo of one checkpoint and module. Two or more matching rows make
     * unique() throw, and then nothing is deleted.
     */
    public void deletePhoto(final String roomId, final int checkPointId, final int moduleId, final String lineId) {
        try {
            logMsg("deletePhoto", roomId + "," + checkPointId + "," + moduleId);

            DxPhoto dxPhoto = (DxPhoto) GreenDaoUtils.getInstance().getDaoSession().getDxPhotoDao()
                    .queryBuilder().where(DxPhotoDao.Properties.ActId.eq(roomId),
                            DxPhotoDao.Properties.LineId.eq(lineId),
                            DxPhotoDao.Properties.CheckPointId.eq(checkPointId),
                            DxPhotoDao.Properties.ModuleId.eq(moduleId)).build().unique();
            if (dxPhoto != null) {
                // Deleted through the session rather than the photo DAO; a greenDAO session hands
                // the entity to the DAO of its class.
                GreenDaoUtils.getInstance().getDaoSession().delete(dxPhoto);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Matches every module of the checkpoint, and every matching photo is deleted.
     */
    public void deletePhoto(final String roomId, final int checkPointId, final String lineId) {
        try {
            logMsg("deletePhoto", roomId + "," + checkPointId);

            List<DxPhoto> dxPhotoList = GreenDaoUtils.getInstance().getDaoSession().getDxPhotoDao()
                    .queryBuilder().where(DxPhotoDao.Properties.ActId.eq(roomId),
                            DxPhotoDao.Properties.CheckPointId.eq(checkPointId),
                            DxPhotoDao.Properties.LineId.eq(lineId)).build().list();
            if (dxPhotoList != null) {
                for (DxPhoto dxPhoto : dxPhotoList) {
                    GreenDaoUtils.getInstance().getDaoSession().delete(dxPhoto);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes every photo row of the act and line; clearLocalData calls it.
     */
    public void clearPhoto(final String roomId, final String lineId) {
        try {
            logMsg("clearPhoto", roomId);

            List<DxPhoto> dxPhotoList = GreenDaoUtils.getInstance().getDaoSession().getDxPhotoDao()
                    .queryBuilder().where(DxPhotoDao.Properties.ActId.eq(roomId),
                            DxPhotoDao.Properties.LineId.eq(lineId)).build().list();
            if (dxPhotoList != null && dxPhotoList.size() > 0) {
                for (DxPhoto dxPhoto : dxPhotoList) {
                    GreenDaoUtils.getInstance().getDaoSession().getDxPhotoDao().delete(dxPhoto);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Appends one card row per non-null entity, keyed by act and line, without clearing or
     * deduplicating earlier cards. Rows are inserted one at a time, so a failure part-way leaves
     * the cards before it stored.
     */
    public void addCardsList(final String roomId, final List<CardEntity> cardEntityList, final String lineId) {
        try {
            logMsg("addCardsList", roomId);

            if (cardEntityList != null && cardEntityList.size() > 0) {
                for (int i = 0; i < cardEntityList.size(); i++) {
                    CardEntity cardEntity = cardEntityList.get(i);
                    if (cardEntity != null) {
                        DxCards dxCards = new DxCards(null, cardEntity.getId(), cardEntity.getTitle(),
                                cardEntity.getAddress(), cardEntity.getEndTime(), cardEntity.getImgUrl(),
                                cardEntity.getStatus(), cardEntity.getTargetUrl(), cardEntity.getCardType(), roomId, lineId);
                        GreenDaoUtils.getInstance().getDaoSession().getDxCardsDao().insert(dxCards);
                    }
                }
            }
        } catch (Exception e) {


        }
    }

    /**
     * Rebuilds card entities from the stored rows in insertion order. Returns null when none are
     * stored or the query throws, so callers handle null rather than an empty list.
     */
    public List<CardEntity> getCardsList(final String roomId, final String lineId) {
        try {
            logMsg("getCardsList", roomId);

            List<DxCards> dxCardsList = GreenDaoUtils.getInstance().getDaoSession().getDxCardsDao().queryBuilder()
                    .where(DxCardsDao.Properties.ActId.eq(roomId), DxCardsDao.Properties.LineId.eq(lineId)).orderAsc(DxCardsDao.Properties.Id).build().list();

            if (dxCardsList != null && dxCardsList.size() > 0) {
                List<CardEntity> cardEntityList = new ArrayList<>();

                for (int i = 0; i < dxCardsList.size(); i++) {
                    CardEntity cardEntity = new CardEntity();
                    cardEntity.setId(dxCardsList.get(i).getCardId());
                    cardEntity.setTitle(dxCardsList.get(i).getTitle());
                    cardEntity.setAddress(dxCardsList.get(i).getAddress());
                    cardEntity.setEndTime(dxCardsList.get(i).getEndTime());
                    cardEntity.setImgUrl(dxCardsList.get(i).getImgUrl());
                    cardEntity.setStatus(dxCardsList.get(i).getStatus());
                    cardEntity.setTargetUrl(dxCardsList.get(i).getTargetUrl());
                    cardEntity.setCardType(dxCardsList.get(i).getCardType());

                    cardEntityList.add(cardEntity);
                }
                return cardEntityList;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes every card row of the act and line.
     */
    public void clearCardsList(final String roomId, final String lineId) {
        try {
            logMsg("clearCardsList", roomId);

            List<DxCards> dxCardsList = GreenDaoUtils.getInstance().getDaoSession().getDxCardsDao().queryBuilder()
                    .where(DxCardsDao.Properties.ActId.eq(roomId),
                            DxCardsDao.Properties.LineId.eq(lineId)).orderAsc(DxCardsDao.Properties.Id).build().list();
            if (dxCardsList != null && dxCardsList.size() > 0) {
                for (DxCards dxCards : dxCardsList) {
                    if (dxCards != null) {
                        GreenDaoUtils.getInstance().getDaoSession().getDxCardsDao().delete(dxCards);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Inserts a copy of the request record with a null id. A null argument skips the log line and
     * then throws on the copy, so nothing is inserted.
     */
    public void addRequestRecord(final DxRequestRecord dxRequestRecord) {
        try {
            if (dxRequestRecord != null) {
                logMsg("addRequestRecord", dxRequestRecord.getActId());
            }

            DxRequestRecord dxRequestRecord1 = new DxRequestRecord(null, dxRequestRecord.getCheckPointId(), dxRequestRecord.getStepId(),
                    dxRequestRecord.getCheckPointPassStatus(), dxRequestRecord.getStepPassStatus(), dxRequestRecord.getType(), dxRequestRecord.getActId(), dxRequestRecord.getLineId());
            GreenDaoUtils.getInstance().getDaoSession().getDxRequestRecordDao().insert(dxRequestRecord1);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes every request record of the act and line that has the given checkpoint id and type;
     * no row is rewritten.
     */
    public void updateCheckPointRequestPassRecord(final String roomId, final int checkPointId, final int type, final String lineId) {
        try {
            // The log joins checkpoint id and type with no separator: room "r", checkpoint 12 and
            // type 3 log as "r,123".
            logMsg("updateCheckPointRequestPassRecord", roomId + "," + checkPointId + type);

            List<DxRequestRecord> dxRequestRecordList = GreenDaoUtils.getInstance().getDaoSession().getDxRequestRecordDao()
                    .queryBuilder().where(DxRequestRecordDao.Properties.ActId.eq(roomId),
                            DxRequestRecordDao.Properties.LineId.eq(lineId),
                            DxRequestRecordDao.Properties.CheckPointId.eq(checkPointId),
                            DxRequestRecordDao.Properties.Type.eq(type)).build().list();
            if (dxRequestRecordList != null && dxRequestRecordList.size() > 0) {
                for (DxRequestRecord dxRequestRecord : dxRequestRecordList) {
                    GreenDaoUtils.getInstance().getDaoSession().getDxRequestRecordDao().delete(dxRequestRecord);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes every request record of the act and line that matches step id, checkpoint id and
     * type.
     */
    public void updateStepRequestPassRecord(final String roomId, final int stepId, final int checkPointId, final int type, final String lineId) {
        try {
            logMsg("updateCheckPointRequestPassRecord", roomId + "," + checkPointId + type);

            List<DxRequestRecord> dxRequestRecordList = GreenDaoUtils.getInstance().getDaoSession().getDxRequestRecordDao()
                    .queryBuilder().where(DxRequestRecordDao.Properties.ActId.eq(roomId),
                            DxRequestRecordDao.Properties.LineId.eq(lineId),
                            DxRequestRecordDao.Properties.StepId.eq(stepId),
                            DxRequestRecordDao.Properties.CheckPointId.eq(checkPointId),
                            DxRequestRecordDao.Properties.Type.eq(type)).build().list();
            if (dxRequestRecordList != null && dxRequestRecordList.size() > 0) {
                for (DxRequestRecord dxRequestRecord : dxRequestRecordList) {
                    GreenDaoUtils.getInstance().getDaoSession().getDxRequestRecordDao().delete(dxRequestRecord);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the newest request record of the given type for the act and line, by highest id,
     * whatever its checkpoint or step.
     */
    public DxRequestRecord getCheckPointRequestPassRecord(final String roomId, final int type, final String lineId) {
        try {
            logMsg("getCheckPointRequestPassRecord", roomId + "," + type);

            List<DxRequestRecord> dxRequestRecordList = GreenDaoUtils.getInstance().getDaoSession().getDxRequestRecordDao()
                    .queryBuilder().where(DxRequestRecordDao.Properties.ActId.eq(roomId),
                            DxRequestRecordDao.Properties.LineId.eq(lineId),
                            DxRequestRecordDao.Properties.Type.eq(type)).orderDesc(DxRequestRecordDao.Properties.Id).build().list();
            if (dxRequestRecordList != null && dxRequestRecordList.size() > 0) {
                return dxRequestRecordList.get(0);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes every request record of the act and line.
     */
    public void clearRequestRecord(final String roomId, final String lineId) {
        try {
            logMsg("clearRequestRecord", roomId);

            List<DxRequestRecord> dxRequestRecordList = GreenDaoUtils.getInstance().getDaoSession().getDxRequestRecordDao()
                    .queryBuilder().where(DxRequestRecordDao.Properties.ActId.eq(roomId),
                            DxRequestRecordDao.Properties.LineId.eq(lineId)).build().list();
            if (dxRequestRecordList != null && dxRequestRecordList.size() > 0) {
                for (DxRequestRecord dxRequestRecord : dxRequestRecordList) {
                    if (dxRequestRecord != null) {
                        GreenDaoUtils.getInstance().getDaoSession().getDxRequestRecordDao().delete(dxRequestRecord);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the stored score string for the room, act, point and line, or an empty string when
     * none is stored or the lookup throws; the two cases look the same to callers.
     */
    public String getDxPointScore(final String roomId, final String actId, final int pointId, final String lineId) {
        try {
            DxPointScore dxPointScore = (DxPointScore) GreenDaoUtils.getInstance().getDaoSession().getDxPointScoreDao()
                    .queryBuilder().where(DxPointScoreDao.Properties.RoomId.eq(roomId),
                            DxPointScoreDao.Properties.PointId.eq(pointId),
                            DxPointScoreDao.Properties.LineId.eq(lineId),
                            DxPointScoreDao.Properties.ActId.eq(actId)).build().unique();
            if (dxPointScore != null) {
                return dxPointScore.getPointScore();
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Replaces a point score: any row with the same four keys is deleted first and a new row
     * inserted, so getDxPointScore finds one row for those keys.
     */
    public void upDataDxPointScore(final String roomId, final String actId, final int pointId, final String pointScore, final String lineId) {
        try {
            // deleteDxPointScore catches its own errors, including those from a lookup that finds
            // nothing, so the insert below is still attempted.
            deleteDxPointScore(roomId, actId, pointId, lineId);
            DxPointScore dxPointScore = new DxPointScore(null, roomId, actId, pointId, pointScore, lineId);
            GreenDaoUtils.getInstance().getDaoSession().getDxPointScoreDao().insert(dxPointScore);
        } catch (Exception e) {
            Log.d("DxLocalApiClient", "e:" + e);
        }
    }

    /**
     * Deletes the row matching all four keys. Any failure in the lookup or the delete is caught
     * here, so callers carry on regardless.
     */
    private void deleteDxPointScore(final String roomId, final String actId, final int pointId, final String lineId) {
        try {
            DxPointScore dxPointScore = (DxPointScore) GreenDaoUtils.getInstance().getDaoSession().getDxPointScoreDao()
                    .queryBuilder().where(DxPointScoreDao.Properties.RoomId.eq(roomId),
                            DxPointScoreDao.Properties.PointId.eq(pointId),
                            DxPointScoreDao.Properties.ActId.eq(actId),
                            DxPointScoreDao.Properties.LineId.eq(lineId)).build().unique();
            GreenDaoUtils.getInstance().getDaoSession().getDxPointScoreDao().delete(dxPointScore);
        } catch (Exception e) {

        }
    }

    /**
     * Deletes every point score of an act and line, across all rooms.
     */
    public void deleteActDxPointScore(final String actId, final String lineId) {
        try {
            List<DxPointScore> dxPointScoreList = GreenDaoUtils.getInstance().getDaoSession().getDxPointScoreDao()
                    .queryBuilder().where(DxPointScoreDao.Properties.ActId.eq(actId),
                            DxPointScoreDao.Properties.LineId.eq(lineId)).build().list();
            if (MyListUtils.isNotEmpty(dxPointScoreList)) {
                for (DxPointScore dxPointScore : dxPointScoreList) {
                    GreenDaoUtils.getInstance().getDaoSession().getDxPointScoreDao().delete(dxPointScore);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Deletes every point score of a room, across all acts and lines.
     */
    public void deleteRoomDxPointScore(final String roomId) {
        try {
            List<DxPointScore> dxPointScoreList = GreenDaoUtils.getInstance().getDaoSession().getDxPointScoreDao()
                    .queryBuilder().where(DxPointScoreDao.Properties.RoomId.eq(roomId)).build().list();
            if (MyListUtils.isNotEmpty(dxPointScoreList)) {
                for (DxPointScore dxPointScore : dxPointScoreList) {
                    GreenDaoUtils.getInstance().getDaoSession().getDxPointScoreDao().delete(dxPointScore);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Replaces the user's team room: every row for the uid is deleted, then a copy with a null id
     * is inserted, so at most one row per user remains. A null argument throws before the delete,
     * and nothing changes.
     */
    public void addTeamManageRoom(final TeamManageRoom teamManageRoom) {
        try {
            clearTeamManageRoom(teamManageRoom.getUid());

            TeamManageRoom teamManageRoom1 = new TeamManageRoom(null, teamManageRoom.getUid(), teamManageRoom.getTeamCode(), teamManageRoom.getActId(), teamManageRoom.getTeamRoomId(), teamManageRoom.getCloseType(), teamManageRoom.getLineId());
            GreenDaoUtils.getInstance().getDaoSession().getTeamManageRoomDao().insert(teamManageRoom1);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes every team room row of the user, across all acts and lines.
     */
    public void clearTeamManageRoom(final String uid) {
        try {
            List<TeamManageRoom> teamManageRoomList = GreenDaoUtils.getInstance().getDaoSession().getTeamManageRoomDao()
                    .queryBuilder().where(TeamManageRoomDao.Properties.Uid.eq(uid)).build().list();
            if (teamManageRoomList != null) {
                for (TeamManageRoom teamManageRoom : teamManageRoomList) {
                    GreenDaoUtils.getInstance().getDaoSession().getTeamManageRoomDao().delete(teamManageRoom);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns the first team room row of the user, with no ordering given; addTeamManageRoom keeps
     * at most one such row.
     */
    public TeamManageRoom getTeamManageRoom(final String uid) {
        try {
            List<TeamManageRoom> teamManageRoomList = GreenDaoUtils.getInstance().getDaoSession().getTeamManageRoomDao()
                    .queryBuilder().where(TeamManageRoomDao.Properties.Uid.eq(uid)).build().list();
            if (teamManageRoomList != null && teamManageRoomList.size() > 0) {
                return teamManageRoomList.get(0);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same as getTeamManageRoom(uid), but act and line must also match.
     */
    public TeamManageRoom getTeamManageRoom(final String uid, final String actId, final String lineId) {
        try {
            List<TeamManageRoom> teamManageRoomList = GreenDaoUtils.getInstance().getDaoSession().getTeamManageRoomDao()
                    .queryBuilder().where(TeamManageRoomDao.Properties.Uid.eq(uid),
                            TeamManageRoomDao.Properties.ActId.eq(actId),
                            TeamManageRoomDao.Properties.LineId.eq(lineId)).build().list();
            if (teamManageRoomList != null && teamManageRoomList.size() > 0) {
                return teamManageRoomList.get(0);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Marks the first matching team room as closed by setting close type 1; other matching rows
     * are left as they are.
     */
    public void updateTeamManageRoomCloseType(final String uid, final String actId, final String lineId) {
        try {
            List<TeamManageRoom> teamManageRoomList = GreenDaoUtils.getInstance().getDaoSession().getTeamManageRoomDao()
                    .queryBuilder().where(TeamManageRoomDao.Properties.Uid.eq(uid),
                            TeamManageRoomDao.Properties.ActId.eq(actId),
                            TeamManageRoomDao.Properties.LineId.eq(lineId)).build().list();
            if (teamManageRoomList != null && teamManageRoomList.size() > 0) {
                TeamManageRoom dxRoom = teamManageRoomList.get(0);
                if (dxRoom != null) {
                    dxRoom.setCloseType(1);
                }
                GreenDaoUtils.getInstance().getDaoSession().getTeamManageRoomDao().update(dxRoom);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Inserts a module-group status row with no duplicate check; chatId is stored where the
     * lookups below compare it with the RoomId column.
     */
    public void addDxModuleGroup(final String actId, final int chatId, final int moduleGroupId, final int status, final String lineId) {
        try {
            DxModuleGroup dxModuleGroup = new DxModuleGroup(null, actId, chatId, moduleGroupId, status, lineId);
            GreenDaoUtils.getInstance().getDaoSession().getDxModuleGroupDao().insert(dxModuleGroup);
        } catch (Exception e) {
        }
    }

    /**
     * Sets the status on every row with this act, room and module group. lineId is not part of the
     * lookup and is used only when no row exists and a new one is inserted.
     */
    public void updateDxModuleGroupStatus(final String actId, final int chatId, final int moduleGroupId, final int status, final String lineId) {
        try {
            List<DxModuleGroup> dxModuleGroupList = GreenDaoUtils.getInstance().getDaoSession().getDxModuleGroupDao()
                    .queryBuilder().where(DxModuleGroupDao.Properties.ActId.eq(actId), DxModuleGroupDao.Properties.RoomId.eq(chatId),
                            DxModuleGroupDao.Properties.ModuleGroupId.eq(moduleGroupId)).build().list();
            if (dxModuleGroupList != null && dxModuleGroupList.size() > 0) {
                for (DxModuleGroup dxModuleGroup : dxModuleGroupList) {
                    dxModuleGroup.setStatus(status);
                    GreenDaoUtils.getInstance().getDaoSession().getDxModuleGroupDao().update(dxModuleGroup);
                }
            } else {
                addDxModuleGroup(actId, chatId, moduleGroupId, status, lineId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Lists module-group rows by act, room and group id; the moduleId argument is compared with
     * the ModuleGroupId column, and line is not considered.
     */
    public List<DxModuleGroup> getDxModuleGroupList(final String actId, final int chatId, final int moduleId) {
        try {
            List<DxModuleGroup> dxModuleGroupList = GreenDaoUtils.getInstance().getDaoSession().getDxModuleGroupDao()
                    .queryBuilder().where(DxModuleGroupDao.Properties.ActId.eq(actId),
                            DxModuleGroupDao.Properties.RoomId.eq(chatId),
                            DxModuleGroupDao.Properties.ModuleGroupId.eq(moduleId)).build().list();
            return dxModuleGroupList;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes the module-group rows that match act, room and group id, across all lines.
     */
    public void clearDxModuleGroupList(final String actId, final int chatId, final int moduleId) {
        try {
            List<DxModuleGroup> dxModuleGroupList = GreenDaoUtils.getInstance().getDaoSession().getDxModuleGroupDao()
                    .queryBuilder().where(DxModuleGroupDao.Properties.ActId.eq(actId),
                            DxModuleGroupDao.Properties.RoomId.eq(chatId),
                            DxModuleGroupDao.Properties.ModuleGroupId.eq(moduleId)).build().list();
            if (dxModuleGroupList != null && dxModuleGroupList.size() > 0) {
                for (DxModuleGroup dxModuleGroup : dxModuleGroupList) {
                    GreenDaoUtils.getInstance().getDaoSession().getDxModuleGroupDao().delete(dxModuleGroup);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores a string under a key: every row with that key is deleted, then one new row is
     * inserted. A failure in the delete loop skips the insert, leaving the key absent.
     */
    public void saveKeyValue(String key, String value) {
        try {
            List<GameKeyValues> classList = GreenDaoUtils.getInstance().getDaoSession().getGameKeyValuesDao().queryBuilder()
                    .where(GameKeyValuesDao.Properties.Key.eq(key)).build().list();
            if (classList != null && classList.size() > 0) {
                for (GameKeyValues gameClass : classList) {
                    GreenDaoUtils.getInstance().getDaoSession().getGameKeyValuesDao().delete(gameClass);
                }
            }
            GameKeyValues gameMapClass = new GameKeyValues(null, key, value);
            GreenDaoUtils.getInstance().getDaoSession().getGameKeyValuesDao().insert(gameMapClass);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the value of the newest row for the key, by highest id. No row gives null, while a
     * failed query gives an empty string.
     */
    public String getKeyValue(String key) {
        try {
            List<GameKeyValues> classList = GreenDaoUtils.getInstance().getDaoSession().getGameKeyValuesDao().queryBuilder()
                    .where(GameKeyValuesDao.Properties.Key.eq(key)).orderDesc(GameKeyValuesDao.Properties.Id).build().list();
            if (classList != null && classList.size() > 0) {
                return classList.get(0).getValues();
            } else {
                return null;
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Replaces the whole checkpoint-record table with the given list: deleteAll runs first for
     * every room, so records from earlier calls are gone even when the list is empty or null. The
     * given objects are passed straight to insert.
     */
    public void addCheckPointRecord(final List<CheckPointRecord> checkPointRecordList) {
        try {
            clearCheckPointRecord();

            if (checkPointRecordList != null && checkPointRecordList.size() > 0) {
                for (CheckPointRecord checkPointRecord : checkPointRecordList) {
                    GreenDaoUtils.getInstance().getDaoSession().getCheckPointRecordDao().insert(checkPointRecord);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Lists the records of one room in insertion order; null when the query throws.
     */
    public List<CheckPointRecord> getCheckPointRecord(final int roomId) {
        try {
            List<CheckPointRecord> checkPointRecordList = GreenDaoUtils.getInstance().getDaoSession().getCheckPointRecordDao()
                    .queryBuilder().where(CheckPointRecordDao.Properties.RoomId.eq(roomId)).orderAsc(CheckPointRecordDao.Properties.Id).build().list();
            return checkPointRecordList;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Empties the whole checkpoint-record table, for all rooms at once.
     */
    public void clearCheckPointRecord() {
        try {
            GreenDaoUtils.getInstance().getDaoSession().getCheckPointRecordDao().deleteAll();
        } catch (Exception e) {
        }
    }

    /**
     * Same replace-all pattern as addCheckPointRecord, applied to the step-record table: deleteAll
     * first, then each given record inserted.
     */
    public void addStepRecord(final List<StepRecord> stepRecordList) {
        try {
            clearStepRecord();

            if (stepRecordList != null && stepRecordList.size() > 0) {
                for (StepRecord stepRecord : stepRecordList) {
                    GreenDaoUtils.getInstance().getDaoSession().getStepRecordDao().insert(stepRecord);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Lists the step records of one room in insertion order, or null when the query throws.
     */
    public List<StepRecord> getStepRecord(final int roomId) {
        try {
            List<StepRecord> stepRecordList = GreenDaoUtils.getInstance().getDaoSession().getStepRecordDao()
                    .queryBuilder().where(StepRecordDao.Properties.RoomId.eq(roomId)).orderAsc(StepRecordDao.Properties.Id).build().list();
            return stepRecordList;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Empties the whole step-record table, for all rooms at once.
     */
    public void clearStepRecord() {
        try {
            GreenDaoUtils.getInstance().getDaoSession().getStepRecordDao().deleteAll();
        } catch (Exception e) {
        }
    }

    /**
     * Writes each call to the info log under the "cacheLog" tag, with the method name and a
     * comma-joined parameter string.
     */
    private void logMsg(String methodName, String msg) {
        Log.i("cacheLog", "methodName:" + methodName + "-----param:" + msg);
    }
}
