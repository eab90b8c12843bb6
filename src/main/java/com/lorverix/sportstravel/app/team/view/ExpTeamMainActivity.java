/*
 * Shows the team as a three-column grid whose cells hold troop captains and members, with null
 * entries as empty slots. The flow runs from user-info success to loading dialog and socket
 * connect, then socketConnected and login. After that the presenter fills TeamRoomManager and
 * calls initMemberList. Later TeamRoomDataChangeEvent posts on the Hermes bus rebuild the grid.
 * Long-pressing an occupied cell starts a drag; the drop swaps the two cells locally unless the
 * finger barely moved, and sends the dragged person's new seat to the server.
 */
package com.lorverix.sportstravel.app.team.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;

import butterknife.BindView;

import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.team.adapter.ExpTeamMemberAdapter;
import com.lorverix.sportstravel.app.team.adapter.OnRecyclerItemClickListener;
import com.lorverix.sportstravel.common.utils.RecyItemDecoration;
import com.lorverix.sportstravel.app.team.presenter.ExpTeamMainContract;
import com.lorverix.sportstravel.app.team.presenter.ExpTeamMainPresenter;
import com.lorverix.sportstravel.app.team.zs.event.TeamRoomDataChangeEvent;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.dialog.ProgressDialog;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.team.TeamMemberEntity;
import com.lorverix.sportstravel.entity.team.TeamTroopsEntity;
import com.lorverix.sportstravel.support.game.TeamRoomManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 组队
 */
public class ExpTeamMainActivity extends BaseActivity implements ExpTeamMainContract.View {

    ExpTeamMainPresenter mExpTeamMainPresenter;
    @BindView(R.id.rv)
    RecyclerView mRvMember;
    ItemTouchHelper mItemTouchHelper;
    /**
     * Backing list passed to the adapter; it is cleared and refilled in place, one three-cell row
     * per troop.
     */
    List<TeamMemberEntity> mMemberList = new ArrayList<>();
    ExpTeamMemberAdapter mExpTeamMemberAdapter;

    /**
     * Activity id from the intent extras; stays null when the extra is absent and is passed
     * unchanged to userLogin.
     */
    String mActId;

    private float pointX;// 拖拽开始时的x坐标
    private float pointY;// 拖拽开始时的y坐标
    /**
     * Set on ACTION_UP when the finger moved under 30 px on both axes; clearView skips the swap
     * while it is true, then resets it.
     */
    private boolean mItemBacked = false;
    ProgressDialog mProgressDialog;
    UserEntity mUserEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_ty_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so receiveDataChangeEvent is delivered
        // only between the two.
        HermesEventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HermesEventBus.getDefault().unregister(this);
        // The presenter also unregisters itself from the bus in its onDestroy.
        if (mExpTeamMainPresenter != null) {
            mExpTeamMainPresenter.onDestroy();
        }
    }

    @Override
    protected void initPresenter() {
        mExpTeamMainPresenter = new ExpTeamMainPresenter(this);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("actId")) {
            mActId = bundle.getString("actId");
        }
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRvMember.setLayoutManager(manager);
        mRvMember.setHasFixedSize(true);

        // Nine null placeholders give an empty 3x3 grid before any login data arrives.
        for (int i = 0; i < 9; i++) {
            mMemberList.add(null);
        }

        mExpTeamMemberAdapter = new ExpTeamMemberAdapter(mContext, mMemberList);

        mRvMember.setAdapter(mExpTeamMemberAdapter);
        mRvMember.addItemDecoration(new RecyItemDecoration(ScreenUtil.dipTopx(mContext, 16)));

        mRvMember.addOnItemTouchListener(new OnRecyclerItemClickListener(mRvMember) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // Positions past the list end and null cells are ignored, so only occupied cells
                // can be dragged; drag starts only here because isLongPressDragEnabled returns
                // false.
                int itemPos = vh.getLayoutPosition();
                if (itemPos >= mMemberList.size()) {
                    return;
                }
                TeamMemberEntity memberEntity = mMemberList.get(itemPos);
                if (memberEntity != null) {
                    mItemTouchHelper.startDrag(vh);
                }
            }
        });
        initTouchHelper();
        mExpTeamMainPresenter.getUserInfo();
    }

    private void initTouchHelper() {

        // 记录按下位置，抬起时位移很小则视为点击，拖拽结束后不交换数据
        mRvMember.setOnTouchListener((view, event) -> {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mItemBacked = false;
                    pointX = event.getX();
                    pointY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float upX = event.getX();
                    float upY = event.getY();

                    // Example: down at (100, 200) and up at (120, 215) give offsets 20 and 15,
                    // both under 30, so the gesture counts as a tap and no swap happens.
                    if ((Math.abs(upX - pointX) < 30) && (Math.abs(upY - pointY) < 30)) {
                        // 是点击事件，则不回移数据
                        mItemBacked = true;
                    }
                    break;
            }
            // Returning false lets the RecyclerView and ItemTouchHelper still receive every event.
            return false;
        });

        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            private boolean mMoved = false;
            private int mFromPosition;
            private int mToPosition;

            /**
             * 设置drag和swipe的方向
             */
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Grids allow dragging in all four directions, other layouts only vertically; the
                // swipe flags are 0, so swiping is off.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);

                } else {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
            }


            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
                // The adapter is never told about moves during the drag, so the dragged holder
                // keeps its start position while mToPosition follows the last cell hovered.
                // Dragging cell 0 across 1 to 4 ends with from 0 and to 4.
                mFromPosition = viewHolder.getAdapterPosition();
                mToPosition = viewHolder1.getAdapterPosition();
                mMoved = true;
                return true;
            }

            @Override
            public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder viewHolder1, int toPos, int x, int y) {
                super.onMoved(recyclerView, viewHolder, fromPos, viewHolder1, toPos, x, y);
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // viewHolder is non-null whenever the state is not idle; clearView resets the
                // highlight.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    // 使用颜色简单标记一下
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }


            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
                // The swap happens once, at drop, and refreshes only the two cells involved; a
                // null cell can be the target. Both flags are reset for the next gesture.
                if (mMoved && !mItemBacked) {
                    Collections.swap(mMemberList, mFromPosition, mToPosition);
                    mExpTeamMemberAdapter.notifyItemChanged(mFromPosition);
                    mExpTeamMemberAdapter.notifyItemChanged(mToPosition);
                    // 下发服务器：每行一个队伍，第一格为队长（sort 1）
                    List<TeamTroopsEntity> troops = TeamRoomManager.getInstance().getTeamTroopsList();
                    TeamMemberEntity moved = mMemberList.get(mToPosition);
                    if (mToPosition / 3 < troops.size()) {
                        mExpTeamMainPresenter.userMove(mActId, moved.getUid(), troops.get(mToPosition / 3).getId(),
                                mToPosition % 3 == 0, mToPosition % 3 + 1);
                    }
                }
                mMoved = false;
                mItemBacked = false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }
        });

        mItemTouchHelper.attachToRecyclerView(mRvMember);
    }

    @Override
    public void initMemberList() {
        // Rebuilds the data and redraws the grid.
        List<TeamTroopsEntity> list = TeamRoomManager.getInstance().getTeamTroopsList();
        // An empty or null troop list leaves the current cells untouched.
        if (list != null && list.size() > 0) {
            mMemberList.clear();
            for (int i = 0; i < list.size(); i++) {
                TeamMemberEntity captainEntity = null;
                List<TeamMemberEntity> memberEntityList = null;
                int addTroopsSize = 0;
                // Each troop adds its captain first, then its members, padded with nulls to three
                // cells: captain plus one member gives [captain, member, null]. A troop with three
                // or more entries gets no padding, and troops after the third are skipped.
                if (i < 3) {  //最多显示3个组
                    captainEntity = list.get(i).getMemberCaptain();
                    if (captainEntity != null) {
                        mMemberList.add(captainEntity);
                        addTroopsSize++;
                    }
                    memberEntityList = list.get(i).getMemberList();
                    if (memberEntityList != null && memberEntityList.size() > 0) {
                        for (int j = 0; j < memberEntityList.size(); j++) {
                            mMemberList.add(memberEntityList.get(j));
                            addTroopsSize++;
                        }
                    }
                    for (int j = 0; j < 3 - addTroopsSize; j++) {
                        mMemberList.add(null);
                    }
                }
            }
        }
        mExpTeamMemberAdapter.notifyDataSetChanged();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDataChangeEvent(TeamRoomDataChangeEvent eventChange) {
        if (eventChange != null) {
            // Every handled type rebuilds the whole list from TeamRoomManager, then refreshes a
            // single cell; other types are ignored.
            synchronized ((Object) ExpTeamMainActivity.this) {
                switch (eventChange.getType()) {
                    case 8:
                        initMemberList();
                        int position = eventChange.getMemberPosition();
                        if (mExpTeamMemberAdapter != null) {
                            mExpTeamMemberAdapter.notifyItemChanged(position);
                        }
                        break;
                    case 1:
                        initMemberList();
                        // Type 1 refreshes the first cell of the troop's row: troop position 2
                        // maps to cell 6 because each row has three cells.
                        int troopsPos = eventChange.getTroopsPosition() * 3;
                        if (mExpTeamMemberAdapter != null) {
                            mExpTeamMemberAdapter.notifyItemChanged(troopsPos);
                        }
                        break;
                    case 3:

                        initMemberList();
                        int captainInsertPos = eventChange.getMemberPosition();
                        if (mExpTeamMemberAdapter != null) {
                            mExpTeamMemberAdapter.notifyItemChanged(captainInsertPos);
                        }
                        break;
                    case 9:
                        initMemberList();
                        if (mExpTeamMemberAdapter != null) {
                            mExpTeamMemberAdapter.notifyItemChanged(eventChange.getMemberPosition());
                        }
                        break;
                }
            }
        }
    }


    @Override
    public void getUserInfoSuccess(UserEntity userEntity) {
        mUserEntity = userEntity;
        // mUserEntity must be stored before connecting, since socketConnected reads its uid; the
        // presenter dismisses this dialog when login succeeds.
        showLoading();
        mExpTeamMainPresenter.connectSocket();
    }

    @Override
    public void getUserInfoFail() {

    }

    @Override
    public void showLoading() {
        if (mProgressDialog == null) {
            ProgressDialog.Builder builder = new ProgressDialog.Builder(mContext);
            builder.setMsg("正在连接中...");
            // The dialog is built once and reused on later calls.
            mProgressDialog = builder.create();
        }
        mProgressDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    public void socketConnected() {
        // Logs in with an empty member name.
        mExpTeamMainPresenter.userLogin(mActId, mUserEntity.getUid(), "");
    }

    @Override
    public void socketDisconnected() {

    }

}
