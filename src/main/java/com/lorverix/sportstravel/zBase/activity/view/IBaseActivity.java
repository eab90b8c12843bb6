/*
 * Base activity whose onCreate runs a fixed sequence. The steps are: an optional fullscreen flag,
 * a background HandlerThread, intent extras passed to getData, a transparent status bar, layout
 * and ButterKnife binding, an optional loading dialog and HermesEventBus registration, Dagger
 * injection, creating and attaching the presenter, a network check, and finally the subclass view
 * hooks. Subclasses change behaviour by overriding boolean switches such as isSupportLoading,
 * isSupportEventBus, isSupportMenu and isNoStatueBar, and empty hooks such as getData,
 * initPresenter, fitScreen and setLoadingView. onDestroy undoes the registration, detaches the
 * presenter and stops the background thread. The rest are helpers for navigation, LoadSir loading
 * states and a one-at-a-time account error dialog.
 */
package com.lorverix.sportstravel.zBase.activity.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.support.annotation.MenuRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.umeng.analytics.MobclickAgent;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.common.expand.animation.MyAnimationUtils;
import com.lorverix.sportstravel.common.statue.LoadingCallBackWithBackground;
import com.lorverix.sportstravel.common.statue.LoadingCallBackWithoutBackground;
import com.lorverix.sportstravel.common.statue.LoadingImageCallBack;
import com.lorverix.sportstravel.common.utils.NetWorkUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.common.widget.ILoadDialog;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;
import com.lorverix.sportstravel.zBase.application.di.utils.IComponentUtils;

import java.util.List;

import javax.inject.Inject;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Description:Activity的基类
 */

public abstract class IBaseActivity<T1 extends IBasePresenter> extends ISwipeBackActivity implements IBaseContract.IBaseView {
    /**
     * Posts work to mBackgroundThread's looper; it is set in onCreate and nulled in onDestroy, so
     * it is only usable between them.
     */
    protected Handler mBackgroundHandler;
    /**
     * Named after the concrete subclass's simple name and run at background priority.
     */
    protected HandlerThread mBackgroundThread;
    public Context mContext;
    /**
     * Filled by the subclass in initInjector or initPresenter; attachPresenter runs after both, so
     * either source works, and a null value skips both attach and detach.
     */
    public T1 mPresenter;
    protected Activity mActivity;
    /**
     * Stays null unless the subclass's initInjector injects this activity; goActivityWithAnim
     * checks it before use.
     */
    @Nullable
    @Inject
    protected MyAnimationUtils animationUtils;
    /**
     * Created only when isSupportLoading returns true; otherwise the show and hide helpers do
     * nothing.
     */
    private ILoadDialog mILoadDialog;//加载对话框
    /**
     * Kept so showAccountErrorDialog can tell whether a dialog is already on screen.
     */
    private CustomNormalDialog mAccountErrorDialog;//账号异常错误对话框
    private Unbinder unbinder;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate, so it is on the window before any
        // content view exists.
        if (isNoStatueBar()) {//隐藏状态栏
            removeStatueBar();
        }

        super.onCreate(savedInstanceState);

        // Started first, so getData and the later hooks can already post to mBackgroundHandler.
        initBackgroundThread();//初始化后台线程
        // getBundle never yields null: an intent without extras gives an empty Bundle, so getData
        // can read keys without null checks.
        getData(getBundle(getIntent()));//拿到跳转界面的数据
        fitStatusBar();//状态栏
        // Must precede checkNetWork, which reads mContext through isNetworkAvailable.
        baseData();//拿到自己的数据
        // The layout must be set before ButterKnife.bind, which resolves views from the content
        // view.
        setContentView(getLayoutId());//拿布局
        unbinder = ButterKnife.bind(this);//绑定控件
        // The switch is read once here; returning true later does not create the dialog.
        if (isSupportLoading()) {//加载
            mILoadDialog = ILoadDialog.newInstance();
        }
        if (isSupportEventBus()) {//绑定eventBus
            HermesEventBus.getDefault().register(this);
        }
        // Injection runs before initPresenter and attachPresenter, so an injected presenter is
        // already present when attachView is called.
        initInjector(IComponentUtils.getAppComponent());//dagger注入
        setUpAnimation(getWindow());//动画
        initPresenter();//初始化presenter
        attachPresenter();//presenter绑定view
        // Only shows a toast; initView still runs when the network is down.
        checkNetWork();//检测网络
        initView();//初始化视图
        fitScreen();//自适应屏幕
        initStatueBar();//设置状态栏颜色
    }

    private void initBackgroundThread() {
        // start must come before getLooper, which waits until the thread's looper is ready.
        mBackgroundThread = new HandlerThread(getClass().getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so each visible period is recorded.
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.d("BaseActivity", "bs : onpause");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("BaseActivity", "bs : onstop");
    }

    /**
     * 获取App是否在后台
     *
     * @param context Context
     * @return 是否在后台
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        // Reads only the top task from getRunningTasks(1) and returns true only when that task's
        // top activity belongs to another package; an empty list or any exception gives false.
        try{
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        }catch (Exception e){}

        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Guarded by the same switch as the registration in onCreate, so the switch must return
        // the same value for the activity's whole life.
        if (isSupportEventBus()) {//
            HermesEventBus.getDefault().unregister(this);//解除注册
        }
        super.onDestroy();
        unbinder.unbind();
        if (mPresenter != null) {
            mPresenter.detachView();
        }

        // On API 18 and above quitSafely lets messages already due run before the looper stops;
        // older versions use quit, which drops pending messages.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mBackgroundThread.quitSafely();
        } else {
            mBackgroundThread.quit();
        }
        try {
            // Waits for the thread to end; an interruption is ignored, and the fields are cleared
            // in finally either way.
            mBackgroundThread.join();
        } catch (InterruptedException e) {

        } finally {
            mBackgroundThread = null;
            mBackgroundHandler = null;
        }
    }

    /**
     * 绑定
     */
    private void attachPresenter() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    //实现类来实现生命周期
    protected abstract int getLayoutId();

    /**
     * 初始化注入
     *
     * @param appComponent
     */
    protected abstract void initInjector(AppComponent appComponent);

    /**
     * 初始化presenter
     */
    protected void initPresenter() {
    }

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 初始化上下文
     */
    private void baseData() {
        // Both fields refer to this same activity; mActivity is just the Activity-typed view of
        // it.
        mContext = this;
        mActivity = (Activity) mContext;
    }

    protected View getDecorView() {
        return getWindow().getDecorView();
    }

    /**
     * 获得底部虚拟键
     *
     * @return
     */
    @Nullable
    protected View getNavBar() {
        // Returns null when the decor view has no navigation bar background view, for example on
        // devices without on-screen keys.
        return getDecorView().findViewById(android.R.id.navigationBarBackground);
    }

    /**
     * 获取上部状态栏
     *
     * @return
     */
    @Nullable
    protected View getStatueBar() {
        return getDecorView().findViewById(android.R.id.statusBarBackground);
    }

    /**
     * 设置状态栏颜色
     */
    protected void initStatueBar() {

    }

    /**
     * 设置自适应屏幕
     */
    protected void fitScreen() {
    }

    /**
     * 拿到跳转过来的数据
     *
     * @param bundle
     */
    protected void getData(Bundle bundle) {
    }

    /**
     * 是否显示加载中
     *
     * @return
     */
    protected boolean isSupportLoading() {
        return false;
    }

    /**
     * 是否需要注册EventBus
     *
     * @return
     */
    protected boolean isSupportEventBus() {
        return false;
    }

    /**
     * 设置沉浸式状态栏
     */
    public void fitStatusBar() {
        Window window = getWindow();
        // On API 21 and above the content is laid out under a transparent, system-drawn status
        // bar. On KitKat the translucent-status flag is used instead. Below KitKat nothing
        // changes. In both cases the layout draws behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//取消设置Window半透明的Flag
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//布局延伸到状态栏下，Activity全屏显示
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//添加Flag把状态栏设置为可绘制模式
            window.setStatusBarColor(Color.TRANSPARENT);//状态栏设置为透明色
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    /**
     * 重新加载
     */
    protected void onRetry(int retry) {
    }

    /**
     * 是否需要菜单
     */
    protected boolean isSupportMenu() {
        return false;
    }

    /**
     * 注册menu菜单
     *
     * @return
     */
    @MenuRes
    protected int setMenu() {
        return 0;
    }

    /**
     * 是否隐藏状态栏
     *
     * @return
     */
    protected boolean isNoStatueBar() {
        return false;
    }

    protected void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu from setMenu is inflated only when isSupportMenu is true, and that same value
        // is returned, so false means no options menu. The default setMenu of 0 must be overridden
        // whenever isSupportMenu returns true.
        if (isSupportMenu()) {
            getMenuInflater().inflate(setMenu(), menu);
        }
        return isSupportMenu();
    }


    /**
     * 网络是否可以使用
     */
    protected boolean isNetworkAvailable() {
        return NetWorkUtil.isNetworkAvailable(mContext);
    }

    /**
     * 网络判断
     */
    private void checkNetWork() {
        if (!isNetworkAvailable()) {
            // Uses the application context for the toast, while the message text comes from
            // mContext.
            ToastUtil.getInstance().toastCustomView(getApplicationContext(), mContext.getString(R.string.network_error), Toast.LENGTH_LONG);
        }
    }


    /**
     * 从前面返回
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-delivered intent goes through the same null-to-empty Bundle handling and the same
        // getData hook as the first launch.
        getData(getBundle(intent));
    }


    /**
     * 拿到bundle的参数
     *
     * @param intent
     * @return
     */
    private Bundle getBundle(@NonNull Intent intent) {
        return getBundle(intent.getExtras());
    }

    private Bundle getBundle(@Nullable Bundle bundle) {
        // For example, an intent started with no extras gives a new empty Bundle rather than null.
        return bundle == null ? new Bundle() : bundle;
    }

    /**
     * 拿到一个空intent
     *
     * @param cls
     * @return
     */
    protected Intent getIntentNull(Class cls) {
        return new Intent(this, cls);
    }

    /**
     * 直接跳转界面
     */
    protected void goActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * 直接跳转界面
     */
    protected void goAcitivity(Class cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * 直接跳转界面
     */
    protected void goActivityWithAnim(Class cls, Pair<View, String>[] pairs) {
        Intent intent = new Intent(this, cls);
        // Navigation happens only through animationUtils, so no activity is started when it was
        // not injected.
        if (animationUtils != null) {
            animationUtils.goActivity(this, intent, pairs);
        }
    }

    /**
     * 直接跳转界面
     */
    protected void goActivityWithAnim(Intent intent, Pair<View, String>[] pairs) {
        if (animationUtils != null) {
            animationUtils.goActivity(this, intent, pairs);
        }
    }


    /**
     * 隐藏状态框
     */
    private void removeStatueBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
    }


    /**
     * 设置了动画后，就不走设置在style中的了
     */
    protected void setUpAnimation(Window window) {

    }

    /**
     * 显示进度条
     */

    protected void showLoadingDialog() {
        // Does nothing unless isSupportLoading returned true during onCreate.
        if (mILoadDialog != null) {
            mILoadDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * 显示带文字的进度条
     */
    protected void showLoadingDialog(String text) {
        if (mILoadDialog != null) {
            // setTextContent returns the dialog itself, so the text is set before the same dialog
            // is shown.
            mILoadDialog.setTextContent(text)
                    .show(getSupportFragmentManager());
        }
    }

    protected void hideLoadingDialog() {
        if (mILoadDialog != null) {
            mILoadDialog.dismiss();
        }
    }


    /**
     * 拿到加载框
     *
     * @param view
     * @return
     */
    protected LoadService getLoadService(Object view) {
        // Registers the view with LoadSir using three loading callbacks, starting on the
        // no-background one, and maps a reload tap to onRetry(0). Returns null when loading is
        // unsupported; the loading helpers below accept that null and do nothing.
        if (isSupportLoading()) {
            return new LoadSir.Builder()
                    .addCallback(new LoadingImageCallBack())
                    .addCallback(new LoadingCallBackWithBackground())
                    .addCallback(new LoadingCallBackWithoutBackground())
                    .setDefaultCallback(LoadingCallBackWithoutBackground.class)
                    .build()
                    .register(view, (Callback.OnReloadListener) context -> onRetry(0));
        }
        return null;

    }

    /**
     * 设置加载的状态为带背景
     *
     * @param loadService
     */
    protected void loadingWithBackground(LoadService loadService) {
        if (loadService != null) {
            // Shows the callback, then hands its view to setLoadingView with type 1. The other
            // helpers use 2 for the no-background state and 3 for the image state, so one override
            // can tell the three apart.
            loadService.showCallback(LoadingCallBackWithBackground.class);
            loadService
                    .setCallBack(LoadingCallBackWithBackground.class, (context, view) -> setLoadingView(view, 1));
        }
    }

    /**
     * 设置加载的状态为不带背景
     *
     * @param loadService
     */
    protected void loadingWithoutBackground(LoadService loadService) {
        if (loadService != null) {
            loadService.showCallback(LoadingCallBackWithoutBackground.class);
            loadService
                    .setCallBack(LoadingCallBackWithoutBackground.class, (context, view) -> setLoadingView(view, 2));
        }
    }

    /**
     * 设置加载的状态为图片
     *
     * @param loadService
     */
    protected void loadImage(LoadService loadService) {
        if (loadService != null) {
            loadService.showCallback(LoadingImageCallBack.class);
            loadService.setCallBack(LoadingImageCallBack.class, (context, view) -> setLoadingView(view, 3));
        }
    }

    protected void loadSuccess(LoadService loadService) {
        if (loadService != null) {
            // Replaces whatever loading callback is showing with the registered content view.
            loadService.showSuccess();
        }
    }

    /**
     * 需要传入的需要网络请求的布局
     */
    protected void setLoadingView(View view, int loadViewType) {
    }


    /**
     * 带动画跳转
     *
     * @param intent
     */
    protected void goActivityWithAnimCommon(Intent intent) {
        startActivity(intent);
        // overridePendingTransition must directly follow startActivity to replace the default
        // transition.
        overridePendingTransition(R.anim.activity_entet_in, R.anim.activity_enter_out);
    }


    /**
     * 带动画关闭
     */
    protected void finishWithAnimCommon() {
        finish();
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out);
    }

    /**
     * 用于RxJava与Retrofit结合时解决内存泄漏
     *
     * @param <T>
     * @return
     */
    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Delegates to RxLifecycle's bindToLifecycle from the Rx base activity, so streams
        // composed with it end at the matching lifecycle event.
        return bindToLifecycle();
    }

    /**
     * 账号异常错误对话框
     */
    public void showAccountErrorDialog() {
        // Prevents stacking: while a dialog is showing, further calls return early; after it is
        // dismissed, the next call builds a new one.
        if (mAccountErrorDialog != null && mAccountErrorDialog.isShowing()) {
            return;
        }

        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("登录异常，请重新登录...");
        builder.setCancelable(false);
        // Cancel only closes this activity; the positive button opens LoginActivity and then
        // closes this one.
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });

        builder.setPositiveButton("重新登录", (dialog, which) -> {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        });

        mAccountErrorDialog = builder.create();
        mAccountErrorDialog.show();
    }


}
