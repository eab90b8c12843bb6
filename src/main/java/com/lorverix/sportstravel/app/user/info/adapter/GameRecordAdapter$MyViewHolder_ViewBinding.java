/*
 * Attaches the views of one game-record row to a GameRecordAdapter.MyViewHolder and later detaches
 * them. The constructor finds seven views inside the row by id and stores each one in the matching
 * holder field. unbind clears those fields and its own target reference, so it must come after the
 * constructor and may run only once.
 */
package com.lorverix.sportstravel.app.user.info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class GameRecordAdapter$MyViewHolder_ViewBinding<T extends GameRecordAdapter.MyViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled. Once unbind sets this to null, the bindings count as released.
   */
  protected T target;

  @UiThread
  public GameRecordAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required. If an id is missing or its view has another class, the ButterKnife
    // helper throws, and the quoted field description identifies which view failed.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.svPicture = Utils.findRequiredViewAsType(source, R.id.sv_item_record_picture, "field 'svPicture'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_record_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_item_record_date, "field 'tvDate'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_item_record_gold, "field 'tvGold'", TextView.class);
    target.tvCal = Utils.findRequiredViewAsType(source, R.id.tv_item_record_cal, "field 'tvCal'", TextView.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_item_record_scene, "field 'tvScene'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.svPicture = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvGold = null;
    target.tvCal = null;
    target.tvScene = null;

    this.target = null;
  }
}
