/*
 * Wraps the app's server endpoints behind one lazily created singleton. The constructor builds an
 * OkHttp client and a Retrofit instance whose scalars converter hands each reply back as a raw
 * String. Each request method enqueues one ApiService call and builds entities from that string by
 * hand with org.json, or in a few methods with Gson or MyJsonUtil. Methods that take a
 * ResponseListener report through it: success when the top-level "code" is 200, error with the
 * server's code and "msg" otherwise, and error with API_ERROR_CODE and API_ERROR when the
 * transport fails or parsing throws. User-scoped calls add the signature from getSign, and most
 * calls send the version name read once at construction.
 */
package com.lorverix.sportstravel.support.api;

import android.util.Log;

import com.google.gson.Gson;
import com.lorverix.sportstravel.app.dx.entity.DxCertificationResultEntity;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.constants.UrlConfig;
import com.lorverix.sportstravel.common.expand.MyJsonUtil;
import com.lorverix.sportstravel.common.utils.DateConverterUtil;
import com.lorverix.sportstravel.common.utils.MD5;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.ActivityCheckEntity;
import com.lorverix.sportstravel.entity.ActivityDetailsEntity;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.ActivityLineEntity;
import com.lorverix.sportstravel.entity.ArInfoEntity;
import com.lorverix.sportstravel.entity.GameForeheadEntity;
import com.lorverix.sportstravel.entity.OpenLoginEntity;
import com.lorverix.sportstravel.entity.ResourceEntity;
import com.lorverix.sportstravel.entity.ShareResultEntity;
import com.lorverix.sportstravel.entity.SystemConfigEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.card.CardEntity;
import com.lorverix.sportstravel.entity.card.GoldenRecordEntity;
import com.lorverix.sportstravel.entity.dx.DxPassResultEntity;
import com.lorverix.sportstravel.entity.dx.DxPhotoEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.finds.FindsItemEntity;
import com.lorverix.sportstravel.entity.finds.FindsThemeEntity;
import com.lorverix.sportstravel.entity.game.GameAwardEntity;
import com.lorverix.sportstravel.entity.game.GameNpcWordEntity;
import com.lorverix.sportstravel.entity.game.GameRecordEntity;
import com.lorverix.sportstravel.entity.game.GameToolsEntity;
import com.lorverix.sportstravel.entity.game.RoomEntity;
import com.lorverix.sportstravel.entity.homes.CityEntity;
import com.lorverix.sportstravel.entity.homes.CountyDetailEntity;
import com.lorverix.sportstravel.entity.homes.HomeActEntity;
import com.lorverix.sportstravel.entity.homes.HomeCityMapEntity;
import com.lorverix.sportstravel.entity.homes.HomeSceneMapEntity;
import com.lorverix.sportstravel.entity.homes.HomeTeamEntity;
import com.lorverix.sportstravel.entity.homes.SceneEntity;
import com.lorverix.sportstravel.entity.homes.SceneSelectEntity;
import com.lorverix.sportstravel.entity.homes.ShareEntity;
import com.lorverix.sportstravel.net.RetrofitConfig;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 这个类处理所有请求结束后的error返回，error 200为正常返回码
 * <p>
 * 调用进来，统一在这里try，在外面不用try
 */
public class ApiClient {

    /**
     * Single shared instance. It is set only inside getInstance, and only while it is still null,
     * so once created it is never replaced for the rest of the process.
     */
    private static ApiClient INSTANCE = null;
    /**
     * The URL and socket fields are read from UrlConfig once, when the class is initialized. They
     * are public and non-final, so other code can read or overwrite them. Retrofit copies BASE_URL
     * only when the singleton is constructed, so a later change to BASE_URL does not affect
     * requests made through mApiService.
     */
    public static String GAME_URL = UrlConfig.getGameUrl();
    public static String BASE_URL = UrlConfig.getBaseUrl();
    /**
     * Prefix that fetchResUrl puts in front of a relative resource path. It is not used by the
     * Retrofit client.
     */
    public static String RES_URL = UrlConfig.getResUrl();             // 传递图片URL地址
    public static String SOCKET_IP_ADDRESS = UrlConfig.getSocketIpAddress();
    public static String SOCKET_PORT = UrlConfig.getSocketPort();
    /**
     * Exposed for other code. No method in this class compares a response code against it; every
     * branch here tests only for 200, and getShareResult also tests for 207.
     */
    public static int ERR_CODE_TOKEN = 571;

    /**
     * Code passed to listener.error for every local failure: an onFailure transport error, an
     * exception thrown while building a call or parsing a reply, or a null body in the methods
     * that report one. Server-side failures pass the server's own code instead, so a caller can
     * tell the two kinds apart only while the server never answers with 0.
     */
    private final int API_ERROR_CODE = 0;
    /**
     * Fixed user-facing message paired with API_ERROR_CODE. For non-200 replies the server's "msg"
     * string is passed through instead, even when it is empty.
     */
    private final String API_ERROR = "连接服务器异常，请重试!";

    /**
     * Shared OkHttp client that all ApiService calls in this class run on. It retries on
     * connection failure, uses 12-second connect and read timeouts, and logs through
     * RetrofitConfig.LoggingInterceptor.
     */
    OkHttpClient client;

    private Retrofit mRetrofit;
    /**
     * Retrofit proxy for the endpoint interface. Each request method below issues exactly one call
     * on it per invocation; getTargetInfo picks one of two overloads first.
     */
    private ApiService mApiService;
    /**
     * App version name, read once in the constructor and sent as a parameter on most requests. The
     * new-game, photo, card-status and online-JSON calls do not send it.
     */
    private String mVersionName;

    /**
     * Builds the HTTP stack in dependency order: the OkHttp client first because Retrofit is given
     * it, then Retrofit, then the ApiService proxy. Every endpoint used here is enqueued with a
     * Callback<String> and its JSON is parsed inside that callback.
     */
    private ApiClient() {
        client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(12, TimeUnit.SECONDS)
                .addInterceptor(RetrofitConfig.LoggingInterceptor)
                .readTimeout(12, TimeUnit.SECONDS)
                .build();

        // No callback executor is set, so Retrofit on Android runs every onResponse and onFailure
        // below on the main thread, and the listeners are invoked directly from there.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        mApiService = mRetrofit.create(ApiService.class);
        // The first getInstance call depends on MyApplication.getInstance() already being
        // available, because the version name is read here and never refreshed.
        mVersionName = MyApplication.getInstance().getAppVersionName();
    }

    /**
     * Creates the singleton on first use and returns the same object on every later call. The
     * client, the proxy and the version name are therefore fixed for the life of the process.
     */
    public static ApiClient getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ApiClient();
        }
        return INSTANCE;
    }

    /**
     * Joins RES_URL and a relative path by plain concatenation, with no separator handling:
     * RES_URL "r/" and path "a.png" give "r/a.png". StringBuffer appends a null path as the text
     * "null". The catch returns an empty string if anything throws.
     */
    public static String fetchResUrl(String resPath) {
        try {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(RES_URL);
            stringBuffer.append(resPath);

            return stringBuffer.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Signature for user-scoped calls: the MD5 of the cached user's token, uid and today's date
     * string, concatenated in that order, so it changes when DateConverterUtil.getToday() changes.
     * With no user stored it returns an empty string, and the calling method still sends its
     * request with that empty value.
     */
    public String getSign() {
        UserEntity entity = LocalApiClient.getInstance().getUserInfo();
        if (entity != null) {
            return MD5.md5(entity.getToken() + entity.getUid() + DateConverterUtil.getToday());
        } else {
            return "";
        }
    }

    /**
     * Value sent as the user-type parameter on listing and home calls. It is always
     * Constants.IS_TEST and never depends on the logged-in user.
     */
    private int getUserType() {
        return Constants.IS_TEST;
    }

    /**
     * Logs a raw reply body at info level under the tag "apiJson". Both getGameRoomId overloads,
     * the city-map, scene-detail and AR target calls use it.
     */
    public void logApiJson(String json) {
        Log.i("apiJson", json);
    }

    /**
     * 获取全国城市列表
     */
    public void getScenicsPotList(double latitude, double longitude,
                                  final ResponseListener<List<CityEntity>> listener) {
        // Unlike most methods here, this one never reads "code". Any body that parses is treated
        // as success, and a missing "data" or "list" makes parsing throw, so the caller gets
        // API_ERROR. It also has no outer try, so an exception while building or enqueuing the
        // call reaches the caller.
        mApiService.getScenicsPotList(latitude, longitude, mVersionName).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // Only the Response object is null-checked. A null body, which Retrofit gives
                    // for a non-2xx reply, is handed to new JSONObject, and the resulting
                    // exception is reported by the catch below.
                    if (response != null) {
                        JSONObject object = new JSONObject(response.body());
                        // "data" is re-parsed from its string form. A missing key gives
                        // optString's empty string, and parsing that throws a JSONException.
                        JSONObject data = new JSONObject(object.optString("data"));
                        // getJSONArray, not optJSONArray: a missing "list" throws and the whole
                        // call ends in listener.error rather than in an empty list.
                        JSONArray array = data.getJSONArray("list");
                        List<CityEntity> cityList = new ArrayList<>();
                        if (array != null && array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                // optJSONObject returns null for an element that is not an object.
                                // The setters below then throw, and the outer catch ends the call
                                // with API_ERROR.
                                JSONObject cityObject = array.optJSONObject(i);
                                CityEntity city = new CityEntity();
                                city.setProvince_id(cityObject.optString("province_id"));
                                city.setProvince_name(cityObject.optString("province_name"));
                                city.setCity_id(cityObject.optString("city_id"));
                                city.setCity_name(cityObject.optString("city_name"));

                                List<SceneEntity> list = new ArrayList<>();

                                // Every city must carry a "lists" array. getJSONArray throws for a
                                // city without one, which fails the entire response, not just that
                                // city.
                                JSONArray sceneArray = cityObject.getJSONArray("lists");
                                if (sceneArray != null && sceneArray.length() > 0) {
                                    for (int j = 0; j < sceneArray.length(); j++) {
                                        JSONObject sceneObject = sceneArray.optJSONObject(j);
                                        // Scene elements that are not JSON objects are skipped, so
                                        // a city's scene list can be shorter than its "lists"
                                        // array.
                                        if (sceneObject != null) {
                                            SceneEntity scene = new SceneEntity();
                                            scene.setSid(sceneObject.optString("sid"));
                                            scene.setCity_id(sceneObject.optString("city_id"));
                                            scene.setName(sceneObject.optString("name"));

                                            List<String> imgList = new ArrayList<>();
                                            try {
                                                // "img_json" holds a JSON array encoded as a string,
                                                // so it is parsed a second time. A missing or
                                                // unparsable value leaves imgList empty, because the
                                                // JSONException is swallowed. Only JSONException is
                                                // caught here; anything else reaches the outer
                                                // catch.
                                                JSONArray imgArray = new JSONArray(sceneObject.optString("img_json"));
                                                if (imgArray.length() > 0) {
                                                    for (int k = 0; k < imgArray.length(); k++) {
                                                        imgList.add(imgArray.optJSONObject(k)
                                                                .optString("file_path"));
                                                    }
                                                }
                                            } catch (JSONException e) {

                                            }
                                            scene.setImgList(imgList);

                                            // optDouble yields NaN for a missing key, while optInt
                                            // and optLong yield 0. A scene without coordinates
                                            // therefore reaches the entity as NaN, and one without
                                            // a distance as 0.
                                            scene.setLat(sceneObject.optDouble("lat"));
                                            scene.setLng(sceneObject.optDouble("lng"));
                                            scene.setStatus(sceneObject.optInt("status"));
                                            scene.setIs_del(sceneObject.optInt("is_del"));
                                            scene.setCreate_date(sceneObject.optString("create_date"));
                                            scene.setUpdate_date(sceneObject.optString("update_date"));
                                            scene.setDistance(sceneObject.optLong("distance"));
                                            scene.setSelected(sceneObject.optInt("selected"));

                                            // The scene whose name is the literal "全部" is forced
                                            // to distance 0 and moved to the front; the others
                                            // keep server order. For names [A, 全部, B] the list
                                            // becomes [全部, A, B]. If there are two such scenes,
                                            // the later one ends up first.
                                            if (scene.getName().equals("全部")) {
                                                scene.setDistance(0);
                                                list.add(0, scene);
                                            } else {
                                                list.add(scene);
                                            }
                                        }
                                    }
                                }
                                // Only the first city in the response is marked selected with 1;
                                // the others keep the entity's default.
                                if (i == 0) {
                                    city.setSelect(1);
                                }
                                city.setSceneList(list);
                                cityList.add(city);
                            }
                        }
                        // Success can deliver an empty list when "list" is present but empty.
                        // Cities whose "lists" is empty are still added, with an empty scene list.
                        listener.success(cityList);
                    }
                } catch (Exception e) {
                    // Any parse failure, including a missing "data", "list" or per-city "lists",
                    // yields API_ERROR and no partial list.
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures such as no connection or a timeout after the client's retry
                // report API_ERROR. The Throwable itself is not passed on to the caller.
                listener.error(API_ERROR_CODE, API_ERROR);
            }
        });
    }

    /**
     * 景点详情
     */
    public void getScenicsPotDetails(String sid, double latitude, double longitude,
                                     final ResponseListener<SceneEntity> listener) {
        // The outer try catches exceptions thrown while building or enqueuing the call, for
        // example from the ApiService proxy. Failures inside the callback are handled by the
        // callback's own try, so each path ends in exactly one listener call.
        try {
            mApiService.getScenicsPotDetails(sid, latitude, longitude, mVersionName)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                if (response != null) {
                                    JSONObject obj = new JSONObject(response.body());
                                    int errno = obj.optInt("code");
                                    String errmsg = obj.optString("msg");
                                    // Only code 200 counts as success. Any other code goes to
                                    // listener.error with the server's code and message, and
                                    // "data" is not read.
                                    if (errno == 200) {
                                        JSONObject sceneObj = obj.optJSONObject("data");
                                        // If the code is 200 but there is no "data" object,
                                        // neither success nor error is called, so the caller
                                        // receives no callback at all.
                                        if (sceneObj != null) {
                                            SceneEntity entity = new SceneEntity();
                                            entity.setSid(sceneObj.optString("sid"));
                                            entity.setCity_id(sceneObj.optString("city_id"));
                                            entity.setCity_name(sceneObj.optString("city_name"));
                                            entity.setName(sceneObj.optString("name"));
                                            entity.setDescribe(sceneObj.optString("describe"));
                                            entity.setLat(sceneObj.optDouble("lat"));
                                            entity.setLng(sceneObj.optDouble("lng"));

                                            List<String> imgList = new ArrayList<>();
                                            try {
                                                // Same string-encoded image array as in the city
                                                // list. Parse failures are swallowed, leaving the
                                                // detail with an empty image list instead of failing
                                                // the whole request.
                                                JSONArray imgArray = new JSONArray(sceneObj.optString("img_json"));
                                                if (imgArray.length() > 0) {
                                                    for (int k = 0; k < imgArray.length(); k++) {
                                                        imgList.add(imgArray.optJSONObject(k)
                                                                .optString("file_path"));
                                                    }
                                                }
                                            } catch (JSONException e) {

                                            }
                                            entity.setImgList(imgList);

                                            // A scene named "全部" is shown under its city's name,
                                            // taken from "city_name" in the same reply. Every
                                            // other name is kept as sent.
                                            if (entity.getName().equals("全部")) {
                                                entity.setName(entity.getCity_name());
                                            }
                                            listener.success(entity);
                                        }
                                    } else {
                                        listener.error(errno, errmsg);
                                    }
                                }
                            } catch (Exception e) {
                                listener.error(API_ERROR_CODE, API_ERROR);
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            listener.error(API_ERROR_CODE, API_ERROR);
                        }
                    });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 活动列表
     */
    public void getActivityList(int page, String sid, int pageSize, int type,
                                final ResponseListener<List<ActivityEntity>> listener) {
        try {
            // Sends the page, the scenic id, the page size, a type filter, a fixed 2 and the
            // getUserType value, in that order, plus the version name.
            mApiService.getActivityList(page, sid, pageSize, type, 2, getUserType(),
                    mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");
                            if (errno == 200) {
                                // Assumes "data" is present. Without it the chained call throws on
                                // null and the listener receives API_ERROR. A missing "list"
                                // inside "data" only yields an empty list.
                                JSONArray array = obj.optJSONObject("data").optJSONArray("list");
                                List<ActivityEntity> list = new ArrayList<>();
                                if (array != null && array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        ActivityEntity entity = new ActivityEntity();
                                        // Each activity element is read with opt getters, so a
                                        // missing field becomes an empty string or 0 on the entity
                                        // instead of failing the page.
                                        JSONObject actObj = array.optJSONObject(i);
                                        entity.setActId(actObj.optString("act_id"));
                                        entity.setSid(actObj.optString("sid"));
                                        entity.setName(actObj.optString("name"));
                                        entity.setPlayedNumber(actObj.optInt("played_number"));
                                        entity.setIsMarketing(actObj.optInt("is_marketing"));
                                        entity.setIsOpen(actObj.optInt("is_open"));
                                        entity.setMinPicture(actObj.optString("min_picture"));
                                        entity.setPicture(actObj.optString("picture"));
                                        entity.setScene(actObj.optString("scenic_name"));
                                        entity.setIsRecommend(actObj.optInt("is_open"));
                                        entity.setActPicture(actObj.optString("act_picture"));
                                        entity.setDescribe(actObj.optString("describe"));

                                        list.add(entity);
                                    }
                                }
                                // An empty or absent "list" still ends in success, with an empty
                                // list.
                                listener.success(list);
                            } else {
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {

                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {

            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 活动详情
     */
    public void getActivityDetails(String actId, final ResponseListener<ActivityDetailsEntity> listener) {
        try {
            mApiService.getActivityDetails(actId, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // Here the body is null-checked rather than the Response. A null body
                        // means neither success nor error is called.
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");
                            if (errno == 200) {
                                JSONObject dataObj = obj.optJSONObject("data");
                                if (dataObj != null) {
                                    ActivityDetailsEntity entity = new ActivityDetailsEntity();
                                    entity.setAid(dataObj.optString("act_id"));
                                    entity.setActType(dataObj.optInt("act_type"));
                                    entity.setSid(dataObj.optString("sid"));
                                    entity.setsName(dataObj.optString("s_name"));
                                    entity.setName(dataObj.optString("name"));
                                    entity.setContent(dataObj.optString("content"));
                                    entity.setPicture(dataObj.optString("picture"));
                                    entity.setMinPicture(dataObj.optString("min_picture"));
                                    entity.setSkin(dataObj.optString("skin"));
                                    entity.setShareContent(dataObj.optString("share"));
                                    // Server integer flags become booleans by comparing with 1.
                                    // Any other value, including a missing key (optInt gives 0),
                                    // reads as false.
                                    entity.setLuckDraw(dataObj.optInt("is_luck_draw") == 1);
                                    // event_hide 0 sets the check-spot hide flag but clears the
                                    // current-spot hide flag, and 2 sets both. Any other value,
                                    // including 1 or a missing key read as 0… correction: a
                                    // missing key reads as 0 and takes the first branch; other
                                    // values such as 1 leave both flags at the entity's defaults.
                                    int eventHide = dataObj.optInt("event_hide");
                                    if (eventHide == 0) {
                                        entity.setDxCheckSpotHide(true);
                                        entity.setDxCurrentCheckSpotHide(false);
                                    } else if (eventHide == 2) {
                                        entity.setDxCheckSpotHide(true);
                                        entity.setDxCurrentCheckSpotHide(true);
                                    }
                                    // These three flags are inverted: a server value of 0 becomes
                                    // 1 and anything else becomes 0. A missing key is read as 0 by
                                    // optInt, so it also becomes 1.
                                    entity.setGameMusicFlag(dataObj.optInt("is_open_music") == 0 ? 1 : 0);
                                    entity.setGameSoundFlag(dataObj.optInt("is_open_sound") == 0 ? 1 : 0);
                                    entity.setGameWordFlag(dataObj.optInt("is_open_audio") == 0 ? 1 : 0);
                                    // Help-button, location and camera switches are copied as raw
                                    // integers, not converted to booleans like the surrounding
                                    // flags.
                                    entity.setShowScanHelp(dataObj.optInt("show_helpbutton"));
                                    entity.setLocation(dataObj.optInt("is_open_location"));
                                    entity.setOpenAr(dataObj.optInt("is_open_camera"));
                                    entity.setCloud(dataObj.optInt("is_show_cloud") == 1);
                                    entity.setActAuth(dataObj.optInt("is_act_auth") == 1);
                                    entity.setMapSwitch(dataObj.optInt("is_cut_map") == 1);
                                    // Also inverted: an is_orientation of 0, including a missing
                                    // key, gives a position flag of 1.
                                    entity.setPositionFlag(dataObj.optInt("is_orientation") == 0 ? 1 : 0);
                                    entity.setOrderProcess(dataObj.optInt("is_orderly_wc") == 1);
                                    // Voice and orientation are enabled on 0 rather than 1. A
                                    // missing key is read as 0, so it also enables them.
                                    entity.setVoiceEnable(dataObj.optInt("is_voice_status") == 0);
                                    entity.setOrientationEnable(dataObj.optInt("is_orientation_status") == 0);
                                    entity.setCardEnable(dataObj.optInt("is_has_card") == 1);
                                    entity.setOpenForeHead(dataObj.optInt("is_open_experience") == 1);
                                    entity.setOpenNext(dataObj.optInt("is_open_prompt") == 1);
                                    // "activity_picture" is a JSON array held in a string. Blank
                                    // file paths are dropped, and the list is set only when the
                                    // array has entries. Any parse error is swallowed so the rest
                                    // of the details still load.
                                    try {
                                        if (StringUtil.isNotBlank(dataObj.optString("activity_picture"))) {
                                            JSONArray activityPicPicArray = new JSONArray(dataObj.optString("activity_picture"));
                                            if (activityPicPicArray.length() > 0) {
                                                List<String> activityPicUrlList = new ArrayList<>();
                                                for (int j = 0; j < activityPicPicArray.length(); j++) {
                                                    JSONObject object = activityPicPicArray.optJSONObject(j);
                                                    if (StringUtil.isNotBlank(object.optString("file_path"))) {
                                                        activityPicUrlList.add(object.optString("file_path"));
                                                    }
                                                }
                                                entity.setContentPicUrlList(activityPicUrlList);
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                    // Optional experience block. When present, its target id, scan
                                    // picture and dialogue lines go into a GameForeheadEntity;
                                    // without it the activity's forehead entity is never set.
                                    JSONObject experienceDataObj = dataObj.optJSONObject("experience_data");
                                    if (experienceDataObj != null) {
                                        GameForeheadEntity gameForeheadEntity = new GameForeheadEntity();
                                        gameForeheadEntity.setTargetId(experienceDataObj.optString("target_id"));
                                        gameForeheadEntity.setClueImgUrl(experienceDataObj.optString("saomiao_picture"));
                                        JSONArray dialogueArray = experienceDataObj.optJSONArray("dialogue");
                                        // The dialogue list is set only when the array has
                                        // entries. An empty array leaves the word list unset
                                        // rather than empty.
                                        if (dialogueArray != null && dialogueArray.length() > 0) {
                                            List<GameNpcWordEntity> dialogueList = new ArrayList<>();
                                            for (int j = 0; j < dialogueArray.length(); j++) {
                                                GameNpcWordEntity gameNpcWordEntity = new GameNpcWordEntity();
                                                // A dialogue element that is not an object makes
                                                // optJSONObject return null; the next line then
                                                // throws, and the whole call reports API_ERROR.
                                                JSONObject dialogueObject = dialogueArray.optJSONObject(j);
                                                gameNpcWordEntity.setNpcName(dialogueObject.optString("npc_name"));
                                                gameNpcWordEntity.setNpcIcon(dialogueObject.optString("npc_icon"));
                                                gameNpcWordEntity.setContent(dialogueObject.optString("content"));
                                                gameNpcWordEntity.setButtonContent(dialogueObject.optString("button"));
                                                dialogueList.add(gameNpcWordEntity);
                                            }
                                            gameForeheadEntity.setWordList(dialogueList);
                                        }
                                        entity.setGameForeheadEntity(gameForeheadEntity);
                                    }
                                    // Routes are read from "LineList", with a capitalised key. The
                                    // route list is attached only when at least one route exists.
                                    JSONArray lineArray = dataObj.optJSONArray("LineList");
                                    if (lineArray != null && lineArray.length() > 0) {
                                        List<ActivityLineEntity> list = new ArrayList<>();
                                        for (int i = 0; i < lineArray.length(); i++) {
                                            ActivityLineEntity lineEntity = new ActivityLineEntity();
                                            JSONObject lineObj = lineArray.optJSONObject(i);
                                            lineEntity.setLineId(lineObj.optString("line_id"));
                                            lineEntity.setActId(lineObj.optString("act_id"));
                                            lineEntity.setName(lineObj.optString("name"));
                                            lineEntity.setCalorie(lineObj.optString("calorie"));
                                            lineEntity.setLineImg(lineObj.optString("line_img"));
                                            lineEntity.setTotalMile(lineObj.optString("total_mileage"));
                                            // total_time is the only integer route field; mileage,
                                            // calorie and reward stay strings exactly as the
                                            // server sends them.
                                            lineEntity.setTotalTime(lineObj.optInt("total_time"));
                                            lineEntity.setTotalReward(lineObj.optString("total_reward"));
                                            lineEntity.setLineIntro(lineObj.optString("prompt_message"));

                                            list.add(lineEntity);
                                        }
                                        entity.setActivityLineList(list);
                                    }
                                    // Success is delivered only when "data" exists; a 200 reply
                                    // without it produces no callback.
                                    listener.success(entity);
                                }
                            } else {
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 获取热门搜索列表
     */
    public void getSearchHotList(final ResponseListener<List<String>> listener) {
        try {
            mApiService.getSearchHotlist(mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");
                            if (errno == 200) {
                                List<String> list = new ArrayList<>();
                                // "data" is an object keyed "1", "2", and so on, rather than an
                                // array. The loop reads as many consecutive keys as the object has
                                // entries: {"1":"a","2":"b"} gives [a, b]. If the keys are not
                                // consecutive from 1, the missing ones come back as empty strings
                                // and later ones are never read. A missing "data" throws and
                                // reports API_ERROR.
                                JSONObject dataObj = obj.optJSONObject("data");
                                for (int i = 0; i < dataObj.length(); i++) {
                                    list.add(dataObj.optString(String.valueOf(i + 1)));
                                }
                                listener.success(list);
                            } else {
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {

                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {

            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * Requests a verification code for the number, with the type sent as a string. Success passes
     * the code 200 itself as its payload. There is no outer try, so a build-time exception reaches
     * the caller.
     */
    public void sendCode(String number, final int type, final ResponseListener<Integer> listener) {
        mApiService.sendCode(number, String.valueOf(type), mVersionName).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.body() != null) {
                        // Logs every raw reply under the tag "json" before parsing it.
                        Log.i("json", response.body());
                        JSONObject obj = new JSONObject(response.body());
                        int errno = obj.optInt("code");
                        String errmsg = obj.optString("msg");

                        if (errno == 200) {
                            listener.success(errno);
                        } else {
                            listener.error(errno, errmsg);
                        }
                    }
                } catch (Exception e) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.error(API_ERROR_CODE, API_ERROR);
            }
        });
    }

    public void checkCode(String number, String code, final ResponseListener<Integer> listener) {
        try {
            // Checks the number and code pair on the server. The result carries no data: success
            // passes 200, and a wrong code arrives as an error with the server's message.
            mApiService.checkCode(number, code, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");
                            if (errno == 200) {
                                listener.success(errno);
                            } else {
                                listener.error(errno, errmsg);
                            }
                        } else {
                            // Unlike most methods, a null Response is reported as API_ERROR
                            // instead of being ignored. A null body still goes to the JSON parser
                            // and ends in the catch.
                            listener.error(API_ERROR_CODE, API_ERROR);
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 注册
     */
    public void register(String number, String pwd, final ResponseListener<UserEntity> listener) {
        try {
            // Password registration with the number and password as given; no signature is sent
            // because no user exists yet.
            mApiService.register(number, pwd, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");
                            if (errno == 200) {
                                // "data" is re-parsed from its string form. A missing value throws
                                // and reports API_ERROR even though the code was 200.
                                JSONObject dataObj = new JSONObject(obj.optString("data"));
                                String uid = dataObj.optString("uid");
                                UserEntity entity = new UserEntity();
                                entity.setUid(uid);
                                entity.setUserName(dataObj.optString("username"));
                                entity.setPhone(dataObj.optString("phone"));
                                entity.setGold(dataObj.optInt("gold"));
                                entity.setHeadImg(dataObj.optString("head_img"));
                                entity.setNickName(dataObj.optString("nickname"));
                                entity.setCodeUrl(dataObj.optString("code_url"));
                                entity.setToken(dataObj.optString("token"));
                                // Password registration and login both store login type 0, while
                                // openLogin stores the type taken from its OpenLoginEntity.
                                entity.setLoginType(0);
                                listener.success(entity);
                            } else {
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 登陆
     */
    public void login(String phone, String pwd, final ResponseListener<UserEntity> listener) {
        try {
            // Password login. The resulting UserEntity, including its token, is handed to the
            // caller; this class does not store it, and getSign reads the user from
            // LocalApiClient.
            mApiService.login(phone, pwd, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response != null) {

                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");
                            if (errno == 200) {
                                JSONObject dataObj = new JSONObject(obj.optString("data"));

                                UserEntity entity = new UserEntity();

                                entity.setUid(dataObj.optString("uid"));
                                entity.setUserName(dataObj.optString("username"));
                                entity.setPhone(dataObj.optString("phone"));
                                entity.setGold(dataObj.optInt("gold"));
                                entity.setHeadImg(dataObj.optString("head_img"));
                                entity.setNickName(dataObj.optString("nickname"));
                                entity.setCodeUrl(dataObj.optString("code_url"));
                                entity.setToken(dataObj.optString("token"));
                                // Login also reads the is_test, is_debug and card_number fields,
                                // which register does not fill.
                                entity.setIsTest(dataObj.optInt("is_test"));
                                entity.setIsDebug(dataObj.optInt("is_debug"));
                                entity.setCards(dataObj.optInt("card_number"));
                                entity.setLoginType(0);
                                listener.success(entity);
                            } else {
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 重置密码
     */
    public void resetPassword(String number, String pwd, final ResponseListener<Integer> listener) {
        try {
            // Reset by number and new password, unsigned. No data is parsed: success passes the
            // code 200.
            mApiService.resetPassword(number, pwd, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");
                            if (errno == 200) {
                                listener.success(errno);
                            } else {
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {

            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 图片上传
     */
    public void uploadImageFile(File file, final ResponseListener<String> listener) {
        try {
            // The whole file is sent as one multipart part named "file", using the file's own
            // name. A null file throws at file.getName() before anything is enqueued, and the
            // outer catch reports API_ERROR.
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
            mApiService.uploadImageFile(part).enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");
                            if (errno == 200) {
                                String url = null;
                                // Keeps only the value of the last numeric key. The loop walks "1"
                                // up to the entry count and overwrites url each time, so
                                // {"1":"x","2":"y"} yields "y" and an empty object yields null. A
                                // missing "data" fails parsing and reports API_ERROR.
                                JSONObject dataObj = new JSONObject(obj.optString("data"));
                                for (int i = 0; i < dataObj.length(); i++) {
                                    url = dataObj.optString(String.valueOf(i + 1));
                                }
                                listener.success(url);
                            } else {
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 更新头像
     */
    public void updateUserFace(String uid, String serverResultUrl, final ResponseListener<Integer> listener) {
        try {
            // Signed call. getSign is evaluated while the request is built, so it uses whatever
            // user LocalApiClient holds at that moment, not necessarily the uid passed in.
            mApiService.updateUserFace(getSign(), uid, serverResultUrl, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");
                            if (errno == 200) {
                                listener.success(errno);
                            } else {
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 更新昵称
     */
    public void updateNickName(String uid, String nickname, final ResponseListener<Integer> listener) {
        try {
            // Signed nickname change. The new name is sent unchanged; the server's answer carries
            // no data, and success passes 200.
            mApiService.updateNickName(getSign(), uid, nickname, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");

                            if (errno == 200) {
                                listener.success(errno);
                            } else {
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 修改密码
     */
    public void updatePassword(String uid, String oldPwd, String newPwd, final ResponseListener<Integer> listener) {
        try {
            // Signed password change that sends the old and new passwords together. A rejected old
            // password comes back as a non-200 code with the server's message.
            mApiService.updatePassWord(getSign(), uid, oldPwd, newPwd, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");
                            if (errno == 200) {
                                listener.success(errno);
                            } else {
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 绑定手机
     */
    public void bindPhone(String uid, String code, String phone, String wxOpenId, final ResponseListener<Integer> listener) {
        try {
            // Signed call that sends the uid, the verification code, the phone and the wxOpenId
            // value together.
            mApiService.bindPhone(getSign(), uid, code, phone, wxOpenId, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // Checks the body rather than the Response, so a null body produces no
                        // callback.
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");

                            if (errno == 200) {
                                listener.success(errno);
                            } else {
                                listener.error(errno, errmsg);

                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 每日行迹
     */
    public void getGameRecord(String uid, int page, int pageSize, final ResponseListener<List<GameRecordEntity>> listener) {
        try {
            // Signed, paged record list. page and pageSize are passed through unchanged.
            mApiService.getGameRecord(getSign(), uid, page, pageSize, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");

                            if (errno == 200) {
                                // With code 200 but no "data" object, no callback fires. A "data"
                                // without "list" succeeds with an empty list.
                                JSONObject objData = obj.optJSONObject("data");
                                if (objData != null) {
                                    JSONArray dataArray = objData.optJSONArray("list");

                                    List<GameRecordEntity> list = new ArrayList<>();

                                    if (dataArray != null && dataArray.length() > 0) {
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            JSONObject dataObj = dataArray.optJSONObject(i);
                                            GameRecordEntity entity = new GameRecordEntity();
                                            entity.setName(dataObj.optString("name"));
                                            entity.setDate(dataObj.optString("create_date"));
                                            entity.setPicture(dataObj.optString("picture"));
                                            entity.setGold(dataObj.optString("gold"));
                                            // The record's detail URL comes from "android_url";
                                            // the share URL, share text, title and button text are
                                            // copied as strings for the sharing UI.
                                            entity.setInfoUrl(dataObj.optString("android_url"));
                                            entity.setShareUrl(dataObj.optString("share_url"));
                                            entity.setCalorie(dataObj.optString("calorie"));
                                            entity.setScene(dataObj.optString("scenics_name"));
                                            entity.setShare(dataObj.optString("share"));
                                            entity.setNickName(dataObj.optString("nickname"));
                                            entity.setActId(dataObj.optString("act_id"));
                                            // act_type is the only integer read here; the gold
                                            // amount is kept as a string.
                                            entity.setActType(dataObj.optInt("act_type"));
                                            entity.setLineId(dataObj.optString("line_id"));
                                            entity.setShareTitle(dataObj.optString("share_content"));
                                            entity.setShareBtnText(dataObj.optString("share_btn_text"));
                                            list.add(entity);
                                        }
                                    }

                                    listener.success(list);
                                }
                            } else {
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 获取用户动态的金币数量
     */
    public void updateUserGoldenAndCards(String uid, final ResponseListener<UserEntity> listener) {
        try {
            // Unsigned call that refreshes only the gold and card counts for a uid.
            mApiService.updateUserGoldenAndCards(uid, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");
                            if (errno == 200) {
                                // Success can deliver null: when "data" is missing the entity
                                // stays null and is still passed to success, so callers receive
                                // null rather than an error.
                                UserEntity entity = null;
                                JSONObject objData = obj.optJSONObject("data");
                                if (objData != null) {
                                    entity = new UserEntity();
                                    // Only gold and card count are filled; the returned UserEntity
                                    // is a partial carrier, not a full profile.
                                    entity.setGold(objData.optInt("gold"));
                                    entity.setCards(objData.optInt("card_number"));
                                }
                                listener.success(entity);
                            } else {
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 获取游戏房间号
     */
    public void getGameRoomId(String actType, String uid, String roomUid, String actId, String lineId,
                              final ResponseListener<RoomEntity> listener) {
        try {
            // Logs the request parameters under "jsonParams" before sending; the signature itself
            // is not logged.
            Log.i("jsonParams", "uid:" + uid + ",roomUid:" + roomUid + ",actId:" + actId + ",lineId:" + lineId);
            // This overload adds actType as an extra request parameter. The overload below omits
            // it, and Java picks between them by argument count.
            mApiService.getGameRoomId(getSign(), actType, uid, roomUid, actId, lineId, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response != null) {
                            JSONObject obj = new JSONObject(response.body());
                            logApiJson(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");
                            if (errno == 200) {
                                JSONObject dataObj = obj.optJSONObject("data");
                                // With code 200 but no "data" no callback fires. Room and player
                                // ids stay strings here, whereas startNewDxGame reads them as
                                // integers.
                                if (dataObj != null) {
                                    RoomEntity entity = new RoomEntity();
                                    entity.setRoomId(dataObj.optString("room_id"));
                                    entity.setPlayerId(dataObj.optString("player_id"));
                                    listener.success(entity);
                                }
                            } else {
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 获取游戏房间号
     */
    public void getGameRoomId(String uid, String roomUid, String actId, String lineId,
                              final ResponseListener<RoomEntity> listener) {
        try {
            Log.i("jsonParams", "uid:" + uid + ",roomUid:" + roomUid + ",actId:" + actId + ",lineId:" + lineId);
            // Same reply parsing as the overload above; only the request differs, by lacking
            // actType.
            mApiService.getGameRoomId(getSign(), uid, roomUid, actId, lineId, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response != null) {
                            JSONObject obj = new JSONObject(response.body());
                            logApiJson(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");
                            if (errno == 200) {
                                JSONObject dataObj = obj.optJSONObject("data");
                                if (dataObj != null) {
                                    RoomEntity entity = new RoomEntity();
                                    entity.setRoomId(dataObj.optString("room_id"));
                                    entity.setPlayerId(dataObj.optString("player_id"));
                                    listener.success(entity);
                                }
                            } else {
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }


    /**
     * 游戏弹框u3退出
     */
    public void gameQuit(String uid, String roomId, final ResponseListener<Integer> listener) {
        try {
            // Signed notice that the user left the room. The reply carries no data: success passes
            // 200.
            mApiService.gameQuit(getSign(), uid, roomId, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");

                            if (errno == 200) {
                                listener.success(errno);
                            } else {
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * Login with an external account: the open id, type, head image and nickname all come from the
     * OpenLoginEntity. There is no signature, because no user is logged in yet.
     */
    public void openLogin(OpenLoginEntity openLoginEntity, final ResponseListener<UserEntity> listener) {
        try {
            mApiService.openLogin(openLoginEntity.getOpenId(), openLoginEntity.getType(), openLoginEntity.getHeadImg(),
                    openLoginEntity.getNickName(), mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");

                            if (errno == 200) {
                                // A 200 reply without "data" produces no callback.
                                JSONObject dataObj = obj.optJSONObject("data");
                                if (dataObj != null) {
                                    UserEntity entity = new UserEntity();
                                    entity.setUid(dataObj.optString("uid"));
                                    entity.setUserName(dataObj.optString("username"));
                                    entity.setNickName(dataObj.optString("nickname"));
                                    entity.setHeadImg(dataObj.optString("head_img"));
                                    entity.setPhone(dataObj.optString("phone"));
                                    entity.setGold(dataObj.optInt("gold"));
                                    entity.setCodeUrl(dataObj.optString("code_url"));
                                    // The login type is copied from the request entity, not from
                                    // the response, unlike register and login, which store 0.
                                    entity.setLoginType(openLoginEntity.getType());
                                    entity.setToken(dataObj.optString("token"));
                                    entity.setIsTest(dataObj.optInt("is_test"));
                                    listener.success(entity);
                                }
                            } else {
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 推送用户的AR扫描记录
     */
    public void addPush(String uid, String targetId, int adminId) {
        try {
            // Fire-and-forget. There is no listener, the body is read and discarded, and transport
            // and build errors are swallowed, so callers learn nothing about the outcome.
            mApiService.addPush(getSign(), uid, targetId, adminId, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response != null) {
                        response.body();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 鉴黄
     */
    public void forbiddenWords(String content, final ResponseListener<Integer> listener) {
        try {
            // Sends the text for a server-side check. Code 200 succeeds with 200; any other code
            // becomes an error carrying the server's message, and a null body gives no callback.
            mApiService.forbiddenWords(content, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            String errmsg = obj.optString("msg");

                            if (errno == 200) {
                                listener.success(errno);
                            } else {
                                listener.error(errno, errmsg);

                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 获取分享结果
     */
    public void getShareResult(String uid, String actId, int isShareImg, final ResponseListener<ShareResultEntity> listener) {
        try {
            // Signed call; isShareImg is forwarded as an integer with the actId.
            mApiService.getShareResult(getSign(), uid, actId, isShareImg, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            // Reports success whenever the body parses, even for non-200 codes;
                            // the outcome is encoded in the entity instead, and "msg" is never
                            // read.
                            ShareResultEntity entity = new ShareResultEntity();
                            int errno = obj.optInt("code");
                            // Code 200 gives result 1 with the gold amount from data.gold, and
                            // code 207 gives result 2. Any other code leaves result at the
                            // entity's default and still calls success. A 200 without "data"
                            // throws and reports API_ERROR.
                            if (errno == 200) {
                                entity.setResult(1);
                                entity.setGoldenCount(obj.optJSONObject("data").optInt("gold"));
                            } else if (errno == 207) {
                                entity.setResult(2);
                            }
                            listener.success(entity);
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 分享统计
     */
    public void putShareType(String uid, String shareId, int type, final ResponseListener<String> listener) {
        try {
            // Unsigned statistics call: uid, share id and share type, followed by a fixed 2.
            // Success carries a fixed string literal rather than any server data.
            mApiService.putShareType(uid, shareId, type, 2, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                listener.success("成功");
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 获取活动储存信息与校验当前活动状态
     */
    public void getAuthFlagAndResource(String uid, String actId, String imei, final ResponseListener<ActivityCheckEntity> listener) {
        try {
            // Signed call that also sends the imei argument as given and a fixed 2.
            mApiService.getAuthFlagAndResource(getSign(), uid, actId, imei, 2, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                // A 200 reply without "data" throws on the first optInt and
                                // reports API_ERROR.
                                JSONObject dataObj = obj.optJSONObject("data");
                                ActivityCheckEntity entity = new ActivityCheckEntity();
                                // The replay, in-date and user-auth flags are true only when the
                                // server sends exactly 1.
                                entity.setReplay(dataObj.optInt("is_repetition") == 1);
                                entity.setInDate(dataObj.optInt("is_date") == 1);
                                entity.setUserAuth(dataObj.optInt("is_user_auth") == 1);

                                // The activity's resource pack details (version number, full and
                                // incremental package URLs, skin) come from the same flat data
                                // object and are nested into the result.
                                ResourceEntity resourceEntity = new ResourceEntity();
                                resourceEntity.setBackId(dataObj.optString("act_back_id"));
                                resourceEntity.setActId(dataObj.optString("act_id"));
                                resourceEntity.setVersion(dataObj.optInt("android_version_number"));
                                resourceEntity.setFullPacketUrl(dataObj.optString("android_full_packet"));
                                resourceEntity.setIncrementPacketUrl(dataObj.optString("android_increment_packet"));
                                resourceEntity.setSkin(dataObj.optString("skin"));
                                entity.setResourceEntity(resourceEntity);
                                listener.success(entity);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        } else {
                            // Here a null body is reported as API_ERROR rather than ignored.
                            listener.error(API_ERROR_CODE, API_ERROR);
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 发现，热门活动推荐列表
     */
    public void getFindsHotRecommendList(int page, int pageSize, final ResponseListener<List<ActivityEntity>> listener) {
        try {
            // The argument order is page, size, version name, user type and then a fixed 2. The
            // other three Finds list calls below use the same order, which differs from
            // getActivityList.
            mApiService.getFindsHotRecommendList(page, pageSize, mVersionName, getUserType(), 2).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                JSONObject dataObj = obj.optJSONObject("data");
                                List<ActivityEntity> list = new ArrayList<>();
                                // A missing "data" or "actList" yields an empty list rather than
                                // an error.
                                if (dataObj != null) {
                                    JSONArray array = dataObj.optJSONArray("actList");
                                    if (array != null && array.length() > 0) {
                                        for (int i = 0; i < array.length(); i++) {
                                            ActivityEntity activityEntity = new ActivityEntity();
                                            JSONObject activityObj = array.optJSONObject(i);
                                            activityEntity.setActId(activityObj.optString("act_id"));
                                            activityEntity.setName(activityObj.optString("name"));
                                            activityEntity.setMinPicture(activityObj.optString("min_picture"));
                                            activityEntity.setIsOpen(activityObj.optInt("is_open"));
                                            activityEntity.setSid(activityObj.optString("sid"));
                                            // Labels are optional. The label list is set only when
                                            // it has entries, and any failure while reading labels
                                            // is swallowed, so the activity is still added.
                                            try {
                                                List<String> labelList = new ArrayList<>();
                                                JSONArray labelArray = activityObj.optJSONArray("label_list");
                                                if (labelArray != null && labelArray.length() > 0) {
                                                    for (int j = 0; j < labelArray.length(); j++) {
                                                        JSONObject labelObj = labelArray.optJSONObject(j);
                                                        labelList.add(labelObj.optString("name"));
                                                    }
                                                    activityEntity.setLabelList(labelList);
                                                }
                                            } catch (Exception e) {

                                            }
                                            list.add(activityEntity);
                                        }
                                    }
                                }
                                listener.success(list);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 发现，附近热门景点列表
     */
    public void getFindsHotAddressList(int page, int pageSize, final ResponseListener<List<FindsItemEntity>> listener) {
        try {
            mApiService.getFindsHotAddressList(page, pageSize, mVersionName, getUserType(), 2).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                JSONObject dataObj = obj.optJSONObject("data");
                                // Requires "data": without it the chained optJSONArray throws and
                                // API_ERROR is reported. A missing "list" gives an empty list.
                                JSONArray array = dataObj.optJSONArray("list");
                                List<FindsItemEntity> list = new ArrayList<>();
                                if (array != null && array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject addressObj = array.optJSONObject(i);
                                        FindsItemEntity entity = new FindsItemEntity();
                                        // Scenic id, name and small picture are mapped onto the
                                        // generic id, title and icon fields of FindsItemEntity,
                                        // which getFindsLabelsList fills the same way.
                                        entity.setId(addressObj.optString("sid"));
                                        entity.setTitle(addressObj.optString("name"));
                                        entity.setIconUrl(addressObj.optString("min_pic"));
                                        list.add(entity);
                                    }
                                }
                                listener.success(list);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 发现，主题分类列表接口
     */
    public void getThemeList(int page, int pageSize, final ResponseListener<List<FindsThemeEntity>> listener) {
        try {
            mApiService.getThemeList(page, pageSize, mVersionName, getUserType(), 2).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                JSONObject dataObj = obj.optJSONObject("data");
                                // Requires "data", like the address list above; a missing "list"
                                // gives an empty result.
                                JSONArray array = dataObj.optJSONArray("list");
                                List<FindsThemeEntity> list = new ArrayList<>();
                                if (array != null && array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject themeObj = array.optJSONObject(i);
                                        FindsThemeEntity entity = new FindsThemeEntity();
                                        // min_picture becomes the hot picture and max_img the
                                        // normal picture.
                                        entity.setId(themeObj.optString("theme_id"));
                                        entity.setHotPicUrl(themeObj.optString("min_picture"));
                                        entity.setNormalPicUrl((themeObj.optString("max_img")));
                                        entity.setTitle(themeObj.optString("name"));
                                        list.add(entity);
                                    }
                                }
                                listener.success(list);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 发现，标签分类列表
     */
    public void getFindsLabelsList(int page, int pageSize, final ResponseListener<List<FindsItemEntity>> listener) {
        try {
            mApiService.getFindsLabelsList(page, pageSize, mVersionName, getUserType(), 2).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                JSONObject dataObj = obj.optJSONObject("data");
                                // Requires "data"; a missing "list" gives an empty list.
                                JSONArray array = dataObj.optJSONArray("list");
                                List<FindsItemEntity> list = new ArrayList<>();
                                if (array != null && array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        FindsItemEntity entity = new FindsItemEntity();
                                        JSONObject labelObj = array.optJSONObject(i);
                                        // label_id and img fill the same FindsItemEntity fields
                                        // that the address list fills from sid and min_pic.
                                        entity.setId(labelObj.optString("label_id"));
                                        entity.setTitle(labelObj.optString("name"));
                                        entity.setIconUrl(labelObj.optString("img"));
                                        list.add(entity);
                                    }
                                }
                                listener.success(list);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 首页，获得市级地图和所有景点事件信息列表
     */
    public void getCityMapAndSceneData(double lat, double lng, String cityName, final ResponseListener<HomeCityMapEntity> listener) {
        try {
            // Sends the position, the user-type value, a fixed 2, the city name and the version
            // name, in that order.
            mApiService.getCityMapAndSceneData(lat, lng, getUserType(), 2, cityName, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            logApiJson(response.body());
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                // A 200 reply without "data" throws at the next optJSONObject and
                                // reports API_ERROR.
                                JSONObject dataObj = obj.optJSONObject("data");
                                HomeCityMapEntity entity = new HomeCityMapEntity();
                                // County styling is optional: font size and colour for normal and
                                // disabled labels, and the zoom level for scenic names. When the
                                // block is missing, the entity keeps its defaults.
                                JSONObject countyObj = dataObj.optJSONObject("county_res");
                                if (countyObj != null) {
                                    entity.setCountyId(countyObj.optString("county_id"));
                                    entity.setNormalFontSize(countyObj.optInt("font_size"));
                                    entity.setNormalFontColor(countyObj.optString("font_color"));
                                    // optDouble returns NaN for a missing key, and the float cast
                                    // keeps it NaN.
                                    entity.setZoomLevel((float) countyObj.optDouble("scenic_name_zoom_level"));
                                    entity.setDisableFontSize(countyObj.optInt("disable_font_size"));
                                    entity.setDisableFontColor(countyObj.optString("disable_font_color"));
                                }

                                // The "bak" block carries the map package's version, its full
                                // package URL and its resource name, which is stored as the skin.
                                JSONObject mapObj = dataObj.optJSONObject("bak");
                                if (mapObj != null) {
                                    entity.setMapVersion(mapObj.optInt("version"));
                                    entity.setMapUrl(mapObj.optString("full_packet"));
                                    entity.setSkin(mapObj.optString("resource_name"));
                                }
                                // Scenic spots with coordinates and activity counts. The list
                                // stays unset, not empty, when the array is missing or empty.
                                JSONArray sceneArray = dataObj.optJSONArray("scenicspot_list");
                                if (sceneArray != null && sceneArray.length() > 0) {
                                    List<SceneEntity> sceneEntityList = new ArrayList<>();
                                    for (int i = 0; i < sceneArray.length(); i++) {
                                        JSONObject sceneObj = sceneArray.optJSONObject(i);
                                        SceneEntity sceneEntity = new SceneEntity();
                                        sceneEntity.setSid(sceneObj.optString("sid"));
                                        sceneEntity.setName(sceneObj.optString("name"));
                                        sceneEntity.setLat(sceneObj.optDouble("lat"));
                                        sceneEntity.setLng(sceneObj.optDouble("lng"));
                                        sceneEntity.setActivityCount(sceneObj.optInt("activity_count"));
                                        sceneEntityList.add(sceneEntity);
                                    }
                                    entity.setSceneEntityList(sceneEntityList);
                                }
                                listener.success(entity);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 首页-1，拉取景点详情以及此景点下的活动列表-景点细图请求
     */
    public void getSceneDetailsAndActData(String sid, final ResponseListener<HomeSceneMapEntity> listener) {
        try {
            // Calls the endpoint named getSceneMapAndActData with the scenic id, the user-type
            // value, a fixed 2 and the version name.
            mApiService.getSceneMapAndActData(sid, getUserType(), 2, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            logApiJson(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                JSONObject dataObj = obj.optJSONObject("data");
                                HomeSceneMapEntity entity = new HomeSceneMapEntity();
                                // "ascenicspot" is required. Without it sceneObj is null, the next
                                // line throws, and API_ERROR is reported.
                                JSONObject sceneObj = dataObj.optJSONObject("ascenicspot");
                                SceneEntity sceneEntity = new SceneEntity();
                                sceneEntity.setName(sceneObj.optString("name"));
                                // Image parsing is best effort: on any failure imgList is not set
                                // at all, rather than set empty.
                                try {
                                    JSONArray array = new JSONArray(sceneObj.optString("img_json"));
                                    List<String> imgList = new ArrayList<>();
                                    for (int i = 0; i < array.length(); i++) {
                                        imgList.add(array.optJSONObject(i).optString("file_path"));
                                    }
                                    sceneEntity.setImgList(imgList);
                                } catch (Exception e) {

                                }
                                entity.setSceneEntity(sceneEntity);

                                // Activities for this scenic spot. The list is attached only when
                                // the array has entries.
                                JSONArray activityArray = dataObj.optJSONArray("act_list");
                                if (activityArray != null && activityArray.length() > 0) {
                                    List<ActivityEntity> activityEntityList = new ArrayList<>();
                                    for (int i = 0; i < activityArray.length(); i++) {
                                        ActivityEntity activityEntity = new ActivityEntity();
                                        JSONObject activityObj = activityArray.optJSONObject(i);
                                        activityEntity.setActId(activityObj.optString("act_id"));
                                        activityEntity.setSid(activityObj.optString("sid"));
                                        activityEntity.setName(activityObj.optString("name"));
                                        activityEntity.setIsOpen(activityObj.optInt("is_open"));
                                        // Here the small picture comes from "sact_pic", not from
                                        // "min_picture" as in the other activity lists.
                                        activityEntity.setMinPicture(activityObj.optString("sact_pic"));
                                        try {
                                            List<String> labelList = new ArrayList<>();
                                            JSONArray labelArray = activityObj.optJSONArray("label_list");
                                            if (labelArray != null && labelArray.length() > 0) {
                                                for (int j = 0; j < labelArray.length(); j++) {
                                                    JSONObject labelObj = labelArray.optJSONObject(j);
                                                    labelList.add(labelObj.optString("name"));
                                                }
                                                activityEntity.setLabelList(labelList);
                                            }
                                        } catch (Exception e) {

                                        }
                                        activityEntityList.add(activityEntity);
                                    }
                                    entity.setActivityList(activityEntityList);
                                }
                                listener.success(entity);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * ar扫一扫，扫描结果
     */
    public void getTargetInfo(String uid, int targetType, String actId, final ResponseListener<ArInfoEntity> listener) {
        try {
            Call<String> call;
            // A non-blank actId selects the endpoint overload that includes it; otherwise the
            // request omits the activity entirely. targetType travels as a string.
            if (StringUtil.isNotBlank(actId)) {
                call = mApiService.getTargetInfo(uid, String.valueOf(targetType),
                        actId, mVersionName);
            } else {
                call = mApiService.getTargetInfo(uid, String.valueOf(targetType), mVersionName);
            }
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            logApiJson(response.body());
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                JSONObject dataObj = obj.optJSONObject("data");
                                ArInfoEntity entity = new ArInfoEntity();
                                // Without "data" the caller still gets success, with an
                                // ArInfoEntity left at its defaults; even targetType is set only
                                // inside this block.
                                if (dataObj != null) {
                                    entity.setModelId(dataObj.optString("model_id"));
                                    entity.setModelName(dataObj.optString("model_name"));
                                    entity.setModelUrl(dataObj.optString("android_url"));
                                    entity.setModifyTime(dataObj.optString("model_update_date"));
                                    // "content" is optional. When present it supplies the skip
                                    // URL, activity id, relation id, game name, video URL and the
                                    // u3dgame package URL, name, update date and type.
                                    JSONObject contentObject = dataObj.optJSONObject("content");
                                    if (contentObject != null) {
                                        entity.setSkipUrl(contentObject.optString("skip_url"));
                                        entity.setActId(contentObject.optString("act_id"));
                                        // relation_id is stored as the line id.
                                        entity.setLineId(contentObject.optString("relation_id"));
                                        entity.setGameName(contentObject.optString("app_game"));
                                        entity.setVideolUrl(contentObject.optString("video_url"));
                                        entity.setGameSceneUrl(contentObject.optString("u3dgame_android_url"));
                                        entity.setGameSceneFileName(contentObject.optString("u3dgame_name"));
                                        entity.setGameSceneMofifyTime(contentObject.optString("u3dgame_update_date"));
                                        entity.setIsTransparent(contentObject.optInt("is_transparent"));
                                        entity.setGameSceneType(contentObject.optInt("u3dgame_is_deng"));
                                    }
                                    entity.setTargetId(dataObj.optString("target_id"));
                                    entity.setPattern(dataObj.optInt("pattern_snow"));
                                    entity.setScanType(dataObj.optInt("scan_type"));
                                    entity.setIsShowModel(dataObj.optInt("is_show_model"));
                                    // The requested targetType is echoed into the result, not read
                                    // from the response.
                                    entity.setTargetType(targetType);
                                    // "actInfo", when present, supplies the display and share
                                    // texts for the linked activity.
                                    JSONObject actObj = dataObj.optJSONObject("actInfo");
                                    if (actObj != null) {
                                        entity.setName(actObj.optString("name"));
                                        entity.setMin_picture(actObj.optString("min_picture"));
                                        entity.setDescribe(actObj.optString("describe"));
                                        entity.setType(actObj.optInt("type"));
                                        entity.setTarget(actObj.optString("target"));
                                        entity.setTargetid(actObj.optString("targetid"));
                                        entity.setShareTitle(actObj.optString("share_title"));
                                        entity.setShareDes(actObj.optString("share_des"));
                                        entity.setSharePic(actObj.optString("share_pic"));
                                    }
                                }
                                listener.success(entity);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 目录选择结果
     */
    public void getCatalogueSelect(final ResponseListener<SceneSelectEntity> listener) {
        try {

            // The arguments are the version name, a fixed "2", and the user type as a string, in
            // that order.
            Call<String> call = mApiService.getCatalogueSelect(mVersionName, "2",
                    String.valueOf(getUserType()));

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            Log.d("ApiClient", response.body());

                            // The whole body is deserialized with Gson into SceneSelectEntity,
                            // which carries code and msg itself. A body Gson cannot parse, or one
                            // that deserializes to null, throws and reports API_ERROR.
                            SceneSelectEntity entity = new Gson().fromJson(response.body(), SceneSelectEntity.class);
                            int errno = entity.getCode();
                            if (errno == 200) {
                                listener.success(entity);
                            } else {
                                String errmsg = entity.getMsg();
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {

                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 市级景点详情
     */
    public void getCountyDetail(String countyId, final ResponseListener<CountyDetailEntity> listener) {
        try {
            // Same Gson pattern as getCatalogueSelect. Here the order is county id, user type,
            // version name, then "2".
            mApiService.getCountyDetail(countyId, String.valueOf(getUserType()),
                    mVersionName, "2").enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            Log.d("ApiClient", response.body());
                            // The body is logged at debug level first, then mapped whole onto
                            // CountyDetailEntity; only its code decides between success and error.
                            CountyDetailEntity entity = new Gson().fromJson(response.body(), CountyDetailEntity.class);
                            int errno = entity.getCode();
                            if (errno == 200) {
                                listener.success(entity);
                            } else {
                                String errmsg = entity.getMsg();
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * Fetches the home list for a city id and maps the whole body onto HomeActEntity with Gson.
     * Its own code and msg decide between success and error.
     */
    public void getHomeSceneList(String cityId, final ResponseListener<HomeActEntity> listener) {
        try {
            mApiService.getHomeSceneList(cityId, String.valueOf(getUserType()),
                    mVersionName, "2").enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            Log.d("ApiClient", response.body());
                            HomeActEntity entity = new Gson().fromJson(response.body(), HomeActEntity.class);
                            int errno = entity.getCode();
                            if (errno == 200) {
                                listener.success(entity);
                            } else {
                                String errmsg = entity.getMsg();
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {

                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * Loads SystemConfigEntity by the same Gson pattern. No user or signature is sent, only the
     * user type, the version name and "2".
     */
    public void getSystemConfig(final ResponseListener<SystemConfigEntity> listener) {
        try {
            mApiService.getSystemConfig(String.valueOf(getUserType()), mVersionName, "2")
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                if (response.body() != null) {
                                    Log.d("ApiClient", response.body());
                                    SystemConfigEntity entity = new Gson().fromJson(response.body(), SystemConfigEntity.class);
                                    int errno = entity.getCode();
                                    if (errno == 200) {
                                        listener.success(entity);
                                    } else {
                                        String errmsg = entity.getMsg();
                                        listener.error(errno, errmsg);
                                    }
                                }
                            } catch (Exception e) {
                                listener.error(API_ERROR_CODE, API_ERROR);
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {

                            listener.error(API_ERROR_CODE, API_ERROR);
                        }
                    });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    public void getCardList(String uid, int status, int page, int pageSize, final ResponseListener<List<CardEntity>> listener) {
        try {
            // Signed, paged list of the user's cards, filtered by the status argument.
            mApiService.getCardList(getSign(), uid, status, page, pageSize, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                // Requires "data"; without it the chain throws and API_ERROR is
                                // reported. A missing "list" yields an empty list.
                                JSONArray array = obj.optJSONObject("data").optJSONArray("list");
                                List<CardEntity> list = new ArrayList<>();
                                if (array != null && array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject cardObj = array.optJSONObject(i);
                                        CardEntity entity = new CardEntity();
                                        // The card id comes from shopping_user_card_id, the same
                                        // key that getGameCardStatus and newDxGamePassCheckPoint
                                        // read.
                                        entity.setId(cardObj.optString("shopping_user_card_id"));
                                        entity.setTitle(cardObj.optString("title"));
                                        entity.setImgUrl(cardObj.optString("goods_pic"));
                                        entity.setImgUrlLose(cardObj.optString("lose_goods_pic"));
                                        entity.setAddress(cardObj.optString("address"));
                                        entity.setEndTime(cardObj.optString("end_date"));
                                        entity.setStatus(cardObj.optInt("status"));
                                        entity.setCardType(cardObj.optInt("target_url_type"));
                                        entity.setTargetUrl(cardObj.optString("target_url"));
                                        list.add(entity);
                                    }
                                }
                                listener.success(list);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    public void useCard(String uid, String cardId, final ResponseListener<String> listener) {
        try {
            // Signed call that marks a card as used.
            mApiService.useCard(getSign(), uid, cardId, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                // Success returns the cardId that was passed in, not data from the
                                // response. The anonymous class can capture it because it is
                                // effectively final.
                                listener.success(cardId);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    public void getCardShopUrl(String uid, final ResponseListener<String> listener) {
        try {
            // Signed call that returns a URL string to the caller.
            mApiService.getCardShopUrl(getSign(), uid, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                // A 200 reply without "data" throws and reports API_ERROR. A
                                // missing "url" gives an empty string, which skips decoding and is
                                // returned as it is.
                                String url = obj.optJSONObject("data").optString("url");
                                if (StringUtil.isNotBlank(url)) {
                                    // The URL is percent-decoded as UTF-8 before delivery, so
                                    // "a%3Db" becomes "a=b". URLDecoder also turns "+" into a
                                    // space. A malformed escape throws and reports API_ERROR.
                                    url = URLDecoder.decode(url, "utf-8");
                                }
                                listener.success(url);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    public void getWildActList(int page, int pageSize, final ResponseListener<List<HomeTeamEntity>> listener) {
        try {
            // Sends page, size, version name, "2" as a string and the user type. getTeamActList
            // sends the same shape to its own endpoint and parses the reply identically.
            mApiService.getWildActList(page, pageSize, mVersionName, "2", getUserType()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                // Requires "data"; a missing "list" gives an empty list.
                                JSONArray array = obj.optJSONObject("data").optJSONArray("list");
                                List<HomeTeamEntity> list = new ArrayList<>();
                                if (array != null && array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        HomeTeamEntity entity = new HomeTeamEntity();
                                        JSONObject dataObj = array.optJSONObject(i);
                                        // region maps to the address, act_id to the id, start_date
                                        // to the time and is_open to the status.
                                        entity.setTitle(dataObj.optString("name"));
                                        entity.setAddress(dataObj.optString("region"));
                                        entity.setId(dataObj.optString("act_id"));
                                        entity.setTime(dataObj.optString("start_date"));
                                        entity.setPic(dataObj.optString("picture"));
                                        entity.setStatus(dataObj.optInt("is_open"));
                                        list.add(entity);
                                    }
                                }
                                listener.success(list);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    public void getTeamActList(int page, int pageSize, final ResponseListener<List<HomeTeamEntity>> listener) {
        try {
            // Same request shape and the same HomeTeamEntity mapping as getWildActList, on the
            // team endpoint.
            mApiService.getTeamActList(page, pageSize, mVersionName, "2", getUserType())
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                if (response.body() != null) {
                                    JSONObject obj = new JSONObject(response.body());
                                    int errno = obj.optInt("code");
                                    if (errno == 200) {
                                        JSONArray array = obj.optJSONObject("data").optJSONArray("list");
                                        List<HomeTeamEntity> list = new ArrayList<>();
                                        if (array != null && array.length() > 0) {
                                            for (int i = 0; i < array.length(); i++) {
                                                HomeTeamEntity entity = new HomeTeamEntity();
                                                JSONObject dataObj = array.optJSONObject(i);
                                                entity.setTitle(dataObj.optString("name"));
                                                entity.setAddress(dataObj.optString("region"));
                                                entity.setId(dataObj.optString("act_id"));
                                                entity.setTime(dataObj.optString("start_date"));
                                                entity.setPic(dataObj.optString("picture"));
                                                entity.setStatus(dataObj.optInt("is_open"));
                                                list.add(entity);
                                            }
                                        }
                                        listener.success(list);
                                    } else {
                                        String errmsg = obj.optString("msg");
                                        listener.error(errno, errmsg);
                                    }
                                }
                            } catch (Exception e) {
                                listener.error(API_ERROR_CODE, API_ERROR);
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            listener.error(API_ERROR_CODE, API_ERROR);
                        }
                    });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    public void getGoldenRecordList(String uid, int page, int pageSize, final ResponseListener<List<GoldenRecordEntity>> listener) {
        try {
            // Signed, paged record list for the uid.
            mApiService.getGoldenRecordList(getSign(), uid, page, pageSize, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                JSONArray array = obj.optJSONObject("data").optJSONArray("list");
                                List<GoldenRecordEntity> list = new ArrayList<>();
                                if (array != null && array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        GoldenRecordEntity entity = new GoldenRecordEntity();
                                        JSONObject dataObj = array.optJSONObject(i);
                                        entity.setName(dataObj.optString("content"));
                                        entity.setCount(dataObj.optInt("gold"));
                                        // is_income is stored as the record type; the date and the
                                        // time arrive as separate strings.
                                        entity.setType(dataObj.optInt("is_income"));
                                        entity.setDateYear(dataObj.optString("date"));
                                        entity.setDateTime(dataObj.optString("time"));
                                        list.add(entity);
                                    }
                                }
                                listener.success(list);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 开始新答赚游戏
     */
    public void startNewDxGame(String uid, String lineId, final ResponseListener<DxRoomEntity> listener) {
        try {
            // Signed call that opens a room on the given line.
            mApiService.startNewDxGame(getSign(), uid, lineId, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                // A 200 reply without "data" throws on optInt and reports
                                // API_ERROR.
                                JSONObject dataObj = obj.optJSONObject("data");
                                DxRoomEntity entity = new DxRoomEntity();
                                // Room and player ids are read as integers here;
                                // newDxGamePassStep, newDxGamePassCheckPoint, newDxGameQuite and
                                // checkHasCertification take them as ints.
                                entity.setRoomId(dataObj.optInt("room_id"));
                                entity.setPlayerId(dataObj.optInt("player_id"));
                                // The lineId from the request is echoed into the entity, not read
                                // from the response.
                                entity.setLineId(lineId);
                                listener.success(entity);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 新答赚游戏，通过答题结果接口
     */
    public void newDxGamePassStep(int roomId, int playerId, final int checkPointId, int step, final ResponseListener<DxPassResultEntity> listener) {
        try {
            // Sends only the room, player, check point and step: no signature and no version name.
            mApiService.newDxGamePassStep(roomId, playerId, checkPointId, step)
                    .enqueue(new Callback<String>() {
                                 @Override
                                 public void onResponse(Call<String> call, Response<String> response) {
                                     try {
                                         if (response.body() != null) {
                                             JSONObject obj = new JSONObject(response.body());
                                             int errno = obj.optInt("code");
                                             if (errno == 200) {
                                                 DxPassResultEntity entity = new DxPassResultEntity();
                                                 // The check point id comes from the caller, not the
                                                 // response, and the status is fixed to 1 on any 200.
                                                 entity.setCheckPointId(checkPointId);
                                                 entity.setStatus(1);
                                                 JSONObject dataObject = obj.optJSONObject("data");
                                                 if (dataObject != null) {
                                                     // TeamWebClient.getStepToolsList builds the tools
                                                     // list from the data object. Without "data" the
                                                     // tools list stays unset.
                                                     entity.setToolsList(TeamWebClient.getStepToolsList(dataObject));
                                                 }
                                                 listener.success(entity);
                                             } else {
                                                 String errmsg = obj.optString("msg");
                                                 listener.error(errno, errmsg);
                                             }
                                         } else {
                                             // A null body is reported as API_ERROR.
                                             listener.error(API_ERROR_CODE, API_ERROR);
                                         }
                                     } catch (Exception e) {
                                         listener.error(API_ERROR_CODE, API_ERROR);
                                     }
                                 }

                                 @Override
                                 public void onFailure(Call<String> call, Throwable t) {
                                     listener.error(API_ERROR_CODE, API_ERROR);
                                 }
                             }
                    );
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 新答赚游戏，通过关卡接口
     */
    public void newDxGamePassCheckPoint(int roomId, int playerId, final int checkPointId, final ResponseListener<DxPassResultEntity>
            listener) {
        try {
            // Unsigned, with no version name. Room, player and check point are passed as ints.
            mApiService.newDxGamePassCheckPoint(roomId, playerId, checkPointId).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                DxPassResultEntity entity = new DxPassResultEntity();
                                entity.setCheckPointId(checkPointId);
                                entity.setStatus(1);
                                JSONObject dataObject = obj.optJSONObject("data");
                                if (dataObject != null) {
                                    // Cards won at this check point arrive in "game_card_array".
                                    // They are mapped like getCardList but without the address,
                                    // and the card list is set only when it has entries.
                                    JSONArray cardArray = dataObject.optJSONArray("game_card_array");
                                    if (cardArray != null && cardArray.length() > 0) {
                                        List<CardEntity> cardList = new ArrayList<>();
                                        for (int i = 0; i < cardArray.length(); i++) {
                                            JSONObject cardObj = cardArray.optJSONObject(i);
                                            CardEntity cardEntity = new CardEntity();
                                            cardEntity.setId(cardObj.optString("shopping_user_card_id"));
                                            cardEntity.setTitle(cardObj.optString("title"));
                                            cardEntity.setImgUrl(cardObj.optString("goods_pic"));
                                            cardEntity.setImgUrlLose(cardObj.optString("lose_goods_pic"));
                                            cardEntity.setStatus(cardObj.optInt("status"));
                                            cardEntity.setEndTime(cardObj.optString("end_date"));
                                            cardEntity.setCardType(cardObj.optInt("target_url_type"));
                                            cardEntity.setTargetUrl(cardObj.optString("target_url"));
                                            cardList.add(cardEntity);
                                        }
                                        entity.setCardList(cardList);
                                    }
                                    // Tools are parsed from the same data object as in
                                    // newDxGamePassStep, after the cards.
                                    entity.setToolsList(TeamWebClient.getStepToolsList(dataObject));
                                }
                                listener.success(entity);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        } else {
                            listener.error(API_ERROR_CODE, API_ERROR);
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 新答赚游戏，退出游戏接口
     */
    public void newDxGameQuite(int roomId, int playerId) {
        try {
            // Fire-and-forget quit notice: replies, failures and build errors are all ignored, and
            // the caller gets no result.
            mApiService.newDxGameQuite(roomId, playerId).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 上传广场照片
     */
    public void uploadDxPhoto(String uid, String roomId, int playerId, int checkPointId, int moduleId, String imageUrl,
                              final ResponseListener<Integer> listener) {
        try {
            // Unsigned and without a version name. roomId is a String here, while the other
            // new-game calls use int room ids. Success always carries 200.
            mApiService.uploadDxPhoto(uid, roomId, playerId, checkPointId, moduleId, imageUrl).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                listener.success(200);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 上传选中图片信息
     */
    public void uploadSelectPhotoInfo(String uid, String roomId, String playerId, String selectedIds, String longImageUrl,
                                      final ResponseListener<Integer> listener) {
        try {
            // The ApiService call takes its arguments in a different order from this method:
            // roomId, longImageUrl, uid, playerId, selectedIds. Keep the two in step when either
            // changes.
            mApiService.uploadSelectPhotos(roomId, longImageUrl, uid, playerId, selectedIds).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                listener.success(200);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 获得用户动态的照片信息
     */
    public void checkPhotoStatus(String uid, String playerId, int checkPointId, String moduleId, final ResponseListener<List<DxPhotoEntity>> listener) {
        try {
            mApiService.checkPhotoStatus(uid, playerId, checkPointId, moduleId)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            try {
                                if (response.body() != null) {
                                    JSONObject obj = new JSONObject(response.body());
                                    int errno = obj.optInt("code");
                                    if (errno == 200) {
                                        // The list starts as null and is created only when
                                        // posture_list has entries, so success can deliver null
                                        // rather than an empty list.
                                        List<DxPhotoEntity> list = null;
                                        JSONObject dataObj = obj.optJSONObject("data");
                                        if (dataObj != null) {
                                            JSONArray postureArray = dataObj.optJSONArray("posture_list");
                                            if (postureArray != null && postureArray.length() > 0) {
                                                list = new ArrayList<>();
                                                for (int i = 0; i < postureArray.length(); i++) {
                                                    DxPhotoEntity photoEntity = new DxPhotoEntity();
                                                    JSONObject photoObj = postureArray.optJSONObject(i);
                                                    // line_spot_id is stored as the check point id and
                                                    // audit_status as the status.
                                                    photoEntity.setCheckPointId(photoObj.optInt("line_spot_id"));
                                                    photoEntity.setModuleId(photoObj.optInt("module_id"));
                                                    photoEntity.setStatus(photoObj.optInt("audit_status"));
                                                    photoEntity.setPostureImage(photoObj.optString("posture_image"));
                                                    list.add(photoEntity);
                                                }
                                            }
                                        }
                                        listener.success(list);
                                    } else {
                                        String errmsg = obj.optString("msg");
                                        listener.error(errno, errmsg);
                                    }
                                }
                            } catch (Exception e) {
                                listener.error(API_ERROR_CODE, API_ERROR);
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            listener.error(API_ERROR_CODE, API_ERROR);
                        }
                    });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    public void getGameCardList(int cardId, final ResponseListener<List<CardEntity>> listener) {
        try {
            // Fetches cards for one card id, without uid, signature or version name.
            mApiService.getGameCardList(cardId).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                // Requires "data"; a missing "game_card_array" gives an empty
                                // list. The fields match getCardList except the address.
                                JSONArray array = obj.optJSONObject("data").optJSONArray("game_card_array");
                                List<CardEntity> list = new ArrayList<>();
                                if (array != null && array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject cardObj = array.optJSONObject(i);
                                        CardEntity entity = new CardEntity();
                                        entity.setId(cardObj.optString("shopping_user_card_id"));
                                        entity.setTitle(cardObj.optString("title"));
                                        entity.setImgUrl(cardObj.optString("goods_pic"));
                                        entity.setImgUrlLose(cardObj.optString("lose_goods_pic"));
                                        entity.setEndTime(cardObj.optString("end_date"));
                                        entity.setStatus(cardObj.optInt("status"));
                                        entity.setCardType(cardObj.optInt("target_url_type"));
                                        entity.setTargetUrl(cardObj.optString("target_url"));
                                        list.add(entity);
                                    }
                                }
                                listener.success(list);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    public void getGameCardStatus(String cardId, final ResponseListener<CardEntity> listener) {
        try {
            mApiService.getGameCardStatus(cardId).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                // Only id and status are filled. A 200 reply without "data" throws
                                // and reports API_ERROR.
                                JSONObject dataObject = obj.optJSONObject("data");
                                CardEntity entity = new CardEntity();
                                entity.setId(dataObject.optString("shopping_user_card_id"));
                                entity.setStatus(dataObject.optInt("status"));
                                listener.success(entity);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 使用用户工具
     */
    public void sendToolsUseMsg(String uid, int itemType, int itemNumber, final ResponseListener<String> listener) {
        try {
            // Reports the use of itemNumber items of itemType for the uid, unsigned. Success
            // carries the literal "success".
            mApiService.sendToolsUseMsg(uid, itemType, itemNumber, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                listener.success("success");
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 游戏通关奖励
     */
    public void sendSocketGamePassMsg(String uid, String room_id, String actId, int timeOcr, final ResponseListener<GameAwardEntity> listener) {
        try {
            // Unsigned call carrying the uid, room, activity and timeOcr as an integer.
            mApiService.sendSocketGamePassMsg(uid, room_id, actId, timeOcr, mVersionName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                GameAwardEntity entity = new GameAwardEntity();
                                // Reward fields are read from the top level of the reply, not from
                                // "data" as elsewhere. Missing ones become empty strings or 0.
                                entity.setDetailUrl(obj.optString("android_url"));
                                entity.setShareUrl(obj.optString("share_url"));
                                entity.setGold(obj.optInt("gold"));
                                JSONArray jsonArray = obj.optJSONArray("item_list");
                                // Each item becomes a GameToolsEntity; the tools list is set only
                                // when items are present.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    List<GameToolsEntity> toolsList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                                        GameToolsEntity toolsEntity = new GameToolsEntity();
                                        toolsEntity.setId(jsonObject.optInt("item_id"));
                                        toolsEntity.setCount(jsonObject.optInt("item_number"));
                                        toolsEntity.setSpotId(jsonObject.optInt("item_spot_id"));
                                        toolsEntity.setName(jsonObject.optString("name"));
                                        toolsEntity.setShowName(jsonObject.optString("show_name"));
                                        toolsEntity.setDetails(jsonObject.optString("item_content"));
                                        toolsEntity.setToolsType(jsonObject.optInt("item_type"));
                                        toolsEntity.setPicture(jsonObject.optString("item_picture"));
                                        toolsList.add(toolsEntity);
                                    }
                                    entity.setToolsList(toolsList);
                                }
                                listener.success(entity);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 上传视频文件
     */
    public void uploadVideoFile(File file, final ResponseListener<ShareEntity> listener) {
        try {
            RequestBody videoBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The video goes in a multipart part named "share", and the version name is sent as a
            // separate request body part.
            MultipartBody.Part videoPart = MultipartBody.Part.createFormData("share", file.getName(), videoBody);
            RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), mVersionName);
            mApiService.uploadVideoFile(videoPart, body2).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // A null Response or body returns without calling the listener, so the
                        // caller gets no result.
                        if (response == null || response.body() == null) {
                            return;
                        }
                        String json = response.body();

                        JSONObject obj = new JSONObject(json);
                        int errno = obj.optInt("code");
                        if (errno == 200) {
                            // On 200 the whole body, not just "data", is converted by
                            // MyJsonUtil.jsonToBean into a ShareEntity.
                            ShareEntity entity = (ShareEntity) MyJsonUtil.jsonToBean(response.body(), ShareEntity.class);
                            listener.success(entity);
                        } else {
                            String errmsg = obj.optString("msg");
                            listener.error(errno, errmsg);
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            // Failures while building the request, such as a null file, are logged at debug level
            // before API_ERROR is reported.
            Log.d("ApiClient", "e:" + e);
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    /**
     * 检查是否有认证的蜂脸
     */
    public void checkHasCertification(int roomId, int playerId, final ResponseListener<DxCertificationResultEntity> listener) {
        try {
            // Unsigned check by room and player id, with no version name.
            mApiService.checkHasCertification(roomId, playerId).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int errno = obj.optInt("code");
                            if (errno == 200) {
                                // The whole body is converted by MyJsonUtil into a
                                // DxCertificationResultEntity, as in uploadVideoFile. A non-200
                                // code goes to error with the server's message.
                                DxCertificationResultEntity entity = (DxCertificationResultEntity)
                                        MyJsonUtil.jsonToBean(response.body(), DxCertificationResultEntity.class);
                                listener.success(entity);
                            } else {
                                String errmsg = obj.optString("msg");
                                listener.error(errno, errmsg);
                            }
                        }
                    } catch (Exception e) {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }

    public void getOnlineJsonData(String url, final ResponseListener<String> listener) {
        try {
            // Fetches the given url through the same client and returns the raw body text, with no
            // JSON parsing and no code check.
            mApiService.getOnlineJson(url).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Retrofit gives a null body for a non-2xx status; that case, like a transport
                    // failure, is reported as API_ERROR. This callback has no try, so an exception
                    // thrown inside the listener is not caught here.
                    if (response.body() != null) {
                        listener.success(response.body());
                    } else {
                        listener.error(API_ERROR_CODE, API_ERROR);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.error(API_ERROR_CODE, API_ERROR);
                }
            });
        } catch (Exception e) {
            Log.d("ApiClient", "e:" + e);
            listener.error(API_ERROR_CODE, API_ERROR);
        }
    }
}
