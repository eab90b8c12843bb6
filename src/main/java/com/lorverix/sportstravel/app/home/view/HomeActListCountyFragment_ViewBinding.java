/*
 * Looks up the two XRecyclerView columns by id in the fragment's view and assigns them to mXrcv0
 * and mXrcv1. unbind nulls both fields and the target, so calling it a second time throws.
 */
package com.lorverix.sportstravel.app.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.R;

public class HomeActListCountyFragment_ViewBinding<T extends HomeActListCountyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeActListCountyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing from the source view.
    target.mXrcv0 = Utils.findRequiredViewAsType(source, R.id.xrcv0, "field 'mXrcv0'", XRecyclerView.class);
    target.mXrcv1 = Utils.findRequiredViewAsType(source, R.id.xrcv1, "field 'mXrcv1'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXrcv0 = null;
    target.mXrcv1 = null;

    this.target = null;
  }
}
