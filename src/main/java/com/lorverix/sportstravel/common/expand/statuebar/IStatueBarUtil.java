/*
 * Makes the status bar transparent or coloured by clearing the window's own bar background and
 * adding a View as tall as the status bar to the content frame. It can then push an optional view
 * down by that height. Every public call goes through setColorBar or setColorForDrawerLayout:
 * below KitKat they do nothing; otherwise they run clearWindowStatueBar, then addBar. Later calls
 * find the added Views again by fixed ids and recolour them, and a view tag stops the offset from
 * being added twice.
 */
package com.lorverix.sportstravel.common.expand.statuebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lorverix.sportstravel.R;

/**
 * 工具类，用户设置沉浸式状态栏或者状体栏颜色等。
 */
public class IStatueBarUtil implements StatueBarInterface {

    /**
     * 创建顶部View的唯一id
     */
    private static final int TRANSLATE_ID = R.id.statusbarutil_translucent_view;
    /**
     * 创建状态栏占位View的Id
     */
    private static final int FAKE_ID = R.id.statusbarutil_fake_status_bar_view;

    /**
     * Key of the view tag that records that setOffsetView has already added the bar height to a
     * view's top margin.
     */
    private static final int TAG_KEY_HAVE_SET_OFFSET = -123;

    private static IStatueBarUtil sInstance;

    public static IStatueBarUtil getInstance() {
        if (sInstance == null) {
            synchronized (IStatueBarUtil.class) {
                if (sInstance == null) {
                    sInstance = new IStatueBarUtil();
                }
            }
        }
        return sInstance;
    }


    @Override
    public void setTranslateBar(Activity mActivity, View offsetView) {
        // Colour 0 makes getColor return black at the given alpha, so alpha 0 here gives a fully
        // transparent bar.
        setColorBar(mActivity, offsetView, 0, 0);
    }

    @Override
    public void setTranslateBar(Activity mActivity, View offsetView, @IntRange(from = 0, to = 255) int alpha) {
        setColorBar(mActivity, offsetView, 0, alpha);
    }


    @Override
    public void setColorBar(Activity mActivity, View offsetView, @ColorInt int color) {
        // Alpha 0 makes calculateStatusColor return the colour unchanged.
        setColorBar(mActivity, offsetView, color, 0);
    }

    @Override
    public void setColorBar(Activity mActivity, View offsetView, @ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // Nothing to do here
            return;
        }

        // 判断
        if (mActivity == null) {

            throw new RuntimeException("activity is null");
        }
        // 清除
        clearWindowStatueBar(mActivity.getWindow());

        // The window must be cleared first, so that it stops drawing its own bar colour and the
        // added View becomes the visible background.
        ViewGroup mViewGroup = (ViewGroup) mActivity.findViewById(android.R.id.content);
        // ！！设置沉浸式bar
        addBar(mActivity, mViewGroup, color, alpha);
        // OffsetView
        setOffsetView(mActivity, offsetView);

    }

    @Override
    public void setColorForDrawerLayout(Activity mActivity, DrawerLayout drawerLayout, @ColorInt int color,
                                        @IntRange(from = 0, to = 255) int alpha) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // Nothing to do here
            return;
        }

        if (mActivity == null) {

            throw new RuntimeException("activity is null");
        }
        // 清除
        clearWindowStatueBar(mActivity.getWindow());
        // Drawers pass colour 0 to addBar, so the content-frame View is a black scrim at the given
        // alpha; the requested colour goes to the placeholder inside the drawer's first child
        // instead.
        ViewGroup mViewGroup = (ViewGroup) mActivity.findViewById(android.R.id.content);
        // ！！设置沉浸式bar
        addBar(mActivity, mViewGroup, 0, alpha);
        // mRootLayout
        ViewGroup mRootLayout = (ViewGroup) drawerLayout.getChildAt(0);
        // 获取状态占位view
        View fbv = mRootLayout.findViewById(R.id.statusbarutil_fake_status_bar_view);

        // A placeholder from an earlier call is shown again and recoloured, not added a second
        // time.
        if (fbv != null) {
            if (fbv.getVisibility() == View.GONE) {
                fbv.setVisibility(View.VISIBLE);
            }
            fbv.setBackgroundColor(color);

        } else {
            // 往布局中加入一个View
            View statusBarView = new View(mActivity);
            // 高度为系统状态栏的高度
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(mActivity));
            statusBarView.setLayoutParams(lp);

            statusBarView.setBackgroundColor(calculateStatusColor(color, 0));
            statusBarView.setId(R.id.statusbarutil_fake_status_bar_view);
            // Inserted at index 0 so it sits at the top of the main layout; a LinearLayout then
            // stacks the other children below it.
            mRootLayout.addView(statusBarView, 0);

        }

        // Other layouts do not stack their children, so the child at index 1 gets top padding
        // equal to the bar height plus the root's top padding. Its left, right and bottom padding
        // are replaced by the root's.
        if (!(mRootLayout instanceof LinearLayout) && mRootLayout.getChildAt(1) != null) {
            // 为mRootLayout SecondChild设置PaddingTop
            mRootLayout.getChildAt(1).setPadding(mRootLayout.getPaddingLeft(), getStatusBarHeight(mActivity)
                    + mRootLayout.getPaddingTop(), mRootLayout.getPaddingRight(),
                    mRootLayout.getPaddingBottom());
        }
        ViewGroup drawContent = (ViewGroup) drawerLayout.getChildAt(1);

        //去掉根布局的系统布局模式
        drawerLayout.setFitsSystemWindows(false);
        // 根布局的子级进行设置
        mRootLayout.setFitsSystemWindows(false);
        mRootLayout.setClipToPadding(true);

        // None of the three views takes the system's status bar inset, so the placeholder and
        // padding are the only offset.
        drawContent.setFitsSystemWindows(false);
    }

    @Override
    public void clearWindowStatueBar(Window window) {

        if (window == null) {
            throw new RuntimeException("window is null");
        }

        // From Lollipop on, the window draws a transparent bar itself and the layout flags let
        // content extend under it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            window.setStatusBarColor(Color.TRANSPARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

            // KitKat only has the translucent-status flag for this.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 添加状态栏背景View
     */
    private void addBar(Activity mActivity, ViewGroup mViewGroup, @ColorInt int barColor, @IntRange(from = 0, to = 255) int alpha) {
        // Found by TRANSLATE_ID so that repeated calls recolour one View rather than stacking new
        // ones.
        View translateView = mViewGroup.findViewById(TRANSLATE_ID);
        int statueColor = getColor(barColor, alpha);
        // 判断view
        if (translateView != null) {

            if (translateView.getVisibility() == View.GONE) {
                translateView.setVisibility(View.VISIBLE);
            }

            translateView.setBackgroundColor(statueColor);
        } else {
            translateView = new View(mActivity);//手动创建一个View
            //设置View的宽度为MATCH_PARENT，以及高度为状态栏高度
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(mActivity));
            // 设置该View需要的数据
            translateView.setLayoutParams(layoutParams);
            translateView.setBackgroundColor(statueColor);

            // Setting the id lets later addBar calls find this View.
            translateView.setId(TRANSLATE_ID);
            //将该View添加到content布局内
            mViewGroup.addView(translateView);

        }


    }


    /**
     * 获取color
     */
    private int getColor(@ColorInt int mColor, @IntRange(from = 0, to = 255) int alpha) {

        // Colour 0 means black at the given alpha, e.g. alpha 112 gives 0x70000000, a translucent
        // dark bar; any other colour is darkened and made opaque.
        int colorResult = mColor == 0 ? Color.argb(alpha, 0, 0, 0) : calculateStatusColor(mColor, alpha);


        return colorResult;
    }

    /**
     * 设置偏移
     */
    private void setOffsetView(Activity mActivity, View mView) {
        if (mView != null) {
            // Returns early once the tag is set, so repeated calls add the height only once.
            Object tag = mView.getTag(TAG_KEY_HAVE_SET_OFFSET);
            if (tag != null && (Boolean) tag) {
                return;
            }

            // The view's layout params must be MarginLayoutParams, or this cast throws.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
            int leftMargin = layoutParams.leftMargin;
            int topMargin = layoutParams.topMargin;
            int rightMargin = layoutParams.rightMargin;
            int bottomMargin = layoutParams.bottomMargin;
            layoutParams.setMargins(leftMargin, topMargin + getStatusBarHeight(mActivity), rightMargin, bottomMargin);
            mView.setTag(TAG_KEY_HAVE_SET_OFFSET, true);
        }
    }

    /**
     * 获得状态栏的高度
     */
    private int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name and returns it in pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }


    /**
     * 计算状态栏颜色
     *
     * @param color color值
     * @param alpha alpha值
     * @return 最终的状态栏颜色
     */
    private int calculateStatusColor(@ColorInt int color, int alpha) {
        // Alpha works as a darkening amount: each channel is multiplied by 1 - alpha/255 and
        // rounded, and the result is opaque. E.g. 0xFF3F51B5 with alpha 112 gives a factor of
        // about 0.561, so red 63→35, green 81→45 and blue 181→102, which is 0xFF232D66. Alpha 0
        // returns the colour as given.
        if (alpha == 0) {
            return color;
        }
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }


}
