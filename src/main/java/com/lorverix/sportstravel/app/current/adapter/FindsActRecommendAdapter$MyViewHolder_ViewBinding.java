/*
 * Finds the root frame, image and tag container of a FindsActRecommendAdapter holder by id and
 * writes them into the holder's fields, and unbind sets them back to null. findRequiredViewAsType
 * throws if an id is missing from the row or its view has another type, so a mismatched layout
 * fails when the holder is built.
 */
package com.lorverix.sportstravel.app.current.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class FindsActRecommendAdapter$MyViewHolder_ViewBinding<T extends FindsActRecommendAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FindsActRecommendAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.layoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layoutTags'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.pic = null;
    target.layoutTags = null;

    this.target = null;
  }
}
