/*
 * Builds the update-notice dialog from dialog_maintain_version, which has a version line and one
 * button. create() puts the version after a fixed prefix, labels the button and routes its click
 * to the stored listener. Values that were never set leave the layout's defaults in place.
 */
package com.lorverix.sportstravel.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorverix.sportstravel.R;

public class CustomMaintainDialog extends Dialog {

    public CustomMaintainDialog(Context context) {
        super(context);
    }

    public CustomMaintainDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String version;
        private String positiveText;
        private boolean cancel;
        private DialogInterface.OnClickListener positiveClickListener;


        public Builder(Context context) {
            this.cancel=true;
            this.context = context;

        }
        /**
         * Only the bare version is stored; create() adds the prefix.
         */
        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setVersion(int version) {
            // The text resource is cast directly to String here, unlike setMessage in the sibling
            // builders, which calls toString().
            this.version = (String) context.getText(version);
            return this;
        }

        public Builder setPositiveButton(String positiveText,DialogInterface.OnClickListener positiveClickListener) {
            this.positiveText = positiveText;
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText,DialogInterface.OnClickListener positiveClickListener) {
            this.positiveText = (String) context.getText(positiveButtonText);
            this.positiveClickListener = positiveClickListener;
            return this;
        }


        public Builder setCancelable(boolean canble) {
            this.cancel= canble;
            return this;
        }
        @SuppressLint("InflateParams")
        public CustomMaintainDialog create() {
            {

                final CustomMaintainDialog dialog = new CustomMaintainDialog(context, R.style.Dialog);


                View view = LayoutInflater.from(context).inflate(R.layout.dialog_maintain_version, null);


                TextView tx =  view.findViewById(R.id.tv);
                Button bt =  view.findViewById(R.id.btn);


                // Example: setVersion("2.3.1") shows "发现新版本 v2.3.1", and a value already starting
                // with "v" would show the letter twice.
                if (version != null) {

                    tx.setText("发现新版本 v"+version);
                }
                if (positiveText!=null){
                    bt.setText(positiveText);
                }
                // The button only forwards the click with BUTTON_POSITIVE and does not dismiss the
                // dialog.
                if (positiveClickListener != null) {
                    bt.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }

                // create() wires no other close control, so with cancel false the dialog closes
                // only if the listener closes it.
                if(!cancel){
                    dialog.setCancelable(false);
                }else{
                    dialog.setCancelable(true);
                }
                // 设置对话框的布局
                dialog.setContentView(view);
                return dialog;
            }

        }

    }
}
