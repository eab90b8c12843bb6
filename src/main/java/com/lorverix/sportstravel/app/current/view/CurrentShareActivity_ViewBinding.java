/*
 * Binds CurrentShareActivity's layout: it looks up the web container, the share button and the
 * title bar views, assigns them to the activity's fields, and sends clicks on the share button and
 * the back layout to onViewClick. unbind nulls those fields and detaches both listeners; it may
 * run only once.
 */
package com.lorverix.sportstravel.app.current.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class CurrentShareActivity_ViewBinding<T extends CurrentShareActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back layout's click listener.
   */
  private View view2131231285;

  private View view2131231752;

  @UiThread
  public CurrentShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type.
    target.mWebGroup = Utils.findRequiredViewAsType(source, R.id.layout_webview, "field 'mWebGroup'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_game_share, "field 'tvShare' and method 'onViewClick'");
    target.tvShare = Utils.castView(view, R.id.tv_game_share, "field 'tvShare'", TextView.class);
    view2131231752 = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread's next loop pass, so a
    // double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClick'");
    view2131231285 = view;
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
    // The target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebGroup = null;
    target.tvShare = null;
    target.title = null;
    target.tvTitle = null;

    view2131231752.setOnClickListener(null);
    view2131231752 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
  }
}
