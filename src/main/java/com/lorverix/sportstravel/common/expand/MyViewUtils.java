/*
 * View helpers that tolerate null: visibility switches, layout inflation, dialogs and popups that
 * are shown or dismissed only when their current state calls for it, and LoadSir setup.
 * getDefaultLoadSir registers a target with the default LoadSir setup and can set the message
 * text. goneLoadSir later moves that service to its success state, which brings back the target's
 * own content.
 */
package com.lorverix.sportstravel.common.expand;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lorverix.sportstravel.R;

/**
 * <p>
 * des:视图相关
 * </p>
 */
public class MyViewUtils {
    /**
     * 判断view是否gone
     */
    public static boolean isGone(View view) {
        // A null view counts as gone, while an INVISIBLE view does not.
        return MyObjectUtils.isEmpty(view) || view.getVisibility() == View.GONE;
    }

    /**
     * Always sets VISIBLE, despite the general name; null views are ignored.
     */
    public static void setVisibility(View view) {
        if (MyObjectUtils.isNotEmpty(view)) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setGone(View view) {
        if (MyObjectUtils.isNotEmpty(view)) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 视图转化
     */
    public static View toView(Context context, @LayoutRes int layout) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root, the layout_* attributes on the layout's root element are not applied,
        // because there is no parent to build params from.
        View view = inflater.inflate(layout, null);
        return view;
    }

    public static View toViewFragment(LayoutInflater inflater, @Nullable ViewGroup container, @LayoutRes int layout) {
        // attachToRoot is false, so container only supplies layout params. The caller, such as a
        // fragment's onCreateView, returns the view and the framework attaches it.
        View view = inflater.inflate(layout, container, false);
        return view;
    }


    public static void showDialog(Dialog dialog) {
        // Skips null dialogs and dialogs that are already showing; dismissDialog mirrors this for
        // hiding.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismissPop(PopupWindow pop) {
        if (MyObjectUtils.isNotEmpty(pop) && pop.isShowing()) {
            pop.dismiss();
        }
    }

    /**
     * 获取默认的LoadSir
     */
    public static LoadService getDefaultLoadSir(@NonNull Object target) {
        return getDefaultLoadSir(target, "");
    }

    /**
     * 获取默认的LoadSir
     */
    public static LoadService getDefaultLoadSir(@NonNull Object target, String msg) {
        // register wraps the target in a LoadService and puts the default callback layout in place
        // of its content.
        LoadService service = LoadSir.getDefault().register(target);
        View loadLayout = service.getLoadLayout();
        // tv_msg is looked up in the layout shown just after registration. The text changes only
        // for a non-empty msg, so the one-argument overload keeps the layout's own text.
        TextView tvMsg = loadLayout.findViewById(R.id.tv_msg);
        if (MyStringUtils.isNotEmpty(msg)) {
            tvMsg.setText(msg);
        }
        return service;
    }

    /**
     * 隐藏加载界面
     */
    public static void goneLoadSir(LoadService mLoadSir) {
        if (MyObjectUtils.isNotEmpty(mLoadSir)) {
            mLoadSir.showSuccess();
        }
    }
}
