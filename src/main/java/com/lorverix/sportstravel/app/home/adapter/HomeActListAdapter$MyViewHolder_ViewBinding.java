/*
 * ButterKnife binding for HomeActListAdapter's row holder. The constructor finds the root
 * FrameLayout and the image view by id and assigns them to the holder, failing with the field name
 * if either is missing. unbind sets both fields and the target to null, and a second call throws.
 */
package com.lorverix.sportstravel.app.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class HomeActListAdapter$MyViewHolder_ViewBinding<T extends HomeActListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeActListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.mImageView = null;

    this.target = null;
  }
}
