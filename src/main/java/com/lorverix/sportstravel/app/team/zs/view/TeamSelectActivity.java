/*
 * Shows the teams that can be joined for one team code and lets the user join one of them. getData
 * reads the activity id, team code, line id, share text, setting object and base-team flag from
 * the incoming bundle. initView builds the list, shows the loading dialog and calls getTeamList,
 * which fills the shared mTeamList that the adapter displays. Tapping a row calls addIntoTroops
 * with that row's invite code, and on success TeamCaptainManagerActivity opens with the stored
 * values forwarded. Pull-to-refresh and a TeamSelectUpdateEvent both rerun getTeamList with the
 * same team code.
 */
package com.lorverix.sportstravel.app.team.zs.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.team.zs.adapter.TeamSelectAdapter;
import com.lorverix.sportstravel.app.team.zs.model.TeamSelectTroop;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.entity.dx.DxTeamSettingEntity;
import com.lorverix.sportstravel.entity.team.TeamRoomEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.DxLocalApiClient;
import com.lorverix.sportstravel.support.api.LocalApiClient;
import com.lorverix.sportstravel.support.api.TeamApiClient;
import com.lorverix.sportstravel.support.eventbus.event.TeamSelectUpdateEvent;
import com.lorverix.sportstravel.support.game.GameInterruptManager;
import com.lorverix.sportstravel.support.http.BaseEntity;
import com.lorverix.sportstravel.support.http.BaseObserver;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.support.http.sockethttp.SocketHttpFactory;
import com.lorverix.sportstravel.zBase.activity.view.IBaseActivity;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamSelectActivity extends IBaseActivity {

    @BindView(R.id.tv_navigation_title)
    TextView tvNavigationTitle;
    @BindView(R.id.recycleView)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private String mActId;
    private String mTeamCode;
    private String mLineId;
    private String mShareContent;
    /**
     * Read with getInt, so an absent key gives 0. Only the value 1 lets outOfRoomCallBack reload
     * the list, and the value is forwarded as the baseTeamFlag extra.
     */
    private int mIsBaseTeamFlag;

    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place; the adapter
     * built in initView then keeps showing the current rows.
     */
    List<TeamSelectTroop.TeamRoomTroopStructBean> mTeamList = new ArrayList<>();

    TeamSelectAdapter mTeamSelectAdapter;

    /**
     * Only forwarded to the captain screen as the setting extra.
     */
    DxTeamSettingEntity mDxTeamSettingEntity;

    @Override
    protected void getData(Bundle savedInstanceState) {
        super.getData(savedInstanceState);
        // actId and teamCode default to an empty string when the key is absent, while lineId and
        // sharecontent may be null. A blank teamCode later makes getTeamList skip the request.
        mActId = savedInstanceState.getString("actId", "");
        mTeamCode = savedInstanceState.getString("teamCode", "");
        mLineId = savedInstanceState.getString("lineId");
        mShareContent = savedInstanceState.getString("sharecontent");

        // A missing key gives null, which is forwarded unchanged in the join intent.
        mDxTeamSettingEntity = (DxTeamSettingEntity) savedInstanceState.getSerializable("setting");

        mIsBaseTeamFlag = savedInstanceState.getInt("isBaseTeam");
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initInjector(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_select;
    }

    @Override
    protected boolean isSupportEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        tvNavigationTitle.setText("加入队伍");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        mTeamSelectAdapter = new TeamSelectAdapter(mContext, mTeamList);
        // position indexes mTeamList directly, so a click is only valid while the adapter and the
        // list hold the same rows.
        mTeamSelectAdapter.setOnItemClickListener((view, position) -> {
            TeamSelectTroop.TeamRoomTroopStructBean structBean = mTeamList.get(position);

            // teams with status 5 cannot be joined
            if (structBean.getStatus() == 5) {
                return;
            }

            // The row's invite code, not mTeamCode, is sent to createTeamGameRoom and later
            // forwarded as the teamCode extra.
            addIntoTroops(mActId, structBean.getInviteCode());
        });

        recyclerView.setAdapter(mTeamSelectAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh reuses the code read in getData.
                getTeamList(mTeamCode);
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Shown before the first load; the blank-code, success and failure paths of getTeamList
        // hide it again.
        showLoadingDialog();

        getTeamList(mTeamCode);

    }

    @Override
    protected boolean isSupportLoading() {
        return true;
    }

    /**
     * The back area in the navigation bar closes this screen; the generated binding routes its
     * clicks here.
     */
    @OnClick(R.id.layout_navigation_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_navigation_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * A blank team code returns before any request, closing the loading dialog shown in initView
     * in that case.
     */
    private void getTeamList(String teamCode) {
        if (StringUtil.isBlank(teamCode)) {
            hideLoadingDialog();
            return;
        }
        SocketHttpFactory.getInstance().getBaseTroopList(teamCode, mActId)
                .compose(RxHelper.ioToMain())
                .compose(bindToLife())
                .subscribe(new BaseObserver<TeamSelectTroop>() {
                    @Override
                    public void onNext(BaseEntity<TeamSelectTroop> baseEntity) {
                        // A non-success reply shows the server message, then runs the same cleanup
                        // as a failure. With code 10054 the screen also closes one second later,
                        // posted on mBackgroundHandler.
                        if (baseEntity.isSuccess()) {
                            onHandleSuccess(baseEntity.getData());
                        } else {
                            onHandleErrorMsg(baseEntity.getMsg());
                            onHandleFail();
                            if (baseEntity.getCode() == 10054) {
                                mBackgroundHandler.postDelayed(() -> {
                                    finish();
                                }, 1000);
                            }
                        }
                    }

                    @Override
                    protected void onHandleSuccess(TeamSelectTroop teamSelectTroop) {
                        hideLoadingDialog();
                        // Both the loading dialog and the pull-to-refresh indicator are cleared,
                        // because this handler serves the first load as well as later refreshes.
                        recyclerView.refreshComplete();
                        if (teamSelectTroop != null) {
                            // Refilled only when data arrived; a null payload empties the list
                            // and shows the empty tip.
                            mTeamList.clear();

                            // The payload may carry a null team array. In that case nothing is
                            // added, and the size check below shows the empty tip.
                            if (teamSelectTroop.getTeamRoomTroopStruct() != null) {
                                mTeamList.addAll(teamSelectTroop.getTeamRoomTroopStruct());
                            }

                            mTeamSelectAdapter.notifyDataSetChanged();

                            if (mTeamList.size() == 0) {
                                tvTips.setVisibility(View.VISIBLE);
                            } else {
                                tvTips.setVisibility(View.GONE);
                            }
                        } else {
                            mTeamList.clear();
                            mTeamSelectAdapter.notifyDataSetChanged();
                            tvTips.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onHandleFail() {
                        hideLoadingDialog();
                        recyclerView.refreshComplete();
                    }
                });
    }

    /**
     * Joins the team with the given invite code for the stored user, then opens the captain
     * manager screen. With no stored user it returns before the loading dialog is shown, so
     * nothing visible happens.
     */
    private void addIntoTroops(final String mActId, final String teamCode) {

        UserEntity mUserInfo = LocalApiClient.getInstance().getUserInfo();

        if (mUserInfo == null) return;

        showLoadingDialog();

        TeamApiClient.getInstance().createTeamGameRoom(mUserInfo.getUid(), teamCode, mActId, 1, 3, new ResponseListener<TeamRoomEntity>() {

            @Override
            public void success(TeamRoomEntity teamRoomEntity) {
                hideLoadingDialog();

                if (teamRoomEntity != null) {
                    // Before navigating, the room's clickstop value is saved under the key
                    // clickstop and its records are handed to GameInterruptManager.
                    DxLocalApiClient.getInstance().saveKeyValue("clickstop", teamRoomEntity.getClickStop());
                    GameInterruptManager.getInstance().addServerRecords(teamRoomEntity.getRecords());
                    // The extras combine the room id and member type from the reply with the
                    // values this screen received. The next screen therefore gets the same actId,
                    // lineId, share text, setting and base-team flag.
                    Intent intent = new Intent(mContext, TeamCaptainManagerActivity.class);
                    intent.putExtra("teamRoomId", teamRoomEntity.getTeamRoomId());
                    intent.putExtra("actId", mActId);
                    intent.putExtra("memberType", teamRoomEntity.getMemberType());
                    intent.putExtra("teamCode", teamCode);
                    intent.putExtra("lineId", mLineId);
                    intent.putExtra("sharecontent", mShareContent);
                    intent.putExtra("setting", mDxTeamSettingEntity);
                    intent.putExtra("baseTeamFlag", mIsBaseTeamFlag);

                    goActivityWithAnimCommon(intent);
                } else {
                    ToastUtil.getInstance().toastCustomView(mContext, "获取信息错误！", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void error(int errorType, String message) {
                // Hides the dialog and toasts the message exactly as the client reports it.
                hideLoadingDialog();
                ToastUtil.getInstance().toastCustomView(mContext, message, Toast.LENGTH_LONG);
            }
        });
    }

    //---------------------------------监听eventBus-------begin----------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outOfRoomCallBack(TeamSelectUpdateEvent event) {
        // Reloads only on base-team screens that have a non-blank team code. Events arrive on the
        // main thread, as the other UI callbacks do.
        if (mIsBaseTeamFlag == 1 && StringUtil.isNotBlank(mTeamCode)) {
            getTeamList(mTeamCode);
        }
    }

    //---------------------------------监听--------end------------------
}
