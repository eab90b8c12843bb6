/*
 * Binds the log panel's close button, title image, list, content layout and banner from the
 * panel's layout into the DxGameLogView fields. A click on the close button is forwarded to
 * onViewClick, with rapid repeat taps dropped. All lookups run in the constructor, and a missing
 * or mistyped id throws there. unbind nulls the five fields and removes the close listener, and a
 * second call throws because the target reference is already cleared.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.custom.IBanner;

public class DxGameLogView_ViewBinding<T extends DxGameLogView> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target's btnClose field, so the listener can be removed after that field
   * is nulled.
   */
  private View btnCloseView;

  @UiThread
  public DxGameLogView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The close button is looked up once and used both as the btnClose field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'imageTitle'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    // The banner must be an IBanner in the layout, or the typed lookup throws.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", IBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.imageTitle = null;
    target.mRecyclerView = null;
    target.layoutContent = null;
    target.mBanner = null;

    // Removing the listener stops later taps from calling onViewClick on a panel whose fields are
    // now null.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
