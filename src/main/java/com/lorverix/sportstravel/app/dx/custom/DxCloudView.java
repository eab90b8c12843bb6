/*
 * Drifts three cloud images across the screen in a rotating relay. Each cloud gets a random
 * starting position, fades in, pulses vertically and slides half the screen width over 28 seconds;
 * halfway through, it launches the next cloud in the order 0, 1, 2, 0. All clouds of one view
 * travel in the same direction, picked at random at construction. animatorSetList keeps the
 * current set for each cloud so cancel() can stop them, and cloudStatusList marks which cloud has
 * already handed off.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyScreenUtil;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class DxCloudView extends FrameLayout {

    @BindView(R.id.first)
    ImageView first;
    @BindView(R.id.second)
    ImageView second;
    @BindView(R.id.third)
    ImageView third;

    /**
     * Chosen once per view in the constructor, so every cloud of that view drifts the same way.
     */
    private boolean fromRight;
    private List<View> viewList = new ArrayList<>();//云彩集合
    private List<AnimatorSet> animatorSetList = new ArrayList<>();//云彩动画集合
    private List<Boolean> cloudStatusList = new ArrayList<>();//云彩当前是否显示
    private int screenWidth;//屏幕宽度
    private int screenHeight;//屏幕高度
    /**
     * Half the screen width: on a 1080 px screen each cloud moves 540 px.
     */
    private int mDistance;//云彩动画距离
    private Context mContext;

    public DxCloudView(@NonNull Context context) {
        this(context, null);
    }

    public DxCloudView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DxCloudView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();

        fromRight = Tools.getRandom(0, 2) ==1;
    }

    private void initView() {
        View mInflate = MyViewUtils.toView(mContext, R.layout.custom_dx_cloud);
        screenWidth = MyScreenUtil.getScreenWidth(mContext);
        screenHeight = MyScreenUtil.getScreenHeight(mContext);
        mDistance = screenWidth / 2;
        LayoutParams mLayoutParams = (LayoutParams) mInflate.getLayoutParams();
        if (MyObjectUtils.isEmpty(mLayoutParams))
            mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Binding must come before addChildView, which uses first, second and third.
        ButterKnife.bind(this, mInflate);
        addView(mInflate, mLayoutParams);
        addChildView();
    }

    private void addChildView() {
        first.setImageResource(R.mipmap.ic_cloud1);
        second.setImageResource(R.mipmap.ic_cloud2);
        third.setImageResource(R.mipmap.ic_cloud3);
        LayoutParams mLayoutParams1 = (LayoutParams) first.getLayoutParams();
        mLayoutParams1.width = (int) (screenWidth * 0.25);
        // Heights follow fixed width-to-height ratios; at a screen width of 1080 px the first
        // cloud is 270 px wide and 270*161/304 = 142 px tall after integer division.
        mLayoutParams1.height = mLayoutParams1.width * 161 / 304;
        first.setLayoutParams(mLayoutParams1);
        LayoutParams mLayoutParams2 = (LayoutParams) second.getLayoutParams();
        mLayoutParams2.width = (int) (screenWidth * 0.25);
        mLayoutParams2.height = mLayoutParams2.width * 175 / 324;
        second.setLayoutParams(mLayoutParams2);
        LayoutParams mLayoutParams3 = (LayoutParams) third.getLayoutParams();
        mLayoutParams3.width = (int) (screenWidth * 0.35);
        mLayoutParams3.height = mLayoutParams3.width * 238 / 673;
        third.setLayoutParams(mLayoutParams3);

        viewList.add(first);
        viewList.add(second);
        viewList.add(third);

        animatorSetList.clear();
        cloudStatusList.clear();
        // Placeholder sets and false flags give each of the three indices an entry, so cancel()
        // and the get/set calls by position work before any cloud has run.
        for (int i = 0; i < 3; i++) {
            AnimatorSet mAnimatorSet = new AnimatorSet();
            animatorSetList.add(mAnimatorSet);
            cloudStatusList.add(false);
        }
    }

    public void startCloudAnimation() {
        setVisibility(View.VISIBLE);
        // Passing 0 starts the relay at index 1, because showNextCloud advances the index before
        // using it.
        showNextCloud(0);
    }

    //显示下一个云彩
    private void showNextCloud(int position) {
        //实现轮询显示
        position = position == 2 ? 0 : position + 1;
        int mRandom1 = Tools.getRandom(0, screenWidth / 4 + 20);//随机横向偏移（屏幕宽度的1/4再加20）
        int mRandom2 = Tools.getRandom(0, screenHeight / 4 + 20);//随机纵向偏移（屏幕高度的1/4再加20）
        View mView = viewList.get(position);//从views中取得一个view
        LayoutParams mLayoutParams = (LayoutParams) mView.getLayoutParams();//设置View的随机出现位置
        //判断初始位置
        if (fromRight) mLayoutParams.setMargins(screenWidth - mRandom1 - mLayoutParams.width, mRandom2, 0, 0);//从右边出发
        else mLayoutParams.setMargins(mRandom1, mRandom2, 0, 0);//从左边出发
        // When starting from the right, the left margin puts the cloud's right edge mRandom1 px in
        // from the screen edge: width 1080, cloud 270 and offset 100 give a margin of 710, and the
        // leftward slide of 540 ends at 170.
        mView.setLayoutParams(mLayoutParams);
        startCloudAnimation(position, fromRight, mDistance);
    }

    //动画效果
    private void startCloudAnimation(int position, boolean isRight, int distance) {
        // Ignores indices outside the three clouds.
        if (position >= viewList.size()) return;
        View view = viewList.get(position);
        view.setVisibility(VISIBLE);
        //设置渐变动画
        view.setAlpha(0);
        // Alpha starts at 0 so the cloud does not appear at full opacity before the fade-in
        // begins.
        final ObjectAnimator mObjectAnimatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1.0f);
        mObjectAnimatorAlpha.setDuration(3000);
        mObjectAnimatorAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.cancel();
            }
        });
        //设置缩放动画
        ObjectAnimator mObjectAnimatorScale = ObjectAnimator.ofFloat(view, "scaleY", 1.02f, 1.06f);
        mObjectAnimatorScale.setDuration(800);
        // The pulse repeats forever and stops only when its set is cancelled, either at the end of
        // the slide or by cancel().
        mObjectAnimatorScale.setRepeatCount(ValueAnimator.INFINITE);
        mObjectAnimatorScale.setRepeatMode(ValueAnimator.REVERSE);

        //设置位移动画
        final ObjectAnimator mObjectAnimatorTranslate = ObjectAnimator.ofFloat(view, "translationX", 0f, isRight ? -distance : distance);
        mObjectAnimatorTranslate.setDuration(28000);
        mObjectAnimatorTranslate.setInterpolator(new LinearInterpolator());//线性
        mObjectAnimatorTranslate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.cancel();
                // Cancelling the set here ends the endless scale pulse. The set at this index
                // still belongs to this cloud, because the same index is reused only 42 seconds
                // after it started (three 14-second hand-offs), after this 28-second slide has
                // ended.
                animatorSetList.get(position).cancel();

                //init cloud status
                cloudStatusList.set(position, false);
            }
        });
        mObjectAnimatorTranslate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Fires once play time reaches 28000 - 14000 = 14000 ms. The flag limits the
                // hand-off to one per cycle and is reset when the slide ends, so a new cloud
                // starts every 14 s and usually two are moving at once.
                if (animation.getCurrentPlayTime() >= (mObjectAnimatorTranslate.getDuration() - 14 * 1000)) {
                    //取出下一次显示的动画以开始
                    if (!cloudStatusList.get(position)) {
                        cloudStatusList.set(position, true);
                        showNextCloud(position);

                    }
                }
            }
        });

        //位移动画末尾淡出
        ObjectAnimator mObjectAnimatorMAlpha = ObjectAnimator.ofFloat(viewList.get(position), "alpha", 1.0f, 0);
        mObjectAnimatorMAlpha.setDuration(3000);
        // Starting at 25000 ms and lasting 3000 ms, the fade-out ends exactly when the 28000 ms
        // slide does.
        mObjectAnimatorMAlpha.setStartDelay(25000);
        mObjectAnimatorMAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.cancel();
            }
        });

        //start
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // Stored so that cancel() and the slide's end listener reach the set now running for this
        // index.
        animatorSetList.set(position, mAnimatorSet);
        // A fresh AnimatorSet is used each cycle, so only the new animators play together.
        mAnimatorSet.playTogether(mObjectAnimatorAlpha, mObjectAnimatorScale, mObjectAnimatorTranslate, mObjectAnimatorMAlpha);
        mAnimatorSet.start();
    }

    public void cancel() {
        // Stops every current set and hides the view; startCloudAnimation() shows it again and
        // restarts the relay.
        for (AnimatorSet mAnimatorSet : animatorSetList) {
            mAnimatorSet.cancel();
        }
        this.setVisibility(GONE);
    }
}
