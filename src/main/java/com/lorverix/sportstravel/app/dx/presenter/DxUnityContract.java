/*
 * Pairs a presenter with no methods of its own with a view that adds Unity AR content.
 */
package com.lorverix.sportstravel.app.dx.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;

public interface DxUnityContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {
        void addUnityArContent();
    }
}
