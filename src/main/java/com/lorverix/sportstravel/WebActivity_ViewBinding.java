/*
 * Connects WebActivity's three view fields to views looked up in a source view, and routes
 * back-bar clicks to onViewClick. Each lookup is required, so the layout must contain every id or
 * construction throws. unbind reverses the work: it clears the fields and the listener, and a
 * second call throws.
 */
package com.lorverix.sportstravel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  private View view2131231331;

  @UiThread
  public WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "field 'layoutBack' and method 'onViewClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_navigation_back, "field 'layoutBack'", LinearLayout.class);
    // The back view is kept so unbind can detach its click listener later.
    view2131231331 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvPageTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_agreement, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutBack = null;
    target.tvPageTitle = null;
    target.webView = null;

    // Clearing the listener drops the anonymous class's reference to target.
    view2131231331.setOnClickListener(null);
    view2131231331 = null;

    this.target = null;
  }
}
