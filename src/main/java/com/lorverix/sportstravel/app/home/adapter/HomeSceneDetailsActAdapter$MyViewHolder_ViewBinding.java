/*
 * Binds the root frame, the picture and the tag container of an activity row into the holder, and
 * nulls them again in unbind. unbind clears target first, so a second call throws
 * IllegalStateException instead of touching the holder again.
 */
package com.lorverix.sportstravel.app.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class HomeSceneDetailsActAdapter$MyViewHolder_ViewBinding<T extends HomeSceneDetailsActAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeSceneDetailsActAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The view with id rootView must be a FrameLayout to match the holder's field type, or the
    // lookup throws.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.layoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layoutTags'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.pic = null;
    target.layoutTags = null;
  }
}
