/*
 * Binds HomeListActivity's view pager and magic indicator fields to views found under the source
 * view, and nulls both on unbind. Binding must come after the layout exists, and unbind can run
 * once.
 */
package com.lorverix.sportstravel.app.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeListActivity_ViewBinding<T extends HomeListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if viewPager is missing or is not a ViewPager, so a wrong
    // layout breaks at bind time rather than at first use.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.magicIndicator = null;

    this.target = null;
  }
}
