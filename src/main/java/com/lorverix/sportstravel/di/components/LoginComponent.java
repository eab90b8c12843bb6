/*
 * Declares a component, configured by LoginModule, whose inject fills a LoginActivity's injected
 * members.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.login.view.LoginActivity;
import com.lorverix.sportstravel.di.modules.LoginModule;

import dagger.Component;

@Component(modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity loginActivity);

}
