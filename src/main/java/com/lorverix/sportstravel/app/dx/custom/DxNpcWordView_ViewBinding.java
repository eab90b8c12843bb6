/*
 * Connects DxNpcWordView's annotated fields and its click method to the inflated views. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target.
 * It also attaches debouncing click listeners that forward the voice switch, back button and main
 * layout to onViewClick. unbind undoes all of this and clears the target, so it works only once.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.JustifyTextView;

public class DxNpcWordView_ViewBinding<T extends DxNpcWordView> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clicked views so that unbind can detach their listeners.
   */
  private View view2131231328;

  private View view2131231232;

  private View view2131230841;

  @UiThread
  public DxNpcWordView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has the wrong type.
    target.imgNpcLeft = Utils.findRequiredViewAsType(source, R.id.img_npc_left, "field 'imgNpcLeft'", ImageView.class);
    target.imgNpcRight = Utils.findRequiredViewAsType(source, R.id.img_npc_right, "field 'imgNpcRight'", ImageView.class);
    target.imgNpcCenter = Utils.findRequiredViewAsType(source, R.id.img_npc_center, "field 'imgNpcCenter'", ImageView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'tvTitleRight'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvContent'", JustifyTextView.class);
    // Looked up untyped first because the same view needs both the field cast and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.img_voice_switch, "field 'imgVoiceSwitch' and method 'onViewClick'");
    target.imgVoiceSwitch = Utils.castView(view, R.id.img_voice_switch, "field 'imgVoiceSwitch'", ImageView.class);
    view2131231232 = view;
    // The debouncing listener filters repeated clicks before forwarding them to the target's
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The main layout gets only a click listener, with no field on the target.
    view = Utils.findRequiredView(source, R.id.layout_main, "method 'onViewClick'");
    view2131231328 = view;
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
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgNpcLeft = null;
    target.imgNpcRight = null;
    target.imgNpcCenter = null;
    target.layoutContent = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.tvContent = null;
    target.imgVoiceSwitch = null;
    target.btnBack = null;

    // Removing the listeners drops the views' references to the target, and then each stored view
    // is cleared.
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131231328.setOnClickListener(null);
    view2131231328 = null;

    this.target = null;
  }
}
