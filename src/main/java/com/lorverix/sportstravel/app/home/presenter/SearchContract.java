package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.ActivityEntity;
import com.lorverix.sportstravel.support.greendao.entity.SearchHistory;

import java.util.List;

/**
 * 搜索 Contract
 */

public interface SearchContract {

    /**
     * View side of search. updateSearchResultView takes page and refresh so the view can tell a
     * new search, which replaces the list, from loading more, which appends to it.
     */
    interface View extends BaseView {
        /**
         * 更新历史记录列表
         */
        void updateHistoryListView(List<SearchHistory> searchHistoryList);

        /**
         * 更新热搜列表
         */
        void updateHotListView(List<String> searchHotList);

        /**
         * 更新搜索结果
         */
        void updateSearchResultView(List<ActivityEntity> searchResultList, int page, boolean refresh);

        /**
         * 显示暂无搜索结果
         */
        void showNoResultView();

        /**
         * 显示Loading
         */
        void showLoading();

        /**
         * 关闭Loading
         */
        void dismissLoading();
    }

    /**
     * History operations go to the service as fire-and-forget calls; the view is not told when an
     * add, delete or clear finishes.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取搜索历史记录
         */
        void getSearchHistoryList();

        /**
         * 添加搜索历史记录
         * @param text 内容
         */
        void addSearchHistory(String text);

        /**
         * 删除某条搜索历史记录
         * @param historyId id
         */
        void deleteSearchHistory(long historyId);

        /**
         * 清空搜索历史
         */
        void clearSearchHistory();

        /**
         * 获取热搜列表
         */
        void getSearchHotList();

        /**
         * 获取搜索结果列表
         * @param type 类型
         * @param key 关键字
         * @param page 页数
         * @param count 分页数量
         * @param refresh 是否刷新
         */
        void getSearchResultList(int type,String key, int page, int count,boolean refresh);
    }
}
