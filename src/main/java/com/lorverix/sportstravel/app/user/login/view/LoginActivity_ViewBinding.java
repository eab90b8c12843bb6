/*
 * Binds LoginActivity's views: the constructor looks up each view by id in source, stores six
 * typed fields on the target and attaches a DebouncingOnClickListener to six clickable views, each
 * of which calls target.onViewClicked. The login, forgot-password and QQ views get only a
 * listener, not a field. unbind works once: it nulls the target's fields, removes every listener,
 * drops the stored views and clears target, so a second call throws IllegalStateException.
 */
package com.lorverix.sportstravel.app.user.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each clicked view is kept here only so unbind can remove its listener.
   */
  private View layoutBackView;

  private View tvRegisterView;

  private View layoutWxLoginView;

  private View btnLoginView;

  private View tvLoginForgetPsdView;

  private View layoutQqLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the text
    // names the field in that error.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvPageTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_navigation_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    // A click is ignored if another debounced click was just handled and the main thread has not
    // yet enabled clicks again, which also covers performClick calls from the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dtPhone = Utils.findRequiredViewAsType(source, R.id.dt_login_phone, "field 'dtPhone'", EditText.class);
    target.dtPassword = Utils.findRequiredViewAsType(source, R.id.dt_login_password, "field 'dtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wx_login, "field 'layoutWxLogin' and method 'onViewClicked'");
    target.layoutWxLogin = Utils.castView(view, R.id.layout_wx_login, "field 'layoutWxLogin'", LinearLayout.class);
    layoutWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_login is looked up only to attach the listener; LoginActivity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget_psd, "method 'onViewClicked'");
    tvLoginForgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qq_login, "method 'onViewClicked'");
    layoutQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reading target into a local first lets the null check catch a repeated unbind.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPageTitle = null;
    target.layoutBack = null;
    target.dtPhone = null;
    target.dtPassword = null;
    target.tvRegister = null;
    target.layoutWxLogin = null;

    // Clearing the listeners stops these views from holding a reference back to the activity
    // through target.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    layoutWxLoginView.setOnClickListener(null);
    layoutWxLoginView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLoginForgetPsdView.setOnClickListener(null);
    tvLoginForgetPsdView = null;
    layoutQqLoginView.setOnClickListener(null);
    layoutQqLoginView = null;

    this.target = null;
  }
}
