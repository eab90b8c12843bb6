/*
 * Looks up the activity-detail screen's views in the inflated layout and stores them in the
 * activity's fields. It also attaches click handling to five views: both tabs, both go buttons and
 * the back layout. Every one of them calls selectLineClick with the clicked view, so that method
 * must tell them apart by view id. The clickable views are also kept in private fields so unbind
 * can detach their listeners. The back layout has no field on the activity, so layoutBackView is
 * the only reference to it.
 */
package com.lorverix.sportstravel.app.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.widget.IViewPager;

public class HomeActInfoActivity_ViewBinding<T extends HomeActInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear this view's click listener; the same reason holds for the four
   * view fields below.
   */
  private View tabLineSelectView;

  private View tabSceneDetailsView;

  private View tvGameGoView;

  private View tvGameGoFirstView;

  private View layoutBackView;

  @UiThread
  public HomeActInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped view, which gets the listener, while
    // the cast copy goes into the activity's field.
    View view;
    target.svActivityPicture = Utils.findRequiredViewAsType(source, R.id.sv_activity_info_picture, "field 'svActivityPicture'", ImageView.class);
    target.layoutInfoCard = Utils.findRequiredViewAsType(source, R.id.layout_activity_info_card, "field 'layoutInfoCard'", LinearLayout.class);
    target.tvActInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_info_title, "field 'tvActInfoTitle'", TextView.class);
    target.tvActInfoMile = Utils.findRequiredViewAsType(source, R.id.tv_actinfo_mile, "field 'tvActInfoMile'", TextView.class);
    target.tvActInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_actinfo_time, "field 'tvActInfoTime'", TextView.class);
    target.tvActInfoCalorie = Utils.findRequiredViewAsType(source, R.id.tv_actinfo_calorie, "field 'tvActInfoCalorie'", TextView.class);
    target.tvActInfoGold = Utils.findRequiredViewAsType(source, R.id.tv_actinfo_gold, "field 'tvActInfoGold'", TextView.class);
    // The view under this id must be an instance of the app's IViewPager type, or the typed lookup
    // fails.
    target.viewPagerLineSelect = Utils.findRequiredViewAsType(source, R.id.viewPager_line_select, "field 'viewPagerLineSelect'", IViewPager.class);
    target.viewPagerSceneDetails = Utils.findRequiredViewAsType(source, R.id.viewPager_scene_details, "field 'viewPagerSceneDetails'", ViewPager.class);
    target.indicatorLineSelect = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView_line_select, "field 'indicatorLineSelect'", PageIndicatorView.class);
    target.indicatorSceneDetails = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView_scene_details, "field 'indicatorSceneDetails'", PageIndicatorView.class);
    // Lookup and cast are split so the raw view can be kept and given a listener; the description
    // text names both the field and the handler for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.layout_activity_info_tab_line_select, "field 'tabLineSelect' and method 'selectLineClick'");
    target.tabLineSelect = Utils.castView(view, R.id.layout_activity_info_tab_line_select, "field 'tabLineSelect'", LinearLayout.class);
    tabLineSelectView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, so a quick double tap does not call selectLineClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLineClick(p0);
      }
    });
    // The scene-details tab goes to the same selectLineClick handler as the line-select tab.
    view = Utils.findRequiredView(source, R.id.layout_activity_info_tab_scene_detail, "field 'tabSceneDetails' and method 'selectLineClick'");
    target.tabSceneDetails = Utils.castView(view, R.id.layout_activity_info_tab_scene_detail, "field 'tabSceneDetails'", LinearLayout.class);
    tabSceneDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLineClick(p0);
      }
    });
    // Plain lookups with no click handling: the two tab content areas and their labels.
    target.layoutLineSelect = Utils.findRequiredViewAsType(source, R.id.layout_line_select, "field 'layoutLineSelect'", RelativeLayout.class);
    target.svSceneDetails = Utils.findRequiredViewAsType(source, R.id.layout_scene_detail, "field 'svSceneDetails'", ScrollView.class);
    target.tvTabLineSelect = Utils.findRequiredViewAsType(source, R.id.tv_tab_line_select, "field 'tvTabLineSelect'", TextView.class);
    target.tvTabSceneDetails = Utils.findRequiredViewAsType(source, R.id.tv_tab_scene_details, "field 'tvTabSceneDetails'", TextView.class);
    target.tvSceneDetails = Utils.findRequiredViewAsType(source, R.id.tv_activity_info_scene_details, "field 'tvSceneDetails'", TextView.class);
    target.tvLineTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_info_line_title, "field 'tvLineTitle'", TextView.class);
    // Both go buttons also route to selectLineClick, so that method handles tab switching and
    // these actions alike.
    view = Utils.findRequiredView(source, R.id.tv_game_go, "field 'tvGameGo' and method 'selectLineClick'");
    target.tvGameGo = Utils.castView(view, R.id.tv_game_go, "field 'tvGameGo'", TextView.class);
    tvGameGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_go_first, "field 'tvGameGoFirst' and method 'selectLineClick'");
    target.tvGameGoFirst = Utils.castView(view, R.id.tv_game_go_first, "field 'tvGameGoFirst'", TextView.class);
    tvGameGoFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLineClick(p0);
      }
    });
    target.imgTabLineSelect = Utils.findRequiredViewAsType(source, R.id.img_tab_line_select, "field 'imgTabLineSelect'", ImageView.class);
    target.imgTabSceneDetails = Utils.findRequiredViewAsType(source, R.id.img_tab_scene_details, "field 'imgTabSceneDetails'", ImageView.class);
    // Only a listener is bound here; the description names just the method, because the activity
    // has no field for this view.
    view = Utils.findRequiredView(source, R.id.layout_activity_info_back, "method 'selectLineClick'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLineClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-null view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared, so the activity holds no view references
    // after unbind.
    target.svActivityPicture = null;
    target.layoutInfoCard = null;
    target.tvActInfoTitle = null;
    target.tvActInfoMile = null;
    target.tvActInfoTime = null;
    target.tvActInfoCalorie = null;
    target.tvActInfoGold = null;
    target.viewPagerLineSelect = null;
    target.viewPagerSceneDetails = null;
    target.indicatorLineSelect = null;
    target.indicatorSceneDetails = null;
    target.tabLineSelect = null;
    target.tabSceneDetails = null;
    target.layoutLineSelect = null;
    target.svSceneDetails = null;
    target.tvTabLineSelect = null;
    target.tvTabSceneDetails = null;
    target.tvSceneDetails = null;
    target.tvLineTitle = null;
    target.tvGameGo = null;
    target.tvGameGoFirst = null;
    target.imgTabLineSelect = null;
    target.imgTabSceneDetails = null;

    // Removing the listeners drops the anonymous listeners' hold on target; each view field is
    // then nulled.
    tabLineSelectView.setOnClickListener(null);
    tabLineSelectView = null;
    tabSceneDetailsView.setOnClickListener(null);
    tabSceneDetailsView = null;
    tvGameGoView.setOnClickListener(null);
    tvGameGoView = null;
    tvGameGoFirstView.setOnClickListener(null);
    tvGameGoFirstView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;

    this.target = null;
  }
}
