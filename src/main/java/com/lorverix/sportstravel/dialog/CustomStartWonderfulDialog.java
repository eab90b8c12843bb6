/*
 * Builds an animated prompt dialog from the dialog_start_wonderful layout, with an optional
 * message, an action button and a close icon. Builder setters record the text, the listener and
 * the cancel flag. create() inflates the layout, sets the window animation, fills and wires the
 * views, then returns the dialog unshown.
 */
package com.lorverix.sportstravel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorverix.sportstravel.R;

public class CustomStartWonderfulDialog extends Dialog {

    public CustomStartWonderfulDialog(Context context) {
        super(context);
    }

    public CustomStartWonderfulDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        private DialogInterface.OnClickListener positiveClickListener;
        private boolean cancel = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Resolves the string resource at call time through the builder's context; a later
         * setMessage call of either form replaces it.
         */
        public Builder setMessage(int message) {
            this.message = context.getText(message).toString();
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener positiveClickListener) {
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public CustomStartWonderfulDialog create() {

            final CustomStartWonderfulDialog dialog = new CustomStartWonderfulDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_start_wonderful, null);
            //动画
            dialog.getWindow().setWindowAnimations(R.style.AnimDialog);
            // A null message leaves whatever text the layout defines.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tv)).setText(message);
            }
            if (positiveClickListener != null) {
                // The button never dismisses the dialog by itself; the listener gets the dialog
                // and BUTTON_POSITIVE and decides what happens.
                layout.findViewById(R.id.btn).setOnClickListener(v -> positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            }
            // The close icon dismisses in every case, even when setCancelable(false) has blocked
            // back and outside-touch cancelling.
            layout.findViewById(R.id.iv_quit).setOnClickListener(v -> dialog.dismiss());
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
