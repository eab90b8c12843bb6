/*
 * Lifecycle callbacks that a presenter for a BaseView must handle.
 */
package com.lorverix.sportstravel;

public interface BasePresenter <T extends BaseView>{
    void onStart();

    void onResume();

    void onPause();

    void onDestroy();
}
