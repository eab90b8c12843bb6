/*
 * Loads a paged list of certificate thumbnails for a package and gives the view
 * DxCertifiactionInfo objects built from full image addresses. The client comes in through the
 * injected constructor. mView, inherited from IBasePresenter, must already be attached before
 * getCertificationData runs, because the method calls it at once. The request chain unwraps the
 * response into its list, and both subscriber branches turn the loading indicator off before doing
 * anything else.
 */
package com.lorverix.sportstravel.app.dxhome.presenter;

import com.lorverix.sportstravel.app.dxhome.contract.DxCertificateContract;
import com.lorverix.sportstravel.app.dxhome.entity.I.DxCertifiactionInfo;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxCertificationData;
import com.lorverix.sportstravel.net.Exception.BaseSubscriber;
import com.lorverix.sportstravel.net.Exception.ResponseException;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.net.api.apiClient.FirstApiClient;
import com.lorverix.sportstravel.zBase.activity.view.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DxCertificatePresenter extends IBasePresenter<DxCertificateContract.View> implements DxCertificateContract.Presenter{

    private FirstApiClient mClient;

    @Inject
    public DxCertificatePresenter(FirstApiClient client) {
        mClient = client;
    }

    @Override
    public void getCertificationData(String packageId, int pageNum, int pageSize) {
        // Loading is shown before the request is made, and each subscriber branch hides it again.
        mView.showLoading();

        mClient.getDxCertificationData(packageId,pageNum,pageSize)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .compose(RxHelper.error())
                .map(DxCertificationData::getList)
                .subscribe(new BaseSubscriber<List<DxCertificationData.ListBean>>() {
                    // On failure only the loading indicator is cleared. The view gets no list and
                    // no failure callback, so whatever it already shows stays in place.
                    @Override
                    public void onError(ResponseException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(List<DxCertificationData.ListBean> list) {
                        mView.hideLoading();

                        // The result has one entry per bean in the server's order, and it is empty
                        // when the response list is empty.
                        List<DxCertifiactionInfo> resList = new ArrayList<>();
                        for (DxCertificationData.ListBean certificationBean : list) {
                            String url = certificationBean.getThumburl();
                            // Plain concatenation with FirstApiClient.BASE_URL adds no separator,
                            // so the slash between base and path must come from one of the two
                            // strings. A null thumbnail path becomes the text "null" appended to
                            // the base.
                            String finalUrl = FirstApiClient.BASE_URL + url;
                            DxCertifiactionInfo certifiactionInfo = new DxCertifiactionInfo(finalUrl);
                            resList.add(certifiactionInfo);
                        }

                        mView.showCertification(resList);

                    }
                });

    }
}
