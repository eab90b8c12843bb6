/*
 * Dagger component that injects UserAccountActivity using only the bindings in UserAccountModule,
 * with no parent component and no scope.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.info.view.UserAccountActivity;
import com.lorverix.sportstravel.di.modules.UserAccountModule;

import dagger.Component;

@Component(modules = {UserAccountModule.class})
public interface UserAccountComponent {
    void inject(UserAccountActivity userAccountActivity);
}
