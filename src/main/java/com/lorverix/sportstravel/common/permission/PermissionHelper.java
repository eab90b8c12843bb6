/*
 * Static entry points for the permission flow. The request methods build and fire an APermission
 * on the given activity and drop the returned instance, while the check methods test held
 * permissions or a grant-result array.
 */
package com.lorverix.sportstravel.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

/**
 * 权限帮助类
 */

public class PermissionHelper {

    public static void requestPermissions(Activity activity, String[] permissions, PermissionListener permissionListener){
        APermission.builder(activity)
                .setPermissions(permissions)
                .callBack(permissionListener)
                .request();

    }

    public static void requestPermissions(Activity activity, String[] permissions
            ,String tip, PermissionListener permissionListener){
        APermission.builder(activity)
                .setPermissions(permissions)
                .setTipContent(tip)
                .callBack(permissionListener)
                .request();

    }


    public static boolean hasMustPermission(Activity activity){
        return PermissionUtil.hasSelfPermissions(activity, Permissions.PERMISSIONS_FIRST);
    }

    /**
     * Empty results count as not granted; otherwise one non-granted entry fails the check, so
     * {GRANTED, DENIED} gives false and {GRANTED, GRANTED} gives true.
     */
    public static boolean reCheck(@NonNull int[] grantResults){
        if (grantResults.length == 0) {
            return false;
        }
        for (int grant : grantResults){
            if (grant != PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }


}
