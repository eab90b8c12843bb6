/*
 * Connects CampSelectActivity's annotated fields to views in its layout and sends clicks on six
 * buttons to onViewClick; unbind undoes all of it. Each clickable view is also kept in a field of
 * its own, so unbind can remove its listener without looking the view up again.
 */
package com.lorverix.sportstravel.app.ecgame.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class CampSelectActivity_ViewBinding<T extends CampSelectActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind. A second unbind finds it null and throws.
     */
    protected T target;
    /**
     * Each of these six fields keeps one view that received a click listener, for later removal in
     * unbind.
     */
    private View view2131230835;
    private View view2131230836;
    private View view2131230877;
    private View view2131230878;
    private View view2131230868;
    private View view2131230866;

    @UiThread
    public CampSelectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not of the stated type; the quoted text names
        // the field in that error message.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
        target.tvBlueCount = Utils.findRequiredViewAsType(source, R.id.tv_blue_count, "field 'tvBlueCount'", TextView.class);
        target.tvRedCount = Utils.findRequiredViewAsType(source, R.id.tv_red_count, "field 'tvRedCount'", TextView.class);
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ConstraintLayout.class);
        target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", ConstraintLayout.class);
        // Views that are both a field and a click source are found once, cast for the field,
        // stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_add_camp_blue, "field 'btnCampAddBlue' and method 'onViewClick'");
        target.btnCampAddBlue = Utils.castView(view, R.id.btn_add_camp_blue, "field 'btnCampAddBlue'", Button.class);
        view2131230835 = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it,
        // so a quick double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_camp_red, "field 'btnCampAddRed' and method 'onViewClick'");
        target.btnCampAddRed = Utils.castView(view, R.id.btn_add_camp_red, "field 'btnCampAddRed'", Button.class);
        view2131230836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.imgKingUserFace = Utils.findRequiredViewAsType(source, R.id.img_king_userface, "field 'imgKingUserFace'", ImageView.class);
        target.imgKingBg = Utils.findRequiredViewAsType(source, R.id.img_king_bg, "field 'imgKingBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_king_select, "field 'btnKingSelect' and method 'onViewClick'");
        target.btnKingSelect = Utils.castView(view, R.id.btn_king_select, "field 'btnKingSelect'", Button.class);
        view2131230878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvKingName = Utils.findRequiredViewAsType(source, R.id.tv_king_name, "field 'tvKingName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_king_off, "field 'btnKingOff' and method 'onViewClick'");
        target.btnKingOff = Utils.castView(view, R.id.btn_king_off, "field 'btnKingOff'", Button.class);
        view2131230877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvMainCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvMainCount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
        // The exit and enter buttons have no field in the activity; only their clicks are bound.
        view = Utils.findRequiredView(source, R.id.btn_exit_camp, "method 'onViewClick'");
        view2131230868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_enter_game, "method 'onViewClick'");
        view2131230866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The activity's callbacks check tvBlueCount and tvKingName for null, so clearing the
        // fields here makes them ignore replies that arrive late.
        target.rootView = null;
        target.tvBlueCount = null;
        target.tvRedCount = null;
        target.layoutMain = null;
        target.layoutSelect = null;
        target.btnCampAddBlue = null;
        target.btnCampAddRed = null;
        target.imgKingUserFace = null;
        target.imgKingBg = null;
        target.btnKingSelect = null;
        target.tvKingName = null;
        target.btnKingOff = null;
        target.tvMainCount = null;
        target.mRecyclerView = null;

        // Removing the listeners drops their references to target along with the stored views.
        view2131230835.setOnClickListener(null);
        view2131230835 = null;
        view2131230836.setOnClickListener(null);
        view2131230836 = null;
        view2131230878.setOnClickListener(null);
        view2131230878 = null;
        view2131230877.setOnClickListener(null);
        view2131230877 = null;
        view2131230868.setOnClickListener(null);
        view2131230868 = null;
        view2131230866.setOnClickListener(null);
        view2131230866 = null;

        this.target = null;
    }
}
