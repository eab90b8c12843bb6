/*
 * Binds CurrentActivity's views for Butter Knife: the constructor finds each required view in
 * source by id and assigns it to the activity's fields. Seven of those views get a debouncing
 * click listener that forwards to onViewClick. The same seven are also held in private fields
 * here, so unbind can later remove their listeners. unbind may run only once; it nulls every
 * activity field, clears the listeners and drops the target.
 */
package com.lorverix.sportstravel.app.current.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.current.view.custom.CustomNpcWordView;
import com.lorverix.sportstravel.view.LoadingView;

public class CurrentActivity_ViewBinding<T extends CurrentActivity> implements Unbinder
{
    /**
     * The activity being bound; it is null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Clickable views are kept here only so unbind can detach their listeners; each is the same
     * object as the matching activity field.
     */
    private View imgGameGardView;

    private View imgPackageView;

    private View imgGameToolsCloseView;

    private View icGameQuitView;

    private View imgExploreView;

    private View imgMissionView;

    private View layoutToolsView;

    /**
     * Runs on the UI thread; each required lookup throws if its id is missing from the layout, and
     * the quoted description names the field or method in the error.
     */
    @UiThread
    public CurrentActivity_ViewBinding(final T target, View source)
    {
        this.target = target;
        target.tvGameLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvGameLineName'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
        target.tvGameGold = Utils.findRequiredViewAsType(source, R.id.tv_game_gold, "field 'tvGameGold'", TextView.class);
        // Each clickable view is fetched once as a plain View, cast to the field's type, and given
        // a listener, so one view serves both as the field and as the click source.
        View view = Utils.findRequiredView(source, R.id.img_game_gard, "field 'imgGameGard' and method 'onViewClick'");
        target.imgGameGard = Utils.castView(view, R.id.img_game_gard, "field 'imgGameGard'", ImageView.class);
        imgGameGardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // Every listener forwards to the single onViewClick, which must tell the views
                // apart by id.
                target.onViewClick(p0);
            }
        });
        target.layoutGameToolsItem = Utils.findRequiredViewAsType(source, R.id.layout_game_tools_item, "field 'layoutGameToolsItem'", LinearLayout.class);
        View view1 = Utils.findRequiredView(source, R.id.img_package, "field 'imgPackage' and method 'onViewClick'");
        target.imgPackage = Utils.castView(view1, R.id.img_package, "field 'imgPackage'", ImageView.class);
        imgPackageView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.img_game_tools_close, "field 'imgGameToolsClose' and method 'onViewClick'");
        target.imgGameToolsClose = Utils.castView(view2, R.id.img_game_tools_close, "field 'imgGameToolsClose'", ImageView.class);
        imgGameToolsCloseView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The ic_game_quit view is bound to the field imgGameQuiet.
        View view3 = Utils.findRequiredView(source, R.id.ic_game_quit, "field 'imgGameQuiet' and method 'onViewClick'");
        target.imgGameQuiet = Utils.castView(view3, R.id.ic_game_quit, "field 'imgGameQuiet'", ImageView.class);
        icGameQuitView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.img_explore, "field 'imgExplore' and method 'onViewClick'");
        target.imgExplore = Utils.castView(view4, R.id.img_explore, "field 'imgExplore'", ImageView.class);
        imgExploreView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.imgUserName = Utils.findRequiredViewAsType(source, R.id.img_username, "field 'imgUserName'", ImageView.class);
        target.imgAddress = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'imgAddress'", ImageView.class);
        target.imgGold = Utils.findRequiredViewAsType(source, R.id.img_gold, "field 'imgGold'", ImageView.class);
        target.imgPackageTop = Utils.findRequiredViewAsType(source, R.id.img_package_top, "field 'imgPackageTop'", ImageView.class);
        View view5 = Utils.findRequiredView(source, R.id.img_mission, "field 'imgMission' and method 'onViewClick'");
        target.imgMission = Utils.castView(view5, R.id.img_mission, "field 'imgMission'", ImageView.class);
        imgMissionView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The whole tools layout is clickable too, so a tap in it that no child consumes also
        // reaches onViewClick.
        View view6 = Utils.findRequiredView(source, R.id.layout_game_tools, "field 'layoutTools' and method 'onViewClick'");
        target.layoutTools = Utils.castView(view6, R.id.layout_game_tools, "field 'layoutTools'", RelativeLayout.class);
        layoutToolsView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The remaining views get no listener: three Lottie animation views, the guide and gold
        // layouts, the loading view and the NPC word view.
        target.mLaViewMap = Utils.findRequiredViewAsType(source, R.id.la_guide_map, "field 'mLaViewMap'", LottieAnimationView.class);
        target.mLaViewFind = Utils.findRequiredViewAsType(source, R.id.la_guide_find, "field 'mLaViewFind'", LottieAnimationView.class);
        target.mLaViewPackage = Utils.findRequiredViewAsType(source, R.id.la_guide_package, "field 'mLaViewPackage'", LottieAnimationView.class);
        target.imgGuideText = Utils.findRequiredViewAsType(source, R.id.img_game_guide_text, "field 'imgGuideText'", ImageView.class);
        target.layoutGuide = Utils.findRequiredViewAsType(source, R.id.layout_guide, "field 'layoutGuide'", RelativeLayout.class);
        target.layoutUiGold = Utils.findRequiredViewAsType(source, R.id.layout_ui_gold, "field 'layoutUiGold'", FrameLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
        target.mCustomNpcWordView = Utils.findRequiredViewAsType(source, R.id.view_npc_word, "field 'mCustomNpcWordView'", CustomNpcWordView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling this twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Every field set in the constructor is nulled, so the activity holds no bound views after
        // unbinding.
        target.tvGameLineName = null;
        target.tvUserName = null;
        target.tvGameGold = null;
        target.imgGameGard = null;
        target.layoutGameToolsItem = null;
        target.imgPackage = null;
        target.imgGameToolsClose = null;
        target.imgGameQuiet = null;
        target.imgExplore = null;
        target.imgUserName = null;
        target.imgAddress = null;
        target.imgGold = null;
        target.imgPackageTop = null;
        target.imgMission = null;
        target.layoutTools = null;
        target.mLaViewMap = null;
        target.mLaViewFind = null;
        target.mLaViewPackage = null;
        target.imgGuideText = null;
        target.layoutGuide = null;
        target.layoutUiGold = null;
        target.mLoadingView = null;
        target.mCustomNpcWordView = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back at the activity through them.
        imgGameGardView.setOnClickListener(null);
        imgGameGardView = null;
        imgPackageView.setOnClickListener(null);
        imgPackageView = null;
        imgGameToolsCloseView.setOnClickListener(null);
        imgGameToolsCloseView = null;
        icGameQuitView.setOnClickListener(null);
        icGameQuitView = null;
        imgExploreView.setOnClickListener(null);
        imgExploreView = null;
        imgMissionView.setOnClickListener(null);
        imgMissionView = null;
        layoutToolsView.setOnClickListener(null);
        layoutToolsView = null;

        // Clearing target last marks the binding as used.
        this.target = null;
    }
}
