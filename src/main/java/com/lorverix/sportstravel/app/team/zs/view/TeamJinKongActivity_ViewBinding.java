/*
 * Binds TeamJinKongActivity's list, right-corner layout and two buttons to its fields, and routes
 * clicks on those views and on the back layout to onViewClicked. Each clickable view is kept in a
 * private field so unbind can remove its listener before dropping the reference. unbind clears
 * target last, so a second call throws.
 */
package com.lorverix.sportstravel.app.team.zs.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class TeamJinKongActivity_ViewBinding<T extends TeamJinKongActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back layout only for unbinding, since the activity has no field for it.
   */
  private View view2131231285;

  private View view2131231345;

  private View view2131231842;

  private View view2131231746;

  @UiThread
  public TeamJinKongActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rcy'", RecyclerView.class);
    // A single lookup provides both the field value and the click source.
    view = Utils.findRequiredView(source, R.id.layout_right, "field 'layoutRight' and method 'onViewClicked'");
    target.layoutRight = Utils.castView(view, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    view2131231345 = view;
    // Every listener forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", Button.class);
    view2131231842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", Button.class);
    view2131231746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view2131231285 = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rcy = null;
    target.layoutRight = null;
    target.tvShare = null;
    target.tvFinish = null;

    // Listeners are detached before the references are nulled, so no view keeps a link to the
    // target.
    view2131231345.setOnClickListener(null);
    view2131231345 = null;
    view2131231842.setOnClickListener(null);
    view2131231842 = null;
    view2131231746.setOnClickListener(null);
    view2131231746 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;

    this.target = null;
  }
}
