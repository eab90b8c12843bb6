/*
 * Finds the fragment's recycler view and empty-state image in the inflated layout, stores them in
 * its fields, and clears them again in unbind. Both lookups are required, so a layout that lacks
 * either id fails while binding rather than on first use.
 */
package com.lorverix.sportstravel.app.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.R;

public class HomeActFragment_ViewBinding<T extends HomeActFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeActFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerHomeAct = Utils.findRequiredViewAsType(source, R.id.recycle_home_activity, "field 'recyclerHomeAct'", XRecyclerView.class);
    target.imgActivityNull = Utils.findRequiredViewAsType(source, R.id.img_activity_null, "field 'imgActivityNull'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Works only once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerHomeAct = null;
    target.imgActivityNull = null;

    this.target = null;
  }
}
