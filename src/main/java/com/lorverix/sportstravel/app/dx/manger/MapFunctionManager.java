/*
 * Keeps one shared map helper that sets up an AMap game screen, builds location and checkpoint
 * marker icons from the current skin, reads and applies the stored setting flags, and loads
 * background music and short sound effects. Skin images and file paths come from one
 * ResourceManage held in mResourceManage. initResourceManage should run before the music,
 * next-view and image helpers, because several of them read that field directly and skip or fall
 * back when it is null. Setting flags use 0 for "on", and a null flag reads as "off". Local
 * records of passed checkpoints and steps are read through DxLocalApiClient.
 */
package com.lorverix.sportstravel.app.dx.manger;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.custom.DxCloudView;
import com.lorverix.sportstravel.app.dx.custom.DxNextView;
import com.lorverix.sportstravel.app.dx.custom.DxProcessView;
import com.lorverix.sportstravel.app.dx.presenter.DxMapPresenter;
import com.lorverix.sportstravel.app.dx.presenter.DxTeamMapPresenter;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.expand.MyBundleUtils;
import com.lorverix.sportstravel.common.expand.MyJsonUtil;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.dialog.ProgressDialog;
import com.lorverix.sportstravel.entity.dx.DxCheckPointEntity;
import com.lorverix.sportstravel.entity.dx.DxMapEntity;
import com.lorverix.sportstravel.entity.dx.DxModuleGroupEntity;
import com.lorverix.sportstravel.entity.dx.DxNextEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.dx.DxStepEntity;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxRequestRecord;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlag;
import com.lorverix.sportstravel.support.media.GameMediaPlayerManage;
import com.lorverix.sportstravel.support.resource.ResourceManage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapFunctionManager implements MapFuncitonList {
    /**
     * Shared instance, set on the first getInstance call; every internal getInstance() call below
     * reaches this same object and its skin manager.
     */
    public static MapFunctionManager INSTANCE;
    //地图皮肤管理
    public ResourceManage mResourceManage;
    //位置权限回调码
    public static final int PERMISSION_REQUEST_LOCATION = 0;
    //皮肤名称
    public String mSkin;

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static MapFunctionManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MapFunctionManager();
        }
        return INSTANCE;
    }

    /**
     * 密室模块获取与上一页面的bundle数据
     */
    @Override
    public DxRoomEntity getDxRoom(Bundle bundle) {
        // Reads the room passed in under the "room" key and casts it, so the extra must hold a
        // DxRoomEntity or be absent.
        DxRoomEntity dxRoomEntity = (DxRoomEntity) MyBundleUtils.getObject(bundle, "room");
        return dxRoomEntity;
    }

    /**
     * 初始化皮肤管理
     */
    @Override
    public void initResourceManage(String skin) {
        // Rebuilds the skin manager only when none exists or the requested skin differs from
        // mSkin; asking again for the same skin keeps the existing manager and what it has loaded.
        if (mResourceManage == null || !TextUtils.equals(mSkin, skin)) {
            mResourceManage = null;
            mResourceManage = new ResourceManage(skin);
        }
    }

    /**
     * 获取皮肤管理
     */
    @Override
    public ResourceManage getResourceManage() {
        // Never returns null: when nothing has been built yet, it creates a manager from mSkin, or
        // from an empty name when mSkin is null.
        if (mResourceManage == null) {
            mResourceManage = new ResourceManage(mSkin != null ? mSkin : "");
        }
        return mResourceManage;
    }

    /**
     * 地图初始化
     */
    @Override
    public void setMap(AMap aMap) {
        // Building display and rotate, tilt and zoom-button controls are all turned off, so the
        // player can only pan and pinch the flat map.
        aMap.showBuildings(false);
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setRotateGesturesEnabled(false);//禁止旋转
        mUiSettings.setTiltGesturesEnabled(false);//禁止倾斜
        mUiSettings.setZoomControlsEnabled(false);//禁止放大镜
    }

    /**
     * 判断点是否已经在进行游戏或已经通关
     */
    @Override
    public boolean checkOrderPlayingOrPassed(DxMapPresenter presenter, Marker marker) {
        // The marker title must hold a numeric checkpoint id, because Integer.parseInt throws on
        // anything else. && binds tighter than ||, so the result is true if the presenter's
        // current checkpoint has this id, or if the checkpoint is passed, or if the team has
        // passed it or is playing it.
        return presenter.mDxCheckPointEntity != null && presenter.mDxCheckPointEntity.getId() == Integer.parseInt(marker.getTitle()) || presenter.checkPointIfPass(Integer.parseInt(marker.getTitle())) || presenter.checkPointTeamIfPassOrPlaying(Integer.parseInt(marker.getTitle()));

    }

    /**
     * 显示模版第二部分---------------进度条
     */
    @Override
    public void showProgressGo(DxProcessView mDxProgressView, int processMax, DxProcessView.DxStepViewClickListener listener) {
        // The in-game click sound plays before the progress view opens with processMax steps and
        // the click listener.
        SmallSoundUtil.getInstance().playSoundInGame();
        mDxProgressView.showProcessView(processMax, listener);
    }

    /**
     * 获取dialog样式的进度条
     */
    @Override
    public ProgressDialog getProgressView(Context context) {
        ProgressDialog.Builder builder = new ProgressDialog.Builder(context).setMsg("数据发送中...");
        ProgressDialog progressDialog = builder.create();
        // Not cancelable, so back or outside taps cannot dismiss it while data is being sent; the
        // caller must dismiss it.
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * 播放过渡云彩
     */
    @Override
    public void playCloud(DxCloudView mDxCloudView, DxSettingFlag dxSettingFlag) {
        // The cloud animation plays only when a flag record exists and its cloud flag is set; a
        // null or empty flag skips it.
        if (MyObjectUtils.isNotEmpty(dxSettingFlag)) {
            if (dxSettingFlag.isCloudFlag()) {
                mDxCloudView.startCloudAnimation();
            }
        }
    }

    /**
     * 设置管理固定显示区间
     */
    @Override
    public LatLngBounds getMapBounds(DxMapEntity mapEntity, LatLng center) {
        // The bounds are centred on center and span cross_lat by cross_lng degrees. Example:
        // center (30.0, 120.0), cross_lat 0.02 and cross_lng 0.04 give northeast (30.01, 120.02)
        // and southwest (29.99, 119.98).
        final LatLng northeast = new LatLng(center.latitude + mapEntity.getCross_lat() / 2.0, center.longitude + mapEntity.getCross_lng() / 2.0);
        final LatLng southwest = new LatLng(center.latitude - mapEntity.getCross_lat() / 2.0, center.longitude - mapEntity.getCross_lng() / 2.0);
        return new LatLngBounds(southwest, northeast);
    }

    /******************************* 设置界面************************************/

    /**
     * 判断是否开启了地图
     */
    @Override
    public boolean checkOpenOverlay(DxSettingFlag settingFlag) {
        // A map switch flag of 0 means the overlay is on; a null flag record counts as off.
        return settingFlag != null && settingFlag.getMapSwitchFlag() == 0;
    }

    /**
     * 设置定位的小图标
     */
    @Override
    public MyLocationStyle setLocationStyle(Context context, DxMapPresenter mPresenter) {
        MyLocationStyle myLocationStyle1 = new MyLocationStyle();
        myLocationStyle1.myLocationType(5);//设置定位蓝点的Style
        myLocationStyle1.interval(2000);
        // The accuracy circle gets a fully transparent fill and a zero-width stroke, so only the
        // icon shows.
        myLocationStyle1.radiusFillColor(Color.parseColor("#00000000"));
        myLocationStyle1.strokeWidth(0f);
        View view = LayoutInflater.from(context).inflate(R.layout.item_play_one, null);
        //获取定位图标控件
        ImageView img_player = view.findViewById(R.id.img_player);
        // The skin's location icon is used only when the presenter has icon data and a location
        // icon name is set; otherwise the bundled default icon is shown.
        if (mPresenter.mDxIconEntity != null && MapFunctionManager.getInstance().getResourceManage() != null && StringUtil.isNotBlank(mPresenter.mDxIconEntity.getLocationIcon())) {
            img_player.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mPresenter.mDxIconEntity.getLocationIcon()));
        } else {
            img_player.setImageResource(R.mipmap.ic_dx_location);
        }
        // The inflated view is turned into a bitmap marker icon. Its anchor is horizontally
        // centred and 70% down the view, so a point below the image centre sits on the position.
        myLocationStyle1.myLocationIcon(BitmapDescriptorFactory.fromView(view));//设置定位蓝点的图标
        myLocationStyle1.anchor(0.5f, 0.7f);


        return myLocationStyle1;
    }

    /**
     * 判断是否开启了定位
     */
    @Override
    public boolean checkIsOpenLocation(DxSettingFlag settingFlag) {
        // A position flag of 0 means location is on; a null flag record counts as off.
        return settingFlag != null && settingFlag.getPositionFlag() == 0;
    }

    /**
     * 检查位置权限是否打开
     */
    @Override
    public boolean checkOpenLocationPermissions(int[] grantResults) {
        // Any single denial makes the result false; an empty array returns false.
        boolean locationAccepted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                locationAccepted = false;
            }
        }
        return locationAccepted;
    }

    /**
     * 申请定位权限
     */
    @Override
    public void requestOpenLocation(Context context, Activity mActivity) {
        // Nothing happens when fine location is already granted, so calling this repeatedly is
        // harmless after the grant.
        if (ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 如果App的权限申请曾经被用户拒绝过，就需要在这里跟用户做出解释
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                // When the system says a rationale should be shown, the user also gets a toast
                // asking them to enable it in system settings.
                ToastUtil.toast(context, "定位权限已被拒绝申请,请到系统权限管理里开启定位权限!");
            }
            // The request for fine and coarse location is always sent. The result comes back
            // under PERMISSION_REQUEST_LOCATION.
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_LOCATION);
        }
    }

    /**
     * 判断是否打开了音乐
     */
    @Override
    public boolean checkIsOpenMusic(DxSettingFlag settingFlag) {
        return settingFlag != null && settingFlag.getMusicFlag() == 0;
    }

    /**
     * 初始化地图背景音乐
     */
    @Override
    public void initBackgroundMusic(DxMapPresenter mPresenter, DxSettingFlag settingFlag) {
        // Music and sounds are set up only when a skin manager and the presenter's icon data both
        // exist; otherwise nothing is loaded and the sound type is not saved.
        if (mResourceManage != null) {
            if (mPresenter.mDxIconEntity != null) {
                String musicPath;
                if (StringUtil.isNotBlank(mPresenter.mDxIconEntity.getMusicName())) {
                    // A skin music name is resolved to a file path through the skin manager; with
                    // no name, the built-in background track path is used.
                    musicPath = mResourceManage.getFilePath(mPresenter.mDxIconEntity.getMusicName());//背景音乐
                } else {
                    musicPath = Constants.MEDIA_BACKGROUND_MUSIC_NAME_PATH;
                }
                boolean music_open = checkIsOpenMusic(settingFlag);
                // The player is prepared either way, and music_open only decides whether it should
                // play.
                GameMediaPlayerManage.getInstance().initMediaPlayer(musicPath, music_open);//初始化播放器

                if (StringUtil.isNotBlank(mPresenter.mDxIconEntity.getSoundName())) {
                    // Sound slot 1 is the click sound, taken from the skin or else the bundled
                    // click resource. Slots 2 and 3 are loaded only when the skin names a right or
                    // fault sound.
                    SmallSoundUtil.getInstance().loadRes(1, mResourceManage.getFilePath(mPresenter.mDxIconEntity.getSoundName()));
                } else {
                    SmallSoundUtil.getInstance().loadRes(1, R.raw.click);
                }

                if (StringUtil.isNotBlank(mPresenter.mDxIconEntity.getRightSound())) {
                    SmallSoundUtil.getInstance().loadRes(2, mResourceManage.getFilePath(mPresenter.mDxIconEntity.getRightSound()));
                }

                if (StringUtil.isNotBlank(mPresenter.mDxIconEntity.getFaultSound())) {
                    SmallSoundUtil.getInstance().loadRes(3, mResourceManage.getFilePath(mPresenter.mDxIconEntity.getFaultSound()));
                }

                // settingFlag must not be null here, because getSoundFlag is called on it
                // directly, unlike the null-tolerant check for music above.
                int currentSoundType = settingFlag.getSoundFlag();

                // Stores the current sound mode for other screens to read later.
                SharedPreferencesManager.saveSmallSoundType(currentSoundType);
            }
        }
    }

    /**
     * 获取一个需要设置的关卡覆盖物图标
     */
    @Override
    public MarkerOptions getMarkOption(Context context, DxMapPresenter mPresenter, DxCheckPointEntity checkPointEntity) {
        // 经纬度
        LatLng latLng = new LatLng(checkPointEntity.getLat(), checkPointEntity.getLng());
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);//设置覆盖物显示的位置
        // A fixed z-index of 79 and a centred anchor are used for every checkpoint marker.
        options.zIndex(79);//设置覆盖物的高度

        options.anchor(0.5F, 0.5F);


        View view = LayoutInflater.from(context).inflate(R.layout.view_dx_checkpoint, null);
        ImageView img_dx_box_main = view.findViewById(R.id.img_dx_checkpoint_mark);
        // The icon is set only when icon data is present. Otherwise the options come back with no
        // icon call, and a status other than 0, 1 or 2 leaves the inflated image empty.
        if (mPresenter.mDxIconEntity != null && MapFunctionManager.getInstance().getResourceManage() != null) {
            // Status selects the icon: 0 not entered, 1 opened but not passed, 2 passed. Each uses
            // the skin icon when its name is set, otherwise a bundled default.
            switch (checkPointEntity.getStatus()) {
                case 0://还没进入
                    if (StringUtil.isNotBlank(mPresenter.mDxIconEntity.getCheckPointUnPassIcon())) {
                        img_dx_box_main.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mPresenter.mDxIconEntity.getCheckPointUnPassIcon()));
                    } else {
                        img_dx_box_main.setImageResource(R.mipmap.ic_dx_checkpoint_mark_notpass);
                    }
                    break;
                case 1://已经开启还没有通关
                    if (StringUtil.isNotBlank(mPresenter.mDxIconEntity.getCheckPointPlayingIcon())) {
                        img_dx_box_main.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mPresenter.mDxIconEntity.getCheckPointPlayingIcon()));
                    } else {
                        img_dx_box_main.setImageResource(R.mipmap.ic_dx_checkpoint_mark_current);
                    }
                    break;
                case 2://已经通关
                    if (StringUtil.isNotBlank(mPresenter.mDxIconEntity.getCheckPointPassIcon())) {
                        img_dx_box_main.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mPresenter.mDxIconEntity.getCheckPointPassIcon()));
                    } else {
                        img_dx_box_main.setImageResource(R.mipmap.ic_dx_checkpoint_mark_pass);
                    }
                    break;
            }
            options.icon(BitmapDescriptorFactory.fromView(view));
        }
        return options;
    }


    /**
     * 获取数据库对应的设置
     */
    @Override
    public DxSettingFlag getDxSettingFlag(String account, String gameId) {
        // Reads the stored settings for this account and game from the local database client.
        return DxLocalApiClient.getInstance().getDxSettingFlag(account, gameId);
    }

    /**
     * 是否静音
     */
    @Override
    public boolean isWordSoundGone(int flag) {
        // Flag values: 0 normal, 1 off, 2 muted, as the methods below use them.
        return flag == 2;
    }

    /**
     * 是否禁音
     *
     * @return 0-正常 1-禁音 2-静音
     */
    @Override
    public boolean isWordOff(int flag) {
        return flag == 1;
    }

    /**
     * 是否正常
     *
     * @return 0-正常 1-禁音 2-静音
     */
    @Override
    public boolean isWordOn(int flag) {
        return flag == 0;
    }

    /**
     * 不用点击高亮的页面加载
     */
    @Override
    public void setImageNoPress(ImageView imageView, String imgUrl, int defIconId) {
        // mResourceManage is read directly, not through getResourceManage, so with no manager
        // built yet the default icon is used even when a URL is given.
        if (MyStringUtils.isNotEmpty(imgUrl) && MyObjectUtils.isNotEmpty(mResourceManage)) {
            imageView.setImageBitmap(mResourceManage.getBitmapResource(imgUrl));
        } else {
            imageView.setImageResource(defIconId);
        }
    }

    /**
     * 显示跳转页面图片和位置
     */
    @Override
    public DxNextEntity getNextEntityNormal(DxMapPresenter mPresenter) {
        // Asks the presenter for the next checkpoint in order with true and copies its id, name,
        // next picture and next text. It returns null when there is none.
        DxCheckPointEntity dxCheckPointEntity = mPresenter.getOrderTypeNextCheckPointEntity(true);
        DxNextEntity dxNextEntity = null;
        if (dxCheckPointEntity != null) {
            dxNextEntity = new DxNextEntity(dxCheckPointEntity.getId(), dxCheckPointEntity.getName(), dxCheckPointEntity.getNextPic(), dxCheckPointEntity.getNextContent());
        }
        return dxNextEntity;
    }

    /**
     * 显示跳转页面图片和位置（团队通用）
     */
    @Override
    public DxNextEntity getNextEntityTeam(DxTeamMapPresenter mPresenter) {
        // Team version of the method above: the next checkpoint comes from the team presenter and
        // is copied the same way, or null is returned.
        DxCheckPointEntity dxCheckPointEntity = mPresenter.getOrderTypeNextTeamCheckPointEntity();
        DxNextEntity dxNextEntity = null;
        if (dxCheckPointEntity != null) {
            dxNextEntity = new DxNextEntity(dxCheckPointEntity.getId(), dxCheckPointEntity.getName(), dxCheckPointEntity.getNextPic(), dxCheckPointEntity.getNextContent());
        }
        return dxNextEntity;
    }

    /**
     * Shows the next view titled "当前关卡" only when the checkpoint has both a next picture and next
     * text. The picture is resolved through mResourceManage, which must already exist at that
     * point.
     */
    @Override
    public void showNextCommon(DxCheckPointEntity mDxCheckPointEntity, DxNextView mDxNextView) {
        if (MyObjectUtils.isNotEmpty(mDxCheckPointEntity)) {
            String nextPic = mDxCheckPointEntity.getNextPic();
            String nextContent = mDxCheckPointEntity.getNextContent();
            if (MyStringUtils.isNotEmpty(nextPic) && MyStringUtils.isNotEmpty(nextContent)) {
                mDxNextView.setData("当前关卡", mResourceManage.getFilePath(nextPic), nextContent);
                mDxNextView.show();
            }
        }
    }

    /**
     * 获取所有视图的隐藏情况
     */
    @Override
    public boolean getAllViewGone(List<View> viewList) {
        // An empty list counts as all gone; any visible or invisible (not gone) view makes the
        // result false.
        boolean allGone = true;
        for (View view : viewList) {
            if (!MyViewUtils.isGone(view)) {
                allGone = false;
            }
        }
        return allGone;
    }

    /**
     * 获取所有Dialog的隐藏情况
     */
    @Override
    public boolean getAllDialogDismiss(List<Dialog> viewList) {
        // An empty list counts as all dismissed; any dialog still showing makes the result false.
        boolean allDimiss = true;
        for (Dialog myDialog : viewList) {
            if (myDialog.isShowing()) {
                allDimiss = false;
            }
        }
        return allDimiss;
    }

    /**
     * 获取当前的视图数据是不是指定data
     */
    @Override
    public boolean getCurrentModuleList(DxModuleGroupEntity moduleGroup, int module) {
        // True only when the group is not empty and its id equals the module id.
        return MyObjectUtils.isNotEmpty(moduleGroup) && moduleGroup.getId() == module;
    }

    /**
     * 获取当前完成的关卡
     */
    @Override
    public int getCurrentPointId(String account, String gameId) {
        // 1 = 关卡记录
        DxRequestRecord mDxRequestRecord = DxLocalApiClient.getInstance().getCheckPointRequestPassRecord(account, 1, gameId);
        // 0 is returned when no checkpoint pass record exists for this account and game.
        int currentPassPointId = 0;
        if (mDxRequestRecord != null) {
            currentPassPointId = mDxRequestRecord.getCheckPointId();
        }

        return currentPassPointId;
    }

    /**
     * 获取当前完成的步骤
     */
    @Override
    public DxStepEntity getCurrentStep(String account, String gameId) {
        // 2 = 步骤记录
        DxRequestRecord mDxRequestRecord = DxLocalApiClient.getInstance().getCheckPointRequestPassRecord(account, 2, gameId);
        // null means no step record exists. Otherwise only the step id and checkpoint id are
        // filled.
        DxStepEntity currentPassPassStep = null;

        if (mDxRequestRecord != null) {
            currentPassPassStep = new DxStepEntity();
            currentPassPassStep.setId(mDxRequestRecord.getStepId());
            currentPassPassStep.setCheckPointId(mDxRequestRecord.getCheckPointId());
        }

        return currentPassPassStep;

    }


    /***
     * 字符串转换成Map
     */
    @Override
    public Map<String, String> pointScoreString2Map(String json) {
        // Empty input or JSON that fails to parse both give an empty HashMap, so the caller always
        // gets a non-null map. The raw map is returned as Map<String, String>, so its values are
        // not checked here.
        Map map;
        if (MyStringUtils.isNotEmpty(json)) {
            try {
                map = MyJsonUtil.jsonToMap(json);
            } catch (Exception e) {
                map = new HashMap();
            }

        } else {
            map = new HashMap();
        }
        return map;
    }


}
