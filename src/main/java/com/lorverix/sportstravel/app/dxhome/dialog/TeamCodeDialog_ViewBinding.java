/*
 * Binds TeamCodeDialog's fields and click handlers to its layout by id and releases them in
 * unbind. The input field and the two-button container are only assigned to fields. The single
 * confirm button is assigned to a field and also gets a click handler. The scan and code buttons
 * get handlers only, and are kept here so they can be released later. All three handlers call the
 * same onViewClick, which tells the buttons apart by view id.
 */
package com.lorverix.sportstravel.app.dxhome.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class TeamCodeDialog_ViewBinding<T extends TeamCodeDialog> implements Unbinder {
  protected T target;

  private View tvSingleCodeView;

  private View tvScanView;

  private View tvCodeView;

  @UiThread
  public TeamCodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_single_code, "field 'tvSingleCode' and method 'onViewClick'");
    // The view is looked up once and then cast, so the field and the click handler refer to the
    // same object.
    target.tvSingleCode = Utils.castView(view, R.id.tv_single_code, "field 'tvSingleCode'", TextView.class);
    tvSingleCodeView = view;
    // The listener is debounced, so extra clicks that arrive before the current one is handled are
    // dropped. A quick double tap on confirm therefore reaches the dialog's listener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.layoutDouble = Utils.findRequiredViewAsType(source, R.id.layout_double, "field 'layoutDouble'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onViewClick'");
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "method 'onViewClick'");
    tvCodeView = view;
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
    // Stops a second unbind, since by then the target and the stored views have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edCode = null;
    target.tvSingleCode = null;
    target.layoutDouble = null;

    // Each stored button loses its listener before its reference is cleared, so no view keeps a
    // path back to the dialog.
    tvSingleCodeView.setOnClickListener(null);
    tvSingleCodeView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;

    this.target = null;
  }
}
