/*
 * ButterKnife view binding for HomeActAdapter's row holder. The constructor finds each view in the
 * inflated row by its id and assigns it to the matching holder field, and unbind sets those fields
 * back to null. Every lookup is required, so a row layout missing one of these ids fails when the
 * holder is created, and the quoted field name appears in the error.
 */
package com.lorverix.sportstravel.app.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class HomeActAdapter$MyViewHolder_ViewBinding<T extends HomeActAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeActAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.item_activity_main, "field 'rootView'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_activity_title, "field 'tvTitle'", TextView.class);
    target.tvPlatCount = Utils.findRequiredViewAsType(source, R.id.tv_item_activity_playcount, "field 'tvPlatCount'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.sv_item_activity_picture, "field 'picture'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_item_activity_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; the target reference is cleared at the end, so a second call lands
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.tvTitle = null;
    target.tvPlatCount = null;
    target.picture = null;
    target.tvTips = null;

    this.target = null;
  }
}
