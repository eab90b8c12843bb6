/*
 * Builds a general confirm dialog from dialog_is_register with an optional title image, message
 * and one or two buttons, plus a window animation. The Builder's setters only store values and
 * return the builder. create() picks the button row from the texts that were set and wires the
 * clicks. Each button here first dismisses the dialog and then calls its listener.
 */
package com.lorverix.sportstravel.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorverix.sportstravel.R;

public class CustomNormalDialog extends Dialog {

    public CustomNormalDialog(Context context) {
        super(context);
    }

    public CustomNormalDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Fields left null are skipped by create(), which leaves the layout's defaults.
     */
    public static class Builder {
        private Context context;

        private Drawable titleImg;
        private String message;
        private String positiveText;
        private String negativeText;
        private boolean cancel;
        private DialogInterface.OnClickListener positiveClickListener;
        private DialogInterface.OnClickListener negativeClickListener;


        public Builder(Context context) {
            // Dialogs start cancelable unless setCancelable(false) is called.
            this.cancel = true;
            this.context = context;

        }

        public Builder setTitleImg(Drawable iconId) {
            this.titleImg = iconId;

            return this;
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

        public Builder setPositiveButton(String positiveText,
                                         DialogInterface.OnClickListener positiveClickListener) {
            this.positiveText = positiveText;
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener positiveClickListener) {
            // Unlike setMessage(int), this casts the resource text directly to String.
            this.positiveText = (String) context
                    .getText(positiveButtonText);
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        public Builder setNegativeButton(String negativeText,
                                         DialogInterface.OnClickListener negativeClickListener) {
            this.negativeText = negativeText;
            this.negativeClickListener = negativeClickListener;
            return this;
        }

        /**
         * 否定按钮的设置，传入文本格式
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener negativeClickListener) {
            this.negativeText = (String) context.getText(negativeButtonText);
            this.negativeClickListener = negativeClickListener;
            return this;
        }

        /**
         * 对话框弹出后是否可以被取消
         */
        public Builder setCancelable(boolean canble) {
            this.cancel = canble;
            return this;
        }

        /**
         * 创建对话框
         */
        @SuppressLint("InflateParams")
        public CustomNormalDialog create() {
            // 创建对话框对象，并传入自定义样式
            final CustomNormalDialog dialog = new CustomNormalDialog(context, R.style.Dialog);

            // 根据自定义样式对话框加载视图
            View view = LayoutInflater.from(context).inflate(
                    R.layout.dialog_is_register, null);
            // The dialog's window already exists after construction, so the enter and exit
            // animation can be set before any content is attached.
            dialog.getWindow().setWindowAnimations(R.style.AnimDialog);
            // 初始化界面控件
            ImageView imgTitle = (ImageView) view.findViewById(R.id.img_custom_dialog_title);
            TextView tvMessage = (TextView) view.findViewById(R.id.tv_custom_dialog_message);

            // layout_double holds the positive/negative pair and tv_positive_single the lone
            // positive button; the text checks below choose between them.
            LinearLayout layoutDouble = (LinearLayout) view.findViewById(R.id.layout_double);
            TextView tvPositiveDouble = (TextView) view.findViewById(R.id.tv_positive);
            TextView tvNegativeDouble = (TextView) view.findViewById(R.id.tv_negative);
            TextView tvPositiveSignle = (TextView) view.findViewById(R.id.tv_positive_single);

            if (titleImg != null) {
                imgTitle.setImageDrawable(titleImg);
            }
            if (message != null) {

                tvMessage.setText(message);
            }
            // A positive text alone shows the single button. Both positive views get the text, so
            // the visible one reads correctly.
            if (positiveText != null) {
                layoutDouble.setVisibility(View.GONE);
                tvPositiveSignle.setVisibility(View.VISIBLE);
                tvPositiveDouble.setText(positiveText);
                tvPositiveSignle.setText(positiveText);
            }
            if (positiveClickListener != null) {
                // The dialog is dismissed first, so it is already closing when the listener runs.
                // A second dismiss() from the listener has no further effect.
                tvPositiveDouble.setOnClickListener(v -> {
                    dialog.dismiss();
                    positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                });
                tvPositiveSignle.setOnClickListener(v -> {
                    dialog.dismiss();
                    positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                });
            }
            // This check comes after the positive one, so it wins. "OK" plus "Cancel" shows the
            // pair, "OK" alone shows the single button, and neither leaves the layout's default
            // visibility.
            if (negativeText != null) {
                layoutDouble.setVisibility(View.VISIBLE);
                tvPositiveSignle.setVisibility(View.GONE);
                tvNegativeDouble.setText(negativeText);

            }
            // Only the paired negative view is wired, so this listener is reachable only while
            // that row is visible.
            if (negativeClickListener != null) {
                tvNegativeDouble.setOnClickListener(v -> {
                    dialog.dismiss();
                    negativeClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);

                });
            }
            // With false, the back key and outside touches cannot close the dialog, but the
            // buttons still close it because they dismiss directly.
            if (!cancel) {
                dialog.setCancelable(false);
            } else {
                dialog.setCancelable(true);
            }
            // 设置对话框的布局
            dialog.setContentView(view);
            // The dialog is returned without being shown; the caller must call show().
            return dialog;
        }

    }


}
