/*
 * Runs the team admin screen: it loads the current user, then opens the team socket through the
 * presenter, and reacts to the presenter's callbacks (socket connected or dropped, login, troop
 * status, activity details) by updating the views and dialogs. The room comes from the launching
 * intent and its id is passed to every presenter request and to the settings screens. The order is
 * fixed: initView asks for user info, getUserInfoSuccess connects the socket, socketConnected logs
 * in as the room's administrator, and loginSuccess stores the room locally and asks for the admin's
 * name. Starting the game is allowed only after
 * showTroopsStatus has reported the team ready.
 */
package com.lorverix.sportstravel.app.team.zs.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.team.zs.presenter.TeamAdminMainContract;
import com.lorverix.sportstravel.app.team.zs.presenter.TeamAdminMainPresenter;
import com.lorverix.sportstravel.app.team.zs.view.dialog.TeamActNameEditDialog;
import com.lorverix.sportstravel.app.team.zs.view.dialog.TeamRoomQuitDialog;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.dialog.ProgressDialog;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.team.TeamRoomEntity;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.support.api.TeamZsSocketApiClient;
import com.lorverix.sportstravel.support.game.TeamRoomManager;

import java.io.Serializable;

/**
 * 管理员界面
 */
public class TeamAdminMainActivity extends BaseActivity implements TeamAdminMainContract.View {

    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;
    @BindView(R.id.img_act_icon)
    ImageView imgActIcon;
    @BindView(R.id.layout_setting_content)
    LinearLayout layoutSettingContent;
    @BindView(R.id.tv_act_name)
    TextView tvActName;
    @BindView(R.id.tv_team_status)
    TextView tvStatus;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Created in initPresenter; every user action and socket request goes through it, and
     * onDestroy uses it to disconnect.
     */
    TeamAdminMainPresenter mPresenter;
    /**
     * Read from the "room" extra; stays null when the extra is missing, and most click handlers
     * read its id without checking.
     */
    TeamRoomEntity mTeamRoomEntity;
    ProgressDialog mProgressDialog;
    Dialog mUserNameEditDialog;
    Dialog mGameBeginDialog;
    int mGameBeginType;
    Dialog mSocketDisconnectDialog;
    /**
     * Updated only by showTroopsStatus; while it is false both start buttons just show a toast.
     */
    boolean mIsTeamReady;

    /**
     * Set the first time the name dialog is shown, so the dialog appears at most once per activity
     * instance even when login succeeds again after a reconnect.
     */
    boolean showedUserNameEditDialog;

    /**
     * Holds the relative picture path from the activity details, not the full URL; it is handed to
     * the reward screen as is.
     */
    String mPicUrl;
    String mActName;
    /**
     * Set only by getUserInfoSuccess; the reward button and the quit dialog read it.
     */
    UserEntity mUserEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_zs_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The socket is disconnected before the presenter's own teardown runs.
        mPresenter.disconnectSocket();
        mPresenter.onDestroy();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TeamAdminMainPresenter(this);
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.containsKey("room")){
            mTeamRoomEntity = (TeamRoomEntity) extras.getSerializable("room");
        }

        // The progress dialog exists only after this point; showLoading and dismissLoading skip it
        // while it is null.
        ProgressDialog.Builder builder = new ProgressDialog.Builder(mContext);
        builder.setMsg("正在连接..");
        mProgressDialog = builder.create();

        showedUserNameEditDialog = false;

        // Starts the chain: user info, then socket connect, then login.
        mPresenter.getUserInfo();
    }

    @Override
    public void fitScreen() {
        super.fitScreen();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgActIcon.getLayoutParams();
        // The banner spans the screen width minus 80 dp and keeps a 602:370 ratio, using integer
        // division. For example, a 1080 px wide screen where 80 dp is 240 px gives width 840 and
        // height 840*370/602 = 516.
        params.width = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 80);
        params.height = params.width * 370 / 602;
        imgActIcon.setLayoutParams(params);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) layoutSettingContent.getLayoutParams();
        // The settings block starts at 70% of the banner height so it overlaps the banner; with
        // height 516 this is (int)361.2 = 361.
        int bottomMargin = (int) (params.height * 0.7);
        params1.setMargins(0, bottomMargin, 0, 0);
        layoutSettingContent.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) layoutMain.getLayoutParams();
        // The main layout grows by the same margin so the settings block still fits; at 3 px per
        // dp this is 978 + 361 = 1339 px.
        params2.height = ScreenUtil.dipTopx(mContext, 356 - 30) + bottomMargin;
        layoutMain.setLayoutParams(params2);
    }

    @OnClick({R.id.btn_act_name_setting, R.id.btn_act_reward_setting, R.id
            .btn_act_team_count, R.id.layout_back, R.id.layout_close, R.id.btn_ok, R.id.btn_ok_sw})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_close:
                showRoomQuiteDialog();
                break;
            case R.id.btn_act_name_setting:
                TeamActNameEditDialog.Builder builder = new TeamActNameEditDialog.Builder(this);
                builder.setActName(mActName);
                builder.setDialogConfirmListener(new TeamActNameEditDialog.DialogConfirmListener() {
                    @Override
                    public void onConfirm(String actName, Dialog dialog) {
                        // The label is updated locally before the presenter sends the new name, so
                        // the screen shows it even if the request fails.
                        mActName = actName;
                        tvActName.setText(actName);
                        mPresenter.modifyActName(mActName, mTeamRoomEntity.getTeamRoomId());
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.btn_act_reward_setting:
                Intent intent1 = new Intent(mContext, TeamRewardActivity.class);
                intent1.putExtra("uid", mUserEntity.getUid());
                intent1.putExtra("roomId", mTeamRoomEntity.getTeamRoomId());
                intent1.putExtra("pic", mPicUrl);
                startActivity(intent1);
                break;
            case R.id.btn_act_team_count:
                Intent intent2 = new Intent(mContext, TeamAdminManagerActivity.class);
                // The line list is cast to Serializable to go in the intent; the troop count is
                // added only once the presenter has a login entity.
                intent2.putExtra("lineList", (Serializable) mPresenter.mActLineList);
                intent2.putExtra("teamRoomId", mTeamRoomEntity.getTeamRoomId());
                if(mPresenter.mTeamLoginEntity != null){
                    intent2.putExtra("count", mPresenter.mTeamLoginEntity.getTroopsNeedNumMax());
                }
                startActivity(intent2);
                break;
            case R.id.btn_ok:
                if(!mIsTeamReady){
                    ToastUtil.getInstance().toastCustomView(mContext, "还在组队中", 1);
                    return;
                }

                // the game is started from the confirm dialog
                showGameBeginConfirmDialog(1);

                break;
            case R.id.btn_ok_sw:
                if(!mIsTeamReady){
                    ToastUtil.getInstance().toastCustomView(mContext, "还在组队中", 1);
                    return;
                }

                // Type 0 leads to the SW start type and type 1 to the ZS start type, as chosen in
                // the confirm dialog.
                showGameBeginConfirmDialog(0);
                break;
            default:
                break;
        }
    }


    @Override
    public void socketConnected() {
        Log.i("socketmsg", "socketConnected");
        // The login reply (adminLoginSuccess) dismisses the "connecting" dialog.
        mPresenter.adminLogin(mUserEntity.getUid(), mTeamRoomEntity.getTeamRoomId(), 0, 0);
    }

    @Override
    public void socketDisconnected() {
        Log.i("socketmsg", "socketDisconnected");
        // A dropped socket hides any pending "connecting" progress before offering to reconnect.
        if(mProgressDialog != null)
            mProgressDialog.dismiss();

        showSocketDisconnectDialog();
    }

    @Override
    public void loginSuccess() {
        // The room is saved locally only when one came with the intent.
        if(mTeamRoomEntity != null){
            mPresenter.addTeamRoomInfoToLocal(mTeamRoomEntity);
        }

        showUserNameEditDialog();
    }

    @Override
    public void getUserInfoSuccess(UserEntity userEntity) {
        // A null user is ignored, and then the socket is never connected.
        if(userEntity != null){
            mUserEntity = userEntity;
            mPresenter.connectSocket();
        }
    }

    @Override
    public void showTroopsStatus(boolean isTeamReady, String members) {
        // Both the button text and the start gate follow the ready flag; the member text is shown
        // unchanged.
        mIsTeamReady = isTeamReady;
        if(isTeamReady){
            btnOk.setText("开始活动");
        }else {
            btnOk.setText("组队中");
        }

        tvStatus.setText(members);
    }

    @Override
    public void showActivityDetails(ActivityEntity activityEntity) {
        // Blank names or pictures leave the previous values in place rather than clearing them.
        if(activityEntity == null) return;
        if(StringUtil.isNotBlank(activityEntity.getName())){
            mActName = activityEntity.getName();
            tvActName.setText(activityEntity.getName());
        }

        if(StringUtil.isNotBlank(activityEntity.getPicture())){
            mPicUrl = activityEntity.getPicture();
            // The picture path is relative, so the API base URL is put in front of it before it is
            // loaded into the banner.
            Glide.with((Context) mContext).load(ApiClient.BASE_URL + activityEntity.getPicture()).into(imgActIcon);
        }
    }

    @Override
    public void showUserNameEditDialog() {
        // The dialog is built once and reused; its confirm handler sends the name for the room and
        // also stores it as the admin name in TeamRoomManager.
        if(mUserNameEditDialog == null){
            TeamActNameEditDialog.Builder builder = new TeamActNameEditDialog.Builder(mContext);
            builder.setHintName("输入您的真实姓名");
            builder.setTipsVisible(true);
            builder.setDialogConfirmListener(new TeamActNameEditDialog.DialogConfirmListener() {
                @Override
                public void onConfirm(String actName, Dialog dialog) {
                    mPresenter.modifyAdminUserName(actName, mTeamRoomEntity.getTeamRoomId());
                    dialog.dismiss();

                    TeamRoomManager.getInstance().setAdminName(actName);
                }
            });

            mUserNameEditDialog = builder.create();
        }

        // Both conditions must hold: a dialog that is already on screen, or one shown earlier, is
        // not shown again.
        if(!mUserNameEditDialog.isShowing() && !showedUserNameEditDialog){
            showedUserNameEditDialog = true;
            mUserNameEditDialog.show();
        }
    }

    @Override
    public void showRoomQuiteDialog() {
        TeamRoomQuitDialog.Builder builder = new TeamRoomQuitDialog.Builder(mContext);
        builder.setDialogConfirmListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The server close and the local cleanup happen only when both user and room are
                // known; the activity is finished and the process killed either way.
                if(mUserEntity != null && mTeamRoomEntity != null){
                    mPresenter.roomClose(mUserEntity.getUid(), mTeamRoomEntity.getTeamRoomId());
                    mPresenter.clearLocalTeamRoomInfo();
                }

                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        builder.create().show();
    }

    @Override
    public void showGameBeginConfirmDialog(int type) {
        // The confirm dialog is built on the first call and reused afterwards; later calls only
        // show it again if it is hidden.
        mGameBeginType = type;
        if(mGameBeginDialog == null){
            CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
            builder.setMessage("组队已完成，是否确定开始活动？");
            builder.setPositiveButton("确定", (di, i) -> {
                di.dismiss();

                if(mGameBeginType == 0){
                    mPresenter.startGame(mTeamRoomEntity.getTeamRoomId(), TeamZsSocketApiClient.GAME_START_TYPE_SW);
                }else {
                    mPresenter.startGame(mTeamRoomEntity.getTeamRoomId(), TeamZsSocketApiClient.GAME_START_TYPE_ZS);
                }

            });

            builder.setNegativeButton("取消", (di, i) -> di.dismiss());

            mGameBeginDialog = builder.create();
        }

        if(!mGameBeginDialog.isShowing())
            mGameBeginDialog.show();
    }

    @Override
    public void showSocketDisconnectDialog() {
        // Built once; confirming dismisses it and reconnects, which runs the login callbacks
        // again.
        if(mSocketDisconnectDialog == null){
            CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
            builder.setMessage("与服务器断开连接，是否重新连接？");
            builder.setPositiveButton("重新连接", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    mPresenter.connectSocket();
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            mSocketDisconnectDialog = builder.create();
        }

        if(!mSocketDisconnectDialog.isShowing())
            mSocketDisconnectDialog.show();
    }

    @Override
    public void showLoading() {
        // Cancel is disabled after showing, so the user cannot dismiss "connecting" by hand.
        if(mProgressDialog != null && !mProgressDialog.isShowing()){
            mProgressDialog.show();
            mProgressDialog.setCancelable(false);
        }
    }

    @Override
    public void dismissLoading() {
        if(mProgressDialog != null){
            mProgressDialog.dismiss();
        }

        // A successful load also closes the reconnect prompt, so it goes away once the socket is
        // back.
        if(mSocketDisconnectDialog != null && mSocketDisconnectDialog.isShowing()){
            mSocketDisconnectDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does not close the screen directly; it asks whether to quit the room, like
        // the close button.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            showRoomQuiteDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
