/*
 * Login screen: it reads how it was opened from the launching Intent, checks the phone and
 * password fields, and hands the phone plus an MD5 hash of the password to the injected
 * LoginPresenter, while implementing the LoginContract view callbacks such as showLoading,
 * dismissLoading, loginSuccess and loginFail. mPresenter stays null until initPresenter builds the
 * Dagger component. The enterType and autoLogin extras decide which events loginSuccess posts on
 * HermesEventBus, and autoLogin equal to 1 also starts the WeChat login path straight from
 * initView.
 */
package com.lorverix.sportstravel.app.user.login.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.user.login.presenter.LoginContract;
import com.lorverix.sportstravel.app.user.login.presenter.LoginPresenter;
import com.lorverix.sportstravel.common.utils.MD5;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.di.components.DaggerLoginComponent;
import com.lorverix.sportstravel.di.modules.LoginModule;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.eventbus.event.ActivityLoginEvent;
import com.lorverix.sportstravel.support.eventbus.event.AutoLoginEvent;
import com.lorverix.sportstravel.support.eventbus.event.LoginEvent;

import javax.inject.Inject;

import xiaofei.library.hermeseventbus.HermesEventBus;

/*
用户登录页面
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {
    @BindView(R.id.tv_navigation_title)
    TextView tvPageTitle;
    @BindView(R.id.layout_navigation_back)
    LinearLayout layoutBack;
    @BindView(R.id.dt_login_phone)
    EditText dtPhone;
    @BindView(R.id.dt_login_password)
    EditText dtPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.layout_wx_login)
    LinearLayout layoutWxLogin;
    @Inject
    LoginPresenter mPresenter;
    /**
     * Null until initView creates it, which is why showLoading and dismissLoading check it first.
     */
    ProgressDialog progressDialog;
    /**
     * Set from the enterType extra; only the value 1 makes loginSuccess post an
     * ActivityLoginEvent, and it stays 0 when the extra is absent.
     */
    private int mEnterType;
    /**
     * Set from the autoLogin extra; the value 1 starts WeChat login at once, skips the success
     * toast and adds an AutoLoginEvent after login.
     */
    private int mAutoLogin;

    /**
     * Puts only the enterType extra, so a screen opened this way has mAutoLogin 0 and never logs
     * in by itself.
     */
    public static void newInstance(Activity activity, int enterType){
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("enterType", enterType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initPresenter() {
        DaggerLoginComponent.builder()
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        layoutBack.setVisibility(View.VISIBLE);
        tvPageTitle.setText(R.string.login_page_title);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progressDialog_loading));
        //获取进入登录界面时传入的数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("enterType")) {
                mEnterType = bundle.getInt("enterType");
            }
            if (bundle.containsKey("autoLogin")) {
                mAutoLogin = bundle.getInt("autoLogin");
            }
        }

        // Strips spaces from each inserted chunk of text, for example typed or pasted "ab c"
        // becomes "abc"; returning null keeps the input as it is when it has no space.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String input = source.subSequence(start, end).toString();
                if (input.contains(" ")) { // 禁止输入空格
                    return input.replace(" ", "");
                }
                return null;
            }
        };
        // setFilters replaces any filters already on the field, such as a length limit from the
        // layout, with just this one.
        dtPassword.setFilters(new InputFilter[]{filter});
        //满足条件自动登录属性同 微信登录一样处理方式
        if (mAutoLogin == 1) {
            // performClick goes through the bound click listener into onViewClicked like a user
            // tap, so the views must already be bound and mPresenter injected.
            layoutWxLogin.performClick();
        }
    }

    @Override
    @OnClick({R.id.btn_login, R.id.tv_register, R.id.layout_wx_login, R.id.tv_login_forget_psd, R.id.layout_qq_login, R.id.layout_navigation_back})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_navigation_back:
                finish();
                break;
            // The checks run in order and stop at the first failure: a blank phone, then a trimmed
            // phone whose length is not 11, then a blank password. Only the length is checked, so
            // "138 0013 8000" with spaces fails at 13 characters while any 11 characters pass.
            case R.id.btn_login:
                // 手机号是否填写
                if(StringUtil.isBlank(dtPhone.getText().toString().trim())) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_phone_null, Toast.LENGTH_LONG);
                    return;
                }
                // 手机号是否合法
                if (dtPhone.getText().toString().trim().length() != 11) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_phone_error, Toast.LENGTH_LONG);
                    return;
                }
                //密码非空判断
                if (StringUtil.isBlank(dtPassword.getText().toString())) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_password_null, Toast.LENGTH_LONG);
                    return;
                }
                // The presenter receives the MD5 hash, not the typed text; the password is hashed
                // untrimmed, but the filter has already kept spaces out of it.
                String mdp = MD5.md5(dtPassword.getText().toString());
                mPresenter.login(dtPhone.getText().toString().trim(), mdp);
                break;
            // Register and forgot-password both open RegisterActivity and differ only in the type
            // extra, 0 and 1, which RegisterActivity is left to act on.
            case R.id.tv_register:
                Intent intent = new Intent(mContext, RegisterActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.tv_login_forget_psd:
                Intent intent1 = new Intent(mContext, RegisterActivity.class);
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.layout_wx_login:
                // Passes this activity itself; results that come back to it are forwarded to
                // UMShareAPI in onActivityResult.
                mPresenter.weiXinLogin(this );
                break;
            case R.id.layout_qq_login:

                mPresenter.qqLogin(this);
                break;
            default:
        }
    }

    @Override
    public void showLoading() {
        // The isShowing check keeps a second showLoading from calling show again on a dialog that
        // is already open.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void loginSuccess() {
        if(mAutoLogin != 1) {
            ToastUtil.getInstance().toastCustomView(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT);
        }
        // Order: the login flag is saved, a sticky LoginEvent with loginIn 1 is posted so
        // subscribers that register later still get it, then the optional ActivityLoginEvent and
        // AutoLoginEvent, and only then finish; with enterType 1 and autoLogin 1 both extra events
        // are posted.
        SharedPreferencesManager.setLoginFlag(mContext, 1);

        LoginEvent loginEvent = new LoginEvent();
        loginEvent.setLoginIn(1);
        HermesEventBus.getDefault().postSticky(loginEvent);
        if(mEnterType == 1) {
            HermesEventBus.getDefault().post(new ActivityLoginEvent());
        }
        // 自动登录
        if (mAutoLogin == 1) {
            HermesEventBus.getDefault().post(new AutoLoginEvent());
        }
        finish();
    }

    @Override
    public void loginFail(String msg) {
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), msg, Toast.LENGTH_LONG);

    }

    /**
     * 重写onActivityResult方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on unfiltered, whatever requestCode it carries.
        UMShareAPI.get(LoginActivity.this ).onActivityResult(requestCode, resultCode, data);
    }

    //返回键直接关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode){
            // Back finishes the screen and returns false, so super.onKeyDown and any back handling
            // in the base class are skipped for this key.
            case KeyEvent.KEYCODE_BACK:
                finish();
               return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void openLoginSuccess(int action) {

    }
}
