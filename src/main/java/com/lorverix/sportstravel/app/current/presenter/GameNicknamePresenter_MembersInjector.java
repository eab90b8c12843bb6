/*
 * Fills GameNicknamePresenter's public mCurrentService field from a provider, after the presenter
 * has been constructed.
 */
package com.lorverix.sportstravel.app.current.presenter;

import com.lorverix.sportstravel.app.current.model.CurrentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameNicknamePresenter_MembersInjector
        implements MembersInjector<GameNicknamePresenter>
{

    private final Provider<CurrentService> mCurrentServiceProvider;

    public GameNicknamePresenter_MembersInjector(Provider<CurrentService> mCurrentServiceProvider)
    {
        this.mCurrentServiceProvider = mCurrentServiceProvider;
    }

    public static MembersInjector<GameNicknamePresenter> create(
            Provider<CurrentService> mCurrentServiceProvider)
    {
        return new GameNicknamePresenter_MembersInjector(mCurrentServiceProvider);
    }

    @Override
    public void injectMembers(GameNicknamePresenter instance)
    {
        // A null instance is rejected with a NullPointerException rather than skipped.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again, so whether presenters share one service depends
        // on the provider.
        instance.mCurrentService = mCurrentServiceProvider.get();
    }
}
