/*
 * Fills the holder's rootView, pic and layoutTags fields from the inflated item view. Any missing
 * id or wrong view type throws during construction. unbind nulls those fields and then clears
 * target. Calling unbind again throws IllegalStateException, so each binding may be released only
 * once.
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

public class FindsActHotAddressAdapter$MyViewHolder_ViewBinding<T extends FindsActHotAddressAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FindsActHotAddressAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The id lookups here must match the ids used in the item layout.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.layoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layoutTags'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.pic = null;
    target.layoutTags = null;

    this.target = null;
  }
}
