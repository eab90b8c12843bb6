/*
 * Builds a dialog for a named start point that shows one button per route line. Tapping a button
 * dismisses the dialog and opens DxStartActivity with that line's activity id, line id, name and
 * an entry type of 2. The Builder collects the name and the line list. create() inflates the
 * layout, adds the buttons in list order and offsets the window's y position by -25 dp. The list
 * is read again when a button is tapped, so at that moment it must still hold the same items at
 * the same indices.
 */
package com.lorverix.sportstravel.app.home.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.lorverix.sportstravel.app.dxhome.view.DxStartActivity;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.ActivityLineEntity;

import java.util.List;

public class LineSelectDialog extends Dialog {
    public LineSelectDialog(Context context) {
        super(context);
    }

    public LineSelectDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;

        // 起点名称
        private String mName;

        private List<ActivityLineEntity> mLineList;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setName(String name) {
            this.mName = name;
            return this;
        }

        /**
         * The reference is stored as given, not copied, and every button indexes into this same
         * list when it is tapped.
         */
        public Builder setLineList(List<ActivityLineEntity> lineList) {
            this.mLineList = lineList;
            return this;
        }

        public LineSelectDialog create() {
            final LineSelectDialog dialog = new LineSelectDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_scene_map_line_select, null);

            RelativeLayout layoutMain = (RelativeLayout) layout.findViewById(R.id.layout_main);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutMain.getLayoutParams();
            layoutParams.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
            layoutMain.setLayoutParams(layoutParams);

            LinearLayout mCloseButtonLayout = (LinearLayout) layout.findViewById(R.id.layout_close);
            mCloseButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            TextView mTextViewTitle = (TextView) layout.findViewById(R.id.tv_name);
            // A null or blank name leaves the title text that the layout defines.
            if (StringUtil.isNotBlank(mName)) {
                mTextViewTitle.setText("起点：" + mName);
            }

            // 添加
            if (mLineList != null && mLineList.size() > 0) {
                // This code runs only when the list is non-empty; a null or empty list adds no
                // buttons and leaves the content area as inflated.
                LinearLayout mContentLayout = (LinearLayout) layout.findViewById(R.id.layout_content);
                for (int i = 0; i < mLineList.size(); i++) {
                    Button button = new Button(context);
                    // The tag stores the list index, so the click handler can find its entity. For
                    // example, the third button gets tag 2 and opens mLineList.get(2).
                    button.setTag(i);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dipTopx(context, 40));
                    // The side margins are 36 dp and the top margin is 14 dp, and the height above
                    // is fixed at 40 dp. Each value is converted to pixels for the current screen
                    // density.
                    params.setMargins(ScreenUtil.dipTopx(context, 36), ScreenUtil.dipTopx(context, 14),
                            ScreenUtil.dipTopx(context, 36), 0);
                    button.setLayoutParams(params);
                    button.setBackgroundResource(R.drawable.bg_home_map_item);
                    button.setText(mLineList.get(i).getName());
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    button.getPaint().setFakeBoldText(true);
                    mContentLayout.addView(button);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // getTag returns the Integer set earlier, and parsing its string form
                            // turns it back into the list index.
                            int tag = Integer.parseInt(String.valueOf(view.getTag()));
                            ActivityLineEntity entity = mLineList.get(tag);
                            Intent intent = new Intent(context, DxStartActivity.class);
                            intent.putExtra("aid", entity.getActId());
                            intent.putExtra("lineid", entity.getLineId());
                            intent.putExtra("name", entity.getName());
                            // The opened screen receives the line through four extras, keyed aid,
                            // lineid, name and entertype. From this dialog the entry type is
                            // always 2.
                            intent.putExtra("entertype", 2);
                            context.startActivity(intent);
                        }
                    });

                }
            }

            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window's y position is offset by -25 dp, converted to pixels, after the content
            // view has been set.
            lp.y = ScreenUtil.dipTopx(context, -25);
            window.setAttributes(lp);

            return dialog;
        }
    }
}
