/*
 * Base for the app's ordinary screens, with swipe-to-go-back, analytics hooks, a shared status-bar
 * style and registration in the application's activity list. onCreate runs a fixed chain of hooks:
 * getDate, getLayoutId, initPresenter, getIntentExtra, initView, fitScreen and inject, so a
 * subclass only fills in those steps. The swipe helper is both the back-key path and the
 * swipe-gesture path, and both end in swipeBackward. Event-bus registration and unregistration are
 * driven by the same isNeedEventBus flag. onPause stores a set of flags through
 * SharedPreferencesManager.
 */
package com.lorverix.sportstravel;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.umeng.analytics.MobclickAgent;
import com.lorverix.sportstravel.app.user.info.view.UserActivity;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.common.expand.MyDeviceUtils;
import com.lorverix.sportstravel.common.permission.PermissionActivity;
import com.lorverix.sportstravel.common.utils.NetWorkUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.util.List;

import xiaofei.library.hermeseventbus.HermesEventBus;

public abstract class BaseActivity<T1 extends BasePresenter> extends PermissionActivity
        implements BGASwipeBackHelper.Delegate{

    public Context mContext;
    protected BGASwipeBackHelper mSwipeBackHelper;//侧滑销毁页面

    public int mPage = 1;        //默认页数
    public int mPageCount = 10;  //默认每页展示数量个数
    public Dialog mAccountErrorDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The swipe helper is built before super.onCreate and before any subclass hook, so
        // onBackPressed and the swipe callbacks never find mSwipeBackHelper null.
        initSwipeBackFinish();//侧滑返回
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so a subclass has its incoming data before any view exists;
        // getBundle turns missing extras into an empty Bundle, so getDate never receives null.
        getDate(getBundle(getIntent().getExtras()));
        setContentView(getLayoutId());
        fitStatusBar();
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout; initView relies on them being set.
        ButterKnife.bind(this);
        // Set before initPresenter, checkNetwork and the event-bus registration, all of which read
        // mContext.
        mContext = this;
        initPresenter();
        getIntentExtra();
        initView();
        fitScreen();
        checkNetwork();
        addActivityToList();

        // Registration is keyed on isNeedEventBus; onDestroy unregisters under the same test, so a
        // subclass must return the same value every time or the two calls fall out of step.
        if(isNeedEventBus()){
            HermesEventBus.getDefault().register(mContext);
        }
        inject();
    }

    /**
     * 需要使用eventbus的页面
     */
    protected boolean isNeedEventBus(){
        return false;
    }

    /**
     * 提供子类设置点击监听功能
     * @param view
     */
    public void onViewClicked(View view) {
    }


    /**
     * 收到新的Intent时重新获取传递的数据
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only getDate is run again; views built in initView are not rebuilt, so a subclass that
        // shows intent data must refresh its views itself inside getDate.
        getDate(getBundle(intent));
    }

    /**
     * 提供子类获取上一个页面传递的数据
     * @param mBundle 上个页面传递的bundle
     */
    protected void getDate(Bundle mBundle) {
    }

    public void getIntentExtra(){}

    private Bundle getBundle(Intent intent) {
        return getBundle(intent.getExtras());
    }

    /**
     * Returns an empty Bundle when there are no extras. Callers can then read keys without a null
     * check.
     */
    private Bundle getBundle(Bundle bundle) {
        return bundle == null ? new Bundle() : bundle;
    }

    public void fitScreen(){
    }

    /**
     * 初始化侧滑返回功能
     */
    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        mSwipeBackHelper.setSwipeBackEnable(true);//启用滑动返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(false);//是否只监听左边缘的滑动，默认为 true，请安需开启或关闭
        mSwipeBackHelper.setIsWeChatStyle(true);//是否是微信滑动返回样式，默认为 true
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);//阴影资源
        mSwipeBackHelper.setIsNeedShowShadow(true);//是否显示阴影
        mSwipeBackHelper.setIsShadowAlphaGradient(true);//阴影区域的透明度是否根据滑动的距离渐变
        mSwipeBackHelper.setSwipeBackThreshold(0.2f);//滑动返回时响应触动的临界百分比，默认为 0.3f
    }

    /**
     * 是否支持上一页面滑动效果
     *
     * @return
     */
    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float v) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Called once the swipe has passed its threshold. It closes this screen the same way the
        // back key does.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("BaseActivity","bs : onpause");
        // On every pause these four flags are overwritten: the pause BS flag is set to true, and
        // the stop BS, stop BF and pause BF flags are set to false.
        SharedPreferencesManager.saveOnPauseBS(true);
        SharedPreferencesManager.saveOnStopBS(false);
        SharedPreferencesManager.saveOnStopBF(false);
        SharedPreferencesManager.saveOnPauseBF(false);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("BaseActivity","bs : onstop");
    }


    @Override
    protected void onDestroy() {
        if(isNeedEventBus()){
            // Unregisters before super.onDestroy, while mContext still refers to this activity,
            // which is the object registered in onCreate.
            HermesEventBus.getDefault().unregister(mContext);
        }
        super.onDestroy();
        // Undoes addActivityToList from onCreate, so the application's list does not keep a
        // finished activity.
        MyApplication.getInstance().removeActivity(this);

    }

    public void showAccountErrorDialog() {
        // Returns early while a dialog is already showing. Repeated account errors therefore show
        // a single dialog.
        if(mAccountErrorDialog != null && mAccountErrorDialog.isShowing()){
            return;
        }

        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("登录异常，请重新登录...");
        // Not cancelable, so the user must pick one of the two buttons, and both of them finish
        // this screen.
        builder.setCancelable(false);
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });

        builder.setPositiveButton("重新登录", (dialog, which) -> {
            // LoginActivity is started before finish, so the login screen replaces this one.
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        });

        mAccountErrorDialog = builder.create();
        mAccountErrorDialog.show();

    }

    protected void inject() {
    }

    protected abstract int getLayoutId();

    protected abstract void initPresenter();

    protected abstract void initView();

    // 绑定生命周期，和RxFragmnet差不多
    public <T> LifecycleTransformer<T> bindToLife() {
        // Hands the inherited bindToLifecycle transformer to presenters, so their streams are
        // disposed in step with this activity's lifecycle.
        return this.bindToLifecycle();
    }

    public void checkNetwork() {
        // Only shows a toast; the screen still loads when there is no network.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            ToastUtil.getInstance().toastCustomView(getApplicationContext(), mContext.getString(R.string.network_error), 1);
        }
    }

    public void fitStatusBar() {
        Window window = getWindow();
        // 5.0以上直接修改状态栏颜色
        if (MyDeviceUtils.isOver5()) {
            // 取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 添加Flag把状态栏设为可绘制模式
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // On 5.0 and above the layout extends under the status bar, which is drawn
            // transparent. Layouts must therefore leave room for it themselves. From 4.4 up to 5.0
            // the translucent flag is used instead, and below 4.4 nothing changes.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (MyDeviceUtils.isOver4_4()) {
            // 4.4-5.0
            // 透明状态栏
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    public void addActivityToList() {
        MyApplication.getInstance().addActivity(this);
    }



    public void goToUserMain() {

        // A login flag of 0 sends the user to LoginActivity with enterType 0, and any other value
        // opens UserActivity. On 5.0 and above, both paths start with a scene transition built
        // from this activity.
        if (SharedPreferencesManager.getLoginFlag(mContext) == 0) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("enterType", 0);
            if (MyDeviceUtils.isOver5())
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) mContext).toBundle());
            else {
                startActivity(intent);
            }
        } else {
            if (MyDeviceUtils.isOver5()) {
                Intent intent = new Intent(mContext, UserActivity.class);
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) mContext).toBundle());
            } else {
                Intent intent = new Intent(mContext, UserActivity.class);
                startActivity(intent);
            }

        }

    }

    public static boolean isApplicationBroughtToBackground(final  Context context) {
        try {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // Looks only at the single topmost running task. The method returns true only when
            // that task's top activity belongs to another package. An empty task list, or any
            // exception, gives false.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    protected void finishWithAnimCommon() {
        finish();
        // Runs right after finish so that the closing animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out);
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored during a swipe. Otherwise the screen closes through the swipe
        // helper instead of the default back handling.
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        mSwipeBackHelper.swipeBackward();
    }

}
