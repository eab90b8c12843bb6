/*
 * Binds the views of a TeamCaptainManagerActivity into its fields and sends clicks on four of them
 * to its onViewClicked method, then undoes both when unbind is called. The constructor finds each
 * required view in the source hierarchy and casts it to the field's type. For each clickable view
 * it also keeps the view in a private field, so unbind can later remove its listener. Unbind may
 * run only once, because it clears target and a second call fails the null check.
 */
package com.lorverix.sportstravel.app.team.zs.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class TeamCaptainManagerActivity_ViewBinding<T extends TeamCaptainManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the view found under R.id.layout_back. There is no matching target field, so this
   * reference exists only to let unbind clear its click listener.
   */
  private View view2131231285;

  private View view2131231345;

  private View view2131231842;

  private View view2131231746;

  @UiThread
  public TeamCaptainManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", RelativeLayout.class);
    target.rvTeams = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeams'", RecyclerView.class);
    // One lookup serves both as the layoutRight field and as a click source, so the view is
    // fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.layout_right, "field 'layoutRight' and method 'onViewClicked'");
    target.layoutRight = Utils.castView(view, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    view2131231345 = view;
    // All four listeners forward to the same onViewClicked, which tells the views apart by their
    // id.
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
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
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
    // A null target means unbind already ran, and a repeated call is treated as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutMain = null;
    target.rvTeams = null;
    target.layoutRight = null;
    target.tvShare = null;
    target.tvFinish = null;
    target.layoutBottom = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that point back at the target.
    view2131231345.setOnClickListener(null);
    view2131231345 = null;
    view2131231842.setOnClickListener(null);
    view2131231842 = null;
    view2131231746.setOnClickListener(null);
    view2131231746 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;

    // Clearing target last is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
