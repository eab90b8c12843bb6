/*
 * Binds HomeTeamActivity's title, tab layout and list fields, and attaches a debounced click
 * listener to the back layout that calls onViewClicked. unbind nulls the fields and detaches the
 * listener.
 */
package com.lorverix.sportstravel.app.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeTeamActivity_ViewBinding<T extends HomeTeamActivity> implements Unbinder {
  protected T target;

  private View layoutNavigationBackView;

  @UiThread
  public HomeTeamActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvTitle'", TextView.class);
    target.mTbl = Utils.findRequiredViewAsType(source, R.id.tbl, "field 'mTbl'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_list_team, "field 'mRecyclerView'", XRecyclerView.class);
    // The back layout has no field on the activity. It is looked up only to attach the click
    // handler, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "method 'onViewClicked'");
    layoutNavigationBackView = view;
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

    target.tvTitle = null;
    target.mTbl = null;
    target.mRecyclerView = null;

    // Detaching drops the listener's captured target, so the back view no longer keeps the
    // activity reachable.
    layoutNavigationBackView.setOnClickListener(null);
    layoutNavigationBackView = null;

    this.target = null;
  }
}
