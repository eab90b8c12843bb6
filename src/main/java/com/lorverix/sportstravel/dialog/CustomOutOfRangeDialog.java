/*
 * Builds a themed modal dialog from the dialog_out_of_range layout, whose single button can
 * forward taps to a caller-supplied listener. Callers set options on Builder and then call
 * create(). create() inflates the layout, wires the button, applies the cancelable flag and
 * returns the dialog unshown.
 */
package com.lorverix.sportstravel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.lorverix.sportstravel.R;

public class CustomOutOfRangeDialog extends Dialog {

    public CustomOutOfRangeDialog(Context context) {
        super(context);
    }

    public CustomOutOfRangeDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener positiveClickListener;
        /**
         * Defaults to true, so back or an outside touch cancels the dialog unless
         * setCancelable(false) is called before create().
         */
        private boolean cancel = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener positiveClickListener) {
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public CustomOutOfRangeDialog create() {

            final CustomOutOfRangeDialog dialog = new CustomOutOfRangeDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_out_of_range, null);
            // Without a listener the button has no click handler. With one, the button still does
            // not dismiss the dialog; the listener receives the dialog and BUTTON_POSITIVE and
            // must close it.
            if (positiveClickListener != null) {
                layout.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            if(!cancel){
                dialog.setCancelable(false);
            }else {
                dialog.setCancelable(true);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
