/*
 * Connects DxNpcWordFullScreenView to its inflated layout: finds the seven views by id and stores
 * them in the target's fields. It also routes clicks on the voice switch, back button and main
 * layout to onViewClick through ButterKnife's DebouncingOnClickListener. The constructor must run
 * after the layout is inflated. unbind reverses all of it and can be called only once.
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

public class DxNpcWordFullScreenView_ViewBinding<T extends DxNpcWordFullScreenView> implements Unbinder {
  protected T target;

  /**
   * These fields hold the three clicked views so unbind can detach their listeners; view2131231328
   * is the main layout, which has no target field.
   */
  private View view2131230841;

  private View view2131231232;

  private View view2131231328;

  @UiThread
  public DxNpcWordFullScreenView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgNpc = Utils.findRequiredViewAsType(source, R.id.img_npc, "field 'imgNpc'", DxCatchImageView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'tvTitleRight'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvContent'", JustifyTextView.class);
    // The voice switch is both a field and a click source, so it is found once, cast for the field
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.img_voice_switch, "field 'imgVoiceSwitch' and method 'onViewClick'");
    target.imgVoiceSwitch = Utils.castView(view, R.id.img_voice_switch, "field 'imgVoiceSwitch'", ImageView.class);
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The main layout only takes a listener; taps on it drive onViewClick to show the next entry.
    view = Utils.findRequiredView(source, R.id.layout_main, "method 'onViewClick'");
    view2131231328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgNpc = null;
    target.layoutContent = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
    target.tvContent = null;
    target.imgVoiceSwitch = null;
    target.btnBack = null;

    // Listeners are removed from the stored views before they are nulled, so they no longer call
    // into the target.
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131231328.setOnClickListener(null);
    view2131231328 = null;

    // Clearing target last marks the bindings as released for the check at the start of unbind.
    this.target = null;
  }
}
