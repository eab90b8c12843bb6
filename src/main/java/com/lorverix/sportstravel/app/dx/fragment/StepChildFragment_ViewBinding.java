/*
 * Binds a StepChildFragment's views from an inflated layout into the fragment's fields, sends taps
 * on six of them to its onViewClick method, and lets unbind reverse all of it. The constructor
 * looks up each id under the source view, casting where a concrete type is needed. For each
 * clickable view it also keeps the view in a private field so the listener can be removed later.
 * unbind nulls every bound field, detaches those six listeners and clears target, after which a
 * second unbind throws. Every lookup is required, so the layout must contain all twenty ids.
 */
package com.lorverix.sportstravel.app.dx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class StepChildFragment_ViewBinding<T extends StepChildFragment> implements Unbinder {
    /**
     * Fragment being filled in; unbind sets it to null, which is how a repeat call is detected.
     */
    protected T target;
    /**
     * These views received a click listener and are kept only so unbind can detach it: the first
     * is bottomView, the next five are img_pic1 through img_pic5 in order.
     */
    private View view2131230824;
    private View view2131231184;
    private View view2131231185;
    private View view2131231186;
    private View view2131231187;
    private View view2131231188;

    /**
     * Must run on the UI thread. Each required lookup throws an exception naming the field when
     * its id is not under source, so a layout missing any id stops binding at that point.
     */
    @UiThread
    public StepChildFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch holder reused for each view that needs both a field and a listener.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        // The line is bound as a plain View, with no cast.
        target.tvLeftTitleLine = Utils.findRequiredView(source, R.id.left_line, "field 'tvLeftTitleLine'");
        target.imagePass = Utils.findRequiredViewAsType(source, R.id.image_pass, "field 'imagePass'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
        target.tvTimeStatus = Utils.findRequiredViewAsType(source, R.id.tv_time_status, "field 'tvTimeStatus'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The bottom bar's id is bottomView but its field is layoutBottom. Taps go through a
        // debouncing listener to the fragment's onViewClick, which must tell the six views apart
        // by id.
        view = Utils.findRequiredView(source, R.id.bottomView, "field 'layoutBottom' and method 'onViewClick'");
        target.layoutBottom = Utils.castView(view, R.id.bottomView, "field 'layoutBottom'", RelativeLayout.class);
        view2131230824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures target, so the view keeps the fragment reachable until
                // unbind detaches it.
                target.onViewClick(p0);
            }
        });
        // Ids img_pic1..img_pic5 fill the ImageView fields pic1..pic5 and are clickable, while ids
        // pic1..pic5 fill the CardView fields layoutPic1..layoutPic5 and are not, so id and field
        // names cross over.
        view = Utils.findRequiredView(source, R.id.img_pic1, "field 'pic1' and method 'onViewClick'");
        target.pic1 = Utils.castView(view, R.id.img_pic1, "field 'pic1'", ImageView.class);
        view2131231184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pic2, "field 'pic2' and method 'onViewClick'");
        target.pic2 = Utils.castView(view, R.id.img_pic2, "field 'pic2'", ImageView.class);
        view2131231185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pic3, "field 'pic3' and method 'onViewClick'");
        target.pic3 = Utils.castView(view, R.id.img_pic3, "field 'pic3'", ImageView.class);
        view2131231186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pic4, "field 'pic4' and method 'onViewClick'");
        target.pic4 = Utils.castView(view, R.id.img_pic4, "field 'pic4'", ImageView.class);
        view2131231187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pic5, "field 'pic5' and method 'onViewClick'");
        target.pic5 = Utils.castView(view, R.id.img_pic5, "field 'pic5'", ImageView.class);
        view2131231188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.layoutPic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'layoutPic1'", CardView.class);
        target.layoutPic2 = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'layoutPic2'", CardView.class);
        target.layoutPic3 = Utils.findRequiredViewAsType(source, R.id.pic3, "field 'layoutPic3'", CardView.class);
        target.layoutPic4 = Utils.findRequiredViewAsType(source, R.id.pic4, "field 'layoutPic4'", CardView.class);
        target.layoutPic5 = Utils.findRequiredViewAsType(source, R.id.pic5, "field 'layoutPic5'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field once so the guard and all the clears act on the same instance.
        T target = this.target;
        // target is null only after an earlier unbind has finished.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvContent = null;
        target.tvLeftTitle = null;
        target.tvLeftTitleLine = null;
        target.imagePass = null;
        target.tvStatus = null;
        target.layoutTime = null;
        target.tvTimeStatus = null;
        target.tvTime = null;
        target.layoutBottom = null;
        target.pic1 = null;
        target.pic2 = null;
        target.pic3 = null;
        target.pic4 = null;
        target.pic5 = null;
        target.layoutPic1 = null;
        target.layoutPic2 = null;
        target.layoutPic3 = null;
        target.layoutPic4 = null;
        target.layoutPic5 = null;

        // Detaching drops the captured fragment reference from each view; otherwise a tap could
        // still call into a fragment whose view fields are null.
        view2131230824.setOnClickListener(null);
        view2131230824 = null;
        view2131231184.setOnClickListener(null);
        view2131231184 = null;
        view2131231185.setOnClickListener(null);
        view2131231185 = null;
        view2131231186.setOnClickListener(null);
        view2131231186 = null;
        view2131231187.setOnClickListener(null);
        view2131231187 = null;
        view2131231188.setOnClickListener(null);
        view2131231188 = null;

        // Clearing target arms the guard above against a second unbind.
        this.target = null;
    }
}
