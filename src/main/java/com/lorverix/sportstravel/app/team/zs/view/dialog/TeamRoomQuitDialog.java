/*
 * Builds a popup with optional message text, a close area and one action button. The Builder
 * collects the content, a DialogInterface.OnClickListener and a cancelable flag. create() applies
 * these to the inflated dialog_team_ty_quit layout and returns the dialog without showing it. The
 * action button dismisses the dialog and then reports BUTTON_POSITIVE to the listener; the close
 * area only dismisses it.
 */
package com.lorverix.sportstravel.app.team.zs.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;

public class TeamRoomQuitDialog extends Dialog {

    public TeamRoomQuitDialog(Context context) {
        super(context);
    }

    public TeamRoomQuitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;
        private String mContent;
        /**
         * Read when the action button is tapped, not at create(), so a listener set later still
         * applies. When it is null, the button only dismisses the dialog.
         */
        private DialogInterface.OnClickListener btnClickListener;
        /**
         * Defaults to true, so the back key can cancel the dialog unless setCancelable(false) is
         * called before create().
         */
        private boolean cancel = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(String messageResId) {
            mContent = messageResId;

            return this;
        }

        public Builder setDialogConfirmListener(DialogInterface.OnClickListener dialogConfirmListener) {

            btnClickListener = dialogConfirmListener;

            return this;
        }

        public Builder setCancelable(boolean cancelable) {

            cancel = cancelable;

            return this;
        }

        public TeamRoomQuitDialog create() {
            final TeamRoomQuitDialog dialog = new TeamRoomQuitDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_team_ty_quit, null);

            TextView tv = (TextView) layout.findViewById(R.id.tv);
            // Only non-blank content replaces the text the layout already gives tv.
            if (StringUtil.isNotBlank(mContent)) {
                tv.setText(mContent);
            }

            // The close control is a RelativeLayout with the id iv_quit. Tapping it dismisses the
            // dialog without calling the listener.
            RelativeLayout rl = (RelativeLayout) layout.findViewById(R.id.iv_quit);
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            Button btn = (Button) layout.findViewById(R.id.btn);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (btnClickListener != null) {
                        // Passes the dialog itself and Dialog.BUTTON_POSITIVE, following the
                        // DialogInterface.OnClickListener contract, so a listener can tell which
                        // button fired.
                        btnClickListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                    }
                }
            });

            // Both branches mirror the flag: false turns back-key cancellation off and true turns
            // it on.
            if (!cancel) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
            }

            dialog.setContentView(layout);

            Window w = dialog.getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            // Moves the window vertically by -50dp, converted to pixels for the device.
            lp.y = ScreenUtil.dipTopx(context, -50);
            w.setAttributes(lp);

            return dialog;
        }

    }

}
