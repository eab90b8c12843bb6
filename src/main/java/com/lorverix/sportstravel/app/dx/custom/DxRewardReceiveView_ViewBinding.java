/*
 * Connects DxRewardReceiveView to its inflated layout: the constructor assigns layoutContent and
 * imgPackage and routes clicks on layout_main to onViewClick, and unbind undoes both. The
 * constructor must run after the layout exists, since each lookup requires its view, and unbind
 * may run only once.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxRewardReceiveView_ViewBinding<T extends DxRewardReceiveView> implements Unbinder {
  protected T target;

  private View viewLayoutMain;

  @UiThread
  public DxRewardReceiveView_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'layoutContent'", RelativeLayout.class);
    target.imgPackage = Utils.findRequiredViewAsType(source, R.id.imgPackage, "field 'imgPackage'", ImageView.class);
    viewLayoutMain = Utils.findRequiredView(source, R.id.layout_main, "method 'onViewClick'");
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before forwarding to the
    // view.
    viewLayoutMain.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutContent = null;
    target.imgPackage = null;

    // Removing the listener drops the click closure's reference to the target.
    viewLayoutMain.setOnClickListener(null);
    viewLayoutMain = null;

    this.target = null;
  }
}
