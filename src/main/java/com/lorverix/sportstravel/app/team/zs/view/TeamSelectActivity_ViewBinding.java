/*
 * Butterknife view binding for TeamSelectActivity. The constructor looks up the three required
 * views by id and casts them into the activity's fields. It also hooks a debounced click on the
 * back layout that calls onViewClicked. unbind reverses this by nulling the fields, removing the
 * listener and dropping the target, so a second call throws because target is already null.
 */
package com.lorverix.sportstravel.app.team.zs.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.R;

public class TeamSelectActivity_ViewBinding<T extends TeamSelectActivity> implements Unbinder {
    protected T target;

    private View viewLayoutNavigationBack;

    @UiThread
    public TeamSelectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, if the layout lacks the id or the
        // view has another type.
        target.tvNavigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvNavigationTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", XRecyclerView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);

        viewLayoutNavigationBack = Utils.findRequiredView(source, R.id.layout_navigation_back, "method 'onViewClicked'");

        viewLayoutNavigationBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvNavigationTitle = null;
        target.recyclerView = null;
        target.tvTips = null;

        viewLayoutNavigationBack.setOnClickListener(null);
        viewLayoutNavigationBack = null;

        this.target = null;
    }
}
