/*
 * Builds a themed dialog from the dialog_out_of_scan layout with no buttons wired, so only
 * cancelling or the caller's own dismiss call closes it. Builder holds just the cancel flag, and
 * create() returns the dialog unshown.
 */
package com.lorverix.sportstravel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lorverix.sportstravel.R;

public class CustomOutOfScanDialog extends Dialog {

    public CustomOutOfScanDialog(Context context) {
        super(context);
    }

    public CustomOutOfScanDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private boolean cancel = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public CustomOutOfScanDialog create() {

            final CustomOutOfScanDialog dialog = new CustomOutOfScanDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_out_of_scan, null);
            // With cancel false nothing in this dialog can close it, so the caller must keep the
            // returned dialog and dismiss it.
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
