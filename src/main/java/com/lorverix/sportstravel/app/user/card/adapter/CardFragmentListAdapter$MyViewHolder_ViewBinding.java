/*
 * Binds the five view fields of a card list row holder to the views with matching ids in the row
 * layout, and clears them again. The constructor fills the fields, and unbind may run only once
 * per instance, because a second call finds target already null and throws.
 */
package com.lorverix.sportstravel.app.user.card.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class CardFragmentListAdapter$MyViewHolder_ViewBinding<T extends CardFragmentListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CardFragmentListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCard = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvEndTime = null;
    target.tvStatus = null;

    this.target = null;
  }
}
