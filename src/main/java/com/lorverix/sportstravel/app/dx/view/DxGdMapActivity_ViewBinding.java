/*
 * ButterKnife binding that wires btn_close to DxGdMapActivity.onViewClick through a debouncing
 * listener and removes that listener on unbind. No fields of the activity are assigned.
 */
package com.lorverix.sportstravel.app.dx.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxGdMapActivity_ViewBinding<T extends DxGdMapActivity> implements Unbinder {
  protected T target;

  private View btnCloseView;

  @UiThread
  public DxGdMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClick'");
    btnCloseView = view;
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
    // Unbind works only once: target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;

    this.target = null;
  }
}
