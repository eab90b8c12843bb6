/*
 * Dagger module that binds the GameNicknameContract.View passed in at construction. It supplies
 * CurrentService as a new CurrentServiceImpl, the same service type that CurrentModule provides.
 */
package com.lorverix.sportstravel.di.modules;

import com.lorverix.sportstravel.app.current.model.CurrentService;
import com.lorverix.sportstravel.app.current.model.CurrentServiceImpl;
import com.lorverix.sportstravel.app.current.presenter.GameNicknameContract;

import dagger.Provides;

@dagger.Module
public class GameNicknameModule {

    private GameNicknameContract.View mView;

    public GameNicknameModule(GameNicknameContract.View view) {
        mView = view;
    }

    @Provides
    public GameNicknameContract.View provideView() {
        return mView;
    }

    /**
     * No scope, so each injection point gets its own instance.
     */
    @Provides
    public CurrentService provideCurrentService() {
        return new CurrentServiceImpl();
    }

}
