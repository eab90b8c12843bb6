/*
 * Runs the first step of signing up or recovering a password: the user enters a phone number, asks
 * for a verification code and submits the number with that code. Input is checked here first, then
 * handed to the injected presenter, which answers through the View callbacks. sendCodeSuccess
 * starts a one-second countdown that locks the resend button, and codeCheckSuccess opens
 * RegisterConfirmActivity with the phone and the mode. The "type" extra chooses register mode (0),
 * which also needs the policy checkbox, or the password-forget mode. The countdown timer is kept
 * in mTimer, rebuilt on each successful send and cancelled in onDestroy.
 */
package com.lorverix.sportstravel.app.user.login.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.user.login.presenter.RegisterContract;
import com.lorverix.sportstravel.app.user.login.presenter.RegisterPresenter;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.di.components.DaggerRegisterComponent;
import com.lorverix.sportstravel.di.modules.RegisterModule;
import com.lorverix.sportstravel.view.AgreementDialog;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity implements RegisterContract.View{

    /**
     * Filled by initPresenter through the Dagger component; onViewClicked calls its sendCode and
     * checkCode.
     */
    @Inject RegisterPresenter mPresenter;

    @BindView(R.id.layout_navigation_back) LinearLayout layoutBack;

    @BindView(R.id.tv_navigation_title) TextView tvPageTitle;

    @BindView(R.id.btn_register_next) TextView btnNextStep;

    @BindView(R.id.tv_register_phone) EditText dtPhone;

    @BindView(R.id.tv_register_code) EditText dtCode;

    @BindView(R.id.tv_register_code_send) TextView btnSendCode;

    @BindView(R.id.tv_register_tips) TextView tvRegisterTips;

    @BindView(R.id.layout_policy) LinearLayout layoutPolicy;

    @BindView(R.id.checkbox)
    CheckBox mCheckbox;

    /**
     * Runs mTimerTask; it is null after a countdown ends, so every cancel call checks for null
     * first.
     */
    Timer mTimer;

    TimerTask mTimerTask;

    /**
     * The phone captured when a next-step click passes validation; codeCheckSuccess forwards it.
     */
    String mPhone;

    /**
     * Seconds left before a code can be requested again; it is reset to 60 when the countdown
     * reaches zero.
     */
    int mTimeCount = 60;

    /**
     * 0 selects the register texts and the policy checkbox rule; any other value, read from the
     * "type" extra, selects the password-forget texts.
     */
    int mShowType = 0;

    private ProgressDialog mProgressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the timer but does not schedule it; counting starts only in sendCodeSuccess.
        initTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops a countdown that is still running when the screen closes, so no later tick touches
        // the views of a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
        }

    }

    @Override
    protected void initPresenter() {
        DaggerRegisterComponent.builder().registerModule(new RegisterModule(this)).build().inject(this);
    }

    @Override
    protected void initView() {
        // Without a "type" extra, mShowType stays 0, which is register mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("type")) {
            mShowType = bundle.getInt("type");
        }

        layoutBack.setVisibility(View.VISIBLE);
        if (mShowType == 0) {
            tvPageTitle.setText(R.string.register_page_title);
            tvRegisterTips.setText(R.string.register_tips);
            // The policy row holds the agreement checkbox that onViewClicked requires only in mode
            // 0.
            layoutPolicy.setVisibility(View.VISIBLE);
        } else {
            tvPageTitle.setText(R.string.register_password_forget);
            tvRegisterTips.setText(R.string.register_forget_password_tips);
            layoutPolicy.setVisibility(View.GONE);
        }

        // Built once here; showLoading and dismissLoading skip it while it is still null.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(mContext.getText(R.string.progressDialog_loading));
    }

    // Counts the resend button down once per second and re-enables it at zero
    private void initTimer() {
        // A cancelled java.util.Timer cannot be scheduled again, and a TimerTask can run on only
        // one timer, so each countdown needs a fresh pair; sendCodeSuccess calls this before it
        // schedules.
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread; the view changes are posted to the UI
                // thread below because views may only be changed there.
                mTimeCount--;

                runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        // Example: the first tick fires at once and turns 60 into 59, so the
                        // button shows the fixed prefix plus 59 and cannot be clicked; the 60th
                        // tick, about 59 seconds later, brings the count to 0 and takes the else
                        // branch.
                        if (mTimeCount > 0) {
                            btnSendCode.setText("重新发送" + mTimeCount);
                            btnSendCode.setClickable(false);
                        } else {
                            // Resetting here lets the next successful send count down from 60
                            // again.
                            mTimeCount = 60;
                            btnSendCode.setText("获取验证码");
                            btnSendCode.setClickable(true);
                            // Ends the periodic ticks; nulling the field makes onDestroy and
                            // sendCodeSuccess skip their cancel.
                            mTimer.cancel();
                            mTimer = null;
                        }
                    }
                });
            }
        };
    }

    @Override
    public void showLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @OnClick({R.id.layout_navigation_back, R.id.btn_register_next, R.id.tv_register_code_send, R.id.tv_agreement, R.id.tv_agreement2})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.layout_navigation_back:
                finish();
                break;
            case R.id.btn_register_next:
                // In register mode nothing is submitted until the policy checkbox is ticked;
                // password-forget mode skips this check.
                if (mShowType == 0 && !mCheckbox.isChecked()) {
                    ToastUtil.getInstance().toastCustomView(mContext, "请认真阅读并勾选同意复选框!", Toast.LENGTH_LONG);
                    return;
                }

                if (StringUtil.isBlank(dtPhone.getText().toString().trim())) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_phone_null, Toast.LENGTH_LONG);
                    return;
                }

                // The trimmed phone must be exactly 11 characters; for example, a 10-character
                // entry shows the phone error and stops here.
                if (dtPhone.getText().toString().trim().length() != 11) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_phone_error, Toast.LENGTH_LONG);
                    return;
                }

                if (StringUtil.isBlank(dtCode.getText().toString().trim())) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_code_null, Toast.LENGTH_LONG);
                    return;
                }

                // Stored so codeCheckSuccess can pass it on, because that callback receives no
                // arguments.
                mPhone = dtPhone.getText().toString().trim();
                // The presenter answers with codeCheckSuccess or codeCheckFail.
                mPresenter.checkCode(dtPhone.getText().toString().trim(), dtCode.getText().toString().trim());
                break;
            case R.id.tv_register_code_send:
                // Sending a code repeats the phone checks but not the checkbox check, so a code
                // can be requested before the box is ticked.
                if (StringUtil.isBlank(dtPhone.getText().toString().trim())) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_phone_null, Toast.LENGTH_LONG);
                    return;
                }

                if (dtPhone.getText().toString().trim().length() != 11) {
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_phone_error, Toast.LENGTH_LONG);
                    return;
                }

                String phone = dtPhone.getText().toString().trim();
                // The presenter answers with sendCodeSuccess, sendCodeFail or showPhoneError.
                mPresenter.sendCode(phone, 1);
                break;
            case R.id.tv_agreement:
                showAgreementDialog(1);
                break;
            case R.id.tv_agreement2:
                showAgreementDialog(2);
                break;
        }
    }

    /**
     * The dialog receives the number of the tapped link, 1 or 2, under the "type" argument.
     */
    private void showAgreementDialog(int type) {
        AgreementDialog dialog = new AgreementDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        dialog.setArguments(bundle);
        dialog.setCancel(false);
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void showPhoneError() {
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), R.string.register_phone_error, Toast.LENGTH_LONG);
    }

    @Override
    public void sendCodeSuccess() {
        // Cancels a countdown that is still running, for example from an earlier send, before a
        // new one replaces it.
        if (mTimer != null) {
            mTimer.cancel();
        }
        initTimer();
        // Zero delay lets the first tick disable the button at once; later ticks follow every 1000
        // ms.
        mTimer.schedule(mTimerTask, 0, 1000);
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), R.string.register_code_send_success, Toast.LENGTH_SHORT);
    }

    @Override
    public void sendCodeFail(String msg) {
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), msg, Toast.LENGTH_LONG);
    }

    @Override
    public void codeCheckSuccess() {
        Intent intent = new Intent(getApplicationContext(), RegisterConfirmActivity.class);
        intent.putExtra("phone", mPhone);
        intent.putExtra("type", mShowType);
        startActivity(intent);
        // Finishing removes this screen, so going back from the confirm screen does not return to
        // code entry.
        finish();
    }

    @Override
    public void codeCheckFail(String msg) {
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), msg, Toast.LENGTH_LONG);
    }
}
