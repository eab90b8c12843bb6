/*
 * Butter Knife binding for DxCertifiactionDetailActivity: the constructor looks up the pager and
 * the three clickable views in the given root view, routes their clicks to onViewClicked through
 * debouncing listeners, and keeps the views so unbind can detach them.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxCertifiactionDetailActivity_ViewBinding<T extends DxCertifiactionDetailActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  private View downloadView;

  private View shareView;

  @UiThread
  public DxCertifiactionDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView fail when an id is missing from the layout,
    // naming the field or method in the error text.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "method 'onViewClicked'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
