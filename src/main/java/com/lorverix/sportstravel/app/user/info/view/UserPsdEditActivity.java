/*
 * Lets the user change the password. initView takes the uid from the "uid" extra. The save button
 * reads the old, new and confirm fields, checks them in order, and stops at the first failure with
 * a toast. When all checks pass, the old and new passwords are hashed with MD5.md5 and sent with
 * the uid to updatePassWord. Success shows a toast and closes the screen, failure shows the given
 * message, and a token error opens the shared account dialog.
 */
package com.lorverix.sportstravel.app.user.info.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.user.info.presenter.UserPsdEditContract;
import com.lorverix.sportstravel.app.user.info.presenter.UserPsdEditPresenter;
import com.lorverix.sportstravel.common.utils.MD5;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.di.components.DaggerUserPsdEditComponent;
import com.lorverix.sportstravel.di.modules.UserPsdEditModule;

import javax.inject.Inject;

/**
 * des: 修改密码 (extra "uid")
 */
public class UserPsdEditActivity extends BaseActivity implements UserPsdEditContract.View {

    @Inject
    UserPsdEditPresenter mPresenter;

    @BindView(R.id.tv_navigation_title)
    TextView tvTitle;
    @BindView(R.id.et_password_old)
    EditText etPsdOld;
    @BindView(R.id.et_password_new)
    EditText etPsdNew;
    @BindView(R.id.et_password_confirm)
    EditText etPsdConfirm;

    private ProgressDialog mProgressDialog;

    /**
     * Stays null when the intent carries no extras, and is then passed on as null.
     */
    private String mUid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_psd_edit;
    }

    @Override
    protected void initPresenter() {
        DaggerUserPsdEditComponent.builder()
                .userPsdEditModule(new UserPsdEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改密码");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUid = bundle.getString("uid");
        }
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(mContext.getText(R.string.progressDialog_loading));
    }

    @OnClick({R.id.layout_navigation_back, R.id.btn_password_save})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_navigation_back:
                finish();
                break;

            case R.id.btn_password_save:
                String oldPsd = etPsdOld.getText().toString().trim();
                String newPsd = etPsdNew.getText().toString().trim();
                String confirmPsd = etPsdConfirm.getText().toString().trim();
                // Old and new share one message, so the toast does not say which of them was
                // empty.
                if (StringUtil.isBlank(oldPsd) || StringUtil.isBlank(newPsd)) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_password_null, 1);
                    return;
                }
                // Confirm is checked for blank before the comparison, so an empty confirm gets its
                // own message rather than the mismatch one.
                if (StringUtil.isBlank(confirmPsd)) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_password_confirm_null, 1);
                    return;
                }
                // Both values were trimmed, so "abc " and "abc" count as equal here.
                if (!newPsd.equals(confirmPsd)) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_password_confirm_error, 1);
                    return;
                }
                // Only the two digests leave this screen, and the confirm field is used just for
                // the match check.
                mPresenter.updatePassWord(mUid, MD5.md5(oldPsd), MD5.md5(newPsd));
                break;
        }
    }

    @Override
    public void showLoading() {
        if (mProgressDialog != null && !mProgressDialog.isShowing())
            mProgressDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    public void updatePasswordSuccess() {
        ToastUtil.getInstance().toastCustomView(mContext, "密码修改成功", 0);
        finish();
    }

    @Override
    public void updatePasswordFail(String message) {
        ToastUtil.getInstance().toastCustomView(mContext, message, 1);
    }

    @Override
    public void accountTokenError() {
        showAccountErrorDialog();
    }
}
