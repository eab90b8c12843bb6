/*
 * Binds the home fragment's views to its fields and sends clicks on four views to the fragment's
 * onViewClicked, then undoes all of it in unbind. The constructor finds each view inside the given
 * source view and casts it to the field's type. It keeps the four clickable views in its own
 * fields so that unbind can later detach their listeners. unbind must run once, after
 * construction; a second call throws because target has already been cleared.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.custom.IRecyclerview;

/**
 * 首页视图绑定
 */
public class DxHomeFragment_ViewBinding<T extends DxHomeFragment> implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    protected T target;
    /**
     * Clickable view kept only so unbind can remove its listener; the three fields below serve the
     * same purpose.
     */
    private View view2131231575;
    private View view2131231261;
    private View view2131231552;
    private View view2131231133;

    @UiThread
    public DxHomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", IRecyclerview.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
        target.mIvBackTop = Utils.findRequiredViewAsType(source, R.id.iv_back_top, "field 'mIvBackTop'", FloatingActionButton.class);
        target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
        target.mTitleTabRecy = Utils.findRequiredViewAsType(source, R.id.title_tab_recy, "field 'mTitleTabRecy'", RecyclerView.class);
        // The city selector is both a bound field and a click source. It is fetched untyped first
        // and then cast, so the same view object can be stored on the fragment and given a
        // listener.
        View view = Utils.findRequiredView(source, R.id.selectCity, "field 'mTitleSelectCity' and method 'onViewClicked'");
        target.mTitleSelectCity = Utils.castView(view, R.id.selectCity, "field 'mTitleSelectCity'", TextView.class);
        view2131231575 = view;
        // Butter Knife's DebouncingOnClickListener filters rapid repeat clicks before calling
        // doClick, which passes the clicked view to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The scan icon, the scan action and the city image have no field on the fragment. They
        // are only wired to the shared onViewClicked, which receives the clicked view.
        view = Utils.findRequiredView(source, R.id.iv_title_scan, "method 'onViewClicked'");
        view2131231261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_act, "method 'onViewClicked'");
        view2131231552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_city_select, "method 'onViewClicked'");
        view2131231133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails fast on a second unbind instead of touching views whose references are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecy = null;
        target.mTitleBar = null;
        target.mIvBackTop = null;
        target.mSmart = null;
        target.mTitleTabRecy = null;
        target.mTitleSelectCity = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds an
        // anonymous listener that points to the fragment.
        view2131231575.setOnClickListener(null);
        view2131231575 = null;
        view2131231261.setOnClickListener(null);
        view2131231261 = null;
        view2131231552.setOnClickListener(null);
        view2131231552 = null;
        view2131231133.setOnClickListener(null);
        view2131231133 = null;

        this.target = null;
    }
}
