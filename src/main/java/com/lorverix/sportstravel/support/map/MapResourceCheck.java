/*
 * Checks whether a skin's map zip exists in the map resource directory and, if it does, unpacks it
 * there on a background thread. The outcome goes to one listener through a Handler.
 * checkMapResourceExist stores the listener, and the worker thread posts a success or fail message
 * that the Handler turns into the matching callback on the thread that built the instance. The two
 * version checks compare a caller's version with the one kept in shared preferences for a city or
 * a scene.
 */
package com.lorverix.sportstravel.support.map;

import android.os.Handler;
import android.os.Message;

import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.io.File;
import java.io.IOException;

import org.zeroturnaround.zip.NameMapper;
import org.zeroturnaround.zip.ZipUtil;

/**
 * sd卡资源检测类
 */

public class MapResourceCheck {

    public static MapResourceCheck INSTANCE;
    /**
     * Replaced on each checkMapResourceExist call, so the result of an earlier call still in
     * flight goes to the newest listener.
     */
    private ResourceCheckListener mResourceCheckListener;
    private final int MSG_CHECK_SUCCESS = 0;
    private final int MSG_CHECK_FAIL = 1;
    private Handler mHandler;

    public MapResourceCheck() {
        initHandler();
    }

    public static MapResourceCheck getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MapResourceCheck();
        }
        return INSTANCE;
    }

    private void initHandler() {
        // The no-argument Handler binds to the Looper of the thread that first calls getInstance,
        // so that thread must have a Looper, and both callbacks run on it.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_CHECK_SUCCESS:
                        if (mResourceCheckListener != null) {
                            mResourceCheckListener.success();
                        }
                        break;
                    case MSG_CHECK_FAIL:
                        if (mResourceCheckListener != null) {
                            mResourceCheckListener.fail();
                        }
                        break;
                }
            }
        };
    }

    /**
     * 检测地图资源是否存在
     */
    public void checkMapResourceExist(final String skin, ResourceCheckListener listener) {
        mResourceCheckListener = listener;
        new Thread() {
            @Override
            public void run() {
                String zipPath = Constants.GAME_MAP_RESOURCE_PATH + skin + ".zip";
                File file = new File(zipPath);
                // A missing zip reports fail directly; an unpack error of any kind, including a
                // rejected name, also reports fail.
                if (file.exists()) {
                    try {
                        // The existence check above uses the raw path; mapResourceFile then
                        // derives the path again and throws if the skin name leads outside the
                        // resource directory.
                        unpackMapResource(mapResourceFile(skin + ".zip"));
                        mHandler.sendEmptyMessage(MSG_CHECK_SUCCESS);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(MSG_CHECK_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(MSG_CHECK_FAIL);
                }
            }
        }.start();

    }

    private static File mapResourceFile(String name) throws IOException {
        // Canonical paths resolve '..' parts and links: for a skin named '../x' the zip resolves
        // to the parent of the resource directory, fails the prefix test and throws. Appending the
        // separator stops a sibling directory whose name merely starts with the same text from
        // passing.
        File base = new File(Constants.GAME_MAP_RESOURCE_PATH).getCanonicalFile();
        File file = new File(Constants.GAME_MAP_RESOURCE_PATH + name);
        if (!file.getCanonicalPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Invalid resource name: " + name);
        }
        return file;
    }

    private static void unpackMapResource(File zip) throws IOException {
        final File outputDir = new File(Constants.GAME_MAP_RESOURCE_PATH);
        final String basePath = outputDir.getCanonicalPath() + File.separator;
        // Each entry name is resolved against the output directory. Returning null makes ZipUtil
        // skip that entry, so entries that resolve outside the directory are not written while the
        // rest are still extracted.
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

    /**
     * 校验本地城市地图版本是否一致
     */
    public boolean checkCityMapVersion(String cityName, int version) {
        // Uses exact equality only, so both a newer and an older stored version return false.
        int sdkVersion = SharedPreferencesManager.getCityMapVersion(MyApplication.getInstance(), cityName);
        if (sdkVersion == version) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 校验本地场景地图版本是否一致
     */
    public boolean checkSceneMapVersion(String name, int version) {
        int sdkVersion = SharedPreferencesManager.getSceneMapVersion(MyApplication.getInstance(), name);
        if (sdkVersion == version) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 资源检测监听
     */
    public interface ResourceCheckListener {
        void success();

        void fail();
    }

}
