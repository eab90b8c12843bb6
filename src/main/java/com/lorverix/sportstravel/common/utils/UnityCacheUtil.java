/*
 * Removes files from the Unity cache directory, either everything in it through MyFileUtils or one
 * file given by its path.
 */
package com.lorverix.sportstravel.common.utils;

import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.expand.MyFileUtils;

import java.io.File;

/**
 * Unity 产生的缓存文件（拍照、分享图）的清理
 */
public class UnityCacheUtil {

    /**
     * 清空 Unity 缓存目录
     */
    public static void clearCache() {
        MyFileUtils.deleteAllInDir(new File(Constants.UNITY_CACHE_PATH));
    }

    /**
     * 删除一个缓存文件
     */
    public static void deleteCacheFile(String path) {
        if (StringUtil.isNotBlank(path)) {
            File file = new File(path);
            // Only a regular file is deleted; a directory or a path that does not exist is left
            // alone.
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
