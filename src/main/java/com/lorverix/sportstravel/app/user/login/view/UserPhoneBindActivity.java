/*
 * Lets a user bind a phone number by validating the phone, code and password inputs, passing them
 * to the injected presenter, and reacting to the presenter's result callbacks. A successful code
 * send starts a one-second Timer that counts mTimeCount down and, on the UI thread, disables the
 * send button until the count reaches zero. A successful bind saves the phone locally, posts a
 * UserAccountUpdateEvent and closes the screen.
 */
package com.lorverix.sportstravel.app.user.login.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.user.login.presenter.UserPhoneBindContract;
import com.lorverix.sportstravel.app.user.login.presenter.UserPhoneBindPresenter;
import com.lorverix.sportstravel.common.utils.MD5;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.di.components.DaggerUserPhoneBindComponent;
import com.lorverix.sportstravel.di.modules.UserPhoneBindModule;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.eventbus.event.UserAccountUpdateEvent;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：用户手机绑定页面
 */
public class UserPhoneBindActivity extends BaseActivity implements UserPhoneBindContract.View{

    // ================================  Field  ======================================================

    @Inject
    UserPhoneBindPresenter mPresenter;

    @BindView(R.id.layout_navigation_back)
    LinearLayout layoutBack;
    @BindView(R.id.tv_navigation_title)
    TextView tvPageTitle;
    @BindView(R.id.et_bind_phone)
    EditText etBindPhone;
    @BindView(R.id.et_bind_code)
    EditText etBindCode;
    @BindView(R.id.tv_bind_code_send)
    TextView tvBindCodeSend;
    @BindView(R.id.et_bind_password)
    EditText etBindPsd;
    @BindView(R.id.et_password_confirm)
    EditText etBindPsdConfirm;

    /**
     * Created in initView and then shown and hidden by showLoading and dismissLoading, which both
     * null-check it.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Read from the "uid" intent extra; it stays null when the extra is absent and is then passed
     * on to the presenter as null.
     */
    private String mUid;

    Timer mTimer;
    TimerTask mTimerTask;
    /**
     * Seconds left in the resend countdown; it is decremented on the timer thread and reset to 60
     * when the countdown ends or a new code is sent.
     */
    int mTimeCount = 60;


    // ================================  Methods  ====================================================

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_bind_phone;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds an unscheduled Timer and task up front; sendCodeSuccess cancels this Timer and
        // replaces it before scheduling anything.
        initTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so ticks do not keep updating a destroyed screen; mTimer is
        // already null once a countdown has finished by itself.
        if (mTimer != null)
            mTimer.cancel();
    }

    @Override
    protected void initPresenter() {
        DaggerUserPhoneBindComponent.builder()
                .userPhoneBindModule(new UserPhoneBindModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            if (bundle.containsKey("uid"))
                mUid = bundle.getString("uid");
        }
        layoutBack.setVisibility(View.VISIBLE);
        tvPageTitle.setText(R.string.phone_bind_page_title);

        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(mContext.getText(R.string.progressDialog_loading));
    }

    /**
     * A fresh Timer and TimerTask are built each time because a cancelled java.util.Timer cannot
     * schedule again and a TimerTask cannot be scheduled twice.
     */
    private void initTimer(){
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                //获取倒计时
                mTimeCount--;
                //使用runOnUiThread方法（相当于Handler）
                runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        // Example: the task is scheduled at 0 ms and then every 1000 ms, so the
                        // first tick shows 重新发送59; on the 60th tick the count is 0, so the text
                        // and clickability are restored and the Timer is cancelled.
                        if (mTimeCount > 0) {
                            tvBindCodeSend.setText("重新发送" + mTimeCount);
                            //设置按钮不能点击
                            tvBindCodeSend.setClickable(false);
                        } else {
                            mTimeCount = 60;
                            tvBindCodeSend.setText("获取验证码");
                            //设置按钮可以点击
                            tvBindCodeSend.setClickable(true);
                            //停止计时
                            mTimer.cancel();
                            mTimer = null;
                        }
                    }
                });
            }
        };
    }

    /**
     * The generated view binding attaches debounced click listeners for these three ids, and all
     * of them are routed here.
     */
    @OnClick({R.id.layout_navigation_back, R.id.tv_bind_code_send, R.id.btn_bind})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()){
            case R.id.layout_navigation_back:
                finish();
                break;

            case R.id.tv_bind_code_send:
                // Only the trimmed phone text is checked; a code is requested only when it is not
                // blank, and the countdown starts later, only when the presenter reports success.
                if(StringUtil.isBlank(etBindPhone.getText().toString().trim())){
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_phone_null, 1);
                    return;
                }
                //发送验证码短信
                mPresenter.sendCode(etBindPhone.getText().toString().trim(), 1);
                break;

            case R.id.btn_bind:
                // All four inputs are trimmed before validation, and the confirmed password is
                // sent as an MD5 hash rather than as typed.
                String phoneNum = etBindPhone.getText().toString().trim();
                String code = etBindCode.getText().toString().trim();
                String psd = etBindPsd.getText().toString().trim();
                String psdConfirm = etBindPsdConfirm.getText().toString().trim();

                // The checks run in this order, and the first failure shows its toast and returns,
                // so the user sees one message at a time and checkCode is called only when all
                // five pass.
                if (StringUtil.isBlank(phoneNum)){
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_phone_null, 1);
                    return;
                }
                if (StringUtil.isBlank(code)){
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_code_null, 1);
                    return;
                }
                if (StringUtil.isBlank(psd)){
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_password_null, 1);
                    return;
                }
                if (StringUtil.isBlank(psdConfirm)){
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_password_confirm_null, 1);
                    return;
                }
                // Equality is tested on the trimmed strings, so spaces at either end of either
                // field do not cause a mismatch.
                if (!psd.equals(psdConfirm)){
                    ToastUtil.getInstance().toastCustomView(mContext, R.string.register_password_confirm_error, 1);
                    return;
                }

                //校验验证码后执行手机号绑定
                mPresenter.checkCode(phoneNum, code, MD5.md5(psdConfirm), mUid, SharedPreferencesManager.getLoginOpenId(mContext));
                break;

        }
    }

    @Override
    public void checkCodeSuccess() {

    }

    @Override
    public void sendCodeSuccess(Integer mResultStatus) {
        // Cancels any running or idle countdown before starting over, so a second successful send
        // restarts from 60 instead of running two timers.
        if (mTimer != null) //重新初始化Timer对象
            mTimer.cancel();
        mTimeCount = 60;
        initTimer();
        // The zero delay makes the first tick immediate, so the button is disabled right after the
        // code is sent.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    @Override
    public void sendCodeFail(String msg) {
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), msg, 1);
    }

    @Override
    public void checkCodeFail(String msg) {
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), msg, 1);
    }

    @Override
    public void bindPhoneSuccess(String phone) {
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), "绑定手机号成功！", 0);
        //把绑定的手机号存入本地
        mPresenter.updatePhoneToLocal(mUid, phone);

        // The event carries only the new phone number and is posted to the default EventBus before
        // the screen finishes.
        UserAccountUpdateEvent updateEvent = new UserAccountUpdateEvent();
        updateEvent.setPhone(phone);
        EventBus.getDefault().post(updateEvent);

        finish();
    }

    @Override
    public void bindPhoneFail(String msg) {
        ToastUtil.getInstance().toastCustomView(getApplicationContext(), msg, 1);
    }

    @Override
    public void accountTokenError() {
        showAccountErrorDialog();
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
}
