/*
 * Binds CurrentUnityGameActivity's layout: it looks up the main layout, the scan, help, guide,
 * clue and light views, a Lottie animation view and a loading indicator, and assigns each one to
 * the matching field. Four of these views (scan OK, scan cancel, light and scan help) get
 * debouncing click listeners that all call the same onViewClick, which must tell them apart by
 * view id. Their View references are kept so unbind can detach the listeners. unbind nulls every
 * field and listener and throws if called a second time.
 */
package com.lorverix.sportstravel.app.current.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.R;

public class CurrentUnityGameActivity_ViewBinding<T extends CurrentUnityGameActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields keeps one clickable view until unbind: scan OK, scan cancel, scan
   * help and light, as assigned in the constructor.
   */
  private View view2131231205;

  private View view2131231202;

  private View view2131231204;

  private View view2131231163;

  @UiThread
  public CurrentUnityGameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required; a missing id or a view of the wrong class throws during
    // binding, before any listener is set.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_scan_ok, "field 'imgScanOk' and method 'onViewClick'");
    target.imgScanOk = Utils.castView(view, R.id.img_scan_ok, "field 'imgScanOk'", ImageView.class);
    view2131231205 = view;
    // All four click listeners call the same onViewClick, so the activity must branch on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // imgScanTips is bound to tv_explore_tips as a TextView, not an ImageView.
    target.imgScanTips = Utils.findRequiredViewAsType(source, R.id.tv_explore_tips, "field 'imgScanTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_scan_cancel, "field 'imgScanCancel' and method 'onViewClick'");
    target.imgScanCancel = Utils.castView(view, R.id.img_scan_cancel, "field 'imgScanCancel'", ImageView.class);
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.layoutScanHelp = Utils.findRequiredViewAsType(source, R.id.layout_scan_help, "field 'layoutScanHelp'", RelativeLayout.class);
    target.imgClue = Utils.findRequiredViewAsType(source, R.id.img_clue, "field 'imgClue'", ImageView.class);
    target.layoutGuide = Utils.findRequiredViewAsType(source, R.id.layout_guide, "field 'layoutGuide'", RelativeLayout.class);
    // laViewScan must be a LottieAnimationView in the layout, or the type check fails.
    target.laViewScan = Utils.findRequiredViewAsType(source, R.id.la_guide_scan, "field 'laViewScan'", LottieAnimationView.class);
    target.imgGuideText = Utils.findRequiredViewAsType(source, R.id.img_guide_text, "field 'imgGuideText'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_light, "field 'imgLight' and method 'onViewClick'");
    target.imgLight = Utils.castView(view, R.id.img_light, "field 'imgLight'", ImageView.class);
    view2131231163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan_help, "field 'imgHelp' and method 'onViewClick'");
    target.imgHelp = Utils.castView(view, R.id.img_scan_help, "field 'imgHelp'", ImageView.class);
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // avLoading must be an AVLoadingIndicatorView; it is the last view bound.
    target.avLoading = Utils.findRequiredViewAsType(source, R.id.avLoading, "field 'avLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared before anything else, so only the first unbind call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.imgScanOk = null;
    target.imgScanTips = null;
    target.imgScanCancel = null;
    target.layoutScanHelp = null;
    target.imgClue = null;
    target.layoutGuide = null;
    target.laViewScan = null;
    target.imgGuideText = null;
    target.imgLight = null;
    target.imgHelp = null;
    target.avLoading = null;

    // Removing the listeners lets the views stop holding the anonymous listeners, which refer back
    // to the activity through target.
    view2131231205.setOnClickListener(null);
    view2131231205 = null;
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
  }
}
