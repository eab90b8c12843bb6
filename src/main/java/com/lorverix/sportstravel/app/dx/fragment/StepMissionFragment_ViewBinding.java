/*
 * Binds StepMissionFragment's seven view fields from its inflated layout and routes taps on the
 * bottom bar to the fragment's onViewClick. The constructor looks up each id under the source
 * view, and unbind nulls the fields, detaches the one listener and clears target, so a second
 * unbind throws.
 */
package com.lorverix.sportstravel.app.dx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.custom.IBanner;

public class StepMissionFragment_ViewBinding<T extends StepMissionFragment> implements Unbinder {
    protected T target;
    /**
     * The bottom bar view, kept only so unbind can remove its click listener.
     */
    private View view2131231288;

    @UiThread
    public StepMissionFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.mImgBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mImgBanner'", IBanner.class);
        // layout_bottom is both a field and a click source. Its id matches the case onViewClick
        // switches on, so taps reach the status update.
        view = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom' and method 'onViewClick'");
        target.layoutBottom = Utils.castView(view, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
        view2131231288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.layoutTools = Utils.findRequiredViewAsType(source, R.id.layout_tools, "field 'layoutTools'", LinearLayout.class);
        target.layoutToolsLong = Utils.findRequiredViewAsType(source, R.id.layout_tools_long, "field 'layoutToolsLong'", LinearLayout.class);
        target.hsvLong = Utils.findRequiredViewAsType(source, R.id.hs_tools_long, "field 'hsvLong'", HorizontalScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, which makes a repeat call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvContent = null;
        target.tvConfirm = null;
        target.mImgBanner = null;
        target.layoutBottom = null;
        target.layoutTools = null;
        target.layoutToolsLong = null;
        target.hsvLong = null;

        // Removing the listener drops the captured fragment reference from the view.
        view2131231288.setOnClickListener(null);
        view2131231288 = null;

        this.target = null;
    }
}
