/*
 * Drives the download of a game skin package and its extraction, together with the UI around it.
 * showDownloadTipsDialog optionally asks the user first, then startDownload fetches the zip with
 * xUtils and shows a progress dialog. On success the file is unpacked on a worker thread, and
 * completion is posted back through a Handler to the listener. A failed download offers a retry
 * dialog with the same arguments. An increment package is unpacked over the resource root, after
 * which the skin folder is repacked as the skin's zip.
 */
package com.lorverix.sportstravel.support.resource;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.dialog.CustomStartWonderfulDialog;
import com.lorverix.sportstravel.entity.DownloadUrlEntity;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.io.File;

import org.xutils.http.RequestParams;
import org.xutils.x;
import org.zeroturnaround.zip.NameMapper;
import org.zeroturnaround.zip.ZipUtil;

/**
 * @Description 游戏资源下载及解压管理类
 */
public class ResourceDownloadManage {
    /**
     * Set through setResourceDownloadListener. If it is null, download and unpack still run but
     * nobody is notified.
     */
    private ResourceDownloadListener mResourceDownloadListener;
    private Dialog mProgressDialog;
    private Dialog mCustomStartWonderfulDialog;
    private ProgressBar mProgressBar;
    private TextView tvProgress;
    /**
     * Handle of the current xUtils request, replaced by each startDownload call and used by the
     * cancel button and by onError.
     */
    org.xutils.common.Callback.Cancelable httpDownload;
    private RelativeLayout btnDownloadCancel;
    private Context mContext;
    /**
     * Bound to the Looper of the constructing thread, so this class should be created on the main
     * thread for the listener and toasts to reach the UI.
     */
    private Handler mHandler;

    private final int MSG_UNPACK_SUCCESS = 0;

    public ResourceDownloadManage(Context context) {
        this.mContext = context;
        initHandler();
    }

    /**
     * 初始化handler
     */
    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_UNPACK_SUCCESS:
                        if (mResourceDownloadListener != null) {
                            mResourceDownloadListener.onUnPackSuccess();
                        }
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 提示用户资源下载
     *
     * @param downloadUrlEntity 下载实体
     * @param skin              皮肤
     * @param isDirectDownload  是否直接下载
     * @param isParticipantOnly 是否仅限参加者参与的活动
     */
    public void showDownloadTipsDialog(final DownloadUrlEntity downloadUrlEntity, final String skin, boolean isDirectDownload, boolean isParticipantOnly) {
        // Direct mode skips the confirmation dialog. Both branches apply the same URL and skin
        // checks, and the stored URL goes through ApiClient.fetchResUrl before downloading.
        if (isDirectDownload) {
            // 资源下载
            // 下载地址非空判断
            if (!StringUtil.isBlank(downloadUrlEntity.getDownloadUrl()) && !StringUtil.isBlank(skin)) {
                startDownload(ApiClient.fetchResUrl(downloadUrlEntity.getDownloadUrl()), skin, downloadUrlEntity.isFullFlag());
            } else {
                ToastUtil.getInstance().toastCustomView(mContext,
                        "资源下载地址出错，请退出重试！",
                        Toast.LENGTH_LONG);
            }
            return;
        }
        // 防止因重复插队，造成对话框多出问题
        if (null != mCustomStartWonderfulDialog && mCustomStartWonderfulDialog.isShowing()) {
            return;
        }
        CustomStartWonderfulDialog.Builder builder = new CustomStartWonderfulDialog.Builder(mContext);
        // Only the participant-only case sets a message here; no other message is set in this
        // method.
        if (isParticipantOnly) {
            builder.setMessage("本活动仅限参赛者参与！是否下载游戏包？");
        }
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 下载地址非空判断
                if (!StringUtil.isBlank(downloadUrlEntity.getDownloadUrl()) && !StringUtil.isBlank(skin)) {
                    startDownload(ApiClient.fetchResUrl(downloadUrlEntity.getDownloadUrl()), skin, downloadUrlEntity.isFullFlag());
                } else {
                    ToastUtil.getInstance().toastCustomView(mContext,
                            "资源下载地址出错，请退出重试！",
                            Toast.LENGTH_LONG);
                }
                dialog.dismiss();
            }
        });
        // Kept in a field so the isShowing check above can see it on the next call.
        mCustomStartWonderfulDialog = builder.create();
        mCustomStartWonderfulDialog.show();
    }

    public void showProgressDialog() {
        // A fresh dialog is built on every call, replacing the field. startDownload calls this
        // from onStarted, so each attempt gets its own dialog.
        mProgressDialog = new Dialog(mContext, R.style.Dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_home_download, null);
        // 进度条
        mProgressBar = (ProgressBar) view.findViewById(R.id.pb);
        tvProgress = (TextView) view.findViewById(R.id.tv_progress);
        btnDownloadCancel = (RelativeLayout) view.findViewById(R.id.iv_quit);
        // Cancel stops the request and closes the dialog. No listener callback fires for a user
        // cancel, because onCancelled is empty.
        btnDownloadCancel.setOnClickListener(v -> {
            if (httpDownload != null) {
                // 取消下载
                httpDownload.cancel();
            }
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        });
        // Back presses cannot close it, so only the cancel view or the download callbacks dismiss
        // it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setContentView(view);
        mProgressDialog.show();
    }

    /**
     * 开始下载游戏资源
     *
     * @param url 下载地址
     */
    public void startDownload(final String url, String skin, boolean isFullUrl) {
        String path = Constants.GAME_RESOURCE_PATH;
        RequestParams params = new RequestParams(url);
        params.setAutoResume(true);// 断点续传
        params.setLoadingUpdateMaxTimeSpan(10);
        // The connect timeout is in milliseconds, here 10 seconds.
        params.setConnectTimeout(10000);

        // 是否是全量下载包，不同的保存地址用来标识资源文件夹
        String fileName = isFullUrl ? skin : skin + "_add";
        // A full package is saved as skin.zip, the file checkResourceExist looks for. An increment
        // is saved as skin_add.zip, e.g. beach_add.zip, so it never overwrites the full one.
        params.setSaveFilePath(path + fileName + ".zip");
        final String filename = fileName;
        httpDownload = x.http().get(params, new org.xutils.common.Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                showProgressDialog();
                mProgressBar.setProgress(0);
                tvProgress.setText("0%");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Integer percent from bytes, e.g. 512 of 2048 gives 25. An unknown total (0 or
                // less) shows 0 instead of dividing by zero.
                int percent = total > 0 ? (int) ((current * 100) / total) : 0;
                if (mProgressBar != null) {
                    mProgressBar.setProgress(percent);
                }
                if (tvProgress != null) {
                    tvProgress.setText(percent + "%");
                }
                // The dialog closes as soon as all bytes arrive, before onSuccess runs, which is
                // why onSuccess checks isShowing.
                if (total > 0 && current == total) {
                    // 下载完成
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSuccess(File result) {
                //下载完成
                // result 为下载的文件对象 File
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                //游戏资源解压
                if (mResourceDownloadListener != null) {
                    mResourceDownloadListener.onDownloadSuccess();
                }
                // onDownloadSuccess fires before extraction starts; onUnPackSuccess follows later
                // through the Handler.
                unPackResource(filename, skin, isFullUrl);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //下载出现异常
                if (httpDownload != null) {
                    // 取消下载
                    httpDownload.cancel();
                }
                // The retry dialog reuses the already resolved URL, so fetchResUrl is not applied
                // a second time.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                showDownloadErrorDialog(url, skin, isFullUrl);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 资源下载异常对话框
     */
    private void showDownloadErrorDialog(String downloadUrl, String skin, boolean isFullUrl) {
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("网络异常或服务器无响应导致下载中断，请点击重试！");
        // Retry restarts the whole download with the same arguments. Cancel only closes the
        // dialog.
        builder.setPositiveButton("重试", (dialog, which) -> {
            // 游戏资源下载
            startDownload(downloadUrl, skin, isFullUrl);
        });
        builder.setNegativeButton("取消", (dialog, which) -> {

        });
        builder.create().show();
    }

    /**
     * 设置回调接口
     *
     * @param listener
     */
    public void setResourceDownloadListener(ResourceDownloadListener listener) {
        this.mResourceDownloadListener = listener;
    }

    /**
     * 游戏资源回调接口
     */
    public interface ResourceDownloadListener {
        void onDownloadSuccess();

        void onUnPackSuccess();
    }

    /**
     * 解压资源包
     *
     * @param filename
     * @param skin
     */
    public void unPackResource(String filename, final String skin, boolean isFullUrl) {
        // Runs off the main thread. Results go back through mHandler, because toasts and the
        // listener must run on the Handler's thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Extracts into the resource root, so the entry paths inside the zip decide
                    // where the files land.
                    ZipUtil.unpack(new File(Constants.GAME_RESOURCE_PATH + filename + ".zip"), new File(Constants.GAME_RESOURCE_PATH));
                    mHandler.sendEmptyMessage(MSG_UNPACK_SUCCESS);
                    // For an increment, the skin folder is then zipped into skin.zip with every
                    // entry prefixed by skin/. E.g. file a.png becomes beach/a.png, so a later
                    // checkResourceExist unpack recreates the same folder.
                    if (!isFullUrl) {
                        // 增量包需重新打包
                        ZipUtil.pack(new File(Constants.GAME_RESOURCE_PATH + skin),
                                new File(Constants.GAME_RESOURCE_PATH + skin + ".zip"),
                                new NameMapper() {
                                    @Override
                                    public String map(String name) {
                                        return skin + "/" + name;
                                    }
                                });
                    }
                } catch (Exception e) {
                    // Posted to the Handler because this worker thread has no Looper to show a
                    // toast from. The listener gets no failure callback.
                    mHandler.post(() -> ToastUtil.getInstance().toastCustomView(mContext,
                            "资源解压失败，请退出重试！",
                            Toast.LENGTH_LONG));
                }
            }
        }.start();
    }
}
