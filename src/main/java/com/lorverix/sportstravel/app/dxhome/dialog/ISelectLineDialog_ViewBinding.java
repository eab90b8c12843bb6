/*
 * Connects ISelectLineDialog to its inflated layout. The constructor looks up the list view by id
 * and wires the quit button to onViewClicked, and unbind undoes both. Each lookup throws if its id
 * is missing from the layout. unbind can run only once, because a second call finds target already
 * null and throws.
 */
package com.lorverix.sportstravel.app.dxhome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class ISelectLineDialog_ViewBinding<T extends ISelectLineDialog> implements Unbinder {
  protected T target;

  private View ivQuit;

  @UiThread
  public ISelectLineDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_quit, "method 'onViewClicked'");
    ivQuit = view;
    // The debouncing listener drops extra clicks that arrive before the current one has been
    // handled.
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

    target.mRecy = null;

    // The listener is removed so the button no longer holds a reference back to the dialog.
    ivQuit.setOnClickListener(null);
    ivQuit = null;

    this.target = null;
  }
}
