/*
 * Sends team-room requests through one lazily built Retrofit service and reports each answer to a
 * ResponseListener. Every public method hands its call to enqueue along with a Parser. enqueue
 * runs the call asynchronously and reads the raw string body as JSON. When code is 200 it passes
 * the whole object to the parser; otherwise it reports the server's code and msg. Methods whose
 * answers carry nothing further use the two-argument enqueue and get the code back. The pass call
 * and the progress call share getPassResult to turn data into a DxPassResultEntity.
 */
package com.lorverix.sportstravel.support.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorverix.sportstravel.app.dxhome.entity.I.RecordsBean;
import com.lorverix.sportstravel.common.constants.UrlConfig;
import com.lorverix.sportstravel.entity.dx.DxPassResultEntity;
import com.lorverix.sportstravel.entity.team.TeamRoomEntity;
import com.lorverix.sportstravel.net.RetrofitConfig;
import com.lorverix.sportstravel.response.ResponseListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 组队接口: drives TeamApiService on the team host (UrlConfig.getTeamBaseUrl()). As in ApiClient,
 * answers are {"code":200,"msg":..,"data":..} read by hand; only 200 is success. The structs in
 * data carry the keys of the team WebSocket's frames (TeamWebClient).
 */
public class TeamApiClient {

    private static TeamApiClient INSTANCE = null;

    /**
     * Reported for transport failures and for bodies that fail to parse. A body with no code key
     * also yields 0 through optInt, but it carries its own msg.
     */
    private final int API_ERROR_CODE = 0;
    private final String API_ERROR = "连接服务器异常，请重试!";

    private TeamApiService mApiService;

    /**
     * Connect and read time out after 12 seconds each. The scalars converter hands each body over
     * as a plain String, so enqueue can parse it itself. The base URL is read only here, so later
     * changes to UrlConfig do not reach an existing instance.
     */
    private TeamApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(12, TimeUnit.SECONDS)
                .addInterceptor(RetrofitConfig.LoggingInterceptor)
                .readTimeout(12, TimeUnit.SECONDS)
                .build();
        mApiService = new Retrofit.Builder()
                .baseUrl(UrlConfig.getTeamBaseUrl())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(TeamApiService.class);
    }

    /**
     * Synchronized, so two threads calling at the same time cannot build two clients.
     */
    public static synchronized TeamApiClient getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TeamApiClient();
        }
        return INSTANCE;
    }

    /**
     * Reads a successful answer.
     */
    private interface Parser<T> {
        T parse(JSONObject obj) throws Exception;
    }

    /**
     * Example: {"code":200,"data":{..}} goes to the parser and then to listener.success, while
     * {"code":500,"msg":"busy"} gives error(500,"busy"). A null or non-JSON body, a parser
     * exception, or an exception thrown inside listener.success is caught below, and each ends as
     * error(0, API_ERROR).
     */
    private <T> void enqueue(Call<String> call, final ResponseListener<T> listener, final Parser<T> parser) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null listener, as changeFormationStatus passes, skips parsing altogether.
                if (listener == null) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response.body());
                    int errno = obj.optInt("code");
                    if (errno == 200) {
                        listener.success(parser.parse(obj));
                    } else {
                        listener.error(errno, obj.optString("msg"));
                    }
                } catch (Exception e) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (listener != null) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            }
        });
    }

    private void enqueue(Call<String> call, ResponseListener<Integer> listener) {
        // The success value is the code itself, which on this path is always 200.
        enqueue(call, listener, obj -> obj.optInt("code"));
    }

    /**
     * 创建或进入组队房间. enterType is not sent; authType is the room's management type.
     * data: TeamRoomStruct, UserType, ClickStop and the server's progress records.
     */
    public void createTeamGameRoom(String uid, String teamCode, String actId, int enterType, int authType,
                                   ResponseListener<TeamRoomEntity> listener) {
        // getJSONObject throws when data is missing, and enqueue then reports error(0, API_ERROR).
        enqueue(mApiService.createTeamGameRoom(uid, teamCode, actId, authType), listener, obj -> {
            JSONObject data = obj.getJSONObject("data");
            TeamRoomEntity entity = TeamWebClient.getTeamRoomEntity(data);
            entity.setClickStop(data.optString("ClickStop"));
            // optString turns the records value into JSON text, whether it is an array or a
            // string, and Gson reads that text as a RecordsBean list.
            entity.setRecords(new Gson().<List<RecordsBean>>fromJson(data.optString("records"),
                    new TypeToken<List<RecordsBean>>() {}.getType()));
            return entity;
        });
    }

    /**
     * Asks for the room's details; they come over the team WebSocket (RoomInfo / TroopInfo).
     */
    public void getTeamRoomDetails(String uid, String teamRoomId, ResponseListener<Integer> listener) {
        enqueue(mApiService.teamForRoomDetails(uid, teamRoomId), listener);
    }

    public void changeTroopsName(String troopsId, String troopsName, ResponseListener<Integer> listener) {
        enqueue(mApiService.teamForChangeTroopsName(troopsId, troopsName), listener);
    }

    public void troopComplete(String troopsId, ResponseListener<Integer> listener) {
        enqueue(mApiService.teamForTroopComplete(troopsId), listener);
    }

    public void deleteUser(String teamMemberId, ResponseListener<Integer> listener) {
        enqueue(mApiService.teamForDeleteUser(teamMemberId), listener);
    }

    public void deleteTroop(String troopsId, ResponseListener<Integer> listener) {
        enqueue(mApiService.teamForBreakTroop(troopsId), listener);
    }

    public void startGame(String teamRoomId, ResponseListener<Integer> listener) {
        enqueue(mApiService.teamForGameStart(teamRoomId), listener);
    }

    public void stopGame(String teamRoomId, ResponseListener<Integer> listener) {
        enqueue(mApiService.teamForGameQuite(teamRoomId), listener);
    }

    public void breakRoom(String teamRoomId, ResponseListener<Integer> listener) {
        enqueue(mApiService.teamForBreakRoom(teamRoomId), listener);
    }

    public void changeUserName(String teamMemberId, String name, ResponseListener<Integer> listener) {
        enqueue(mApiService.teamForUserNameChange(teamMemberId, name), listener);
    }

    public void changeLine(String troopsId, String lineId, ResponseListener<Integer> listener) {
        enqueue(mApiService.teamForChangeLine(troopsId, lineId), listener);
    }

    /**
     * On success hands back the image that the troop now has.
     */
    public void changeTeamImg(String troopsId, final String troopImg, ResponseListener<String> listener) {
        // The success value is the troopImg argument echoed back, not read from the answer; that
        // is why the parameter is final.
        enqueue(mApiService.changeTeamName(troopsId, troopImg), listener, obj -> troopImg);
    }

    /**
     * 闯关: data as the WebSocket's SynStep (TeamRoomRecordStruct, TroopItem, Points, RoomStatus).
     */
    public void uploadStepPass(int teamMemberId, final int stepId, final int checkPointId, String pointRatio,
                               ResponseListener<DxPassResultEntity> listener) {
        enqueue(mApiService.teamForStepPass(teamMemberId, stepId, checkPointId, pointRatio), listener, obj -> {
            // optJSONObject gives null when data is missing, and getPassResult then returns an
            // empty entity; the step id, check point id and status 1 are set in either case.
            DxPassResultEntity entity = getPassResult(obj.optJSONObject("data"));
            entity.setCheckPointId(checkPointId);
            entity.setStepId(stepId);
            entity.setStatus(1);
            return entity;
        });
    }

    /**
     * 游戏进展: data as the WebSocket's GameSpotInfo.
     */
    public void getTeamGameProgress(int teamMemberId, ResponseListener<DxPassResultEntity> listener) {
        enqueue(mApiService.teamForGameProgress(teamMemberId), listener, obj -> {
            JSONObject data = obj.optJSONObject("data");
            DxPassResultEntity entity = getPassResult(data);
            entity.setMessageList(TeamWebClient.getMessageList(data));
            return entity;
        });
    }

    /**
     * Shared by uploadStepPass and getTeamGameProgress. It copies the check point and tool lists
     * through TeamWebClient's frame readers, stores Points as text and reads RoomStatus, which is
     * 0 when absent. A null data leaves every field at its default.
     */
    private DxPassResultEntity getPassResult(JSONObject data) {
        DxPassResultEntity entity = new DxPassResultEntity();
        if (data != null) {
            entity.setCheckPointUpdateList(TeamWebClient.getCheckPointUpdateList(data));
            entity.setToolsList(TeamWebClient.getStepToolsList(data));
            entity.setTotalScore(data.optString("Points"));
            entity.setRoomStatus(data.optInt("RoomStatus"));
        }
        return entity;
    }

    /**
     * 队员进出队阵; the result comes over the WebSocket (MagicArray).
     */
    public void changeFormationStatus(int teamMemberId, int moduleId, int status) {
        // No listener is passed, so neither success nor failure is reported from this call.
        enqueue(mApiService.changeFormationStatus(teamMemberId, moduleId, status), null);
    }

    /**
     * Also sent without a listener, like changeFormationStatus.
     */
    public void leaveTeamFormation(int teamMemberId, int moduleId) {
        enqueue(mApiService.leaveFormation(teamMemberId, moduleId), null);
    }
}
