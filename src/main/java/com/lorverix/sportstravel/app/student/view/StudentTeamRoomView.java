/*
 * Shows a student's team room as an abstract LinearLayout: invite code, team icon, name and
 * slogan, and a three-column grid of member slots, inside a panel that springs up from below and
 * slides away again. Construction inflates the layout, binds the views, registers on EventBus and
 * creates a presenter that opens a websocket. The presenter then pushes troop info into
 * setTeamRoomTroopStruct and member lists into updateMemberInfo, which finds the current user and
 * pads the grid with empty slots. Member taps open a menu whose actions confirm and then call the
 * presenter. Any path that sets mRoomClosed before hiding makes the hide animation's end listener
 * disconnect the socket, clear the cached act id and call the subclass's studentRoomClosed, while
 * onDestroy must still be called to unregister from EventBus.
 */
package com.lorverix.sportstravel.app.student.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.animation.DynamicAnimation;
import android.support.animation.SpringAnimation;
import android.support.animation.SpringForce;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.view.DxTeamWelcomeActivity;
import com.lorverix.sportstravel.app.student.adapter.StudentMemberAdapter;
import com.lorverix.sportstravel.app.student.contract.DxStudentRoomContract;
import com.lorverix.sportstravel.app.student.event.TroopInfoEditBackEvent;
import com.lorverix.sportstravel.app.student.model.TeamRoomTroopStructEntity;
import com.lorverix.sportstravel.app.student.presenter.DxStudentRoomPresenter;
import com.lorverix.sportstravel.app.team.zs.view.dialog.TeamActNameEditDialog;
import com.lorverix.sportstravel.common.constants.UrlFactory;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.dx.DxTeamSettingEntity;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;
import com.lorverix.sportstravel.service.NewDxGameService;
import com.lorverix.sportstravel.support.game.GameKeyValueManager;
import com.lorverix.sportstravel.support.game.GameReadyStartManage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学生端房间View
 */

public abstract class StudentTeamRoomView extends LinearLayout implements DxStudentRoomContract.View {

    /**
     * Context passed to the constructor; used for inflation, dialogs, Glide, toasts and starting
     * activities and the game service.
     */
    Context mContext;

    /**
     * Panel moved along translation Y by the show and hide springs; troopInfoEditCallBack checks
     * whether it is GONE to decide whether to slide it back in.
     */
    @BindView(R.id.contentView)
    ConstraintLayout contentView;

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.img_team_icon)
    CircleImageView imgTeamIcon;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_team_slogan)
    TextView tvTeamSlogan;

    @BindView(R.id.tv_total_current)
    TextView tvTotalCurrent;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    /**
     * Grid of member slots backed by mMemberList, three per row, so the default six slots fill two
     * rows.
     */
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_edit)
    ImageView btnEdit;

    /**
     * Loading overlay shown from init until the first member list arrives in updateMemberInfo.
     */
    @BindView(R.id.member_loading)
    LinearLayout mMemberLoading;

    @BindView(R.id.avLoading)
    AVLoadingIndicatorView mAvLoading;

    StudentMemberAdapter mStudentMemberAdapter;
    /**
     * The same list instance is given to the adapter and rebuilt in place, so notifyDataSetChanged
     * picks up changes; real members come first, then placeholder entities with no team member id,
     * up to mMaxCount.
     */
    List<TeamMemberEntity> mMemberList = new ArrayList<>();

    /**
     * Padding target for the grid; stays 6 until troop info with a positive maxNums replaces it.
     */
    int mMaxCount = 6;

    //当前活动
    String mActId;
    /**
     * Null until a member whose uid matches the presenter's uid arrives, so isCaptain returns
     * false before the first member list.
     */
    TeamMemberEntity currentMemberEntity; //当前用户在队伍中的信息
    UserEntity mUserEntity;
    String mShareContent;
    String mShareBtnText;
    DxTeamSettingEntity mDxTeamSettingEntity;

    DxStudentRoomPresenter mPresenter;

    /**
     * Starts at 78% of screen height and is replaced by the measured panel height on first layout;
     * it is the offscreen translation where the show spring starts and the hide spring ends.
     */
    private int mContentViewHeight;                 //子布局高度
    private SpringAnimation mShowAnimation;        //弹出动画
    private SpringAnimation mHideAnimation;        //隐藏动画
    /**
     * When true at the end of the hide animation the room is torn down; the close button leaves it
     * false, so the room only hides and the socket stays open.
     */
    boolean mRoomClosed;
    /**
     * One-shot flag set by showTeamRoomInfo and consumed at the end of the show animation to open
     * the start/stop prompt.
     */
    boolean mAutoShowDialog;

    PopupWindow mPopupWindow;                      //点击成员头像弹出菜单

    /**
     * Kept after the tap so the popup's actions, which run later, act on the last tapped member.
     */
    TeamMemberEntity mSelectMemberEntity;           //选中的成员

    StudentCodeView mStudentCodeView;               //显示邀请码
    /**
     * Latest troop info; null until the first non-null entity reaches setTeamRoomTroopStruct,
     * which most actions check before use.
     */
    TeamRoomTroopStructEntity mTeamRoomTroopStruct;

    Dialog mGameBeginDialog;                     //游戏开始，集合提示弹窗

    private TeamActNameEditDialog mUserNameEditDialog;

    /**
     * Shared by the moved-out and dismissed dialogs; each checks isShowing first so only one of
     * them is on screen at a time.
     */
    CustomNormalDialog mGameTipsDialog;
    /**
     * Built once by initGameTipsDialogBuilder; its positive button closes the room.
     */
    CustomNormalDialog.Builder mGameTipsDialogBuilder;

    /**
     * Delegates with null attributes to the next constructor, which in turn delegates with
     * defStyleAttr -1 to the one that does all setup.
     */
    public StudentTeamRoomView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public StudentTeamRoomView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        this.mContext = context;
    }

    /**
     * Inflates view_student_room with this view as parent before init, because the view binding in
     * init needs the inflated children.
     */
    public StudentTeamRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.view_student_room, this);
        init();
    }

    /**
     * The order matters: views are bound before the presenter and adapter use them, and the socket
     * is initialised right after the presenter exists.
     */
    private void init() {
        mRoomClosed = false;

        //绑定view
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; until then the bus keeps a reference to this view.
        EventBus.getDefault().register(this);
        // The presenter reports back through the DxStudentRoomContract.View methods implemented
        // below.
        mPresenter = new DxStudentRoomPresenter(this);
        //初始化socket
        mPresenter.initWebSocketClient();

        //初始化recycleView
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(manager);
        // The adapter reads mMemberList directly, so updateMemberInfo only needs to rebuild it and
        // notify.
        mStudentMemberAdapter = new StudentMemberAdapter(R.layout.item_student_room, mMemberList);
        mRecyclerView.setAdapter(mStudentMemberAdapter);
        // Real members open a role-dependent menu next to the tapped item; placeholder slots open
        // the invite code view for the captain only.
        mStudentMemberAdapter.setOnItemClickListener((adapter, view, position) -> {
            //空数据
            if (position >= mMemberList.size()) {
                // Ignores taps on positions past the end of the list.
                return;
            }

            // Stored before the old popup is dismissed so the new menu's actions read this member.
            mSelectMemberEntity = mMemberList.get(position);

            dismissPopupWindow();               //消除poupWindow

            // A blank team member id marks a placeholder slot added by updateMemberInfo.
            if (StringUtil.isNotBlank(mSelectMemberEntity.getTeamMemberId())) {
                //队长或本人才弹出菜单
                boolean isSelf = mSelectMemberEntity.getUid().equals(mPresenter.getUid());
                // The menu appears only for the captain or when users tap themselves; tapping
                // another member as a non-captain does nothing.
                boolean isShowPop = isCaptain() || isSelf;
                if (!isShowPop) return;
                // Window coordinates of the tapped item, compared below with the grid's centre.
                int[] location = new int[2];
                //获取当前点击view在屏幕上的位置
                view.getLocationInWindow(location);

                int[] recyclerLoc = new int[2];
                //获取recycleView在屏幕上的位置
                mRecyclerView.getLocationInWindow(recyclerLoc);

                //点击view位于recycle上半部分则向下弹出
                boolean pupUpFlag = (location[1] + view.getHeight() / 2) < (recyclerLoc[1] + mRecyclerView.getHeight() / 2);

                // Builds a fresh popup for the tapped item and returns its estimated height,
                // needed to place it above the item.
                int popHeight = initPopupWindow(pupUpFlag, isCaptain(), isSelf);

                // The popup opens downward when the item's centre lies in the upper half of the
                // grid and upward otherwise, so it stays inside the grid.
                if (pupUpFlag) {
                    // Downward: 5dp right of the item's left edge and 75dp below its top.
                    mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0]
                            + ScreenUtil.dipTopx(mContext, 5), location[1]
                            + ScreenUtil.dipTopx(mContext, 75));
                } else {
                    // Upward: the popup's bottom sits 29dp below the item's top; for a two-row
                    // menu of 82dp that puts its top 53dp above the item.
                    mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0]
                            + ScreenUtil.dipTopx(mContext, 5), (location[1]
                            + ScreenUtil.dipTopx(mContext, 29)) - popHeight);
                }
            } else {
                //点击加号
                if (isCaptain()) {
                    // Only the captain can open the invite code from an empty slot.
                    showInviteCodeView();
                }
            }
        });

        //动画view
        contentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removes itself so only the first layout's height is recorded.
                v.removeOnLayoutChangeListener(this);
                // The measured panel height replaces the screen-based estimate set below once
                // layout happens.
                mContentViewHeight = v.getHeight();
            }
        });
        // Fallback used until the first layout pass reports the real height; runs before that
        // listener fires, so it never overwrites the measured value.
        mContentViewHeight = (int) (0.78 * ScreenUtil.getScreenHeight(mContext));

        // Loading indicator stays until updateMemberInfo receives its first list.
        mMemberLoading.setVisibility(VISIBLE);
        mAvLoading.show();
    }

    /**
     * Edit always opens the troop editor, close only hides the panel, and the team icon, name and
     * slogan open the editor only for the captain; ids without a matching case fall through the
     * switch with no action.
     */
    @OnClick({R.id.btn_edit, R.id.btn_close, 2131231450, R.id.img_team_icon, R.id.tv_team_name, R.id.tv_team_slogan})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Hides without setting mRoomClosed, so the socket and cached act id are kept.
            case R.id.btn_close:
                //隐藏房间view
                hideContentViewWithAnimation();
                break;
            case R.id.btn_edit:
                goTroopInfoEdit();
                break;
            case R.id.img_team_icon:
            case R.id.tv_team_name:
            case R.id.tv_team_slogan:
                if (isCaptain()) {
                    goTroopInfoEdit();
                }
                break;
        }
    }

    /**
     * 学生端销毁时调用
     */
    public void onDestroy() {
        // Must be called by the owner: it closes the socket and unregisters from EventBus.
        mPresenter.disConnectSocket();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置当前活动
     *
     * @param actId actId
     */
    public void setActId(String actId) {
        // Caches the act id under the current uid; clearCacheData later stores an empty string
        // under the same uid.
        mActId = actId;
        //缓存活动actId
        GameKeyValueManager.getInstance().saveStudentActId(mPresenter.getUid(), mActId);
    }

    /**
     * 设置用户信息
     *
     * @param userEntity 用户信息
     */
    public void setUserEntity(UserEntity userEntity) {
        // The user entity, share content and team setting are all required by gotoGameActivity,
        // which shows a toast and stops if any of them is still null.
        mUserEntity = userEntity;
    }

    /**
     * 设置分享到小队的内容
     *
     * @param shareContent 内容
     */
    public void setShareContent(String shareContent) {
        mShareContent = shareContent;
    }

    /**
     * 设置分享到小队的按钮文字
     *
     * @param shareBtnText 按钮文字
     */
    public void setShareBtnText(String shareBtnText) {
        // Unlike the share content, this text is not checked before entering the game and is
        // passed on as it stands.
        mShareBtnText = shareBtnText;
    }

    /**
     * 设置活动设置
     *
     * @param teamSettingEntity DxTeamSettingEntity
     */
    public void setTeamSetting(DxTeamSettingEntity teamSettingEntity) {
        mDxTeamSettingEntity = teamSettingEntity;
    }

    /**
     * 接收到队伍信息 更新ui
     *
     * @param entity TeamRoomTroopStructEntity
     */
    public void setTeamRoomTroopStruct(TeamRoomTroopStructEntity entity) {
        // A null entity is ignored and the previous troop info is kept.
        if (null == entity) {
            return;
        }
        mTeamRoomTroopStruct = entity;

        tvCode.setText("ID：" + entity.getRoomTroopCode());

        //设置队伍头像
        Glide.with(mContext).load(UrlFactory.getImgUrl(entity.getTroopImg())).error(R.mipmap.ic_home_map_location_default).into(imgTeamIcon);

        //设置队伍名称
        if (StringUtil.isNotBlank(entity.getTroopName())) {
            // A blank name leaves whatever text the view already shows; the slogan below follows
            // the same rule.
            tvTeamName.setText(entity.getTroopName());
        }

        //设置队伍签名
        if (StringUtil.isNotBlank(entity.getSlogan())) {
            tvTeamSlogan.setText(entity.getSlogan());
        }

        // Only a positive maxNums replaces mMaxCount, while the label below prints the raw min and
        // max values as received.
        if (entity.getMaxNums() > 0) {
            mMaxCount = entity.getMaxNums();
        }

        tvTotalCount.setText("人数要求：" + entity.getMinNums() + " - " + entity.getMaxNums());

        // roomStatus 3 or 4 shows the dismissed dialog; 2 shows the game-begin dialog unless
        // status is 5; any other value changes nothing else. For example, roomStatus 2 with status
        // 5 shows no dialog.
        int roomStatus = entity.getRoomStatus();

        switch (roomStatus) {
            case 3:
            case 4:
                showTroopDismissedDialog(roomStatus);
                break;
            case 2:
                //游戏开始
                if (entity.getStatus() == 5) {
                    break;
                }
                showGameBeginDialog();
                break;
        }
    }


    /**
     * Returns the last troop info set, or null before any has arrived.
     */
    public TeamRoomTroopStructEntity getTeamRoomTroopEntity() {
        return mTeamRoomTroopStruct;
    }

    /**
     * 设置当前用户的身份信息
     *
     * @param entity TeamMemberEntity
     */
    public void setCurrentMemberEntity(TeamMemberEntity entity) {

        // The first call always reports the role through memberTypeChanged; later calls report
        // only when the captain flag differs, for example 0 to 1 calls memberTypeChanged(true).
        if (null != currentMemberEntity) {
            //角色变化
            if (currentMemberEntity.getIsCaptain() != entity.getIsCaptain()) {
                //角色变化回调
                memberTypeChanged(entity.getIsCaptain() == 1);
            }
            // Assigned after the comparison so the old flag is the one compared.
            currentMemberEntity = entity;
        } else {
            currentMemberEntity = entity;
            //角色变化回调
            memberTypeChanged(isCaptain());
        }

        //队长开启编辑模式入口
        if (isCaptain()) {
            // Only the captain sees the edit button.
            btnEdit.setVisibility(VISIBLE);
        } else {
            btnEdit.setVisibility(GONE);
        }

        // Reads mTeamRoomTroopStruct directly, so troop info must be set before this runs; status
        // 5 calls troopStatusChanged on every call, not only on change.
        if (mTeamRoomTroopStruct.getStatus() == 5) {
            troopStatusChanged(isCaptain());
        }

    }

    /**
     * False while no current member is known, and otherwise true only when the captain flag equals
     * 1.
     */
    private boolean isCaptain() {
        boolean flag = false;
        if (null != currentMemberEntity) {
            flag = currentMemberEntity.getIsCaptain() == 1;
        }
        return flag;
    }

    /**
     * 显示房间view
     */
    public void showTeamRoomInfo(boolean showDialog) {
        // Makes the whole view visible and records whether the start/stop prompt should open once
        // the panel has arrived.
        setVisibility(View.VISIBLE);
        mAutoShowDialog = showDialog;
        showContentViewWithAnimation();
    }

    /**
     * 创建房间，显示创建界面
     */
    public void createTeamRoomInfo() {
        // Keeps the panel hidden and opens the editor; when the editor posts
        // TroopInfoEditBackEvent, troopInfoEditCallBack finds the panel GONE and slides it in.
        setVisibility(View.VISIBLE);
        contentView.setVisibility(GONE);
        goTroopInfoEdit();
    }

    /**
     * 跳转到资料编辑界面
     */
    private void goTroopInfoEdit() {
        Intent intent;
        // Passes mTeamRoomTroopStruct as it stands under the key troop, which is null before any
        // troop info has arrived.
        intent = new Intent(mContext, DxStudentInfoEditActivity.class);
        intent.putExtra("troop", mTeamRoomTroopStruct);
        mContext.startActivity(intent);
    }

    /**
     * 显示邀请码界面
     */
    private void showInviteCodeView() {

        // The code view is created once and added to this view's parent filling it, so the parent
        // must be a RelativeLayout for the cast to succeed.
        if (null == mStudentCodeView) {
            mStudentCodeView = new StudentCodeView(mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
            ((RelativeLayout) getParent()).addView(mStudentCodeView, params);
        }

        // Shows the code only when both the troop and the current member are known; otherwise the
        // view is only created.
        if (null != mTeamRoomTroopStruct && null != currentMemberEntity) {
            mStudentCodeView.showCode(mActId, mTeamRoomTroopStruct.getInviteCode(), currentMemberEntity.getHeadImg());
            //置于top，遮盖弹出的队员详情
            mStudentCodeView.bringToFront();
        }
    }

    /**
     * 使用动画来显示房间界面contentView
     */
    private void showContentViewWithAnimation() {
        // Reopening the panel clears any pending close.
        mRoomClosed = false;

        contentView.setVisibility(VISIBLE);

        // The spring is built once, so its start value is mContentViewHeight as it was on the
        // first show.
        if (mShowAnimation == null) {
            // Final position 0 is the panel's resting place, and the spring starts from offscreen
            // below.
            SpringForce forceX = new SpringForce(0)
                    .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
                    .setStiffness(SpringForce.STIFFNESS_LOW);

            mShowAnimation = new SpringAnimation(
                    contentView, DynamicAnimation.TRANSLATION_Y, 0f)
                    .setSpring(forceX);

            mShowAnimation.setStartValue(mContentViewHeight);
            // Once the panel settles it refreshes troop info over an open socket or reconnects,
            // and then consumes the one-shot prompt flag.
            mShowAnimation.addEndListener((animation, canceled, value, velocity) -> {

                if (mPresenter.isSocketConnect()) {
                    //请求队伍集合信息
                    if (mTeamRoomTroopStruct != null) {
                        mPresenter.getTroopInfo(mTeamRoomTroopStruct.getTeamRoomID());
                    }
                } else {
                    mPresenter.reConnectSocket();
                }

                // Cleared before calling so later shows do not prompt again unless
                // showTeamRoomInfo sets it.
                if (mAutoShowDialog) {
                    mAutoShowDialog = false;
                    callStartOrStopGame();
                }
            });
        }
        mShowAnimation.start();
    }

    /**
     * 使用隐藏房间界面contentView
     */
    private void hideContentViewWithAnimation() {

        // Mirrors the show spring, moving from 0 down to mContentViewHeight, and is also built
        // once.
        if (mHideAnimation == null) {
            SpringForce forceX = new SpringForce(mContentViewHeight)
                    .setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
                    .setStiffness(SpringForce.STIFFNESS_LOW);

            mHideAnimation = new SpringAnimation(
                    contentView, DynamicAnimation.TRANSLATION_Y, (float) mContentViewHeight)
                    .setSpring(forceX);

            mHideAnimation.setStartValue(0);
            mHideAnimation.addEndListener((animation, canceled, value, velocity) -> {

                // Hides this whole view; contentView itself keeps its VISIBLE state.
                setVisibility(View.GONE);

                // Teardown runs only for closes that set mRoomClosed: the moved-out or dismissed
                // dialog's OK button and a successful exit.
                if (mRoomClosed) {
                    mPresenter.disConnectSocket();
                    clearCacheData();
                    studentRoomClosed();
                }
            });
        }
        mHideAnimation.start();
    }


    @Override
    public void updateTroopInfo(TeamRoomTroopStructEntity entity) {
        // Troop info pushed by the presenter follows the same path as a direct call.
        setTeamRoomTroopStruct(entity);
    }

    @Override
    public void updateMemberInfo(List<TeamMemberEntity> teamMemberEntities) {
        // The first list hides the loading overlay; later lists skip this block.
        if (mMemberLoading.getVisibility() == View.VISIBLE) {
            //隐藏加载动画
            mAvLoading.hide();
            mMemberLoading.setVisibility(GONE);
        }
        // An open popup is dismissed because the slot it points to may hold a different member
        // after the rebuild.
        dismissPopupWindow();
        // Locks on this view while the shared list is cleared and refilled.
        synchronized (this) {
            // A null list leaves the grid, count and current member unchanged.
            if (teamMemberEntities != null) {
                mMemberList.clear();
                for (TeamMemberEntity teamMemberEntity : teamMemberEntities) {
                    //判断当前用户在队伍中的状态
                    if (mPresenter.getUid().equals(teamMemberEntity.getUid())) {
                        // Runs for the matching member before the count is shown, so role and
                        // edit-button updates happen during the rebuild.
                        setCurrentMemberEntity(teamMemberEntity);
                    }
                    mMemberList.add(teamMemberEntity);
                }
                // Counts real members only, because the placeholders are added afterwards.
                tvTotalCurrent.setText("当前人数：" + mMemberList.size());

                // Pads up to mMaxCount: 4 members with a maximum of 6 adds 2 empty entities for 6
                // slots; a list already at or over the maximum gets no padding.
                if (mMemberList.size() < mMaxCount) {
                    //剩余空位用空成员填充，显示加号头像
                    int emptyCount = mMaxCount - mMemberList.size();
                    TeamMemberEntity entity;
                    for (int i = 0; i < emptyCount; i++) {
                        entity = new TeamMemberEntity();
                        mMemberList.add(entity);
                    }
                }
                // One full refresh after the list has its final size.
                mStudentMemberAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * socket连接成功回调
     */
    @Override
    public void socketConnected() {
        //请求队伍集合信息
        if (mTeamRoomTroopStruct != null) {
            // Requests troop info on each connection, but only once a troop id is known from
            // earlier troop info.
            mPresenter.getTroopInfo(mTeamRoomTroopStruct.getTeamRoomID());
        }
    }

    /**
     * 创建成员弹出菜单
     *
     * @param pupUpFlag  pupUpFlag
     * @param isCaptain  当前用户是否是队长
     * @param isCurrUser 选中的对象是否是当前用户
     */
    private int initPopupWindow(boolean pupUpFlag, boolean isCaptain, boolean isCurrUser) {
        // A new window is created on every tap and replaces the previous reference.
        mPopupWindow = new PopupWindow(this);

        //设置宽度为布局1/3 - 10dp padding
        int width = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 60);
        // One third of the width left after 60dp, minus 10dp: for a 1080px screen at 3x density,
        // 1080 - 180 = 900, 900 / 3 = 300, 300 - 30 = 270px.
        width = width / 3 - ScreenUtil.dipTopx(mContext, 10);

        mPopupWindow.setWidth(width);
        mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        View view;
        if (pupUpFlag) {
            // A different layout is inflated for each direction.
            view = LayoutInflater.from(mContext).inflate(R.layout.view_student_room_pop, null);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.view_student_room_pop_up, null);
        }
        //cornerSize*2 + textSize*3
        int popViewHeight = ScreenUtil.dipTopx(mContext, 18) + ScreenUtil.dipTopx(mContext, 32) * 3;

        // The height estimate above is 18dp + 3 × 32dp = 114dp for three rows; two-row menus
        // subtract one 32dp row, giving 82dp.
        TextView tv_item1 = (TextView) view.findViewById(R.id.tv_item1);
        TextView tv_item2 = (TextView) view.findViewById(R.id.tv_item2);
        TextView tv_item3 = (TextView) view.findViewById(R.id.tv_item3);

        int viewHeight = 0;
        // Three menus: the captain on themself gets dismiss, exit and rename; the captain on
        // another member gets transfer and kick; a member on themself gets exit and rename.
        if (isCaptain) {
            if (isCurrUser) {
                tv_item1.setText("解散队伍");
                tv_item1.setOnClickListener(v -> requireTroopDismiss());
                tv_item2.setText("退出队伍");
                tv_item2.setOnClickListener(v -> requireExitTroop(true));
                tv_item3.setText("修改昵称");
                tv_item3.setOnClickListener(v -> requireModifyName());
                viewHeight = popViewHeight;
            } else {
                tv_item1.setText("移交队长");
                tv_item1.setOnClickListener(v -> requireChangeCaptain());
                tv_item2.setText("踢出队伍");
                tv_item2.setOnClickListener(v -> requireMoveOutMember());
                tv_item3.setVisibility(GONE);
                viewHeight = popViewHeight - ScreenUtil.dipTopx(mContext, 32);
            }
        } else {
            tv_item1.setText("退出队伍");
            tv_item1.setOnClickListener(v -> requireExitTroop(false));
            tv_item2.setText("修改昵称");
            tv_item2.setOnClickListener(v -> requireModifyName());
            tv_item3.setVisibility(GONE);
            viewHeight = popViewHeight - ScreenUtil.dipTopx(mContext, 32);
        }

        mPopupWindow.setContentView(view);

        // A transparent background with outside touches enabled lets a tap outside dismiss the
        // popup; it is not focusable.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(false);

        mPopupWindow.setAnimationStyle(R.style.popup_anim_style);

        // The estimate, not a measured height, is what positions an upward popup.
        return viewHeight;
    }

    /**
     * 消除成员弹窗
     */
    private void dismissPopupWindow() {
        //取消popup
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 要求解散队伍
     */
    private void requireTroopDismiss() {
        // Each menu action first dismisses the popup and then refuses to run while a game is in
        // progress.
        dismissPopupWindow();
        if (checkGaming()) return;
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("是否解散队伍？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            //发送解散请求
            if (mTeamRoomTroopStruct != null) {
                showLoading();
                // Shows loading before the request; the presenter's callbacks handle the outcome.
                mPresenter.dismissTroop(mTeamRoomTroopStruct.getTeamRoomID());
            }
        });
        builder.setNegativeButton("再想想", (dialog, which) -> {

        });
        builder.create().show();
    }

    /**
     * 检查游戏中
     *
     * @return 是：true
     */
    private boolean checkGaming() {
        boolean flag;
        // Only roomStatus 2 counts as in game; with no troop info the check passes and returns
        // false.
        if (mTeamRoomTroopStruct != null && mTeamRoomTroopStruct.getRoomStatus() == 2) {
            ToastUtil.getInstance().toastCustomView(mContext, "正在游戏中，无法操作！", 1);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }


    /**
     * 要求更换队长
     */
    private void requireChangeCaptain() {
        dismissPopupWindow();
        if (checkGaming()) return;
        if (null == mSelectMemberEntity || mTeamRoomTroopStruct == null) {
            return;
        }

        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("将队长移交给" + mSelectMemberEntity.getUserName() + "？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            //发送移交队长请求
            if (mTeamRoomTroopStruct != null) {
                showLoading();
                // Sends the troop id together with the selected member's id as the new captain.
                mPresenter.changeCaptain(mTeamRoomTroopStruct.getTeamRoomTroopID(), mSelectMemberEntity.getTeamMemberId());
            }
        });
        builder.setNegativeButton("再想想", (dialog, which) -> {

        });
        builder.create().show();
    }

    /**
     * 要求退出队伍
     */
    private void requireExitTroop(boolean isCaptain) {
        // The flag comes from the menu: the captain leaves with quitCaptain on the troop id, and a
        // member leaves with exitTroop on the selected member, who is the user themself.
        dismissPopupWindow();
        if (checkGaming()) return;
        if (null == mSelectMemberEntity) {
            return;
        }

        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("是否退出队伍？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            showLoading();
            if (isCaptain) {
                mPresenter.quitCaptain(mTeamRoomTroopStruct.getTeamRoomTroopID());
            } else {
                mPresenter.exitTroop(mSelectMemberEntity.getTeamMemberId());
            }
        });
        builder.setNegativeButton("再想想", (dialog, which) -> {

        });
        builder.create().show();
    }

    /**
     * 请求移除队伍成员
     */
    private void requireMoveOutMember() {
        dismissPopupWindow();
        if (checkGaming()) return;
        if (null == mSelectMemberEntity) {
            return;
        }

        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("是否将" + mSelectMemberEntity.getUserName() + "移出队伍？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            showLoading();
            // Removes the member selected when the menu opened.
            mPresenter.moveOutMember(mSelectMemberEntity.getTeamMemberId());
        });
        builder.setNegativeButton("再想想", (dialog, which) -> {

        });
        builder.create().show();
    }

    /**
     * 要求修改姓名
     */
    private void requireModifyName() {
        // Renames the selected member, who is always the current user because only the self menus
        // offer this action.
        dismissPopupWindow();
        if (checkGaming()) return;
        if (mTeamRoomTroopStruct == null || mSelectMemberEntity == null) {
            return;
        }

        TeamActNameEditDialog.Builder builder = new TeamActNameEditDialog.Builder(mContext);
        builder.setActName(mSelectMemberEntity.getUserName());
        builder.setHintName("输入您的姓名");
        builder.setTipsVisible(true);

        builder.setDialogConfirmListener((content, dialog) -> {
            // An empty name shows a toast and leaves the dialog open; an unchanged name just
            // closes it without sending a request.
            if (MyStringUtils.isNotEmpty(content)) {
                if (!content.equals(mSelectMemberEntity.getUserName())) {
                    //修改昵称
                    showLoading();
                    mPresenter.changeName(mSelectMemberEntity.getTeamMemberId(), content);
                }
                dialog.dismiss();

            } else {
                ToastUtil.getInstance().toastCustomView(mContext, "姓名不能为空哦!", 1);
            }
        });

        mUserNameEditDialog = builder.create();
        if (!mUserNameEditDialog.isShowing()) {
            mUserNameEditDialog.show();
        }
    }

    /**
     * Not cancelable, so the user must press OK, which closes the room through the shared builder.
     */
    @Override
    public void showMoveOutFromTroopDialog() {

        //避免与解散弹窗冲突
        if (mGameTipsDialog != null && mGameTipsDialog.isShowing()) return;

        initGameTipsDialogBuilder();
        mGameTipsDialogBuilder.setMessage("您已被移出队伍！");
        mGameTipsDialog = mGameTipsDialogBuilder.create();
        mGameTipsDialog.setCancelable(false);
        mGameTipsDialog.show();
    }

    /**
     * roomStatus 4 uses the dismissed wording and 3 the ended wording, each phrased for the
     * captain when the current user is captain.
     */
    @Override
    public void showTroopDismissedDialog(int roomStatus) {

        //避免与被移出弹窗冲突
        if (mGameTipsDialog != null && mGameTipsDialog.isShowing()) return;

        initGameTipsDialogBuilder();

        String strIsCaptain = "队长已解散队伍！";
        if (isCaptain()) {
            strIsCaptain = "你已解散队伍！";
        }
        String message = strIsCaptain;

        if (roomStatus == 3) {
            strIsCaptain = "队长已结束队伍！";
            if (isCaptain()) {
                strIsCaptain = "你已结束队伍！";
            }
            message = strIsCaptain;
        }

        mGameTipsDialogBuilder.setMessage(message);
        mGameTipsDialog = mGameTipsDialogBuilder.create();
        mGameTipsDialog.setCancelable(false);
        mGameTipsDialog.show();
    }


    /**
     * 游戏开始弹窗
     */
    private void showGameBeginDialog() {

        //避免弹出多个对话框
        if (mGameBeginDialog != null && mGameBeginDialog.isShowing()) return;

        // Created once and reused; not cancelable, so the user can only enter the game from it.
        if (null == mGameBeginDialog) {
            CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
            builder.setMessage("队长开始了活动，是否进入活动！");
            builder.setPositiveButton("进入活动", (dialog, which) -> gotoGameActivity());
            builder.setCancelable(false);
            mGameBeginDialog = builder.create();
        }
        MyViewUtils.showDialog(mGameBeginDialog);
    }

    /**
     * The builder is created once; its OK button marks the room closed and hides the panel, so the
     * hide animation ends with a full teardown.
     */
    public void initGameTipsDialogBuilder() {
        if (mGameTipsDialogBuilder == null) {
            mGameTipsDialogBuilder = new CustomNormalDialog.Builder(mContext);
            mGameTipsDialogBuilder.setPositiveButton("确定", (dialog, which) -> {
                dialog.dismiss();
                mRoomClosed = true;
                hideContentViewWithAnimation();
            });
        }
    }

    @Override
    public void exitTroopSuccess() {
        //退出队伍成功后 隐藏房间view
        mRoomClosed = true;
        hideContentViewWithAnimation();
    }

    /**
     * 开始/结束游戏
     */
    public void callStartOrStopGame() {
        // Only the captain can act, and only once troop info is known.
        if (!isCaptain()) return;

        if (mTeamRoomTroopStruct == null) return;
        // Status 5 means the activity is running, which leads to the stop prompt; any other status
        // leads to the start prompt.
        boolean isGaming = mTeamRoomTroopStruct.getStatus() == 5;

        if (isGaming) {
            //正在活动中
            CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
            builder.setMessage("是否结束当前活动？");
            builder.setPositiveButton("确定", (dialog, which) -> {
                showLoading();
                mPresenter.stopStudentGame(mTeamRoomTroopStruct.getTeamRoomID());
            });
            builder.setNegativeButton("再想想", (dialog, which) -> {

            });
            builder.create().show();
        } else {
            String troopName = mTeamRoomTroopStruct.getTroopName();

            if (StringUtil.isNotBlank(troopName)) {
                CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
                builder.setMessage("是否开始活动？");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    showLoading();
                    mPresenter.startStudentGame(mTeamRoomTroopStruct.getTeamRoomID());
                });
                builder.setNegativeButton("再想想", (dialog, which) -> {

                });
                builder.create().show();
            } else {
                // A troop without a name cannot start.
                ToastUtil.getInstance().toastCustomView(mContext, "请先完善队伍信息！", 1);
            }
        }
    }

    /**
     * 显示错误提示，重新连接socket
     */
    @Override
    public void tokenError() {
        // Reconnect retries the socket; exit calls studentRoomClosed directly without hiding the
        // panel or clearing the cached act id.
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("用户登录信息过期，请重新连接！");
        builder.setPositiveButton("重新连接", (dialog, which) -> mPresenter.reConnectSocket());
        builder.setNegativeButton("退出", (dialog, which) -> studentRoomClosed());
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * 发送房间消息，进入游戏界面
     */
    private void gotoGameActivity() {
        // Silently does nothing without a current member or troop info, then shows a toast for
        // each other missing input in turn.
        if (currentMemberEntity == null || mTeamRoomTroopStruct == null) {
            return;
        }
        if (mShareContent == null) {
            ToastUtil.getInstance().toastCustomView(mContext, "缺少分享信息", 1);
            return;
        }

        if (mUserEntity == null) {
            ToastUtil.getInstance().toastCustomView(mContext, "缺少用户信息！", 1);
            return;
        }

        if (mDxTeamSettingEntity == null) {
            ToastUtil.getInstance().toastCustomView(mContext, "缺少活动设置信息！", 1);
            return;
        }

        DxRoomEntity entity = new DxRoomEntity();

        //roomMeber
        entity.setUid(currentMemberEntity.getUid());//用户id
        entity.setActId(mActId);//活动id
        entity.setActType(5);
        entity.setRoomId(mTeamRoomTroopStruct.getTeamRoomID());//房间id
        // The team member id must be a decimal integer string, since Integer.parseInt throws on
        // anything else.
        entity.setPlayerId(Integer.parseInt(currentMemberEntity.getTeamMemberId()));//玩家id
        entity.setLineId(String.valueOf(mTeamRoomTroopStruct.getLine_id()));//线路id
        entity.setNickName(currentMemberEntity.getUserName());//用户姓名
        entity.setSkin(mDxTeamSettingEntity.getSkin());
        entity.setIsDebug(mUserEntity.getIsDebug());

        //room
        entity.setShowScanHelp(mDxTeamSettingEntity.getShowScanHelp());
        entity.setMapSwitch(mDxTeamSettingEntity.isMapSwitch());
        entity.setOrderProcess(mDxTeamSettingEntity.isOrderProcess());
        entity.setCardEnable(mDxTeamSettingEntity.isCardEnable());
        entity.setOrderMode(mDxTeamSettingEntity.getOrderMode());

        //队伍信息
        entity.setTeamType(1);
        entity.setTroopsId(String.valueOf(mTeamRoomTroopStruct.getTeamRoomTroopID()));
        entity.setTeamName(mTeamRoomTroopStruct.getTroopName());
        entity.setShareContent(mShareContent);
        entity.setShareBtnText(mShareBtnText);
        entity.setMemberType(currentMemberEntity.getIsCaptain() == 1 ? 2 : 3);//成员类型：2 队长；3 队员
        entity.setIsOpenUpload(mDxTeamSettingEntity.getIsOpenUpload());

        //清空信息
        GameReadyStartManage.getInstance().deleteActDxPointScore(mActId, String.valueOf(mTeamRoomTroopStruct.getLine_id()));
        // Stored data for this act id and route id is cleared and the latest settings are written
        // before the game starts.
        GameReadyStartManage.getInstance().clearNewDxLocalData(mActId, String.valueOf(mTeamRoomTroopStruct.getLine_id()));
        GameReadyStartManage.getInstance().updateNewDxSetting(mActId, mDxTeamSettingEntity, String.valueOf(mTeamRoomTroopStruct.getLine_id()));

        //启动游戏service
        mContext.startService(new Intent(mContext, NewDxGameService.class));

        //跳转欢迎界面
        Intent intent = new Intent(mContext, DxTeamWelcomeActivity.class);
        // The game screen receives the assembled room entity under the key room.
        intent.putExtra("room", entity);
        mContext.startActivity(intent);

        //断开socket
        mPresenter.disConnectSocket();

        // Closing here skips clearCacheData, so the act id stays cached, unlike the hide-animation
        // teardown.
        studentRoomClosed();

    }

    /**
     * Overwrites the cached act id for this uid with an empty string instead of removing the
     * entry.
     */
    private void clearCacheData() {
        //清空缓存
        GameKeyValueManager.getInstance().saveStudentActId(mPresenter.getUid(), "");
    }

    /**
     * student 结束后要执行的操作
     */
    public abstract void studentRoomClosed();

    /**
     * 角色变化回调
     *
     * @param isCaptain flag
     */
    public abstract void memberTypeChanged(boolean isCaptain);

    /**
     * 队伍状态变化回调
     */
    public abstract void troopStatusChanged(boolean isCaptain);


    /**
     * 绑定rx生命周期
     *
     * @param <T> 泛型
     * @return rx生命周期
     */
    public abstract <T> LifecycleTransformer<T> setLifecycle();

    //绑定rx生命周期
    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // The presenter's lifecycle binding comes from the subclass's setLifecycle.
        return setLifecycle();
    }


    @Override
    public abstract void showLoading();

    @Override
    public abstract void dismissLoading();


    /**
     * Runs on the main thread; it re-shows the panel only when contentView is GONE, as after
     * createTeamRoomInfo, and not after the close button, which hides only the outer view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void troopInfoEditCallBack(TroopInfoEditBackEvent event) {

        //编辑队伍后回到主界面，显示该View
        if (contentView.getVisibility() == GONE) {
            showContentViewWithAnimation();
        }
    }
}
