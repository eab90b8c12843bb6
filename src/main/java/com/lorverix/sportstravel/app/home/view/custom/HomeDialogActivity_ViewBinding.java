/*
 * Butter Knife binding for HomeDialogActivity: the constructor fills the city text field and
 * routes clicks on the quit area to onViewClicked, and unbind undoes both so the activity no
 * longer holds the views.
 */
package com.lorverix.sportstravel.app.home.view.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class HomeDialogActivity_ViewBinding<T extends HomeDialogActivity> implements Unbinder {
  protected T target;

  private View layoutQuitView;

  @UiThread
  public HomeDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_quit, "method 'onViewClicked'");
    layoutQuitView = view;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a quick
    // double tap does not run the handler twice.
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
    // A second unbind call throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCity = null;

    layoutQuitView.setOnClickListener(null);
    layoutQuitView = null;

    this.target = null;
  }
}
