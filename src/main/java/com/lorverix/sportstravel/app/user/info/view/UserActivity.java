/*
 * Shows the personal-centre screen with avatar, nickname, gold and card counts, and sends taps to
 * the account, gold record, card list, game record and settings screens. initView asks the
 * presenter for the user. showUserInfo either draws a logged-out state, or fills the fields and
 * then asks for fresh gold and card counts, which land in updateGoldenAndCardsSuccess. mUserEntity
 * holds the login state: checkLogin and every guarded tap read it, and when it is null the login
 * screen opens. Three HermesEventBus subscriptions, live from onCreate to onDestroy, refresh the
 * screen after a login, an account edit or a gold and card change elsewhere.
 */
package com.lorverix.sportstravel.app.user.info.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.user.card.view.GoldenRecordActivity;
import com.lorverix.sportstravel.app.user.card.view.MyCardListActivity;
import com.lorverix.sportstravel.app.user.info.presenter.UserContract;
import com.lorverix.sportstravel.app.user.info.presenter.UserPresenter;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.app.user.setting.SettingActivity;
import com.lorverix.sportstravel.common.utils.BitmapUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.di.components.DaggerUserComponent;
import com.lorverix.sportstravel.di.modules.UserModule;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.support.eventbus.card.GoldenAndCardsUpdateEvent;
import com.lorverix.sportstravel.support.eventbus.event.LoginEvent;
import com.lorverix.sportstravel.support.eventbus.event.UserAccountUpdateEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * des: 个人中心: avatar, nickname, gold and cards, with the way to the records, cards and settings.
 */
public class UserActivity extends BaseActivity implements UserContract.View {

    /**
     * Set by the Dagger component in initPresenter. initView calls it, so initPresenter has to run
     * before initView.
     */
    @Inject
    UserPresenter mPresenter;

    @BindView(R.id.tv_navigation_title)
    TextView tvTitle;
    @BindView(R.id.img_user_head)
    ImageView imgUserHead;
    @BindView(R.id.tv_user_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_golden)
    TextView tvGolden;
    @BindView(R.id.tv_user_cards)
    TextView tvCards;

    /**
     * Created in initView. showLoading and dismissLoading check for null, so a call before
     * initView does nothing.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Null while nobody is logged in.
     */
    UserEntity mUserEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole activity life, not only while visible. Events posted while
        // another screen is in front, such as the nickname screen's update, still reach this one.
        // The matching unregister is in onDestroy.
        HermesEventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the finished activity and go on
        // delivering events to it.
        HermesEventBus.getDefault().unregister(this);
    }

    @Override
    protected void initPresenter() {
        // A new component is built for each activity. It gets this activity through UserModule and
        // writes mPresenter.
        DaggerUserComponent.builder()
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("个人中心");
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(mContext.getText(R.string.progressDialog_loading));
        // Until showUserInfo sets mUserEntity, checkLogin treats the user as logged out. Early
        // taps on guarded items therefore open the login screen.
        mPresenter.getUserInfo();
        mPresenter.showGuardView();
    }

    @OnClick({R.id.layout_navigation_back, R.id.img_user_head, R.id.layout_user_golden, R.id.layout_user_cards,
            R.id.layout_user_record, R.id.layout_user_setting})
    @Override
    public void onViewClicked(View view) {
        // The base class handling runs for every tap before the id switch.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_navigation_back:
                finish();
                break;

            case R.id.img_user_head:
                //账号信息
                if (checkLogin()) {
                    startActivity(new Intent(mContext, UserAccountActivity.class));
                }
                break;

            case R.id.layout_user_golden:
                //金币记录
                if (checkLogin()) {
                    startActivity(new Intent(mContext, GoldenRecordActivity.class));
                }
                break;

            case R.id.layout_user_cards:
                //我的卡券
                if (checkLogin()) {
                    Intent intent = new Intent(mContext, MyCardListActivity.class);
                    // checkLogin has just returned true, so mUserEntity is non-null here. The user
                    // id goes out as the "uid" extra.
                    intent.putExtra("uid", mUserEntity.getUid());
                    startActivity(intent);
                }
                break;

            case R.id.layout_user_record:
                //游戏记录
                if (checkLogin()) {
                    Intent intent = new Intent(mContext, GameRecordActivity.class);
                    intent.putExtra("uid", mUserEntity.getUid());
                    startActivity(intent);
                }
                break;

            // Settings open without a login check, unlike the other entries.
            case R.id.layout_user_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
        }
    }

    @Override
    public void showLoading() {
        // The show call is skipped when the dialog is already visible.
        if (mProgressDialog != null && !mProgressDialog.isShowing())
            mProgressDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    public void showUserInfo(UserEntity user) {
        // Stored before the null check, so a null user also clears the login state that checkLogin
        // reads.
        mUserEntity = user;
        if (user == null) {
            tvNickname.setText("未登录");
            tvGolden.setText("0");
            tvCards.setText("0");
            imgUserHead.setImageResource(R.mipmap.ic_user_head_default);
            return;
        }
        // When isNotBlank rejects the nickname, the phone number is shown instead. For example, an
        // empty nickname with a phone set shows the phone.
        tvNickname.setText(StringUtil.isNotBlank(user.getNickName()) ? user.getNickName() : user.getPhone());
        tvGolden.setText(String.valueOf(user.getGold()));
        tvCards.setText(String.valueOf(user.getCards()));
        if (StringUtil.isNotBlank(user.getHeadImg())) {
            // The stored head image value goes through BitmapUtils.formatBitmapUrl before loading.
            // The default avatar shows while Glide loads and stays if loading fails.
            Glide.with(mContext).load(BitmapUtils.formatBitmapUrl(user.getHeadImg()))
                    .placeholder(R.mipmap.ic_user_head_default)
                    .error(R.mipmap.ic_user_head_default)
                    .into(imgUserHead);
        } else {
            imgUserHead.setImageResource(R.mipmap.ic_user_head_default);
        }
        //获取最新的金币和卡券数量
        mPresenter.updateUserGoldenAndCards(user.getUid());
    }

    @Override
    public boolean checkLogin() {
        // Opens LoginActivity with enterType 0 and returns false, so callers act only on true.
        if (mUserEntity == null) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("enterType", 0);
            startActivity(intent);
            return false;
        }
        return true;
    }

    @Override
    public void updateGoldenAndCardsSuccess(int golden, int cards) {
        // The labels always take the new values, even when nothing changed.
        tvGolden.setText(String.valueOf(golden));
        tvCards.setText(String.valueOf(cards));
        // Writes back only when a count differs. For example, stored gold 10 and new gold 12
        // updates the local copy, while 10 and 10 skips the write. The null check covers a reply
        // that arrives after mUserEntity was cleared.
        if (mUserEntity != null && (mUserEntity.getGold() != golden || mUserEntity.getCards() != cards)) {
            mUserEntity.setGold(golden);
            mUserEntity.setCards(cards);
            mPresenter.updateLocalUserInfo(mUserEntity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        // A login anywhere in the app makes this screen reload the user through the presenter.
        mPresenter.getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userAccountUpdate(UserAccountUpdateEvent event) {
        // The gold update posted by this screen itself only follows a change it already shows.
        if (event.getUpdateGolden() != 1) {
            mPresenter.getUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goldenAndCardsUpdate(GoldenAndCardsUpdateEvent event) {
        // Without a logged-in user there is no uid to ask with, so the event is ignored.
        if (mUserEntity != null) {
            mPresenter.updateUserGoldenAndCards(mUserEntity.getUid());
        }
    }
}
