/*
 * Connects SettingActivity to its inflated layout. The constructor looks up six views and stores
 * them in the activity's fields. It then attaches click listeners to eight layout rows, and each
 * listener forwards to onViewClick, which tells the rows apart by view id. Each clickable row is
 * also kept in a field of this binding so unbind can detach its listener. unbind reverses all of
 * this, nulling the activity's fields and this binding's references, and may be called only once.
 */
package com.lorverix.sportstravel.app.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.lorverix.sportstravel.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  protected T target;

  private View view2131231331;

  private View view2131231390;

  private View view2131231338;

  private View view2131231289;

  private View view2131231327;

  private View view2131231396;

  private View view2131231282;

  private View view2131231283;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view has a different type, so a layout change shows up here rather than as a
    // null field later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvTitle'", TextView.class);
    target.mMusicSwitch = Utils.findRequiredViewAsType(source, R.id.switch_music, "field 'mMusicSwitch'", SwitchButton.class);
    target.mSmallSwitch = Utils.findRequiredViewAsType(source, R.id.switch_small, "field 'mSmallSwitch'", SwitchButton.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_login_tips, "field 'tvLoginTips'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "method 'onViewClick'");
    view2131231331 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not, for example, open LoginActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_info, "method 'onViewClick'");
    view2131231390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_psd_modify, "method 'onViewClick'");
    view2131231338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cache, "method 'onViewClick'");
    view2131231289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_login_out, "method 'onViewClick'");
    view2131231327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_version, "method 'onViewClick'");
    view2131231396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_agreement_1, "method 'onViewClick'");
    view2131231282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_agreement_2, "method 'onViewClick'");
    view2131231283 = view;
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
    // A second unbind fails here instead of calling methods on the already-cleared row references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mMusicSwitch = null;
    target.mSmallSwitch = null;
    target.tvCacheSize = null;
    target.tvLoginTips = null;
    target.tvVersion = null;

    // Removing each listener stops the rows from holding references back to the activity after
    // unbinding.
    view2131231331.setOnClickListener(null);
    view2131231331 = null;
    view2131231390.setOnClickListener(null);
    view2131231390 = null;
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131231289.setOnClickListener(null);
    view2131231289 = null;
    view2131231327.setOnClickListener(null);
    view2131231327 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
    view2131231282.setOnClickListener(null);
    view2131231282 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;

    this.target = null;
  }
}
