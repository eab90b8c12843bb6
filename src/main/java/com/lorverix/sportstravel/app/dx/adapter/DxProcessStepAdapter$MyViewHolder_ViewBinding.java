/*
 * Binds the six row views of a DxProcessStepAdapter.MyViewHolder and later clears them. The
 * constructor looks each view up by id in the row's root view and stores it in the holder's
 * matching field. unbind() then nulls those fields and the stored target, so a holder can be
 * unbound only once.
 */
package com.lorverix.sportstravel.app.dx.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxProcessStepAdapter$MyViewHolder_ViewBinding<T extends DxProcessStepAdapter.MyViewHolder>
implements Unbinder {
  protected T target;

  @UiThread
  public DxProcessStepAdapter$MyViewHolder_ViewBinding(T target, View source) {
    // The target is kept so that unbind() can clear the same holder later.
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the source view or the
    // view is not of the given class; the quoted field name appears in that error message.
    target.layoutArrow = Utils.findRequiredViewAsType(source, R.id.img_show_step_arrow, "field 'layoutArrow'", LinearLayout.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_dx_step_details, "field 'tvDetails'", TextView.class);
    target.layoutDetails = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'layoutDetails'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.stepIcon = Utils.findRequiredViewAsType(source, R.id.step_icon, "field 'stepIcon'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutArrow = null;
    target.tvDetails = null;
    target.layoutDetails = null;
    target.line = null;
    target.tvName = null;
    target.stepIcon = null;

    this.target = null;
  }
}
