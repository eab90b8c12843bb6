/*
 * Connects FindsActFragment's two view fields to views in its inflated layout and clears them on
 * unbind. The constructor looks up each required id in source and casts it to the field type,
 * failing if a view is absent; unbind nulls both fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.lorverix.sportstravel.app.current.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.R;

public class FindsActFragment_ViewBinding<T extends FindsActFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindsActFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_activity, "field 'xRecyclerView'", XRecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.avLoading, "field 'mLoadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xRecyclerView = null;
    target.mLoadingView = null;

    this.target = null;
  }
}
