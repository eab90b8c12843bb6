/*
 * Connects a DxPhotoView to the views inside a given root. Each required id is looked up under the
 * source view, cast to the field's declared type and stored on the target. Eight of those views
 * get click listeners that all forward to target.onViewClick. The clickable views are also kept
 * here so that unbind can later detach their listeners. The constructor runs once to set
 * everything up, and unbind runs once afterwards; after unbind the target's view fields are null.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class DxPhotoView_ViewBinding<T extends DxPhotoView> implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared, which unbind checks
     * first.
     */
    protected T target;

    /**
     * Each of these keeps a view whose click listener was set in the constructor, so unbind can
     * remove exactly those listeners without looking the ids up again; they stay non-null from
     * construction until unbind.
     */
    private View imgShareClick;
    private View btnLeftClick;
    private View btnRightClick;
    private View btnCompleteClick;
    private View layoutMainClick;
    private View photoTipClick;
    private View photoHideClick;
    private View btnTakePhotoClick;

    /**
     * Throws if any of the ids is absent under source or is not of the expected class. The quoted
     * description strings feed that failure message, naming the field and method that needed the
     * view. Annotated to run on the UI thread.
     */
    @UiThread
    public DxPhotoView_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for every view that needs both a field and a listener, since the
        // same instance must be cast, stored and given the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClick'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        imgShareClick = view;
        // The debouncing base class swallows rapid repeat clicks and calls doClick only for the
        // clicks it accepts. Every listener here passes the clicked view on, so onViewClick tells
        // the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Views with no click handler are looked up and cast in one step and are not remembered
        // here, since unbind only has to null their fields.
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
        target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", RelativeLayout.class);
        target.tvCheckTips = Utils.findRequiredViewAsType(source, R.id.tv_check_tips, "field 'tvCheckTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClick'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
        btnLeftClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClick'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
        btnRightClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClick'");
        target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
        btnCompleteClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
        target.mPhotoImageHelp = Utils.findRequiredViewAsType(source, R.id.photo_help, "field 'mPhotoImageHelp'", ImageView.class);
        target.mPhotoHelpLayout = Utils.findRequiredViewAsType(source, R.id.photo_help_layout, "field 'mPhotoHelpLayout'", ConstraintLayout.class);
        // The layoutMain id is stored in the mLinearLayout field, so the id and field names differ
        // here.
        view = Utils.findRequiredView(source, R.id.layoutMain, "field 'mLinearLayout' and method 'onViewClick'");
        target.mLinearLayout = Utils.castView(view, R.id.layoutMain, "field 'mLinearLayout'", LinearLayout.class);
        layoutMainClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_tip, "field 'mPhotoTip' and method 'onViewClick'");
        target.mPhotoTip = Utils.castView(view, R.id.photo_tip, "field 'mPhotoTip'", ImageView.class);
        photoTipClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_help_hide, "field 'mPhotoHide' and method 'onViewClick'");
        target.mPhotoHide = Utils.castView(view, R.id.photo_help_hide, "field 'mPhotoHide'", TextView.class);
        photoHideClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mIndexView = Utils.findRequiredViewAsType(source, R.id.indexView, "field 'mIndexView'", ConstraintLayout.class);
        target.mIndexViewPhoto = Utils.findRequiredViewAsType(source, R.id.image_index_photo, "field 'mIndexViewPhoto'", ImageView.class);
        target.mTvIndexRules = Utils.findRequiredViewAsType(source, R.id.tv_index_rule, "field 'mTvIndexRules'", TextView.class);
        target.mTvHelpRules = Utils.findRequiredViewAsType(source, R.id.tv_help_rules, "field 'mTvHelpRules'", TextView.class);
        // The take-photo button has a click handler but no field on the target, so only this
        // binding holds a reference to it.
        view = Utils.findRequiredView(source, R.id.btn_take_photo, "method 'onViewClick'");
        btnTakePhotoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Subclasses overriding this must call super so the target fields and listeners are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws rather than touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgShare = null;
        target.imgPhoto = null;
        target.layoutShare = null;
        target.tvCheckTips = null;
        target.btnLeft = null;
        target.btnRight = null;
        target.btnComplete = null;
        target.mCardView = null;
        target.mPhotoImageHelp = null;
        target.mPhotoHelpLayout = null;
        target.mLinearLayout = null;
        target.mPhotoTip = null;
        target.mPhotoHide = null;
        target.mIndexView = null;
        target.mIndexViewPhoto = null;
        target.mTvIndexRules = null;
        target.mTvHelpRules = null;

        // Removing the listeners stops the views from holding the anonymous listener objects,
        // which capture the target.
        imgShareClick.setOnClickListener(null);
        imgShareClick = null;
        btnLeftClick.setOnClickListener(null);
        btnLeftClick = null;
        btnRightClick.setOnClickListener(null);
        btnRightClick = null;
        btnCompleteClick.setOnClickListener(null);
        btnCompleteClick = null;
        layoutMainClick.setOnClickListener(null);
        layoutMainClick = null;
        photoTipClick.setOnClickListener(null);
        photoTipClick = null;
        photoHideClick.setOnClickListener(null);
        photoHideClick = null;
        btnTakePhotoClick.setOnClickListener(null);
        btnTakePhotoClick = null;

        // Cleared last, so the guard above fails on any later call.
        this.target = null;
    }
}
