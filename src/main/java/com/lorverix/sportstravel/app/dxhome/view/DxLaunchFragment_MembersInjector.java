/*
 * Injects presenters into DxLaunchFragment for Dagger. injectMembers first fills the base-class
 * presenter through IBaseFragment_MembersInjector, then the fragment's own mDxLaunchPresenter,
 * calling get on the provider once for each. Whether both fields get the same object depends on
 * the provider's scope. A null instance is rejected with NullPointerException.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import com.lorverix.sportstravel.app.dxhome.presenter.DxLaunchPresenter;
import com.lorverix.sportstravel.zBase.fragment.IBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DxLaunchFragment_MembersInjector implements MembersInjector<DxLaunchFragment> {
    private final Provider<DxLaunchPresenter> presenterProvider;

    public DxLaunchFragment_MembersInjector(Provider<DxLaunchPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DxLaunchFragment> create(Provider<DxLaunchPresenter> presenterProvider) {
        return new DxLaunchFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DxLaunchFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            IBaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
            instance.mDxLaunchPresenter = presenterProvider.get();
        }
    }

    /**
     * Sets only mDxLaunchPresenter and leaves the base-class field untouched.
     */
    public static void injectMDxLaunchPresenter(DxLaunchFragment instance, Provider<DxLaunchPresenter> DxLaunchPresenterProvider) {
        instance.mDxLaunchPresenter = DxLaunchPresenterProvider.get();
    }
}
