/*
 * Binds SearchActivity's view fields to the views with matching ids in source, and routes clicks
 * on the show-all label, the cancel button and the clear-keyword area to onViewClick. Each lookup
 * fails with the quoted description if the id is missing or the view has the wrong type. The
 * clickable views are kept in fields so that unbind can detach their listeners. unbind then nulls
 * every bound field and the target.
 */
package com.lorverix.sportstravel.app.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view2131231759;

  private View view2131231834;

  private View view2131231294;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutItemHistory = Utils.findRequiredViewAsType(source, R.id.layout_search_history, "field 'layoutItemHistory'", LinearLayout.class);
    target.layoutItemHot = Utils.findRequiredViewAsType(source, R.id.layout_search_hot, "field 'layoutItemHot'", LinearLayout.class);
    // This id is both a bound field and a click target, so it is found once, cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_history_showall, "field 'tvHistoryShowAll' and method 'onViewClick'");
    target.tvHistoryShowAll = Utils.castView(view, R.id.tv_history_showall, "field 'tvHistoryShowAll'", TextView.class);
    view2131231759 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.xRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'xRecyclerViewSearch'", XRecyclerView.class);
    target.svHistory = Utils.findRequiredViewAsType(source, R.id.sv_history, "field 'svHistory'", ScrollView.class);
    target.layoutResultNull = Utils.findRequiredViewAsType(source, R.id.layout_result_null, "field 'layoutResultNull'", LinearLayout.class);
    // Cancel and clear-keyword are click targets only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onViewClick'");
    view2131231834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear_keyword, "method 'onViewClick'");
    view2131231294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutItemHistory = null;
    target.layoutItemHot = null;
    target.tvHistoryShowAll = null;
    target.etSearchContent = null;
    target.xRecyclerViewSearch = null;
    target.svHistory = null;
    target.layoutResultNull = null;

    // Removing the listeners drops their references to target before it is released.
    view2131231759.setOnClickListener(null);
    view2131231759 = null;
    view2131231834.setOnClickListener(null);
    view2131231834 = null;
    view2131231294.setOnClickListener(null);
    view2131231294 = null;

    this.target = null;
  }
}
