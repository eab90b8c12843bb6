/*
 * Binds the video dialog's player view and close button from the dialog's layout into the
 * DxGameLogVideo fields. A click on the close button is forwarded to onViewClick, with rapid
 * repeat taps dropped. unbind nulls both fields and removes the listener, and it may be called
 * only once.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.widget.FullScreenVideo;

public class DxGameLogVideo_ViewBinding<T extends DxGameLogVideo> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's btnClose so unbind can remove the listener after the field is
   * nulled.
   */
  private View btnVideoCloseView;

  @UiThread
  public DxGameLogVideo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", FullScreenVideo.class);
    // Found once and reused as both the btnClose field and the click source.
    view = Utils.findRequiredView(source, R.id.btn_video_close, "field 'btnClose' and method 'onViewClick'");
    target.btnClose = Utils.castView(view, R.id.btn_video_close, "field 'btnClose'", Button.class);
    btnVideoCloseView = view;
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
    // Throws on a second unbind, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoplayer = null;
    target.btnClose = null;

    // Removes the listener so later taps no longer reach the released dialog.
    btnVideoCloseView.setOnClickListener(null);
    btnVideoCloseView = null;
  }
}
