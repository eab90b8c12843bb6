/*
 * Receives permission outcomes; onPassed must be implemented, and onDenied defaults to false,
 * which allows the settings dialog.
 */
package com.lorverix.sportstravel.common.permission;

public abstract class PermissionListener {
    public abstract void onPassed();
    //accept为true表示系统不会再弹出申请框;返回true则不显示前往设置的对话框
    public boolean onDenied(boolean accept){
        return false;
    }
}
