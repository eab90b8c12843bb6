/*
 * Binds ExpTeamMainActivity's member list field to the RecyclerView with id rv under the source
 * view, and nulls it on unbind.
 */
package com.lorverix.sportstravel.app.team.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class ExpTeamMainActivity_ViewBinding<T extends ExpTeamMainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExpTeamMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if rv is missing or is not a RecyclerView.
    target.mRvMember = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvMember'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRvMember = null;

    this.target = null;
  }
}
