/*
 * Binds the title, image and content views of a DxNextView from a source view, and sends clicks on
 * back, tv_back and layout_main to the target's onViewClicked. Those three clickable views are
 * only listened to, not stored on the target, so this class keeps its own references to them; that
 * is the only way unbind can reach them. unbind nulls the target's fields, removes the three
 * listeners and drops the target, and a second call throws IllegalStateException.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxNextView_ViewBinding<T extends DxNextView> implements Unbinder {
  protected T target;

  /**
   * Saved back view, kept only so its listener can be cleared in unbind.
   */
  private View view2131230800;

  private View view2131231706;

  private View view2131231328;

  @UiThread
  public DxNextView_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails immediately if its id is missing from the source or its view has a
    // different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    View view;
    // back and tv_back both call onViewClicked, and that method gives both of them the same
    // branch.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131231706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listening on layout_main is what makes it consume taps, even though the target does nothing
    // with them.
    view = Utils.findRequiredView(source, R.id.layout_main, "method 'onViewClicked'");
    view2131231328 = view;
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
    // A target that is already null means the bindings were cleared before, and a repeat call is
    // rejected.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mIvImg = null;
    target.mTvContent = null;

    // Listeners are removed through the saved views because none of these views is reachable from
    // the target.
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131231706.setOnClickListener(null);
    view2131231706 = null;
    view2131231328.setOnClickListener(null);
    view2131231328 = null;

    this.target = null;
  }
}
