/*
 * Fills a MyViewHolder's view fields by looking up each id in the source view, and sets them back
 * to null on unbind.
 */
package com.lorverix.sportstravel.app.dx.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxCardListAdapter$MyViewHolder_ViewBinding<T extends DxCardListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DxCardListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given type,
    // and its error message names the quoted field.
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_status, "field 'tvStatus'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The reference is cleared at the end of the first unbind, so a second call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCard = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvEndTime = null;
    target.tvStatus = null;

    this.target = null;
  }
}
