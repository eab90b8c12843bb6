/*
 * Generated ButterKnife binding for the full-screen dialogue view. The constructor looks up each
 * required view by id, stores it in the target's fields, and attaches debounced click listeners to
 * the voice switch, the back button and the main layout, all forwarding to onViewClick. unbind
 * reverses this by clearing the fields and detaching the listeners.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.JustifyTextView;

public class DxNpcWordNewFullScreenView_ViewBinding<T extends DxNpcWordNewFullScreenView> implements Unbinder {
    protected T target;

    private View imgVoiceSwitchView;
    private View btnBackView;
    private View layoutMainView;

    @UiThread
    public DxNpcWordNewFullScreenView_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the id is missing from the inflated layout or the view has the wrong type; the
        // quoted text names the field in that error.
        target.imgNpc = Utils.findRequiredViewAsType(source, R.id.img_npc, "field 'imgNpc'", DxCatchImageView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'tvTitleLeft'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'tvTitleRight'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvContent'", JustifyTextView.class);
        View view;
        // The view is also kept in a binding field so that unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.img_voice_switch, "field 'imgVoiceSwitch' and method 'onViewClick'");
        target.imgVoiceSwitch = Utils.castView(view, R.id.img_voice_switch, "field 'imgVoiceSwitch'", ImageView.class);
        imgVoiceSwitchView = view;
        // DebouncingOnClickListener is shared by all bound views and drops rapid repeat clicks on
        // any of them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);

        // The main layout gets only a click handler, with no field on the target.
        view = Utils.findRequiredView(source, R.id.layout_main, "method 'onViewClick'");
        layoutMainView = view;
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
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgNpc = null;
        target.layoutContent = null;
        target.tvTitleLeft = null;
        target.tvTitleRight = null;
        target.tvContent = null;
        target.imgVoiceSwitch = null;
        target.btnBack = null;
        target.imgArrow = null;

        imgVoiceSwitchView.setOnClickListener(null);
        imgVoiceSwitchView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        layoutMainView.setOnClickListener(null);
        layoutMainView = null;

        // Clearing the target last marks the binding as used, which the check above relies on.
        this.target = null;
    }
}
