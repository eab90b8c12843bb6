/*
 * Connects a FindsActListActivity to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the activity's fields. It also attaches click handlers to
 * the type-select item and the back button. The two clicked views are kept here only so unbind can
 * detach their listeners. unbind then clears the activity's fields and its own target, and it
 * works only once.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.view.custom.TypeSelectDrawer;
import com.lorverix.sportstravel.view.LoadingView;

@SuppressWarnings("UnusedParameters")
public class FindsActListActivity_ViewBinding<T extends FindsActListActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats a null value as a second call and
   * throws.
   */
  protected T target;

  private View layoutTypeSelectView;

  private View layoutNavigationBackView;

  @UiThread
  public FindsActListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvPageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_right_item, "field 'layoutTypeSelect' and method 'onViewClicked'");
    target.layoutTypeSelect = Utils.castView(view, R.id.layout_right_item, "field 'layoutTypeSelect'", LinearLayout.class);
    layoutTypeSelectView = view;
    // This listener and the back-button listener both call the same onViewClicked, so the activity
    // must tell them apart by the view it receives. The debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
    target.mTypeSelectDrawer = Utils.findRequiredViewAsType(source, R.id.type_select_drawer, "field 'mTypeSelectDrawer'", TypeSelectDrawer.class);
    target.mActRecycleView = Utils.findRequiredViewAsType(source, R.id.x_list_act, "field 'mActRecycleView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "method 'onViewClicked'");
    layoutNavigationBackView = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPageTitle = null;
    target.layoutTypeSelect = null;
    target.mLoadingView = null;
    target.mTypeSelectDrawer = null;
    target.mActRecycleView = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity through target.
    layoutTypeSelectView.setOnClickListener(null);
    layoutTypeSelectView = null;
    layoutNavigationBackView.setOnClickListener(null);
    layoutNavigationBackView = null;

    this.target = null;
  }
}
