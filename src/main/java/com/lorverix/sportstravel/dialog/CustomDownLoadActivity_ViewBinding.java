/*
 * Connects CustomDownLoadActivity's annotated fields and click method to views looked up by id in
 * a source view, and undoes those links in unbind(). The constructor fails at once if a required
 * view is missing or has the wrong type. unbind() may run only once, and it releases the target,
 * the fields and the quit view's listener.
 */
package com.lorverix.sportstravel.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class CustomDownLoadActivity_ViewBinding<T extends CustomDownLoadActivity> implements Unbinder {
  protected T target;

  private View view2131231258;

  @UiThread
  public CustomDownLoadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_quit, "method 'onViewClicked'");
    // Kept so that unbind() can remove the listener from the same view.
    view2131231258 = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap runs onViewClicked once.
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
    // A second unbind() throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPb = null;
    target.mTvProgress = null;

    view2131231258.setOnClickListener(null);
    view2131231258 = null;

    this.target = null;
  }
}
