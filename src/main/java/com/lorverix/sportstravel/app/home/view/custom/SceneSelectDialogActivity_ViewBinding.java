/*
 * Butter Knife binding for SceneSelectDialogActivity: the constructor routes clicks on the quit
 * area to the no-argument onViewClicked, and unbind detaches that listener and drops the view and
 * target references.
 */
package com.lorverix.sportstravel.app.home.view.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class SceneSelectDialogActivity_ViewBinding<T extends SceneSelectDialogActivity> implements Unbinder {
  protected T target;

  private View layoutQuitView;

  @UiThread
  public SceneSelectDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout has no quit view, rather than leaving a
    // null to fail on first use.
    view = Utils.findRequiredView(source, R.id.layout_quit, "method 'onViewClicked'");
    layoutQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    layoutQuitView.setOnClickListener(null);
    layoutQuitView = null;

    this.target = null;
  }
}
