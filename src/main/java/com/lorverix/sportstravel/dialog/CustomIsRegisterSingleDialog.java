/*
 * Builds a one-button dialog from dialog_is_register_single. It shows a message, an image loaded
 * from a URL and one clickable text. The Builder stores values, and create() applies only the
 * non-null ones to the inflated view and then wires the single click target.
 */
package com.lorverix.sportstravel.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorverix.sportstravel.R;

public class CustomIsRegisterSingleDialog extends Dialog {

    public CustomIsRegisterSingleDialog(Context context) {
        super(context);
    }

    public CustomIsRegisterSingleDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String url;
        private String positiveText;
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
        public Builder setImgUrl(String url) {
            this.url = url;
            return this;
        }
        public Builder setPositiveButton(String positiveText,DialogInterface.OnClickListener positiveClickListener) {
            this.positiveText = positiveText;
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        public Builder setCancelable(boolean canble) {
            this.cancel= canble;
            return this;
        }
        @SuppressLint("InflateParams")
        public CustomIsRegisterSingleDialog create() {

            final CustomIsRegisterSingleDialog dialog = new CustomIsRegisterSingleDialog(context, R.style.Dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_is_register_single, null);
            // tv acts as the only button and gets both the positive text and the click listener;
            // tv2 holds the message.
            TextView tx =  view.findViewById(R.id.tv);
            TextView tv2 =  view.findViewById(R.id.tv2);
            ImageView img =  view.findViewById(R.id.iv);


            if (message != null) {
                tv2.setText(message);
            }
            // Glide loads the URL asynchronously with the builder's context and shows
            // icon_is_register until the image arrives. Without a URL, the image view keeps
            // whatever the layout gives it.
            if (url!=null){
                Glide.with(context)
                        .load(url)
                        .placeholder(R.mipmap.icon_is_register)
                        .into(img);
            }
            if (positiveText!=null){
                tx.setText(positiveText);
            }
            // A click passes the dialog and BUTTON_POSITIVE to the listener, and nothing here
            // dismisses the dialog.
            if (positiveClickListener != null) {
                tx.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            // With cancel false and a click that does not dismiss, the dialog closes only if the
            // listener closes it.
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
