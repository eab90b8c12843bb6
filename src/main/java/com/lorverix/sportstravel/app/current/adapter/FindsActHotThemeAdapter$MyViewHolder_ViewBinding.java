/*
 * Assigns the theme holder's rootView and picTheme fields from the item view. Both lookups are
 * required and throw if an id is missing or the view has the wrong type. unbind clears both fields
 * and then target, and a second unbind throws IllegalStateException.
 */
package com.lorverix.sportstravel.app.current.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class FindsActHotThemeAdapter$MyViewHolder_ViewBinding<T extends FindsActHotThemeAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FindsActHotThemeAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    // The field picTheme is looked up by the layout id pic.
    target.picTheme = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picTheme'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.picTheme = null;

    this.target = null;
  }
}
