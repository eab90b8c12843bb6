/*
 * Builds a fixed-content popup from the dialog_team_zs_play_name_edit layout, sized to 80% of the
 * screen width, with a header image scaled to that width. create() inflates the layout and makes
 * both the close and OK buttons dismiss the dialog. It then shifts the window vertically and
 * returns the dialog without showing it.
 */
package com.lorverix.sportstravel.app.team.zs.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;

public class TeamPlayNameEditDialog extends Dialog {

    public TeamPlayNameEditDialog(Context context) {
        super(context);
    }

    public TeamPlayNameEditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface DialogConfirmListener {

        void onConfirm(String value);
    }

    public static class Builder {

        private Context context;

        private DialogConfirmListener mDialogConfirmListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogConfirmListener(DialogConfirmListener dialogConfirmListener) {

            mDialogConfirmListener = dialogConfirmListener;

            return this;
        }

        public TeamPlayNameEditDialog create() {
            final TeamPlayNameEditDialog dialog = new TeamPlayNameEditDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_team_zs_play_name_edit, null);

            RelativeLayout layout_main = (RelativeLayout) layout.findViewById(R.id.layout_main);


            // Example: a 1080px-wide screen gives a dialog width of (int)(864.0) = 864px.
            int width_dialog = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
            RelativeLayout.LayoutParams rl_layout_main = (RelativeLayout.LayoutParams) layout_main.getLayoutParams();
            rl_layout_main.width = width_dialog;
            layout_main.setLayoutParams(rl_layout_main);

            ImageView img_dialog_icon = (ImageView) layout.findViewById(R.id.img_dialog_icon);
            RelativeLayout.LayoutParams rl_img_dialog_icon = (RelativeLayout.LayoutParams) img_dialog_icon.getLayoutParams();

            // The icon takes 40% of the dialog width and keeps a 276:156 width-to-height ratio.
            // Example: for an 864px dialog the width is (int)345.6 = 345 and the height is 345 *
            // 156 / 276 = 195. Multiplying before dividing leaves the integer truncation to the
            // last step.
            rl_img_dialog_icon.width = (int) (width_dialog * 0.4);
            rl_img_dialog_icon.height = (rl_img_dialog_icon.width) * 156 / 276;
            img_dialog_icon.setLayoutParams(rl_img_dialog_icon);

            Button btn_close = (Button) layout.findViewById(R.id.btn_close);
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            Button btn_ok = (Button) layout.findViewById(R.id.btn_ok);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });


            dialog.setContentView(layout);


            Window w = dialog.getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            // Shifts the window vertically by -50dp, converted to pixels for the screen density.
            lp.y = ScreenUtil.dipTopx(context, -50);
            w.setAttributes(lp);


            return dialog;
        }

    }

}
