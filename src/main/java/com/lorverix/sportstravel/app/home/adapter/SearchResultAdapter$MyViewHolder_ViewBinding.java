/*
 * Binds the card, name text, content text and picture of a search result row into the holder, then
 * nulls them in unbind. The field names differ from the ids: rootView comes from layout_base,
 * tvTitle from tv_name, tvDescirbe from tv_content and picture from iv. A second unbind throws
 * IllegalStateException.
 */
package com.lorverix.sportstravel.app.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class SearchResultAdapter$MyViewHolder_ViewBinding<T extends SearchResultAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchResultAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // layout_base must be a CardView, or the lookup throws.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'rootView'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitle'", TextView.class);
    target.tvDescirbe = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvDescirbe'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.iv, "field 'picture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvTitle = null;
    target.tvDescirbe = null;
    target.picture = null;
  }
}
