/*
 * Loading dialog fragment with an optional line of text. The text may be set before or after the
 * view exists: setTextContent stores it and applies it only when the TextView is present, and
 * onCreateView applies it again after inflating. show and dismiss use getFragmentManager as an
 * attached flag, so a repeated show adds only one fragment and a dismiss before show does nothing.
 */
package com.lorverix.sportstravel.common.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyStringUtils;

/**
 * Description:加载中对话框，可带一行文字
 */
public class ILoadDialog extends DialogFragment {

    private String mTextContent;
    private TextView mTvContent;

    public static ILoadDialog newInstance() {
        ILoadDialog dialog = new ILoadDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_loading, container, false);
        mTvContent = view.findViewById(R.id.tv_msg);
        // Applies text that was set before the view was inflated.
        showTextContent();
        return view;
    }

    /**
     * 设置加载文字
     */
    public ILoadDialog setTextContent(String text) {
        mTextContent = text;
        showTextContent();
        return this;
    }

    private void showTextContent() {
        if (mTvContent != null) {
            mTvContent.setText(mTextContent);
            // A null or empty message hides the text line entirely.
            mTvContent.setVisibility(MyStringUtils.isNotEmpty(mTextContent) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示；已在显示时不再重复添加
     */
    public void show(FragmentManager manager) {
        // A null fragment manager means the dialog is not attached, so a second call while it is
        // showing is ignored.
        if (getFragmentManager() == null) {
            show(manager, "ILoadDialog");
        }
    }

    /**
     * 关闭；未显示时不做处理
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            // The state-loss variant lets the dialog close after the host has saved its state,
            // without throwing an IllegalStateException.
            super.dismissAllowingStateLoss();
        }
    }
}
