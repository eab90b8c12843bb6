/*
 * Binds CampMainActivity's recycler view in the constructor and clears it in unbind, which may run
 * only once.
 */
package com.lorverix.sportstravel.app.ecgame.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class CampMainActivity_ViewBinding<T extends CampMainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CampMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if R.id.recycleView is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerView = null;

    this.target = null;
  }
}
