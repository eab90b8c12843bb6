/*
 * Connects DxShareDialog's five tappable views to its onViewClicked method and later detaches
 * them. The constructor finds each view by id in source, keeps it in a field and sets a
 * DebouncingOnClickListener that forwards the tap. unbind() removes each listener, drops the views
 * and the target, and works only once.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxShareDialog_ViewBinding<T extends DxShareDialog> implements Unbinder {
  protected T target;

  /**
   * Each field holds one bound view so that unbind() can clear its listener.
   */
  private View view2131231924;

  private View view2131231490;

  private View view2131231511;

  private View view2131231265;

  private View view2131231689;

  @UiThread
  public DxShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found in source; the description names the bound
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.weixin, "method 'onViewClicked'");
    view2131231924 = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pengyouquan, "method 'onViewClicked'");
    view2131231490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onViewClicked'");
    view2131231511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kongjian, "method 'onViewClicked'");
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv, "method 'onViewClicked'");
    view2131231689 = view;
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
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the dialog.
    view2131231924.setOnClickListener(null);
    view2131231924 = null;
    view2131231490.setOnClickListener(null);
    view2131231490 = null;
    view2131231511.setOnClickListener(null);
    view2131231511 = null;
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131231689.setOnClickListener(null);
    view2131231689 = null;

    this.target = null;
  }
}
