/*
 * Connects the launch fragment's banner field and its AR and team buttons to the fragment. Clicks
 * on both buttons go to onViewClicked through Butter Knife's debouncing listener. The button views
 * are kept in fields only so that unbind can detach their listeners. unbind clears the banner
 * field and the target, and throws if called a second time.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.custom.IBanner;

public class DxLaunchFragment_ViewBinding<T extends DxLaunchFragment> implements Unbinder {
    protected T target;
    private View view2131230837;
    private View view2131230898;

    @UiThread
    public DxLaunchFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", IBanner.class);
        // The two buttons have no field on the fragment, so only a listener is set on each; the
        // fragment's switch on the view id tells them apart.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_ar, "method 'onViewClicked'");
        view2131230837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_team, "method 'onViewClicked'");
        view2131230898 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBanner = null;

        view2131230837.setOnClickListener(null);
        view2131230837 = null;
        view2131230898.setOnClickListener(null);
        view2131230898 = null;

        this.target = null;
    }
}
