/*
 * Unity player host activity that, once the player is set up in super.onCreate, asks for coarse
 * location, phone state and external storage permissions on Android 6.0 and later. No result
 * callback is handled here, so a denial is not reported.
 */
package com.tencent.tencentlocation;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

//定位需要运行时权限，启动时检测并请求
public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        //检测运行时权限
        permissionCheck();
    }

    private void permissionCheck() {
        // 安卓6.0以上需要运行时权限，这里检测一下并给与请求
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            String[] permissions = {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // 只以定位权限为准，未授予时一并请求全部权限
            if (checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, 0);
            }
        }
    }
}
