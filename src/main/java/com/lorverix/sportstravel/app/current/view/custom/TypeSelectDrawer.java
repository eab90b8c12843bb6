/*
 * Builds a full-screen overlay in which a white panel of tags slides down from the top over a
 * black backdrop that fades in toward 40% opacity, and slides back up to hide. addTags fills the
 * panel and measures it, storing the height that openDrawer and closeDrawer animate across, and
 * startDrawer toggles between the two. isOpen and isAnimating change only inside the animation
 * callbacks and gate both the toggle and the backdrop tap. Tag taps and finished opens and closes
 * are passed on to the registered listeners.
 */
package com.lorverix.sportstravel.app.current.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.ScreenUtil;

import java.util.List;

import me.gujun.android.taggroup.FindsTagGroup;

public class TypeSelectDrawer extends RelativeLayout {

    private Context mContext;
    private int backgroundColor;
    private LinearLayout layoutDrawerContent;
    private View backgroundView;
    private boolean isOpen;
    private boolean isAnimating;
    private onTagClickListener mOnTagClickListener;
    private onDrawerStateChangeListener mOnDrawerStateChangeListener;

     // 当前抽屉内容的内容高度，也就是要动画向上收缩的高度。
    private int contentHeight;


    public TypeSelectDrawer(Context context) {
        this(context, null);
        this.mContext = context;
        // The chained two-argument constructor has already run initView, so it runs twice on this
        // path; its opening removeAllViews makes the second run replace the first set of children.
        initView();
    }

    public TypeSelectDrawer(Context context, AttributeSet attrs) {
        // The three-argument constructor only stores the context, so the child views are built
        // here after it returns.
        this(context, attrs, -1);
        this.mContext = context;
        initView();
    }

    public TypeSelectDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * Adds the backdrop first and the panel second, so the panel draws above it. The drawer starts
     * GONE with isOpen and isAnimating cleared, and openDrawer's start callback is what first
     * makes it visible.
     */
    private void initView() {
        removeAllViews();
        contentHeight = ScreenUtil.dipTopx(mContext, 160);
        backgroundColor = mContext.getResources().getColor(R.color.black);
        isOpen = false;
        isAnimating = false;

        // 背景透明灰，全屏背景
        backgroundView = new View(mContext);
        backgroundView.setBackgroundColor(backgroundColor);
        backgroundView.setAlpha(0f);
        // 只供移动内容视图，所有该背景视图设置为全屏
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(backgroundView, layoutParams);

        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 如果正在动画中，不让响应关闭
                if (!isAnimating) {
                    closeDrawer();
                }
            }
        });

        layoutDrawerContent = new LinearLayout(mContext);
        layoutDrawerContent.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // 居于背景视图的顶端 高度自适应 宽度全屏
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutDrawerContent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);//相对于父类的中轴线对齐
        addView(layoutDrawerContent, layoutParams1);
        // The empty listener makes the panel consume taps, so a tap on the panel is not handed to
        // the backdrop beneath it, which would close the drawer.
        layoutDrawerContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        setVisibility(GONE);
    }

    /**
     * Replaces the panel content with one tag group, passing tags and index unchanged to
     * FindsTagGroup.setTags. It must run before openDrawer for the slide distance to match the
     * content, since this is the only place the panel is measured.
     */
    public void addTags(List<String> tags, int index) {
        layoutDrawerContent.removeAllViews();

        View tagsView = LayoutInflater.from(mContext).inflate(R.layout.view_finds_type, null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int padding = ScreenUtil.dipTopx(mContext, 15);
        layoutParams.setMargins(padding, padding, padding, padding);

        final FindsTagGroup tagGroup = (FindsTagGroup) tagsView.findViewById(R.id.tag_group);
        tagGroup.setTags(tags, index);
        tagGroup.setOnTagClickListener(new FindsTagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag, int index) {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tag, index);
                }
            }
        });

        layoutDrawerContent.addView(tagsView, layoutParams);

        // 在没有getmeasuredHeight()之前要先呼叫measure()
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int w = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED on the height axis imposes no limit, so the panel reports the full height its
        // content asks for at the drawer width rather than a height clipped to a parent.
        layoutDrawerContent.measure(w, h);
        Log.i("taggroup", "" + layoutDrawerContent.getMeasuredHeight());

        contentHeight = layoutDrawerContent.getMeasuredHeight();
    }

    /**
     * Calls made while an animation runs are dropped, not queued.
     */
    public void startDrawer() {
        // 如果正在动画中，不让潜在的多次动画发生。
        if (!isAnimating) {
            if (!isOpen) {
                openDrawer();
            } else {
                closeDrawer();
            }
        }
    }


    /**
     * Slides the panel from -contentHeight, fully above the top, down to 0 over 400ms. This method
     * does not check isAnimating itself; only startDrawer and the backdrop tap do.
     */
    public void openDrawer() {

        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(layoutDrawerContent, "translationY", -contentHeight, 0);
        moveAnim.setDuration(400);
        moveAnim.setInterpolator(new DecelerateInterpolator());

        moveAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Backdrop alpha follows the panel position: alpha = (1 - |translationY| /
                // contentHeight) * 0.4. With contentHeight 400, a translationY of -400 gives 0 and
                // -100 gives 0.75 * 0.4 = 0.3. A translationY of 0 is first raised to 1, giving
                // about 0.399.
                float translationY = (float) valueAnimator.getAnimatedValue();
                translationY = Math.abs(translationY);
                if (translationY<1f){
                    translationY=1f;
                }

                float percent = (float) (1 - ((float) translationY / (float) contentHeight));
                float newAlpha = percent * (float) 0.4;
                ViewHelper.setAlpha(backgroundView, newAlpha);
            }
        });

        moveAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Visibility is switched on here because the drawer stays GONE between runs.
                // isAnimating is set on this start callback, not at the start() call.
                isAnimating = true;
                setVisibility(VISIBLE);
                layoutDrawerContent.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The listener runs before isOpen and isAnimating are updated, so a startDrawer
                // call made from onDrawerOpen is ignored.
                if (mOnDrawerStateChangeListener != null) {
                    mOnDrawerStateChangeListener.onDrawerOpen();
                }
                isOpen = true;
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        moveAnim.start();
    }


    public void closeDrawer() {

        // Reverses openDrawer over 300ms. The same alpha formula runs, so the backdrop falls from
        // about 0.4 to 0 as the panel rises by contentHeight.
        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(layoutDrawerContent, "translationY", 0, -contentHeight);
        moveAnim.setDuration(300);
        moveAnim.setInterpolator(new DecelerateInterpolator());

        moveAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float translationY = (float) valueAnimator.getAnimatedValue();
                translationY = Math.abs(translationY);
                if(translationY<1f){
                    translationY=1f;
                }

                float percent = (float) (1 - ((float) translationY / (float) contentHeight));
                float newAlpha = percent * (float) 0.4;
                ViewHelper.setAlpha(backgroundView, newAlpha);

            }
        });
        moveAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                isAnimating = true;

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hiding waits until the slide ends so the panel stays visible while it moves up.
                // As on the open path, the listener still sees the old isOpen and isAnimating
                // values.
                setVisibility(GONE);
                layoutDrawerContent.setVisibility(GONE);
                if (mOnDrawerStateChangeListener != null) {
                    mOnDrawerStateChangeListener.onDrawerClose();
                }
                isOpen = false;
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        moveAnim.start();
    }

    public void setOnTagClickListener(onTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    public void setOnDrawerStateChangeListener(onDrawerStateChangeListener onDrawerStateChangeListener) {
        this.mOnDrawerStateChangeListener = onDrawerStateChangeListener;
    }

    /**
     * Receives taps from the tag group built in addTags, and only when a listener has been set;
     * cheId carries the index FindsTagGroup reports.
     */
    public interface onTagClickListener {
        void onTagClick(String tag, int cheId);
    }


    /**
     * Each method fires from an animation end callback, once the open or close has finished.
     */
    public interface onDrawerStateChangeListener {
        void onDrawerOpen();

        void onDrawerClose();
    }
}
