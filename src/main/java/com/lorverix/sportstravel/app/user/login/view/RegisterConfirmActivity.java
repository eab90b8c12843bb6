/*
 * Runs the step after RegisterActivity: the user enters a new password twice, and it is sent with
 * the phone from the previous screen, either as a registration or as a password reset, depending
 * on the "type" extra. Both fields drop typed or pasted spaces. The click handler checks for empty
 * fields, length and equality, and only the MD5 digest of the password reaches the presenter. The
 * presenter reports through the success and fail callbacks: success closes the screen with a
 * toast, and failure shows the message and keeps the screen open.
 */
package com.lorverix.sportstravel.app.user.login.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.user.login.presenter.RegisterConfirmContract;
import com.lorverix.sportstravel.app.user.login.presenter.RegisterConfirmPresenter;
import com.lorverix.sportstravel.common.utils.MD5;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.di.components.DaggerRegisterConfirmComponent;
import com.lorverix.sportstravel.di.modules.RegisterConfirmModule;

import javax.inject.Inject;

public class RegisterConfirmActivity extends BaseActivity implements RegisterConfirmContract.View{

    @Inject RegisterConfirmPresenter mPresenter;

    @BindView(R.id.layout_navigation_back) LinearLayout layoutBack;

    @BindView(R.id.tv_navigation_title) TextView tvPageTitle;

    @BindView(R.id.btn_register) TextView tvRegister;

    @BindView(R.id.dt_password) EditText dtPassword;

    @BindView(R.id.dt_password_confirm) EditText dtPassowrdConfirm;

    /**
     * The phone forwarded by RegisterActivity; when it is absent or blank, a form that passes
     * every check is still not submitted, and no message is shown.
     */
    String mPhone;

    /**
     * 0 means register; any other value switches the title and button text to the reset texts and
     * calls resetPassword.
     */
    int mShowType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_psd;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter() {
        DaggerRegisterConfirmComponent.builder().registerConfirmModule(new RegisterConfirmModule(this)).build().inject(this);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("phone"))
                 mPhone = bundle.getString("phone");

            if (bundle.containsKey("type")) {
                mShowType = bundle.getInt("type");
            }
        }

        layoutBack.setVisibility(View.VISIBLE);

        if (mShowType == 0) {
            tvPageTitle.setText(R.string.register_confirm_page_title);
        } else {
            tvPageTitle.setText(R.string.register_password_reset);
            tvRegister.setText(R.string.login_page_title);
        }

        // Drops spaces from input to the password fields
        InputFilter noSpaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                String input = charSequence.subSequence(i, i1).toString();
                if (input.contains(" "))
                    return input.replace(" ", "");
                return null;
            }
        };
        // One filter instance serves both fields, since it keeps no state.
        dtPassword.setFilters(new InputFilter[]{noSpaceFilter});
        dtPassowrdConfirm.setFilters(new InputFilter[]{noSpaceFilter});
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @OnClick({R.id.layout_navigation_back, R.id.btn_register})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_navigation_back:
                finish();
                break;
            case R.id.btn_register:
                // Read without trimming; the filter already keeps spaces out of both fields.
                String password = dtPassword.getText().toString();
                String passwordConfirm = dtPassowrdConfirm.getText().toString();

                if (StringUtil.isBlank(password)) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_password_null, Toast.LENGTH_LONG);
                    return;
                }

                if (StringUtil.isBlank(passwordConfirm)) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_password_confirm_null, Toast.LENGTH_LONG);
                    return;
                }

                // Each password needs at least six characters; for example, "abc12" fails here
                // even when both fields match.
                if (password.length() < 6 || passwordConfirm.length() < 6) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_password_short, Toast.LENGTH_LONG);
                    return;
                }

                if (!password.equals(passwordConfirm)) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_password_confirm_error, Toast.LENGTH_LONG);
                    return;
                }

                // Returns with no message when there is no phone to send with the password.
                if (StringUtil.isBlank(mPhone)) return;
                // password equals passwordConfirm at this point, so either value gives the same
                // digest.
                if (mShowType == 0)
                    mPresenter.register(mPhone, MD5.md5(password));
                else
                    mPresenter.resetPassword(mPhone, MD5.md5(password));
                break;
        }
    }

    @Override
    public void registerSuccess() {
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), "注册成功！", Toast.LENGTH_SHORT);
        // Closes the screen; RegisterActivity already finished itself, so this returns to the
        // screen that came before it.
        finish();
    }

    @Override
    public void resetPasswordSuccess() {
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), R.string.register_password_reset_success, Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public void registerFail(String msg) {
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), msg, Toast.LENGTH_LONG);
    }

    @Override
    public void resetPasswordFail(String msg) {
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), msg, Toast.LENGTH_LONG);
    }
}
