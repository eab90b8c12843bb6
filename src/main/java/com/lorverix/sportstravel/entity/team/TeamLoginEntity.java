/*
 * Builds a team room login snapshot from a JSON response. parseFromJson reads room_status and
 * game_info from the top level, and from room_info the room header, the troops with their users,
 * the troop size limits, and the activity with its lines. From these it fills this entity and the
 * nested TeamTroopsEntity, TeamMemberEntity, ActivityEntity, ActivityLineEntity and
 * TeamMissionEntity objects. Each part is optional: a missing key leaves the matching field at its
 * Java default instead of failing. The other members are plain accessors for reading the parsed
 * result.
 */
package com.lorverix.sportstravel.entity.team;

import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.ActivityLineEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeamLoginEntity implements Serializable
{
    public String roomId;
    public String adminName;
    public String adminHeadImg;

    /**
     * Package-private, unlike the public fields around it. It is filled from the top-level
     * room_status key.
     */
    int roomStatus;

    /**
     * Both limits come from troops_common and stay 0 when that object is absent.
     */
    public int troopsNeedNumMax;
    public int troopsNeedNumMin;
    /**
     * Stays null, not empty, when troops_list is missing or has no entries, so callers must check
     * for null.
     */
    List<TeamTroopsEntity> troopsList;

    ActivityEntity activityEntity;
    List<ActivityLineEntity> actLineList;

    /**
     * Null unless the response contains a game_info object.
     */
    public TeamMissionEntity teamMissionEntity;

    /**
     * Read from the share key of activity_info, so it stays null when activity_info is absent.
     */
    public String shareContent;

    public String getRoomId()
    {
        return roomId;
    }

    public void setRoomId(String roomId)
    {
        this.roomId = roomId;
    }

    public String getAdminName()
    {
        return adminName;
    }

    public void setAdminName(String adminName)
    {
        this.adminName = adminName;
    }

    public String getAdminHeadImg()
    {
        return adminHeadImg;
    }

    public void setAdminHeadImg(String adminHeadImg)
    {
        this.adminHeadImg = adminHeadImg;
    }

    public int getTroopsNeedNumMax()
    {
        return troopsNeedNumMax;
    }

    public void setTroopsNeedNumMax(int troopsNeedNumMax)
    {
        this.troopsNeedNumMax = troopsNeedNumMax;
    }

    public int getTroopsNeedNumMin()
    {
        return troopsNeedNumMin;
    }

    public void setTroopsNeedNumMin(int troopsNeedNumMin)
    {
        this.troopsNeedNumMin = troopsNeedNumMin;
    }

    public List<TeamTroopsEntity> getTroopsList()
    {
        return troopsList;
    }

    public void setTroopsList(List<TeamTroopsEntity> troopsList)
    {
        this.troopsList = troopsList;
    }

    public ActivityEntity getActivityEntity()
    {
        return activityEntity;
    }

    public void setActivityEntity(ActivityEntity activityEntity)
    {
        this.activityEntity = activityEntity;
    }

    public List<ActivityLineEntity> getActLineList()
    {
        return actLineList;
    }

    public void setActLineList(List<ActivityLineEntity> actLineList)
    {
        this.actLineList = actLineList;
    }

    public TeamMissionEntity getTeamMissionEntity()
    {
        return teamMissionEntity;
    }

    public void setTeamMissionEntity(TeamMissionEntity teamMissionEntity)
    {
        this.teamMissionEntity = teamMissionEntity;
    }

    public int getRoomStatus()
    {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus)
    {
        this.roomStatus = roomStatus;
    }

    /**
     * Never returns null: a null json gives an entity whose fields all keep their defaults. Every
     * lookup uses an opt method, so a missing key gives 0 from optInt and an empty string from
     * optString instead of an exception.
     */
    public static TeamLoginEntity parseFromJson(JSONObject json)
    {
        TeamLoginEntity teamLoginEntity = new TeamLoginEntity();
        if(json != null)
        {
            // room_status sits at the top level, so it is read even when room_info is missing.
            teamLoginEntity.setRoomStatus(json.optInt("room_status"));
            JSONObject room_info = json.optJSONObject("room_info");
            if(room_info != null)
            {
                JSONObject team_building_room = room_info.optJSONObject("team_building_room");
                if(team_building_room != null)
                {
                    teamLoginEntity.setRoomId(team_building_room.optString("team_room_id"));
                    teamLoginEntity.setAdminName(team_building_room.optString("building_room_username"));
                    teamLoginEntity.setAdminHeadImg(team_building_room.optString("building_room_head_img"));
                }

                JSONArray troops_list = room_info.optJSONArray("troops_list");
                if (troops_list != null && troops_list.length() > 0)
                {
                    List<TeamTroopsEntity> list = new ArrayList<>();
                    // Entries that are not JSON objects are skipped, so the result can be shorter
                    // than troops_list. For example, three entries with one null produce two
                    // troops.
                    for (int i = 0; i < troops_list.length(); i++)
                    {
                        JSONObject jsonTroops = troops_list.optJSONObject(i);
                        if (jsonTroops != null)
                        {
                            TeamTroopsEntity teamTroopsEntity = new TeamTroopsEntity();
                            teamTroopsEntity.setId(jsonTroops.optString("key_id"));
                            teamTroopsEntity.setName(jsonTroops.optString("troops_name"));
                            teamTroopsEntity.setLineId(jsonTroops.optString("line_id"));
                            teamTroopsEntity.setLineName(jsonTroops.optString("line_name"));
                            teamTroopsEntity.setShareUrl(jsonTroops.optString("url"));
                            teamTroopsEntity.setStatus(jsonTroops.optInt("status"));
                            teamTroopsEntity.setMemberCode(jsonTroops.optString("user_number"));
                            teamTroopsEntity.setRoomId(jsonTroops.optString("team_room_id"));

                            // When troops_user_list is missing or empty, setMemberList is never
                            // called, and the troop keeps whatever member list TeamTroopsEntity
                            // holds by default.
                            JSONArray userList = jsonTroops.optJSONArray("troops_user_list");
                            if (userList != null && userList.length() > 0)
                            {
                                List<TeamMemberEntity> userModelList = new ArrayList<>();
                                for (int j = 0; j < userList.length(); j++)
                                {
                                    JSONObject jsonUser = userList.optJSONObject(j);
                                    if (jsonUser != null)
                                    {
                                        TeamMemberEntity memberModel = new TeamMemberEntity();
                                        memberModel.setUid(jsonUser.optString("uid"));
                                        memberModel.setUserName(jsonUser.optString("name"));
                                        memberModel.setHeadImg(jsonUser.optString("head_img"));
                                        memberModel.setTroopsId(jsonUser.optString("troops_data_id"));
                                        // optDouble gives NaN, not 0, when lat or lng is absent.
                                        memberModel.setLat(jsonUser.optDouble("lat"));
                                        memberModel.setLng(jsonUser.optDouble("lng"));
                                        // the first user in the list is the captain
                                        if(j == 0){
                                            // The captain is kept out of userModelList. With users
                                            // A, B and C, A becomes the captain and the list holds
                                            // only B and C; a lone user leaves an empty list.
                                            // Because j is the raw index, a first entry that is
                                            // not an object means no captain is set, and every
                                            // later user goes into the list.
                                            teamTroopsEntity.setMemberCaptain(memberModel);
                                        }else {
                                            userModelList.add(memberModel);
                                        }
                                    }
                                }
                                teamTroopsEntity.setMemberList(userModelList);
                            }
                            list.add(teamTroopsEntity);
                        }
                    }
                    teamLoginEntity.setTroopsList(list);
                }

                JSONObject troops_common = room_info.optJSONObject("troops_common");
                if(troops_common != null){
                    teamLoginEntity.setTroopsNeedNumMax(troops_common.optInt("max_troops_user_number"));
                    teamLoginEntity.setTroopsNeedNumMin(troops_common.optInt("min_troops_user_number"));
                }

                JSONObject activity_info = room_info.optJSONObject("activity_info");
                if(activity_info != null)
                {
                    ActivityEntity activityEntity = new ActivityEntity();
                    activityEntity.setActId(activity_info.optString("act_id"));
                    activityEntity.setName(activity_info.optString("name"));
                    // act_picture is first read as a string. If the same key holds an array whose
                    // first element is an object, the block below replaces the picture with that
                    // element's file_path.
                    activityEntity.setPicture(activity_info.optString("act_picture"));
                    activityEntity.setSkin(activity_info.optString("skin"));
                    teamLoginEntity.setShareContent(activity_info.optString("share"));
                    teamLoginEntity.setActivityEntity(activityEntity);

                    JSONArray act_picture = activity_info.optJSONArray("act_picture");
                    if(act_picture != null && act_picture.length() > 0){
                        JSONObject jsonPicture = act_picture.optJSONObject(0);
                        if(jsonPicture != null){
                            activityEntity.setPicture(jsonPicture.optString("file_path"));
                        }
                    }

                    JSONArray line_spot_list = activity_info.optJSONArray("line_spot_list");
                    if (line_spot_list != null && line_spot_list.length() > 0)
                    {
                        List<ActivityLineEntity> list = new ArrayList<>();
                        for (int i = 0; i < line_spot_list.length(); i++)
                        {
                            // The line object is created before the null check, so for a
                            // non-object entry it is simply dropped and the list keeps response
                            // order without gaps.
                            ActivityLineEntity actLineModel = new ActivityLineEntity();
                            JSONObject jsonLine = line_spot_list.optJSONObject(i);
                            if (jsonLine == null)
                            {
                                continue;
                            }
                            actLineModel.setLineId(jsonLine.optString("line_id"));
                            actLineModel.setName(jsonLine.optString("name"));
                            list.add(actLineModel);
                        }
                        // Like troopsList, actLineList stays null when line_spot_list is missing
                        // or empty.
                        teamLoginEntity.setActLineList(list);
                    }

                }
            }

            // game_info is looked up on the top-level json, independent of room_info, so a mission
            // is parsed even when room_info is absent.
            JSONObject gameInfo = json.optJSONObject("game_info");
            if(gameInfo != null){
               TeamMissionEntity teamMissionModel = new TeamMissionEntity();
                teamMissionModel.setSpotId(gameInfo.optString("line_spot_id"));
                // is_task uses 0 for a task not yet taken and 1 for a taken task, as
                // TeamMissionEntity's field comment records; a missing key gives 0.
                teamMissionModel.setIsGetTask(gameInfo.optInt("is_task"));
                teamMissionModel.setGameType(gameInfo.optInt("game_type"));
                teamMissionModel.setMaxNumber(gameInfo.optInt("max_number"));
                teamMissionModel.setProgress(gameInfo.optInt("progress"));
                teamLoginEntity.setTeamMissionEntity(teamMissionModel);
            }
        }

        return teamLoginEntity;
    }

    public String getShareContent()
    {
        return shareContent;
    }

    public void setShareContent(String shareContent)
    {
        this.shareContent = shareContent;
    }
}
