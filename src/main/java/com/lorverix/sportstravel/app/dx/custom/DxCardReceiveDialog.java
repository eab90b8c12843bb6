/*
 * Builds a themed dialog that lists cards in a RecyclerView and reacts when one is tapped. Callers
 * fill the Builder with setCardList, setThemeData and setDismissListener, then call create().
 * create() inflates the layout, applies optional theme colours and backgrounds, sizes the list and
 * attaches a DxCardListAdapter that shares the Builder's own card list. After creation,
 * setCardList and updateCardStatus still edit that shared list and notify the adapter, so an open
 * dialog refreshes in place. Tapping a type 1 card asks for confirmation and reports its id
 * through DismissListener.onCardUsed; tapping a type 2 card opens DxCardActivity with its target
 * URL.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.adapter.DxCardListAdapter;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.app.dx.view.DxCardActivity;
import com.lorverix.sportstravel.common.utils.RecyItemDecoration;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.dialog.CardUseDialog;
import com.lorverix.sportstravel.entity.card.CardEntity;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;

import java.util.ArrayList;
import java.util.List;

public class DxCardReceiveDialog extends Dialog {

    public DxCardReceiveDialog(Context context) {
        super(context);
    }

    public DxCardReceiveDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context context;
        /**
         * Owned by the Builder and handed to the adapter in create(); the list object is never
         * replaced, only cleared and refilled, so the adapter keeps seeing current data.
         */
        private List<CardEntity> mCardList = new ArrayList<>();
        RecyclerView mRecyclerView;
        private DxCardListAdapter mDxCardReceiveAdapter;
        /**
         * Last card tapped in the list; the confirm button's handler reads this field at the
         * moment it is pressed.
         */
        CardEntity mCardEntity;
        private DxIconEntity mDxIconEntity;
        private DxFontEntity mDxFontEntity;
        DismissListener mDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A null or empty list is ignored and the previous cards stay in place; otherwise the
         * contents are copied into mCardList. Before create() no adapter exists yet, so the new
         * data only takes effect when create() sizes and binds the list.
         */
        public Builder setCardList(List<CardEntity> list) {
            if (list == null || list.size() <= 0) {
                return this;
            }
            mCardList.clear();
            mCardList.addAll(list);
            if (mDxCardReceiveAdapter != null) {
                mDxCardReceiveAdapter.notifyDataSetChanged();
            }
            return this;
        }

        /**
         * Finds the first card whose id equals the given card's id, copies only its status, and
         * redraws just that row. With no match, or when no cards have been set, nothing changes.
         */
        public Builder updateCardStatus(CardEntity cardEntity) {
            if (cardEntity == null || mCardList == null || mCardList.size() <= 0) {
                return this;
            }

            for (int i = 0; i < mCardList.size(); i++) {
                if (cardEntity.getId().equals(mCardList.get(i).getId())) {
                    mCardList.get(i).setStatus(cardEntity.getStatus());
                    if (mDxCardReceiveAdapter != null) {
                        mDxCardReceiveAdapter.notifyItemChanged(i);
                    }
                    break;
                }
            }
            return this;
        }

        public Builder setThemeData(DxIconEntity dxIconEntity, DxFontEntity dxFontEntity) {
            this.mDxIconEntity = dxIconEntity;
            this.mDxFontEntity = dxFontEntity;
            return this;
        }

        public Builder setDismissListener(DismissListener dismissListener) {
            this.mDismissListener = dismissListener;
            return this;
        }


        public DxCardReceiveDialog create() {
            // instantiate the dialog with the custom Theme
            final DxCardReceiveDialog dialog = new DxCardReceiveDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.view_dx_card_receive, null);

            LinearLayout mLinearLayout = (LinearLayout) layout.findViewById(R.id.layout_main);
            LinearLayout.LayoutParams mLinearLayoutParams = (LinearLayout.LayoutParams) mLinearLayout.getLayoutParams();
            // The panel width is 83% of the screen width, truncated to an int: on a 1080 px wide
            // screen that is 896 px.
            mLinearLayoutParams.width = (int) (ScreenUtil.getScreenWidth(context) * 0.83);
            mLinearLayout.setLayoutParams(mLinearLayoutParams);

            LinearLayout mContentLayout = (LinearLayout) layout.findViewById(R.id.layout_content);
            Button mCloseBtn = layout.findViewById(R.id.btn_close);
            TextView mTitle = layout.findViewById(R.id.tv_title);

            // Theming applies only when a resource manager is available, and each attribute only
            // when its value is present (a non-blank string, or a size above zero); otherwise the
            // layout's defaults remain.
            if (MapFunctionManager.getInstance().getResourceManage() != null) {
                if (mDxIconEntity != null) {
                    if (StringUtil.isNotBlank(mDxIconEntity.getSettingContentBg())) {
                        AssetsUtils.setViewBackgroundNinePatchBitmap(mContentLayout, MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getSettingContentBg()));
                    }
                    if (StringUtil.isNotBlank(mDxIconEntity.getCardCloseBtnBg())) {
                        mCloseBtn.setBackground(MapFunctionManager.getInstance().getResourceManage().getDrawableResource(mDxIconEntity.getCardCloseBtnBg()));
                    }
                }
                if (mDxFontEntity != null) {
                    if (StringUtil.isNotBlank(mDxFontEntity.getSettingTitleFontColor())) {
                        mTitle.setTextColor(Color.parseColor(mDxFontEntity.getSettingTitleFontColor()));
                    }
                    if (mDxFontEntity.getSettingTitleFontSize() > 0) {
                        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mDxFontEntity.getSettingTitleFontSize());
                    }
                }
            }

            // Dismissing here also fires the dismiss listener attached at the end of create().
            mCloseBtn.setOnClickListener(v -> dialog.dismiss());

            mRecyclerView = layout.findViewById(R.id.rv_card);
            LinearLayout.LayoutParams mRecyclerViewParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
            // Each row gets 105 dp, and the list shows at most three rows before it scrolls: 2
            // cards give 210 dp, 5 cards give 315 dp, and an empty list gives height 0.
            if (mCardList.size() >= 3) {
                mRecyclerViewParams.height = ScreenUtil.dipTopx(context, 105) * 3;
            } else {
                mRecyclerViewParams.height = ScreenUtil.dipTopx(context, 105) * mCardList.size();
            }

            mRecyclerView.setLayoutParams(mRecyclerViewParams);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // The decoration goes onto a freshly inflated RecyclerView on each create() call, so a
            // view never receives it twice.
            mRecyclerView.addItemDecoration(new RecyItemDecoration(ScreenUtil.dipTopx(context, 6)));
            mRecyclerView.setLayoutManager(linearLayoutManager);
            // The adapter and its click handler are made once per Builder; calling create() again
            // binds the same adapter to the new dialog's list.
            if (mDxCardReceiveAdapter == null) {
                mDxCardReceiveAdapter = new DxCardListAdapter(context, mCardList);

                mDxCardReceiveAdapter.setOnItemClickListener((view, position) -> {
                    // Ignores positions past the end of the current list.
                    if (position >= mCardList.size()) {
                        return;
                    }
                    mCardEntity = mCardList.get(position);
                    if (mCardEntity != null) {
                        // Type 1 cards are used after a confirmation prompt, type 2 cards open a
                        // page, and other types do nothing.
                        if (mCardEntity.getCardType() == 1) {
                            CardUseDialog.Builder builder = new CardUseDialog.Builder(context);
                            builder.setMessage("确定立即使用该优惠券？");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the confirmation closes here; this code leaves the card
                                    // dialog open, and the onCardUsed handler receives the id.
                                    dialog.dismiss();
                                    if (mDismissListener != null) {
                                        mDismissListener.onCardUsed(mCardEntity.getId());
                                    }
                                }
                            });
                            builder.setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });

                            builder.create().show();
                        } else if (mCardEntity.getCardType() == 2) {
                            //跳转
                            if (StringUtil.isNotBlank(mCardEntity.getTargetUrl())) {
                                Intent intent = new Intent(context, DxCardActivity.class);
                                intent.putExtra("url", mCardEntity.getTargetUrl());
                                intent.putExtra("cardId", mCardEntity.getId());
                                context.startActivity(intent);
                            }
                        }
                    }
                });
            }

            mRecyclerView.setAdapter(mDxCardReceiveAdapter);
            dialog.setContentView(layout);

            // A listener set after create() is never attached to this dialog's dismiss event,
            // although onCardUsed still reads the field at click time.
            if (mDismissListener != null) {
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mDismissListener.onDismiss();
                    }
                });
            }
            return dialog;
        }
    }

    /**
     * Callbacks from the card dialog: onDismiss runs when the dialog closes by any means, and
     * onCardUsed receives the id of a type 1 card once its use is confirmed.
     */
    public interface DismissListener {

        void onDismiss();

        void onCardUsed(String cardId);
    }
}
