/*
 * Wires DxScanGuideView to its inflated layout: mImgClue is looked up, and tv_clue and tv_know
 * each get a debounced listener forwarding to onViewClicked, which tells them apart by view id.
 * unbind clears the field and detaches both listeners, and it throws if called twice.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxScanGuideView_ViewBinding<T extends DxScanGuideView> implements Unbinder {
  protected T target;

  private View tvClueView;

  private View tvKnowView;

  @UiThread
  public DxScanGuideView_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws with this description if img_clue is missing, so a wrong layout fails at bind time.
    target.mImgClue = Utils.findRequiredViewAsType(source, R.id.img_clue, "field 'mImgClue'", ImageView.class);
    tvClueView = Utils.findRequiredView(source, R.id.tv_clue, "method 'onViewClicked'");
    tvClueView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvKnowView = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
    tvKnowView.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mImgClue = null;

    // Detaching the listeners drops their references to the target view.
    tvClueView.setOnClickListener(null);
    tvClueView = null;
    tvKnowView.setOnClickListener(null);
    tvKnowView = null;

    this.target = null;
  }
}
