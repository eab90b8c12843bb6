package com.lorverix.sportstravel.di.components;

import com.lorverix.sportstravel.app.current.view.CurrentActivity;
import com.lorverix.sportstravel.di.modules.CurrentModule;

import dagger.Component;

/**
 * The module supplies the bindings injected into the current game screen.
 */
@Component(modules = CurrentModule.class)
public interface CurrentComponent {
    void inject(CurrentActivity activity);
}
