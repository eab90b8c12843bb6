/*
 * Binds TeamAdminManagerActivity's views. It looks up each id in the source view, casts the result
 * into the target's fields, and sends clicks from the name, start, back and close views to
 * onViewClick through DebouncingOnClickListener. Views that have listeners are also kept in
 * private fields so unbind can detach them and drop every reference.
 */
package com.lorverix.sportstravel.app.team.zs.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamAdminManagerActivity_ViewBinding<T extends TeamAdminManagerActivity> implements Unbinder {
  protected T target;

  private View view2131231881;

  private View view2131230871;

  private View view2131230841;

  private View view2131230846;

  @UiThread
  public TeamAdminManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    // tvUserName and btnGameStart are both fields and click sources.
    target.imgUserface = Utils.findRequiredViewAsType(source, R.id.img_userface, "field 'imgUserface'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUserName' and method 'onViewClick'");
    target.tvUserName = Utils.castView(view, R.id.tv_username, "field 'tvUserName'", TextView.class);
    view2131231881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_game_start, "field 'btnGameStart' and method 'onViewClick'");
    target.btnGameStart = Utils.castView(view, R.id.btn_game_start, "field 'btnGameStart'", Button.class);
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rvTeams = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeams'", RecyclerView.class);
    // btn_back and btn_close are bound only for clicks and have no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClick'");
    view2131230846 = view;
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
    // Unbinding works once only: it nulls target, so a second call throws. It clears the
    // activity's view fields and every listener, so the activity keeps no views after this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgUserface = null;
    target.tvUserName = null;
    target.btnGameStart = null;
    target.rvTeams = null;

    view2131231881.setOnClickListener(null);
    view2131231881 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;

    this.target = null;
  }
}
