/*
 * Binds a FindsThemeListActivity to its layout. The constructor fills the title, recycler and
 * loading-view fields from required ids and sends debounced back-button clicks to onViewClick.
 * unbind nulls those fields, detaches the back listener and clears the target, throwing if it was
 * already cleared.
 */
package com.lorverix.sportstravel.app.current.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.view.LoadingView;

@SuppressWarnings("UnusedParameters")
public class FindsThemeListActivity_ViewBinding<T extends FindsThemeListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener set on it; the activity has no field for this
   * view.
   */
  private View layoutNavigationBackView;

  @UiThread
  public FindsThemeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvPageTitle'", TextView.class);
    target.mThemeRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_list_theme, "field 'mThemeRecyclerView'", XRecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "method 'onViewClick'");
    layoutNavigationBackView = view;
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
    // A second unbind finds target null and throws here, before it reaches the already-cleared
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPageTitle = null;
    target.mThemeRecyclerView = null;
    target.mLoadingView = null;

    layoutNavigationBackView.setOnClickListener(null);
    layoutNavigationBackView = null;

    this.target = null;
  }
}
