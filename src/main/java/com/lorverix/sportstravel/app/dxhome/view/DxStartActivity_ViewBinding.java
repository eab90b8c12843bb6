/*
 * Binds a DxStartActivity to its layout. It stores nineteen views in the activity's fields and
 * gives eight of them a click listener that forwards to the activity's onViewClicked, which tells
 * them apart by id. Each clickable view is also kept in a private field, so unbind can remove its
 * listener. unbind clears every field and listener in one pass and can run only once per binding.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.custom.HeaderZoomScrollerView;
import com.lorverix.sportstravel.view.LoadingView;

public class DxStartActivity_ViewBinding<T extends DxStartActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means the binding has already been
     * undone.
     */
    protected T target;

    /**
     * This field and the seven View fields below it each hold one clickable view, kept only so
     * unbind can reach it and clear its listener.
     */
    private View titleLeftView;

    private View llDetailView;

    private View llNoticeView;

    private View llDetailTitleView;

    private View llNoticeTitleView;

    private View llStartView;

    private View tvStudentCreateView;

    private View tvStudentStartView;

    @UiThread
    public DxStartActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Clickable views are found once as plain Views and then cast to their field type. A
        // missing id or a wrong type fails here with the field name in the message.
        view = Utils.findRequiredView(source, R.id.title_left, "field 'mLayoutClose' and method 'onViewClicked'");
        target.mLayoutClose = Utils.castView(view, R.id.title_left, "field 'mLayoutClose'", LinearLayout.class);
        titleLeftView = view;
        // Debounced, so a quick second tap on the close view is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Detail and notice are each bound twice, as ll_detail and ll_notice and again as
        // ll_detail_title and ll_notice_title. All four pass their own view to onViewClicked, so
        // the activity has to handle all four ids.
        view = Utils.findRequiredView(source, R.id.ll_detail, "field 'mLlDetail' and method 'onViewClicked'");
        target.mLlDetail = Utils.castView(view, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
        llDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notice, "field 'mLlNotice' and method 'onViewClicked'");
        target.mLlNotice = Utils.castView(view, R.id.ll_notice, "field 'mLlNotice'", LinearLayout.class);
        llNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_detail_title, "field 'mLlDetailTitle' and method 'onViewClicked'");
        target.mLlDetailTitle = Utils.castView(view, R.id.ll_detail_title, "field 'mLlDetailTitle'", LinearLayout.class);
        llDetailTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notice_title, "field 'mLlNoticeTitle' and method 'onViewClicked'");
        target.mLlNoticeTitle = Utils.castView(view, R.id.ll_notice_title, "field 'mLlNoticeTitle'", LinearLayout.class);
        llNoticeTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views from here to mTitleName take no clicks, so no View reference is kept for them;
        // findRequiredViewAsType does the lookup and the cast in one step.
        target.mContentDetail = Utils.findRequiredViewAsType(source, R.id.content_detail, "field 'mContentDetail'", RelativeLayout.class);
        target.mContentNotice = Utils.findRequiredViewAsType(source, R.id.content_notice, "field 'mContentNotice'", RelativeLayout.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
        // The layout must hold a HeaderZoomScrollerView at this id, or the cast fails when the
        // binding is created.
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", HeaderZoomScrollerView.class);
        target.mHoverTitle = Utils.findRequiredViewAsType(source, R.id.hover_title, "field 'mHoverTitle'", LinearLayout.class);
        target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", LinearLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
        // Each lookup is independent, so the order of the bindings has no effect on behavior.
        view = Utils.findRequiredView(source, R.id.ll_start, "field 'mLlStart' and method 'onViewClicked'");
        target.mLlStart = Utils.castView(view, R.id.ll_start, "field 'mLlStart'", LinearLayout.class);
        llStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mBase = Utils.findRequiredViewAsType(source, R.id.base, "field 'mBase'", RelativeLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingView'", LoadingView.class);
        target.layoutStudent = Utils.findRequiredViewAsType(source, R.id.layout_student, "field 'layoutStudent'", ConstraintLayout.class);
        // The two student actions each get their own listener, but like the others both send their
        // view to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_student_create, "field 'tvStudentCreate' and method 'onViewClicked'");
        target.tvStudentCreate = Utils.castView(view, R.id.tv_student_create, "field 'tvStudentCreate'", TextView.class);
        tvStudentCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_student_start, "field 'tvStudentStart' and method 'onViewClicked'");
        target.tvStudentStart = Utils.castView(view, R.id.tv_student_start, "field 'tvStudentStart'", TextView.class);
        tvStudentStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first; this.target is nulled only at the very end, so a null here
        // means unbind already ran.
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields releases the layout's views from the activity. Any activity code that
        // runs after this point sees null in these fields.
        target.mLayoutClose = null;
        target.mLlDetail = null;
        target.mLlNotice = null;
        target.mLlDetailTitle = null;
        target.mLlNoticeTitle = null;
        target.mContentDetail = null;
        target.mContentNotice = null;
        target.mImg = null;
        target.mScroll = null;
        target.mHoverTitle = null;
        target.mTitleRight = null;
        target.mTvTime = null;
        target.mTitleName = null;
        target.mLlStart = null;
        target.mBase = null;
        target.mLoadingView = null;
        target.layoutStudent = null;
        target.tvStudentCreate = null;
        target.tvStudentStart = null;

        // Each stored view drops its listener, which cuts the link from the view back to the
        // activity, and then the reference itself is released.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        llDetailView.setOnClickListener(null);
        llDetailView = null;
        llNoticeView.setOnClickListener(null);
        llNoticeView = null;
        llDetailTitleView.setOnClickListener(null);
        llDetailTitleView = null;
        llNoticeTitleView.setOnClickListener(null);
        llNoticeTitleView = null;
        llStartView.setOnClickListener(null);
        llStartView = null;
        tvStudentCreateView.setOnClickListener(null);
        tvStudentCreateView = null;
        tvStudentStartView.setOnClickListener(null);
        tvStudentStartView = null;

        // Cleared last, so any later unbind call hits the IllegalStateException above.
        this.target = null;
    }
}
