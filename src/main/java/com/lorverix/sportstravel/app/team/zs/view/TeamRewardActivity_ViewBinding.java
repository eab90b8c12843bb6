/*
 * Binds TeamRewardActivity's main layout, icon and edit area to its fields, with no click
 * handlers; unbind nulls them and fails if called twice.
 */
package com.lorverix.sportstravel.app.team.zs.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class TeamRewardActivity_ViewBinding<T extends TeamRewardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeamRewardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the string names the field
    // for error messages.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.imgActIcon = Utils.findRequiredViewAsType(source, R.id.img_act_icon, "field 'imgActIcon'", ImageView.class);
    target.layoutEditContent = Utils.findRequiredViewAsType(source, R.id.layout_edit_content, "field 'layoutEditContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutMain = null;
    target.imgActIcon = null;
    target.layoutEditContent = null;

    this.target = null;
  }
}
