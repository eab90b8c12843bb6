/*
 * Binds DxPhotoViewNew's views by id into its fields and sends the clicks of seven views to
 * onViewClicked. The constructor looks up each view in the inflated source and casts it to the
 * field's widget type. It keeps every clickable view in a field of its own, so unbind can later
 * remove that view's listener. unbind clears the target's fields and all stored listeners, and it
 * works only once per binding.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

/**
 * Holds the target until unbind. The type parameter lets the same binding serve subclasses of
 * DxPhotoViewNew.
 */
public class DxPhotoViewNew_ViewBinding<T extends DxPhotoViewNew> implements Unbinder {
  protected T target;

  /**
   * References to the seven clickable views, kept only so unbind can detach their listeners.
   */
  private View view2131231121;

  private View view2131231514;

  private View view2131231578;

  private View view2131230943;

  private View view2131231499;

  private View view2131231495;

  private View view2131230897;

  @UiThread
  public DxPhotoViewNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131231121 = view;
    // A DebouncingOnClickListener drops a click that arrives right after another, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
    view2131231578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", ImageView.class);
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mControl = Utils.findRequiredViewAsType(source, R.id.control, "field 'mControl'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.photo_tip, "field 'mPhotoTip' and method 'onViewClicked'");
    target.mPhotoTip = Utils.castView(view, R.id.photo_tip, "field 'mPhotoTip'", ImageView.class);
    view2131231499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhotoImageHelp = Utils.findRequiredViewAsType(source, R.id.photo_help, "field 'mPhotoImageHelp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.photo_help_hide, "field 'mPhotoHide' and method 'onViewClicked'");
    target.mPhotoHide = Utils.castView(view, R.id.photo_help_hide, "field 'mPhotoHide'", TextView.class);
    view2131231495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhotoHelpLayout = Utils.findRequiredViewAsType(source, R.id.photo_help_layout, "field 'mPhotoHelpLayout'", ConstraintLayout.class);
    target.mIndexView = Utils.findRequiredViewAsType(source, R.id.indexView, "field 'mIndexView'", ConstraintLayout.class);
    target.mIndexViewPhoto = Utils.findRequiredViewAsType(source, R.id.image_index_photo, "field 'mIndexViewPhoto'", ImageView.class);
    target.mTvIndexRules = Utils.findRequiredViewAsType(source, R.id.tv_index_rule, "field 'mTvIndexRules'", TextView.class);
    target.mTvHelpRules = Utils.findRequiredViewAsType(source, R.id.tv_help_rules, "field 'mTvHelpRules'", TextView.class);
    // record and btn_take_photo have no field and are looked up only to attach a click handler.
    view = Utils.findRequiredView(source, R.id.record, "method 'onViewClicked'");
    view2131231514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "method 'onViewClicked'");
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call, because target is nulled at the end of the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.imgBack = null;
    target.state = null;
    target.content = null;
    target.share = null;
    target.complete = null;
    target.mControl = null;
    target.mPhotoTip = null;
    target.mPhotoImageHelp = null;
    target.mPhotoHide = null;
    target.mPhotoHelpLayout = null;
    target.mIndexView = null;
    target.mIndexViewPhoto = null;
    target.mTvIndexRules = null;
    target.mTvHelpRules = null;

    // Removing the listeners stops the views from holding the target after unbinding.
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231578.setOnClickListener(null);
    view2131231578 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131231499.setOnClickListener(null);
    view2131231499 = null;
    view2131231495.setOnClickListener(null);
    view2131231495 = null;
    view2131231514.setOnClickListener(null);
    view2131231514 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;

    this.target = null;
  }
}
