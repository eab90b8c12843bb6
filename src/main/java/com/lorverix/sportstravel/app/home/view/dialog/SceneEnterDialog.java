/*
 * Builds a dialog that shows a scene's title and text and offers an enter button. Tapping the
 * button dismisses the dialog and opens HomeSceneDetailsActivity with the scene id under the key
 * sid. A nested Builder collects the id, title and content. create() inflates the layout, sizes
 * the main frame to 80% of the screen width, wires up the close area and the button, and offsets
 * the window's y position by -25 dp.
 */
package com.lorverix.sportstravel.app.home.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.home.view.HomeSceneDetailsActivity;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;

public class SceneEnterDialog extends Dialog {
    public SceneEnterDialog(Context context) {
        super(context);
    }

    public SceneEnterDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;

        // 点的编号
        private String mId;

        // 标题
        private String mTitle;

        // 内容
        private String mContent;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The id is stored as given; a null id is still passed on as the sid extra.
         */
        public Builder setId(String id) {
            this.mId = id;
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            this.mContent = content;
            return this;
        }

        public SceneEnterDialog create() {
            final SceneEnterDialog dialog = new SceneEnterDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_home_map_scene_enter, null);

            FrameLayout layoutMain = (FrameLayout) layout.findViewById(R.id.layout_main);
            // The frame's params come from its parent, so this cast to RelativeLayout.LayoutParams
            // requires that parent to be a RelativeLayout in the layout, otherwise it fails.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutMain.getLayoutParams();
            // The width is 80% of the screen width, truncated to an int; for example, 720 px gives
            // 576.
            layoutParams.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
            layoutMain.setLayoutParams(layoutParams);

            RelativeLayout mCloseButtonLayout = (RelativeLayout) layout.findViewById(R.id.layout_close);
            mCloseButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button mBtnEnter = (Button) layout.findViewById(R.id.btn_enter);
            mBtnEnter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(context, HomeSceneDetailsActivity.class);
                    // mId is a Builder field read when the button is tapped, not when create()
                    // runs, so calling setId after create() still changes the id that is sent.
                    intent.putExtra("sid", mId);
                    context.startActivity(intent);
                }
            });

            TextView mTextViewSceneTitle = (TextView) layout.findViewById(R.id.tv_scene_enter_title);
            // For both title and content, a null or blank value keeps the text that the layout
            // defines.
            if (StringUtil.isNotBlank(mTitle)) {
                mTextViewSceneTitle.setText(mTitle);
            }

            TextView mTextViewSceneContent = (TextView) layout.findViewById(R.id.tv_scene_enter_content);
            if (StringUtil.isNotBlank(mContent)) {
                mTextViewSceneContent.setText(mContent);
            }

            dialog.setContentView(layout);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // This is the same -25 dp y offset, in pixels, that the line select dialog applies.
            lp.y = ScreenUtil.dipTopx(context, -25);
            window.setAttributes(lp);

            return dialog;
        }
    }
}
