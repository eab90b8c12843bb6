/*
 * Builds a plain loading dialog from the loading layout; an optional message is written into its
 * message view when create() runs.
 */
package com.lorverix.sportstravel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorverix.sportstravel.R;

/**
 * 加载对话框
 */
public class ProgressDialog extends Dialog {
    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public Context context;
        private String msg;
        TextView tvMsg;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * After create(), this also updates the visible text, but only if a message was already
         * set before create(). Otherwise tvMsg was never looked up, and only the field changes.
         */
        public Builder setMsg(String msg) {
            this.msg = msg;
            if (tvMsg != null) {
                tvMsg.setText(msg);
            }
            return this;
        }

        public ProgressDialog create() {
            final ProgressDialog dialog = new ProgressDialog(context, R.style.Dialog);
            //加载布局
            View layout = LayoutInflater.from(context).inflate(R.layout.view_loading, null);
            // The message view is looked up only for a non-null msg, so a null msg leaves the
            // layout's own text.
            if (msg != null) {
                tvMsg = layout.findViewById(R.id.tv_msg);
                tvMsg.setText(msg);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
