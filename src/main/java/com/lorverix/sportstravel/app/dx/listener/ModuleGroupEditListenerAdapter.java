/*
 * Empty implementations of both ModuleGroupEditListener callbacks, so a subclass overrides just
 * one.
 */
package com.lorverix.sportstravel.app.dx.listener;

public class ModuleGroupEditListenerAdapter implements ModuleGroupEditListener {

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

    }
}
