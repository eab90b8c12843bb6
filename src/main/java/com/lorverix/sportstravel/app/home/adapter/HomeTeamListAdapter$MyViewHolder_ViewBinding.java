/*
 * Connects the six views of a team row (root frame, picture, title, time, address and status) to
 * the holder's fields, and releases them in unbind. The holder must not rely on these fields
 * before the constructor has run or after unbind. A second unbind throws IllegalStateException
 * because target is nulled on the first call.
 */
package com.lorverix.sportstravel.app.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class HomeTeamListAdapter$MyViewHolder_ViewBinding<T extends HomeTeamListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeTeamListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The time and address fields are read from the ids tv_home_team_item_time and
    // tv_home_team_item_address. Each lookup throws at bind time if the layout lacks the id or
    // holds another view class there.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_team_item_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_team_item_address, "field 'tvAddress'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.pic = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvStatus = null;
  }
}
