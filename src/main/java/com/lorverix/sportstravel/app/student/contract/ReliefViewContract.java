/*
 * Pairs a view that displays relief text with a presenter that fetches that text for a given
 * relief title.
 */
package com.lorverix.sportstravel.app.student.contract;

import com.lorverix.sportstravel.zBase.activity.view.IBaseContract;

public interface ReliefViewContract {

    interface View extends IBaseContract.IBaseView{

        void showReliefContent(String content);
    }

    interface Presenter extends IBaseContract.IBasePresenter<View>{

        void getReliefContent(String reliefTitle);
    }
}
