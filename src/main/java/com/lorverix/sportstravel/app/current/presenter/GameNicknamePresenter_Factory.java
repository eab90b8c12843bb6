/*
 * Builds GameNicknamePresenter for Dagger in two steps: first the constructor, with the view from
 * gameNicknameViewProvider, then field injection through the members injector, which sets
 * mCurrentService.
 */
package com.lorverix.sportstravel.app.current.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GameNicknamePresenter_Factory implements Factory<GameNicknamePresenter>
{

    private final MembersInjector<GameNicknamePresenter> gameNicknamePresenterMembersInjector;

    private final Provider<GameNicknameContract.View> gameNicknameViewProvider;

    public GameNicknamePresenter_Factory(
            MembersInjector<GameNicknamePresenter> gameNicknamePresenterMembersInjector,
            Provider<GameNicknameContract.View> gameNicknameViewProvider)
    {

        this.gameNicknamePresenterMembersInjector = gameNicknamePresenterMembersInjector;
        this.gameNicknameViewProvider = gameNicknameViewProvider;
    }

    @Override
    public GameNicknamePresenter get()
    {
        // Each get asks the view provider again and returns a new presenter that is already
        // member-injected, so mCurrentService is set before the caller receives it.
        return MembersInjectors.injectMembers(
                gameNicknamePresenterMembersInjector,
                new GameNicknamePresenter(gameNicknameViewProvider.get()));
    }

    /**
     * Static entry point that takes the same two dependencies as the constructor.
     */
    public static Factory<GameNicknamePresenter> create(
            MembersInjector<GameNicknamePresenter> gameNicknamePresenterMembersInjector,
            Provider<GameNicknameContract.View> gameNicknameViewProvider)
    {
        return new GameNicknamePresenter_Factory(
                gameNicknamePresenterMembersInjector, gameNicknameViewProvider);
    }
}
