/*
 * Binds the admin screen's views from the layout into the activity's fields and wires seven
 * clickable views so that every click goes to the activity's onViewClick, which tells them apart
 * by view id. The views that get a listener are kept in fields, so unbind can later remove each
 * listener and clear every reference. The constructor must run before any handler that uses the
 * bound fields, and unbind may run only once.
 */
package com.lorverix.sportstravel.app.team.zs.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class TeamAdminMainActivity_ViewBinding<T extends TeamAdminMainActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Each of these fields keeps one clickable view so that unbind can detach its listener; names
   * are used as they stand.
   */
  private View view2131230884;

  private View view2131230885;

  private View view2131230834;

  private View view2131230832;

  private View view2131230833;

  private View view2131231285;

  private View view2131231295;

  @UiThread
  public TeamAdminMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.imgActIcon = Utils.findRequiredViewAsType(source, R.id.img_act_icon, "field 'imgActIcon'", ImageView.class);
    target.layoutSettingContent = Utils.findRequiredViewAsType(source, R.id.layout_setting_content, "field 'layoutSettingContent'", LinearLayout.class);
    target.tvActName = Utils.findRequiredViewAsType(source, R.id.tv_act_name, "field 'tvActName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_team_status, "field 'tvStatus'", TextView.class);
    // btn_ok is both a bound field and a click source, so one lookup feeds the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131230884 = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClick, so a
    // double tap does not open a dialog or activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The remaining views have no field in the activity; they are only looked up to attach the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.btn_act_name_setting, "method 'onViewClick'");
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_act_reward_setting, "method 'onViewClick'");
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_act_team_count, "method 'onViewClick'");
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClick'");
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_close, "method 'onViewClick'");
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok_sw, "method 'onViewClick'");
    view2131230885 = view;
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
    // A second call fails here because the first call cleared target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the view fields means the activity must not use them after unbind.
    target.layoutMain = null;
    target.imgActIcon = null;
    target.layoutSettingContent = null;
    target.tvActName = null;
    target.tvStatus = null;
    target.btnOk = null;

    // Listeners are detached before the references are dropped, so a late click cannot reach a
    // finished activity.
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;

    this.target = null;
  }
}
