/*
 * ButterKnife binding that fills DxCloudView's first, second and third image fields from the
 * inflated cloud layout. DxCloudView's ButterKnife.bind call creates it, and unbind clears the
 * fields.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxCloudView_ViewBinding<T extends DxCloudView> implements Unbinder {
  protected T target;

  @UiThread
  public DxCloudView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain all three ids or binding throws.
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", ImageView.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", ImageView.class);
    target.third = Utils.findRequiredViewAsType(source, R.id.third, "field 'third'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.first = null;
    target.second = null;
    target.third = null;

    this.target = null;
  }
}
