/*
 * Requests Android runtime permissions and turns the outcome into PermissionListener calls. A
 * Builder collects the activity, permissions, listener, request code and tip text. request() wraps
 * the Builder in an APermission and asks for what is missing; when the activity is a
 * PermissionActivity, it hands the instance to that activity so results can reach
 * onRequestPermissionsResult. That method either reports onPassed or, after onDenied, may show a
 * dialog leading to the app settings, and onSettingResult asks again with a separate request code.
 */
package com.lorverix.sportstravel.common.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;

import com.lorverix.sportstravel.common.expand.MyDeviceUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;

public class APermission {

    private Builder builder;

    public APermission() {

    }

    public static Builder builder (FragmentActivity activity) {
        return new Builder(activity);
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }


    /**
     * Returns null once destroy() has cleared the builder; the other methods read builder directly
     * and need it set.
     */
    public PermissionListener getPermissionListener(){
        if(builder == null){
            return null;
        }
        return builder.permissionListener;
    }

    /**
     * hasSetting picks the request code: 7543 for a retry after the settings screen, otherwise the
     * builder's code. onRequestPermissionsResult only matches the builder's code, so a 7543 result
     * can pass only through the hasSelfPermissions check.
     */
    private void requestPermission(boolean hasSetting) {
        //只有当没有申请的权限的时候,才申请
        if (!PermissionUtil.hasSelfPermissions(builder.mActivity, builder.permissions) && MyDeviceUtils.isOver6()) {
            String[] newPermissions = PermissionUtil.cutPassPermissions(
                    builder.mActivity, this.builder.permissions);

            // When cutPassPermissions leaves nothing to ask for, the listener passes at once and
            // no system request is made.
            if (newPermissions.length == 0) {
                builder.permissionListener.onPassed();
                return;
            }

            if (hasSetting) {
                //来自设置界面
                ActivityCompat.requestPermissions(builder.mActivity, newPermissions, 7543);
            } else {
                ActivityCompat.requestPermissions(builder.mActivity, newPermissions, builder.code);
            }

        } else {
            // Reached when all permissions are already held or MyDeviceUtils.isOver6 is false;
            // either way the listener passes.
            builder.permissionListener.onPassed();
        }
    }


    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if ((requestCode == builder.code// 刚申请的时候，或者申请结束的拒绝后
                && PermissionUtil.verifyPermissions(grantResults))
                || PermissionUtil.hasSelfPermissions(builder.mActivity, builder.permissions)) {
            builder.permissionListener.onPassed();
        } else {
            // accept is true when no rationale would be shown for these permissions, and it
            // becomes the onDenied argument.
            boolean accept = !PermissionUtil.shouldShowRequestPermissionRationale(builder.mActivity, permissions);
            boolean next = builder.permissionListener.onDenied(accept);
            // The settings dialog appears only when onDenied returns false and accept is true. It
            // cannot be cancelled, and both buttons finish the activity; the positive one first
            // opens this app's details page in system settings.
            if (!next && accept) {
                CustomNormalDialog.Builder daBuilder = new CustomNormalDialog.Builder(builder.mActivity);
                if (MyStringUtils.isNotEmpty(builder.tipContent)) {
                    daBuilder.setMessage(builder.tipContent);
                } else {
                    daBuilder.setMessage("您有权限没有开启,是否现在前往开启呢?");
                }
                daBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        builder.mActivity.finish();
                    }
                });

                daBuilder.setPositiveButton("开启权限", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", builder.mActivity.getPackageName(), null));
                        builder.mActivity.startActivity(intent);
                        builder.mActivity.finish();
                    }
                });
                daBuilder.setCancelable(false);
                daBuilder.create().show();
            }
        }
    }

    /**
     * Retries on the given instance, not on this one, using the settings request code.
     */
    public void onSettingResult(@NonNull APermission aPermission) {
        aPermission.requestPermission(true);
    }

    public void destroy() {

        builder = null;

    }

    public static class Builder {
        private FragmentActivity mActivity;
        private PermissionListener permissionListener;
        private String[] permissions;
        private int code = 400;
        private String tipContent;


        private Builder(Activity activity) {
            // The cast requires the activity to be a FragmentActivity; any other Activity throws
            // ClassCastException here.
            mActivity = (FragmentActivity) activity;
        }

        private Builder(FragmentActivity mActivity) {
            this.mActivity = mActivity;
        }

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setTipContent(String tipContent) {
            this.tipContent = tipContent;
            return this;
        }

        public Builder callBack(PermissionListener permissionListener) {
            this.permissionListener = permissionListener;
            return this;
        }

        public Builder setPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public APermission request() {
            APermission permission = new APermission();
            permission.builder = this;
            // Nothing is requested when the permissions array is empty or unset, but the instance
            // is still returned and registered.
            if (MyStringUtils.isNotEmpty(permissions)) {
                permission.requestPermission(false);
            }
            if (mActivity instanceof PermissionActivity) {
                ((PermissionActivity) mActivity).setAxdPermission(permission);
            }
            return permission;
        }
    }
}
