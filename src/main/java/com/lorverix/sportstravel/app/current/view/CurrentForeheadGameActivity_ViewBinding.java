/*
 * Connects the activity's annotated fields to views in the inflated layout and routes clicks on
 * four ids to onViewClick, and unbind undoes both. The constructor looks up each id in source and
 * casts it, and the error message names the field if a view is missing or of the wrong type. Click
 * listeners are DebouncingOnClickListener, which drops a second click that arrives before the
 * first has been handled on the main thread.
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
import com.lorverix.sportstravel.app.current.view.custom.CustomForeheadNpcWordView;

/**
 * Generic in T so the same binding also serves subclasses of the activity.
 */
public class CurrentForeheadGameActivity_ViewBinding<T extends CurrentForeheadGameActivity> implements Unbinder {
  protected T target;

  /**
   * These four views are kept so that unbind can remove their click listeners after the target's
   * fields are cleared.
   */
  private View imgLightView;

  private View imgScanOkView;

  private View imgScanCancelView;

  private View imgScanHelpView;

  @UiThread
  public CurrentForeheadGameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", RelativeLayout.class);
    // Reused for each clickable id: looked up once, cast into the target field, kept for unbind,
    // then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_light, "field 'imgLight' and method 'onViewClick'");
    target.imgLight = Utils.castView(view, R.id.img_light, "field 'imgLight'", ImageView.class);
    imgLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClick receives the clicked view and chooses its action by the view's id.
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan_ok, "field 'imgScanOk' and method 'onViewClick'");
    target.imgScanOk = Utils.castView(view, R.id.img_scan_ok, "field 'imgScanOk'", ImageView.class);
    imgScanOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.imgScanTips = Utils.findRequiredViewAsType(source, R.id.tv_explore_tips, "field 'imgScanTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_scan_cancel, "field 'imgScanCancel' and method 'onViewClick'");
    target.imgScanCancel = Utils.castView(view, R.id.img_scan_cancel, "field 'imgScanCancel'", ImageView.class);
    imgScanCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.layoutScanHelp = Utils.findRequiredViewAsType(source, R.id.layout_scan_help, "field 'layoutScanHelp'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_scan_help, "field 'imgHelp' and method 'onViewClick'");
    target.imgHelp = Utils.castView(view, R.id.img_scan_help, "field 'imgHelp'", ImageView.class);
    imgScanHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.imgClue = Utils.findRequiredViewAsType(source, R.id.img_clue, "field 'imgClue'", ImageView.class);
    target.imgGuideText = Utils.findRequiredViewAsType(source, R.id.img_guide_text, "field 'imgGuideText'", ImageView.class);
    target.layoutGuide = Utils.findRequiredViewAsType(source, R.id.layout_guide, "field 'layoutGuide'", RelativeLayout.class);
    target.laViewScan = Utils.findRequiredViewAsType(source, R.id.la_guide_scan, "field 'laViewScan'", LottieAnimationView.class);
    target.avLoading = Utils.findRequiredViewAsType(source, R.id.avLoading, "field 'avLoading'", AVLoadingIndicatorView.class);
    target.mCustomForeheadNpcWordView = Utils.findRequiredViewAsType(source, R.id.npcWordView, "field 'mCustomForeheadNpcWordView'", CustomForeheadNpcWordView.class);
    target.mAvLoadingLayout = Utils.findRequiredViewAsType(source, R.id.avLoading_layout, "field 'mAvLoadingLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target is cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutMain = null;
    target.imgLight = null;
    target.imgScanOk = null;
    target.imgScanTips = null;
    target.imgScanCancel = null;
    target.layoutScanHelp = null;
    target.imgHelp = null;
    target.imgClue = null;
    target.imgGuideText = null;
    target.layoutGuide = null;
    target.laViewScan = null;
    target.avLoading = null;
    target.mCustomForeheadNpcWordView = null;
    target.mAvLoadingLayout = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // binding.
    imgLightView.setOnClickListener(null);
    imgLightView = null;
    imgScanOkView.setOnClickListener(null);
    imgScanOkView = null;
    imgScanCancelView.setOnClickListener(null);
    imgScanCancelView = null;
    imgScanHelpView.setOnClickListener(null);
    imgScanHelpView = null;

    this.target = null;
  }
}
