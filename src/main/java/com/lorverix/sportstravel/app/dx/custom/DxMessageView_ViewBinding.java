/*
 * ButterKnife-style binding for the custom view: the constructor fills the target's scrollView and
 * content fields with the required ScrollView and LinearLayout found by ids scroll_view and
 * content in source, and unbind sets both fields and the stored target back to null.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxMessageView_ViewBinding<T extends DxMessageView> implements Unbinder {
  protected T target;

  @UiThread
  public DxMessageView_ViewBinding(T target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.content = null;

    this.target = null;
  }
}
