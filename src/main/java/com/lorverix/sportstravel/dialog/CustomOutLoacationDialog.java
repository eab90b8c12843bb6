/*
 * Builds a dialog from dialog_home_out_loaction with an optional message, an action button and a
 * quit icon. The Builder stores values, and create() applies them to a new view each time, so one
 * builder can produce several dialogs.
 */
package com.lorverix.sportstravel.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorverix.sportstravel.R;

public class CustomOutLoacationDialog extends Dialog {

    public CustomOutLoacationDialog(Context context) {
        super(context);
    }

    public CustomOutLoacationDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        private boolean cancel;
        private DialogInterface.OnClickListener positiveClickListener;


        /**
         * Dialogs start cancelable unless setCancelable(false) is called.
         */
        public Builder(Context context) {
            this.cancel=true;
            this.context = context;

        }
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
        public Builder setMessage(int message) {
            // The resource text is converted with toString(), so any styling is dropped.
            this.message = context.getText(message).toString();
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener positiveClickListener) {
            this.positiveClickListener = positiveClickListener;
            return this;
        }
        public Builder setCancelable(boolean canble) {
            this.cancel = canble;
            return this;
        }
        @SuppressLint("InflateParams")
        public CustomOutLoacationDialog create() {

            final CustomOutLoacationDialog dialog = new CustomOutLoacationDialog(context, R.style.Dialog);
            View view = LayoutInflater.from(context).inflate(
                    R.layout.dialog_home_out_loaction, null);

            if (message != null) {
                ((TextView) view.findViewById(R.id.tv)).setText(message);
            }
            // The button passes the dialog and BUTTON_POSITIVE to the listener and leaves the
            // dialog open. With no listener, nothing is attached to the button here.
            if (positiveClickListener != null) {
                view.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            // The quit icon always dismisses, so the dialog can be closed even after
            // setCancelable(false).
            view.findViewById(R.id.iv_quit).setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // With false, the back key and outside touches no longer close the dialog.
            if(!cancel){
                dialog.setCancelable(false);
            }else{
                dialog.setCancelable(true);
            }
            dialog.setContentView(view);
            // The dialog is returned without being shown; the caller must call show().
            return dialog;
        }

    }
}
