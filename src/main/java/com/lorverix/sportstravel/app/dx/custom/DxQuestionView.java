/*
 * Shows a dimmed full-screen quiz overlay that steps through a list of questions, counts correct
 * first picks and ends on a percentage result panel. setData resets the counters and shows the
 * first question. An option click marks the choice, plays a right or wrong sound, starts the timer
 * and enables the next button. Either the next button or the timer reporting 1 increments
 * mQuestionIndex and calls startQuestion, which switches to the result view once the index reaches
 * the list size. The result panel's go button calls hide, which fades the overlay out, recycles
 * the success icon bitmap and reports the right-answer ratio to the listener.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.adapter.DxOptionsAdapter;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.timer.ITimerTask;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxOptionsEntity;
import com.lorverix.sportstravel.entity.dx.DxQuestionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏内问答
 */

public class DxQuestionView extends RelativeLayout {

    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.layout_question_title)
    LinearLayout layoutQuestionTitle;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;

    /**
     * Zero-based index of the question on screen. Both the next button and the timer callback
     * increment it, and it may run past the last index so startQuestion can detect the end.
     */
    private int mQuestionIndex;

    private List<DxQuestionEntity> mQuestionList = new ArrayList<>();  // 问题列表
    /**
     * The adapter holds this same list instance, so it is refilled in place with clear and addAll
     * and never reassigned.
     */
    private List<DxOptionsEntity> mOptionsList = new ArrayList<>(); //选项列表

    private Context mContext;

    /**
     * Set by setThemeData; mDxIconEntity is also read later by showResultView and release.
     */
    DxFontEntity mDxFontEntity;
    DxIconEntity mDxIconEntity;

    /**
     * Both are full-size children added in initView. The result view starts GONE; setData shows
     * the question view, and showResultView hides it.
     */
    private View mQuestionView, mResultView; // 问题view,结果view

    TextView tvRightPercent, tvQuestionResultTitle; // 回答正确的百分比、标题
    ImageView btnResultGo,imgQuestionResult; // 完成
    LinearLayout layoutResultContent; // 布局容器

    private DxOptionsAdapter mDxOptionsAdapter;

    /**
     * Number of questions whose first picked option has status 1. setData resets it, and it feeds
     * both the percent text and the ratio passed to onComplete.
     */
    private int mAnswerRightCount;

    /**
     * Started by the first option click on a question and stopped by its own callback once it
     * reports 1.
     */
    private ITimerTask mTimerTask; // 计时器

    private DxQuestionViewListener mDxQuestionViewListener;

    /**
     * Only this constructor calls initView; the other two delegate here, so every construction
     * path inflates and binds the layouts.
     */
    public DxQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public DxQuestionView(Context context) {
        this(context, null);
        mContext = context;
    }

    public DxQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        mContext = context;
    }

    /**
     * Order matters: the question layout must be inflated and bound before rvOptions and btnNext
     * are touched, and the result view's widgets are looked up with findViewById because binding
     * only covers the question layout.
     */
    private void initView() {

        mTimerTask = new ITimerTask(new ITimerTask.Callback() {
            @Override
            public void currentTime(int t) {
                // At 1 the timer advances the quiz. If questions remain, the next one starts. If
                // the index has just passed the last question, a visible "完成" button appears
                // instead of the result, so the user taps through. The timer is stopped in every t
                // == 1 case.
                if (t == 1) {
                    mQuestionIndex++;
                    if (MyListUtils.isNotEmpty(mQuestionList) && mQuestionIndex < mQuestionList.size()) {
                        startQuestion(mQuestionIndex);
                    } else if (MyListUtils.isNotEmpty(mQuestionList) && mQuestionIndex == mQuestionList.size()) {
                        btnNext.setText("完成");
                        btnNext.setVisibility(VISIBLE);
                    }
                    mTimerTask.stop();
                }
            }

            @Override
            public void isRunning(boolean isRunning) {

            }
        });

        // An empty listener makes the overlay consume taps, so views underneath it do not receive
        // them.
        setOnClickListener(v -> {
        });

        // ARGB colour: black with alpha 0x70, about 44% opacity, dims the screen behind the quiz.
        setBackgroundColor(Color.parseColor("#70000000"));

        mQuestionView = LayoutInflater.from(mContext).inflate(R.layout.view_dx_question, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mQuestionView, params);

        // Binds the @BindView fields against mQuestionView, so those ids must exist in
        // view_dx_question.
        ButterKnife.bind(DxQuestionView.this, mQuestionView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvOptions.setLayoutManager(layoutManager);
        mDxOptionsAdapter = new DxOptionsAdapter(mContext, mOptionsList);
        // Only the first click on an option counts and starts the timer; the next button is
        // enabled after that click, which blocks a second selection on the same question.
        mDxOptionsAdapter.setOnItemClickListener((view, position) -> {
            if (btnNext.isEnabled()) {
                return;
            }
            // Ignores a position that no longer matches the current options list.
            if (position >= mOptionsList.size()) {
                return;
            }
            mTimerTask.start();
            // An option with status 1 is the correct answer; only this first pick affects
            // mAnswerRightCount.
            if (mOptionsList.get(position).getStatus() == 1) {
                mAnswerRightCount++;
                SmallSoundUtil.playQuestionItemRightAudio();
            } else {
                SmallSoundUtil.playQuestionItemFaultAudio();
            }
            // Exactly one option, the clicked one, ends with select 1; all others are set to 0.
            for (int i = 0; i < mOptionsList.size(); i++) {
                if (i == position) {
                    mOptionsList.get(i).setSelect(1);
                } else {
                    mOptionsList.get(i).setSelect(0);
                }
            }
            mDxOptionsAdapter.showResult(true);
            mDxOptionsAdapter.notifyDataSetChanged();
            // Enabling next also makes the guard above reject further picks on this question.
            // Alpha 1 undoes the 0.3 dimming set in startQuestion.
            btnNext.setEnabled(true);
            ViewHelper.setAlpha(btnNext, 1f);
        });
        rvOptions.setAdapter(mDxOptionsAdapter);

        mResultView = LayoutInflater.from(mContext).inflate(R.layout.view_dx_question_result, null);
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mResultView, params1);
        mResultView.setVisibility(GONE);

        btnResultGo = (ImageView) mResultView.findViewById(R.id.btn_result_go);
        // The go button on the result panel ends the quiz through hide.
        btnResultGo.setOnClickListener(v -> hide());
        tvRightPercent = (TextView) mResultView.findViewById(R.id.tv_right_percent);
        tvQuestionResultTitle = (TextView) mResultView.findViewById(R.id.tv_question_result_title);
        imgQuestionResult = (ImageView) mResultView.findViewById(R.id.img_question_result);
        layoutResultContent = (LinearLayout) mResultView.findViewById(R.id.layout_content);

    }

    /**
     * Both buttons play the in-game click sound first. Next increments the index, and
     * startQuestion shows the result once the index reaches the list size.
     */
    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onViewClick(View v) {
        SmallSoundUtil.getInstance().playSoundInGame();
        switch (v.getId()) {
            case R.id.btn_back:
                if (mDxQuestionViewListener != null) {
                    mDxQuestionViewListener.onBack();
                }
                break;
            case R.id.btn_next:
                mQuestionIndex++;
                startQuestion(mQuestionIndex);
                break;
        }
    }

    /**
     * 设置返回按钮的显示状态
     *
     * @param visible
     */
    public void setBackButtonVisible(boolean visible) {
        if (visible) {
            btnBack.setVisibility(VISIBLE);
        } else {
            btnBack.setVisibility(GONE);
        }
    }

    /**
     * 将view插入到rootView中去
     *
     * @param rootView 跟布局
     */
    public static void insertDxQuestionView(RelativeLayout rootView, DxQuestionView dxQuestionView) {
        // Attaches the overlay full-size but GONE; a caller must call setData and show to make it
        // appear.
        dxQuestionView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rootView.addView(dxQuestionView);
        dxQuestionView.setVisibility(GONE);
    }

    /**
     * 设置主题数据
     *
     * @param dxIconEntity
     * @param dxFontEntity
     */
    public void setThemeData(DxIconEntity dxIconEntity, DxFontEntity dxFontEntity) {
        // Each asset is applied only when its name is non-blank and a resource manager exists.
        // Font settings apply only when a size is greater than 0 or a colour is non-blank, so
        // otherwise the layout defaults stay.
        this.mDxIconEntity = dxIconEntity;
        this.mDxFontEntity = dxFontEntity;
        if (mDxOptionsAdapter != null) {
            mDxOptionsAdapter.setThemeData(mDxIconEntity, mDxFontEntity);
        }
        if (MapFunctionManager.getInstance().getResourceManage() != null
                && mDxIconEntity != null) {
            // The same bitmap becomes the nine-patch background of both the title bar and the
            // result content box.
            if (StringUtil.isNotBlank(mDxIconEntity.getModuleQuestionBg())) {
                AssetsUtils.setViewBackgroundNinePatchBitmap(layoutQuestionTitle, MapFunctionManager.getInstance().getResourceManage()
                        .getBitmapResource(mDxIconEntity.getModuleQuestionBg()));
                AssetsUtils.setViewBackgroundNinePatchBitmap(layoutResultContent, MapFunctionManager.getInstance().getResourceManage()
                        .getBitmapResource(mDxIconEntity.getModuleQuestionBg()));
            }

            if (StringUtil.isNotBlank(mDxIconEntity.getQuestionNextBg())) {
                Drawable bgDrawable = AssetsUtils.getBackgroundNinePatchDrawable(
                        MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getQuestionNextBg()));
                // The second drawable is optional and stays null when no H name is given.
                Drawable bghDrawable = null;
                if (StringUtil.isNotBlank(mDxIconEntity.getQuestionNextBgH())) {
                    bghDrawable = AssetsUtils.getBackgroundNinePatchDrawable(
                            MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getQuestionNextBgH()));
                }
                AssetsUtils.setViewBackgroundDrawable(btnNext, bgDrawable, bghDrawable);
            }

            if (StringUtil.isNotBlank(mDxIconEntity.getModuleNext())) {
                AssetsUtils.assetsUiSetting(btnResultGo, mDxIconEntity.getModuleNext(),
                        mDxIconEntity.getModuleNextH(), MapFunctionManager.getInstance().getResourceManage());
            }

            if (StringUtil.isNotBlank(mDxIconEntity.getModuleBack())) {
                AssetsUtils.assetsUiSetting(btnBack, mDxIconEntity.getModuleBack(),
                        mDxIconEntity.getModuleBackH(), MapFunctionManager.getInstance().getResourceManage());
            }
        }
        if (mDxFontEntity != null) {
            if (mDxFontEntity.getQuestionResultTitleFontSize() > 0) {
                tvQuestionResultTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mDxFontEntity.getQuestionResultTitleFontSize());
            }
            // Color.parseColor throws IllegalArgumentException on a malformed colour string, so
            // theme colours must be valid "#RRGGBB" or "#AARRGGBB" values.
            if (StringUtil.isNotBlank(mDxFontEntity.getQuestionResultTitleFontColor())) {
                tvQuestionResultTitle.setTextColor(Color.parseColor(mDxFontEntity.getQuestionResultTitleFontColor()));
            }
            if (mDxFontEntity.getQuestionResultPercentFontSize() > 0) {
                tvRightPercent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mDxFontEntity.getQuestionResultPercentFontSize());
            }
            if (StringUtil.isNotBlank(mDxFontEntity.getQuestionResultPercentFontColor())) {
                tvRightPercent.setTextColor(Color.parseColor(mDxFontEntity.getQuestionResultPercentFontColor()));
            }

            // The question title takes the NPC dialogue content font settings.
            if (StringUtil.isNotBlank(mDxFontEntity.getDialogModuleNpcContentFontColor())) {
                tvQuestionTitle.setTextColor(Color.parseColor(mDxFontEntity.getDialogModuleNpcContentFontColor()));
            }
            if (mDxFontEntity.getDialogModuleNpcContentFontSize() > 0) {
                tvQuestionTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mDxFontEntity.getDialogModuleNpcContentFontSize());
            }

        }
    }

    /**
     * 设置问题数据
     *
     * @param list
     */
    public void setData(List<DxQuestionEntity> list) {
        // A null or empty list is ignored and the previous quiz state is kept. Otherwise the
        // entries are copied into mQuestionList and the counters are reset.
        if (list == null || list.size() <= 0) {
            return;
        }
        mQuestionList.clear();
        mQuestionList.addAll(list);

        mQuestionIndex = 0;
        mAnswerRightCount = 0;
        // INVISIBLE hides next but keeps its layout space; in this file only the timer callback
        // makes it visible again, at the end.
        btnNext.setVisibility(INVISIBLE);
        btnNext.setText("下一题");
        startQuestion(mQuestionIndex);
        mQuestionView.setVisibility(VISIBLE);
        mResultView.setVisibility(GONE);

    }

    /**
     * 根据问题索引开始答题
     *
     * @param index
     */
    private void startQuestion(int index) {
        // An index at or past the size shows the result. The last index relabels next to "完成".
        // Progress is shown 1-based, so index 2 of 5 displays 3/5.
        if (mQuestionList == null || mQuestionList.size() <= 0) {
            return;
        }

        if (index >= mQuestionList.size()) {
            // 显示结果界面
            showResultView();
            return;
        } else if (index == mQuestionList.size() - 1) {
            btnNext.setText("完成");
        }

        refreshQuestionProgress(index + 1, mQuestionList.size());

        DxQuestionEntity entity = mQuestionList.get(index);
        if (entity != null) {
            // The first question's title is set directly; later titles swap in through a fade.
            if (index > 0) {
                changeQuestionTitle(tvQuestionTitle, entity.getTitle());
            } else {
                tvQuestionTitle.setText(entity.getTitle());
            }
            List<DxOptionsEntity> options = entity.getOptionsList();
            if (options != null && options.size() > 0) {
                // Selection flags are cleared on the entities themselves, because addAll copies
                // references and the adapter reads the same objects.
                for (DxOptionsEntity optionsEntity : options) {
                    optionsEntity.setSelect(0);
                }
                mOptionsList.clear();
                mOptionsList.addAll(options);
                mDxOptionsAdapter.showResult(false);
                // For later questions, notifyDataSetChanged is deferred to the midpoint of the
                // fade, so the old options dim before the new ones appear.
                if (index > 0) {
                    changeQuestionOptions();
                } else {
                    mDxOptionsAdapter.notifyDataSetChanged();
                }
            }
            // Next stays disabled and dimmed until an option is picked; a disabled next is also
            // what lets the option click handler accept a pick.
            btnNext.setEnabled(false);
            ViewHelper.setAlpha(btnNext, 0.3f);
        }
    }

    /**
     * 刷新问答进度
     *
     * @param cur
     * @param total
     */
    private void refreshQuestionProgress(int cur, int total) {

        // For example, cur 3 and total 5 give "答题进度:3/5".
        mTvProgress.setText("答题进度:" + cur + "/" + total);
    }

    /**
     * 显示答题结果
     */
    private void showResultView() {
        mQuestionView.setVisibility(GONE);
        if (mQuestionList.size() > 0) {
            // Integer division truncates: 2 right out of 3 gives 200 / 3 = 66, shown as "66%".
            int result = mAnswerRightCount * 100 / mQuestionList.size();
            tvRightPercent.setText(result + "%");
        }
        // mDxIconEntity is read here without a null check, so setThemeData with a non-null icon
        // entity must be called before the quiz ends.
        if (StringUtil.isNotBlank(mDxIconEntity.getQuestionResultSuccessIcon())) {
            imgQuestionResult.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().
                    getBitmapResource(mDxIconEntity.getQuestionResultSuccessIcon()));
        }
        // Fades the result panel in over 300 ms; visibility is set at the start so the fade can be
        // seen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mResultView, "alpha",
                new float[]{0.0F, 1.0F});
        animator.setDuration(300L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mResultView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * 换题标题动画
     *
     * @param tv
     * @param title
     */
    private void changeQuestionTitle(final TextView tv, final String title) {
        // Alpha goes from 1 to 0.2 in 220 ms, then reverses once back to 1, for 440 ms in total.
        // The text is replaced in onAnimationRepeat, at the dimmest point.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tv, "alpha",
                new float[]{1.0f, 0.2f});
        animator.setDuration(220);
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                tv.setText(title);
            }
        });
        animator.start();
    }

    /**
     * 换题选项的动画
     */
    private void changeQuestionOptions() {
        // Same 440 ms dim-and-restore as the title fade; the adapter refresh in onAnimationRepeat
        // swaps the options while the list is at 0.2 alpha.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rvOptions, "alpha",
                new float[]{1.0f, 0.2f});
        animator.setDuration(220);
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                mDxOptionsAdapter.notifyDataSetChanged();
            }
        });
        animator.start();
    }

    public void setDxQuestionViewListener(DxQuestionViewListener dxQuestionViewListener) {
        mDxQuestionViewListener = dxQuestionViewListener;
    }

    /**
     * Callback set through setDxQuestionViewListener. onBack is fired by the back button and
     * onComplete at the end of hide.
     */
    public interface DxQuestionViewListener {
        void onStart();

        void onComplete(String result);

        void onBack();
    }

    /**
     * True only while the fade-in animation is running.
     */
    boolean mShowing;

    /**
     * Fades the whole overlay in over 300 ms; visibility is set when the animation starts.
     */
    public void show() {
        ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(this, "alpha",
                new float[]{0.0F, 1.0F});
        localObjectAnimator.setDuration(300L);
        localObjectAnimator.setInterpolator(new DecelerateInterpolator());
        localObjectAnimator.addListener(new Animator.AnimatorListener() {

            public void onAnimationStart(Animator paramAnonymousAnimator) {
                mShowing = true;
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mShowing = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        localObjectAnimator.start();
    }

    /**
     * True during the fade-out, so repeated hide calls in that 300 ms are ignored.
     */
    boolean mHiding;

    public void hide() {
        if (mHiding) {
            return;
        }
        ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(this, "alpha",
                new float[]{1.0F, 0.0F});
        localObjectAnimator.setDuration(300L);
        localObjectAnimator.setInterpolator(new DecelerateInterpolator());
        localObjectAnimator.addListener(new Animator.AnimatorListener() {

            public void onAnimationStart(Animator paramAnonymousAnimator) {
                mHiding = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the fade, the overlay is removed from view, the icon is released, and the
                // ratio is reported as a double string. For example, 3 right out of 4 gives
                // "0.75", unlike the integer percent on the panel.
                setVisibility(GONE);
                mHiding = false;
                release();
                double right_percent = mAnswerRightCount * 1.0 / (mQuestionList.size() * 1.0);
                if (mDxQuestionViewListener != null) {
                    mDxQuestionViewListener.onComplete(right_percent + "");
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        localObjectAnimator.start();
    }

    /**
     * Recycles the success icon bitmap by name through the resource manager; does nothing when no
     * icon entity was set.
     */
    public void release() {
        if (mDxIconEntity != null) {
            MapFunctionManager.getInstance().getResourceManage().
                    bitmapRecycle(mDxIconEntity.getQuestionResultSuccessIcon());
        }
    }
}
