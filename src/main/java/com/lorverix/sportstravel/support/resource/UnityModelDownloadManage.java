/*
 * Makes sure an unpacked model is present under GAME_UNITY_MODEL_RESOURCE_PATH. If it is missing,
 * or rewrite is requested, it downloads a zip over HTTP and unpacks it. startDownload runs the
 * check on a new thread, then downloads through xUtils, and unpackModel extracts the archive.
 * Progress and the final model path reach the listener through a Handler on the thread that
 * created this object. Download and unpack failures are only logged or ignored, so the listener
 * gets no call for them.
 */
package com.lorverix.sportstravel.support.resource;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;
import org.zeroturnaround.zip.ZipUtil;

public class UnityModelDownloadManage {
	private Handler mHandler;
	private final int UNZIP_SUCCESS = 0;
	private final int MSG_LOADING = 1;
	private DownloadSuccessListener mDownloadSuccessListener;

	public UnityModelDownloadManage() {
		initHandler();
	}

	private void initHandler() {
		// Handler() with no Looper binds to the constructing thread's Looper, so create this
		// object on a thread that has one; listener calls then run on that thread.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case UNZIP_SUCCESS:
					Log.i("unityaaa", "msg received");
					if (mDownloadSuccessListener != null) {
						String url = (String) msg.obj;
						mDownloadSuccessListener.onUnZiped(url);
					}
					break;
				case MSG_LOADING:
					// A percentage from 0 to 100 computed in onLoading.
					int progress = (Integer) msg.obj;
					if (mDownloadSuccessListener != null) {
						mDownloadSuccessListener.onLoading(progress);
					}
					break;
				}
			}
		};
	}

	/**
	 * 开始下载
	 * 
	 * @param downloadUrl
	 * @param modelName
	 * @param rewrite
	 *            是否覆盖下载
	 */
	public void startDownload(final String downloadUrl, final String modelName, final boolean rewrite) {
		new Thread() {
			public void run() {
				// If the model already exists it reports UNZIP_SUCCESS at once and no download
				// starts.
				boolean unPackFinish = checkModelResource(modelName, rewrite);
				if (!unPackFinish) {
					// A blank URL ends the call with no message to the listener.
					if (StringUtil.isNotBlank(downloadUrl)) {
						RequestParams params = new RequestParams(ApiClient.fetchResUrl(downloadUrl));
						// 保存到固定路径，不自动重命名
						params.setAutoRename(false);
						params.setLoadingUpdateMaxTimeSpan(10);
						params.setSaveFilePath(Constants.GAME_UNITY_MODEL_RESOURCE_PATH + modelName + ".zip");

						Callback.ProgressCallback<File> callback = new Callback.ProgressCallback<File>() {
							@Override
							public void onSuccess(File result) {
								if (result != null) {
									// The zip was saved to the fixed path that unPackModel reads
									// from.
									unPackModel(modelName);
								}
							}

							@Override
							public void onError(Throwable ex, boolean isOnCallback) {
								// Errors are only logged; the listener is not told.
								Log.i("unityaaa", ex.getMessage());
							}

							@Override
							public void onCancelled(Callback.CancelledException cex) {
							}

							@Override
							public void onFinished() {
							}

							@Override
							public void onWaiting() {
							}

							@Override
							public void onStarted() {
								Log.i("unityaaa", "download start");
							}

							@Override
							public void onLoading(long total, long current, boolean isDownloading) {
								// total can be 0 when the size is unknown; progress is then
								// reported as 0.
								int progress = total > 0 ? (int) (current * 100 / total) : 0;
								Log.i("unityaaa", progress + "");
								Message msg = new Message();
								msg.what = MSG_LOADING;
								msg.obj = progress;
								mHandler.sendMessage(msg);
							}

						};
						x.http().get(params, callback);
					}
				}
			};
		}.start();
	}

	/**
	 * 解压
	 * 
	 * @param modelName
	 */
	private void unPackModel(String modelName) {
		try {

			File zipFile = new File(Constants.GAME_UNITY_MODEL_RESOURCE_PATH + modelName + ".zip");
			File dstFile = new File(Constants.GAME_UNITY_MODEL_RESOURCE_PATH);
			// Extracts into the models root, so the archive has to hold modelName/modelName for
			// checkModelResource to find it next time.
			ZipUtil.unpack(zipFile, dstFile);
			Message msg = new Message();
			msg.what = UNZIP_SUCCESS;
			// The same path that checkModelResource tests, so both routes report one location.
			msg.obj = Constants.GAME_UNITY_MODEL_RESOURCE_PATH + modelName + "/" + modelName;
			mHandler.sendMessage(msg);
			Log.i("unityaaa", "解压完成" + Constants.GAME_UNITY_MODEL_RESOURCE_PATH + modelName + "/" + modelName);
		} catch (Exception e) {

		}
	}

	/**
	 * 检测资源
	 * 
	 * @param modelName
	 * @param rewrite
	 */
	private boolean checkModelResource(String modelName, boolean rewrite) {
		String modelUrl = Constants.GAME_UNITY_MODEL_RESOURCE_PATH + modelName + "/" + modelName;
		File file = new File(modelUrl);
		// rewrite set to true forces a fresh download even when the model file exists.
		if (file.exists() && !rewrite) {
			Message msg = new Message();
			msg.what = UNZIP_SUCCESS;
			msg.obj = modelUrl;
			mHandler.sendMessage(msg);
			return true;
		}
		return false;
	}

	public void setDownloadListener(DownloadSuccessListener downloadSuccessListener) {
		mDownloadSuccessListener = downloadSuccessListener;
	}

	public interface DownloadSuccessListener {
		void onLoaded();

		void onUnZiped(String url);

		void onLoading(int progress);
	}

}
