/*
 * Connects DxToolsReceiveView to its inflated layout. The constructor looks up seven views under
 * source and assigns them to the target's fields, then attaches a debounced click listener on
 * layout_main that forwards to onViewClick. unbind clears those fields and the listener and may
 * run only once.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.JustifyTextView;

public class DxToolsReceiveView_ViewBinding<T extends DxToolsReceiveView> implements Unbinder {
    protected T target;

    private View layoutMainView;

    @UiThread
    public DxToolsReceiveView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given class, so the
        // layout must contain every one of these views.
        target.tvCountX = Utils.findRequiredViewAsType(source, R.id.tv_count_x, "field 'tvCountX'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.layoutTools = Utils.findRequiredViewAsType(source, R.id.layout_tools, "field 'layoutTools'", LinearLayout.class);
        target.tvToolsName = Utils.findRequiredViewAsType(source, R.id.tv_tools_name, "field 'tvToolsName'", TextView.class);
        target.tvToolsDetails = Utils.findRequiredViewAsType(source, R.id.tv_tools_details, "field 'tvToolsDetails'", JustifyTextView.class);
        target.imgPackage = Utils.findRequiredViewAsType(source, R.id.img_package, "field 'imgPackage'", ImageView.class);
        target.imgTools = Utils.findRequiredViewAsType(source, R.id.img_tools, "field 'imgTools'", ImageView.class);
        // layout_main is the only view given a click listener here; it is kept so unbind can
        // remove that listener.
        view = Utils.findRequiredView(source, R.id.layout_main, "method 'onViewClick'");
        layoutMainView = view;
        // The debounced listener ignores further clicks on any debounced view until a runnable it
        // posts has run; the one-second check in onViewClick comes on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Afterwards the target's view fields are null, so setThemeData or showNextTools would
     * dereference null; a second unbind throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCountX = null;
        target.tvCount = null;
        target.layoutTools = null;
        target.tvToolsName = null;
        target.tvToolsDetails = null;
        target.imgPackage = null;
        target.imgTools = null;

        layoutMainView.setOnClickListener(null);
        layoutMainView = null;

        this.target = null;
    }
}
