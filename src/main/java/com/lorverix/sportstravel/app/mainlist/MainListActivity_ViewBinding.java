/*
 * Binds MainListActivity's annotated view fields to views found under a source view. Clicks on the
 * back layout and on the top-right item are routed to onViewClick through debouncing listeners.
 * The two clickable views are kept in fields so that unbind() can remove their listeners. unbind()
 * then nulls the target's view fields, and the binding rejects any second unbind.
 */
package com.lorverix.sportstravel.app.mainlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.view.LoadingView;

public class MainListActivity_ViewBinding<T extends MainListActivity> implements Unbinder {
  protected T target;

  private View view2131231331;

  private View view2131231826;

  @UiThread
  public MainListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view has a different type, and the error
    // message names the field.
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
    target.lvScene = Utils.findRequiredViewAsType(source, R.id.lv_scene, "field 'lvScene'", ListView.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvPageTitle'", TextView.class);
    View view;
    // The view is looked up once as a plain View, so the same reference serves both the cast field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "field 'layoutBack' and method 'onViewClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_navigation_back, "field 'layoutBack'", LinearLayout.class);
    view2131231331 = view;
    // The debouncing listener drops a click that arrives too soon after one already handled, so a
    // quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'loadingView'", LoadingView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right_item, "field 'tvTopRightItem' and method 'onViewClick'");
    target.tvTopRightItem = Utils.castView(view, R.id.tv_right_item, "field 'tvTopRightItem'", TextView.class);
    view2131231826 = view;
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
    // A second call throws, because target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCity = null;
    target.lvScene = null;
    target.tvPageTitle = null;
    target.layoutBack = null;
    target.loadingView = null;
    target.layoutContent = null;
    target.tvTopRightItem = null;

    view2131231331.setOnClickListener(null);
    view2131231331 = null;
    view2131231826.setOnClickListener(null);
    view2131231826 = null;

    this.target = null;
  }
}
