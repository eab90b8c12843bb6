/*
 * Builds a two-button confirmation dialog from the dialog_unfinish_game layout. Builder stores a
 * positive listener, a negative listener and the cancel flag. create() inflates the layout, binds
 * the btn view to the positive listener and btn1 to the negative one, sets cancelability and
 * returns the dialog unshown.
 */
package com.lorverix.sportstravel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.lorverix.sportstravel.R;

public class CustomUnfinishGameDialog extends Dialog {

    public CustomUnfinishGameDialog(Context context) {
        super(context);
    }

    public CustomUnfinishGameDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private boolean cancel = true;
        /**
         * Each listener is optional; a button whose listener is null gets no click handler and
         * does nothing when tapped.
         */
        private DialogInterface.OnClickListener positiveClickListener;
        private DialogInterface.OnClickListener negativeClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener positiveClickListener) {
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener negativeClickListener) {
            this.negativeClickListener = negativeClickListener;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public CustomUnfinishGameDialog create() {

            final CustomUnfinishGameDialog dialog = new CustomUnfinishGameDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_unfinish_game, null);
            // The btn id is the positive button and btn1 the negative one, so swapping these ids
            // in the layout swaps which listener fires.
            Button btn1=layout.findViewById(R.id.btn);
            Button btn2=layout.findViewById(R.id.btn1);
            if (positiveClickListener != null) {
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Neither button dismisses the dialog. Each listener receives the dialog
                        // with BUTTON_POSITIVE or BUTTON_NEGATIVE and must close it when it should
                        // go away.
                        positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            if (negativeClickListener != null) {
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        negativeClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            // The default of true lets back and outside touches cancel the dialog. False leaves
            // only the listeners or the caller to dismiss it.
            if (!cancel) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
