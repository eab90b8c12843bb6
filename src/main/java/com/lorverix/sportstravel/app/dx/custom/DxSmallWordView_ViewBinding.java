/*
 * Connects DxSmallWordView's fields to the views of its inflated layout and sends clicks on the
 * voice icon, back button and main layout to onViewClicked through debounced listeners. unbind
 * undoes all of this.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.JustifyTextView;

public class DxSmallWordView_ViewBinding<T extends DxSmallWordView> implements Unbinder {
  protected T target;

  /**
   * These views are kept so unbind can detach their listeners. The layout_main view has no field
   * on the target.
   */
  private View ivVoiceView;

  private View btnBackView;

  private View layoutMainView;

  @UiThread
  public DxSmallWordView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The
    // description string names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", JustifyTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", JustifyTextView.class);
    target.bgWord = Utils.findRequiredViewAsType(source, R.id.bg_word, "field 'bgWord'", RelativeLayout.class);
    target.ivNpc = Utils.findRequiredViewAsType(source, R.id.iv_npc, "field 'ivNpc'", DxCatchImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", DxCatchImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", DxCatchImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_main is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.layout_main, "method 'onViewClicked'");
    layoutMainView = view;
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
    // A second unbind throws, because the target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvContent = null;
    target.bgWord = null;
    target.ivNpc = null;
    target.ivVoice = null;
    target.btnBack = null;

    // Detaching the listeners stops the views from keeping the target reachable through their
    // click callbacks.
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    layoutMainView.setOnClickListener(null);
    layoutMainView = null;

    this.target = null;
  }
}
