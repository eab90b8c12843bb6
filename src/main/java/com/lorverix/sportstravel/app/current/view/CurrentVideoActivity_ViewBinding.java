/*
 * ButterKnife-style binding: the constructor stores the target and fills its layoutMain field with
 * the required RelativeLayout found by id layout_main in source; unbind clears that field and the
 * target.
 */
package com.lorverix.sportstravel.app.current.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class CurrentVideoActivity_ViewBinding<T extends CurrentVideoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CurrentVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutMain = null;

    // Clearing target is what makes the check above throw on a second unbind.
    this.target = null;
  }
}
