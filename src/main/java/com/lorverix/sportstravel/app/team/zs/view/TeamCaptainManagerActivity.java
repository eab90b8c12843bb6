/*
 * The captain's or member's screen for one troop of a team room ("我的战队"). It reads the room,
 * activity, member type, team code, line, share text, settings and base-team flag from the intent,
 * loads the user, opens the team WebSocket through the presenter and asks for the troop details.
 * The troop itself lives in the TeamRoomManager singleton; socket changes arrive as
 * TeamRoomDataChangeEvent posts and redraw the headers and the member list. The captain can rename
 * the troop, change its avatar, finish teaming and dissolve the troop; a member can rename himself
 * and leave. When the administrator starts the activity the screen offers to enter the game.
 */
package com.lorverix.sportstravel.app.team.zs.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralrorix.imagespickers.ImageConfig;
import com.ralrorix.imagespickers.ImageSelector;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.view.DxTeamWelcomeActivity;
import com.lorverix.sportstravel.app.team.custom.popUpWindow.CommonPopupWindow;
import com.lorverix.sportstravel.app.team.view.TeamCodeView;
import com.lorverix.sportstravel.app.team.zs.adapter.TeamCaptainManagerHeaderAdapter;
import com.lorverix.sportstravel.app.team.zs.adapter.TeamCaptainMemberAdapter;
import com.lorverix.sportstravel.app.team.zs.event.TeamDeleteEvent;
import com.lorverix.sportstravel.app.team.zs.event.TeamRoomDataChangeEvent;
import com.lorverix.sportstravel.app.team.zs.presenter.TeamCaptainManagerContract;
import com.lorverix.sportstravel.app.team.zs.presenter.TeamCaptainManagerPresenter;
import com.lorverix.sportstravel.app.team.zs.presenter.TeamCaptainManagerUI;
import com.lorverix.sportstravel.app.team.zs.view.dialog.TeamActNameEditDialog;
import com.lorverix.sportstravel.app.team.zs.view.dialog.TeamChangeNameDialog;
import com.lorverix.sportstravel.app.team.zs.view.dialog.TeamRoomQuitDialog;
import com.lorverix.sportstravel.common.constants.UrlConfig;
import com.lorverix.sportstravel.common.expand.MyFileUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.expand.TakePhotoHelper;
import com.lorverix.sportstravel.common.utils.BitmapUtils;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.di.components.DaggerTeamCaptainManagerComponent;
import com.lorverix.sportstravel.di.modules.TeamCaptainManagerModule;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.dx.DxTeamSettingEntity;
import com.lorverix.sportstravel.entity.team.TeamInfoEntity;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;
import com.lorverix.sportstravel.entity.team.TeamRoomEntity;
import com.lorverix.sportstravel.entity.team.TeamTroopsEntity;
import com.lorverix.sportstravel.service.NewDxGameService;
import com.lorverix.sportstravel.support.game.TeamRoomManager;
import com.lorverix.sportstravel.support.picture.GlideLoader;
import com.lorverix.sportstravel.zBase.activity.view.IBaseActivity;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 我的战队：队长/队员管理界面
 */
public class TeamCaptainManagerActivity extends IBaseActivity implements TeamCaptainManagerContract.View,
        TeamCaptainManagerUI, CommonPopupWindow.ViewInterface {

    //打开相册的请求码
    private static final int IMAGE_REQUEST_CODE = 1;
    //拍照请求码
    private static final int TAKE_PHOTO = 2;

    @BindView(R.id.layoutMain)
    RelativeLayout layoutMain;
    @BindView(R.id.rv_team)
    RecyclerView rvTeams;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.tv_share)
    Button tvShare;
    @BindView(R.id.tv_finish)
    Button tvFinish;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    /**
     * Created by hand right after the Dagger injection, with this activity as its view; the
     * socket, uploads and all server calls on this screen go through it.
     */
    TeamCaptainManagerPresenter mPresenter;

    /**
     * Read from the intent in getData; mTeamCode can later be replaced by the room's code when
     * troop details arrive.
     */
    String mTeamRoomId, mActId, mTeamCode, mLineId, mShareContent;
    int mMemberType;//2 队长；3 队员
    int mBaseTeamFlag;
    /**
     * Without this setting the screen cannot enter the game; gotoGameActivity stops with a toast.
     */
    DxTeamSettingEntity mDxTeamSettingEntity;

    /**
     * Set only in getUserInfoSuccess; most handlers that read the uid run after that point or
     * check for null first.
     */
    UserEntity mUserEntity;
    /**
     * Id of this user's troop, known once the first troop details arrive.
     */
    String mTroopsId;
    /**
     * Last name passed to setTeamName, even before the header exists; used to prefill the rename
     * dialog and as the share panel title.
     */
    String mTeamName;
    /**
     * Filled from the troop details; while mQrText is empty, the share panel refuses to open.
     */
    String mShareUrl, mQrCodeUrl, mQrText;

    TeamCaptainMemberAdapter mMemberAdapter;
    /**
     * The adapter keeps this exact list instance, so notifyAdapter refills it in place and must
     * not replace it.
     */
    List<TeamMemberEntity> mMemberList = new ArrayList<>();
    TeamCaptainManagerHeaderAdapter mHeaderAdapter;

    /**
     * Header views stay null until initHeader runs, which is why each setter checks them before
     * writing.
     */
    private CircleImageView headImg;
    private TextView teamName;
    private TextView teamId;
    private TextView teamMemberCount;
    private TextView teamLine;
    private CircleImageView headImgCaptain;
    private TextView captainName;

    /**
     * Both popups are rebuilt every time they are shown; these fields only let the item handlers
     * dismiss the current one.
     */
    private CommonPopupWindow headImgWindow;
    private CommonPopupWindow rightWindow;
    private TeamCodeView mTeamCodeView;
    /**
     * Where the camera writes the photo; it is kept through onSaveInstanceState in case the
     * activity is recreated while the camera is open.
     */
    private File photoFile;

    /**
     * Built on the first disconnect and reused for later ones.
     */
    Dialog mSocketDisconnectDialog;
    CustomNormalDialog.Builder mGameTipsBuilder;
    /**
     * Created from mGameTipsBuilder the first time the game begins, then reused.
     */
    Dialog mGameTipsDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_manage;
    }

    @Override
    protected void getData(Bundle bundle) {
        // Bundle.getInt gives 0 for a missing key, so a missing memberType counts as not captain
        // until the troop details report a type.
        mTeamRoomId = bundle.getString("teamRoomId");
        mActId = bundle.getString("actId");
        mMemberType = bundle.getInt("memberType");
        mTeamCode = bundle.getString("teamCode");
        mLineId = bundle.getString("lineId");
        mShareContent = bundle.getString("sharecontent");
        mDxTeamSettingEntity = (DxTeamSettingEntity) bundle.getSerializable("setting");
        mBaseTeamFlag = bundle.getInt("baseTeamFlag");
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        DaggerTeamCaptainManagerComponent.builder()
                .appComponent(appComponent)
                .teamCaptainManagerModule(new TeamCaptainManagerModule(this))
                .build()
                .inject(this);
        mPresenter = new TeamCaptainManagerPresenter(this);
    }

    @Override
    protected boolean isSupportEventBus() {
        return true;
    }

    @Override
    protected boolean isSupportLoading() {
        return true;
    }

    @Override
    protected void initView() {
        // The game-start builder must exist before any socket message can call
        // showGameBeginDialog.
        initGameTipsDialogBuilder();
        // Adds the hidden invite-code panel on top of layoutMain, so back presses can close it
        // first.
        initShareItem(tvShare);
        // Only the captain finishes the teaming.
        if (mMemberType != 2) {
            MyViewUtils.setGone(tvFinish);
        }
        // Nothing else is built yet: getUserInfoSuccess creates the list and headers and opens the
        // socket once the user is known.
        mPresenter.getUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Closing the socket and clearing the shared troop data here means the next team screen
        // starts empty; gotoGameActivity and leaveRoom both end up here through finish.
        super.onDestroy();
        mPresenter.closeSocket();
        TeamRoomManager.getInstance().clear();
    }

    @Override
    public void getUserInfoSuccess(UserEntity userEntity) {
        if (MyObjectUtils.isNotEmpty(userEntity)) {
            mUserEntity = userEntity;
            // The member adapter must exist first, because the next two methods add their header
            // views to it: the completed-troops strip first, then the team header, the id, count
            // and line row, and the captain row.
            initMemberList();
            initHeadRecyclerView();
            initHeader();
            // Loading stays up until the socket connects and the details arrive, or the socket
            // drops.
            showLoading();
            mPresenter.initWebSocketClient(userEntity.getToken());
        } else {
            ToastUtil.getInstance().toastCustomView(mContext, "获取信息失败,请重新登录!", 1);
        }
    }

    @Override
    public void initMemberList() {
        // The adapter gets the user so it can tell which row belongs to this user.
        mMemberAdapter = new TeamCaptainMemberAdapter(mContext, R.layout.item_team_member, mMemberList, mUserEntity);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTeams.setLayoutManager(manager);
        // A tap on one's own row edits one's name.
        mMemberAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is checked against the current list, because that list is cleared and
            // refilled on every socket change.
            if (position < mMemberList.size()) {
                TeamMemberEntity member = mMemberList.get(position);
                // Only the user's own row opens the name editor; the captain has a separate header
                // row with its own handler.
                if (member != null && mUserEntity.getUid().equals(member.getUid())) {
                    showUserNameEditDialog(member.getTeamMemberId());
                }
            }
        });
        rvTeams.setAdapter(mMemberAdapter);
    }

    @Override
    public void initHeader() {
        //队伍头像、队名
        View headerOne = getLayoutInflater().inflate(R.layout.item_team_header_one, (ViewGroup) rvTeams.getParent(), false);
        headImg = headerOne.findViewById(R.id.img_user_face);
        teamName = headerOne.findViewById(R.id.tv_user_name);
        // Members see the same avatar and name but cannot tap them; only the captain may change
        // the troop's avatar or name.
        if (mMemberType == 2) {
            headImg.setOnClickListener(v -> showCameraOrAlbumDialog());
            teamName.setOnClickListener(v -> showChangeTeamNameDialog());
        }
        mMemberAdapter.addHeaderView(headerOne);

        //队伍编号、成员数、线路
        View headerTwo = getLayoutInflater().inflate(R.layout.item_team_header_second, (ViewGroup) rvTeams.getParent(), false);
        teamId = headerTwo.findViewById(R.id.tv_team_id);
        teamMemberCount = headerTwo.findViewById(R.id.tv_team);
        teamLine = headerTwo.findViewById(R.id.tv_line);
        mMemberAdapter.addHeaderView(headerTwo);

        //队长
        View headerThird = getLayoutInflater().inflate(R.layout.item_team_member, (ViewGroup) rvTeams.getParent(), false);
        headImgCaptain = headerThird.findViewById(R.id.img_user_face);
        captainName = headerThird.findViewById(R.id.tv_user_name);
        ((TextView) headerThird.findViewById(R.id.tv_user_type)).setText("队长");
        // The edit icon on the captain row is shown only to the captain.
        headerThird.findViewById(R.id.img_edit).setVisibility(mMemberType == 2 ? View.VISIBLE : View.GONE);
        headerThird.setOnClickListener(v -> {
            // The troop is looked up at tap time, since socket updates may have replaced it since
            // the header was built.
            TeamTroopsEntity troops = getCurrentTroops();
            if (mMemberType == 2 && troops != null && troops.getMemberCaptain() != null) {
                showUserNameEditDialog(troops.getMemberCaptain().getTeamMemberId());
            }
        });
        mMemberAdapter.addHeaderView(headerThird);
    }

    /**
     * 已完成组队的小队列表，放在头部
     */
    @Override
    public void initHeadRecyclerView() {
        RecyclerView rvComplete = new RecyclerView(mContext);
        rvComplete.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The adapter holds the list returned by TeamRoomManager, so notifyHeaderAdapter only
        // redraws and never fetches the list again.
        mHeaderAdapter = new TeamCaptainManagerHeaderAdapter(R.layout.item_team_complete_troop, TeamRoomManager.getInstance().getCompleteTroopsList());
        rvComplete.setAdapter(mHeaderAdapter);
        mMemberAdapter.addHeaderView(rvComplete);
    }

    @Override
    public void socketConnected() {
        // A reconnect ends here as well, so the disconnect dialog is closed if it is still open.
        MyViewUtils.dismissDialog(mSocketDisconnectDialog);
        // Without a room id there is nothing to ask for, so loading stops and an error is shown.
        if (MyStringUtils.isNotEmpty(mTeamRoomId)) {
            // The server answers over the socket (TroopInfo); the reply itself carries nothing.
            mPresenter.getTroopsInfo(mUserEntity.getUid(), mTeamRoomId);
        } else {
            dismissLoading();
            ToastUtil.getInstance().toastCustomView(mContext, "获取房间信息失败", 1);
        }
    }

    @Override
    public void socketDisconnected() {
        dismissLoading();
        showSocketDisconnectDialog();
    }

    @Override
    public void showSocketDisconnectDialog() {
        // Built once; later disconnects show the same dialog again.
        if (mSocketDisconnectDialog == null) {
            CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
            builder.setMessage("与服务器断开连接，是否重新连接？");
            builder.setPositiveButton("重新连接", (dialog, which) -> {
                dialog.dismiss();
                showLoading();
                // Loading is shown again until the reconnect result calls socketConnected or
                // socketDisconnected.
                mPresenter.reConnectSocket();
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            mSocketDisconnectDialog = builder.create();
        }
        MyViewUtils.showDialog(mSocketDisconnectDialog);
    }

    @Override
    public void showTeamRoomDetails(TeamInfoEntity teamInfoEntity) {
        dismissLoading();
        // The reply is expected to carry this user's troop; its id becomes mTroopsId before
        // anything reads it.
        TeamTroopsEntity troops = teamInfoEntity.getCurrentTeamTroops();
        // getCurrentTroops looks up by this id, so it has to be set before refreshUI below.
        mTroopsId = troops.getId();
        // A type of 0 in the reply keeps the value from the intent; any other type replaces it and
        // shows or hides the finish button to match.
        if (teamInfoEntity.getMemberType() != 0) {
            mMemberType = teamInfoEntity.getMemberType();
            tvFinish.setVisibility(mMemberType == 2 ? View.VISIBLE : View.GONE);
        }
        TeamRoomEntity roomEntity = teamInfoEntity.getTeamRoomEntity();
        // The room's own code takes precedence over the intent's, but an empty one keeps the old
        // code.
        if (roomEntity != null && MyStringUtils.isNotEmpty(roomEntity.getTeamCode())) {
            mTeamCode = roomEntity.getTeamCode();
        }
        setShareUrl(troops.getShareUrl());
        setShareQrcodeText(troops.getMemberCode());
        // The QR image is a URL built from the troop's member code, and the same code is shown as
        // text.
        setShareQrcodeImg(getInviteUrl(troops.getMemberCode()));
        refreshUI();
        notifyHeaderAdapter();
        checkToTop();
        //记录当前所在的组队房间
        if (MyStringUtils.isNotEmpty(mActId) && MyStringUtils.isNotEmpty(mTeamCode)) {
            mPresenter.addTeamManageRoom(mUserEntity.getUid(), mActId, mTeamCode, mTeamRoomId, mLineId);
        }
    }

    /**
     * Builds the QR address from a JSON action: for actId "12" and code "A7" it returns the base
     * URL followed by Temp/getQrcode?action={"actId":"12","number":"A7"}; any exception gives "".
     */
    private String getInviteUrl(String code) {
        try {
            JSONObject action = new JSONObject();
            action.put("actId", mActId);
            action.put("number", code);
            return UrlConfig.getBaseUrl() + "Temp/getQrcode?action=" + action.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Scans TeamRoomManager's list each time instead of caching, so callers always see the latest
     * socket data; null when the id is unknown or the troop is no longer listed.
     */
    private TeamTroopsEntity getCurrentTroops() {
        if (mTroopsId == null) {
            return null;
        }
        for (TeamTroopsEntity troops : TeamRoomManager.getInstance().getTeamTroopsList()) {
            if (mTroopsId.equals(troops.getId())) {
                return troops;
            }
        }
        return null;
    }

    @Override
    public void refreshUI() {
        TeamTroopsEntity troops = getCurrentTroops();
        // Before the first troop details arrive there is nothing to draw, so the headers keep
        // their layout defaults.
        if (troops == null) {
            return;
        }
        setTeamName(troops.getName());
        setTeamHeadImg(troops.getTeamHeadImg());
        setTeamId(troops.getSerialNumber());
        setTeamLine(troops.getLineName());
        TeamMemberEntity captain = troops.getMemberCaptain();
        if (captain != null) {
            setCaptainName(captain.getUserName());
            setCaptainHeadImg(captain.getHeadImg());
        }
        // The member list does not include the captain, so one is added for them: a captain plus 3
        // members shows "战队成员(4)", and no captain with a null list shows 0.
        int count = (captain != null ? 1 : 0) + (troops.getMemberList() != null ? troops.getMemberList().size() : 0);
        setTeamMemberCount(String.valueOf(count));
        setTeamFinishButton(troops.getStatus());
        // Members are refilled last, so the headers and rows reflect the same troop state.
        notifyAdapter();
    }

    @Override
    public void notifyAdapter() {
        TeamTroopsEntity troops = getCurrentTroops();
        // Clear then addAll keeps the list instance the adapter holds; with no troop the list
        // stays empty.
        mMemberList.clear();
        if (troops != null && troops.getMemberList() != null) {
            mMemberList.addAll(troops.getMemberList());
        }
        // A data event can arrive before initMemberList has created the adapter.
        if (mMemberAdapter != null) {
            mMemberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyHeaderAdapter() {
        if (mHeaderAdapter != null) {
            mHeaderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void checkToTop() {
        // Position 0 is the first header, the completed-troops strip.
        rvTeams.scrollToPosition(0);
    }

    /**
     * Delivered on the main thread, so the handler can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void receiveDataChangeEvent(TeamRoomDataChangeEvent event) {
        if (event == null) {
            return;
        }
        // Type 13 replaces the completed-troops list; every other change concerns the troops list.
        if (event.getType() == TeamRoomManager.TYPE_UPDATE_COMPLETE_TEAM) {
            notifyHeaderAdapter();
        } else {
            refreshUI();
        }
    }

    @Override
    public void setTeamName(String name) {
        mTeamName = name;
        // Saved before the view check, so a rename that arrives before the header exists is still
        // used by the dialog and the share panel.
        if (MyObjectUtils.isNotEmpty(teamName)) {
            if (MyStringUtils.isNotEmpty(name)) {
                teamName.setText(name);
                // A real name is shown dark; an empty one shows a grey prompt in its place.
                teamName.setTextColor(Color.parseColor("#ff323539"));
            } else {
                teamName.setText("请输入队名");
                teamName.setTextColor(Color.parseColor("#A7A7A7"));
            }
        }
    }

    @Override
    public void setTeamHeadImg(String imgUrl) {
        if (MyObjectUtils.isNotEmpty(headImg)) {
            // No disk cache, so an avatar replaced at the same address is downloaded again instead
            // of being read from disk; failures show the default team image.
            Glide.with((Context) mContext).load(BitmapUtils.formatBitmapUrl(imgUrl))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .error(R.mipmap.ic_team_head_default)
                    .into(headImg);
        }
    }

    @Override
    public void setCaptainName(String name) {
        // An empty name leaves the captain row's current text unchanged.
        if (MyObjectUtils.isNotEmpty(captainName) && MyStringUtils.isNotEmpty(name)) {
            captainName.setText(name);
        }
    }

    @Override
    public void setCaptainHeadImg(String imgUrl) {
        if (MyObjectUtils.isNotEmpty(headImgCaptain)) {
            // Unlike the team avatar, the captain's image uses Glide's default disk caching.
            Glide.with((Context) mContext).load(BitmapUtils.formatBitmapUrl(imgUrl))
                    .dontAnimate()
                    .error(R.mipmap.ic_team_user_default)
                    .into(headImgCaptain);
        }
    }

    @Override
    public void setTeamId(String teamCodeStr) {
        if (MyObjectUtils.isNotEmpty(teamId)) {
            // An empty number still shows the label, as "队伍编号:".
            teamId.setText("队伍编号:" + (MyStringUtils.isNotEmpty(teamCodeStr) ? teamCodeStr : ""));
        }
    }

    @Override
    public void setTeamLine(String line) {
        if (MyObjectUtils.isNotEmpty(teamLine)) {
            if (MyStringUtils.isNotEmpty(line)) {
                teamLine.setText("线路:" + line);
            } else {
                // A troop with no line yet shows it as waiting to be assigned.
                teamLine.setText("线路:" + "待分配");
            }
        }
    }

    @Override
    public void setTeamMemberCount(String s) {
        if (MyObjectUtils.isNotEmpty(teamMemberCount)) {
            teamMemberCount.setText("战队成员(" + s + ")");
        }
    }

    /**
     * Status 2 (组队完成) locks the button; any other status lets the captain finish the teaming.
     */
    @Override
    public void setTeamFinishButton(int games_status) {
        if (games_status == TeamTroopsEntity.STATUS_COMPLETE) {
            tvFinish.setText("已完成组队");
            tvFinish.setEnabled(false);
        } else {
            tvFinish.setText("完成组队");
            tvFinish.setEnabled(true);
        }
    }

    @Override
    public void setShareUrl(String url) {
        mShareUrl = url;
    }

    @Override
    public void setShareQrcodeImg(String url) {
        mQrCodeUrl = url;
    }

    @Override
    public void setShareQrcodeText(String qrcodeText) {
        mQrText = qrcodeText;
    }

    @OnClick({R.id.layout_back, R.id.layout_right, R.id.tv_share, R.id.tv_finish})
    public void onViewClicked(View view) {
        // One handler serves the four bound views and branches on the clicked id.
        switch (view.getId()) {
            case R.id.layout_back:
                goBack();
                break;
            case R.id.layout_right:
                showRightPopUpWindow();
                break;
            case R.id.tv_share:
                showSharePopUpWindow();
                break;
            case R.id.tv_finish:
                showTeamCompleteDialog();
                break;
        }
    }

    /**
     * Leaving by back keeps the room: the managed-room record is only marked closed, so the start
     * screen can bring the user back in.
     */
    private void goBack() {
        // Before the user is loaded there is no record to update, so back just closes the screen.
        if (mUserEntity != null) {
            mPresenter.updateTeamManageRoomCloseType(mUserEntity.getUid(), mActId, mTeamCode);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first hides an open invite-code panel and only then leaves the screen.
            if (mTeamCodeView != null && mTeamCodeView.getVisibility() == View.VISIBLE) {
                mTeamCodeView.setVisibility(View.GONE);
                return true;
            }
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The share button opens the invite-code panel (code, QR image, copy).
     */
    @Override
    public void initShareItem(View shareBtn) {
        mTeamCodeView = new TeamCodeView(mContext);
        mTeamCodeView.setVisibility(View.GONE);
        // The panel covers the whole main layout and stays hidden until showSharePopUpWindow fills
        // it.
        layoutMain.addView(mTeamCodeView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void showSharePopUpWindow() {
        // mQrText is set only when troop details arrive, so an early tap gets a waiting message
        // instead of an empty code.
        if (MyStringUtils.isEmpty(mQrText)) {
            ToastUtil.getInstance().toastCustomView(mContext, "正在获取队伍信息", 1);
            return;
        }
        // Without a team name the panel title falls back to "邀请队员".
        mTeamCodeView.showCode(MyStringUtils.isNotEmpty(mTeamName) ? mTeamName : "邀请队员", mQrText, mQrCodeUrl);
    }

    /**
     * 右上角弹窗：刷新、解散（队员为退出）
     */
    @Override
    public void initRightItem(View rightBtn) {
        TextView tvDissolve = rightBtn.findViewById(R.id.tv_dissolve);
        // The same menu item dissolves the troop for the captain and leaves it for a member.
        tvDissolve.setText(mMemberType == 2 ? "解散队伍" : "退出队伍");
        rightBtn.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
            MyViewUtils.dismissPop(rightWindow);
            // The answer comes back over the socket as new troop data, which redraws the screen
            // through the normal path.
            if (mUserEntity != null) {
                showLoading();
                mPresenter.getTroopsInfo(mUserEntity.getUid(), mTeamRoomId);
            }
        });
        tvDissolve.setOnClickListener(v -> {
            MyViewUtils.dismissPop(rightWindow);
            // The member type is read at tap time, so a type updated by the details is used.
            showRoomQuiteDialog(mMemberType);
        });
    }

    @Override
    public void showRightPopUpWindow() {
        // This copy is inflated only to measure its height; the popup inflates its own view from
        // the same layout, and getChildView wires that one.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_team_right_item, null);
        Tools.measureWidthAndHeight(contentView);
        rightWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_team_right_item)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, contentView.getMeasuredHeight())
                .setBackGroundLevel(0.85f)
                .setViewOnclickListener(this)
                .create();
        // Drops down under the top-right button.
        rightWindow.showAsDropDown(layoutRight);
    }

    @Override
    public void showCameraOrAlbumDialog() {
        showCameraPopUpWindow();
    }

    @Override
    public void showCameraPopUpWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_camera_item, null);
        Tools.measureWidthAndHeight(contentView);
        headImgWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.pop_camera_item)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, contentView.getMeasuredHeight())
                .setBackGroundLevel(0.85f)
                .setViewOnclickListener(this)
                .create();
        // Anchored to the bottom of the whole window, at full width.
        headImgWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Called back by CommonPopupWindow with each popup's inflated view; the layout id decides
        // which handlers are attached.
        switch (layoutResId) {
            case R.layout.pop_camera_item:
                initHeadImgItem(view);
                break;
            case R.layout.pop_team_right_item:
                initRightItem(view);
                break;
        }
    }

    @Override
    public void initHeadImgItem(View view) {
        view.findViewById(R.id.camera).setOnClickListener(v -> {
            // The target file is stored before the camera opens, so the result handler knows where
            // the photo went.
            photoFile = MyFileUtils.getOutputMediaFile(0);
            TakePhotoHelper.takePhoto(TeamCaptainManagerActivity.this, photoFile, TAKE_PHOTO);
            MyViewUtils.dismissPop(headImgWindow);
        });
        view.findViewById(R.id.album).setOnClickListener(v -> {
            // Single selection under IMAGE_REQUEST_CODE; the result comes back in
            // onActivityResult.
            ImageSelector.open(TeamCaptainManagerActivity.this, new ImageConfig.Builder(new GlideLoader())
                    .steepToolBarColor(getResources().getColor(R.color.color_main))
                    .titleBgColor(getResources().getColor(R.color.color_main))
                    .singleSelect()
                    .requestCode(IMAGE_REQUEST_CODE)
                    .showCamera()
                    .crop(1, 1, 300, 300)
                    .build());
            MyViewUtils.dismissPop(headImgWindow);
        });
        // The third item only closes the popup.
        view.findViewById(R.id.tv).setOnClickListener(v -> MyViewUtils.dismissPop(headImgWindow));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            // Only the path is saved; the file object is rebuilt from it in
            // onRestoreInstanceState.
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("photoFile");
        if (path != null) {
            photoFile = new File(path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IMAGE_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    // Single selection, so only the first returned path is uploaded.
                    List<String> pathList = data.getStringArrayListExtra("select_result");
                    if (pathList != null && pathList.size() > 0) {
                        showLoading();
                        mPresenter.uploadTeamImg(new File(pathList.get(0)));
                    }
                }
                break;
            case TAKE_PHOTO:
                // If photoFile was lost, the camera result is ignored, because there is nothing to
                // upload.
                if (resultCode == RESULT_OK && photoFile != null) {
                    TakePhotoHelper.insertSystemStorage(this, photoFile);
                    showLoading();
                    mPresenter.uploadTeamImg(photoFile);
                }
                break;
        }
    }

    @Override
    public void upLoadTeamImgSuccess(String teamImgUrl) {
        // Uploading only returns a URL, and changeTeamImg then ties it to the troop; without a
        // troop id the flow ends and loading stops.
        if (MyStringUtils.isNotEmpty(mTroopsId)) {
            mPresenter.changeTeamImg(mTroopsId, teamImgUrl);
        } else {
            dismissLoading();
        }
    }

    @Override
    public void upLoadTeamImgFail() {
        dismissLoading();
        ToastUtil.getInstance().toastCustomView(mContext, "上传头像失败", 1);
    }

    @Override
    public void changeTeamImgSuccess(String teamImgUrl) {
        dismissLoading();
        // The header shows the new URL right away instead of waiting for a socket update.
        setTeamHeadImg(teamImgUrl);
    }

    @Override
    public void showChangeTeamNameDialog() {
        TeamChangeNameDialog.Builder builder = new TeamChangeNameDialog.Builder(mContext);
        // Prefilled with the last known team name, which may be null before details arrive.
        builder.setText(mTeamName);
        builder.setPositiveButton((dialog, which, value) -> {
            // An empty name keeps the dialog open and shows a toast.
            if (MyStringUtils.isEmpty(value)) {
                ToastUtil.getInstance().toastCustomView(mContext, "队名不能为空", 1);
                return;
            }
            dialog.dismiss();
            // Without a troop id the dialog still closes, but nothing is sent.
            if (MyStringUtils.isNotEmpty(mTroopsId)) {
                mPresenter.modifyTroopsName(mTroopsId, value);
            }
        });
        MyViewUtils.showDialog(builder.create());
    }

    @Override
    public void changeTroopsNameSuccess(String troopsName) {
        // The new name is shown from the server's answer; the same value also fills the rename
        // dialog next time.
        setTeamName(troopsName);
    }

    @Override
    public void changeTroopsNameFail(String message) {
        ToastUtil.getInstance().toastCustomView(mContext, "修改队名失败：" + message, 1);
    }

    @Override
    public void showUserNameEditDialog(String userId) {
        TeamActNameEditDialog.Builder builder = new TeamActNameEditDialog.Builder(mContext);
        builder.setHintName("输入您的真实姓名");
        builder.setDialogConfirmListener((name, dialog) -> {
            // An empty name does nothing, and the dialog stays open with no message.
            if (MyStringUtils.isEmpty(name)) {
                return;
            }
            dialog.dismiss();
            // userId here is a team member id, not the account uid; both callers pass
            // getTeamMemberId.
            mPresenter.changeUserName(userId, name);
        });
        builder.create().show();
    }

    @Override
    public void changeNameSuccess() {
        ToastUtil.getInstance().toastCustomView(mContext, "修改成功", 0);
    }

    @Override
    public void changeNameFail(String message) {
        ToastUtil.getInstance().toastCustomView(mContext, "修改失败：" + message, 1);
    }

    @Override
    public void showRoomQuiteDialog(int userType) {
        TeamRoomQuitDialog.Builder builder = new TeamRoomQuitDialog.Builder(mContext);
        // The captain is warned that dissolving removes every member; a member is only asked to
        // confirm leaving.
        builder.setContent(userType == 2 ? "确认解散队伍吗？队员将全部退出！" : "确认退出队伍吗？");
        builder.setDialogConfirmListener((dialog, which) -> {
            // The troop is looked up at confirm time; if it is gone, nothing is sent.
            TeamTroopsEntity troops = getCurrentTroops();
            if (troops == null) {
                return;
            }
            // The captain dissolves by troop id; a member looks for their own row and leaves by
            // member id, and sends nothing if no row matches.
            if (userType == 2) {
                mPresenter.captainLoginOut(troops.getId());
            } else {
                for (TeamMemberEntity member : troops.getMemberList()) {
                    if (mUserEntity.getUid().equals(member.getUid())) {
                        mPresenter.userLoginOut(member.getTeamMemberId());
                        break;
                    }
                }
            }
        });
        // Not cancelable, so only the dialog's own buttons close it.
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void userLoginOutSuccess() {
        ToastUtil.getInstance().toastCustomView(mContext, "已退出队伍", 0);
        // Leaving removes the managed-room record, unlike going back, which only marks it closed.
        leaveRoom();
    }

    @Override
    public void userLoginOutFail(int statusCode, String message) {
        ToastUtil.getInstance().toastCustomView(mContext, "退出失败：" + message, 1);
    }

    /**
     * Clears the managed-room record, tells the start screens and closes this one.
     */
    private void leaveRoom() {
        // Skipped before the user is loaded; the event is posted and the screen closes regardless.
        if (mUserEntity != null) {
            mPresenter.clearTeamManageRoom(mUserEntity.getUid());
        }
        // Posted on HermesEventBus so screens that listen for TeamDeleteEvent learn that this team
        // is gone.
        HermesEventBus.getDefault().post(new TeamDeleteEvent());
        finish();
    }

    @Override
    public void showTeamCompleteDialog() {
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("确认完成组队吗？完成后将不能再加入队员！");
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            // Without a troop id, confirming only closes the dialog.
            if (MyStringUtils.isNotEmpty(mTroopsId)) {
                mPresenter.changeTroopsStatus(mTroopsId);
            }
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        MyViewUtils.showDialog(builder.create());
    }

    @Override
    public void changeTroopsStatusSuccess() {
        // Locks the button locally; no details are fetched again.
        setTeamFinishButton(TeamTroopsEntity.STATUS_COMPLETE);
        ToastUtil.getInstance().toastCustomView(mContext, "组队完成，等待活动开始", 0);
    }

    @Override
    public void changeTroopsStatusFail(String message) {
        ToastUtil.getInstance().toastCustomView(mContext, "完成组队失败：" + message, 1);
    }

    @Override
    public void initGameTipsDialogBuilder() {
        mGameTipsBuilder = new CustomNormalDialog.Builder(mContext);
        mGameTipsBuilder.setMessage("活动已开始，是否进入游戏？");
        // Not cancelable, and no negative button is set, so the only way out of this dialog is to
        // enter the game.
        mGameTipsBuilder.setCancelable(false);
        mGameTipsBuilder.setPositiveButton("进入游戏", (dialog, which) -> {
            dialog.dismiss();
            gotoGameActivity();
        });
    }

    @Override
    public void showGameBeginDialog() {
        // Created once, so later game-start signals show the same dialog.
        if (mGameTipsDialog == null) {
            mGameTipsDialog = mGameTipsBuilder.create();
        }
        MyViewUtils.showDialog(mGameTipsDialog);
    }

    @Override
    public void gameBegin() {
        showGameBeginDialog();
    }

    @Override
    public void gotoGameActivity() {
        TeamTroopsEntity troops = getCurrentTroops();
        // Before the troop or the user is known there is nothing to start.
        if (troops == null || mUserEntity == null) {
            return;
        }
        if (mDxTeamSettingEntity == null) {
            ToastUtil.getInstance().toastCustomView(mContext, "缺少活动设置信息！", 1);
            return;
        }
        // This user's member entry supplies the player id and the nickname for the game.
        TeamMemberEntity me = TeamRoomManager.getInstance().getTeamMember(troops.getId(), mUserEntity.getUid());
        if (me == null) {
            return;
        }
        // The admin assigns each troop its line; the line chosen at the start is the fallback.
        String lineId = MyStringUtils.isNotEmpty(troops.getLineId()) ? troops.getLineId() : mLineId;

        DxRoomEntity entity = new DxRoomEntity();
        entity.setUid(mUserEntity.getUid());
        entity.setActId(mActId);
        entity.setActType(3);
        // The room id and member id must be numeric strings; any other value throws
        // NumberFormatException here.
        entity.setRoomId(Integer.parseInt(mTeamRoomId));
        entity.setPlayerId(Integer.parseInt(me.getTeamMemberId()));
        entity.setLineId(lineId);
        entity.setNickName(me.getUserName());
        entity.setSkin(mDxTeamSettingEntity.getSkin());
        entity.setIsDebug(mUserEntity.getIsDebug());
        entity.setShowScanHelp(mDxTeamSettingEntity.getShowScanHelp());
        entity.setMapSwitch(mDxTeamSettingEntity.isMapSwitch());
        entity.setOrderProcess(mDxTeamSettingEntity.isOrderProcess());
        entity.setCardEnable(mDxTeamSettingEntity.isCardEnable());
        entity.setOrderMode(mDxTeamSettingEntity.getOrderMode());
        entity.setTeamType(1);
        entity.setTroopsId(troops.getId());
        entity.setTeamName(troops.getName());
        entity.setTeamCode(mTeamCode);
        entity.setShareContent(mShareContent);
        entity.setMemberType(mMemberType);
        entity.setIsOpenUpload(mDxTeamSettingEntity.getIsOpenUpload());

        //清空本地记录，写入活动设置（第三个参数为线路id）
        mPresenter.clearNewDxLocalData(mActId, lineId);
        // The setting is stored for the same line that the room entity carries.
        mPresenter.updateNewDxSetting(mActId, mDxTeamSettingEntity, lineId);

        // The game service starts before the welcome screen opens.
        startService(new Intent(mContext, NewDxGameService.class));
        Intent intent = new Intent(mContext, DxTeamWelcomeActivity.class);
        intent.putExtra("room", entity);
        startActivity(intent);
        // finish leads to onDestroy, which closes the socket and clears TeamRoomManager, so
        // everything the game needs was copied into the entity above.
        finish();
    }

    @Override
    public void gameStoped() {
        // The activity's end counts as leaving the room: the record is cleared and the screen
        // closes.
        ToastUtil.getInstance().toastCustomView(mContext, "活动已结束", 0);
        leaveRoom();
    }

    @Override
    public void troopsDeleted(String deletedTroopsId) {
        // The socket reports deletions for other troops too; only this user's troop shows the
        // dialog.
        if (deletedTroopsId == null || !deletedTroopsId.equals(mTroopsId)) {
            return;
        }
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("队伍已解散");
        // Not cancelable, so the user has to leave through the button.
        builder.setCancelable(false);
        builder.setPositiveButton("退出", (dialog, which) -> {
            dialog.dismiss();
            leaveRoom();
        });
        MyViewUtils.showDialog(builder.create());
    }

    @Override
    public void roomDeleted() {
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("房间已解散");
        builder.setCancelable(false);
        // A dissolved room always ends in leaveRoom, whatever troop the user is in.
        builder.setPositiveButton("退出", (dialog, which) -> {
            dialog.dismiss();
            leaveRoom();
        });
        MyViewUtils.showDialog(builder.create());
    }

    @Override
    public void showLoading() {
        // Loading for this screen is the base activity's loading dialog.
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        hideLoadingDialog();
    }
}
