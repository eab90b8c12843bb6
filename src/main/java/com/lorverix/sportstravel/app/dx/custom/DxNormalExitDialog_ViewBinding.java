/*
 * Binds the message, positive and negative text views of a DxNormalExitDialog from a source view,
 * and sends clicks on both buttons to the target's onViewClicked. The constructor keeps its own
 * references to the two button views, so unbind can still detach their listeners after clearing
 * the target's fields. A second call to unbind throws IllegalStateException.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxNormalExitDialog_ViewBinding<T extends DxNormalExitDialog> implements Unbinder {
  protected T target;

  /**
   * tv_positive view, kept so its click listener can be removed in unbind.
   */
  private View view2131231809;

  private View view2131231797;

  @UiThread
  public DxNormalExitDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails at once if tv_custom_dialog_message is missing from the source or is not a TextView.
    target.mTvCustomDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_custom_dialog_message, "field 'mTvCustomDialogMessage'", TextView.class);
    View view;
    // The same looked-up view both fills mTvPositive and receives the debounced click listener.
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'mTvPositive' and method 'onViewClicked'");
    target.mTvPositive = Utils.castView(view, R.id.tv_positive, "field 'mTvPositive'", TextView.class);
    view2131231809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'mTvNegative' and method 'onViewClicked'");
    target.mTvNegative = Utils.castView(view, R.id.tv_negative, "field 'mTvNegative'", TextView.class);
    view2131231797 = view;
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
    // A null target marks bindings that are already cleared, so a repeated unbind throws instead
    // of doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCustomDialogMessage = null;
    target.mTvPositive = null;
    target.mTvNegative = null;

    // Detached through the saved references because the target's fields were nulled just above.
    view2131231809.setOnClickListener(null);
    view2131231809 = null;
    view2131231797.setOnClickListener(null);
    view2131231797 = null;

    this.target = null;
  }
}
