/*
 * ButterKnife binding for DxCardActivity. It finds the title text, close layout and web container
 * in the inflated layout and assigns them to the activity's fields. It wires the close and
 * navigation-back views to onViewClick through debouncing listeners. unbind clears those fields
 * and listeners, and it can run only once.
 */
package com.lorverix.sportstravel.app.dx.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxCardActivity_ViewBinding<T extends DxCardActivity> implements Unbinder {
  protected T target;

  private View layoutCloseView;

  private View layoutNavigationBackView;

  @UiThread
  public DxCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvTitle'", TextView.class);
    // layout_close is both a bound field and a click source, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onViewClick'");
    target.layoutClose = Utils.castView(view, R.id.layout_close, "field 'layoutClose'", LinearLayout.class);
    layoutCloseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one double tap does not reach
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mWebGroup = Utils.findRequiredViewAsType(source, R.id.layout_webview, "field 'mWebGroup'", RelativeLayout.class);
    // The back view is a click source only; no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "method 'onViewClick'");
    layoutNavigationBackView = view;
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
    // Unbind works only once: target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.layoutClose = null;
    target.mWebGroup = null;

    layoutCloseView.setOnClickListener(null);
    layoutCloseView = null;
    layoutNavigationBackView.setOnClickListener(null);
    layoutNavigationBackView = null;

    this.target = null;
  }
}
