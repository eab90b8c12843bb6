/*
 * Application entry point that sets up process-wide state in onCreate: static references to itself
 * and its context, the dependency graph in IComponentUtils, crash handling, Umeng
 * pre-initialization, and xUtils and HermesEventBus setup. It keeps two lists of activities that
 * screens register and unregister, so finishActivity can close every tracked screen in one call.
 * Helper methods read the app version from the package manager and the process name from /proc for
 * crash-report setup.
 */
package com.lorverix.sportstravel.zBase.application.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.blankj.utilcode.util.Utils;
import com.iflytek.cloud.SpeechUtility;
import com.kingja.loadsir.core.LoadSir;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.lorverix.sportstravel.common.stateCallback.LoadingCallBack;
import com.lorverix.sportstravel.common.utils.CrashHandler;
import com.lorverix.sportstravel.net.di.module.HttpModule;
import com.lorverix.sportstravel.service.X5NetService;
import com.lorverix.sportstravel.support.voice.XfVoiceManage;
import com.lorverix.sportstravel.zBase.activity.di.module.CommonModule;
import com.lorverix.sportstravel.zBase.application.di.component.DaggerAppComponent;
import com.lorverix.sportstravel.zBase.application.di.module.AppModule;
import com.lorverix.sportstravel.zBase.application.di.utils.IComponentUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class MyApplication extends Application {


    /**
     * Set in onCreate; getContext returns null if called before that runs.
     */
    private static Context AppContext;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Assigned first thing in onCreate, so getInstance is null only before the application is
     * created.
     */
    private static MyApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The static references are set before initInject and the other init steps, so anything
        // those steps reach can already use them.
        instance = this;
        AppContext = getApplicationContext();
        AppAttr.application = this;
        AppAttr.appContext = getApplicationContext();
        // Runs after MultiDex.install in attachBaseContext, so secondary dex classes are
        // available to injection.
        initInject();

        initLeakCanary();
        initCatch();
        initUmeng();
        x.Ext.init(this);
        HermesEventBus.getDefault().init(this);

    }


    private void initCatch(){
        CrashHandler.getInstance().init(this);
    }



    private void initUmeng(){
        // Only pre-initializes, with null key and channel; no full init call follows in this
        // class.
        UMConfigure.preInit(this, null, null);
    }





    private void initSmallSound() {
    }

    private void initXf() {

        SpeechUtility.createUtility(MyApplication.this, "appid=YOUR_XF_APP_ID,force_login=true");
        // Called after createUtility, so the speech utility exists when the voice manager is first
        // obtained.
        XfVoiceManage.getInstance();
    }

    private void initSwipeBack() {

        BGASwipeBackHelper.init(this, null);

    }

    public void initUtils() {
        Utils.init(this);
    }

    private void initLoadin() {
        // Registers LoadingCallBack and makes it the default, so LoadSir load services created
        // later start in that state.
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallBack())
                .setDefaultCallback(LoadingCallBack.class)
                .commit();

    }

    /**
     * CommonModule is passed but the builder discards it, and HttpModule is passed although build
     * would create one anyway. Code that calls getAppComponent before this runs gets null.
     */
    private void initInject() {
        IComponentUtils.setAppComponent(
                DaggerAppComponent
                    .builder()
                    .appModule(new AppModule(this))
                    .commonModule(new CommonModule())
                    .httpModule(new HttpModule())
                    .build());
    }




    public static Context getContext() {
        return AppContext;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.i("applicationex", "onTerminate");
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.i("applicationex", "onLowMemory");
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.i("applicationex", "onTrimMemory");
    }


    /**
     * Returns the version name, or an empty string when it is null, empty, or the package lookup
     * throws; callers never get null.
     */
    public String getAppVersionName() {
        try {
            String versionName = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
            return versionName;
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Returns versionCode, or 1 if the package lookup throws.
     */
    public int getAppVersionCode() {
        try {
            return getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 1;
        }
    }


    private void preInitX5Core() {
        // Starts X5NetService as a plain started service with no extras in the intent.
        Intent intent = new Intent(this, X5NetService.class);
        startService(intent);
    }

    /**
     * Always returns false, so callers never take an offline branch.
     */
    public static boolean getIsOffline() {
        return false;
    }


    /**
     * Activities added through addActivity; the contains check keeps each at most once. They are
     * held until removeActivity or finishActivity drops them.
     */
    List<Activity> activityList = new ArrayList<>();


    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }


    /**
     * remove(Object) drops the first equal entry; because add blocks duplicates, that is the only
     * one.
     */
    public void removeActivity(Activity activity) {
        if (activityList.contains(activity)) {
            activityList.remove(activity);
        }
    }


    /**
     * Second list with the same add and remove rules, emptied by finishFragmentActivity.
     */
    List<Activity> fragmentActivityList = new ArrayList<>();


    public void addFragmentActivity(Activity activity) {
        if (!fragmentActivityList.contains(activity)) {
            fragmentActivityList.add(activity);
        }
    }


    public void removeFragmentActivity(Activity activity) {
        if (fragmentActivityList.contains(activity)) {
            fragmentActivityList.remove(activity);
        }
    }

    /**
     * isDestroyed exists from API level 17; the annotation silences lint's version check for it.
     * Activities that are null or already destroyed are skipped but still dropped by the clear
     * below.
     */
    @SuppressLint("NewApi")
    public void finishActivity() {
        for (int i = 0; i < activityList.size(); i++) {
            Activity activity = activityList.get(i);
            if (null != activity && !activity.isDestroyed()) {
                activityList.get(i).finish();
            }

        }
        // Cleared after the loop rather than per item, so indexes stay stable while finishing.
        activityList.clear();

        // Closes the fragment-activity list too, so one call empties both lists.
        finishFragmentActivity();

    }


    /**
     * Same rules as finishActivity, applied to fragmentActivityList only.
     */
    @SuppressLint("NewApi")
    public void finishFragmentActivity() {
        for (int i = 0; i < fragmentActivityList.size(); i++) {
            Activity activity = fragmentActivityList.get(i);
            if (null != activity && !activity.isDestroyed()) {
                fragmentActivityList.get(i).finish();
            }

        }
        fragmentActivityList.clear();
    }




    private void initLeakCanary() {
    }




    public void initBugly() {
        String packageName = getPackageName();
        String processName = getProcessName(android.os.Process.myPid());

        // Only report crashes from the main process
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // If the name cannot be read (null), uploading is allowed rather than blocked.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, whose arguments are NUL-separated. trim also
     * strips trailing NUL bytes, since it drops every character at or below the space code. The
     * reader is closed in finally on both the success and failure paths.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception, because the successful path returns inside try.
        return null;
    }
}
