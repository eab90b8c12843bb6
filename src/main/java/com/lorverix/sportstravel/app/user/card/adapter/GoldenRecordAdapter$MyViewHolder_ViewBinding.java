/*
 * Binds the four text fields of a gold record row holder to the views with matching ids in the row
 * layout and clears them on unbind, which throws if called a second time.
 */
package com.lorverix.sportstravel.app.user.card.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class GoldenRecordAdapter$MyViewHolder_ViewBinding<T extends GoldenRecordAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoldenRecordAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Fields tvDate1 and tvDate2 map to ids tv_data1 and tv_data2, and a missing or wrongly typed
    // view makes the lookup throw, naming the field.
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_data1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_data2, "field 'tvDate2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvCount = null;
    target.tvDate1 = null;
    target.tvDate2 = null;

    this.target = null;
  }
}
