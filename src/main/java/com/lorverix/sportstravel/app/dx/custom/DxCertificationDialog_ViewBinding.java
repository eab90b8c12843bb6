/*
 * ButterKnife binding for DxCertificationDialog: the constructor looks up the name field and the
 * go button in the given view and routes debounced clicks to onViewClicked. unbind releases those
 * references and detaches the listener.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxCertificationDialog_ViewBinding<T extends DxCertificationDialog> implements Unbinder {
  protected T target;

  private View tvGoView;

  @UiThread
  public DxCertificationDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the layout, so a layout without et_name or
    // tv_go fails at bind time.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    tvGoView = Utils.findRequiredView(source, R.id.tv_go, "method 'onViewClicked'");
    tvGoView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;

    tvGoView.setOnClickListener(null);
    tvGoView = null;

    this.target = null;
  }
}
