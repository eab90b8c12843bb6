/*
 * Binds a FindsActivity to its layout. The constructor finds six required views by id and casts
 * them into the activity's fields. It routes clicks on the back title button and the search bar to
 * onViewClick through debouncing listeners. The two clickable views are held so unbind can remove
 * their listeners; unbind then nulls the fields and the target, and throws if called again.
 */
package com.lorverix.sportstravel.app.current.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.view.custom.CustomFindTypeView;
import com.lorverix.sportstravel.common.widget.IViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("UnusedParameters")
public class FindsActivity_ViewBinding<T extends FindsActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  private View layoutSearchView;

  @UiThread
  public FindsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused holder for each clickable view while its listener is attached.
    View view;
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.mCustomFindTypeView = Utils.findRequiredViewAsType(source, R.id.custom_find_type, "field 'mCustomFindTypeView'", CustomFindTypeView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_activity, "field 'mViewPager'", IViewPager.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", LinearLayout.class);
    // These two views are looked up but never stored in the activity. findRequiredView throws if
    // either id is missing, so the layout must contain both.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onViewClick'");
    layoutSearchView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutMain = null;
    target.mCustomFindTypeView = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mTitleName = null;
    target.mTitleRight = null;

    // Detaching the listeners drops the references they hold to the activity through target.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;

    this.target = null;
  }
}
