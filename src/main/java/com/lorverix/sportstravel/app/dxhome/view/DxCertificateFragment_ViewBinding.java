/*
 * Binds DxCertificateFragment's image view in the constructor and clears it in unbind, which may
 * run only once.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxCertificateFragment_ViewBinding<T extends DxCertificateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DxCertificateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.img view, or if that view is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    this.target = null;
  }
}
