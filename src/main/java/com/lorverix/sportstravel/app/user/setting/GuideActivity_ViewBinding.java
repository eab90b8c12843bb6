/*
 * Connects GuideActivity's layoutMain and enter button to views in the given source and routes the
 * button's clicks to onViewClicked. Missing views or wrong types make ButterKnife throw during
 * construction. unbind nulls both fields, detaches the listener and then clears the target, so
 * calling it a second time throws.
 */
package com.lorverix.sportstravel.app.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is nulled.
   */
  private View view2131231755;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_guide_enter, "field 'tvGuideEnter' and method 'onViewClicked'");
    target.tvGuideEnter = Utils.castView(view, R.id.tv_guide_enter, "field 'tvGuideEnter'", TextView.class);
    view2131231755 = view;
    // Quick repeat taps are debounced before the click reaches onViewClicked, which opens home.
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

    target.layoutMain = null;
    target.tvGuideEnter = null;

    view2131231755.setOnClickListener(null);
    view2131231755 = null;

    this.target = null;
  }
}
