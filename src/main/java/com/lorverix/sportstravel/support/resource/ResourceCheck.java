/*
 * Decides whether a game skin's resources are ready, and which package to fetch when they are not.
 * checkResourceExist extracts a saved skin zip on a worker thread and reports the outcome through
 * a Handler, so the listener runs on the thread that built the object. getDownloadUrl and
 * checkResourceVersion compare the server version with the locally stored one.
 * deleteUnPackResource wipes extracted folders while keeping the zips.
 */
package com.lorverix.sportstravel.support.resource;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.utils.FilesUtils;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.DownloadUrlEntity;
import com.lorverix.sportstravel.entity.ResourceEntity;
import com.lorverix.sportstravel.support.game.GameKeyValueManager;

import java.io.File;

import org.zeroturnaround.zip.ZipUtil;

/**
 * @Description 游戏资源检查相关方法
 */
public class ResourceCheck {
    /**
     * Replaced on every checkResourceExist call, so only the latest caller is notified, even about
     * a check started earlier.
     */
    private ResourceCheckListener mResourceCheckListener;
    private final int MSG_CHECK_SUCCESS = 0;
    private final int MSG_CHECK_FAIL = 1;
    /**
     * Created in the constructor with no Looper argument, so the object must be built on a thread
     * that has a Looper, normally the main thread. Callbacks are delivered there.
     */
    private Handler mHandler;

    public ResourceCheck() {
        initHandler();
    }

    private void initHandler() {
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_CHECK_SUCCESS:
                        // 资源检查完毕，进入游戏
                        if (mResourceCheckListener != null) {
                            mResourceCheckListener.success();
                        }
                        break;
                    case MSG_CHECK_FAIL:
                        if (mResourceCheckListener != null) {
                            mResourceCheckListener.fail();
                        }
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 检查游戏资源是否存在
     *
     * @param skin
     */
    public void checkResourceExist(final String skin, ResourceCheckListener mResourceCheckListener) {
        this.mResourceCheckListener = mResourceCheckListener;
        new Thread() {
            @Override
            public void run() {
                // The zip is named after the skin, e.g. skin beach gives GAME_RESOURCE_PATH +
                // beach.zip. It is unpacked into the resource root, so its entry paths decide the
                // folder layout.
                String zipFilePath = Constants.GAME_RESOURCE_PATH + skin + ".zip";
                if (new File(zipFilePath).exists()) {
                    // 游戏资源存在
                    try {
                        ZipUtil.unpack(new File(zipFilePath), new File(Constants.GAME_RESOURCE_PATH));
                        mHandler.sendEmptyMessage(MSG_CHECK_SUCCESS);
                    } catch (Exception e) {
                        Log.i("ziperror",e.getMessage());
                        // 解压失败按资源不存在处理，重新下载
                        mHandler.sendEmptyMessage(MSG_CHECK_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(MSG_CHECK_FAIL);
                }
            }
        }.start();
    }

    /**
     * 版本对比
     *
     * @param version 资源版本
     * @return true : 与本地版本相等  false : 与本地版本不相等
     */
    public boolean checkResourceVersion(String actId, int version) {
        // Stored versions are kept per activity id. The result is true only on an exact match.
        int localResourceVersion = GameKeyValueManager.getInstance().getResourceVersion(actId);
        return version == localResourceVersion;
    }

    /**
     * 游戏资源回调接口
     */
    public interface ResourceCheckListener {
        void success();

        void fail();
    }

    /**
     * 获取游戏资源下载地址
     *
     * @param resourceEntity
     * @return
     */
    public DownloadUrlEntity getDownloadUrl(ResourceEntity resourceEntity) {
        DownloadUrlEntity downloadUrlEntity = new DownloadUrlEntity();
        // 取本地资源版本，然后对比版本，决定下载增量包或者全量包
        int localResourceVersion = GameKeyValueManager.getInstance().getResourceVersion(resourceEntity.getActId());
        // 服务器资源版本
        int netResourceVersion = resourceEntity.getVersion();
        // A full package is chosen when nothing is stored (0), when the server is more than one
        // version ahead, or when it is behind. E.g. local 3 gets a full package for server 5 or 2,
        // and takes the increment path for server 3 or 4.
        if (localResourceVersion == 0 || netResourceVersion > localResourceVersion + 1 || netResourceVersion < localResourceVersion) {
            // 资源文件夹数据错误，下载全量包
            downloadUrlEntity.setDownloadUrl(resourceEntity.getFullPacketUrl());
            downloadUrlEntity.setFullFlag(true);
        } else {
            // 资源文件夹正常
            if (StringUtil.isNotBlank(resourceEntity.getIncrementPacketUrl())) {
                // 平台有增量包，下载增量包
                downloadUrlEntity.setDownloadUrl(resourceEntity.getIncrementPacketUrl());
                downloadUrlEntity.setFullFlag(false);
            } else {
                // 平台无增量包，下载全量包
                downloadUrlEntity.setDownloadUrl(resourceEntity.getFullPacketUrl());
                downloadUrlEntity.setFullFlag(true);
            }
        }
        return downloadUrlEntity;
    }

    /**
     * 获得解压包文件夹名字
     *
     * @param actId
     * @param skin
     * @return
     */
    public static String getResourceFilePath(String actId, String skin) {
        // E.g. actId 12 and skin beach give 12/12-beach, a path relative to the resource root.
        return actId + "/" + actId + "-" + skin;
    }

    /**
     * 删除解压资源
     */
    public static void deleteUnPackResource() {
        // Runs on a background thread and returns at once; callers are not told when deletion
        // ends.
        new Thread() {
            @Override
            public void run() {
                String filePath = Constants.GAME_RESOURCE_PATH;
                File fileDirect = new File(filePath);
                if (!fileDirect.exists() || !fileDirect.isDirectory())// 判断目录是否存在      判断是否是文件夹
                {
                    return;
                }
                File[] tempList = fileDirect.listFiles();
                // Only subdirectories, the extracted content, are deleted. Zip files in the root
                // remain, so checkResourceExist can unpack them again later.
                for (int i = 0; i < tempList.length; i++) {
                    if (tempList[i].isDirectory()) {
                        String folderName = tempList[i].getAbsolutePath();
                        FilesUtils.deleteDirectory(folderName);
                    }
                }
            }
        }.start();
    }
}
