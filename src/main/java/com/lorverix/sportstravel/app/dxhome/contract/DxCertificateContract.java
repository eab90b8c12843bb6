/*
 * Declares a paged certification list screen. The presenter fetches one page of a user's
 * certifications by page number and row count, and the view shows the returned entries and toggles
 * a loading indicator.
 */
package com.lorverix.sportstravel.app.dxhome.contract;

import com.lorverix.sportstravel.app.dxhome.entity.I.DxCertifiactionInfo;
import com.lorverix.sportstravel.zBase.activity.view.IBaseContract;

import java.util.List;

public interface DxCertificateContract extends IBaseContract {
    interface View extends IBaseView {
        void showCertification(List<DxCertifiactionInfo> list);

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends IBasePresenter<DxCertificateContract.View> {
        void getCertificationData(String user_id, int page, int rows);
    }
}
