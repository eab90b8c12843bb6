/*
 * Binds GoldenRecordActivity's toolbar, header image, shop panel, gold count, empty view and
 * record list to its fields through required ButterKnife lookups. Debounced click listeners on the
 * back, shop and help buttons all call onViewClicked, which tells them apart by view id. unbind
 * nulls every field, removes the listeners and clears target, so it can run only once.
 */
package com.lorverix.sportstravel.app.user.card.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.R;

public class GoldenRecordActivity_ViewBinding<T extends GoldenRecordActivity> implements Unbinder {
  protected T target;

  /**
   * These three views are kept only so unbind can remove their listeners.
   */
  private View view2131231331;

  private View view2131230895;

  private View view2131230872;

  @UiThread
  public GoldenRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without one of these ids fails at bind time instead of
    // leaving a null field.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_golden_record, "field 'toolBar'", Toolbar.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_golden_record_bg, "field 'imgBg'", ImageView.class);
    target.toolBarContent = Utils.findRequiredViewAsType(source, R.id.toolbar_content, "field 'toolBarContent'", RelativeLayout.class);
    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", LinearLayout.class);
    target.tvGoldenCount = Utils.findRequiredViewAsType(source, R.id.tv_golden_count, "field 'tvGoldenCount'", TextView.class);
    target.rvEmpty = Utils.findRequiredViewAsType(source, R.id.rv_empty, "field 'rvEmpty'", LinearLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", XRecyclerView.class);
    // The back, shop and help views have no fields; they only get listeners.
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "method 'onViewClicked'");
    view2131231331 = view;
    // Debouncing ignores a click that follows right after another, so a double tap on the shop
    // button opens only one CardShopActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop, "method 'onViewClicked'");
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "method 'onViewClicked'");
    view2131230872 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.collapsingToolbarLayout = null;
    target.toolBar = null;
    target.imgBg = null;
    target.toolBarContent = null;
    target.layoutShop = null;
    target.tvGoldenCount = null;
    target.rvEmpty = null;
    target.rvRecord = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // at the activity.
    view2131231331.setOnClickListener(null);
    view2131231331 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;

    this.target = null;
  }
}
