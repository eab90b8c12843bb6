/*
 * Shows one page of a user's coupon list, selected by the "uid" and "type" arguments. Loading goes
 * through MyCardFragmentPresenter in pages: pull-to-refresh restarts at page 1, and load-more asks
 * for mPage. Results come back through getCardListSuccess, which either replaces or appends to
 * mCardList. Tapping a type 1 card opens a confirm dialog that calls useCard. Tapping any other
 * card opens DxCardActivity. Two event-bus subscriptions keep the list current: a CardUpdateEvent
 * reloads the non-available page, and a DxCardStatusUpdateEvent refreshes one card's status. On
 * the type 1 page, changes in the count are reported to MyCardListActivity.
 */
package com.lorverix.sportstravel.app.user.card.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.BaseFragment;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.view.DxCardActivity;
import com.lorverix.sportstravel.app.user.card.adapter.CardFragmentListAdapter;
import com.lorverix.sportstravel.app.user.card.presenter.MyCardFragmentContract;
import com.lorverix.sportstravel.app.user.card.presenter.MyCardFragmentPresenter;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.dialog.CardUseDialog;
import com.lorverix.sportstravel.dialog.ProgressDialog;
import com.lorverix.sportstravel.entity.card.CardEntity;
import com.lorverix.sportstravel.support.eventbus.card.CardUpdateEvent;
import com.lorverix.sportstravel.support.eventbus.dx.DxCardStatusUpdateEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Describe :我的优惠券列表
 */
public class MyCardListFragment extends BaseFragment implements MyCardFragmentContract.View {


    @BindView(R.id.rv_list)
    XRecyclerView rvList;

    @BindView(R.id.avLoading)
    AVLoadingIndicatorView mAvLoading;

    @BindView(R.id.rv_empty)
    View mEmptyView;

    CardFragmentListAdapter mCardFragmentListAdapter;

    /**
     * This one list is shared with the adapter, so it is changed in place and never replaced.
     */
    List<CardEntity> mCardList = new ArrayList<>();

    /**
     * The card most recently tapped. The confirm dialog's positive button reads this field when
     * pressed, not when the dialog was built.
     */
    CardEntity mCardEntity;

    private String mUid;

    private int mClickPosition;

    MyCardFragmentPresenter mPresenter;



    Dialog mCardUseDialog;

    ProgressDialog mProgressDialog;


    /**
     * Stays 0 when the arguments have no "type", which matches neither constant below.
     */
    private int mType;
    public final int TYPE_AVAILABLE = 1;
    public final int TYPE_DISABLE = 2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HermesEventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HermesEventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_card_list;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MyCardFragmentPresenter(this);
    }

    @Override
    public void initView() {

        Bundle bundle = getArguments();
        // Only a bundle with "type" is read. Without it, both mUid and mType keep their defaults.
        if (bundle != null && bundle.containsKey("type")){

            if (bundle.containsKey("uid")){
                mUid = bundle.getString("uid");
            }

            if (bundle.containsKey("type")){
                mType = bundle.getInt("type");
            }
        }

        mProgressDialog =
                new ProgressDialog.Builder(mContext).create();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setPullRefreshEnabled(true);
        rvList.setRefreshProgressStyle(22);
        rvList.setLoadingMoreProgressStyle(4);
        rvList.setNoMore(false);
        rvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh resets to page 1 and passes true, so the presenter's result replaces
                // the list instead of appending to it.
                mPage = 1;
                mPresenter.getCardList(mUid, mType, mPage, mPageCount, true);
            }

            @Override
            public void onLoadMore() {
                // Load-more uses mPage, which getCardListSuccess has already moved past the last
                // page received.
                mPresenter.getCardList(mUid, mType, mPage, mPageCount, false);
            }
        });

        mCardFragmentListAdapter = new CardFragmentListAdapter(mContext, mCardList);
        mCardFragmentListAdapter.setOnItemClickListener((view, position) -> {

            // The position indexes straight into mCardList, the same list the adapter shows.
            mCardEntity = mCardList.get(position);

            if (mCardEntity != null){

                if (mCardEntity.getCardType() == 1){

                    // If the confirm dialog is already on screen, further taps are ignored.
                    if (mCardUseDialog != null && mCardUseDialog.isShowing()){
                        return;
                    }

                    mClickPosition = position;

                    // The dialog is built once and reused. Because its button reads mCardEntity,
                    // later taps act on the newly tapped card.
                    if (mCardUseDialog == null){
                        CardUseDialog.Builder builder =
                                new CardUseDialog.Builder(mContext);
                        builder.setMessage("确定立即使用该优惠券？");
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            // Without a uid or a selected card, no request is sent and the
                            // progress dialog is not shown.
                            if(mUid != null && mCardEntity != null){
                                if (mProgressDialog != null && !mProgressDialog.isShowing()){
                                    mProgressDialog.show();
                                }
                                mPresenter.useCard(mUid, mCardEntity.getId());
                            }
                        });
                        builder.setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        });
                        mCardUseDialog = builder.create();
                    }
                    mCardUseDialog.show();
                }else {
                    //跳转到抵换券
                    if (StringUtil.isNotBlank(mCardEntity.getTargetUrl())){
                        // Any card type other than 1 opens DxCardActivity, but only when it has a
                        // non-blank target URL; otherwise the tap does nothing.
                        Intent intent = new Intent(mContext, DxCardActivity.class);
                        intent.putExtra("url", mCardEntity.getTargetUrl());
                        intent.putExtra("cardId", mCardEntity.getId());
                        mContext.startActivity(intent);
                    }

                }

            }
        });
        rvList.setAdapter(mCardFragmentListAdapter);

        // Whether the empty view shows is left to XRecyclerView based on the adapter's contents.
        rvList.setEmptyView(mEmptyView);


        // The spinner is shown before the first request, and that request passes true, so the
        // first result replaces the list.
        showLoading();
        mPresenter.getCardList(mUid, mType, mPage, mPageCount, true);

    }

    @Override
    public void updateCardStatusSuccess(CardEntity cardEntity) {
        // Only the first card with a matching id is updated, and only its status is copied. A null
        // card or an empty list leaves everything unchanged.
        if (cardEntity != null && mCardList != null && mCardList.size() > 0){

            //更新状态
            for (int i = 0; i < mCardList.size(); i++) {
                if (cardEntity.getId().equals(mCardList.get(i).getId())){
                    mCardList.get(i).setStatus(cardEntity.getStatus());
                    if (mCardFragmentListAdapter != null){
                        mCardFragmentListAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }

        }

    }

    @Override
    public void showLoading() {
        mEmptyView.setVisibility(View.GONE);
        rvList.setVisibility(View.GONE);
        mAvLoading.setVisibility(View.VISIBLE);
        mAvLoading.show();

    }

    @Override
    public void dismissLoading() {
        rvList.setVisibility(View.VISIBLE);
        mAvLoading.hide();
    }

    @Override
    public void getCardListSuccess(List<CardEntity> cardList, int page, boolean isReLoad) {
        // Both the refresh and load-more indicators are stopped, because this callback does not
        // say which one started the request.
        rvList.loadMoreComplete();
        rvList.refreshComplete();

        if (cardList != null) {
            if (isReLoad) {
                // A reload clears the old items first; otherwise the new page is added to the end.
                mCardList.clear();
            }
            mCardList.addAll(cardList);
            mCardFragmentListAdapter.notifyDataSetChanged();
            // A page shorter than mPageCount is taken as the last one. For example, with a page
            // size of 10, a reply of 7 items turns load-more off.
            if (cardList.size() < mPageCount) {
                rvList.setNoMore(true);
            }
            // The next page is taken from the page number the presenter returns: page 1 makes
            // mPage 2.
            mPage = page + 1;

            // The reported count is the whole list, not just this page.
            updateActivityCount(mCardList.size());

        }


        if (mCardList.size() == 0) {
            rvList.loadMoreComplete();
            rvList.refreshComplete();
        }

    }

    @Override
    public void getCardListFail(String errMsg) {

        // Both indicators are stopped so the list does not stay stuck in a loading state after an
        // error.
        rvList.loadMoreComplete();
        rvList.refreshComplete();
        ToastUtil.getInstance().toastCustomView(mContext, errMsg, 1);
    }

    @Override
    public void useCardSuccess(String cardId) {

        // Both dialogs are closed before the list is updated.
        if (mCardUseDialog != null){
            mCardUseDialog.dismiss();
        }

        if (mProgressDialog != null){
            mProgressDialog.dismiss();
        }

        // Only the first card with a matching id is removed, and the tab count is then updated
        // from the new list size.
        if (StringUtil.isNotBlank(cardId) && mCardList != null){

            for (int i = 0; i < mCardList.size(); i++) {
                if (mCardList.get(i).getId().equals(cardId)){
                    mCardList.remove(i);
                    mCardFragmentListAdapter.notifyDataSetChanged();
                    break;
                }
            }
            updateActivityCount(mCardList.size());

        }

        // Posted as a sticky event, so a subscriber that registers later still receives it. The
        // type 2 page reloads in response through cardListUpdate.
        HermesEventBus.getDefault().postSticky(new CardUpdateEvent());

        ToastUtil.getInstance().toastCustomView(mContext, "卡券使用成功！", 0);
    }

    @Override
    public void userCardFail(String errMsg) {
        if (mCardUseDialog != null){
            mCardUseDialog.dismiss();
        }

        if (mProgressDialog != null){
            mProgressDialog.dismiss();
        }

        ToastUtil.getInstance().toastCustomView(mContext, errMsg, 1);
    }

    public void updateActivityCount(int count){

        MyCardListActivity activity = (MyCardListActivity) getActivity();
        // Only the type 1 page reports counts, because the activity shows them on tab 0.
        if (activity != null && mType == TYPE_AVAILABLE){
            activity.updateCardCount(count);
        }

    }

    @Override
    public void accountError() {

        if (mProgressDialog != null){
            mProgressDialog.dismiss();
        }

        MyCardListActivity activity = (MyCardListActivity) getActivity();
        // Only the type 1 page asks the activity for the account dialog, so the two pages do not
        // both show one.
        if (activity != null && mType == TYPE_AVAILABLE){
            activity.showAccountErrorDialog();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cardListUpdate(CardUpdateEvent updateEvent){
        //刷新全部列表
        if (mType != TYPE_AVAILABLE){
            mPage = 1;
            mPresenter.getCardList(mUid, mType, mPage, mPageCount, true);
        }
    }

    /**
     * 更新抵换券
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cardStatusUpdate(DxCardStatusUpdateEvent cardStatusUpdateEvent){
        // Only a non-blank cardId triggers a lookup, and the result arrives in
        // updateCardStatusSuccess.
        if (cardStatusUpdateEvent != null && StringUtil.isNotBlank(cardStatusUpdateEvent.cardId)){
            mPresenter.getCardStatus(cardStatusUpdateEvent.cardId);
        }
    }
}
