/*
 * Shows the signed-in user's head picture, nickname, gold and card counts, and opens the related
 * screens. onResume asks the presenter for the user each time the tab comes back. showUserInfo
 * either resets the view to a logged-out look or fills it and asks for fresh gold and card counts.
 * The result of that request is written to the view, to mUser and to local storage. mUser doubles
 * as the login flag: checkLogin and goWithUid open nothing that needs a user while it is null.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.contract.DxUserContract;
import com.lorverix.sportstravel.app.dxhome.presenter.DxUserPresenter;
import com.lorverix.sportstravel.app.user.card.view.CardShopActivity;
import com.lorverix.sportstravel.app.user.card.view.GoldenRecordActivity;
import com.lorverix.sportstravel.app.user.card.view.MyCardListActivity;
import com.lorverix.sportstravel.app.user.info.view.GameRecordActivity;
import com.lorverix.sportstravel.app.user.info.view.UserActivity;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.app.user.setting.AboutActivity;
import com.lorverix.sportstravel.app.user.setting.SettingActivity;
import com.lorverix.sportstravel.common.constants.UrlFactory;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.zBase.activity.di.component.CommonComponent;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;
import com.lorverix.sportstravel.zBase.fragment.IBaseFragment;

import javax.inject.Inject;

/**
 * 我的：用户头像、昵称、金币和卡券数，证书、金币记录、卡券、卡券商城、游戏记录和设置的入口；未登录时点击去登录
 */
public class DxUserFragment extends IBaseFragment<DxUserPresenter> implements DxUserContract.View {

    @Inject
    DxUserPresenter mDxUserPresenter;

    private ImageView mIvHead;
    private TextView mTvName;
    private TextView mTvGold;
    private TextView mTvCards;
    /**
     * The entity from the last showUserInfo call; null means logged out.
     */
    private UserEntity mUser;

    public static DxUserFragment newInstance() {
        Bundle args = new Bundle();
        DxUserFragment fragment = new DxUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dxhome_fragment_user;
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
        CommonComponent.getInstance().inject(this);
    }

    @Override
    protected void initPresenter() {
        mPresenter = mDxUserPresenter;
    }

    @Override
    protected void initView() {
        // Needs the fragment view to exist already; the lookups below use it as their root.
        View root = getView();
        mIvHead = root.findViewById(R.id.iv_user_head);
        mTvName = root.findViewById(R.id.tv_user_name);
        mTvGold = root.findViewById(R.id.tv_user_gold);
        mTvCards = root.findViewById(R.id.tv_user_cards);
        root.findViewById(R.id.layout_user_info).setOnClickListener(v -> {
            if (checkLogin()) {
                goActivityWithAnimCommon(new Intent(mContext, UserActivity.class));
            }
        });
        root.findViewById(R.id.layout_certification).setOnClickListener(v -> {
            if (checkLogin()) {
                goActivityWithAnimCommon(new Intent(mContext, DxCertificationActivity.class));
            }
        });
        // Gold, cards, shop and game record all pass the user's uid, so they go through goWithUid.
        root.findViewById(R.id.layout_golden).setOnClickListener(v -> goWithUid(GoldenRecordActivity.class));
        root.findViewById(R.id.layout_cards).setOnClickListener(v -> goWithUid(MyCardListActivity.class));
        root.findViewById(R.id.layout_card_shop).setOnClickListener(v -> goWithUid(CardShopActivity.class));
        root.findViewById(R.id.layout_game_record).setOnClickListener(v -> goWithUid(GameRecordActivity.class));
        // Settings and about open without a login check.
        root.findViewById(R.id.layout_setting).setOnClickListener(v ->
                goActivityWithAnimCommon(new Intent(mContext, SettingActivity.class)));
        root.findViewById(R.id.layout_about).setOnClickListener(v ->
                goActivityWithAnimCommon(new Intent(mContext, AboutActivity.class)));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from login, settings or the shop: the stored user may have changed.
        mPresenter.getUserInfo();
    }

    private void goWithUid(Class<?> cls) {
        if (checkLogin()) {
            Intent intent = new Intent(mContext, cls);
            // Safe to call getUid here, since checkLogin has just confirmed mUser is not null.
            intent.putExtra("uid", mUser.getUid());
            goActivityWithAnimCommon(intent);
        }
    }

    @Override
    public void showUserInfo(UserEntity entity) {
        mUser = entity;
        // Resets to the logged-out look; mUser is now null, so the next tap on any guarded entry
        // opens login.
        if (entity == null) {
            mTvName.setText("点击登录");
            mTvGold.setText("0");
            mTvCards.setText("0");
            mIvHead.setImageResource(R.mipmap.ic_app_icon);
            return;
        }
        mTvName.setText(entity.getNickName());
        mTvGold.setText(String.valueOf(entity.getGold()));
        mTvCards.setText(String.valueOf(entity.getCards()));
        // The app icon shows while the head picture loads.
        Glide.with(this).load(UrlFactory.getImgUrl(entity.getHeadImg())).placeholder(R.mipmap.ic_app_icon).into(mIvHead);
        // The stored counts shown above may be old; this asks the server for the current ones by
        // uid.
        mPresenter.updateUserGoldenAndCards(entity.getUid());
    }

    @Override
    public boolean checkLogin() {
        if (mUser != null) {
            return true;
        }
        // Opens login and tells the caller to stop; onResume fetches the user again when the
        // screen comes back.
        LoginActivity.newInstance(mActivity, 0);
        return false;
    }

    @Override
    public void updateGoldenAndCardsSuccess(int credits, int cards) {
        mTvGold.setText(String.valueOf(credits));
        mTvCards.setText(String.valueOf(cards));
        // Writes the fresh counts into the held entity and saves it locally, so the next
        // getUserInfo already returns them.
        mUser.setGold(credits);
        mUser.setCards(cards);
        mPresenter.updateLocalUserInfo(mUser);
    }
}
