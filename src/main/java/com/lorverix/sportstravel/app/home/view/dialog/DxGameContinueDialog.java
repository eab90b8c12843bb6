/*
 * Builds a dialog that cannot be cancelled and offers two choices, restart or continue. A nested
 * Builder holds the context and an optional click listener until create() inflates the layout. The
 * dialog is 80% of the screen width. Each button first dismisses the dialog and then calls the
 * matching listener method, if a listener was set. The close area only dismisses the dialog.
 */
package com.lorverix.sportstravel.app.home.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.KeyboardShortcutGroup;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;

import java.util.List;

public class DxGameContinueDialog extends Dialog {
    public DxGameContinueDialog(Context context) {
        super(context);
    }

    public DxGameContinueDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The body is empty, so nothing is added to data and this dialog contributes no keyboard
     * shortcut groups.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {

    }

    /**
     * Both callbacks run after the dialog is already dismissed, and each button tap fires exactly
     * one of them.
     */
    public interface DxGameContinueDialogClickListener {

        void onRestart();

        void onContinue();
    }

    public static class Builder {
        private Context context;

        private DxGameContinueDialogClickListener mDxGameContinueDialogClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Setting a listener is optional; if it stays null, both buttons only dismiss the dialog.
         * Returns this so calls can be chained.
         */
        public Builder setDialogClickListener(DxGameContinueDialogClickListener lister) {
            this.mDxGameContinueDialogClickListener = lister;
            return this;
        }

        public DxGameContinueDialog create() {
            final DxGameContinueDialog dialog = new DxGameContinueDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_dx_game_continue, null);
            dialog.getWindow().setWindowAnimations(R.style.AnimDialog);

            LinearLayout layoutMain = (LinearLayout) layout.findViewById(R.id.layoutMain);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutMain.getLayoutParams();
            // The width is 80% of the screen width, truncated to an int; for example, 1080 px
            // gives 864. The cast requires layoutMain's params to be LinearLayout.LayoutParams,
            // otherwise it throws ClassCastException.
            layoutParams.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
            layoutMain.setLayoutParams(layoutParams);

            LinearLayout mCloseButtonLayout = (LinearLayout) layout.findViewById(R.id.layoutClose);
            mCloseButtonLayout.setOnClickListener(v -> dialog.dismiss());

            Button mBtnRestartButton = (Button) layout.findViewById(R.id.btn_restart);
            Button mBtnContinueButton = (Button) layout.findViewById(R.id.btn_continue);

            mBtnRestartButton.setOnClickListener(v -> {
                dialog.dismiss();
                if (mDxGameContinueDialogClickListener != null) {
                    mDxGameContinueDialogClickListener.onRestart();
                }
            });

            mBtnContinueButton.setOnClickListener(v -> {
                dialog.dismiss();
                if (mDxGameContinueDialogClickListener != null) {
                    mDxGameContinueDialogClickListener.onContinue();
                }
            });
            dialog.setContentView(layout);
            // The back key and taps outside the dialog do not close it, so only the close area and
            // the two buttons can dismiss it from within its own views.
            dialog.setCancelable(false);
            return dialog;
        }
    }

}
