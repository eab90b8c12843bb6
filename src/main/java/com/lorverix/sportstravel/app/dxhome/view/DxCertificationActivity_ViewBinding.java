/*
 * Binds DxCertificationActivity's list and empty-state views and the back click when constructed.
 * The back click goes to onViewClicked. unbind releases every reference and the click listener. It
 * must run at most once, because it nulls target and a second call throws.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxCertificationActivity_ViewBinding<T extends DxCertificationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set on the title_left view.
   */
  private View view2131231665;

  @UiThread
  public DxCertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both field lookups throw if the layout lacks the id or the view has another type.
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    view2131231665 = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // does not call onViewClicked twice.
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
    target.mEmpty = null;

    // Removing the listener drops its reference to the activity before the view reference itself
    // is cleared.
    view2131231665.setOnClickListener(null);
    view2131231665 = null;

    this.target = null;
  }
}
