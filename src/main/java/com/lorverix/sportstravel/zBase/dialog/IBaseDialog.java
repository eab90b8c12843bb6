/*
 * Base DialogFragment: a subclass supplies a layout id and initView, and the base inflates the
 * layout, binds ButterKnife and calls initView once the view exists. In onStart, when the dialog
 * window is available, it applies a transparent background, gravity, dim amount, size, the
 * fullscreen flag and the animation, each chosen by an overridable hook. The listener setters and
 * setCancel return this, so calls can be chained before show.
 */
package com.lorverix.sportstravel.zBase.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorverix.sportstravel.R;

/**
 * Description:对话框基类，子类给出布局和视图，窗口的位置、宽度、全屏、动画和背景暗度由开关决定
 */
public abstract class IBaseDialog extends DialogFragment {

    public interface OnDialogClickListener {
        void onClick(IBaseDialog dialog, Object value);
    }

    public interface OnDialogPositiveListener {
        void onClickPositive(IBaseDialog dialog);
    }

    public interface OnDialogNegativeListener {
        void onClickNegative(IBaseDialog dialog);
    }

    public interface OnDialogDismissListener {
        void onDismiss();
    }

    protected Context mContext;
    protected Activity mActivity;
    /**
     * Listeners are only stored here; which click reaches which listener is decided by each
     * subclass.
     */
    protected OnDialogClickListener mOnClickListener;
    protected OnDialogPositiveListener mOnClickPositiveListener;
    protected OnDialogNegativeListener mOnClickNegativeListener;
    protected OnDialogDismissListener mOnDismissListener;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set on attach, so both are available in initView and later.
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the title area, and R.style.Dialog supplies the theme.
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayout(), container, false);
        // The unbinder is kept so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after binding, so bound fields are ready and getView() returns the
        // inflated view.
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are made here because the dialog window is set up by the time onStart
        // runs; they are applied again each time the fragment starts.
        Window window = getDialog().getWindow();
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = getGravity();
        params.dimAmount = setBackgroundDegree();
        // Full screen takes precedence over full width: if both hooks return true, height is also
        // set to MATCH_PARENT. If neither returns true, the window keeps the size from its theme.
        if (isSupportFullScreen()) {//全屏
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else if (isSupportFullWidth()) {//宽度铺满
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        window.setAttributes(params);
        if (isSupportNoStatueBar()) {//隐藏状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isSupportAnim()) {//动画
            // getAnimStyle is read only when isSupportAnim returns true, so overriding only the
            // style has no effect.
            window.setWindowAnimations(getAnimStyle());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismiss, including the back key and touches outside the dialog when it is
        // cancelable.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    protected abstract int getContentLayout();

    protected abstract void initView();

    protected boolean isSupportAnim() {
        return false;
    }

    protected boolean isSupportFullScreen() {
        return false;
    }

    protected boolean isSupportNoStatueBar() {
        return false;
    }

    protected boolean isSupportFullWidth() {
        return false;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getAnimStyle() {
        return R.style.AnimDialog;
    }

    /**
     * 背景暗度，0为不变暗
     */
    protected float setBackgroundDegree() {
        // Used as the window dimAmount: 0 leaves the content behind unchanged, 1 makes it fully
        // dark, and 0.5f darkens it by half.
        return 0.5f;
    }

    public IBaseDialog setOnClickListener(OnDialogClickListener listener) {
        mOnClickListener = listener;
        return this;
    }

    public IBaseDialog setOnClickPositive(OnDialogPositiveListener listener) {
        mOnClickPositiveListener = listener;
        return this;
    }

    public IBaseDialog setOnClickNegative(OnDialogNegativeListener listener) {
        mOnClickNegativeListener = listener;
        return this;
    }

    public IBaseDialog setOnDismissListener(OnDialogDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    /**
     * 是否可以通过返回键和点击外部关闭
     */
    public IBaseDialog setCancel(boolean cancel) {
        setCancelable(cancel);
        return this;
    }

    /**
     * 显示；已在显示时不再重复添加
     */
    public void show(FragmentManager manager) {
        // The class's simple name is used as the fragment tag. A dialog that is already added is
        // not added again.
        if (!isAdded()) {
            show(manager, getClass().getSimpleName());
        }
    }
}
