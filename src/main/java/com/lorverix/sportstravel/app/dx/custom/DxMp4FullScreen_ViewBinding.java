/*
 * Looks up the video player and the next and back controls of a DxMp4FullScreen inside a source
 * view, stores them in the target's fields, and sends clicks on both controls to the target's
 * onViewClicked. The constructor keeps its own references to the two clickable views so that
 * unbind can still detach their listeners after it has nulled the target's fields. unbind clears
 * the fields, the listeners and the target reference, and it throws IllegalStateException if it is
 * called a second time.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.widget.FullScreenVideo;

public class DxMp4FullScreen_ViewBinding<T extends DxMp4FullScreen> implements Unbinder {
  protected T target;

  /**
   * Holds the img_next view so that its listener can be removed during unbind.
   */
  private View view2131231172;

  private View view2131231121;

  @UiThread
  public DxMp4FullScreen_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails at once if videoplayer is missing from the source or is not a FullScreenVideo, so a
    // layout change shows up when binding happens rather than later as a null field.
    target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", FullScreenVideo.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClicked'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", LinearLayout.class);
    view2131231172 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not trigger onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view2131231121 = view;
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
    // A null target means unbind has already run, and that is treated as an error rather than
    // ignored.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoplayer = null;
    target.mImgNext = null;
    target.mImgBack = null;

    // Listeners are detached through the saved view references because the target fields have just
    // been set to null.
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;

    this.target = null;
  }
}
