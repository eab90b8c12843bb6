/*
 * Connects a DxSearchActivity to its layout. The constructor looks up the search box and the grid
 * by id and routes taps on the back and scan views to onViewClicked, which tells them apart by id.
 * unbind undoes all of this and can run only once.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxSearchActivity_ViewBinding<T extends DxSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listeners, because those listeners hold a reference to the
   * activity.
   */
  private View llBackView;

  private View ivTitleScanView;

  @UiThread
  public DxSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here at bind time, naming the field, instead of
    // showing up later as a null field.
    target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearchContent'", EditText.class);
    target.mBottomRecy = Utils.findRequiredViewAsType(source, R.id.bottomRecy, "field 'mBottomRecy'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // A debouncing listener ignores a tap that follows another too quickly, so a double tap on
    // back doesn't run finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_scan, "method 'onViewClicked'");
    ivTitleScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because this.target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, which the activity's delayed keyboard task
    // guards against.
    target.mEtSearchContent = null;
    target.mBottomRecy = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    ivTitleScanView.setOnClickListener(null);
    ivTitleScanView = null;

    this.target = null;
  }
}
