/*
 * Binds the five views of a checkpoint row to the fields of `DxProcessAdapter.MyViewHolder` and
 * clears them on unbind. Each view is looked up by id in the inflated row and cast to its declared
 * type, so a missing view or one of the wrong class fails during construction. This includes the
 * checkpoint picture, which must be a `CircleImageView`.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class DxProcessAdapter$MyViewHolder_ViewBinding<T extends DxProcessAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DxProcessAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvCheckPointName = Utils.findRequiredViewAsType(source, R.id.tv_checkpoint_name, "field 'tvCheckPointName'", TextView.class);
    target.imgCheckPoint = Utils.findRequiredViewAsType(source, R.id.img_checkpoint, "field 'imgCheckPoint'", CircleImageView.class);
    target.tvCheckPointNumber = Utils.findRequiredViewAsType(source, R.id.tv_checkpoint_number, "field 'tvCheckPointNumber'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // `target` is nulled at the end of unbind, so a second call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutItem = null;
    target.imgStatus = null;
    target.tvCheckPointName = null;
    target.imgCheckPoint = null;
    target.tvCheckPointNumber = null;

    // Dropping the target reference lets the holder be collected and marks the binding as spent.
    this.target = null;
  }
}
