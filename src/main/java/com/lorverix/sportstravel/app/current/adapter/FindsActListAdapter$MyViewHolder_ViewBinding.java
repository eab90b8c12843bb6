/*
 * Fills the search-result holder's six view fields from the item view. Each lookup is required, so
 * a missing id or wrong view type throws during construction.
 */
package com.lorverix.sportstravel.app.current.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class FindsActListAdapter$MyViewHolder_ViewBinding<T extends FindsActListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FindsActListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup order differs from the field declaration order, but each assignment is
    // independent, so the order has no effect.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_result_title, "field 'tvTitle'", TextView.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_search_result_playcount, "field 'tvPlayCount'", TextView.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_search_result_scene, "field 'tvScene'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_search_result_tips, "field 'tvTips'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.img_research_result, "field 'picture'", ImageView.class);
  }

  /**
   * Releases every view reference the holder got from the constructor. target is cleared last,
   * which is why a second call finds it null and throws IllegalStateException instead of clearing
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.tvTitle = null;
    target.tvPlayCount = null;
    target.tvScene = null;
    target.tvTips = null;
    target.picture = null;

    this.target = null;
  }
}
