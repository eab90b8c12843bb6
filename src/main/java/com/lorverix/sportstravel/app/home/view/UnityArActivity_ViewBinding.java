/*
 * Binds UnityArActivity's layout, loading indicator, text and DxUnityKMView fields to the views
 * with matching ids in source. Clicks on change, layout_navigation_back and ll_go go to
 * onViewClick through debouncing listeners. A missing or wrongly typed view fails with the quoted
 * description. unbind detaches those three listeners and nulls the fields and the target; it may
 * be called only once.
 */
package com.lorverix.sportstravel.app.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.custom.DxUnityKMView;

public class UnityArActivity_ViewBinding<T extends UnityArActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable views so unbind can remove their listeners.
   */
  private View view2131230924;

  private View view2131231331;

  private View view2131231422;

  @UiThread
  public UnityArActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    // change is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'onViewClick'");
    target.change = Utils.castView(view, R.id.change, "field 'change'", ImageView.class);
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.unityVideo = Utils.findRequiredViewAsType(source, R.id.unityVideo, "field 'unityVideo'", DxUnityKMView.class);
    target.avLoading = Utils.findRequiredViewAsType(source, R.id.avLoading, "field 'avLoading'", AVLoadingIndicatorView.class);
    target.loadingContent = Utils.findRequiredViewAsType(source, R.id.loadingContent, "field 'loadingContent'", RelativeLayout.class);
    target.avLoadingText = Utils.findRequiredViewAsType(source, R.id.avLoading_text, "field 'avLoadingText'", TextView.class);
    // layout_navigation_back and ll_go are click targets only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "method 'onViewClick'");
    view2131231331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go, "method 'onViewClick'");
    view2131231422 = view;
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
    // Throws if an earlier unbind already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutContent = null;
    target.change = null;
    target.unityVideo = null;
    target.avLoading = null;
    target.loadingContent = null;
    target.avLoadingText = null;

    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131231331.setOnClickListener(null);
    view2131231331 = null;
    view2131231422.setOnClickListener(null);
    view2131231422 = null;

    // Clearing target last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
