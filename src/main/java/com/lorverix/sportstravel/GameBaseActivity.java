/*
 * Base for the game screens. It keeps BaseActivity's onCreate hook order but has no swipe-back, no
 * getDate step and no event-bus registration. It still posts CurrentGameCompleteEvent through
 * HermesEventBus when the account-error dialog ends the game. Its status bar is only made
 * translucent, and the default click handler plays a sound.
 */
package com.lorverix.sportstravel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.umeng.analytics.MobclickAgent;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.common.permission.PermissionActivity;
import com.lorverix.sportstravel.common.utils.NetWorkUtil;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.support.eventbus.event.CurrentGameCompleteEvent;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 游戏页面基类，不带侧滑返回和eventbus注册
 */
public abstract class GameBaseActivity extends PermissionActivity {

    public Context mContext;

    public int mPage = 1;        //默认页数
    /**
     * Games page twenty items at a time, where the other bases use ten.
     */
    public int mPageCount = 20;  //默认每页展示数量个数

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        fitStatusBar();
        // Binding follows setContentView, and mContext is set before initPresenter and
        // checkNetwork, which read it.
        ButterKnife.bind(this);
        mContext = this;
        initPresenter();
        getIntentExtra();
        initView();
        fitScreen();
        checkNetwork();
        // Registered in the application's activity list here and removed again in onDestroy.
        MyApplication.getInstance().addActivity(this);

    }

    public void fitScreen(){
    }

    public void getIntentExtra(){}

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().removeActivity(this);
    }

    public void showAccountErrorDialog() {

        // Each call builds and shows a new dialog, and it can only be left through its buttons.
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("登录异常，请重新登录...");
        builder.setCancelable(false);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons play the in-game sound and post CurrentGameCompleteEvent before
                // finishing, so other parts of the app are told this game has ended whichever
                // button is chosen.
                SmallSoundUtil.getInstance().playSoundInGame();
                dialog.dismiss();
                HermesEventBus.getDefault().post(new CurrentGameCompleteEvent());
                GameBaseActivity.this.finish();
            }
        });
        builder.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SmallSoundUtil.getInstance().playSoundInGame();
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                HermesEventBus.getDefault().post(new CurrentGameCompleteEvent());
                GameBaseActivity.this.finish();
            }
        });

        builder.create().show();
    }

    protected abstract int getLayoutId();

    protected abstract void initPresenter();

    protected abstract void initView();

    // 绑定生命周期，和RxFragmnet差不多
    public <T> LifecycleTransformer<T> bindToLife() {
        return this.bindToLifecycle();
    }

    public void checkNetwork() {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            ToastUtil.getInstance().toastCustomView(getApplicationContext(), mContext.getString(R.string.network_error), 1);
        }
    }

    public void fitStatusBar() {
        // Applied on KitKat and above regardless of newer versions, so the game layout always
        // draws under a translucent status bar. Below KitKat nothing changes.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // 透明状态栏
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 提供子类设置点击监听功能
     *
     * @param view
     */
    public void onViewClicked(View view) {
        // Subclasses that override this must call super to keep the click sound.
        SmallSoundUtil.getInstance().playSound();
    }

}
