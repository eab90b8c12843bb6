/*
 * Finds the card, title, play count, picture and tip views of a FindsLabelActListAdapter holder by
 * id and stores them in its fields, and unbind sets them back to null. Each lookup throws if its
 * id is missing from the row or the view there is of another type.
 */
package com.lorverix.sportstravel.app.current.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class FindsLabelActListAdapter$MyViewHolder_ViewBinding<T extends FindsLabelActListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FindsLabelActListAdapter$MyViewHolder_ViewBinding(T target, View source) {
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
    // unbind works once: target is cleared at the end, so a second call throws here. Subclasses
    // overriding unbind must call this one, as @CallSuper requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.tvTitle = null;
    target.tvPlatCount = null;
    target.picture = null;
    target.tvTips = null;

    this.target = null;
  }
}
