/*
 * Team mode of the map game screen: it extends DxMapActivity with a team name and score bar, a
 * combined map-switch/settings control, a complete-game button, and the dialogs for stop, failed
 * upload and socket loss. Team-specific work goes through mDxTeamMapPresenter, created in
 * initPresenter, alongside the base mPresenter that holds checkpoint, icon and font data. Data
 * arrives in a chain: loadCheckPointData asks for the user, getUserInfoSuccess stores it, and
 * progress refreshes only once that user exists. Step passes are checked locally first and
 * otherwise uploaded, with server syncs deciding when the complete button shows. Ending the game
 * clears the team room, closes the socket and checks for a certificate, whose callback opens the
 * share screen and finishes.
 */
package com.lorverix.sportstravel.app.dx.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.view.CurrentShareActivity;
import com.lorverix.sportstravel.app.dx.custom.DxExitDialog;
import com.lorverix.sportstravel.app.dx.custom.DxSettingDialog;
import com.lorverix.sportstravel.app.dx.custom.DxTeamSettingView;
import com.lorverix.sportstravel.app.dx.entity.DxGameMessageEntity;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.app.dx.presenter.DxTeamMapContract;
import com.lorverix.sportstravel.app.dx.presenter.DxTeamMapPresenter;
import com.lorverix.sportstravel.common.constants.UrlFactory;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.expand.click.ClickUtils;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.dx.DxCheckPointEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxResourceEntity;
import com.lorverix.sportstravel.entity.dx.DxStepEntity;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队活动地图界面
 */

public class DxTeamMapActivity extends DxMapActivity implements DxTeamMapContract.View {

    /**
     * Team presenter paired with the base mPresenter in initPresenter; onDestroy closes its socket
     * and sets it to null, so callbacks must not reach it after that.
     */
    DxTeamMapPresenter mDxTeamMapPresenter;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.btn_dx_team_setting)
    DxTeamSettingView btnDxTeamSetting;
    @BindView(R.id.btn_game_complete)
    ImageView btnGameComplete;
    @BindView(R.id.layout_team_score)
    RelativeLayout mTeamScoreLayout;
    @BindView(R.id.tv_team_score)
    TextView mTvTeamScore;
    /**
     * Items for btnDxTeamSetting, filled in loadIconData: the map-switch item first (only when map
     * switching is on), then the settings item, so the click handler can map positions by list
     * size.
     */
    List<DxResourceEntity> settingList = new ArrayList<>();
    /**
     * Set by getUserInfoSuccess; while null, onResume skips the refresh and the end-of-game paths
     * skip clearing the team room.
     */
    UserEntity mUserEntity;

    CustomNormalDialog mDialogGameComplete;
    CustomNormalDialog mDialogGameStop;
    /**
     * Remembers that the game was stopped, so onUnityWindowBack can show the stop dialog that
     * showGameStopDialog held back while the Unity view was on screen.
     */
    boolean mGameStopped = false;
    Dialog mSocketDisconnectDialog;
    /**
     * Refreshed from the presenter each time changeCameraToTeamCheckPoint runs.
     */
    DxCheckPointEntity mTeamNextCheckPoint;
    private DxSettingDialog mSettingDialog; // 设置窗口
    private CustomNormalDialog mUploadFailDialog;
    private DxStepEntity mUploadStepEntity;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Relies on the bound views and mDxRoomEntity being available once super.onCreate returns.
        initAllView();
    }

    private void initAllView() {
        // Adds this screen's views to the base class's allViews collection.
        allViews.add( mDxProcessView );
        allViews.add( mDxPackageView );//背包
        allViews.add( mDxNpcWordView );
        allViews.add( mDxUnityView );
        allViews.add( mDxFullScreenWord );
        allViews.add( mDxSmallWordView );
        final DxTeamMapActivity activity = this;
        mTvTeamScore.setOnClickListener( v -> {
            // The score label opens the rank view only when the stored setting flag allows
            // ranking; the flag is reloaded whenever a setting in the settings dialog is clicked.
            if (mDxSettingFlag != null && mDxSettingFlag.getIsRanking()) {
                String rankInfoUrl = UrlFactory.getDxRankUrl( activity.mDxRoomEntity.getTroopsId(), mDxRoomEntity.getPlayerId() );
                mDxUnityView.showRankView( rankInfoUrl );
            }
        } );

        // Only an upload flag of exactly 1 shows the photo upload button; any other value hides
        // it.
        if (mDxRoomEntity.getIsOpenUpload() == 1) {
            btnUploadPhoto.setVisibility( View.VISIBLE );
        } else {
            btnUploadPhoto.setVisibility( View.GONE );
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: dismiss the complete dialog, leave the team formation in the Unity view,
        // close the socket, then drop the presenter before the base class tears down.
        MyViewUtils.dismissDialog( mDialogGameComplete );
        mDxUnityView.leaveTeamFormation();
        mDxTeamMapPresenter.closeSocket();
        mDxTeamMapPresenter = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both must be present: mUserEntity only arrives after checkpoint data loaded and the user
        // fetch succeeded, so early resumes do not request progress.
        if (mUserEntity != null && mDxRoomEntity != null) {
            mDxTeamMapPresenter.getGameProgressInfo( mDxRoomEntity.getPlayerId() );
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setSettingAndSwitch();
        final DxTeamMapActivity activity = this;
        mDxProcessView.setDxProcessRefreshListener( () -> {
            // Taps within 1500 of the previous one, as ClickUtils measures it, are dropped so
            // repeated refreshes do not flood the presenter.
            if (ClickUtils.isFastDoubleClick( 1500 )) return;
            activity.mDxTeamMapPresenter.getGameProgressInfo( activity.mDxRoomEntity.getPlayerId() );
        } );
        // A change in tool count also refreshes team progress, since progress data is fetched from
        // the server rather than changed locally.
        mDxUnityView.setToolsCountChangeListener( () -> activity.mDxTeamMapPresenter.getGameProgressInfo( activity.mDxRoomEntity.getPlayerId() ) );
        // Hidden at start; syncSuccess shows it once the ordered or unordered completion rule is
        // met.
        btnGameComplete.setVisibility( View.GONE );
        btnGameComplete.setOnClickListener( v -> showGameCompleteDialog() );
    }

    @Override
    protected void setSettingAndSwitch() {
        // In team mode the plain map-switch button is always hidden; map switching, when enabled,
        // moves into the combined team control laid out horizontally.
        MyViewUtils.setGone( btnMapSwitch );
        MyViewUtils.setVisibility( tvTeamName );
        if (mDxRoomEntity.isMapSwitch()) {
            MyViewUtils.setGone( btnSetting );
            MyViewUtils.setVisibility( btnDxTeamSetting );
            btnDxTeamSetting.setOrientation( LinearLayout.HORIZONTAL );
        } else {
            MyViewUtils.setVisibility( btnSetting );
            MyViewUtils.setGone( btnDxTeamSetting );
        }
    }


    @Override
    public void loadIconData( DxIconEntity iconEntity ) {
        super.loadIconData( iconEntity );

        String mapSwitchIcon = iconEntity.getTeamSwitchIcon();
        // With map switching on, an empty DxResourceEntity still takes the switch slot so that
        // position 0 stays "switch map" and position 1 "settings".
        if (MyStringUtils.isNotEmpty( mapSwitchIcon )) {
            Bitmap bitmapResource = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(
                    mapSwitchIcon );
            if (mDxRoomEntity.isMapSwitch()) {
                DxResourceEntity settingResource = new DxResourceEntity( bitmapResource, bitmapResource );
                settingList.add( settingResource );
            }
        } else {
            if (mDxRoomEntity.isMapSwitch())
                settingList.add( new DxResourceEntity() );
        }
        String teamSettingIcon = iconEntity.getTeamSettingIcon();
        if (MyStringUtils.isNotEmpty( teamSettingIcon )) {
            Bitmap bitmapResource = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(
                    teamSettingIcon );
            DxResourceEntity switchResource = new DxResourceEntity( bitmapResource, bitmapResource );
            settingList.add( switchResource );
        } else {
            // The settings item is always added, so the list holds one item without map switching
            // and two with it.
            settingList.add( new DxResourceEntity() );
        }
        String teamNamebg = iconEntity.getTeamNameBg();
        if (StringUtil.isNotBlank( teamNamebg )) {
            Bitmap bitmapResource = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(
                    teamNamebg );
            // The same nine-patch image is the background of both the team name and the score
            // label.
            AssetsUtils.setViewBackgroundNinePatchBitmap( tvTeamName, bitmapResource );
            AssetsUtils.setViewBackgroundNinePatchBitmap( mTvTeamScore, bitmapResource );
        }

        if (MyObjectUtils.isNotEmpty( mPresenter.mDxFontEntity )) {
            String teamFontColor = mPresenter.mDxFontEntity.getTeamNameFontColor();
            // An unparsable font color string makes Color.parseColor throw; the catch falls back
            // to white for both labels, and a missing font entity gives white too.
            try {
                tvTeamName.setTextColor( Color.parseColor( teamFontColor ) );
                mTvTeamScore.setTextColor( Color.parseColor( teamFontColor ) );
            } catch (Exception e) {
                tvTeamName.setTextColor( Color.parseColor( "#ffffff" ) );
                mTvTeamScore.setTextColor( Color.parseColor( "#ffffff" ) );
            }
        } else {
            tvTeamName.setTextColor( Color.parseColor( "#ffffff" ) );
            mTvTeamScore.setTextColor( Color.parseColor( "#ffffff" ) );
        }
        String teamName = mDxRoomEntity.getTeamName();
        if (MyStringUtils.isNotEmpty( teamName )) {
            tvTeamName.setText( teamName );
        } else {
            // With no team name the label is hidden, reversing setSettingAndSwitch, which made it
            // visible.
            MyViewUtils.setGone( tvTeamName );
        }
        String routeIconUrl = iconEntity.getTeamIndexIcon();
        Bitmap bitmapResource = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(
                routeIconUrl );
        btnDxTeamSetting.addMainItem( bitmapResource, null );
        btnDxTeamSetting.addItem( settingList );
        // Positions depend on list size: with one item (no map switch) any click opens settings;
        // with two, position 0 calls switchMap and 1 opens settings. Other sizes do nothing.
        btnDxTeamSetting.setOnItemClickListener( ( linearLayout, position ) -> {
            if (!MyListUtils.isNotEmpty( settingList ))
                return;
            if (settingList.size() == 1) {
                showSettingDialog();
            } else if (settingList.size() == 2) {
                switch (position) {
                    case 0:
                        switchMap();
                        break;
                    case 1:
                        showSettingDialog();
                        break;
                }
            }
        } );

        String teamSettingBgIcon = iconEntity.getTeamSettingBg();
        Bitmap teamSettingBgBitmapResource = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(
                teamSettingBgIcon );
        btnDxTeamSetting.addBackground( teamSettingBgBitmapResource );
        // A configured completion icon replaces the default mipmap image.
        if (StringUtil.isNotBlank( iconEntity.getGameComplete() )) {
            btnGameComplete.setImageBitmap( MapFunctionManager.getInstance().getResourceManage().getBitmapResource(
                    iconEntity.getGameComplete() ) );
        } else {
            btnGameComplete.setImageResource( R.mipmap.ic_dx_game_complete );
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Must run after super.initPresenter, because the team presenter is built around the base
        // mPresenter.
        mDxTeamMapPresenter = new DxTeamMapPresenter( mPresenter, this );
    }

    @Override
    public void loadCheckPointData( List<DxCheckPointEntity> checkPointEntities ) {
        super.loadCheckPointData( checkPointEntities );
        // Starts the user fetch only after checkpoints are loaded; the result lands in
        // getUserInfoSuccess.
        mDxTeamMapPresenter.getUserInfo();
    }

    @Override
    public void getUserInfoSuccess( UserEntity userEntity ) {
        mUserEntity = userEntity;
    }

    @Override
    public void socketConnected() {
        // A reconnect closes the disconnect dialog if it is still up, then refreshes progress to
        // catch up on anything missed while offline.
        if (mSocketDisconnectDialog != null && mSocketDisconnectDialog.isShowing()) {
            mSocketDisconnectDialog.dismiss();
        }
        mDxTeamMapPresenter.getGameProgressInfo( mDxRoomEntity.getPlayerId() );
    }

    @Override
    public void initActivityFooterModuleGroup() {
        super.initActivityFooterModuleGroup();
    }

    @Override
    protected void checkServerRequestRecord() {
        // Looks for a step pass stored for this activity and line; if one exists it is uploaded
        // again with the room and player ids.
        if (mDxRoomEntity == null) return;
        DxStepEntity dxStepEntity = mDxTeamMapPresenter.getStepRequestRecord( mDxRoomEntity.getActId(),
                mDxRoomEntity.getLineId() );
        if (dxStepEntity != null) {
            mUploadStepEntity = dxStepEntity;
            mDxTeamMapPresenter.uploadStepPassStatus( mDxRoomEntity.getRoomId(), mDxRoomEntity.getPlayerId(),
                    dxStepEntity.getId(), dxStepEntity.getCheckPointId() );
        }
    }

    @Override
    public void stepPassSuccess( DxStepEntity dxStepEntity, boolean stepPassed ) {
        //重新设置，刷新进度
        mDxProcessView.setData( mPresenter.mDxCheckPointList );
        mStepPassed = true;
        if (mDxRoomEntity == null) return;
        // When the pass is already confirmed, the checkpoint is checked locally and, if complete,
        // marked with status 2 in data and on the map; otherwise the pass is uploaded, and
        // completion is handled later in uploadStepPassStatusSuccess.
        if (stepPassed) {
            if (mPresenter.checkPointIfPass( dxStepEntity.getCheckPointId() )) {
                mCheckPointPassed = true;
                mPresenter.updateCheckPointStatus( dxStepEntity.getCheckPointId(), 2 );
                updateMapMark( dxStepEntity.getCheckPointId(), 2 );
            }
        } else {
            mUploadStepEntity = dxStepEntity;
            mDxTeamMapPresenter.uploadStepPassStatus( mDxRoomEntity.getRoomId(), mDxRoomEntity.getPlayerId(),
                    dxStepEntity.getId(), dxStepEntity.getCheckPointId() );
        }
    }

    @Override
    public void uploadStepPassStatusSuccess( int checkPointId, int stepId ) {
        // Reset first so the flag reflects only this checkpoint's result after the upload.
        mCheckPointPassed = false;
        if (mPresenter.checkPointIfPass( checkPointId )) {
            mCheckPointPassed = true;
            mPresenter.updateCheckPointStatus( checkPointId, 2 );
            updateMapMark( checkPointId, 2 );
        }
    }

    @Override
    public void getTeamGameProgressInfoSuccess() {
        mDxProcessView.setData( mPresenter.mDxCheckPointList );
    }

    @Override
    public void onActivityComplete() {
        // Clears the team room when the user is known, stops the game and closes the socket before
        // the certificate check, whose result comes back through hasCertification.
        if (mUserEntity != null) {
            mDxTeamMapPresenter.clearTeamManageRoom( mUserEntity.getUid() );
        }
        mDxTeamMapPresenter.clickStop( mDxRoomEntity.getPlayerId() );
        mDxTeamMapPresenter.closeSocket();
        // 检验是否满足生成证书的条件
        mPresenter.checkHasCertification( mDxRoomEntity.getPlayerId(), 1 );
    }

    @Override
    public void syncSuccess( int type ) {
        Log.i( "TeamWebClient", "同步刷新" );
        // Type 3 means the game was ended for everyone: show the stop dialog, delete the cached
        // point score for the room and set mCloseTeam. Any other type refreshes progress and
        // re-evaluates the complete button.
        if (type == 3) {
            /**
             * 管理已结束活动
             */
            showGameStopDialog();
            // 活动结束 删除缓存分数
            DxLocalApiClient.getInstance().deleteRoomDxPointScore( mDxRoomEntity.getRoomId() + "" );
            mCloseTeam = true;
        } else {
            refreshDxProcessView();
            // Ordered routes show the complete button once the last checkpoint in order is passed;
            // unordered routes need every team checkpoint passed. Otherwise the button is hidden
            // again.
            if (isOrder()) {
                if (mDxTeamMapPresenter.checkOrderLastCheckPointPass()) {
                    btnGameComplete.setVisibility( View.VISIBLE );
                } else {
                    btnGameComplete.setVisibility( View.GONE );
                }
            } else {
                if (mDxTeamMapPresenter.checkPointTeamIfAllPass()) {
                    btnGameComplete.setVisibility( View.VISIBLE );
                } else {
                    btnGameComplete.setVisibility( View.GONE );
                }
            }
        }


    }

    private void refreshDxProcessView() {

        mDxProcessView.setData( mPresenter.mDxCheckPointList );

    }


    private void refreshPointAllPassed() {
        btnGameComplete.setVisibility( View.VISIBLE );
        mCloseTeam = true;
        showGameCompleteDialog();

    }


    private boolean isPointAllPassed() {
        return mDxTeamMapPresenter.checkPointIfAllPass();
    }

    @Override
    protected void changeCameraToTeamCheckPoint() {
        super.changeCameraToTeamCheckPoint();
        mTeamNextCheckPoint = mDxTeamMapPresenter.getOrderTypeNextTeamCheckPointEntity();
        if (mTeamNextCheckPoint != null) {
            // Moves the camera to the presenter's current next team checkpoint; nothing moves
            // while it returns null.
            changeCameraToCheckPoint( mTeamNextCheckPoint.getLat(), mTeamNextCheckPoint.getLng() );
        }
    }

    @Override
    public void goToSharePager() {
        Intent intent = new Intent( mContext, CurrentShareActivity.class );
        // The player_id path segment carries the troops id, not the player id; teamType 1 marks
        // team mode.
        intent.putExtra( "url", ApiClient.BASE_URL +
                "Temp/androidShare/room_id/" + mDxRoomEntity.getRoomId() +
                "/player_id/" + mDxRoomEntity.getTroopsId() +
                "/isteam/1" + "/versions/" +
                MyApplication.getInstance().getAppVersionName() );
        intent.putExtra( "share", ApiClient.BASE_URL + "Temp/shareDown" +
                "/room_id/" + mDxRoomEntity.getRoomId() +
                "/player_id/" + mDxRoomEntity.getTroopsId() +
                "/isteam/1" + "/versions/" +
                MyApplication.getInstance().getAppVersionName() );
        intent.putExtra( "nickname", mDxRoomEntity.getNickName() );
        intent.putExtra( "playerid", mDxRoomEntity.getPlayerId() );
        intent.putExtra( "teamType", 1 ); // 团队模式
        intent.putExtra( "actType", mDxRoomEntity.getActType() );
        intent.putExtra( "sharecontent", mDxRoomEntity.getShareContent() );
        intent.putExtra( "shareBtnText", mDxRoomEntity.getShareBtnText() );
        intent.putExtra( "shareactid", mDxRoomEntity.getActId() );
        // 2是学生
        intent.putExtra( "sharetype", 2 );
        startActivity( intent );
    }

    @Override
    public void hasCertification( String certificationLine ) {
        // Builds the same share intent as goToSharePager, adds the certificate line, then finishes
        // this screen so the game does not stay open behind the share page.
        Intent intent = new Intent( mContext,
                CurrentShareActivity.class );
        intent.putExtra( "url", ApiClient.BASE_URL +
                "Temp/androidShare/room_id/" + mDxRoomEntity.getRoomId() +
                "/player_id/" + mDxRoomEntity.getTroopsId() +
                "/isteam/1" + "/versions/" +
                MyApplication.getInstance().getAppVersionName() );
        intent.putExtra( "share", ApiClient.BASE_URL + "Temp/shareDown" +
                "/room_id/" + mDxRoomEntity.getRoomId() +
                "/player_id/" + mDxRoomEntity.getTroopsId() +
                "/isteam/1" + "/versions/" +
                MyApplication.getInstance().getAppVersionName() );
        intent.putExtra( "nickname", mDxRoomEntity.getNickName() );
        intent.putExtra( "sharecontent", mDxRoomEntity.getShareContent() );
        intent.putExtra( "shareBtnText", mDxRoomEntity.getShareBtnText() );
        intent.putExtra( "playerid", mDxRoomEntity.getPlayerId() );
        intent.putExtra( "teamType", 1 ); // 团队模式
        intent.putExtra( "actType", mDxRoomEntity.getActType() );
        intent.putExtra( "certification", certificationLine );
        intent.putExtra( "shareactid", mDxRoomEntity.getActId() );
        // 2是学生
        intent.putExtra( "sharetype", 2 );
        startActivity( intent );
        finishActivity();
    }

    @Override
    public void showGameCompleteDialog() {
        // Returns while the dialog is already showing, so repeated taps do not stack dialogs.
        if (mDialogGameComplete != null && mDialogGameComplete.isShowing()) return;
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder( mContext );
        builder.setMessage( "是否退出活动？" );
        final DxTeamMapActivity activity = this;
        builder.setPositiveButton( "确认", ( dialog, which ) -> {
            SmallSoundUtil.getInstance().playSoundInGame();
            dialog.dismiss();
            // If every checkpoint is passed, the process and backpack views are hidden and the
            // footer module group is shown; otherwise a second confirmation warns about unfinished
            // checkpoints.
            if (activity.mDxTeamMapPresenter.checkPointIfAllPass()) {
                activity.mDxProcessView.hideViewWithoutAnimation();
                activity.mDxPackageView.hide();
                activity.initActivityFooterModuleGroup();
            } else {
                activity.showSelfUnCompleteDialog1();
            }
        } );
        builder.setNegativeButton( "取消", ( dialog, which ) -> {
            SmallSoundUtil.getInstance().playSoundInGame();
            dialog.dismiss();
        } );
        mDialogGameComplete = builder.create();
        allDialogs.add( mDialogGameComplete );
        MyViewUtils.showDialog( mDialogGameComplete );
    }


    public void showSelfUnCompleteDialog1() {
        // Builds a new dialog on each call; confirming runs the same exit steps as a full pass,
        // and cancel only closes it.
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder( mContext );
        builder.setMessage( "检测到您还有关卡未完成，是否继续退出当前活动？" );
        final DxTeamMapActivity activity = this;
        builder.setPositiveButton( "继续退出", ( dialog, which ) -> {
            activity.mDxProcessView.hideViewWithoutAnimation();
            activity.mDxPackageView.hide();
            activity.initActivityFooterModuleGroup();
        } );
        builder.setNegativeButton( "取消", ( dialog, which ) -> {
        } );
        builder.create().show();
    }

    @Override
    public void showGameStopDialog() {
        // Set before the early returns: while the Unity view is visible the dialog is held back,
        // and onUnityWindowBack shows it later.
        mGameStopped = true;
        if (mDxUnityView.getVisibility() == View.VISIBLE) return;
        if (mDialogGameStop != null && mDialogGameStop.isShowing()) return;
        // The stop dialog replaces an open completion prompt, since exiting is no longer optional.
        if (mDialogGameComplete != null && mDialogGameComplete.isShowing()) {
            mDialogGameComplete.dismiss();
        }
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder( mContext );
        builder.setMessage( "管理员已经结束本次活动!" );
        // Activity type 5 uses the captain message instead of the administrator one.
        if (mDxRoomEntity.getActType() == 5) {
            builder.setMessage( "队长已经结束本次活动！" );
        }
        final DxTeamMapActivity activity = this;
        builder.setPositiveButton( "确定", ( dialog, which ) -> {
            SmallSoundUtil.getInstance().playSoundInGame();
            dialog.dismiss();
            if (activity.mUserEntity != null) {
                activity.mDxTeamMapPresenter.clearTeamManageRoom( activity.mUserEntity.getUid() );
            }
            activity.mDxTeamMapPresenter.closeSocket();
            // 检验是否满足生成证书的条件
            activity.mPresenter.checkHasCertification( activity.mDxRoomEntity.getPlayerId(), 1 );
        } );

        // Not cancelable, so the player must confirm; confirming clears the team room when the
        // user is known, closes the socket and checks for a certificate.
        builder.setCancelable( false );
        mDialogGameStop = builder.create();
        allDialogs.add( mDialogGameStop );
        MyViewUtils.showDialog( mDialogGameStop );
    }

    @Override
    public void showTeamScore( String myPoint ) {
        // Shows the score after the fixed prefix.
        mTvTeamScore.setText( "积分:" + myPoint );
    }

    @Override
    public boolean checkUnityViewModuleId( int modelId ) {
        // False when the Unity view is null; otherwise the Unity view decides.
        return mDxUnityView != null && mDxUnityView.checkUnityViewModuleId( modelId );
    }

    @Override
    public void selectSos( boolean isShow ) {
        if (mDxUnityView != null) {
            mDxUnityView.setSos( isShow );
        }
    }

    @Override
    public void uploadStepPassStatusFail( String message ) {
        // Built once and reused. The retry button uploads the step of the failed call, and the
        // dialog cannot be dismissed any other way.
        if (mUploadFailDialog == null) {
            CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder( mContext );
            builder.setMessage( "上传服务器信息失败，请检查网络重试!" );
            builder.setCancelable( false );
            final DxTeamMapActivity activity = this;
            builder.setPositiveButton( "重新上传", ( dialog, which ) -> {
                SmallSoundUtil.getInstance().playSoundInGame();
                activity.mDxTeamMapPresenter.uploadStepPassStatus( activity.mDxRoomEntity.getRoomId(), activity.mDxRoomEntity.getPlayerId(), activity.mUploadStepEntity.getId(), activity.mUploadStepEntity.getCheckPointId() );
                dialog.dismiss();
            } );
            mUploadFailDialog = builder.create();
            allDialogs.add( mUploadFailDialog );
        }
        mUploadFailDialog.show();
    }

    @Override
    public void showSocketDisconnectDialog() {
        // Built once; the reconnect button shows loading and asks the presenter to reconnect, and
        // socketConnected closes the dialog when that succeeds.
        if (mSocketDisconnectDialog == null) {
            CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder( mContext );
            builder.setMessage( "与服务器断开连接，是否重新连接？" );
            final DxTeamMapActivity activity = this;
            builder.setPositiveButton( "重新连接", ( dialog, which ) -> {
                SmallSoundUtil.getInstance().playSoundInGame();
                dialog.dismiss();
                activity.showLoading();
                activity.mDxTeamMapPresenter.reConnectSocket();
            } );
            builder.setCancelable( false );
            mSocketDisconnectDialog = builder.create();
            allDialogs.add( mSocketDisconnectDialog );
        }
        MyViewUtils.showDialog( mSocketDisconnectDialog );
    }

    @Override
    public void showSettingDialog() {
        // Built once and reused, so its button visibility and listeners reflect the room as it was
        // on first open.
        if (mSettingDialog == null) {
            DxSettingDialog.Builder builder = new DxSettingDialog.Builder( mContext );
            builder.setActId( mDxRoomEntity.getActId() );
            builder.setLineId( mDxRoomEntity.getLineId() );

            final DxTeamMapActivity activity = this;
            builder.setPositiveButtonClickListener( ( dialog, which ) -> activity.showQuiteDialog() );
            // The button stays visible only when the activity type is 5 and the member type is 2;
            // every other combination hides it.
            if (mDxRoomEntity.getActType() == 5) {
                if (mDxRoomEntity.getMemberType() == 2) {
                    builder.setBtnGone( false );
                } else {
                    builder.setBtnGone( true );
                }
            } else {
                builder.setBtnGone( true );
            }
            builder.setSettingItemClickListener( ( isLocationItem, isOpen ) -> {
                // Every settings click reloads mDxSettingFlag from storage, so the ranking check
                // on the score label sees the new value.
                activity.mDxSettingFlag = activity.mPresenter.getModelService().getDxSettingFlag( activity.mDxRoomEntity.getActId(),
                        activity.mDxRoomEntity.getLineId() );
                if (isLocationItem) {
                    // Turning location on clears cameraChanged and restarts location; turning it
                    // off only disables the map's location layer.
                    if (isOpen) {
                        activity.cameraChanged = false;
                        activity.startLocation();
                    } else {
                        activity.mMap.setMyLocationEnabled( false );
                    }
                }
            } );
            builder.setCloseClickListener( new DialogInterface.OnClickListener() {
                @Override
                public void onClick( DialogInterface dialog, int which ) {
                }
            } );
            builder.setThemeData( mPresenter.mDxIconEntity, mPresenter.mDxFontEntity );
            mSettingDialog = builder.create();
            allDialogs.add( mSettingDialog );
        }
        MyViewUtils.showDialog( mSettingDialog );
    }

    @Override
    public void showQuiteDialog() {
        // Built once with team and student-team flags; confirming shows loading and asks the
        // presenter to stop the student game for this room.
        if (mQuiteDialog == null) {
            DxExitDialog.Builder builder = new DxExitDialog.Builder( mContext );
            builder.setThemeData( mPresenter.mDxIconEntity, mPresenter.mDxFontEntity );
            builder.setIsTeam( true );
            builder.setIsStudentTeam( true );
            final DxTeamMapActivity activity = this;
            builder.setPositiveButtonClickListener( ( dialog, which ) -> {
                activity.showLoading();
                activity.mDxTeamMapPresenter.stopStudentGame( activity.mDxRoomEntity.getRoomId() );
            } );
            mQuiteDialog = builder.create();
            mQuiteDialog.setOnDismissListener( dialog -> {
            } );
            allDialogs.add( mQuiteDialog );
        }
        MyViewUtils.showDialog( mQuiteDialog );
    }

    @Override
    public void onUnityWindowBack() {
        super.onUnityWindowBack();
        // Shows the stop dialog held back while the Unity view was visible.
        if (mGameStopped) {
            showGameStopDialog();
        }
    }

    @Override
    protected DxCheckPointEntity getNextCheckPointWithTips( boolean isTeam ) {
        // Ignores isTeam and always returns the presenter's next team checkpoint for ordered
        // routes.
        return mDxTeamMapPresenter.getOrderTypeNextTeamCheckPointEntity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dx_map_team;
    }

    @Override
    protected boolean isTeam() {
        // Always true, which tells the base activity it is running in team mode.
        return true;
    }

    @Override
    public void sendSysMessage( List<DxGameMessageEntity> messageEntities ) {
        // Empty message lists are skipped, so the message view is only touched when there is
        // something to add.
        if (MyListUtils.isNotEmpty( messageEntities )) {
            getMessageView().addMessage( messageEntities );
        }
    }

}
