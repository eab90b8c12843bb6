/*
 * Builds a PopupWindow from a layout through Builder and dims the host activity's window while the
 * popup shows. create inflates the layout, applies size, animation and touch settings, then hands
 * the content view to the ViewInterface so the caller can wire child views before showing.
 * showAtLocation and showAsDropDown(View) set the window alpha to the chosen level, and dismiss
 * restores it to 1.
 */
package com.lorverix.sportstravel.app.team.custom.popUpWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹出框：Builder 给出布局、宽高、背景暗色度和动画，create 后由 ViewInterface 设置子控件
 */
public class CommonPopupWindow extends PopupWindow {

    private Context mContext;
    /**
     * 1 means no dimming. For example, 0.5 makes the activity window half transparent while the
     * popup shows.
     */
    private float mBackGroundLevel = 1f;

    private CommonPopupWindow(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The alpha is applied after the popup is shown; only this method and showAsDropDown(View)
        // apply it.
        setBackGroundAlpha(mBackGroundLevel);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        setBackGroundAlpha(mBackGroundLevel);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, including ones caused by outside touches, so the activity window
        // goes back to fully opaque.
        setBackGroundAlpha(1f);
    }

    //背景暗色度：调整所在 Activity 窗口的透明度
    private void setBackGroundAlpha(float level) {
        // A context that is not an Activity has no window to change here, so the level is ignored.
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
            // Window alpha makes the whole activity window translucent, not just darker.
            params.alpha = level;
            ((Activity) mContext).getWindow().setAttributes(params);
        }
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private Context context;
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float backGroundLevel = 1f;
        /**
         * -1 means no animation was chosen, and create then leaves the platform default.
         */
        private int animationStyle = -1;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popupWindow = new CommonPopupWindow(context);
            // layoutResId starts at 0, so setView must be called before create. Inflating with no
            // parent drops the root's XML layout params, and the size comes from
            // setWidthAndHeight.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.mBackGroundLevel = backGroundLevel;
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            // A fully transparent background, so only the inflated layout is visible while the
            // window still has a background drawable.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(true);
            // Focusable, together with outside-touchable, lets back presses and outside taps
            // dismiss the popup.
            popupWindow.setFocusable(true);
            if (listener != null) {
                // Runs before create returns and before any show, so child setup happens on a
                // window that is not yet visible.
                listener.getChildView(view, layoutResId);
            }
            return popupWindow;
        }
    }
}
