/*
 * Binds GameRecordActivity's annotated views from a root view and sends back-button clicks to
 * onViewClicked. unbind reverses this and may run only once. The required-view lookups throw when
 * an id is missing or a view has the wrong type.
 */
package com.lorverix.sportstravel.app.user.info.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GameRecordActivity_ViewBinding<T extends GameRecordActivity> implements Unbinder {
  protected T target;

  /**
   * The back view is kept only so unbind can detach its click listener.
   */
  private View layoutNavigationBackView;

  @UiThread
  public GameRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvTitle'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_game_record, "field 'rvRecord'", XRecyclerView.class);
    target.layoutRecordNull = Utils.findRequiredView(source, R.id.layout_record_null, "field 'layoutRecordNull'");
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "method 'onViewClicked'");
    layoutNavigationBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are null from here on and must not be used after unbinding.
    target.tvTitle = null;
    target.rvRecord = null;
    target.layoutRecordNull = null;

    layoutNavigationBackView.setOnClickListener(null);
    layoutNavigationBackView = null;

    this.target = null;
  }
}
