/*
 * Connects MyCardListActivity's annotated fields to views found under the given source view. It
 * also routes clicks on the right-item layout and the back layout to onViewClick. If a required
 * view is missing or has the wrong type, the Utils lookups fail. unbind reverses all of this once:
 * it nulls the fields, removes both click listeners and drops the target, and a second call
 * throws.
 */
package com.lorverix.sportstravel.app.user.card.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.widget.IViewPager;

public class MyCardListActivity_ViewBinding<T extends MyCardListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the right-item view so unbind can remove its click listener later.
   */
  private View view2131231346;

  /**
   * Keeps the back layout view for the same reason.
   */
  private View view2131231331;

  @UiThread
  public MyCardListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvTitle'", TextView.class);
    // This one lookup serves both the layoutRightItem field and the click handler, so the view is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.layout_right_item, "field 'layoutRightItem' and method 'onViewClick'");
    target.layoutRightItem = Utils.castView(view, R.id.layout_right_item, "field 'layoutRightItem'", LinearLayout.class);
    view2131231346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.imgRightItem = Utils.findRequiredViewAsType(source, R.id.img_right_item, "field 'imgRightItem'", ImageView.class);
    target.mTbl = Utils.findRequiredViewAsType(source, R.id.tbl, "field 'mTbl'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", IViewPager.class);
    // The back layout has no field; it is looked up only so a click listener can be attached to
    // it.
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
    // A null target means unbind already ran, so repeated calls fail instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.layoutRightItem = null;
    target.imgRightItem = null;
    target.mTbl = null;
    target.mViewPager = null;

    view2131231346.setOnClickListener(null);
    view2131231346 = null;
    view2131231331.setOnClickListener(null);
    view2131231331 = null;

    this.target = null;
  }
}
