/*
 * Builds a collapsible button menu. A main button sits over a square background. Tapping it slides
 * the item buttons out in one direction while the background stretches to follow; tapping again
 * slides them back while fading them, then hides them. Callers set the orientation first, then add
 * the main button, the items and the background. addItemView reads the orientation as each view is
 * created, and both animations resize the background through the first item's animator, so the
 * background must exist before the menu is toggled with items present.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyScreenUtil;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.entity.dx.DxResourceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 *  团队设置菜单按钮
 */
public class DxTeamSettingView extends FrameLayout {

    /**
     * Holds toBottom, toTop, toLeft or toRight; left at its default of 0 it means toBottom. It is
     * read when each button view is created and again every time an animation is built.
     */
    private int orientation;   //布局方向
    /**
     * One step of item travel: item i of n moves px*(n-i), so the first item added ends farthest
     * from the main button.
     */
    private int px;            //按钮展开后按钮间距
    private int pxBackground;  //背景大小
    /**
     * Chooses which animation the next tap on the main button plays.
     */
    private boolean isMenuOpened;  //是否已打开
    private Context context;
    /**
     * Base time in ms. Item i of n opens over openDuration*(n-i), so with 3 items and 200 the runs
     * last 600, 400 and 200 ms.
     */
    private int openDuration = 200;  //展开时间
    private int closeDuration = 200; //关闭时间
    private int lengthMain;          //主按钮大小
    private LinearLayout backLayout; //背景布局
    ImageView mainImageButton;
    /**
     * Item buttons only, without the main button; a button's position here sets its travel
     * distance and duration.
     */
    ArrayList<ImageView> imageViewList = new ArrayList<ImageView>();

    RotateAnimation rotateOpenAnimation;
    RotateAnimation rotateCloseAnimation;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Direction the items travel when opening. Gravity in addItemView pins the buttons to the
     * opposite edge, for example TOP for toBottom.
     */
    public static final int toTop = 1;
    public static final int toLeft = 2;
    public static final int toRight = 3;
    public static final int toBottom = 0;

    public DxTeamSettingView(@NonNull Context context) {
        this(context, null);
    }

    public DxTeamSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DxTeamSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setup();
    }

    /**
     * Sizes come from dp converted by MyScreenUtil. px adds 30 raw pixels to the 35dp background
     * size, so opened buttons sit a little further apart than one background square. Both
     * rotations are built here with the durations present at construction; later setOpenDuration
     * or setCloseDuration calls change only the item animations.
     */
    private void setup() {
        px = MyScreenUtil.dip2px(35) + 30;               //按钮展开后按钮间距
        pxBackground = MyScreenUtil.dip2px(35);          //背景大小
        lengthMain = MyScreenUtil.dip2px(22);            //主按钮大小

        openRotation();
        closeRotation();
    }

    private void openRotation() {
        // Half turn about the icon centre. Fill-after keeps the icon at 180 degrees while the menu
        // is open.
        rotateOpenAnimation = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotateOpenAnimation.setFillAfter(true);
        rotateOpenAnimation.setFillEnabled(true);
        rotateOpenAnimation.setDuration(getOpenDuration());
    }

    private void closeRotation() {
        // Continues from 180 to 360 so the icon returns to its starting orientation without a
        // jump.
        rotateCloseAnimation = new RotateAnimation(180, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotateCloseAnimation.setFillAfter(true);
        rotateCloseAnimation.setFillEnabled(true);
        rotateCloseAnimation.setDuration(getCloseDuration());
    }

    /**
     * 添加主按钮
     *
     * @param iconDrawable 普通状态下主按钮
     * @param startIconDrawable 按下状态下主按钮
     */
    public void addMainItem(Bitmap iconDrawable,Bitmap startIconDrawable) {
        // Appended after all other children, so it draws above the items and background that are
        // inserted at index 0.
        ImageView mainAction = addItemView(true);    //主按钮
        if(MyObjectUtils.isNotEmpty(iconDrawable)) {
            if (startIconDrawable == null) {  //没有设置按下图标则设置为与普通状态图标一致
                startIconDrawable = iconDrawable;
            }
            AssetsUtils.setImageViewBitmap(mainAction,iconDrawable,startIconDrawable);
        }else{
            // Falls back to the bundled icon when no usable normal bitmap is given.
            mainAction.setImageResource(R.mipmap.ic_team_setting_more);
        }
        // Picks the animation from the current flag, then flips the flag at once rather than when
        // the animation ends. Both animations make the button unclickable while they run, which
        // keeps the flag in step with what is shown.
        mainAction.setOnClickListener((view) -> {
            if (isMenuOpened) {
                closePromotedActions().start();
            } else {
                openPromotedActions().start();
            }
            isMenuOpened =! isMenuOpened;
        });
        // The animation listeners rotate this view and toggle its clickability, so opening or
        // closing before addMainItem has run has no button to act on.
        mainImageButton = mainAction;
    }

    /**
     * 添加菜单
     */
    public void addItem(List<DxResourceEntity> resourceList) {
        // A null or empty list adds nothing.
        if(!MyListUtils.isNotEmpty(resourceList)){ return ;}
        for (int i=0;i<resourceList.size();i++) {
            ImageView promotedAction = addItemView(false);
            // The tag is the position in this resourceList and is passed to the listener as which.
            promotedAction.setTag(i);
            DxResourceEntity resource = resourceList.get(i);
            // An empty entry still gets a view and a click handler, just without an image.
            if(MyObjectUtils.isNotEmpty(resource)){
                Bitmap normal = resource.getNormal();
                if(MyObjectUtils.isNotEmpty(normal)) {
                    Bitmap press = resource.getPress();
                    if(press == null){
                        press = normal;
                    }
                    AssetsUtils.setImageViewBitmap(promotedAction,normal,press);
                }
            }
            imageViewList.add(promotedAction);
            promotedAction.setOnClickListener((view) -> {
                int which = (int) promotedAction.getTag();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(promotedAction, which);
                }
            });
        }
    }

    private ImageView addItemView(boolean isMainButton) {
        ImageView actionView = new ImageView(context);
        int orientation = getOrientation();  //布局方向
        FrameLayout.LayoutParams actionParams;
        // Both branches give the same lengthMain square.
        if (isMainButton){
            actionParams = new FrameLayout.LayoutParams(lengthMain, lengthMain);
        }else{
            actionParams = new FrameLayout.LayoutParams(lengthMain, lengthMain);
        }
        switch (orientation) {
            case toBottom:
                actionParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case toTop:
                actionParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            case toLeft:
                actionParams.gravity = Gravity.RIGHT;
                break;
            case toRight:
                actionParams.gravity = Gravity.LEFT;
                break;
            default:
                actionParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }
        // The top margin centres the button in the background square. For example, at 2x density
        // (70 - 44) / 2 gives 13 px.
        actionParams.setMargins(0, (pxBackground - lengthMain) / 2, 0, 0);
        // Items start hidden and go to index 0, beneath the main button and beneath items added
        // earlier.
        if(!isMainButton){
            MyViewUtils.setGone(actionView);
            addView(actionView,0,actionParams);
        }else{
            addView(actionView,actionParams);
        }

        return actionView;
    }

    /**
     * 添加背景图
     */
    public void addBackground(Bitmap background) {
        // Starts as a pxBackground square; the animations later change only its height.
        backLayout = new LinearLayout(context);  //背景布局
        getOrientation();
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(pxBackground, pxBackground);
        fp.width = pxBackground;
        fp.height = pxBackground;
        backLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        backLayout.setLayoutParams(fp);
        AssetsUtils.setViewBackgroundNinePatchBitmap(backLayout, background );
        // Index 0 puts it behind every view already added, so calling this after the buttons keeps
        // them in front.
        addView(backLayout, 0);
    }

    /**
     * 菜单展开动画
     */
    ObjectAnimator[] objectAnimator;

    /**
     * Called only while the cached array is null, so the array keeps the size the item count had
     * at that moment.
     */
    private ObjectAnimator[] getObjectAnimator() {
        int length = imageViewList.size();
        return new ObjectAnimator[length];
    }

    /**
     * Builds a new set on each call, with one translation per item, all started together; the
     * caller must start it.
     */
    public AnimatorSet openPromotedActions() {
        if (objectAnimator == null) {
            objectAnimator = getObjectAnimator();
        }
        AnimatorSet animatorSetTotal = new AnimatorSet();
        for (int i = 0; i < imageViewList.size(); i++) {
            // Item 0 has the longest travel and duration, so it alone drives the background height
            // and finishes last.
            if (i == 0) {
                objectAnimator[i] = setOpenAnimation(imageViewList.get(i), i, true);
            } else {
                objectAnimator[i] = setOpenAnimation(imageViewList.get(i), i, false);
            }
        }
        // With no items the cache is reset to null, so the next open allocates again.
        if (objectAnimator.length == 0) objectAnimator = null;
        animatorSetTotal.playTogether(objectAnimator);
        animatorSetTotal.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mainImageButton.startAnimation(rotateOpenAnimation);
                mainImageButton.setClickable(false);
                for (ImageView imageView : imageViewList) {
                    imageView.setClickable(false);
                    // Resets alpha because the close animation leaves every item at 0.
                    imageView.setAlpha(1F);//初始
                }
                showPromotedActions();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mainImageButton.setClickable(true);
                for (ImageView imageView : imageViewList) {
                    imageView.setClickable(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                mainImageButton.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // The set passes its interpolator to each child, so every item overshoots its end point.
        animatorSetTotal.setInterpolator(new OvershootInterpolator());
        return animatorSetTotal;
    }

    AnimatorSet[] animatorSet;

    public AnimatorSet[] getAnimationSet() {
        int length = imageViewList.size();
        return new AnimatorSet[length];
    }

    /**
     * Mirrors openPromotedActions, but each item gets a set of translation plus fade. The items
     * are hidden only when the whole set ends.
     */
    public AnimatorSet closePromotedActions() {
        if (animatorSet == null) {
            animatorSet = getAnimationSet();
        }
        AnimatorSet animatorSetTotal = new AnimatorSet();
        for (int i = 0; i < imageViewList.size(); i++) {
            if (i == 0) {
                animatorSet[i] = setCloseAnimation(imageViewList.get(i), i, true);
            } else {
                animatorSet[i] = setCloseAnimation(imageViewList.get(i), i, false);
            }
        }
        if (animatorSet.length == 0) animatorSet = null;
        animatorSetTotal.playTogether(animatorSet);
        animatorSetTotal.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mainImageButton.startAnimation(rotateCloseAnimation);
                mainImageButton.setClickable(false);
                for (ImageView imageView : imageViewList) {
                    imageView.setClickable(false);
                }
            }
            @Override
            public void onAnimationEnd(Animator animator) {
                mainImageButton.setClickable(true);
                // Hiding waits until the end so the items stay visible while they slide and fade.
                hidePromotedActions();
                for (ImageView imageView : imageViewList) {
                    imageView.setClickable(true);
                }
            }
            @Override
            public void onAnimationCancel(Animator animator) {
                mainImageButton.setClickable(true);
            }
            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // Each item first pulls slightly outward, then moves back toward the main button.
        animatorSetTotal.setInterpolator(new AnticipateInterpolator());
        return animatorSetTotal;
    }

    /**
     * Reverses the open travel, moving from px*(n-i) back to 0 while alpha goes from 1 to 0 over
     * closeDuration*(n-i).
     */
    private AnimatorSet setCloseAnimation(ImageView imageView, int i, boolean isLongest) {
        ObjectAnimator translationAnimator;
        switch (getOrientation()) {
            case toBottom:
                translationAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, px * (imageViewList.size() - i), 0);
                break;
            case toTop:
                translationAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, -px * (imageViewList.size() - i), 0);
                break;
            case toLeft:
                translationAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, -px * (imageViewList.size() - i), 0);
                break;
            case toRight:
                translationAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, px * (imageViewList.size() - i), 0);
                break;
            default:
                translationAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, px * (imageViewList.size() - i), 0);
                break;
        }
        ObjectAnimator objectAnimator = (ObjectAnimator) (ObjectAnimator.ofFloat(imageView, "alpha", 1F, 0F));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationAnimator, objectAnimator);
        animatorSet.setDuration(getCloseDuration() * (imageViewList.size() - i));
        if (isLongest) {
            // The background height follows the translation as pxBackground + value. For toBottom
            // with 3 items and px of 100, it shrinks from pxBackground+300 back to pxBackground.
            translationAnimator.addUpdateListener((value)->{
                float number = (float) value.getAnimatedValue();
                FrameLayout.LayoutParams fl = (LayoutParams) backLayout.getLayoutParams();
                fl.height = (int) (number + pxBackground);
                backLayout.setLayoutParams(fl);
            });
        }
        return animatorSet;
    }

    /**
     * Returns only the translation; alpha is restored in the open set's start listener instead.
     */
    private ObjectAnimator setOpenAnimation(ImageView imageView, int i, boolean isLongest) {
        ObjectAnimator objectAnimator;
        switch (getOrientation()) {
            case toBottom:
                objectAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, 0, px * (imageViewList.size() - i));
                break;
            case toTop:
                objectAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, 0, -px * (imageViewList.size() - i));
                break;
            case toLeft:
                objectAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, 0, -px * (imageViewList.size() - i));
                break;
            case toRight:
                objectAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, 0, px * (imageViewList.size() - i));
                break;
            default:
                objectAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, 0, px * (imageViewList.size() - i));
                break;
        }
        objectAnimator.setRepeatCount(0);
        objectAnimator.setDuration(getOpenDuration() * (imageViewList.size() - i));
        if (isLongest) {
            // Grows the background height as pxBackground + value while the first item moves out,
            // keeping the background under the farthest button.
            objectAnimator.addUpdateListener((value)->{
                float number = (float) value.getAnimatedValue();
                FrameLayout.LayoutParams fl = (LayoutParams) backLayout.getLayoutParams();
                fl.height = (int) (pxBackground + number);
                backLayout.setLayoutParams(fl);
            });
        }
        return objectAnimator;
    }

    /**
     * Hides every item through MyViewUtils.setGone once the close set ends.
     */
    private void hidePromotedActions() {
        for (int i = 0; i < imageViewList.size(); i++) {
            MyViewUtils.setGone((ImageView) imageViewList.get(i));
        }
    }

    /**
     * Makes every item visible when the open set starts, before any translation frame runs.
     */
    private void showPromotedActions() {
        for (int i = 0; i < imageViewList.size(); i++) {
            MyViewUtils.setVisibility((ImageView)imageViewList.get(i));
        }
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Views already added keep their gravity; only the animation direction picks up the new value
     * on the next run.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOpenDuration() {
        return openDuration;
    }

    /**
     * Affects item animations built afterwards; the main icon rotation keeps the duration from
     * construction.
     */
    public void setOpenDuration(int openDuration) {
        this.openDuration = openDuration;
    }

    public int getCloseDuration() {
        return closeDuration;
    }

    public void setCloseDuration(int closeDuration) {
        this.closeDuration = closeDuration;
    }

    /**
     * Null is ignored, so once set, a listener can be replaced but not cleared here.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (onItemClickListener != null) this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped item view and its position in the list given to addItem.
     */
    public interface OnItemClickListener {
        void onItemClick(ImageView view, int which);
    }
}
