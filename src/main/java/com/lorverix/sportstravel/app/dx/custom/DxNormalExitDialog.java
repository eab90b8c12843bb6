/*
 * A confirmation dialog, built on IBaseDialog, with a message and positive and negative buttons
 * whose text can be changed. Each setter stores its text and applies it right away if the views
 * are already bound; otherwise initView applies the stored text when the content is built. An
 * empty or null string leaves the text defined in dialog_is_register. Both buttons dismiss the
 * dialog, and the positive button then calls the inherited mOnClickPositiveListener with this
 * dialog, if one is set.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.zBase.dialog.IBaseDialog;

public class DxNormalExitDialog extends IBaseDialog {
    @BindView(R.id.tv_custom_dialog_message)
    TextView mTvCustomDialogMessage;
    @BindView(R.id.tv_positive)
    TextView mTvPositive;
    @BindView(R.id.tv_negative)
    TextView mTvNegative;
    private String mTitle;
    private String mPositiveTitle;
    private String mNegativeTitle;


    /**
     * Sets an empty Bundle as arguments; all configuration goes through the chained setters
     * instead.
     */
    public static DxNormalExitDialog newInstance() {
        Bundle args = new Bundle();
        DxNormalExitDialog fragment = new DxNormalExitDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentLayout() {
        return R.layout.dialog_is_register;
    }


    @Override
    protected boolean isSupportNoStatueBar() {
        return true;
    }

    @Override
    protected boolean isSupportAnim() {
        return true;
    }


    /**
     * Applies text that was set before the views existed; for example,
     * newInstance().setMessage("Quit?") called before the dialog is shown stores the message, and
     * it is displayed here.
     */
    @Override
    protected void initView() {
        if (MyStringUtils.isNotEmpty(mTitle)) {
            mTvCustomDialogMessage.setText(mTitle);
        }

        if (MyStringUtils.isNotEmpty(mPositiveTitle)) {
            mTvPositive.setText(mPositiveTitle);
        }
        if (MyStringUtils.isNotEmpty(mNegativeTitle)) {
            mTvNegative.setText(mNegativeTitle);
        }
    }


    /**
     * Returns this so the calls can be chained. While the view is still unbound, the message is
     * only stored for initView to apply later.
     */
    public DxNormalExitDialog setMessage(String message) {
        mTitle = message;
        // The view is null until the base dialog binds the layout, so there is nothing to update
        // yet.
        if (mTvCustomDialogMessage == null) {
            return this;
        }

        if (MyStringUtils.isNotEmpty(mTitle)) {
            mTvCustomDialogMessage.setText(mTitle);
        }
        return this;
    }

    /**
     * Follows the same rule as setMessage: store the text, then update the button only if it is
     * already bound and the text is non-empty.
     */
    public DxNormalExitDialog setPositiveText(String positiveText) {
        mPositiveTitle = positiveText;

        if (mTvPositive == null) {
            return this;
        }

        if (MyStringUtils.isNotEmpty(mPositiveTitle)) {
            mTvPositive.setText(mPositiveTitle);
        }
        return this;
    }

    public DxNormalExitDialog setNegativeText(String negativeText) {
        mNegativeTitle = negativeText;
        if (mTvNegative == null) {
            return this;
        }

        if (MyStringUtils.isNotEmpty(mNegativeTitle)) {
            mTvNegative.setText(mNegativeTitle);
        }
        return this;
    }

    @OnClick({R.id.tv_negative, R.id.tv_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_negative:
                dismiss();
                break;
            // The dialog is dismissed before the listener runs, so the callback gets a dialog that
            // is already closing.
            case R.id.tv_positive:
                dismiss();
                if (mOnClickPositiveListener != null) {
                    mOnClickPositiveListener.onClickPositive(DxNormalExitDialog.this);
                }
                break;
        }
    }

}
