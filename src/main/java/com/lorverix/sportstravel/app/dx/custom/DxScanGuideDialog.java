/*
 * A dialog that shows the scan guide layout and closes when the user taps tv_know or presses back;
 * newInstance builds it and passes false to setCancel. The base dialog class drives it through
 * hooks: getContentLayout supplies the layout, initView installs the key handling, and the other
 * hooks return full width and a background value of 0.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.click.ClickAntiShakeUtils;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.zBase.dialog.IBaseDialog;

public class DxScanGuideDialog extends IBaseDialog {

    @BindView(R.id.img_clue)
    ImageView mImgClue;

    private String mName;

    /**
     * The arguments bundle is empty; callers can chain setClueImg on the result.
     */
    public static DxScanGuideDialog newInstance() {
        Bundle mBundle = new Bundle();
        DxScanGuideDialog mDialog = new DxScanGuideDialog();
        mDialog.setArguments(mBundle);
        mDialog.setCancel(false);
        return mDialog;
    }

    @Override
    protected void initView() {
        final DxScanGuideDialog mDialog = this;
        // getDialog() must already exist when initView runs. Back dismisses the dialog and returns
        // true so the key is consumed; every other key returns false and passes through.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mDialog.dismiss();
                return true;
            }
            return false;
        });

    }

    /**
     * Returns this so the call can chain after newInstance.
     */
    public DxScanGuideDialog setClueImg(String imgName) {
        mName = imgName;
        return this;
    }

    @OnClick({R.id.tv_clue, R.id.tv_know})
    public void onViewClicked(View view) {
        // The sound plays before the click check, so even a rejected repeat click is heard.
        SmallSoundUtil.getInstance().playSoundInGame();
        if (ClickAntiShakeUtils.isInvalidClick(view))
            return;
        switch (view.getId()) {
            case R.id.tv_clue:
                break;
            case R.id.tv_know:
                dismiss();
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        // The same layout DxScanGuideView inflates, so both share the img_clue, tv_clue and
        // tv_know ids.
        return R.layout.dx_view_scan_guide_dialog;
    }

    @Override
    protected boolean isSupportFullWidth() {
        return true;
    }

    @Override
    protected float setBackgroundDegree() {
        return 0;
    }
}
