/*
 * Shows the user agreement or the privacy policy: the "type" argument picks both the title and the
 * page loaded from the API host into a web view built in code. The confirm button closes the
 * dialog, then reports the type to an optional listener.
 */
package com.lorverix.sportstravel.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.constants.UrlConfig;
import com.lorverix.sportstravel.common.expand.MyBundleUtils;
import com.lorverix.sportstravel.zBase.dialog.IBaseDialog;

/**
 * 协议弹框：参数 type 为 1 显示用户协议，为 2 显示隐私政策；点"我知道了"关闭
 */
public class AgreementDialog extends IBaseDialog {

    public interface OnAgreementClickListener {
        void onAgreementClick(int type);
    }

    private OnAgreementClickListener mOnAgreementClickListener;
    private int mType;
    CustomWebView mWebView;

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_agreement;
    }

    @Override
    protected void initView() {
        // Any value other than 2 falls back to the user agreement title and page.
        mType = MyBundleUtils.getInt(getArguments(), "type");
        View view = getView();
        ((TextView) view.findViewById(R.id.tv_title)).setText(mType == 2 ? "隐私政策" : "用户协议");
        // dismiss runs before the listener is called, so the listener acts on a dialog that is
        // already closing.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (mOnAgreementClickListener != null) {
                mOnAgreementClickListener.onAgreementClick(mType);
            }
        });
        // Built here with the attached context rather than taken from the layout; onDestroyView
        // destroys it.
        mWebView = new CustomWebView(mContext);
        ((FrameLayout) view.findViewById(R.id.layout_web)).addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Example: type 2 loads UrlConfig.getBaseUrl() followed by "Temp/privacyPolicy".
        mWebView.loadUrl(UrlConfig.getBaseUrl() + (mType == 2 ? "Temp/privacyPolicy" : "Temp/userAgreement"));
    }

    @Override
    protected boolean isSupportFullWidth() {
        return true;
    }

    public AgreementDialog setOnAgreementClickListener(OnAgreementClickListener listener) {
        mOnAgreementClickListener = listener;
        return this;
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed before the base class unbinds the view. Clearing the field
        // makes a repeated call skip the destroy.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
