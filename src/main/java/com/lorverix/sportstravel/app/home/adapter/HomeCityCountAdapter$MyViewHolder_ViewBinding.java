/*
 * ButterKnife binding for HomeCityCountAdapter's row holder. The constructor finds the root
 * LinearLayout and the text view by id and assigns them to the holder, failing with the field name
 * if either is missing. unbind sets both fields and the target to null, and a second call throws.
 */
package com.lorverix.sportstravel.app.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class HomeCityCountAdapter$MyViewHolder_ViewBinding<T extends HomeCityCountAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeCityCountAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.mTextView = null;

    this.target = null;
  }
}
