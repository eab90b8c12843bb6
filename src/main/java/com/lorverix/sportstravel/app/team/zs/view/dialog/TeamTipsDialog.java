/*
 * Builds a fixed tips popup from the dialog_team_zs_tips layout; it needs only a context and takes
 * no callbacks. create() sizes the content to 70% of the screen width and scales the header image
 * from that width. It makes both the close and OK buttons dismiss the dialog, moves the window
 * -50dp vertically and returns it without showing it.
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

public class TeamTipsDialog extends Dialog {

    public TeamTipsDialog(Context context) {
        super(context);
    }

    public TeamTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public TeamTipsDialog create() {
            final TeamTipsDialog dialog = new TeamTipsDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_team_zs_tips, null);

            RelativeLayout layout_main = (RelativeLayout) layout.findViewById(R.id.layout_main);


            // Example: a 1080px-wide screen gives (int)(756.0) = 756px for the dialog width.
            int width_dialog = (int) (ScreenUtil.getScreenWidth(context) * 0.7);
            RelativeLayout.LayoutParams rl_layout_main = (RelativeLayout.LayoutParams) layout_main.getLayoutParams();
            rl_layout_main.width = width_dialog;
            layout_main.setLayoutParams(rl_layout_main);

            ImageView img_dialog_icon = (ImageView) layout.findViewById(R.id.img_dialog_icon);
            RelativeLayout.LayoutParams rl_img_dialog_icon = (RelativeLayout.LayoutParams) img_dialog_icon.getLayoutParams();

            // Example for a 756px dialog: the icon width is (int)302.4 = 302 and the height is 302
            // * 156 / 276 = 47112 / 276, which truncates to 170. This keeps the 276:156 ratio.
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

            // OK and close behave the same here: each one only dismisses the dialog.
            Button btn_ok = (Button) layout.findViewById(R.id.btn_ok);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });


            dialog.setContentView(layout);


            // The window attributes are changed after setContentView, and the -50dp shift is
            // converted to pixels for the screen density.
            Window w = dialog.getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.y = ScreenUtil.dipTopx(context, -50);
            w.setAttributes(lp);


            return dialog;
        }

    }

}
