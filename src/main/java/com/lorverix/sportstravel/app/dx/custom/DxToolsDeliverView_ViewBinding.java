/*
 * Butter Knife binding for DxToolsDeliverView. The constructor looks up the five bound views in
 * the inflated source, writes them into the target's fields, and wires deliver and back to
 * onViewClick through debouncing listeners. A missing id, or a view of the wrong type, fails with
 * the quoted field description. unbind reverses all of this by nulling the fields and detaching
 * both listeners.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxToolsDeliverView_ViewBinding<T extends DxToolsDeliverView> implements Unbinder {

    protected T target;

    /**
     * Kept only so that unbind can detach this view's listener later.
     */
    private View btnDeliverView;

    private View btnBackView;

    @UiThread
    public DxToolsDeliverView_ViewBinding(final T target, View source) {
        this.target = target;
        target.rvTools = Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'rvTools'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btn_deliver, "field 'btnDeliverTools' and method 'onViewClick'");
        target.btnDeliverTools = Utils.castView(view, R.id.btn_deliver, "field 'btnDeliverTools'", TextView.class);
        btnDeliverView = view;
        // Butter Knife's debouncing listener adds its own short guard on top of the 1000 ms check
        // in onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'mTvHelp'", TextView.class);
        target.mFlHelpl = Utils.findRequiredViewAsType(source, R.id.fl_help, "field 'mFlHelpl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // target is nulled at the end of unbind, so a second call lands here and throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.rvTools = null;
        t.btnDeliverTools = null;
        t.btnBack = null;
        t.mTvHelp = null;
        t.mFlHelpl = null;
        btnDeliverView.setOnClickListener(null);
        btnDeliverView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        this.target = null;
    }
}
