/*
 * Binds the views of HomeCityMapActivity's layout to the activity's fields and sends clicks on
 * nine of those views to the one handler `onViewClicked`. That handler gets the clicked view and
 * has to tell the nine apart by id. The constructor looks up every view in `source`, stores the
 * ones it needs in `target`, and keeps each clickable view in its own private field. `unbind` uses
 * those fields to detach the listeners. `unbind` clears the activity's fields, the listeners and
 * `target`, and a second call throws.
 */
package com.lorverix.sportstravel.app.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.MapView;
import com.lorverix.sportstravel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeCityMapActivity_ViewBinding<T extends HomeCityMapActivity> implements Unbinder {
  /**
   * Holds the activity until `unbind`. A null value means the bindings are already cleared.
   */
  protected T target;

  /**
   * Each `viewNNN` field keeps one clickable view so that `unbind` can remove its listener. Three
   * of them (city details, user info, golden shop) have no matching field on the activity and are
   * reachable only through these fields.
   */
  private View view2131230875;

  private View view2131230874;

  private View view2131230873;

  private View view2131231314;

  private View view2131231384;

  private View view2131231081;

  private View view2131230845;

  private View view2131230900;

  private View view2131231310;

  @UiThread
  public HomeCityMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for every view that is both stored and given a listener.
    View view;
    // `findRequiredViewAsType` throws if the id is absent from `source` or the view has the wrong
    // type. The quoted text names the field in that error message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.layoutToolsContent = Utils.findRequiredViewAsType(source, R.id.layout_tools_content, "field 'layoutToolsContent'", RelativeLayout.class);
    target.layoutTools = Utils.findRequiredViewAsType(source, R.id.layout_home_map_tools, "field 'layoutTools'", RelativeLayout.class);
    // The lookup and the cast are split into two steps because this view is needed three ways: as
    // the activity field, as the listener's owner and as the saved field for `unbind`.
    view = Utils.findRequiredView(source, R.id.btn_home_map_scan, "field 'btnScan' and method 'onViewClicked'");
    target.btnScan = Utils.castView(view, R.id.btn_home_map_scan, "field 'btnScan'", Button.class);
    view2131230875 = view;
    // The debouncing listener drops a click that arrives before its re-enable step, posted on the
    // view, has run. The flag behind this is shared by all such listeners, so a rapid double tap
    // on any of these views reaches `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so `onViewClicked` must branch on the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_map_finds, "field 'btnFinds' and method 'onViewClicked'");
    target.btnFinds = Utils.castView(view, R.id.btn_home_map_finds, "field 'btnFinds'", Button.class);
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_map_acts, "field 'btnTeam' and method 'onViewClicked'");
    target.btnTeam = Utils.castView(view, R.id.btn_home_map_acts, "field 'btnTeam'", Button.class);
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_map_address, "field 'layoutCityAddress' and method 'onViewClicked'");
    target.layoutCityAddress = Utils.castView(view, R.id.layout_home_map_address, "field 'layoutCityAddress'", LinearLayout.class);
    view2131231314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_home_map_city_name, "field 'tvCityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user, "field 'layoutUser' and method 'onViewClicked'");
    target.layoutUser = Utils.castView(view, R.id.layout_user, "field 'layoutUser'", RelativeLayout.class);
    view2131231384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The loading animation is clickable too, and it goes to the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.home_map_loading, "field 'mLoadingView' and method 'onViewClicked'");
    target.mLoadingView = Utils.castView(view, R.id.home_map_loading, "field 'mLoadingView'", LottieAnimationView.class);
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgUserFace = Utils.findRequiredViewAsType(source, R.id.sv_userface, "field 'imgUserFace'", CircleImageView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_home_map_gold, "field 'tvGold'", TextView.class);
    target.imgMap = Utils.findRequiredViewAsType(source, R.id.img_map, "field 'imgMap'", ImageView.class);
    // Only a listener is wired here and no activity field is set. The view is kept just so
    // `unbind` can detach it.
    view = Utils.findRequiredView(source, R.id.btn_city_details, "method 'onViewClicked'");
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_userinfo, "method 'onViewClicked'");
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_golden_shop, "method 'onViewClicked'");
    view2131231310 = view;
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
    // Guards against a double `unbind`, since `target` is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to views so the view tree is not reachable through the
    // activity after unbinding.
    target.mMapView = null;
    target.layoutToolsContent = null;
    target.layoutTools = null;
    target.btnScan = null;
    target.btnFinds = null;
    target.btnTeam = null;
    target.layoutCityAddress = null;
    target.tvCityName = null;
    target.layoutUser = null;
    target.mLoadingView = null;
    target.imgUserFace = null;
    target.tvGold = null;
    target.imgMap = null;

    // Removing each listener breaks the link from view to listener to activity. It must happen
    // before the field is nulled, because the field is the only handle on that view.
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
    view2131231384.setOnClickListener(null);
    view2131231384 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131231310.setOnClickListener(null);
    view2131231310 = null;

    // Done last so that a later `unbind` reaches the null check above and throws.
    this.target = null;
  }
}
