/*
 * Binds the relief view's content text and its two buttons to fields, and sends clicks on cancel
 * and confirm to onViewClick through debouncing listeners. unbind detaches both listeners and
 * clears the fields, and it may run only once.
 */
package com.lorverix.sportstravel.app.student.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class ReliefView_ViewBinding<T extends ReliefView> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131231711;

  private View view2131231725;

  @UiThread
  public ReliefView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if tv_content is missing or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Cancel is both a field and a click source, so it is looked up once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131231711 = view;
    // The debouncing listener ignores a repeated click until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131231725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the view.
    view2131231711.setOnClickListener(null);
    view2131231711 = null;
    view2131231725.setOnClickListener(null);
    view2131231725 = null;

    this.target = null;
  }
}
