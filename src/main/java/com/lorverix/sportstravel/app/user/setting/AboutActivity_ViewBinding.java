/*
 * Connects AboutActivity's annotated fields to views found in the given source view and routes the
 * back layout's clicks to onViewClicked. The constructor looks up each required id and casts it to
 * the field's type; ButterKnife throws if a view is missing or has the wrong type. unbind reverses
 * all of it and may run only once.
 */
package com.lorverix.sportstravel.app.user.setting;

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
import com.lorverix.sportstravel.common.expand.JustifyTextView;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Keeps the clickable view so unbind can still detach its listener after the field on the
   * activity has been nulled.
   */
  private View view2131231331;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvPageTitle'", TextView.class);
    // The view is fetched once as a plain View so the same instance serves both the field cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_navigation_back, "field 'layoutBack'", LinearLayout.class);
    view2131231331 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tvVersion'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", JustifyTextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyEmail = Utils.findRequiredViewAsType(source, R.id.tv_cooperation, "field 'tvCompanyEmail'", TextView.class);
    target.layoutCooperation = Utils.findRequiredViewAsType(source, R.id.layout_cooperation, "field 'layoutCooperation'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPageTitle = null;
    target.layoutBack = null;
    target.tvVersion = null;
    target.mTvContent = null;
    target.tvCompanyName = null;
    target.tvCompanyEmail = null;
    target.layoutCooperation = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    view2131231331.setOnClickListener(null);
    view2131231331 = null;

    this.target = null;
  }
}
