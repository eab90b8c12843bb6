/*
 * Connects DxToolsDetailsView to its inflated layout. The constructor finds each required view
 * under source and stores it in the target's fields. It also attaches debounced click listeners to
 * content, layout_close and main, all forwarding to onViewClick. unbind reverses this and may run
 * only once.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxToolsDetailsView_ViewBinding<T extends DxToolsDetailsView> implements Unbinder {
    protected T target;

    private View contentView;
    private View layoutCloseView;
    private View mainView;

    @UiThread
    public DxToolsDetailsView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the description string names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.content, "field 'mContent' and method 'onViewClick'");
        target.mContent = Utils.castView(view, R.id.content, "field 'mContent'", ConstraintLayout.class);
        // The clickable views are kept here so unbind can detach their listeners after clearing
        // the target's fields.
        contentView = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until a runnable it
        // posts on the click has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.imgTools = Utils.findRequiredViewAsType(source, R.id.img_tools, "field 'imgTools'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_close, "method 'onViewClick'");
        layoutCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main, "method 'onViewClick'");
        mainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so callers must call it at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mContent = null;
        target.imgTools = null;
        target.tvName = null;
        target.tvDetails = null;

        // Listeners are set to null so these views no longer hold the anonymous listeners that
        // reference the target.
        contentView.setOnClickListener(null);
        contentView = null;
        layoutCloseView.setOnClickListener(null);
        layoutCloseView = null;
        mainView.setOnClickListener(null);
        mainView = null;

        this.target = null;
    }
}
