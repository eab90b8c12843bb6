/*
 * Sets CurrentActivity's mPresenter from a CurrentPresenter provider for Dagger.
 */
package com.lorverix.sportstravel.app.current.view;

import com.lorverix.sportstravel.app.current.presenter.CurrentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentActivity_MembersInjector implements MembersInjector<CurrentActivity>
{
    private final Provider<CurrentPresenter> mPresenterProvider;

    public CurrentActivity_MembersInjector(Provider<CurrentPresenter> mPresenterProvider)
    {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CurrentActivity> create(
            Provider<CurrentPresenter> mPresenterProvider)
    {
        return new CurrentActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CurrentActivity instance)
    {
        // A null instance is rejected before any field is touched.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked once per injection.
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static form of the same assignment, taking the provider on each call; unlike injectMembers,
     * it has no explicit null check on instance.
     */
    public static void injectMPresenter(
            CurrentActivity instance, Provider<CurrentPresenter> mPresenterProvider)
    {
        instance.mPresenter = mPresenterProvider.get();
    }
}
