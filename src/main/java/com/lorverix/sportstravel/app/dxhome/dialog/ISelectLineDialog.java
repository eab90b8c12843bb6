/*
 * Shows a list of line entries in a dialog and reports which row the user tapped. The caller fills
 * the data through setLineList, which copies into the same list the adapter is built on, so data
 * set before or after initView both reach the screen. Tapping a row closes the dialog and passes
 * the row's position to the click listener inherited from IBaseDialog. The quit button only closes
 * the dialog.
 */
package com.lorverix.sportstravel.app.dxhome.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.adapter.DxStartSelectLineDialogAdapter;
import com.lorverix.sportstravel.app.dxhome.entity.net.DxActDetailsData;
import com.lorverix.sportstravel.zBase.dialog.IBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ISelectLineDialog extends IBaseDialog {
    @BindView(R.id.recy)
    RecyclerView mRecy;
    private DxStartSelectLineDialogAdapter mAdapter;
    /**
     * This is the list instance handed to the adapter in initView. It is refilled in place and
     * never replaced, so the adapter always reads the current entries.
     */
    private List<DxActDetailsData.LineListBean> mLineList = new ArrayList<>();

    public static ISelectLineDialog newInstance() {
        Bundle bundle = new Bundle();
        ISelectLineDialog fragment = new ISelectLineDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        mRecy.setLayoutManager(new LinearLayoutManager(mContext));
        mRecy.setHasFixedSize(true);
        mAdapter = new DxStartSelectLineDialogAdapter(R.layout.dxhome_view_dxstart_selectline_dialog_item,mLineList);
        // Rows fade in, and isFirstOnly(false) replays that animation each time a row is bound,
        // not only the first time it appears.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(false);
        mRecy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The dialog is dismissed before the listener is called. The position indexes the list
            // last passed to setLineList.
            dismiss();
            if(mOnClickListener != null){
                mOnClickListener.onClick(ISelectLineDialog.this, position);
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dxhome_view_dxstart_selectline_dialog;
    }

    @Override
    protected boolean isSupportAnim() {
        return true;
    }

    /**
     * lineList must be non-null, because addAll reads it. mAdapter stays null until initView runs;
     * until then only the list is filled, and the adapter picks it up when it is built. Returns
     * the dialog so calls can be chained.
     */
    public IBaseDialog setLineList(List<DxActDetailsData.LineListBean> lineList){
        mLineList.clear();
        mLineList.addAll(lineList);
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }

    @OnClick(R.id.iv_quit)
    public void onViewClicked() {
        dismiss();
    }
}
