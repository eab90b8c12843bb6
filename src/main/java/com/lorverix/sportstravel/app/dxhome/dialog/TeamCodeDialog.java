/*
 * Lets the user type a team code, or ask to scan one, inside a dialog. initView pre-fills the last
 * stored code and chooses between a single confirm button and a two-button layout. The setters
 * that drive that choice take effect only if they are called before initView runs. A confirm click
 * checks that the field is not blank and hands the text to the positive listener, or shows a toast
 * if it is blank. A scan click goes to the negative listener.
 */
package com.lorverix.sportstravel.app.dxhome.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.zBase.dialog.IBaseDialog;

public class TeamCodeDialog extends IBaseDialog {
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_single_code)
    TextView tvSingleCode;
    @BindView(R.id.layout_double)
    LinearLayout layoutDouble;
    /**
     * Read only in initView. True shows the single confirm button and hides the two-button layout;
     * false does the reverse.
     */
    private boolean mSingleType;
    /**
     * Read only in initView. True gives the input an empty hint instead of the fixed hint that
     * lists the accepted code kinds.
     */
    private boolean mHideHint;

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_team_code;
    }

    @Override
    protected void initView() {
        String lastTeamCode = SharedPreferencesManager.getLastTeamCode();
        if(StringUtil.isNotBlank(lastTeamCode)){
            edCode.setText(lastTeamCode);
            // Puts the cursor after the restored text, so typing continues from the end.
            edCode.setSelection(lastTeamCode.length());
        }

        if(mSingleType){
            layoutDouble.setVisibility(View.GONE);
            tvSingleCode.setVisibility(View.VISIBLE);
        }else{
            layoutDouble.setVisibility(View.VISIBLE);
            tvSingleCode.setVisibility(View.GONE);
        }

        if(mHideHint){
            edCode.setHint("");
        }else{
            edCode.setHint("队长码/队员码/活动码");
        }
    }

    /**
     * Writes directly to edCode, so the view must already be bound, which means after initView.
     * Null or blank input leaves the current text as it is.
     */
    public void setTeamCode(String teamCode){
        if(StringUtil.isNotBlank(teamCode)){
            edCode.setText(teamCode);
            edCode.setSelection(teamCode.length());
        }
    }

    public void setSingleType(boolean singleType) {
        mSingleType = singleType;
    }

    public void hideHint(boolean hide) {
        mHideHint = hide;
    }

    @OnClick({R.id.tv_scan, R.id.tv_code, R.id.tv_single_code})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tv_single_code :
            case R.id.tv_code:
                // The blank test uses the trimmed text, but the listener receives the raw text. So
                // " AB12 " passes the test and is delivered with its spaces, while "   " shows the
                // toast.
                if(StringUtil.isNotBlank(edCode.getText().toString().trim())){
                    if(mOnClickListener != null){
                        mOnClickListener.onClick(TeamCodeDialog.this, edCode.getText().toString());
                    }
                }else{
                    ToastUtil.toast(mContext, "请输入队长码/队员码/活动码！");
                }
                break;

            // The scan request goes out through the negative listener with no payload, and the
            // dialog is not dismissed here.
            case R.id.tv_scan:
                if(mOnClickNegativeListener != null){
                    mOnClickNegativeListener.onClickNegative(TeamCodeDialog.this);
                }
                break;
        }
    }
}
