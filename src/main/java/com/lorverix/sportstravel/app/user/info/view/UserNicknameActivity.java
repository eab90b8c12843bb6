/*
 * Lets the user change the nickname. initView reads the uid and any current nickname from the
 * intent extras and places the nickname in the edit box. The save button checks the trimmed input
 * locally and only then passes uid and nickname to checkNickname. wordsCheckFail and
 * updateNicknameFail show the message they get. updateNicknameSuccess posts a
 * UserAccountUpdateEvent on HermesEventBus and closes the screen, and accountTokenError opens the
 * shared account error dialog.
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
import com.lorverix.sportstravel.app.user.info.presenter.NicknameContract;
import com.lorverix.sportstravel.app.user.info.presenter.NicknamePresenter;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.di.components.DaggerNicknameComponent;
import com.lorverix.sportstravel.di.modules.NicknameModule;
import com.lorverix.sportstravel.support.eventbus.event.UserAccountUpdateEvent;

import javax.inject.Inject;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * des: 修改昵称 (extras "uid" and, when the user has one, "nickname")
 */
public class UserNicknameActivity extends BaseActivity implements NicknameContract.View {

    @Inject
    NicknamePresenter mPresenter;

    @BindView(R.id.tv_navigation_title)
    TextView tvTitle;
    @BindView(R.id.et_nickname)
    EditText etNickname;

    private ProgressDialog mProgressDialog;

    /**
     * Taken from the "uid" extra. It stays null when the intent has no extras and is then passed
     * on as null.
     */
    private String mUid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_nickname;
    }

    @Override
    protected void initPresenter() {
        DaggerNicknameComponent.builder()
                .nicknameModule(new NicknameModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改昵称");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUid = bundle.getString("uid");
            // The box is filled only when the extra is present, so without it the box starts
            // empty.
            if (bundle.containsKey("nickname")) {
                etNickname.setText(bundle.getString("nickname"));
                // Puts the cursor after the prefilled text. For example, a 6-character nickname
                // places it at index 6.
                etNickname.setSelection(etNickname.getText().length());
            }
        }
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(mContext.getText(R.string.progressDialog_loading));
    }

    @OnClick({R.id.layout_navigation_back, R.id.btn_nickname_save})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_navigation_back:
                finish();
                break;

            case R.id.btn_nickname_save:
                // Trimmed first, so outer spaces never count. For example, " Bob " becomes "Bob".
                String nickname = etNickname.getText().toString().trim();
                if (StringUtil.isBlank(nickname)) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.game_nickname_null, 1);
                    return;
                }
                // After trimming, any remaining blank is inside the name, as in "Bo b", and is
                // rejected here with its own message.
                if (StringUtil.containsBlank(nickname)) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.tips_nickname_contains_null, 1);
                    return;
                }
                // Nothing is sent when either check fails, and the result comes back only through
                // the callbacks below.
                mPresenter.checkNickname(mUid, nickname);
                break;
        }
    }

    @Override
    public void wordsCheckFail(String message) {
        ToastUtil.getInstance().toastCustomView(mContext, message, 1);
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
    public void updateNicknameSuccess() {
        ToastUtil.getInstance().toastCustomView(mContext, "昵称修改成功", 0);
        // Posted before finish, so subscribers such as UserActivity reload the user while this
        // screen closes.
        HermesEventBus.getDefault().post(new UserAccountUpdateEvent());
        finish();
    }

    @Override
    public void updateNicknameFail(String message) {
        ToastUtil.getInstance().toastCustomView(mContext, message, 1);
    }

    @Override
    public void accountTokenError() {
        showAccountErrorDialog();
    }
}
