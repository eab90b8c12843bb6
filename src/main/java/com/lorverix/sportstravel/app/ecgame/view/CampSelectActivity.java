/*
 * Lets a player join one of two factions in a game room, then shows that faction's members and
 * leader, all driven by a socket connection held by CampSelectPresenter. initView shows the
 * selection layout, builds both dialogs and asks the presenter to connect. socketConnected then
 * sends the join request, and addIntoCampGameCallBack fills the faction counts. Once a faction is
 * chosen, selectSingleCampComplete swaps in the main layout, and updateMemberCallBack keeps the
 * member list, leader area and room fields current. Confirmations go through CampTipsDialog, whose
 * positive click is dispatched by position in initDialog; position 3 hands over to
 * CampGameActivity and closes this screen.
 */
package com.lorverix.sportstravel.app.ecgame.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.ecgame.adapter.CampMainAdapter;
import com.lorverix.sportstravel.app.ecgame.contract.CampSelectContract;
import com.lorverix.sportstravel.app.ecgame.dialog.CampTipsDialog;
import com.lorverix.sportstravel.app.ecgame.model.EcgCampInfoEntity;
import com.lorverix.sportstravel.app.ecgame.model.EcgCampRoomData;
import com.lorverix.sportstravel.app.ecgame.model.EcgMemberInfoEntity;
import com.lorverix.sportstravel.app.ecgame.model.EcgRoomInfoEntity;
import com.lorverix.sportstravel.app.ecgame.presenter.CampSelectPresenter;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.zBase.activity.view.IBaseActivity;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * * @项目名称: sportstravel
 * * @包名: com.lorverix.sportstravel.app.ecgame.view
 * * @描述: 选择阵营
 */
public class CampSelectActivity extends IBaseActivity implements CampSelectContract.View {

    @BindView(R.id.rootView)
    FrameLayout rootView;
    @BindView(R.id.tv_blue_count)
    TextView tvBlueCount;
    @BindView(R.id.tv_red_count)
    TextView tvRedCount;

    @BindView(R.id.layout_main)
    ConstraintLayout layoutMain;
    @BindView(R.id.layout_select)
    ConstraintLayout layoutSelect;

    @BindView(R.id.btn_add_camp_blue)
    Button btnCampAddBlue;
    @BindView(R.id.btn_add_camp_red)
    Button btnCampAddRed;

    @BindView(R.id.img_king_userface)
    ImageView imgKingUserFace;
    @BindView(R.id.img_king_bg)
    ImageView imgKingBg;
    @BindView(R.id.btn_king_select)
    Button btnKingSelect;
    @BindView(R.id.tv_king_name)
    TextView tvKingName;
    @BindView(R.id.btn_king_off)
    Button btnKingOff;

    @BindView(R.id.tv_count)
    TextView tvMainCount;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;

    /**
     * Read from the launch bundle. mCode goes with every join and select request, and all three
     * are forwarded to CampGameActivity.
     */
    String mCode;
    String mScene;
    String mSkin;

    CampSelectPresenter mPresenter;
    List<EcgCampInfoEntity> mCampList;
    CampTipsDialog mCampTipsDialog;
    CampMainAdapter mCampMainAdapter;
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place and never
     * reassigned; the player's own record is always put first.
     */
    List<EcgMemberInfoEntity> mMemberList = new ArrayList<>();
    /**
     * The player's own member record from the latest updateMemberCallBack. The dialog actions that
     * need a member id do nothing while it is null.
     */
    EcgMemberInfoEntity mMemberInfoEntity;
    CustomNormalDialog mSocketDisconnectDialog;
    /**
     * Both are filled from the room struct. The enter-game button compares the presenter's uid
     * against mBeginGameUid.
     */
    String mRoomId;
    String mBeginGameUid;

    @Override
    protected void getData(Bundle bundle) {
        // A missing key leaves the field null.
        if (bundle.containsKey("code")) {
            mCode = bundle.getString("code");
        }
        if (bundle.containsKey("skin")) {
            mSkin = bundle.getString("skin");
        }
        if (bundle.containsKey("scene")) {
            mScene = bundle.getString("scene");
        }
    }

    @Override
    protected void initView() {
        // The screen starts on faction selection; the main layout appears only after
        // selectSingleCampComplete.
        layoutMain.setVisibility(View.GONE);
        layoutSelect.setVisibility(View.VISIBLE);
        // initDialog runs before connectSocket so the tips overlay already exists when server
        // callbacks try to show it.
        initDialog();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);

        mCampMainAdapter = new CampMainAdapter(R.layout.item_egc_main, mMemberList);
        mRecyclerView.setAdapter(mCampMainAdapter);

        // Stays visible until addIntoCampGameCallBack or socketDisConnected hides it.
        showLoading(true);
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("与服务器断开了连接，点击重连！");
        // On a successful reconnect, socketConnected runs again and rejoins the room.
        builder.setPositiveButton("重连", (dialog, which) -> {
            showLoading(true);
            mPresenter.reConnectSocket();
        });
        // The dialog cannot be dismissed, so reconnecting is the only way out of it.
        builder.setCancelable(false);
        mSocketDisconnectDialog = builder.create();
        mPresenter.connectSocket();
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        mPresenter = new CampSelectPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_egc_camp_select;
    }

    @OnClick({R.id.btn_king_select, R.id.btn_king_off, R.id.btn_exit_camp, R.id.btn_enter_game, R.id.btn_add_camp_blue, R.id.btn_add_camp_red})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_camp_blue://加入蓝色阵营
                // Faction ids: 1 is blue and 2 is red, the same ids used by the count labels and
                // the leader background.
                selectSingleCamp(1);
                break;
            case R.id.btn_add_camp_red://加入红色阵营
                selectSingleCamp(2);
                break;
            case R.id.btn_king_select://申请成为首领
                // The index passed to showDialog picks the branch in initDialog's positive-click
                // switch: 0 applies for leader, 1 gives up the leader role, 2 leaves the faction
                // and 3 starts the game.
                mCampTipsDialog.showDialog(0);
                break;
            case R.id.btn_king_off://放弃首领
                mCampTipsDialog.showDialog(1);
                break;
            case R.id.btn_exit_camp://退出阵营
                mCampTipsDialog.showDialog(2);
                break;
            case R.id.btn_enter_game:
                // Nothing happens until a room id is known; after that, only the user whose uid
                // equals the stored starter uid may start, and anyone else gets a toast.
                if (StringUtil.isNotBlank(mRoomId)) {
                    if (mPresenter.mUid.equals(mBeginGameUid)) {
                        mPresenter.startGame(mRoomId);
                    } else {
                        ToastUtil.toast(mContext, "你不能开始游戏！");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isSupportLoading() {
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and dropped before the socket closes, so
        // showSocketDisConnectDialog finds null and returns.
        if (mSocketDisconnectDialog != null && mSocketDisconnectDialog.isShowing()) {
            mSocketDisconnectDialog.dismiss();
        }
        mSocketDisconnectDialog = null;
        if (mPresenter != null) {
            mPresenter.disConnectSocket();
        }
    }

    @Override
    public void socketConnected() {
        //连接成功后
        addIntoCampGame();
    }

    @Override
    public void socketDisConnected() {
        showLoading(false);
        showSocketDisConnectDialog();
    }

    /**
     * Returns early after onDestroy has nulled the dialog, and avoids showing it twice.
     */
    private void showSocketDisConnectDialog() {
        if (mSocketDisconnectDialog == null) {
            return;
        }
        if (mSocketDisconnectDialog.isShowing()) {
            return;
        }
        mSocketDisconnectDialog.show();
    }

    @Override
    public void updateStatusCallBack(EcgRoomInfoEntity data) {
        if (mCampTipsDialog == null) {
            return;
        }
        if (data != null) {
            // 状态 2：游戏已开始
            if (data.getStatus() == 2) {
                mCampTipsDialog.showDialog(3);
            }
        }
    }

    private void addIntoCampGame() {
        // Both join buttons stay disabled until addIntoCampGameCallBack receives non-null data, so
        // no faction can be picked before the faction list is known.
        btnCampAddBlue.setEnabled(false);
        btnCampAddRed.setEnabled(false);
        mPresenter.sendAddIntoCampGame(mCode);
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    private void initDialog() {
        mCampTipsDialog = new CampTipsDialog(mContext);
        // Each position matches the index given to showDialog; positions 0 to 2 send
        // mMemberInfoEntity's member id to the presenter.
        mCampTipsDialog.setOnPositiveClickListener(position -> {
            switch (position) {
                case 0://申请成为首领
                    if (mMemberInfoEntity != null) {
                        mPresenter.applyKing(mMemberInfoEntity.getEgc_room_member_id());
                    }
                    break;
                case 1://放弃首领
                    if (mMemberInfoEntity != null) {
                        mPresenter.abandonkKing(mMemberInfoEntity.getEgc_room_member_id());
                    }
                    break;
                case 2: //退出阵营
                    if (mMemberInfoEntity != null) {
                        mPresenter.exitSingleCamp(mMemberInfoEntity.getEgc_room_member_id());
                    }
                    break;
                case 3: {//开始游戏
                    if (mMemberInfoEntity != null) {
                        // Example: uid 12 and member id 34 give the extra "12,34".
                        String param = mMemberInfoEntity.getUid() + "," + mMemberInfoEntity.getEgc_room_member_id();
                        Intent intent = new Intent(mContext, CampGameActivity.class);
                        intent.putExtra("param", param);
                        intent.putExtra("skin", mSkin);
                        intent.putExtra("scene", mScene);
                        intent.putExtra("code", mCode);
                        startActivity(intent);
                        // Finishing here means Back from the game screen does not return to this
                        // one.
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        });
        // The tips dialog is a full-size view layered over rootView, hidden until showDialog is
        // called.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rootView.addView(mCampTipsDialog, params);
        mCampTipsDialog.setVisibility(View.GONE);
    }


    @Override
    public void addIntoCampGameCallBack(List<EcgCampInfoEntity> data, EcgMemberInfoEntity memberInfoEntity) {
        // A null bound view means the bindings were already cleared, so a callback that arrives
        // late is ignored.
        if (tvBlueCount == null) {
            return;
        }
        showLoading(false);
        if (data != null) {
            mCampList = data;
            for (int i = 0; i < mCampList.size(); i++) {
                EcgCampInfoEntity infoEntity = mCampList.get(i);
                // Example: member_num 3 with number_limit 5 gives "人数：3/5". Entries whose faction
                // is neither 1 nor 2 are skipped.
                String txt = "人数：" + infoEntity.getMember_num() + "/" + infoEntity.getNumber_limit();
                if (infoEntity.getFaction_id() == 1) {
                    tvBlueCount.setText(txt);
                } else if (infoEntity.getFaction_id() == 2) {
                    tvRedCount.setText(txt);
                }
            }
            // If the server reports the player already in a faction, that faction is selected
            // again without waiting for a button press.
            if (memberInfoEntity != null) {
                showLoading(true);
                mPresenter.selectSingleCamp(mCode, memberInfoEntity.getFaction_id());
            }
            // When data is null the buttons are not re-enabled and stay disabled.
            btnCampAddBlue.setEnabled(true);
            btnCampAddRed.setEnabled(true);
        }
    }


    @Override
    public void updateMemberCallBack(EcgCampRoomData data) {
        // Same late-callback guard as in addIntoCampGameCallBack.
        if (tvKingName == null) {
            return;
        }
        if (data != null) {
            mMemberList.clear();
            if (data.getMy() != null) {
                mMemberInfoEntity = data.getMy();
                mCampMainAdapter.setUid(data.getMy().getUid());
                mMemberList.add(data.getMy());
                // The leader background and apply button follow the player's faction; any other
                // faction id leaves them unchanged.
                if (mMemberInfoEntity.getFaction_id() == 1) {
                    imgKingBg.setImageResource(R.mipmap.egc_bg_king_blue);
                    btnKingSelect.setBackgroundResource(R.drawable.egc_bg_btn_king_blue_select);
                } else if (mMemberInfoEntity.getFaction_id() == 2) {
                    imgKingBg.setImageResource(R.mipmap.egc_bg_king_red);
                    btnKingSelect.setBackgroundResource(R.drawable.egc_bg_btn_king_red_select);
                }
            }
            if (MyListUtils.isNotEmpty(data.getMemberlist())) {
                mMemberList.addAll(data.getMemberlist());
            }
            mCampMainAdapter.notifyDataSetChanged();
            // A leader counts as present only if the king record exists and has a non-blank member
            // id. In that case the apply button is hidden, and the abandon button is shown only
            // when the player's uid equals the leader's.
            if (data.getKing() != null && StringUtil.isNotBlank(data.getKing().getEgc_room_member_id())) {
                tvKingName.setText(data.getKing().getName());
                btnKingSelect.setVisibility(View.GONE);
                btnKingOff.setVisibility(View.GONE);
                imgKingUserFace.setVisibility(View.VISIBLE);
                if (data.getMy() != null && TextUtils.equals(data.getMy().getUid(), data.getKing().getUid())) {
                    btnKingOff.setVisibility(View.VISIBLE);
                }
                // With a blank head_img, the avatar view keeps whatever image it already had.
                if (StringUtil.isNotBlank(data.getKing().getHead_img())) {
                    Glide.with((Context) mContext).load(data.getKing().getHead_img()).into(imgKingUserFace);
                }
            } else {//没有首领
                btnKingSelect.setVisibility(View.VISIBLE);
                btnKingOff.setVisibility(View.GONE);
                imgKingUserFace.setVisibility(View.GONE);
                tvKingName.setText("首领位置空缺");
            }
            tvMainCount.setText("人数：" + data.getLimit_txt());

            //存储开始游戏需要的参数
            if (data.getEgcRoomStruct() != null) {
                // Appending "" turns the room id and uid into strings for the later comparison and
                // startGame call.
                mRoomId = data.getEgcRoomStruct().getEgc_room_id() + "";
                mBeginGameUid = data.getEgcRoomStruct().getUid() + "";

                // 状态 2：游戏已开始
                if (data.getEgcRoomStruct().getStatus() == 2) {
                    // Opens the same start prompt as updateStatusCallBack when a member update
                    // already reports the game as started.
                    mCampTipsDialog.showDialog(3);
                }
            }
        }
    }

    @Override
    public void selectSingleCampComplete() {
        layoutMain.setVisibility(View.VISIBLE);
        layoutSelect.setVisibility(View.GONE);
    }

    @Override
    public void exitSingleCampComplete() {
        // Goes back to selection, clears the list and rejoins, which refreshes the counts and
        // re-enables the buttons.
        layoutMain.setVisibility(View.GONE);
        layoutSelect.setVisibility(View.VISIBLE);
        mMemberList.clear();
        mCampMainAdapter.notifyDataSetChanged();
        addIntoCampGame();
    }

    private void selectSingleCamp(int factionId) {
        // Before the first join callback mCampList is null, so clicking a faction does nothing.
        if (mCampList != null) {
            // Faction 1 (blue button) and 2 (red button), the ids the count labels use; a faction
            // missing from mCampList is ignored.
            for (EcgCampInfoEntity infoEntity : mCampList) {
                if (infoEntity.getFaction_id() == factionId) {
                    showLoading(true);
                    mPresenter.selectSingleCamp(mCode, factionId);
                    break;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the main layout, Back opens the leave-faction prompt instead of closing; on the
            // selection layout it behaves as usual.
            if (layoutMain.getVisibility() == View.VISIBLE) {
                mCampTipsDialog.showDialog(2);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
