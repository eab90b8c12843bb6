/*
 * Builds an update-notice dialog from the dialog_custom_version layout, showing a version label,
 * an action button and a close icon. Builder collects the version string, the button text, the
 * listener and the cancel flag. create() fills the views, wires the button and the icon, and
 * returns the dialog unshown.
 */
package com.lorverix.sportstravel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorverix.sportstravel.R;

public class CustomVersionDialog extends Dialog {

    public CustomVersionDialog(Context context) {
        super(context);
    }

    public CustomVersionDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String version;
        private String quit;
        private String positiveText;
        private DialogInterface.OnClickListener positiveClickListener;
        private boolean cancel = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setVersion(int message) {
            // Resolves the resource through the builder's context and replaces any version set
            // earlier.
            this.version = (String) context.getText(message);
            return this;
        }

        public Builder setQuit(String quit) {
            this.quit = quit;
            return this;
        }

        public Builder setPositiveButton(String positiveText, DialogInterface.OnClickListener positiveClickListener) {
            this.positiveText = positiveText;
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public CustomVersionDialog create() {

            final CustomVersionDialog dialog = new CustomVersionDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom_version, null);
            TextView tvVersion = layout.findViewById(R.id.tv);
            Button btn = layout.findViewById(R.id.btn);
            View ivQuit = layout.findViewById(R.id.iv_quit);

            if (version != null) {
                // The version follows a fixed prefix and a "v", so passing "2.1.0" shows the
                // prefix followed by "v2.1.0". A null version keeps the layout's own text.
                tvVersion.setText("发现新版本 v" + version);
            }
            // Null text keeps the button label from the layout. Text with no listener still leaves
            // the button without a click handler.
            if (positiveText != null) {
                btn.setText(positiveText);
            }
            if (positiveClickListener != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button does not dismiss the dialog; the listener gets it with
                        // BUTTON_POSITIVE and closes it when needed.
                        positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);

                    }
                });
            }
            ivQuit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Here cancel only decides whether the close icon is visible. create() never calls
            // setCancelable, so back and outside touches follow the Dialog default either way.
            if (cancel) {
                ivQuit.setVisibility(View.VISIBLE);
            } else {
                ivQuit.setVisibility(View.GONE);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
