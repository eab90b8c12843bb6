/*
 * Settings screen that shows login state, cache size and app version, and lets the user toggle two
 * sound preferences, open the account or password screens, read two agreements, clear the image
 * cache, check for updates and log out. Dagger injects a SettingPresenter, which loads the user
 * asynchronously and answers through getUserInfoSuccess or getUserInfoFail. Those callbacks set
 * mUserEntity, and whether it is null is the login state that checkLogin and the click handlers
 * rely on. The activity listens on HermesEventBus between onCreate and onDestroy, so account
 * updates or logins made on other screens start a fresh user fetch.
 */
package com.lorverix.sportstravel.app.user.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.user.info.view.UserAccountActivity;
import com.lorverix.sportstravel.app.user.info.view.UserPsdEditActivity;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.app.user.login.view.UserPhoneBindActivity;
import com.lorverix.sportstravel.common.utils.GlideCacheUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.di.components.DaggerSettingComponent;
import com.lorverix.sportstravel.di.modules.SettingModule;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.dialog.ProgressDialog;
import com.lorverix.sportstravel.entity.UserEntity;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.eventbus.event.LoginEvent;
import com.lorverix.sportstravel.support.eventbus.event.UserAccountUpdateEvent;
import com.lorverix.sportstravel.support.version.VersionManage;
import com.lorverix.sportstravel.view.AgreementDialog;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Description: 系统设置
 */
public class SettingActivity extends BaseActivity implements SettingContract.View{


    @BindView(R.id.tv_navigation_title)
    TextView tvTitle;

    @BindView(R.id.switch_music)
    SwitchButton mMusicSwitch;
    @BindView(R.id.switch_small)
    SwitchButton mSmallSwitch;

    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_login_tips)
    TextView tvLoginTips;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @Inject
    SettingPresenter mPresenter;
    ProgressDialog mProgressDialog;

    /**
     * Null means not logged in; set only by getUserInfoSuccess with a non-null user and cleared by
     * getUserInfoFail.
     */
    UserEntity mUserEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two subscriber methods below
        // receive events only while this screen exists.
        HermesEventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HermesEventBus.getDefault().unregister(this);
    }


    @Override
    protected void initPresenter() {
        // Builds the component with this activity as the view, so the injected presenter calls
        // back into it; mPresenter stays null until this runs.
        DaggerSettingComponent.builder()
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置");
        initMusicSwitch();
        initSmallSwitch();

        // Built once and reused by clearCache; not cancelable, so the user cannot dismiss it
        // before the clear finishes and the size is refreshed.
        ProgressDialog.Builder builder = new ProgressDialog.Builder(mContext);
        builder.setMsg(getString(R.string.about_cache_clear_loading));
        mProgressDialog = builder.create();
        mProgressDialog.setCancelable(false);
        // Starts the asynchronous user fetch; until a callback arrives mUserEntity is null, so an
        // early tap on a login-guarded row opens the login screen.
        mPresenter.getUserInfo();
        showCacheSize();
        tvVersion.setText(MyApplication.getInstance().getAppVersionName());
    }


    @OnClick({R.id.layout_navigation_back, R.id.layout_user_info, R.id.layout_psd_modify, R.id.layout_cache, R.id.layout_login_out,
            R.id.layout_version,R.id.layout_agreement_1,R.id.layout_agreement_2})
    public void onViewClick(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_agreement_1:
                showAgreementDialog(1);
                break;
            case R.id.layout_agreement_2:
                showAgreementDialog(2);
                break;
            case R.id.layout_navigation_back:
                //退出
                finish();
                break;

            case R.id.layout_user_info:
                //用户详细信息
                if (!checkLogin()) {
                    return;
                }
                startActivity(new Intent(mContext, UserAccountActivity.class));
                break;

            case R.id.layout_psd_modify:
                //修改密码
                if (!checkLogin()) {
                    return;
                }
                // A password change needs a bound phone: with a non-blank phone the password
                // screen opens with the user's uid, otherwise the phone binding flow is offered.
                if (StringUtil.isNotBlank(mUserEntity.getPhone())) {
                    Intent intent = new Intent(mContext, UserPsdEditActivity.class);
                    intent.putExtra("uid", mUserEntity.getUid());
                    startActivity(intent);
                } else {
                    showPhoneBindDialog();
                }
                break;

            case R.id.layout_cache:
                clearCache();
                break;

            case R.id.layout_login_out:
                //退出
                if (!checkLogin()) {
                    return;
                }
                showLoginDialog();
                break;

            case R.id.layout_version:
                VersionManage.getInstance().checkAppLastVersion(this);
                break;
        }
    }

    private void showAgreementDialog(int type) {
        AgreementDialog agreementDialog = new AgreementDialog();
        Bundle bundle = new Bundle();
        // The value 1 or 2 from the two agreement rows is handed to AgreementDialog as its "type"
        // argument; the dialog is shown non-cancelable with no click listener.
        bundle.putInt("type", type);
        agreementDialog.setArguments(bundle);
        agreementDialog.setCancel(false);
        agreementDialog.setOnAgreementClickListener(null);
        agreementDialog.show(getSupportFragmentManager());
    }


    @Override
    public void getUserInfoSuccess(UserEntity userEntity) {
        // A null user is ignored here; the presenter already routes null responses to
        // getUserInfoFail.
        if (userEntity != null) {
            if (tvLoginTips != null) tvLoginTips.setText("退出登录");
            mUserEntity = userEntity;
        }

    }

    @Override
    public void getUserInfoFail() {
        mUserEntity = null;
        tvLoginTips.setText("未登录");
    }

    private void initMusicSwitch() {
        // A stored music flag of 0 shows the switch on, and any other value shows it off.
        if (SharedPreferencesManager.getMusicTypePlat() == 0) {
            mMusicSwitch.setChecked(true);
        } else {
            mMusicSwitch.setChecked(false);
        }
        mMusicSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (SharedPreferencesManager.getMusicTypePlat() == 0) {
                    SharedPreferencesManager.saveMusicTypePlat(1);
                } else {
                    SharedPreferencesManager.saveMusicTypePlat(0);
                }
            }

        });
    }

    private void initSmallSwitch() {
        if (SharedPreferencesManager.getSmallSoundTypePlat() == 0) {
            mSmallSwitch.setChecked(true);
        } else {
            mSmallSwitch.setChecked(false);
        }
        mSmallSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Flips the stored flag instead of reading isChecked: with a stored 0 the switch
                // starts on, turning it off saves 1, and turning it back on saves 0.
                if (SharedPreferencesManager.getSmallSoundTypePlat() == 0) {
                    SharedPreferencesManager.saveSmallSoundTypePlat(1);
                } else {
                    SharedPreferencesManager.saveSmallSoundTypePlat(0);
                }
            }

        });
    }



    public void showPhoneBindDialog() {
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(this);
        builder.setMessage("修改密码应先绑定手机号，是否现在绑定?");
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("绑定", (dialog, which) -> {
            Intent intent = new Intent(mContext, UserPhoneBindActivity.class);
            // mUserEntity is non-null here because this dialog is only reached after checkLogin
            // passed.
            intent.putExtra("uid", mUserEntity.getUid());
            startActivity(intent);
        });
        builder.create().show();
    }

    @Override
    public void showLoginDialog() {
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(this);
        builder.setTitleImg(getResources().getDrawable(R.mipmap.icon_is_register));
        builder.setMessage("您确定要退出登录吗？");
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        // Order matters: local login data is cleared first, then a sticky LoginEvent marked as
        // logout is posted for other screens, and only then is the user re-fetched, so the label
        // and mUserEntity follow the cleared state.
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            mPresenter.loginOut(mContext);
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.setLoginOut(1);
            HermesEventBus.getDefault().postSticky(loginEvent);
            mPresenter.getUserInfo();
            ToastUtil.getInstance().toastCustomView(mContext, "已退出登录",0);
        });
        builder.create().show();
    }

    /**
     * 显示缓存大小
     */
    private void showCacheSize() {
        tvCacheSize.setText(GlideCacheUtil.getInstance().getCacheSize(mContext));
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        mProgressDialog.show();
        new Thread() {
            @Override
            public void run() {
                GlideCacheUtil.getInstance().clearImageDiskCache(mContext);
                // View.postDelayed runs the completion on the UI thread 1500 ms later; the
                // progress dialog stays up for that time, then a toast confirms and the size label
                // is read again.
                tvCacheSize.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.dismiss();
                        ToastUtil.getInstance().toastCustomView(getApplicationContext(), getString(R.string.about_item_cache_clear),0);
                        showCacheSize();
                    }
                }, 1500);
            }
        }.start();
    }

    @Override
    public boolean checkLogin() {
        if (mUserEntity == null) {
            // Not logged in: opens LoginActivity with enterType 2 and returns false, so callers
            // stop; true means a user is loaded.
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("enterType", 2);
            startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UserAccountUpdateEvent event) {
        mPresenter.getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        // Only events with loginIn equal to 1 start a fetch; the logout event from showLoginDialog
        // sets loginOut, so it is ignored here unless loginIn is also set.
        if (event.getLoginIn() == 1) {
            mPresenter.getUserInfo();
        }
    }
}
