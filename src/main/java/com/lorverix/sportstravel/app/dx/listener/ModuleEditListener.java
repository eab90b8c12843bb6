/*
 * Two argument-free callbacks, start and complete, so listeners receive no result data.
 */
package com.lorverix.sportstravel.app.dx.listener;

public interface ModuleEditListener {
    void onComplete();
    void onStart();
}
