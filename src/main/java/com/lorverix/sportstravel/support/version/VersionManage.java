/*
 * Fetches the server's system config and either blocks the app with a maintenance dialog that ends
 * the process, or compares the installed version name with the server's minimum and latest
 * versions to show a forced or optional update dialog. Accepting an update either reuses an APK
 * already saved under Constants.APK_UPDATE or downloads it with xUtils behind a progress dialog,
 * then passes the file to Tools.checkInstallPermission. The instance keeps the current Activity,
 * download URL, APK file and a static file name as state shared by the config callback, dialogs,
 * download callbacks and onActivityResult. checkMatainOrVersion must therefore run before the
 * dialogs, downloads or checkSingleActivityVersion can use that state.
 */
package com.lorverix.sportstravel.support.version;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.woblog.android.downloader.config.Config;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.dialog.CustomMaintainDialog;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.dialog.CustomVersionDialog;
import com.lorverix.sportstravel.entity.SystemConfigEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.api.ApiClient;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class VersionManage {
    /**
     * Replaced on every check and kept across the asynchronous callbacks for dialogs, toasts and
     * installation.
     */
    private Activity mContext;
    /**
     * Static name part starting at the last "/" of the resource URL, appended to
     * Constants.APK_UPDATE to form the save path; for example ".../app.apk" gives "/app.apk".
     */
    private static String mFileName;
    private String downloadUrl;
    private File mApkFile;
    private String mAppVersionName;
    /**
     * Created by getInstance on first use; the public constructor can still build further
     * instances.
     */
    public static VersionManage INSTANCE;
    /**
     * Handle of the running xUtils download, cancelled from onError.
     */
    Callback.Cancelable httpDownload;
    private Dialog mProgressDialog;
    private ProgressBar mProgressBar;
    private TextView tvProgress;
    /**
     * Passed to Tools.checkInstallPermission and matched again in onActivityResult.
     */
    private final int REQUEST_CODE = 979;
    /**
     * True for a user-started check: showVersionDialog then toasts when nothing is newer and shows
     * the optional dialog even if this version was already offered. It is cleared only on the
     * non-forced path.
     */
    private boolean mShowLastTips;

    public static VersionManage getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new VersionManage();
        }
        return INSTANCE;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * The version name is read once here, so every comparison uses the name the app had at
     * construction.
     */
    public VersionManage() {
        //版本名
        mAppVersionName = MyApplication.getInstance().getAppVersionName();
    }

    /**
     * Marks the check as user-started and then runs the same flow as the automatic check.
     */
    public void checkAppLastVersion(Activity mContext){
        mShowLastTips = true;
        checkMatainOrVersion(mContext);
    }

    /**
     * On success, maintenance value "2" shows the maintenance dialog and any other value goes to
     * the version check. downloadUrl is stored in both cases for later use, and request errors are
     * ignored.
     */
    public void checkMatainOrVersion(final Activity mContext){
        this.mContext = mContext;
        ApiClient.getInstance().getSystemConfig(new ResponseListener<SystemConfigEntity>() {
            @Override
            public void success(SystemConfigEntity data) {
                SystemConfigEntity.DataBean dataBean = data.getData();
                String is_maintain = dataBean.getIs_maintain();
                downloadUrl = dataBean.getUrl(); //下载链接
                if (is_maintain.equals("2")){  //维护系统
                    showMainTainDialog();

                }else{  //不维护系统
                    showVersionDialog( dataBean);
                }
                // Runs after either dialog has been created, so the background image is updated on
                // every successful fetch.
                Constants.GOLDEN_RECORD_BG = dataBean.getXx_pic();
            }

            @Override
            public void error(int errorCode, String message) {

            }
        });
    }

    /**
     * The minimum version is checked first. If the installed version is older, a dialog that
     * cannot be cancelled is shown, and a blank URL skips it silently. Otherwise the latest
     * version decides whether an optional dialog appears.
     */
    private void showVersionDialog(SystemConfigEntity.DataBean data) {
        String min_versions = data.getMin_versions();     // 最低版本
        String max_versions = data.getMax_versions();     // 最新版本
        boolean mustUpdate = checkUpdate(min_versions); // mustUpdate=true ; minVersion > 当前版本
        if (mustUpdate){
            if (!StringUtil.isNotBlank(data.getUrl())) return;
            final String resUrl = ApiClient.fetchResUrl(data.getUrl());
            // If resUrl is empty, mFileName keeps whatever value an earlier call left.
            if (!TextUtils.isEmpty(resUrl)) mFileName = resUrl.substring(resUrl.lastIndexOf("/"));
            initDialog(min_versions, resUrl, true);
        } else {
            boolean needUpdate = checkUpdate(max_versions); // needUpdate=false ; 最新版本 <= 当前版本
            if (!needUpdate && mShowLastTips) ToastUtil.toast(mContext, "该版本已是最新版本");
            // A stored flag of 0 means this latest version was never offered. For example, with
            // 1.2.3 installed, latest 1.3.0 and flag 0, the dialog shows and the flag becomes 1,
            // so later automatic checks stay quiet unless the user asks.
            boolean hasAlert = SharedPreferencesManager.getVersionTipsFlag(mContext, max_versions) == 0 || mShowLastTips;
            if (hasAlert && needUpdate && StringUtil.isNotBlank(data.getUrl())){
                final String resUrl = ApiClient.fetchResUrl(data.getUrl());
                if (!TextUtils.isEmpty(resUrl)) mFileName = resUrl.substring(resUrl.lastIndexOf("/"));
                initDialog(max_versions, resUrl, false);
                SharedPreferencesManager.saveVersionTipsFlag(mContext, max_versions, 1); //取消弹窗
            }
            mShowLastTips = false;
        }
    }

    //检测版本   server>client  true
    private boolean checkUpdate(String serverVersion) {
        // Splits both names with Tools.splitString and compares major, minor and patch
        // numerically, returning true only when the server wins at the first part that differs.
        // For example, installed 1.2.9 against 1.3.0 gives equal majors and 2 < 3, so true; the
        // reverse gives false. Parse errors or fewer than three parts are caught and return false.
        boolean isUpdata = false;
        try {
            String currentVersion = mAppVersionName;
            String[] curVersions = Tools.splitString(currentVersion);
            String[] newVersions = Tools.splitString(serverVersion);
            if (Integer.parseInt(curVersions[0]) < Integer.parseInt(newVersions[0])) {
                isUpdata = true;
            } else if (Integer.parseInt(curVersions[0]) == Integer.parseInt(newVersions[0])) {
                if (Integer.parseInt(curVersions[1]) < Integer.parseInt(newVersions[1])) {
                    isUpdata = true;
                } else if (Integer.parseInt(curVersions[1]) == Integer.parseInt(newVersions[1])) {
                    if (Integer.parseInt(curVersions[2]) < Integer.parseInt(newVersions[2])) {
                        isUpdata = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isUpdata;
    }

    //检测版本   server>client  true
    private boolean isNeedUpData(String versionName) {
        // Uses the same three-part comparison and error handling as checkUpdate, applied to the
        // given version name.
        boolean isUpdata = false;
        try {
            String currentVersion = mAppVersionName;
            String[] curVersions = Tools.splitString(currentVersion);
            String[] newVersions = Tools.splitString(versionName);
            if (Integer.parseInt(curVersions[0]) < Integer.parseInt(newVersions[0])) {
                isUpdata = true;
            } else if (Integer.parseInt(curVersions[0]) == Integer.parseInt(newVersions[0])) {
                if (Integer.parseInt(curVersions[1]) < Integer.parseInt(newVersions[1])) {
                    isUpdata = true;
                } else if (Integer.parseInt(curVersions[1]) == Integer.parseInt(newVersions[1])) {
                    if (Integer.parseInt(curVersions[2]) < Integer.parseInt(newVersions[2])) {
                        isUpdata = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isUpdata;
    }

    //显示维护的dialog
    private void showMainTainDialog() {
        // The dialog cannot be cancelled, and its only button kills the process, so the app cannot
        // be used while maintenance is flagged.
        CustomMaintainDialog.Builder builder = new CustomMaintainDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                android.os.Process.killProcess(android.os.Process.myPid()); //强制退出程序
            }
        });
        builder.create().show();
    }

    /**
     * Cancelability is set on the builder and again on the created dialog. The update button
     * installs an APK already at the save path, or otherwise downloads from downUrl.
     */
    private void initDialog(String versionName, final String downUrl, boolean mustUpdate) {
        CustomVersionDialog.Builder builder = new CustomVersionDialog.Builder(mContext);
        if (mustUpdate) {
            builder.setCancelable(false);
        } else {
            builder.setCancelable(true);
        }
        /*
         *设置对话框的版本
         */
        String versionCode = "" + versionName;
        builder.setVersion(versionCode);

        //更新按钮
        builder.setPositiveButton("立即更新",
                (dialog, which) -> {
                    dialog.dismiss();
                    // The path is built from mFileName as last set by showVersionDialog, the same
                    // path startDownload saves to, so a finished download is reused.
                    File file = new File(Constants.APK_UPDATE + mFileName);
                    if (file.exists()) {//判斷文件是否存在
                        mApkFile = file;
                        Tools.checkInstallPermission(mContext, mApkFile, REQUEST_CODE);
                    } else {//不存在直接下载
                        startDownload(downUrl);
                    }
                });

        Dialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(!mustUpdate);
    }

    //显示下载进度的对话框
    public void showProgressDialog() {
        // Builds a new dialog on every call, with the quit control hidden and cancelling off, and
        // keeps the bar and text view for onLoading.
        mProgressDialog = new Dialog(mContext, R.style.Dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_home_download, null);
        mProgressBar = view.findViewById(R.id.pb);
        tvProgress = view.findViewById(R.id.tv_progress);
        RelativeLayout flQuit = view.findViewById(R.id.iv_quit);
        flQuit.setVisibility(View.GONE);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setContentView(view);
        mProgressDialog.show();
    }

    //文件下载
    public void startDownload(String downloadUrl) {
        // Enables resuming a partial file, sets a progress-callback interval of 10 and saves to
        // the same update path the dialogs check.
        RequestParams params = new RequestParams(downloadUrl);
        params.setAutoResume(true);
        params.setLoadingUpdateMaxTimeSpan(10);
        params.setSaveFilePath(Constants.APK_UPDATE + mFileName);
        httpDownload = x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                // The progress dialog is created here, so the progress views are set before
                // onLoading reports.
                showProgressDialog();
                mProgressBar.setProgress(0);
                tvProgress.setText("0%");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Works out the percentage in long arithmetic: current 512 of total 2048 gives 25,
                // and an unknown total of 0 shows 0.
                int i = total > 0 ? (int) (current * 100 / total) : 0;
                if (mProgressBar != null) {
                    mProgressBar.setProgress(i);
                }
                if (tvProgress != null) {
                    tvProgress.setText(i + "%");
                }
                // Dismisses the dialog once all bytes arrive. onSuccess checks isShowing before
                // dismissing again.
                if (total > 0 && current == total) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSuccess(File result) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Kept so onActivityResult can retry the install after the user grants permission.
                mApkFile = result;
                Tools.checkInstallPermission(mContext, mApkFile, REQUEST_CODE);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.getInstance().toastCustomView(mContext.getApplicationContext(), "下载出错，请重试", Toast.LENGTH_LONG);
                if (httpDownload != null) {
                    httpDownload.cancel();
                }
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                ToastUtil.toast(mContext, "下载取消");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //兼容8以上的权限问题
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host Activity must forward its results here. On API 26 and above, the install is
        // retried if installing from unknown sources is now allowed, and a toast is shown
        // otherwise; lower APIs do nothing.
        if (requestCode == REQUEST_CODE) {  //权限开启后重新安装
            if (mApkFile != null && mApkFile.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (mContext.getPackageManager().canRequestPackageInstalls()) {
                        Tools.checkInstallPermission(mContext, mApkFile, REQUEST_CODE);
                    } else {
                        //请用户打开允许安装来自此来源的应用权限，以便正常进行app下载、更新
                        ToastUtil.toast(mContext, "权限未开启，未能正常安装！");
                    }
                }
            }
        }
    }

    //使用第三方工具类时决定的一些属性
    private Config setDownLoadConfig() {
        // Sets three download threads, two per task, and ten-second connect and read timeouts.
        Config config = new Config();
        config.setDownloadThread(3);//下载线程数
        config.setEachDownloadThread(2);//单任务下载线程数
        config.setConnectTimeout(10000);//设置链接超时
        config.setReadTimeout(10000);
        return config;
    }


    //验证该版本是否可以使用
    public boolean checkSingleActivityVersion(Activity mContext, String minVersions) {
        // Strips the dots from the version name and compares the result with minVersions as plain
        // integers; for example, "1.2.3" becomes 123, which is below "130". It returns true when
        // the version is too old, after showing the update prompt. Parse failures return false.
        boolean isCan;
        try {
            this.mContext = mContext;
            int m_min = Integer.parseInt(minVersions);
            int curVersionCode = Integer.parseInt(mAppVersionName.replace(".", ""));
            if (curVersionCode < m_min) {//需要更新,检测是否已经存在安装包
                isCan = true;
                CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
                builder.setMessage("您的应用版本不支持该活动，请更新至最新版本！");
                builder.setNegativeButton("取消", (dialog, which) -> {
                });
                builder.setPositiveButton("更新", (dialog, which) -> {
                    // Depends on downloadUrl from an earlier config fetch. The file name comes
                    // from the raw URL, while the download uses ApiClient.fetchResUrl.
                    if (!StringUtil.isNotBlank(downloadUrl)) return;
                    mFileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
                    File file = new File(Constants.APK_UPDATE + mFileName);
                    if (file.exists()) {//判斷文件是否存在
                        Tools.checkInstallPermission(VersionManage.this.mContext, file, REQUEST_CODE);
                    } else {//不存在直接下载
                        startDownload(ApiClient.fetchResUrl(downloadUrl));
                    }
                });
                builder.create().show();
            } else {
                isCan = false;
            }
        } catch (Exception e) {
            isCan = false;
        }
        return isCan;
    }

}
