/*
 * Builds a card-use dialog through a fluent Builder. Each setter stores one value and returns the
 * builder. create() inflates dialog_card_use, fills in whatever was set and wires the button
 * clicks to the stored listeners. Which button row shows is decided inside create() from the texts
 * that were set, so the setters may be called in any order beforehand. Each create() call makes a
 * new dialog and view from the builder's current values, so one builder can produce several
 * dialogs.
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

public class CardUseDialog extends Dialog {

    public CardUseDialog(Context context) {
        super(context);
    }

    public CardUseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Collects the dialog's content. Any field left null is skipped by create(), which leaves that
     * part of the layout as inflated.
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
            this.cancel=true;
            this.context = context;

        }

        /**
         * 对话框标题图片的设置
         */
        public Builder setTitleImg(Drawable iconId) {
            this.titleImg = iconId;

            return this;
        }

        /**
         * 对话框信息的设置，传入字符串格式
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 对话框信息的设置，传入文本格式
         */
        public Builder setMessage(int message) {
            // The resource text is flattened with toString(), so any styling in it is dropped.
            this.message = context.getText(message).toString();
            return this;
        }

        /**
         * 肯定按钮的设置，传入字符串格式
         */
        public Builder setPositiveButton(String positiveText,
                                         DialogInterface.OnClickListener positiveClickListener) {
            this.positiveText = positiveText;
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        /**
         * 肯定按钮的设置，传入文本格式
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener positiveClickListener) {
            this.positiveText = (String) context.getText(positiveButtonText);
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        /**
         * 否定按钮的设置，传入字符串格式
         */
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
            // Only stored here; create() applies it to the dialog.
            this.cancel = canble;
            return this;
        }

        /**
         * 创建对话框
         */
        @SuppressLint("InflateParams")
        public CardUseDialog create() {
            // 创建对话框对象，并传入自定义样式
            final CardUseDialog dialog = new CardUseDialog(context, R.style.Dialog);

            // 根据自定义样式对话框加载视图
            View view = LayoutInflater.from(context).inflate(
                    R.layout.dialog_card_use, null);

            // 初始化界面控件
            ImageView imgTitle =  view.findViewById(R.id.img_custom_dialog_title);
            TextView tvMessage =  view.findViewById(R.id.tv_custom_dialog_message);

            // layout_double holds the positive/negative pair and tv_positive_single is a lone
            // positive button; the text checks below switch between them.
            LinearLayout layoutDouble =  view.findViewById(R.id.layout_double);
            TextView tvPositiveDouble =  view.findViewById(R.id.tv_positive);
            TextView tvNegativeDouble= view.findViewById(R.id.tv_negative);
            TextView tvPositiveSignle =  view.findViewById(R.id.tv_positive_single);

            if (titleImg != null) {
                imgTitle.setImageDrawable(titleImg);
            }
            if (message != null) {

                tvMessage.setText(message);
            }
            // With a positive text, the single button shows and the pair hides. Both positive
            // views get the text, so whichever one ends up visible reads correctly.
            if (positiveText != null) {
                layoutDouble.setVisibility(View.GONE);
                tvPositiveSignle.setVisibility(View.VISIBLE);
                tvPositiveDouble.setText(positiveText);
                tvPositiveSignle.setText(positiveText);
            }
            // The listener goes on both positive views, so it fires whichever row is visible. The
            // dialog stays open unless the listener itself dismisses it.
            if (positiveClickListener != null) {
                // The callback receives this dialog and BUTTON_POSITIVE, the same arguments a
                // standard dialog button passes.
                tvPositiveDouble.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
                tvPositiveSignle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            // This runs after the positive check, so a negative text overrides it. For example,
            // "OK" plus "Cancel" shows the pair, "OK" alone shows the single button, and neither
            // leaves the layout's own visibility.
            if (negativeText != null) {
                layoutDouble.setVisibility(View.VISIBLE);
                tvPositiveSignle.setVisibility(View.GONE);
                tvNegativeDouble.setText(negativeText);

            }
            // Only the paired negative view is wired, so this listener is reachable only while
            // layout_double is visible.
            if (negativeClickListener != null) {
                tvNegativeDouble.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        negativeClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }

                });
            }
            // Applies the builder flag. With false, the back key and outside touches no longer
            // close the dialog.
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
