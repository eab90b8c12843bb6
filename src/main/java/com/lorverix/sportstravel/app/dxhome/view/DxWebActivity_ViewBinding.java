/*
 * Binds DxWebActivity's annotated fields to views found by id in a source view, and sends clicks
 * on title_right and title_left to onViewClicked through DebouncingOnClickListener. The two
 * clickable views are kept in fields so unbind can remove their listeners. unbind also clears the
 * bound fields and the target, so a second call throws IllegalStateException.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxWebActivity_ViewBinding<T extends DxWebActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on title_left.
   */
  private View view2131231665;

  /**
   * Kept only so unbind can remove the click listener set on title_right.
   */
  private View view2131231670;

  @UiThread
  public DxWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from source or the view has the wrong type,
    // so layout and fields must stay in sync.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleRightImg = Utils.findRequiredViewAsType(source, R.id.title_right_img, "field 'mTitleRightImg'", ImageView.class);
    target.mLayoutWebview = Utils.findRequiredViewAsType(source, R.id.layout_webview, "field 'mLayoutWebview'", RelativeLayout.class);
    // title_right is both bound to mTitleRight and given a click listener, so a single lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'onViewClicked'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", LinearLayout.class);
    view2131231670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'mVideoContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    view2131231665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleName = null;
    target.mTitleRightImg = null;
    target.mLayoutWebview = null;
    target.mTitleRight = null;
    target.mPb = null;
    target.mVideoContainer = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    view2131231670.setOnClickListener(null);
    view2131231670 = null;
    view2131231665.setOnClickListener(null);
    view2131231665 = null;

    this.target = null;
  }
}
