/*
 * Shows short on-screen messages in several styles. Plain text toasts are posted through a
 * main-looper Handler, so they can be requested from any thread. The custom, center and scan-tip
 * toasts are built once, kept in static fields and refilled on each call. The share, help,
 * team-code, login and network toasts inflate a fresh layout on every call. The per-call toasts
 * and the plain toasts all overwrite the one static toast field, and that field is the only one
 * toastCancel can dismiss.
 */
package com.lorverix.sportstravel.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyScreenUtil;

/**
 * Toast统一管理类
 */
public class ToastUtil {

    /**
     * 0：成功
     * 1：失败
     */
    public static final int TOAST_CUSTOM_TYPE_RIGHT = 0;
    /**
     * RIGHT and FAULT are the icon choices for toastCustomView, which tests the literals 0 and 1
     * rather than these names. SHARE_GOLDEN and SHARE_SUCCESS choose the layout state in
     * toastShareResult.
     */
    public static final int TOAST_CUSTOM_TYPE_FAULT = 1;
    public static final int TOAST_CUSTOM_TYPE_SHARE_GOLDEN = 2;
    public static final int TOAST_CUSTOM_TYPE_SHARE_SUCCESS = 3;

    public static ToastUtil INSTANCE;

    /**
     * The instance methods keep their view references in instance fields, while the Toast objects
     * themselves are static. Callers should therefore always go through this one instance, so that
     * the views filled in on the first build stay reachable.
     */
    public static ToastUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ToastUtil();
        }
        return INSTANCE;
    }

    /**
     * Because the Handler is bound to the main looper, the queued runnables run on the UI thread
     * in the order they were posted, whichever thread called toast().
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the most recent plain or per-call toast. customToast, centerToast and
     * scanOverToast are never stored here, so toastCancel cannot dismiss them.
     */
    private static Toast toast = null;
    private static Toast customToast = null;
    private static Object synObj = new Object();

    public static void toast(Context context, String msg) {
        // The runnable replaces the shared toast with a new Toast on the main thread, instead of
        // reusing one already on screen.
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void toast(Context context, int msg) {
        // The Toast itself is created by the runnable on the main thread.
        toast(context, context.getString(msg), Toast.LENGTH_SHORT);
    }

    public static void toastLong(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * The duration applies to the new Toast made on the main thread for each call.
     */
    private static void toast(final Context context, final String msg, final int duration) {
        // Every call posts its own runnable, so a burst of calls shows a series of toasts rather
        // than one updated toast.
        handler.post(new Runnable() {
            public void run() {
                // Guards the read and write of the static toast between queued runnables; other
                // methods assign toast outside this lock.
                synchronized (synObj) {
                    toast = Toast.makeText(context, msg, duration);
                    toast.show();
                }
            }
        });
    }


    /**
     * These are set only on the call that builds customToast, and each later call writes into the
     * same two views.
     */
    private ImageView customImg;
    private TextView customTv;


    /**
     * The view is built once on the first call and reused afterwards; later calls only swap the
     * icon and text, so the application Context of the first call stays held by the static
     * customToast.
     */
    public void toastCustomView(Context context, String msg, int type) {
        if (customToast == null) {
            Context appContext = context.getApplicationContext();
            customToast = new Toast(appContext);
            customToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            customToast.setDuration(Toast.LENGTH_SHORT);
            View layout = LayoutInflater.from(appContext).inflate(R.layout.view_toast, null);
            customImg = layout.findViewById(R.id.img_toast);
            customTv = layout.findViewById(R.id.tv_toast);
            customToast.setView(layout);
        }
        // Any type other than 0 or 1 leaves the icon unchanged. For example, a call with type 2
        // shows whichever icon the previous call set, or the layout's default icon if no earlier
        // call has set one.
        if (type == 0) {
            customImg.setImageResource(R.mipmap.icon_login_successfully);
        }
        if (type == 1) {
            customImg.setImageResource(R.mipmap.icon_team_warning);
        }
        customTv.setText(msg);
        customToast.show();
    }

    /**
     * Resolves the string resource through the caller's Context and then takes the String path, so
     * the same cached view is reused.
     */
    public void toastCustomView(Context context, int msg, int type) {
        toastCustomView(context, context.getResources().getString(msg), type);
    }


    private static Toast centerToast=null;
    private TextView customCenterTv;

    /**
     * Same build-once pattern as toastCustomView: the application Context of the first call and
     * the view inflated from it are kept for every later call.
     */
    public void toastCenterView(Context context, String msg) {
        if (centerToast == null) {
            Context appContext = context.getApplicationContext();
            centerToast = new Toast(appContext);
            centerToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            centerToast.setDuration(Toast.LENGTH_SHORT);
            View layout = LayoutInflater.from(appContext).inflate(R.layout.view_center_toast, null);
            customCenterTv = layout.findViewById(R.id.tv_toast);
            centerToast.setView(layout);
        }
        customCenterTv.setText(msg);
        centerToast.show();
    }


    private static Toast scanOverToast=null;

    /**
     * 分享成功 金币
     * @param context
     */
    public static void toastShareResult(Context context,int value,int type) {
        // The layout is inflated from the caller's Context rather than the application Context,
        // and it is rebuilt on every call. Nothing from an earlier share toast is reused.
        View layout = LayoutInflater.from(context).inflate(R.layout.view_share_toast, null);
        LinearLayout  layoutGolden = layout.findViewById(R.id.layout_share_golden);
        TextView    tvGoldenValue= layout.findViewById(R.id.tv_share_golden_count);
        TextView tvTips= layout.findViewById(R.id.tv_share_success);
        if(type==TOAST_CUSTOM_TYPE_SHARE_GOLDEN){
            layoutGolden.setVisibility(View.VISIBLE);
            // The count is prefixed with a plus sign, so a value of 5 is shown as "+5". A type
            // other than the two share constants leaves both views as the layout defines them.
            tvGoldenValue.setText("+"+value);
            tvTips.setVisibility(View.GONE);
        }else if(type==TOAST_CUSTOM_TYPE_SHARE_SUCCESS){
            layoutGolden.setVisibility(View.GONE);
            tvTips.setVisibility(View.VISIBLE);
        }
        // The share toast is assigned to the shared static toast, which lets toastCancel dismiss
        // it. It also replaces the reference to any earlier plain toast.
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * 扫描结束提示 次数用完
     * @param context
     */
    public void toastScanTips(Context context) {
        if (scanOverToast == null) {
            Context appContext = context.getApplicationContext();
            scanOverToast = new Toast(appContext);
            scanOverToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            scanOverToast.setDuration(Toast.LENGTH_SHORT);
            View layout = LayoutInflater.from(appContext).inflate(R.layout.dialog_out_of_scan, null);
            ImageView img= layout.findViewById(R.id.iv_over_time);
            ViewGroup.LayoutParams params=img.getLayoutParams();
            // The image width is the screen width minus twice dip2px(50). For example, with a
            // width of 1080 and a dip2px(50) of 150, the width is 780 and the height is
            // 780*779/770 = 789 after integer division. The size is worked out only once, when the
            // toast is first built.
            params.width=MyScreenUtil.getScreenWidth(context)-MyScreenUtil.dip2px(50)*2;
            params.height=params.width*779/770;
            layout.setLayoutParams(params);
            scanOverToast.setView(layout);
        }
        scanOverToast.show();
    }

    /**
     * 扫描帮助提示
     * @param context
     */
    public static void toastScanHelpTips(Context context) {
        // Like checkTeamCode, loginSuccessfully and checkNetWorking, this runs on the caller's
        // thread with no handler post. It inflates a fixed layout into a new centered LENGTH_LONG
        // toast and keeps that toast in the shared field.
        View layout = LayoutInflater.from(context).inflate(R.layout.view_scan_help_tips, null);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * 组队验证码
     * @param context
     */
    public static void checkTeamCode(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.view_team_check_code, null);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * 登录成功提示
     */
    public static void loginSuccessfully(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.view_login_successfully, null);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * 网络差
     */
    public static void checkNetWorking(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.view_check_net_working, null);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Only the last toast stored in the shared field is cancelled. If nothing has been shown yet,
     * the call does nothing.
     */
    public static void toastCancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
