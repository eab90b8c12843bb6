/*
 * Drives the administrator's screen for one team room. It reads the team room id and activity id
 * from the intent, loads the user, opens a socket through the presenter, then fetches room details
 * to fill the header, the line list and the troops list. The troops list lives in the
 * TeamRoomManager singleton and the adapter reads it directly, so presenter callbacks and
 * TeamRoomDataChangeEvent posts on HermesEventBus only refresh rows and recompute readiness. The
 * bottom button switches between starting and ending the activity based on mTeamReady and
 * mRoomStatus. Ending, dissolving or a server-side deletion clears the managed room and closes the
 * screen.
 */
package com.lorverix.sportstravel.app.team.zs.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.team.zs.adapter.TeamManagerAdapter;
import com.lorverix.sportstravel.app.team.zs.event.TeamDeleteEvent;
import com.lorverix.sportstravel.app.team.zs.event.TeamRoomDataChangeEvent;
import com.lorverix.sportstravel.app.team.zs.presenter.TeamAdminManagerContract;
import com.lorverix.sportstravel.app.team.zs.presenter.TeamAdminManagerPresenter;
import com.lorverix.sportstravel.app.team.zs.view.dialog.TeamActNameEditDialog;
import com.lorverix.sportstravel.app.team.zs.view.dialog.TeamLineSelectDialog;
import com.lorverix.sportstravel.app.team.zs.view.dialog.TeamRoomQuitDialog;
import com.lorverix.sportstravel.common.expand.MyBundleUtils;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.expand.click.ClickUtils;
import com.lorverix.sportstravel.common.utils.BitmapUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.dialog.ProgressDialog;
import com.lorverix.sportstravel.entity.ActivityLineEntity;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.team.TeamInfoEntity;
import com.lorverix.sportstravel.entity.team.TeamRoomEntity;
import com.lorverix.sportstravel.entity.team.TeamTroopsEntity;
import com.lorverix.sportstravel.support.game.TeamRoomManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Implements the contract's View so the presenter can report each network result back through one
 * of the success or fail callbacks below.
 */
public class TeamAdminManagerActivity extends BaseActivity implements
        TeamAdminManagerContract.View {

    @BindView(R.id.img_userface)CircleImageView imgUserface;
    @BindView(R.id.tv_username)TextView tvUserName;
    @BindView(R.id.btn_game_start)Button btnGameStart;
    @BindView(R.id.rv_team)RecyclerView rvTeams;

    TeamAdminManagerPresenter mPresenter;
    TeamManagerAdapter mTeamManageAdapter;
    /**
     * Created on the first line selection and reused afterwards; only its line list is replaced
     * before each show.
     */
    TeamLineSelectDialog.Builder mTeamLineSelect;

    UserEntity mUserEntity;
    /**
     * mTeamRoomId and mActId come from the intent extras "teamRoomId" and "actId", and mTeamRoomId
     * keys every room request to the presenter.
     */
    String mRoomId,mTeamRoomId,mActId;
    /**
     * Taken from the last room details; the code treats 1 as the state where the button starts the
     * activity and 2 as the state where it ends it.
     */
    int mRoomStatus;

    List<ActivityLineEntity> mActLineList;
    /**
     * Passed to the adapter as the member limit per troop; it is fixed at 5 and never changed
     * here.
     */
    int mTeamMemberMaxCount = 5;
    ProgressDialog mProgressDialog;
    /**
     * Troop id of the row whose line button was tapped last, read later when a line is picked in
     * the dialog.
     */
    String mCurrentSelectTroopsId;

    Dialog mGameBeginDialog;
    /**
     * True only when the troops list is non-empty and TeamRoomManager.checkTroopsStatus() returns
     * false; it gates the start/end button.
     */
    boolean mTeamReady;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_zs_manage;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's whole lifetime (unregistered in onDestroy) so
        // TeamRoomDataChangeEvent posts reach receiveDataChangeEvent.
        HermesEventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume has no user yet, so it starts the chain getUserInfo,
        // getUserInfoSuccess, socket connect, socketConnected, room details. Later resumes only
        // refetch details over the existing connection.
        if(!MyObjectUtils.isNotEmpty(mUserEntity)) {
            mPresenter.getUserInfo();
        } else {
            if(StringUtil.isNotBlank(mTeamRoomId)) {
                mPresenter.getTeamRoomDetails(mUserEntity.getUid(), mTeamRoomId);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the socket and clearing TeamRoomManager lets the next room screen start with an
        // empty shared troops list.
        mPresenter.closeSocket();
        TeamRoomManager.getInstance().clear();
        HermesEventBus.getDefault().unregister(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TeamAdminManagerPresenter(this);
    }

    @Override
    protected void initView() {
        // Order matters: extras are read before any id is used, and the progress dialog exists
        // before showLoading can be called.
        mTeamReady = false;
        getData();
        initProgressDialog();
        initTeamData();
    }

    private void getData(){
        Bundle extras = getIntent().getExtras();
        mTeamRoomId = MyBundleUtils.getString(extras, "teamRoomId");
        mActId = MyBundleUtils.getString(extras,"actId");
    }

    private void initProgressDialog() {
        ProgressDialog.Builder builder = new ProgressDialog.Builder(mContext);
        builder.setMsg("数据连接中..");
        mProgressDialog = builder.create();
        mProgressDialog.setCancelable(false);
    }

    @Override
    public void initTeamData() {
        // The adapter keeps the TeamRoomManager list itself, so changes to that list appear after
        // a notify call without handing the data over again.
        mTeamManageAdapter = new TeamManagerAdapter(R.layout.item_team_zs_manage, TeamRoomManager.getInstance().getTeamTroopsList(), mTeamMemberMaxCount);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTeams.setLayoutManager(linearLayoutManager);
        rvTeams.setHasFixedSize(true);
        mTeamManageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_line_select:
                        // The row's line button carries its troop id as its tag. It is stored
                        // before the dialog opens because the dialog callback only gets a line
                        // position.
                        String troopsId = (String) view.getTag();
                        mCurrentSelectTroopsId = troopsId;
                        showLineSelectDialog();
                        break;
                    default:break;
                }
            }
        });
        rvTeams.setAdapter(mTeamManageAdapter);
    }

    @Override
    public void getUserInfoSuccess(UserEntity userEntity) {
        if(MyObjectUtils.isNotEmpty(userEntity)){
            mUserEntity = userEntity;
            // The loading dialog stays up until showRoomDetails or socketDisconnected dismisses
            // it.
            showLoading();
            mPresenter.initWebSocketClient(userEntity.getToken());
        }else{
            ToastUtil.getInstance().toastCustomView(mContext,"获取信息失败,请重新登录!",1);
        }
    }

    @Override
    public void socketConnected() {
        // Reconnects also land here, so any open disconnect dialog is closed before the details
        // are fetched again.
        MyViewUtils.dismissDialog(mSocketDisconnectDialog);
        if(MyStringUtils.isNotEmpty(mTeamRoomId)){
            mPresenter.getTeamRoomDetails(mUserEntity.getUid(),mTeamRoomId);
        }else{
            ToastUtil.getInstance().toastCustomView(mContext,"获取房间信息失败",1);
        }
    }

    @Override
    public void showRoomDetails(TeamInfoEntity data) {
        dismissLoading();
        if(MyObjectUtils.isNotEmpty(data)){
            TeamRoomEntity teamRoomEntity = data.getTeamRoomEntity();
            if(MyObjectUtils.isNotEmpty(teamRoomEntity)) {
                String headImg = teamRoomEntity.getHeadImg();
                // If the avatar fails to load, Glide shows the default team user image instead.
                Glide.with((Context) mContext).load(BitmapUtils.formatBitmapUrl(headImg)).error(R.mipmap.ic_team_user_default).into(imgUserface);
                String nickName = teamRoomEntity.getNickName();
                if(MyStringUtils.isNotEmpty(nickName)){
                    tvUserName.setText(nickName);
                }
                // The status must be stored before checkTroopsStatus, because the button label
                // chosen there depends on it.
                mRoomStatus = teamRoomEntity.getStatus();
                checkTroopsStatus();
            }
            // This replaces the list used by the line dialog. A null or empty list keeps that
            // dialog from opening.
            mActLineList = data.getLineList();
            mTeamManageAdapter.notifyDataSetChanged();
            // addTeamManageRoom is called only when an activity id was passed in and the room has
            // a team code. It runs on every details refresh, for example after each resume or
            // after the activity starts.
            if(MyStringUtils.isNotEmpty(mActId) && MyObjectUtils.isNotEmpty(teamRoomEntity)){
                String teamCode = teamRoomEntity.getTeamCode();
                if(MyStringUtils.isNotEmpty(teamCode)){
                    //当房间信息返回,添加队伍
                    mPresenter.addTeamManageRoom(mUserEntity.getUid(),mActId,teamCode, mTeamRoomId);
                }
            }
        }
    }

    @Override
    public void getRoomDetailsFail(String errorMsg) {
        ToastUtil.getInstance().toastCustomView(mContext,"获取房间信息失败："+errorMsg,1);
    }

    @Override
    public void checkTroopsStatus() {
        // There are three outcomes. An empty list means not ready. A true result from the manager
        // check also means not ready. Otherwise the room is ready and the label follows the
        // status: 2 gives the end label and 1 the start label. Any other status leaves the
        // previous label text.
        if(!MyListUtils.isNotEmpty(TeamRoomManager.getInstance().getTeamTroopsList())){
            mTeamReady = false;
            btnGameStart.setText("组队中");
        }else{
            if(TeamRoomManager.getInstance().checkTroopsStatus()){
                mTeamReady = false;
                btnGameStart.setText("组队中");
            }else{
                mTeamReady = true;
                //当房间状态为组队完成时
                if(mRoomStatus == 2){
                    btnGameStart.setText("结束活动");
                }else if(mRoomStatus == 1){
                    btnGameStart.setText("开始活动");
                }
            }
        }
    }

    @Override
    public void startGameSuccess() {
        ToastUtil.getInstance().toastCustomView(mContext,"活动已经开始！",0);
        // Refetching updates mRoomStatus to the new value, so checkTroopsStatus switches the
        // button to its end label.
        if(MyStringUtils.isNotEmpty(mTeamRoomId) && MyObjectUtils.isNotEmpty(mUserEntity))
            mPresenter.getTeamRoomDetails(mUserEntity.getUid(),mTeamRoomId);
    }

    @Override
    public void startGameFail(String errorMsg) {
        ToastUtil.getInstance().toastCustomView(mContext,"开始活动失败："+errorMsg,1);
    }

    @Override
    public void stopGameSuccess() {
        ToastUtil.getInstance().toastCustomView(mContext,"已结束活动！",0);
        // Ending and dissolving both clear the managed room record, post TeamDeleteEvent to other
        // subscribers and close this screen.
        mPresenter.clearTeamManageRoom(mUserEntity.getUid());
        HermesEventBus.getDefault().post(new TeamDeleteEvent());
        finish();
    }

    @Override
    public void stopGameFail(String errorMsg) {
        ToastUtil.getInstance().toastCustomView(mContext,"结束活动失败："+errorMsg,1);
    }

    @Override
    public void breakRoomSuccess() {
        ToastUtil.getInstance().toastCustomView(mContext,"已解散房间！",0);
        mPresenter.clearTeamManageRoom(mUserEntity.getUid());
        HermesEventBus.getDefault().post(new TeamDeleteEvent());
        finish();
    }

    @Override
    public void breakRoomFail(String errorMsg) {
        ToastUtil.getInstance().toastCustomView(mContext,"解散房间失败："+errorMsg,1);
    }

    @Override
    public void showLoading() {
        MyViewUtils.showDialog(mProgressDialog);
    }

    @Override
    public void dismissLoading() {
        MyViewUtils.dismissDialog(mProgressDialog);
    }

    /**
     * Delivered on the main thread because the handler touches the adapter and the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void receiveDataChangeEvent(TeamRoomDataChangeEvent event) {
        if(MyObjectUtils.isNotEmpty(event)){
            synchronized (this){
                // The event type sets how much is refreshed. Types 0 to 2 redraw the whole list.
                // Types 3 to 7 redraw the row at getTroopsPosition, and type 7 skips negative
                // positions. Type 11 redraws both the old and the new row after a troop moves.
                // Every type, unknown ones included, then rechecks readiness.
                int type = event.getType();
                switch (type){
                    case 0:
                        mTeamManageAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                    case 2:
                        if(MyObjectUtils.isNotEmpty(mTeamManageAdapter)){
                            mTeamManageAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        if(MyObjectUtils.isNotEmpty(mTeamManageAdapter)){
                            mTeamManageAdapter.notifyItemChanged(event.getTroopsPosition());
                        }
                        break;
                    case 7:
                        if(MyObjectUtils.isNotEmpty(mTeamManageAdapter)){
                            int troopsPosition = event.getTroopsPosition();
                            if(troopsPosition >=0){
                                mTeamManageAdapter.notifyItemChanged(troopsPosition);
                            }

                        }
                        break;
                    case 11:
                        if(MyObjectUtils.isNotEmpty(mTeamManageAdapter)){
                            mTeamManageAdapter.notifyItemChanged(event.getOldTroopsPosition());
                            mTeamManageAdapter.notifyItemChanged(event.getTroopsPosition());
                        }
                        break;
                    default:
                        break;
                }
                checkTroopsStatus();
            }

        }
    }

    @OnClick({R.id.tv_username,R.id.btn_game_start,R.id.btn_back,R.id.btn_close})
    public void onViewClick(View v){
        // A tap within 1000 ms of the previous one is ignored, on top of the binding's own
        // debouncing.
        if(ClickUtils.isFastDoubleClick(1000)){
            return;
        }
        switch (v.getId()){
            case R.id.tv_username:
                showUserNameEditDialog();
                break;
            case R.id.btn_game_start:
                // When ready, status 2 opens the end confirmation (type 1) and status 1 the start
                // confirmation (type 0). Other statuses do nothing.
                if(mTeamReady){
                    if(mRoomStatus==2){
                        showGameBeginConfirmDialog(1);
                    }else if(mRoomStatus == 1){
                        showGameBeginConfirmDialog(0);
                    }
                }else{
                    ToastUtil.getInstance().toastCustomView(mContext,"还在组队中",1);
                }
                break;
            case R.id.btn_close:
                showRoomQuiteDialog();
                break;
            case R.id.btn_back:
                if(mUserEntity != null){
                    StringUtil.isNotBlank(mActId);
                }
                finish();
                break;
            default:break;
        }
    }

    @Override
    public void showUserNameEditDialog() {
        // The label and TeamRoomManager's admin name are updated locally even when no server
        // update is sent because mTeamRoomId is blank.
        TeamActNameEditDialog.Builder builder = new TeamActNameEditDialog.Builder(mContext);
        builder.setHintName("输入您的真实姓名");
        builder.setTipsVisible(true);
        builder.setDialogConfirmListener(new TeamActNameEditDialog.DialogConfirmListener() {
            @Override
            public void onConfirm(String name, Dialog dialog) {
                tvUserName.setText(name);
                // 设置后服务器存储用户名称
                if(StringUtil.isNotBlank(mTeamRoomId)){
                    mPresenter.modifyAdminUserName(name, mTeamRoomId);
                }
                TeamRoomManager.getInstance().setAdminName(name);
            }
        });
        builder.create().show();
    }


    @Override
    public void showLineSelectDialog() {
        //线路选择
        if(mTeamLineSelect == null){
            mTeamLineSelect = new TeamLineSelectDialog.Builder(mContext);
            mTeamLineSelect.setOnLineSelectListener(new TeamLineSelectDialog.OnLineSelectListener() {
                @Override
                public void onClick(View v, int pos) {
                    // Needs an in-range position, a selected troop and a troop known to
                    // TeamRoomManager. changeLine is sent only when the chosen line differs from
                    // the troop's current one, so picking the troop's present line sends nothing.
                    if(mActLineList!=null && pos<mActLineList.size() && StringUtil.isNotBlank(mCurrentSelectTroopsId)){
                        ActivityLineEntity activityLineEntity = mActLineList.get(pos);
                        TeamTroopsEntity teamTroopsEntity = TeamRoomManager.getInstance().getTeamTroops(mCurrentSelectTroopsId);
                        if(activityLineEntity!=null && teamTroopsEntity!=null && !activityLineEntity.getLineId().equals(teamTroopsEntity.getLineId())){
                            mPresenter.changeLine(mCurrentSelectTroopsId,activityLineEntity.getLineId());
                        }
                    }
                }
            });
        }
        // The builder gets the latest line list each time, and nothing is shown while the list is
        // empty.
        if(MyListUtils.isNotEmpty(mActLineList)){
            mTeamLineSelect.setLineList(mActLineList);
            mTeamLineSelect.create().show();
        }
    }

    @Override
    public void changeLineSuccess() {
        ToastUtil.getInstance().toastCustomView(mContext,"切换线路成功！",0);
    }

    @Override
    public void changeLineFail(String errorMsg) {
        ToastUtil.getInstance().toastCustomView(mContext,"切换线路失败："+errorMsg,1);
    }



    @Override
    public void showGameBeginConfirmDialog(int type) {
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        // Type 0 means start and any other value means end. The same test picks startGame or
        // stopGame on confirm.
        if(type==0){
            builder.setMessage("组队已完成，是否确定开始活动？");
        }else{
            builder.setMessage("是否要结束活动？");
        }

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Without a team room id, confirming only closes the dialog and sends no request.
                if(StringUtil.isNotBlank(mTeamRoomId)){
                    showLoading();
                    if(type==0){
                        mPresenter.startGame(mTeamRoomId);
                    }else{
                        mPresenter.stopGame(mTeamRoomId);
                    }
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // A new dialog is built on every call and only the latest one is kept in mGameBeginDialog.
        mGameBeginDialog = builder.create();
        MyViewUtils.showDialog(mGameBeginDialog);
    }

    @Override
    public void showRoomQuiteDialog() {
        TeamRoomQuitDialog.Builder builder = new TeamRoomQuitDialog.Builder(mContext);
        builder.setContent("确认退出房间吗？一旦退出该房间即将解散！");
        builder.setDialogConfirmListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dissolve request is sent only when a room id exists. Its result comes back
                // through breakRoomSuccess or breakRoomFail.
                if(StringUtil.isNotBlank(mTeamRoomId)){
                    //下发服务器
                    mPresenter.breakRoom(mTeamRoomId);
                }
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void roomDeleted() {
        // The dialog cannot be cancelled, so the user must tap exit, which clears the managed room
        // and finishes. Unlike dissolving, no TeamDeleteEvent is posted here.
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("房间已解散");
        builder.setCancelable(false);
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mPresenter.clearTeamManageRoom(mUserEntity.getUid());
                finish();
            }
        });
        builder.create().show();
    }

    @Override
    public void socketDisconnected() {
        // The loading dialog is dismissed first so it does not sit over the reconnect prompt.
        dismissLoading();
        showSocketDisconnectDialog();
    }

    Dialog mSocketDisconnectDialog;

    @Override
    public void showSocketDisconnectDialog() {
        // Built once and reused. Retrying shows loading and asks the presenter to reconnect, which
        // leads back to socketConnected.
        if(mSocketDisconnectDialog == null){
            CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
            builder.setMessage("与服务器断开连接，是否重新连接？");
            builder.setPositiveButton("重新连接", (dialog, which) -> {
                dialog.dismiss();
                showLoading();
                mPresenter.reConnectSocket();
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            mSocketDisconnectDialog = builder.create();
        }
        MyViewUtils.showDialog(mSocketDisconnectDialog);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen directly and returns true so the default back handling
        // does not run as well.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(mUserEntity != null){
                StringUtil.isNotBlank(mActId);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
