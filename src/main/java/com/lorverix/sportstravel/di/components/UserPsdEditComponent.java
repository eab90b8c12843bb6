/*
 * Dagger component that fills UserPsdEditActivity's injected fields from UserPsdEditModule only;
 * it declares no scope and no parent component.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.info.view.UserPsdEditActivity;
import com.lorverix.sportstravel.di.modules.UserPsdEditModule;

import dagger.Component;

@Component(modules = UserPsdEditModule.class)
public interface UserPsdEditComponent {
    void inject(UserPsdEditActivity userPsdEditActivity);
}
