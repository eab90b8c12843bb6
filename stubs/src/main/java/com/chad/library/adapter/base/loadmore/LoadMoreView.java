// Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView (com.github.CymChad:BaseRecyclerViewAdapterHelper,
// not served): the list footer; a subclass names its layout and the views shown while loading, on
// failure and at the end.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    /** Shows the view of the current status and hides the other two. */
    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), loadMoreStatus == STATUS_LOADING);
        show(holder, getLoadFailViewId(), loadMoreStatus == STATUS_FAIL);
        show(holder, getLoadEndViewId(), loadMoreStatus == STATUS_END);
    }

    private static void show(BaseViewHolder holder, int viewId, boolean visible) {
        View view = holder.getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
