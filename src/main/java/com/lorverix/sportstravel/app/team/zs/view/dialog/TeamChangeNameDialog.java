/*
 * Builds a rename dialog. create inflates the layout and shows the optional text in tv_team_name.
 * It wires the confirm view to pass the trimmed contents of the edit field, together with the
 * dialog, to the EditListener as BUTTON_POSITIVE. The quit icon dismisses the dialog, but confirm
 * does not, so the listener has to close the dialog itself.
 */
package com.lorverix.sportstravel.app.team.zs.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chaychan.viewlib.PowerfulEditText;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.utils.CustomDialogInterface;

public class TeamChangeNameDialog extends Dialog {

    public TeamChangeNameDialog(Context context) {
        super(context);
    }

    public TeamChangeNameDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private String text;
        private boolean cancel = true;
        private Context context;
        private CustomDialogInterface.EditListener positiveClickListener;
        /**
         * Set by each create call. The confirm click reads the field through this reference, so it
         * always sees the edit field from this builder's latest create.
         */
        private PowerfulEditText mEd;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setPositiveButton(CustomDialogInterface.EditListener listener) {
            this.positiveClickListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancel = cancelable;
            return this;
        }

        public TeamChangeNameDialog create() {
            final TeamChangeNameDialog dialog = new TeamChangeNameDialog(context, R.style.Dialog);
            final View layout = LayoutInflater.from(context).inflate(R.layout.dialog_change_team_name, null);
            TextView tv_team_name = layout.findViewById(R.id.tv_team_name);
             // If the text is empty, the label keeps whatever the layout defines.
             if(MyStringUtils.isNotEmpty(text)) tv_team_name.setText(text);
            final PowerfulEditText ed_team_name = layout.findViewById(R.id.ed_team_name);
             this.mEd = ed_team_name;
             TextView cancelNoTV = layout.findViewById(R.id.tv_confirm);
            // Without a positive listener, the confirm view gets no click handler at all.
            if (null != positiveClickListener) {
                cancelNoTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = mEd.getText().toString().trim();
                        positiveClickListener.getDialogValue(dialog,Dialog.BUTTON_POSITIVE,s);
                    }
                });
            }

            layout.findViewById(R.id.iv_quit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Cancelable controls whether the back key can close the dialog, and it defaults to
            // true.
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
