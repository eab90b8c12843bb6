/*
 * Finds each view of RegisterActivity in the inflated layout, stores it in the activity's fields
 * and wires five of them to onViewClicked; unbind undoes all of it. The binding also keeps the
 * clickable views in its own fields, so unbind can still remove their listeners after it clears
 * the activity's fields. A missing or wrongly typed view makes the constructor fail, and unbind
 * may run only once.
 */
package com.lorverix.sportstravel.app.user.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set to null by unbind; that is how a second unbind call is detected.
   */
  protected T target;

  private View layoutBackView;

  private View btnNextView;

  private View btnSendCodeView;

  private View agreementView;

  private View agreement2View;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and the method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_navigation_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    // The debouncing listener drops a click that arrives right behind another, so one tap triggers
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvPageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_register_next, "field 'btnNextStep'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dtPhone = Utils.findRequiredViewAsType(source, R.id.tv_register_phone, "field 'dtPhone'", EditText.class);
    target.dtCode = Utils.findRequiredViewAsType(source, R.id.tv_register_code, "field 'dtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_code_send, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.tv_register_code_send, "field 'btnSendCode'", TextView.class);
    btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegisterTips = Utils.findRequiredViewAsType(source, R.id.tv_register_tips, "field 'tvRegisterTips'", TextView.class);
    target.layoutPolicy = Utils.findRequiredViewAsType(source, R.id.layout_policy, "field 'layoutPolicy'", LinearLayout.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    // The two agreement links get only a click handler, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "method 'onViewClicked'");
    agreement2View = view;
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
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released with the activity; after this, the activity
    // must not use them.
    target.layoutBack = null;
    target.tvPageTitle = null;
    target.btnNextStep = null;
    target.dtPhone = null;
    target.dtCode = null;
    target.btnSendCode = null;
    target.tvRegisterTips = null;
    target.layoutPolicy = null;
    target.mCheckbox = null;

    // Removing the listeners drops the anonymous handlers, each of which holds the target.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    agreement2View.setOnClickListener(null);
    agreement2View = null;

    this.target = null;
  }
}
