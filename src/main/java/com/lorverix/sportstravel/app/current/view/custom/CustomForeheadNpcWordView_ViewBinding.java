/*
 * Connects CustomForeheadNpcWordView's annotated fields to views found in an inflated layout;
 * ButterKnife.bind locates this class by the target's class name plus _ViewBinding. The
 * constructor looks up each view by id and assigns it to the target. unbind clears those fields
 * and can only run once.
 */
package com.lorverix.sportstravel.app.current.view.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class CustomForeheadNpcWordView_ViewBinding<T extends CustomForeheadNpcWordView> implements Unbinder {
  protected T target;

  @UiThread
  public CustomForeheadNpcWordView_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", FrameLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_dialog_main, "field 'layoutContent'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_game_dialog_title, "field 'tvTitle'", TextView.class);
    target.tvWordContent = Utils.findRequiredViewAsType(source, R.id.tv_game_dialog_content, "field 'tvWordContent'", TextView.class);
    target.tvNeutral = Utils.findRequiredViewAsType(source, R.id.tv_neutral, "field 'tvNeutral'", TextView.class);
    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    target.tvNegative = Utils.findRequiredViewAsType(source, R.id.tv_negative, "field 'tvNegative'", TextView.class);
    target.imgNpc = Utils.findRequiredViewAsType(source, R.id.img_npc, "field 'imgNpc'", ImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_audio_close, "field 'btnClose'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutMain = null;
    target.layoutContent = null;
    target.tvTitle = null;
    target.tvWordContent = null;
    target.tvNeutral = null;
    target.tvPositive = null;
    target.tvNegative = null;
    target.imgNpc = null;
    target.btnClose = null;

    // Clearing target is what marks the bindings as released for the check above.
    this.target = null;
  }
}
