/*
 * Finds the root layout and picture of a FindsThemeListAdapter holder by id and clears both in
 * unbind. The view under the pic id is stored in the picTheme field. Each lookup throws if its id
 * is missing or the view has another type.
 */
package com.lorverix.sportstravel.app.current.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class FindsThemeListAdapter$MyViewHolder_ViewBinding<T extends FindsThemeListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FindsThemeListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.picTheme = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picTheme'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, a repeated unbind throws rather than silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.picTheme = null;

    this.target = null;
  }
}
