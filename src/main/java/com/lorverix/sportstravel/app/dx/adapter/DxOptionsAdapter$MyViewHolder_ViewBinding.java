/*
 * Binds the three views of an options row to the fields of `DxOptionsAdapter.MyViewHolder` and
 * later clears them. The constructor looks up each view by id in the inflated row and casts it to
 * the declared type; a missing or mistyped view makes the lookup fail at once.
 */
package com.lorverix.sportstravel.app.dx.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxOptionsAdapter$MyViewHolder_ViewBinding<T extends DxOptionsAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DxOptionsAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.tvOptionsContent = Utils.findRequiredViewAsType(source, R.id.tv_options_content, "field 'tvOptionsContent'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Only the first call to unbind succeeds, because the target is nulled at the end; any later
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutMain = null;
    target.tvOptionsContent = null;
    target.imgRight = null;

    this.target = null;
  }
}
