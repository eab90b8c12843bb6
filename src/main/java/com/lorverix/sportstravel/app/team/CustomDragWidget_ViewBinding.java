/*
 * Looks up the three team grids, the drag container and the three crown icons in source by id and
 * assigns them to CustomDragWidget's fields. Any missing or mistyped view fails at once with a
 * message naming the field. CustomDragWidget binds itself before initView, so these fields are set
 * by the time initView reads them. unbind nulls the fields and throws if called a second time.
 */
package com.lorverix.sportstravel.app.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class CustomDragWidget_ViewBinding<T extends CustomDragWidget> implements Unbinder {
  protected T target;

  @UiThread
  public CustomDragWidget_ViewBinding(T target, View source) {
    this.target = target;

    target.mGlRed = Utils.findRequiredViewAsType(source, R.id.gl_red, "field 'mGlRed'", GridLayout.class);
    target.mGlBlue = Utils.findRequiredViewAsType(source, R.id.gl_blue, "field 'mGlBlue'", GridLayout.class);
    target.mGlYellow = Utils.findRequiredViewAsType(source, R.id.gl_yellow, "field 'mGlYellow'", GridLayout.class);
    target.mRlt = Utils.findRequiredViewAsType(source, R.id.rlt, "field 'mRlt'", FrameLayout.class);
    target.mIcCrown = Utils.findRequiredViewAsType(source, R.id.ic_crown, "field 'mIcCrown'", ImageView.class);
    target.mIcCrown1 = Utils.findRequiredViewAsType(source, R.id.ic_crown1, "field 'mIcCrown1'", ImageView.class);
    target.mIcCrown2 = Utils.findRequiredViewAsType(source, R.id.ic_crown2, "field 'mIcCrown2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target being null means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGlRed = null;
    target.mGlBlue = null;
    target.mGlYellow = null;
    target.mRlt = null;
    target.mIcCrown = null;
    target.mIcCrown1 = null;
    target.mIcCrown2 = null;

    // Clearing target makes any later unbind fail the check above.
    this.target = null;
  }
}
