/*
 * Supplies the load-more footer's layout and the ids of its three state views (loading, failed,
 * end). The base LoadMoreView switches between them, so each id must exist in that layout.
 */
package com.lorverix.sportstravel.app.dxhome.custom;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lorverix.sportstravel.R;

/**
 * 首页列表底部：加载中、加载失败、没有更多
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.dxhome_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
