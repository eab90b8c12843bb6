/*
 * Checks an activity's permission grants, request results and rationale state, each method looping
 * over an array of permission names.
 */
package com.lorverix.sportstravel.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查工具
 */
public class PermissionUtil {

    /**
     * 是否已拥有全部权限
     */
    public static boolean hasSelfPermissions(Activity activity, String[] permissions) {
        // An empty array has nothing ungranted and returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 去掉已通过的权限，返回还需申请的权限
     */
    public static String[] cutPassPermissions(Activity activity, String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            // The input order is kept; when all permissions are granted the result is an empty
            // array, not null.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        return list.toArray(new String[0]);
    }

    /**
     * 申请结果是否全部通过；没有结果（申请被取消）不算通过
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            // Any single denial fails the whole set.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否有权限系统还会再弹出申请框
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // Returns true as soon as one permission wants a rationale. ActivityCompat returns
            // false both before the first request and after a refusal with "don't ask again".
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
