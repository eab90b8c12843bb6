/*
 * Builds a download dialog from dialog_home_download with an optional message, a starting
 * progress, an action button and a quit icon. The Builder only stores values, and create() applies
 * them to a newly inflated view. When a progress is given, create() keeps the progress bar and its
 * label on the dialog instance. Only dialogs built with a progress hold these views.
 */
package com.lorverix.sportstravel.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorverix.sportstravel.R;

public class CustomDownLoadDialog extends Dialog {

    public CustomDownLoadDialog(Context context) {
        super(context);
    }

    public CustomDownLoadDialog(Context context, int theme) {
        super(context, theme);
    }
    /**
     * Held per dialog instance, set by create() when a progress is given.
     */
    private TextView mTextView;
    /**
     * Stays null unless create() received a progress.
     */
    private ProgressBar mPb;
    public static class Builder {
        private Context context;
        private String message;
        private String progress;
        private boolean cancel;
        private DialogInterface.OnClickListener positiveClickListener;

        public Builder(Context context) {
            this.cancel=true;
            this.context = context;

        }
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
        public Builder setMessage(int message) {
            this.message = context.getText(message).toString();
            return this;
        }
        public Builder setProgress(String progress) {
            this.progress = progress;
            return this;
        }
        public Builder setProgress(int progress) {
            // Stored as text, and create() parses it back for the bar. Example: setProgress(42)
            // stores "42".
            this.progress = progress+"";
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
        public CustomDownLoadDialog create() {

            final CustomDownLoadDialog dialog = new CustomDownLoadDialog(context, R.style.Dialog);
            View view = LayoutInflater.from(context).inflate(
                    R.layout.dialog_home_download, null);

            if (message != null) {
                ((TextView) view.findViewById(R.id.tv)).setText(message);
            }
            // The string must parse as a whole number. "42" shows "42%" and sets the bar to 42,
            // while "42.5" or "abc" makes Integer.parseInt throw NumberFormatException, so
            // create() fails.
            if (progress != null) {
                dialog.mTextView = (TextView) view.findViewById(R.id.tv_progress);
                dialog.mPb = view.findViewById(R.id.pb);
                dialog.mTextView.setText(progress+"%");
                dialog.mPb.setProgress(Integer.parseInt(progress));
            }
            // The button hands the dialog and BUTTON_POSITIVE to the listener but does not close
            // the dialog.
            if (positiveClickListener != null) {
                view.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            // The quit icon always dismisses, whatever listeners were set, so even a
            // non-cancelable dialog can be closed from it.
            view.findViewById(R.id.iv_quit).setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The cancel flag is true unless the caller changed it.
            if(!cancel){
                dialog.setCancelable(false);
            }else{
                dialog.setCancelable(true);
            }
            dialog.setContentView(view);
            return dialog;
        }

    }

}
