/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.lorverix.sportstravel.zBase.activity.di.module;

import dagger.Module;

@Module
public class CommonModule {

}
