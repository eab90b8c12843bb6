/*
 * Binds CardShopActivity's title, web container and close button to its fields through ButterKnife
 * lookups on the source view. Clicks on the close button and the navigation back button are routed
 * to onViewClick. unbind reverses all of this, and a second call throws.
 */
package com.lorverix.sportstravel.app.user.card.view;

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

public class CardShopActivity_ViewBinding<T extends CardShopActivity> implements Unbinder {
  protected T target;

  /**
   * The close view and the back view are kept so that unbind can detach their click listeners.
   */
  private View view2131231295;

  private View view2131231331;

  @UiThread
  public CardShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvTitle'", TextView.class);
    // layout_close is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onViewClick'");
    target.layoutClose = Utils.castView(view, R.id.layout_close, "field 'layoutClose'", LinearLayout.class);
    view2131231295 = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mWebGroup = Utils.findRequiredViewAsType(source, R.id.layout_webview, "field 'mWebGroup'", RelativeLayout.class);
    // The back view only gets a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "method 'onViewClick'");
    view2131231331 = view;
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
    // target doubles as the bound flag: it is nulled at the end, so calling unbind again fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.layoutClose = null;
    target.mWebGroup = null;

    // Removing the listeners stops the views from holding on to the activity after unbinding.
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131231331.setOnClickListener(null);
    view2131231331 = null;

    this.target = null;
  }
}
