package com.lorverix.sportstravel.app.user.card.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.R;

/**
 * Connects MyCardListFragment's list, loading indicator and empty view to views found under the
 * given source view; the Utils lookups fail if any is missing or has the wrong type. unbind nulls
 * those fields and drops the target. A second call throws, because a null target means the
 * bindings were already cleared. Any code that runs after unbind and uses these fields will see
 * null.
 */
public class MyCardListFragment_ViewBinding<T extends MyCardListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCardListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", XRecyclerView.class);
    target.mAvLoading = Utils.findRequiredViewAsType(source, R.id.avLoading, "field 'mAvLoading'", AVLoadingIndicatorView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.rv_empty, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.mAvLoading = null;
    target.mEmptyView = null;

    this.target = null;
  }
}
