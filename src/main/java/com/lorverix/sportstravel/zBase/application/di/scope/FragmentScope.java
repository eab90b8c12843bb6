/*
 * Runtime-retained Dagger scope: a binding marked with it gets one instance per component carrying
 * it.
 */
package com.lorverix.sportstravel.zBase.application.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {

}
