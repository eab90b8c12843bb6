package com.lorverix.sportstravel.common.permission;

import android.Manifest;

/**
 * 各功能需要申请的权限组
 */
public class Permissions {

    //定位
    public static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    //首次进入应用必须的权限：存储、电话
    public static final String[] PERMISSIONS_FIRST = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    //开始游戏：定位、相机、存储
    public static final String[] PERMISSIONS_GAME = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //AR：摄像头、存储、电话、位置信息、麦克风
    public static final String[] PERMISSIONS_BIOSPSY_AUDIO = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO};

    //相机
    public static final String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //读取相册
    public static final String[] PERMISSIONS_READ = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
