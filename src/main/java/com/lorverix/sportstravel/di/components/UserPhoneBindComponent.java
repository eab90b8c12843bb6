/*
 * Dagger component that injects UserPhoneBindActivity from UserPhoneBindModule alone; it has no
 * parent component, so it cannot use AppComponent's bindings.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.login.view.UserPhoneBindActivity;
import com.lorverix.sportstravel.di.modules.UserPhoneBindModule;

import dagger.Component;

@Component(modules = UserPhoneBindModule.class)
public interface UserPhoneBindComponent {
    void inject(UserPhoneBindActivity userPhoneBindActivity);
}
