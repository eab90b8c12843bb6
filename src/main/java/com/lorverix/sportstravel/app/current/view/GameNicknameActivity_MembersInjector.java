/*
 * Sets GameNicknameActivity's mPresenter from a Dagger Provider. injectMembers rejects a null
 * activity with NullPointerException, then assigns one presenter taken from the provider on each
 * call. The static injectMPresenter does the same assignment without the null check. Whether
 * separate calls share one presenter depends on the provider's scope.
 */
package com.lorverix.sportstravel.app.current.view;

import com.lorverix.sportstravel.app.current.presenter.GameNicknamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameNicknameActivity_MembersInjector implements MembersInjector<GameNicknameActivity> {
    private final Provider<GameNicknamePresenter> mPresenterProvider;

    public GameNicknameActivity_MembersInjector(Provider<GameNicknamePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GameNicknameActivity> create(
            Provider<GameNicknamePresenter> mPresenterProvider) {
        return new GameNicknameActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(GameNicknameActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(
            GameNicknameActivity instance, Provider<GameNicknamePresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
