/*
 * Builds a dialog with one text field for entering a code. Builder collects a hint, prefilled
 * text, tip text, a positive listener and a cancelable flag. create() then inflates the layout,
 * sets its width to a share of the screen, fills in the fields and wires the two buttons. OK hands
 * the trimmed input to the listener together with BUTTON_POSITIVE but does not close the dialog,
 * so the listener has to dismiss it. Only the back area closes the dialog without calling the
 * listener.
 */
package com.lorverix.sportstravel.app.team.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.CustomDialogInterface;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;

/**
 * 团建码/邀请码输入框，确定时把输入的码交给 setPositiveButton 的监听
 */
public class CustomCheckCodeDialog extends Dialog {

    /**
     * create() passes R.style.Dialog here; the constructor itself adds nothing to Dialog.
     */
    public CustomCheckCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;
        private String mActName;
        private String mContent;
        private String mHintName;
        private CustomDialogInterface.EditListener mPositiveListener;
        /**
         * The dialog is cancelable unless setCancelable(false) is called before create().
         */
        private boolean cancel = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setActName(String name) {
            this.mActName = name;
            return this;
        }

        public Builder setContent(String content) {
            this.mContent = content;
            return this;
        }

        public Builder setHintName(String hintName) {
            this.mHintName = hintName;
            return this;
        }

        public Builder setPositiveButton(CustomDialogInterface.EditListener listener) {
            this.mPositiveListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        /**
         * Each call inflates a new layout and returns a new dialog; setters called afterwards do
         * not change dialogs that already exist.
         */
        public CustomCheckCodeDialog create() {
            final CustomCheckCodeDialog dialog = new CustomCheckCodeDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_team_zs_act_name_edit, null);

            RelativeLayout mainLayout = layout.findViewById(R.id.layout_main);
            RelativeLayout.LayoutParams mainLp = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
            // Width is 80% of the screen width, truncated, for example 1080 px gives 864 px; the
            // height stays as set in the layout.
            mainLp.width = (int) (0.8 * (double) ScreenUtil.getScreenWidth(context));
            mainLayout.setLayoutParams(mainLp);

            final EditText dtCode = layout.findViewById(R.id.dt_dialog_name);
            // A blank hint leaves whatever hint the layout declares.
            if (StringUtil.isNotBlank(mHintName)) {
                dtCode.setHint(mHintName);
            }
            if (StringUtil.isNotBlank(mActName)) {
                dtCode.setText(mActName);
                // Moves the cursor after the prefilled text, for example to position 6 for a
                // six-character code, so typing appends to it.
                dtCode.setSelection(mActName.length());
            }

            TextView tvTips = layout.findViewById(R.id.tv_tips);
            // Tip text is hidden entirely when blank, so the layout closes up around it instead of
            // leaving an empty line.
            if (StringUtil.isNotBlank(mContent)) {
                tvTips.setText(mContent);
                tvTips.setVisibility(View.VISIBLE);
            } else {
                tvTips.setVisibility(View.GONE);
            }

            Button okButton = layout.findViewById(R.id.btn_ok);
            // With no positive listener the OK button does nothing and the dialog stays open.
            okButton.setOnClickListener(v -> {
                if (mPositiveListener != null) {
                    // The value is trimmed, so input of only spaces arrives as an empty string,
                    // which the listener has to reject itself.
                    mPositiveListener.getDialogValue(dialog, DialogInterface.BUTTON_POSITIVE, dtCode.getText().toString().trim());
                }
            });
            // The back area only dismisses the dialog and never reports a value.
            layout.findViewById(R.id.ll_back).setOnClickListener(v -> dialog.dismiss());

            dialog.setCancelable(cancel);
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
