/*
 * Binds DxPictureTextView's six view fields to views found under a root, and routes clicks on the
 * GO image and the back button through debounced listeners to target.onViewClick. unbind nulls
 * those fields, detaches the two listeners and drops the target. It may run once; a second call
 * throws IllegalStateException.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.JustifyTextView;

public class DxPictureTextView_ViewBinding<T extends DxPictureTextView> implements Unbinder {
    protected T target;

    /**
     * The two views that got click listeners, kept so unbind can detach them without new lookups.
     */
    private View imgGoClick;
    private View btnBackClick;

    /**
     * Each lookup throws if its id is missing under source or has another class. DxPictureTextView
     * passes its freshly inflated layout as the source through ButterKnife.bind.
     */
    @UiThread
    public DxPictureTextView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
        // Cast to JustifyTextView, the class the target declares for tvDetails, so the layout must
        // use that view for this id.
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", JustifyTextView.class);
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_go, "field 'imgGo' and method 'onViewClick'");
        target.imgGo = Utils.castView(view, R.id.img_go, "field 'imgGo'", ImageView.class);
        imgGoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; the exception stops a second pass over views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutMain = null;
        target.tvDetails = null;
        target.imgPic = null;
        target.imgGo = null;
        target.btnBack = null;
        target.imgCard = null;

        // Detaching the listeners lets the views drop the listener objects, which refer to the
        // target.
        imgGoClick.setOnClickListener(null);
        imgGoClick = null;
        btnBackClick.setOnClickListener(null);
        btnBackClick = null;

        this.target = null;
    }
}
