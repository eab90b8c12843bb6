/*
 * Connects the DxUnityKMView fields to views looked up in a given root and sends clicks on five of
 * those views to onViewClicked. The constructor does all the lookups and listener wiring. unbind
 * nulls the target's fields and removes the listeners, and it may run only once.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.widget.JZVideo;

/**
 * Keeps the target and the five clickable views so that unbind can detach their listeners later.
 */
public class DxUnityKMView_ViewBinding<T extends DxUnityKMView> implements Unbinder {
  protected T target;

  private View view2131231514;

  private View view2131231578;

  private View view2131231121;

  private View view2131231172;

  private View view2131230973;

  @UiThread
  public DxUnityKMView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from source or the view has the wrong
    // type; the quoted text names the field in that error.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideo.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onViewClicked'");
    target.record = Utils.castView(view, R.id.record, "field 'record'", LinearLayout.class);
    view2131231514 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", LinearLayout.class);
    view2131231578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClicked'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", LinearLayout.class);
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The download view is bound only for its click; the target has no field that points to it.
    view = Utils.findRequiredView(source, R.id.download, "method 'onViewClicked'");
    view2131230973 = view;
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
    // A second unbind call throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.videoplayer = null;
    target.state = null;
    target.record = null;
    target.share = null;
    target.content = null;
    target.imgBack = null;
    target.mImgNext = null;

    // Clearing the listeners stops these views from keeping a reference to the target after
    // unbinding.
    view2131231514.setOnClickListener(null);
    view2131231514 = null;
    view2131231578.setOnClickListener(null);
    view2131231578 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;

    this.target = null;
  }
}
