/*
 * Dagger component that fills UserActivity's injected fields from UserModule bindings alone; it
 * has no scope and no dependencies.
 */
package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.user.info.view.UserActivity;
import com.lorverix.sportstravel.di.modules.UserModule;

import dagger.Component;

@Component(modules = UserModule.class)
public interface UserComponent {

    void inject(UserActivity activity);

}
