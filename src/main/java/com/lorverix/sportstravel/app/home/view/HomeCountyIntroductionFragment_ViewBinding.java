/*
 * Looks up the fragment's list and loading indicator in `source` and assigns them. `unbind` clears
 * both and `target`, and throws if the bindings were already cleared.
 */
package com.lorverix.sportstravel.app.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.R;

public class HomeCountyIntroductionFragment_ViewBinding<T extends HomeCountyIntroductionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeCountyIntroductionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required. A missing id or wrong type throws during binding.
    target.mXrcv = Utils.findRequiredViewAsType(source, R.id.xrcv, "field 'mXrcv'", XRecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.avLoading, "field 'mLoadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // `target` is nulled below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXrcv = null;
    target.mLoadingView = null;

    this.target = null;
  }
}
