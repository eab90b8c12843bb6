/*
 * Binds the views of an inflated layout onto the fields of a DxUnityView and sends clicks on eight
 * of them to its single onViewClick method, then undoes all of it in unbind. The constructor looks
 * up each required view by id in source and casts it to the field's type. For each clickable view
 * it also keeps the View in a private field, so unbind can remove that view's listener after the
 * target's own fields are cleared. Butter Knife's required lookups throw if an id is absent from
 * source, so the layout must contain every id used here.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.widget.ITouchImageView;

public class DxUnityView_ViewBinding<T extends DxUnityView> implements Unbinder {
  /**
   * Held from construction until unbind; a null value means the bindings are already cleared,
   * which unbind checks before doing anything.
   */
  protected T target;

  /**
   * This field and the seven like it below are kept only so unbind can detach click listeners.
   * Each refers to the same View object that is stored in the matching target field.
   */
  private View imgScanCancelClick;

  private View imgLightClick;

  private View imgScanOkClick;

  private View imgScanHelpClick;

  private View extraCancelClick;

  private View arTestBtnClick;

  private View scanCancelMp4Click;

  private View nextMp4Click;

  /**
   * Must run on the UI thread. Plain fields are bound with findRequiredViewAsType. Clickable
   * fields are bound with findRequiredView followed by castView, so that the uncast View can be
   * kept for the listener.
   */
  @UiThread
  public DxUnityView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", RelativeLayout.class);
    // Each clickable view uses the same pattern: look it up, cast it into the target field, keep
    // it privately, and attach a DebouncingOnClickListener, which suppresses rapid repeated
    // clicks.
    view = Utils.findRequiredView(source, R.id.img_scan_cancel, "field 'imgCancel' and method 'onViewClick'");
    target.imgCancel = Utils.castView(view, R.id.img_scan_cancel, "field 'imgCancel'", ImageView.class);
    imgScanCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same target method with the clicked view, so onViewClick
        // must tell them apart by v's id.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_light, "field 'imgLight' and method 'onViewClick'");
    target.imgLight = Utils.castView(view, R.id.img_light, "field 'imgLight'", ImageView.class);
    imgLightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan_ok, "field 'imgScanOk' and method 'onViewClick'");
    // This view is cast to ITouchImageView rather than ImageView, so the layout must declare that
    // widget type for this id.
    target.imgScanOk = Utils.castView(view, R.id.img_scan_ok, "field 'imgScanOk'", ITouchImageView.class);
    imgScanOkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan_help, "field 'imgScanHelp' and method 'onViewClick'");
    target.imgScanHelp = Utils.castView(view, R.id.img_scan_help, "field 'imgScanHelp'", ImageView.class);
    imgScanHelpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views without a click handler get no private reference, because unbind only needs to null
    // their target fields.
    target.avLoading = Utils.findRequiredViewAsType(source, R.id.avLoading, "field 'avLoading'", AVLoadingIndicatorView.class);
    target.avLoadingText = Utils.findRequiredViewAsType(source, R.id.avLoading_text, "field 'avLoadingText'", TextView.class);
    target.layoutScanUi = Utils.findRequiredViewAsType(source, R.id.layout_scan_ui, "field 'layoutScanUi'", RelativeLayout.class);
    target.mExPloretips = Utils.findRequiredViewAsType(source, R.id.tv_explore_tips, "field 'mExPloretips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_extra_cancel, "field 'mExtraCancel' and method 'onViewClick'");
    target.mExtraCancel = Utils.castView(view, R.id.img_extra_cancel, "field 'mExtraCancel'", ImageView.class);
    extraCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_test_btn, "field 'mArTestBtn' and method 'onViewClick'");
    target.mArTestBtn = Utils.castView(view, R.id.ar_test_btn, "field 'mArTestBtn'", Button.class);
    arTestBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.helpTip = Utils.findRequiredViewAsType(source, R.id.help_tip, "field 'helpTip'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_scan_cancel_mp4, "field 'imgScanCancelMp4' and method 'onViewClick'");
    target.imgScanCancelMp4 = Utils.castView(view, R.id.img_scan_cancel_mp4, "field 'imgScanCancelMp4'", ImageView.class);
    scanCancelMp4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next_mp4, "field 'imgNextMp4' and method 'onViewClick'");
    target.imgNextMp4 = Utils.castView(view, R.id.img_next_mp4, "field 'imgNextMp4'", ImageView.class);
    nextMp4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation so the fields and listeners are
   * still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind, or a call after the bindings were cleared, fails here instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops the target from keeping references to the views after
    // unbinding.
    target.layoutMain = null;
    target.imgCancel = null;
    target.imgLight = null;
    target.imgScanOk = null;
    target.imgScanHelp = null;
    target.avLoading = null;
    target.avLoadingText = null;
    target.layoutScanUi = null;
    target.mExPloretips = null;
    target.mExtraCancel = null;
    target.mArTestBtn = null;
    target.helpTip = null;
    target.imgScanCancelMp4 = null;
    target.imgNextMp4 = null;

    // Listeners are removed through the private references because the target's fields were
    // already nulled above.
    imgScanCancelClick.setOnClickListener(null);
    imgScanCancelClick = null;
    imgLightClick.setOnClickListener(null);
    imgLightClick = null;
    imgScanOkClick.setOnClickListener(null);
    imgScanOkClick = null;
    imgScanHelpClick.setOnClickListener(null);
    imgScanHelpClick = null;
    extraCancelClick.setOnClickListener(null);
    extraCancelClick = null;
    arTestBtnClick.setOnClickListener(null);
    arTestBtnClick = null;
    scanCancelMp4Click.setOnClickListener(null);
    scanCancelMp4Click = null;
    nextMp4Click.setOnClickListener(null);
    nextMp4Click = null;

    // Clearing target last marks the bindings as released, so a later unbind call throws.
    this.target = null;
  }
}
