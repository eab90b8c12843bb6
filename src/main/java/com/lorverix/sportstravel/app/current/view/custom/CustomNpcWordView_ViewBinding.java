/*
 * Fills the ten view fields of a CustomNpcWordView with views found by id in a given source view,
 * and clears them again in unbind. findRequiredViewAsType throws when an id is missing or its view
 * has a different class, and names the quoted field in the message. unbind may be called only once
 * per binding.
 */
package com.lorverix.sportstravel.app.current.view.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class CustomNpcWordView_ViewBinding<T extends CustomNpcWordView> implements Unbinder {

    /**
     * Becomes null after unbind, which marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public CustomNpcWordView_ViewBinding(T target, View source) {
        this.target = target;

        // The layout must contain every one of these ids with the stated class, or binding fails
        // at this point.
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", FrameLayout.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_dialog_main, "field 'layoutContent'", FrameLayout.class);
        target.imgNpc = Utils.findRequiredViewAsType(source, R.id.img_npc, "field 'imgNpc'", ImageView.class);
        target.tvWordContent = Utils.findRequiredViewAsType(source, R.id.tv_game_dialog_content, "field 'tvWordContent'", TextView.class);
        target.layoutWordContent = Utils.findRequiredViewAsType(source, R.id.layout_dialog_content, "field 'layoutWordContent'", LinearLayout.class);
        target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'tvPositive'", TextView.class);
        target.tvNegative = Utils.findRequiredViewAsType(source, R.id.tv_negative, "field 'tvNegative'", TextView.class);
        target.tvNeutral = Utils.findRequiredViewAsType(source, R.id.tv_neutral, "field 'tvNeutral'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_game_dialog_title, "field 'tvTitle'", TextView.class);
        target.btnAudioClose = Utils.findRequiredViewAsType(source, R.id.btn_audio_close, "field 'btnAudioClose'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting the fields to null releases the views held by the target.
        target.layoutMain = null;
        target.layoutContent = null;
        target.imgNpc = null;
        target.tvWordContent = null;
        target.layoutWordContent = null;
        target.tvPositive = null;
        target.tvNegative = null;
        target.tvNeutral = null;
        target.tvTitle = null;
        target.btnAudioClose = null;

        this.target = null;
    }

}
