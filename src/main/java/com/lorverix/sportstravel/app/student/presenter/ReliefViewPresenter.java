/*
 * Loads relief text for a given id through PlatformFactory, using the same ioToMain and bindToLife
 * chain as the other presenters, and passes the disclaimer string to the view.
 */
package com.lorverix.sportstravel.app.student.presenter;

import com.lorverix.sportstravel.app.student.contract.ReliefViewContract;
import com.lorverix.sportstravel.app.student.model.ReliefContentEntity;
import com.lorverix.sportstravel.support.http.BaseObserver;
import com.lorverix.sportstravel.net.RxHelper;
import com.lorverix.sportstravel.support.http.platformhttp.PlatformFactory;
import com.lorverix.sportstravel.zBase.activity.view.IBasePresenter;

public class ReliefViewPresenter extends IBasePresenter<ReliefViewContract.View> implements ReliefViewContract.Presenter {

    /**
     * The view is passed in and stored directly rather than injected.
     */
    public ReliefViewPresenter(ReliefViewContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getReliefContent(String reliefId) {
        PlatformFactory.getInstance().getReliefContent(reliefId)
                .compose(RxHelper.ioToMain())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<ReliefContentEntity>(true) {
                    @Override
                    protected void onHandleSuccess(ReliefContentEntity reliefContentEntity) {
                        // The disclaimer is passed on as returned, null included, and the entity
                        // itself is not kept.
                        mView.showReliefContent(reliefContentEntity.getDisclaimer());
                    }

                    @Override
                    protected void onHandleFail() {

                    }
                });
    }
}
