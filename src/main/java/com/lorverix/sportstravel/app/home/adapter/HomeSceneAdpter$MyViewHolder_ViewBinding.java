/*
 * Finds the four child views of a scene row by id, stores them in the holder's fields, and clears
 * them again in unbind. The constructor must run before the holder reads any of these fields.
 * unbind nulls target on its first call, so a second call throws IllegalStateException.
 */
package com.lorverix.sportstravel.app.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class HomeSceneAdpter$MyViewHolder_ViewBinding<T extends HomeSceneAdpter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeSceneAdpter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another class. The
    // quoted field name is used in that error message, which points at the field whose layout is
    // wrong.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mImageView'", ImageView.class);
    target.mTvScene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'mTvScene'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mImageView = null;
    target.mTvScene = null;
    target.mTvCount = null;
  }
}
