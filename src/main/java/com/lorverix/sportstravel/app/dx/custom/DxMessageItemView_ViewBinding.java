/*
 * ButterKnife binding for DxMessageItemView. The constructor finds the seven child views by id in
 * the inflated layout and stores them in the item's fields. It fails fast if any view is missing
 * or has the wrong type. unbind nulls all of them and clears the target, so a second unbind
 * throws. DxMessageItemView creates this binding through ButterKnife.bind(this), with the item
 * view as both target and source.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxMessageItemView_ViewBinding<T extends DxMessageItemView> implements Unbinder {
  protected T target;

  @UiThread
  public DxMessageItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.tvShortContent = Utils.findRequiredViewAsType(source, R.id.tvShortContent, "field 'tvShortContent'", TextView.class);
    target.tvLongContent = Utils.findRequiredViewAsType(source, R.id.tvLongContent, "field 'tvLongContent'", TextView.class);
    target.layoutShort = Utils.findRequiredViewAsType(source, R.id.layoutShort, "field 'layoutShort'", LinearLayout.class);
    target.layoutLong = Utils.findRequiredViewAsType(source, R.id.layoutLong, "field 'layoutLong'", LinearLayout.class);
    // The layout id hsv_long feeds the field named hvLong.
    target.hvLong = Utils.findRequiredViewAsType(source, R.id.hsv_long, "field 'hvLong'", HorizontalScrollView.class);
    target.icLong = Utils.findRequiredViewAsType(source, R.id.ic_long, "field 'icLong'", ImageView.class);
    target.icShort = Utils.findRequiredViewAsType(source, R.id.ic_short, "field 'icShort'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShortContent = null;
    target.tvLongContent = null;
    target.layoutShort = null;
    target.layoutLong = null;
    target.hvLong = null;
    target.icLong = null;
    target.icShort = null;

    this.target = null;
  }
}
