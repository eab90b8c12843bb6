/*
 * Uploads one video file through ApiClient and reports the resulting share URL to a listener.
 * Callers use the shared instance in this order: setPath, setUpLoadListener, then beginUpload.
 * Path and listener are stored in the single instance, so a later caller's values replace earlier
 * ones. That includes an upload still in flight, whose callback reads mListener only when the
 * response arrives.
 */
package com.lorverix.sportstravel.common.expand;

import com.lorverix.sportstravel.entity.homes.ShareEntity;
import com.lorverix.sportstravel.response.ResponseListener;
import com.lorverix.sportstravel.support.api.ApiClient;

import java.io.File;

/**
 * <p>
 * des:视频上传助手
 * </p>
 */
public class UpLoadHelper {
    private String mPath;//文件路径
    private static UpLoadHelper INSTANCE;//实例

    private upLoadListener mListener;//监听器

    private UpLoadHelper() {
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static UpLoadHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UpLoadHelper();
        }
        return INSTANCE;
    }


    /**
     * 设置path
     */
    public UpLoadHelper setPath(String path) {
        this.mPath = path;
        return this;
    }

    /**
     * 开始上传
     */
    public UpLoadHelper beginUpload() {
        // mPath must be set before this call; new File(null) throws NullPointerException.
        File uploadFile = new File(mPath);
        ApiClient.getInstance().uploadVideoFile(uploadFile, new ResponseListener<ShareEntity>() {
            @Override
            public void success(ShareEntity shareEntity) {
                // Success requires the entity, its data and the share URL all to be present.
                // Otherwise upLoadFail is called, the same as for a network error, so the listener
                // cannot tell the cases apart.
                if (MyObjectUtils.isNotEmpty(shareEntity) && MyObjectUtils.isNotEmpty(shareEntity.getData()) && MyStringUtils.isNotEmpty(shareEntity.getData().getShareUrl())) {
                    String url = shareEntity.getData().getShareUrl();
                    if (mListener != null) {
                        mListener.upLoadSuccess(url);
                    }
                } else {
                    if (MyObjectUtils.isNotEmpty(mListener)) {
                        mListener.upLoadFail();
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                if (MyObjectUtils.isNotEmpty(mListener)) {
                    mListener.upLoadFail();
                }
            }
        });
        return this;
    }

    /**
     * 上传监听器
     */
    public void setUpLoadListener(upLoadListener listener) {
        // A null listener is ignored and the previous listener stays, so this method cannot clear
        // it.
        if (listener != null) {
            this.mListener = listener;
        }
    }

    /**
     * 上传接口
     */
    public interface upLoadListener {
        void upLoadSuccess(String shareUrl);

        void upLoadFail();
    }
}
