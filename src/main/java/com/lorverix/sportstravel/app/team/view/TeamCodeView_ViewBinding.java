/*
 * Binds a TeamCodeView to the views inside its inflated layout and sends clicks on four of them
 * (content view, close button, main view and copy text) to the target's single onViewClick. The
 * constructor looks up each required view and sets a debounced click listener on each of the four
 * clickable views. It keeps those four views in fields so that unbind can remove their listeners
 * later. unbind then nulls the target's view fields and drops the target, so it may run only once
 * per binding.
 */
package com.lorverix.sportstravel.app.team.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class TeamCodeView_ViewBinding<T extends TeamCodeView> implements Unbinder {
  /**
   * Held only until unbind; after that it is null and a second unbind throws.
   */
  protected T target;

  private View view2131230950;

  private View view2131230846;

  private View view2131231450;

  private View view2131231726;

  @UiThread
  public TeamCodeView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type, so a layout change breaks binding at once rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", StrokeTextView.class);
    // contentView is both a field and a click source, so it is looked up once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.contentView, "field 'mContentView' and method 'onViewClick'");
    target.mContentView = Utils.castView(view, R.id.contentView, "field 'mContentView'", ConstraintLayout.class);
    view2131230950 = view;
    // Every listener here captures the final target, which is why unbind must clear them, or the
    // views would keep the TeamCodeView reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    // The close button, main view and copy text are not stored on the target; they only forward
    // clicks, and onViewClick tells them apart by the View passed in.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClick'");
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main, "method 'onViewClick'");
    view2131231450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClick'");
    view2131231726 = view;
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
    // The target is read into a local and checked first, so a repeated unbind fails before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mContentView = null;
    target.tvCode = null;
    target.imgCode = null;

    // Listeners are removed before the view references are dropped; the views may outlive this
    // binding, and each listener still points at the target.
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131231450.setOnClickListener(null);
    view2131231450 = null;
    view2131231726.setOnClickListener(null);
    view2131231726 = null;

    this.target = null;
  }
}
