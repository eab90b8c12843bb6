/*
 * Binds the layout_main and loadingView views into a CurrentAwardActivity and clears those fields
 * again on unbind.
 */
package com.lorverix.sportstravel.app.current.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.view.LoadingView;

public class CurrentAwardActivity_ViewBinding<T extends CurrentAwardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CurrentAwardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, so both fields are non-null
    // after construction.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutMain = null;
    target.mLoadingView = null;

    // Dropping the reference marks the binding as cleared.
    this.target = null;
  }
}
