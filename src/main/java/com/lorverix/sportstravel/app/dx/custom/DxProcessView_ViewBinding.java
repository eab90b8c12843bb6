/*
 * Connects DxProcessView's view fields to the views in a given layout and sends clicks on five
 * views to its onViewClick. The constructor looks each view up by id in the source view, casts it
 * to the field's declared type and writes it straight into the target, so those fields must be
 * non-private and the ids must exist in the layout. Views that carry a click handler are also kept
 * here so unbind can detach their listeners. unbind reverses the whole binding once: it clears the
 * target's fields, removes the five listeners and drops the target, so a second call fails.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.view.CustomViewPager;

public class DxProcessView_ViewBinding<T extends DxProcessView> implements Unbinder {
  /**
   * Set to null by unbind; its being null marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View layoutStepCloseView;

  private View layoutStepMainView;

  private View btnArrowLeftView;

  private View btnArrowRightView;

  private View layoutMainCloseView;

  @UiThread
  public DxProcessView_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the id is absent, rather
    // than leaving the field null.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.main, "field 'layoutMain'", RelativeLayout.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", FrameLayout.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_step_close, "field 'layoutStepClose' and method 'onViewClick'");
    // The view is found once and then cast, so a single lookup serves both the field and the click
    // listener.
    target.layoutStepClose = Utils.castView(view, R.id.layout_step_close, "field 'layoutStepClose'", LinearLayout.class);
    layoutStepCloseView = view;
    // The debouncing listener filters rapid repeat clicks and passes the clicked view on, so the
    // one onViewClick handler receives clicks from all five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rvCheckPoint = Utils.findRequiredViewAsType(source, R.id.rv_checkpoint, "field 'rvCheckPoint'", RecyclerView.class);
    target.layoutCheckPoint = Utils.findRequiredViewAsType(source, R.id.layout_checkpoint, "field 'layoutCheckPoint'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_step_main, "field 'layoutStepMain' and method 'onViewClick'");
    target.layoutStepMain = Utils.castView(view, R.id.layout_step_main, "field 'layoutStepMain'", ConstraintLayout.class);
    layoutStepMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvStepTitle = Utils.findRequiredViewAsType(source, R.id.tv_step_title, "field 'tvStepTitle'", TextView.class);
    target.mStepCardView = Utils.findRequiredViewAsType(source, R.id.layout_step_content, "field 'mStepCardView'", CardView.class);
    // There is no cast here, so line is stored as a plain View.
    target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
    target.stepViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'stepViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_arrow_left, "field 'btnArrowLeft' and method 'onViewClick'");
    target.btnArrowLeft = Utils.castView(view, R.id.btn_arrow_left, "field 'btnArrowLeft'", LinearLayout.class);
    btnArrowLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_arrow_right, "field 'btnArrowRight' and method 'onViewClick'");
    target.btnArrowRight = Utils.castView(view, R.id.btn_arrow_right, "field 'btnArrowRight'", LinearLayout.class);
    btnArrowRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.stepBgView = Utils.findRequiredView(source, R.id.bg_step, "field 'stepBgView'");
    // This view has a click handler but no field, so only its listener reference is kept.
    view = Utils.findRequiredView(source, R.id.layout_main_close, "method 'onViewClick'");
    layoutMainCloseView = view;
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
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutMain = null;
    target.layoutRefresh = null;
    target.imgRefresh = null;
    target.layoutStepClose = null;
    target.rvCheckPoint = null;
    target.layoutCheckPoint = null;
    target.layoutStepMain = null;
    target.tvTips = null;
    target.tvStepTitle = null;
    target.mStepCardView = null;
    target.line = null;
    target.stepViewPager = null;
    target.btnArrowLeft = null;
    target.btnArrowRight = null;
    target.stepBgView = null;

    // Listeners are removed so these views no longer call back into a target whose fields are
    // already null.
    layoutStepCloseView.setOnClickListener(null);
    layoutStepCloseView = null;
    layoutStepMainView.setOnClickListener(null);
    layoutStepMainView = null;
    btnArrowLeftView.setOnClickListener(null);
    btnArrowLeftView = null;
    btnArrowRightView.setOnClickListener(null);
    btnArrowRightView = null;
    layoutMainCloseView.setOnClickListener(null);
    layoutMainCloseView = null;

    // Clearing target last lets the null check above catch any later call.
    this.target = null;
  }
}
