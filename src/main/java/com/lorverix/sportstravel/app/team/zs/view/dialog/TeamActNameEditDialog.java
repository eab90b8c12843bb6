/*
 * Builds a name-entry dialog. The Builder setters record the current name, hint, tip visibility,
 * confirm listener, cancelability and whether the close area is hidden, and create applies them to
 * a freshly inflated layout. The panel is sized from the screen width, and the text field is
 * prefilled with the cursor at its end. The OK button hands the trimmed text and the dialog to
 * DialogConfirmListener. OK does not dismiss the dialog itself, so the listener decides whether to
 * close it.
 */
package com.lorverix.sportstravel.app.team.zs.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;

/**
 * 用这个dialog 时候 在activity 销毁时注意window 泄露
 */
public class TeamActNameEditDialog extends Dialog {

    public TeamActNameEditDialog(Context context) {
        super(context);
    }

    public TeamActNameEditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;

        private String mActName;
        private String mHintName;
        private boolean mTipsFlag = false;
        private DialogConfirmListener mDialogConfirmListener;
        private boolean cancel = true;
        private boolean hideClose = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setActName(String name) {
            this.mActName = name;
            return this;
        }

        public Builder setHintName(String hintName) {
            this.mHintName = hintName;
            return this;
        }

        public Builder setTipsVisible(boolean visible) {
            this.mTipsFlag = visible;
            return this;
        }

        public Builder setDialogConfirmListener(DialogConfirmListener dialogConfirmListener) {
            this.mDialogConfirmListener = dialogConfirmListener;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setCloseHide(boolean hide) {
            this.hideClose = hide;
            return this;
        }

        public TeamActNameEditDialog create() {
            final TeamActNameEditDialog dialog = new TeamActNameEditDialog(context, R.style.Dialog);
            final View layout = LayoutInflater.from(context).inflate(R.layout.dialog_team_zs_act_name_edit, null);

            RelativeLayout mainLayout = layout.findViewById(R.id.layout_main);
            // The panel takes 80% of the screen width, truncated to an int. For example, a 1080 px
            // screen gives 864 px, and this width also sizes the icon below.
            int width = (int) (0.8 * (double) ScreenUtil.getScreenWidth(context));
            RelativeLayout.LayoutParams mainLp = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
            mainLp.width = width;
            mainLayout.setLayoutParams(mainLp);

            final EditText dtActName = layout.findViewById(R.id.dt_dialog_name);
            if (StringUtil.isNotBlank(mHintName)) {
                dtActName.setHint(mHintName);
            }

            if (StringUtil.isNotBlank(mActName)) {
                dtActName.setText(mActName);
                // The cursor is placed after the prefilled name, so typing continues from the end
                // of the existing text.
                dtActName.setSelection(mActName.length());
            }

            ImageView mImage = layout.findViewById(R.id.img_dialog_icon);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mImage.getLayoutParams();
            // The icon width is 40% of the panel, and its height keeps a 156:276 ratio using
            // integer math. For example, 864 px gives a width of 345 and a height of 345*156/276 =
            // 195.
            lp.width = (int) (width * 0.4);
            lp.height = (int) (lp.width * 156 / 276);
            mImage.setLayoutParams(lp);

            TextView tvTips = layout.findViewById(R.id.tv_tips);

            if (mTipsFlag) {
                tvTips.setVisibility(View.VISIBLE);
            } else {
                tvTips.setVisibility(View.GONE);
            }

            Button okButton = layout.findViewById(R.id.btn_ok);

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, OK does nothing and the dialog stays open. The text is
                    // trimmed, so surrounding spaces never reach the listener.
                    if (mDialogConfirmListener != null) {
                        mDialogConfirmListener.onConfirm(dtActName.getText().toString().trim(), dialog);
                    }
                }
            });

            RelativeLayout llBack = layout.findViewById(R.id.ll_back);
            llBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // When the close area is hidden, the only ways out are the confirm listener and, if
            // the dialog is cancelable, the back key.
            if(hideClose){
                llBack.setVisibility(View.GONE);
            }else {
                llBack.setVisibility(View.VISIBLE);
            }

            if (!cancel) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
            }

            dialog.setContentView(layout);
            return dialog;
        }
    }

    /**
     * Receives the trimmed entry and the dialog, so the caller can dismiss the dialog once it
     * accepts the name.
     */
    public interface DialogConfirmListener {
        void onConfirm(String name, Dialog dialog);
    }
}
