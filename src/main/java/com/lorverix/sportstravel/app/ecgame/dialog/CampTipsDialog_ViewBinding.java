/*
 * Connects CampTipsDialog's annotated fields and click handler to the views under a source view,
 * and undoes this in unbind. The constructor looks up each required view by id and casts it to the
 * field's type. It attaches a debouncing listener to each of the three buttons, which forwards to
 * onViewClick, and keeps those buttons so that unbind can remove the listeners.
 */
package com.lorverix.sportstravel.app.ecgame.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class CampTipsDialog_ViewBinding<T extends CampTipsDialog> implements Unbinder {
  protected T target;

  /**
   * These three hold the cancel, confirm and single-confirm buttons only so that unbind can detach
   * their listeners.
   */
  private View view2131230843;

  private View view2131230849;

  private View view2131230850;

  @UiThread
  public CampTipsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is absent or the view has a different type; the quoted
    // text names the field in that error.
    target.imgTips = Utils.findRequiredViewAsType(source, R.id.img_tips, "field 'imgTips'", ImageView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131230843 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_single, "field 'btnConfirmSingle' and method 'onViewClick'");
    target.btnConfirmSingle = Utils.castView(view, R.id.btn_confirm_single, "field 'btnConfirmSingle'", Button.class);
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here instead of clearing
    // the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgTips = null;
    target.mContentView = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.btnConfirmSingle = null;

    // Removing the listeners drops their references to target, so the buttons no longer hold the
    // dialog.
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;

    this.target = null;
  }
}
