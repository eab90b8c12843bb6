/*
 * Builds a popup that lists activity lines as buttons and reports which one the user tapped.
 * Callers give a Builder a name, a list of ActivityLineEntity and a selection listener, then call
 * create(). create() inflates the layout, sizes it to 80% of the screen width, adds one button per
 * list entry and returns the dialog without showing it. A tap dismisses the dialog and passes that
 * button's list index to the listener.
 */
package com.lorverix.sportstravel.app.team.zs.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.ActivityLineEntity;

import java.util.List;

public class TeamLineSelectDialog extends Dialog {

    public TeamLineSelectDialog(Context context) {
        super(context);
    }

    public TeamLineSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Receives the tapped button and its zero-based position in the list that setLineList held
     * when create() ran.
     */
    public interface OnLineSelectListener {

        void onClick(View view, int pos);
    }

    /**
     * Holds the configuration until create() reads it. Each setter returns the builder, so calls
     * can be chained in any order before create().
     */
    public static class Builder {

        private Context context;
        private String mName;
        private List<ActivityLineEntity> mLineList;

        /**
         * Read inside each button's click handler at tap time, not at create(), so a listener set
         * after create() still gets later taps. When it is null, a tap only dismisses the dialog.
         */
        OnLineSelectListener mOnLineSelectListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setName(String name) {
            mName = name;
            return this;
        }

        public Builder setLineList(List<ActivityLineEntity> list) {
            mLineList = list;

            return this;
        }

        public Builder setOnLineSelectListener(OnLineSelectListener onLineSelectListener) {

            mOnLineSelectListener = onLineSelectListener;

            return this;
        }

        public TeamLineSelectDialog create() {
            final TeamLineSelectDialog dialog = new TeamLineSelectDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_scene_map_line_select, null);

            RelativeLayout layout_main = (RelativeLayout) layout.findViewById(R.id.layout_main);


            // Example: a 1080px-wide screen gives (int)(864.0) = 864px, and the cast drops any
            // fraction. The cast of the params below only succeeds if layout_main sits inside a
            // RelativeLayout.
            int width_dialog = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
            RelativeLayout.LayoutParams rl_layout_main = (RelativeLayout.LayoutParams) layout_main.getLayoutParams();
            rl_layout_main.width = width_dialog;
            layout_main.setLayoutParams(rl_layout_main);


            LinearLayout layout_close = (LinearLayout) layout.findViewById(R.id.layout_close);
            layout_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            TextView tv_name = (TextView) layout.findViewById(R.id.tv_name);

            // Only a non-blank name replaces the layout's own text in tv_name, and it is shown
            // after a fixed label prefix.
            if (StringUtil.isNotBlank(mName)) {
                tv_name.setText("起点：" + mName);
            }

            // A null or empty list adds no buttons, so layout_content stays as inflated.
            if (mLineList != null && mLineList.size() > 0) {

                LinearLayout layout_content = (LinearLayout) layout.findViewById(R.id.layout_content);

                for (int i = 0; i < mLineList.size(); i++) {

                    Button btn = new Button(context);
                    // Stores the loop index boxed as an Integer, which the click handler casts
                    // back, so each button reports its own position; the third entry reports 2.
                    btn.setTag(i);
                    // Sizes are given in dp and converted to pixels. Each button fills the row
                    // width minus 36dp margins on both sides, is 40dp tall and sits 14dp below the
                    // view above it.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dipTopx(context, 40));
                    layoutParams.setMargins(ScreenUtil.dipTopx(context, 36), ScreenUtil.dipTopx(context, 14), ScreenUtil.dipTopx(context, 36), 0);
                    btn.setLayoutParams(layoutParams);
                    btn.setBackgroundResource(R.drawable.bg_home_map_item);
                    btn.setText(mLineList.get(i).getName());

                    btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    btn.getPaint().setFakeBoldText(true);

                    layout_content.addView(btn);

                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The dialog is dismissed before the listener runs, so the callback
                            // fires with the popup already closing.
                            dialog.dismiss();

                            if (mOnLineSelectListener != null) {

                                mOnLineSelectListener.onClick(view, (Integer) view.getTag());
                            }
                        }
                    });
                }
            }


            dialog.setContentView(layout);

            Window w = dialog.getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            // Offsets the window's vertical position by -25dp, converted to pixels for the device
            // density. The caller still has to show the returned dialog.
            lp.y = ScreenUtil.dipTopx(context, -25);
            w.setAttributes(lp);

            return dialog;
        }
    }
}
