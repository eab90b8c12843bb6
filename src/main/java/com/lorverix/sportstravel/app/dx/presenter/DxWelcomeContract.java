/*
 * Contract whose presenter loads icon data by type or online by tab, module, key and platform, and
 * registers a fixed map module.
 */
package com.lorverix.sportstravel.app.dx.presenter;

import com.lorverix.sportstravel.BasePresenter;
import com.lorverix.sportstravel.BaseView;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;

public interface DxWelcomeContract {
    interface Presenter extends BasePresenter {
        void getIconData(String type);

        void getOnlineIconData(String tab, String module, String key, String platform);

        /**
         * 方法描述：固定的本页面的地图ID
         */
        void addLocalDxMapModule(String key, int id, int type, int ar, String arTag);
    }

    /**
     * The view shows and hides loading, renders a DxIconEntity and opens the header module for a
     * given ar value.
     */
    interface View extends BaseView {
        void showLoading();

        void dismissLoading();

        /**
         * 方法描述：加载图标
         */
        void loadIconData(DxIconEntity icon);

        /**
         * 方法描述：activity打开
         */
        void startActivityHeaderModule(int ar);
    }
}
