/*
 * Binds RegisterConfirmActivity's title, back button, both password fields and the submit button
 * from the layout, and sends clicks on the back and submit buttons to onViewClicked through
 * debouncing listeners. unbind clears the activity's fields and both listeners and may run only
 * once; a second call throws IllegalStateException. A missing id or a wrong view type makes the
 * constructor throw.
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

public class RegisterConfirmActivity_ViewBinding<T extends RegisterConfirmActivity> implements Unbinder {
  protected T target;

  private View layoutBackView;

  private View registerView;

  @UiThread
  public RegisterConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvPageTitle'", TextView.class);
    // The back view is also kept in layoutBackView, so unbind can detach its listener after
    // target.layoutBack is nulled.
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_navigation_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dtPassword = Utils.findRequiredViewAsType(source, R.id.dt_password, "field 'dtPassword'", EditText.class);
    target.dtPassowrdConfirm = Utils.findRequiredViewAsType(source, R.id.dt_password_confirm, "field 'dtPassowrdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.btn_register, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind, so this check stops a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPageTitle = null;
    target.layoutBack = null;
    target.dtPassword = null;
    target.dtPassowrdConfirm = null;
    target.tvRegister = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    this.target = null;
  }
}
