/*
 * Connects a HomeActListCountyActivity to its layout: the constructor looks up the title text, the
 * pager and the tab bar by id and stores them in the target's fields. It also sends a debounced
 * click on the back layout to target.onViewClicked. unbind reverses all of this, and each binding
 * can be unbound once.
 */
package com.lorverix.sportstravel.app.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class HomeActListCountyActivity_ViewBinding<T extends HomeActListCountyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set on the back layout.
   */
  private View view2131231331;

  @UiThread
  public HomeActListCountyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvNavigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'mTvNavigationTitle'", TextView.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mTbl = Utils.findRequiredViewAsType(source, R.id.tbl, "field 'mTbl'", TabLayout.class);
    // findRequiredView throws when the id is missing from the source view, so a layout without the
    // back layout fails here at bind time.
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "method 'onViewClicked'");
    view2131231331 = view;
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
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNavigationTitle = null;
    target.mVp = null;
    target.mTbl = null;

    view2131231331.setOnClickListener(null);
    view2131231331 = null;

    this.target = null;
  }
}
