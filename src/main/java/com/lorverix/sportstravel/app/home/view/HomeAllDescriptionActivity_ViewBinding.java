/*
 * Binds HomeAllDescriptionActivity's back icon, title, banner and text view from its layout into
 * the activity's fields. It also sends a debounced click on the back layout to onViewClicked.
 * unbind clears the four fields, removes the click listener and drops the target. After that, any
 * further unbind throws IllegalStateException.
 */
package com.lorverix.sportstravel.app.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lorverix.sportstravel.R;

public class HomeAllDescriptionActivity_ViewBinding<T extends HomeAllDescriptionActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the listener set on the back layout.
   */
  private View view2131231331;

  @UiThread
  public HomeAllDescriptionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvNavigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'mTvNavigationTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_all_description_banner, "field 'mBanner'", BGABanner.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    // findRequiredView throws when the back layout id is absent, so binding fails instead of
    // leaving the click unwired.
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "method 'onViewClicked'");
    view2131231331 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // the main thread, so rapid taps call onViewClicked once.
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

    target.mImgBack = null;
    target.mTvNavigationTitle = null;
    target.mBanner = null;
    target.mTv = null;

    view2131231331.setOnClickListener(null);
    view2131231331 = null;

    this.target = null;
  }
}
