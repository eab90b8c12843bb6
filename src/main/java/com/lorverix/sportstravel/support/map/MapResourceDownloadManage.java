/*
 * Downloads a skin's map zip into the map resource directory, unpacks it there, and reports four
 * stages to one listener through a Handler. startDownload checks the skin name on a worker thread,
 * then hands an xUtils GET to the library that saves to <skin>.zip with resume enabled. On success
 * it posts download success and unpacks on another thread, posting unpack success or failure.
 * Callers set the listener with setResourceDownloadListener before starting, because the Handler
 * drops any message that arrives while no listener is set. Callbacks run on the thread that first
 * created the instance.
 */
package com.lorverix.sportstravel.support.map;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.io.File;
import java.io.IOException;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;
import org.zeroturnaround.zip.NameMapper;
import org.zeroturnaround.zip.ZipUtil;

/**
 * 地图资源下载管理类
 */

public class MapResourceDownloadManage {

    public static MapResourceDownloadManage INSTANCE;
    /**
     * Shared by every download in progress, so the last listener set receives all messages.
     */
    private ResourceDownloadListener mResourceDownloadListener;
    private final int MSG_DOWNLOAD_SUCCESS = 0;
    private final int MSG_UNPACK_SUCCESS = 1;
    private final int MSG_DOWNLOAD_FAIL = 2;
    private final int MSG_UNPACK_FAIL = 3;
    private Handler mHandler;

    public MapResourceDownloadManage() {
        initHandler();
    }

    public static MapResourceDownloadManage getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MapResourceDownloadManage();
        }
        return INSTANCE;
    }

    private void initHandler() {
        // Built with the no-argument constructor, so getInstance must first be called on a thread
        // with a Looper, and all four callbacks run on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_DOWNLOAD_SUCCESS: {
                        if (mResourceDownloadListener != null) {
                            mResourceDownloadListener.onDownloadSuccess();
                        }
                    }
                    break;
                    case MSG_UNPACK_SUCCESS: {
                        if (mResourceDownloadListener != null) {
                            mResourceDownloadListener.onUnPackSuccess();
                        }
                    }
                    break;
                    case MSG_DOWNLOAD_FAIL: {
                        if (mResourceDownloadListener != null) {
                            mResourceDownloadListener.onDownloadFail();
                        }
                    }
                    break;
                    case MSG_UNPACK_FAIL: {
                        if (mResourceDownloadListener != null) {
                            mResourceDownloadListener.onUnPackFail();
                        }
                    }
                    break;

                }
            }
        };
    }

    public void startDownload(final String adrress, final String skin) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // Only the path check matters here: a skin whose zip path would leave the
                    // resource directory fails as a download error before any request is sent.
                    mapResourceFile(skin + ".zip");
                } catch (IOException e) {
                    mHandler.sendEmptyMessage(MSG_DOWNLOAD_FAIL);
                    return;
                }
                // The address goes through ApiClient.fetchResUrl to become the request URL.
                RequestParams mRequestParams = new RequestParams(ApiClient.fetchResUrl(adrress));
                mRequestParams.setAutoResume(true);//设置是否在下载是自动断点续传
                mRequestParams.setLoadingUpdateMaxTimeSpan(10);//设置进度刷新间隔时常ms
                // This is the same zip path that checkMapResourceExist and unPackResource later
                // read.
                mRequestParams.setSaveFilePath(Constants.GAME_MAP_RESOURCE_PATH + skin + ".zip");
                x.http().get(mRequestParams, new Callback.ProgressCallback<File>() {
                    @Override
                    public void onWaiting() {

                    }

                    @Override
                    public void onStarted() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {

                    }

                    @Override
                    public void onSuccess(File result) {
                        // Download success is posted before the unpack thread starts, so the
                        // listener sees onDownloadSuccess ahead of onUnPackSuccess or
                        // onUnPackFail.
                        mHandler.sendEmptyMessage(MSG_DOWNLOAD_SUCCESS);
                        // Unpacking runs on its own background thread, so slow extraction never
                        // blocks the thread xUtils uses to deliver onSuccess.
                        new Thread() {
                            @Override
                            public void run() {
                                unPackResource(skin);
                            }
                        }.start();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.i("downloadmap", "error");
                        mHandler.sendEmptyMessage(MSG_DOWNLOAD_FAIL);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        }.start();

    }

    /**
     * 解压地图资源
     */
    public void unPackResource(String skin) {
        // Being public, it can also be called on its own to extract an existing zip again; it
        // blocks the calling thread until extraction ends.
        try {
            File skinPage = mapResourceFile(skin + ".zip");
            unpackMapResource(skinPage);
            mHandler.sendEmptyMessage(MSG_UNPACK_SUCCESS);
        } catch (Exception e) {
            mHandler.sendEmptyMessage(MSG_UNPACK_FAIL);
        }
    }

    private static File mapResourceFile(String name) throws IOException {
        File base = new File(Constants.GAME_MAP_RESOURCE_PATH).getCanonicalFile();
        File file = new File(Constants.GAME_MAP_RESOURCE_PATH + name);
        // Uses the same canonical-path rule as the resource check: a skin name whose '..' parts
        // lead out of the directory throws IOException.
        if (!file.getCanonicalPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Invalid resource name: " + name);
        }
        return file;
    }

    private static void unpackMapResource(File zip) throws IOException {
        final File outputDir = new File(Constants.GAME_MAP_RESOURCE_PATH);
        final String basePath = outputDir.getCanonicalPath() + File.separator;
        // Entries whose resolved path leaves the output directory map to null and are skipped. An
        // error while resolving a path also skips that entry instead of ending the unpack.
        ZipUtil.unpack(zip, outputDir, new NameMapper() {
            @Override
            public String map(String name) {
                try {
                    return new File(outputDir, name).getCanonicalPath().startsWith(basePath) ? name : null;
                } catch (IOException e) {
                    return null;
                }
            }
        });
    }

    public void setResourceDownloadListener(ResourceDownloadListener listener) {
        mResourceDownloadListener = listener;
    }

    public interface ResourceDownloadListener {
        void onDownloadSuccess();

        void onDownloadFail();

        void onUnPackSuccess();

        void onUnPackFail();
    }

}
