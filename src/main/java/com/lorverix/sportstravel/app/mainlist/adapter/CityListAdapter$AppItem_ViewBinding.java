/*
 * Finds the two views of a city row inside a given root view and stores them on a CityListAdapter
 * AppItem holder. unbind nulls those fields and then the target itself, so each binding can be
 * cleared only once.
 */
package com.lorverix.sportstravel.app.mainlist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class CityListAdapter$AppItem_ViewBinding<T extends CityListAdapter.AppItem> implements Unbinder {
  protected T target;

  @UiThread
  public CityListAdapter$AppItem_ViewBinding(T target, View source) {
    this.target = target;

    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityname, "field 'cityName'", TextView.class);
    target.cityLine = Utils.findRequiredView(source, R.id.city_line, "field 'cityLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cityName = null;
    target.cityLine = null;

    this.target = null;
  }
}
