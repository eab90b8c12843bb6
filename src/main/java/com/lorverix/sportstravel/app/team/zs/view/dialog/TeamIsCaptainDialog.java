/*
 * Builds a two-choice dialog. The captain button reports BUTTON_POSITIVE and the other button
 * BUTTON_NEGATIVE to the DialogInterface listeners set on the Builder. Each call passes the
 * dialog, so the caller can dismiss it. create inflates the layout, sets a window animation style,
 * applies MyViewUtils.setVisibility to the base container and moves the window by a fixed offset.
 * The quit icon hides base with MyViewUtils.setGone before dismissing.
 */
package com.lorverix.sportstravel.app.team.zs.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;

public class TeamIsCaptainDialog extends Dialog {
    public TeamIsCaptainDialog(Context context) {
        super(context);
    }

    public TeamIsCaptainDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context context;
        private boolean cancel = true;
        private DialogInterface.OnClickListener captainClickListener;
        private DialogInterface.OnClickListener deCaptainClickListener;
        /**
         * Public and reassigned on each create, so callers can reach the container of the most
         * recently built dialog.
         */
        public LinearLayout base;
        private Window window;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCaptainButton(DialogInterface.OnClickListener listener) {
            this.captainClickListener = listener;
            return this;
        }

        public Builder setDeCaptainButton(DialogInterface.OnClickListener listener) {
            this.deCaptainClickListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancel = cancelable;
            return this;
        }

        public TeamIsCaptainDialog create() {
            TeamIsCaptainDialog dialog = new TeamIsCaptainDialog(context, R.style.Dialog);
            View layout = MyViewUtils.toView(context, R.layout.dialog_team_is_captain);
            // The window is taken before setContentView and kept in the builder, so create can
            // adjust its attributes at the end.
            window = dialog.getWindow();
            window.setWindowAnimations(R.style.Dialog_out);
            Button captainButton = layout.findViewById(R.id.btn_captain);
            Button deCaptainButton = layout.findViewById(R.id.btn_decaptain);
            base = layout.findViewById(R.id.base);

            MyViewUtils.setVisibility(base);

            // A button gets a handler only when its listener passes MyObjectUtils.isNotEmpty;
            // otherwise tapping it does nothing.
            if (MyObjectUtils.isNotEmpty(captainClickListener)) {
                captainButton.setOnClickListener(v -> {
                    captainClickListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                });
            }

            if (MyObjectUtils.isNotEmpty(deCaptainClickListener)) {
                deCaptainButton.setOnClickListener(v -> {
                    deCaptainClickListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                });
            }

            layout.findViewById(R.id.iv_quit).setOnClickListener(v -> {
                MyViewUtils.setGone(base);
                dialog.dismiss();
            });

            if (!cancel) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
            }

            dialog.setContentView(layout);

            WindowManager.LayoutParams lp = window.getAttributes();
            // dipTopx converts -25 dp into pixels for the window's y offset, so the shift is the
            // same physical size at any screen density.
            lp.y = ScreenUtil.dipTopx(context, -25);
            window.setAttributes(lp);

            return dialog;
        }
    }
}
