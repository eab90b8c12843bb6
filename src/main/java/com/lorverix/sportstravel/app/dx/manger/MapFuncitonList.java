/*
 * Collects into one contract the helpers a map screen uses. These cover module-list and step
 * lookups, picking the next target, AMap styling and bounds, location and permission checks,
 * settings-flag reads, background audio and resource management. The interface holds no state and
 * sets no call order. Only setMap receives an AMap, and only initResourceManage receives a root
 * path.
 */
package com.lorverix.sportstravel.app.dx.manger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lorverix.sportstravel.app.dx.custom.DxCloudView;
import com.lorverix.sportstravel.app.dx.custom.DxNextView;
import com.lorverix.sportstravel.app.dx.custom.DxProcessView;
import com.lorverix.sportstravel.app.dx.presenter.DxMapPresenter;
import com.lorverix.sportstravel.app.dx.presenter.DxTeamMapPresenter;
import com.lorverix.sportstravel.dialog.ProgressDialog;
import com.lorverix.sportstravel.entity.dx.DxCheckPointEntity;
import com.lorverix.sportstravel.entity.dx.DxMapEntity;
import com.lorverix.sportstravel.entity.dx.DxModuleGroupEntity;
import com.lorverix.sportstravel.entity.dx.DxNextEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.dx.DxStepEntity;
import com.lorverix.sportstravel.support.greendao.entity.dx.DxSettingFlag;
import com.lorverix.sportstravel.support.resource.ResourceManage;

import java.util.List;
import java.util.Map;

public interface MapFuncitonList {

    boolean getCurrentModuleList(DxModuleGroupEntity currentModuleList, int status);

    ProgressDialog getProgressView(Context context);

    /**
     * The team and normal variants differ only in the presenter type they accept; both return a
     * DxNextEntity.
     */
    DxNextEntity getNextEntityTeam(DxTeamMapPresenter mapPresenter);

    DxNextEntity getNextEntityNormal(DxMapPresenter presenter);

    /**
     * Both take a whole list to act on and return a boolean, but the interface does not say what
     * true means.
     */
    boolean getAllViewGone(List<View> viewGoneList);

    boolean getAllDialogDismiss(List<Dialog> dialogs);

    MyLocationStyle setLocationStyle(Context mContext, DxMapPresenter mapPresenter);

    LatLngBounds getMapBounds(DxMapEntity mapEntity, LatLng mapCenter);

    Map<String, String> pointScoreString2Map(String pointScore);

    DxRoomEntity getDxRoom(Bundle extras);

    void showProgressGo(DxProcessView pvStep, int currentPointPosition, DxProcessView.DxStepViewClickListener stepViewClickListener);

    MarkerOptions getMarkOption(Context mContext, DxMapPresenter mapPresenter, DxCheckPointEntity checkPointEntity);

    /**
     * These are three separate predicates over plain int codes, and the interface does not define
     * what the codes mean.
     */
    boolean isWordSoundGone(int wordSound);

    boolean isWordOff(int wordOff);

    boolean isWordOn(int wordOn);

    void setMap(AMap myAmap);

    void playCloud(DxCloudView mDxCloudView, DxSettingFlag dxSettingFlagBySelf);

    ResourceManage getResourceManage();

    boolean checkIsOpenMusic(DxSettingFlag settingFlag);

    void initBackgroundMusic(DxMapPresenter mapPresenter, DxSettingFlag settingFlag);

    void setImageNoPress(ImageView ivStepVoice, String unSelectResourcePath, int right);

    boolean checkOpenOverlay(DxSettingFlag settingFlag);

    void showNextCommon(DxCheckPointEntity checkPointEntity, DxNextView mDxNextView);

    DxSettingFlag getDxSettingFlag(String DxRoomId, String DxRoomUseId);

    /**
     * Both lookups take the same checkpoint and step id strings; one returns the step entity, the
     * other an int point id.
     */
    DxStepEntity getCurrentStep(String DxCheckPointId, String DxStepId);

    int getCurrentPointId(String DxCheckPointId, String DxStepId);

    boolean checkOrderPlayingOrPassed(DxMapPresenter mapPresenter, Marker marker);

    boolean checkIsOpenLocation(DxSettingFlag settingFlag);

    void requestOpenLocation(Context mContext, Activity mActivity);

    /**
     * grantResults has the shape of Android's permission-result array, with one entry per
     * requested permission.
     */
    boolean checkOpenLocationPermissions(int[] grantResults);

    /**
     * The root path reaches the interface only here, since getResourceManage takes no argument.
     */
    void initResourceManage(String mRootPath);
}
