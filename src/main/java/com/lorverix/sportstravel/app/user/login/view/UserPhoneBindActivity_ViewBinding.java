/*
 * Binds UserPhoneBindActivity's seven view fields from the source layout. It gives the back
 * button, the send-code text and the bind button debounced click listeners that all call the
 * activity's onViewClicked. The constructor performs every lookup and must run on the UI thread,
 * and a missing or wrongly typed view fails there. unbind nulls the fields, detaches the three
 * listeners and clears the target, so a second call throws.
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

public class UserPhoneBindActivity_ViewBinding<T extends UserPhoneBindActivity> implements Unbinder {
  protected T target;

  /**
   * The three stored views exist only so unbind can remove their click listeners.
   */
  private View view2131231331;

  private View view2131231707;

  private View view2131230842;

  @UiThread
  public UserPhoneBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_navigation_back, "field 'layoutBack'", LinearLayout.class);
    view2131231331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvPageTitle'", TextView.class);
    target.etBindPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'etBindPhone'", EditText.class);
    target.etBindCode = Utils.findRequiredViewAsType(source, R.id.et_bind_code, "field 'etBindCode'", EditText.class);
    // This is the same view that the activity's countdown disables with setClickable while a
    // resend is pending.
    view = Utils.findRequiredView(source, R.id.tv_bind_code_send, "field 'tvBindCodeSend' and method 'onViewClicked'");
    target.tvBindCodeSend = Utils.castView(view, R.id.tv_bind_code_send, "field 'tvBindCodeSend'", TextView.class);
    view2131231707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBindPsd = Utils.findRequiredViewAsType(source, R.id.et_bind_password, "field 'etBindPsd'", EditText.class);
    target.etBindPsdConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etBindPsdConfirm'", EditText.class);
    // The bind button has no field, so it is only looked up to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
    view2131230842 = view;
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
    // target is cleared at the end of unbind, so this catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutBack = null;
    target.tvPageTitle = null;
    target.etBindPhone = null;
    target.etBindCode = null;
    target.tvBindCodeSend = null;
    target.etBindPsd = null;
    target.etBindPsdConfirm = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // captured as target.
    view2131231331.setOnClickListener(null);
    view2131231331 = null;
    view2131231707.setOnClickListener(null);
    view2131231707 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;

    this.target = null;
  }
}
