/*
 * ButterKnife binding for DxLotteryWebView. The constructor finds the container and progress bar
 * in the inflated source view and stores them in the target's fields. It also routes clicks on the
 * back area and the title to onViewClicked through debouncing listeners. unbind undoes all of this
 * and may run only once.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxLotteryWebView_ViewBinding<T extends DxLotteryWebView> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so that unbind can detach their listeners later.
   */
  private View view2131231285;

  private View view2131231657;

  @UiThread
  public DxLotteryWebView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view2131231285 = view;
    // The debouncing listener drops rapid repeat clicks before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "method 'onViewClicked'");
    view2131231657 = view;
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
    // A second unbind reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.mPb = null;

    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131231657.setOnClickListener(null);
    view2131231657 = null;

    this.target = null;
  }
}
