/*
 * A dialog built on IBaseDialog that asks for a real name and hands the trimmed text to the
 * inherited mOnClickListener when the go button is tapped. Views are bound through ButterKnife
 * from the dialog_certification layout. The base class reads the layout id and the three support
 * flags overridden here.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.zBase.dialog.IBaseDialog;

public class DxCertificationDialog extends IBaseDialog {

    @BindView(R.id.et_name)
    EditText etName;
    
    
    public static DxCertificationDialog newInstance() {
        Bundle mBundle = new Bundle();
        DxCertificationDialog certificationDialog = new DxCertificationDialog();
        certificationDialog.setArguments(mBundle);
        // Passes false to the base class's setCancel before the dialog is shown.
        certificationDialog.setCancel(false);
        return certificationDialog;
    }

    @OnClick({R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go:
                String name = etName.getText().toString().trim();
                // A name that is empty or only whitespace shows a toast and stops, so the listener
                // is only called with a non-blank, trimmed name.
                if (StringUtil.isBlank(name)) {
                    ToastUtil.getInstance().toastCustomView(mContext, "请填写真实姓名！", 1);
                    return;
                }
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(this, name);
                }
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_certification;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean isSupportAnim() {
        return true;
    }

    @Override
    protected boolean isSupportFullWidth() {
        return true;
    }

    @Override
    protected boolean isSupportNoStatueBar() {
        return true;
    }

}
