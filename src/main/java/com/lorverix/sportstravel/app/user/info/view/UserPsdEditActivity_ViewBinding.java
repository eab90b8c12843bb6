/*
 * Binds the password-edit screen's views to fields of the target activity and routes two clicks to
 * it. The constructor looks up the title text and three password inputs and stores them in the
 * target. It then finds the back layout and the save button, keeps each in a field, and gives both
 * a debounced listener that calls target.onViewClicked. unbind reverses all of this and may run
 * only once.
 */
package com.lorverix.sportstravel.app.user.info.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class UserPsdEditActivity_ViewBinding<T extends UserPsdEditActivity> implements Unbinder {
  protected T target;

  private View layoutNavigationBackView;

  private View btnPasswordSaveView;

  @UiThread
  public UserPsdEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type, so
    // the layout must hold all six ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvTitle'", TextView.class);
    target.etPsdOld = Utils.findRequiredViewAsType(source, R.id.et_password_old, "field 'etPsdOld'", EditText.class);
    target.etPsdNew = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'etPsdNew'", EditText.class);
    target.etPsdConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPsdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "method 'onViewClicked'");
    layoutNavigationBackView = view;
    // Both listeners pass the clicked view itself, so onViewClicked must tell back from save by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_password_save, "method 'onViewClicked'");
    btnPasswordSaveView = view;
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
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etPsdOld = null;
    target.etPsdNew = null;
    target.etPsdConfirm = null;

    layoutNavigationBackView.setOnClickListener(null);
    layoutNavigationBackView = null;
    btnPasswordSaveView.setOnClickListener(null);
    btnPasswordSaveView = null;

    this.target = null;
  }
}
