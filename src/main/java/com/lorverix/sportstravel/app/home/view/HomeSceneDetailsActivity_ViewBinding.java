/*
 * Binds HomeSceneDetailsActivity's seven view fields to views under the source view and routes
 * back-layout clicks to the activity's onViewClicked. unbind nulls the fields and removes that
 * click listener. The back layout is both a field and a click target, so it is looked up once and
 * the reference is kept for unbind.
 */
package com.lorverix.sportstravel.app.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

import cn.bingoogolapple.bgabanner.BGABanner;

public class HomeSceneDetailsActivity_ViewBinding<T extends HomeSceneDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener after the target's fields are nulled.
   */
  private View layoutNavigationBackView;

  @UiThread
  public HomeSceneDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View and then cast, because the same view also gets the listener. The
    // cast fails at bind time if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_navigation_back, "field 'layoutBack'", LinearLayout.class);
    layoutNavigationBackView = view;
    // The debouncing listener ignores clicks that arrive too close to a previous one, so a fast
    // double tap on back does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_scene_details, "field 'mBanner'", BGABanner.class);
    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_details_name, "field 'tvSceneName'", TextView.class);
    target.tvSceneDesc = Utils.findRequiredViewAsType(source, R.id.tv_scene_details_desc, "field 'tvSceneDesc'", TextView.class);
    target.tvActCount = Utils.findRequiredViewAsType(source, R.id.tv_scene_details_count, "field 'tvActCount'", TextView.class);
    target.rvActList = Utils.findRequiredViewAsType(source, R.id.rv_scene_details_act, "field 'rvActList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutBack = null;
    target.tvTitle = null;
    target.mBanner = null;
    target.tvSceneName = null;
    target.tvSceneDesc = null;
    target.tvActCount = null;
    target.rvActList = null;

    // The listener captured target, so removing it stops the view from keeping the activity
    // reachable.
    layoutNavigationBackView.setOnClickListener(null);
    layoutNavigationBackView = null;

    this.target = null;
  }
}
