/*
 * Declares view and presenter roles that add nothing beyond the base view and base presenter
 * contracts.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;

public interface HomeAllDescriptionContract {
    interface View extends BaseView{

    }
    interface Presenter extends BasePresenter{

    }
}
