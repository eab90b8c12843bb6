/*
 * Finds the picture and recommend label in the inflated layout and stores them in the fragment's
 * fields; both are required, and unbind clears them once.
 */
package com.lorverix.sportstravel.app.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class HomeActInfoPicFragment_ViewBinding<T extends HomeActInfoPicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeActInfoPicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.item_img_activity_info_pic, "field 'picture'", ImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_activity_info_recommend, "field 'tvRecommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picture = null;
    target.tvRecommend = null;

    this.target = null;
  }
}
