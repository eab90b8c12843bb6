// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout, not
// served): the layout handed to a refresh listener.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout finishRefresh();
}
