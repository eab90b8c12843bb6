/*
 * Dagger module for the search screen. It stores the view given to its constructor and hands it
 * out, and it gives each SearchService injection a new SearchServiceImpl.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.home.model.SearchService;
import com.lorverix.sportstravel.app.home.model.SearchServiceImpl;
import com.lorverix.sportstravel.app.home.presenter.SearchContract;

import dagger.Provides;

@dagger.Module
public class SearchModule {

    private SearchContract.View mView;

    public SearchModule(SearchContract.View view) {
        mView = view;
    }

    @Provides
    public SearchContract.View provideView() {
        return mView;
    }

    @Provides
    public SearchService provideSearchService() {
        return new SearchServiceImpl();
    }
}
