/*
 * Declares the contract for the catalogue screen: the presenter fetches the catalogue selection
 * and the view receives its data bean.
 */
package com.lorverix.sportstravel.app.home.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.homes.SceneSelectEntity;

/**
 * 目录选择契约类
 */

public interface HomeActListContract {

    interface View extends BaseView{
        void postData(SceneSelectEntity.DataBean catalogueSelectEntity);
    }

    interface Presenter extends BasePresenter {
        void getCatalogueSelect();
    }
}
