/*
 * Shows one step of a process: its title, its details, a bottom status bar and up to five clue
 * pictures, coloured from an optional icon entity. initView fills the views from mDxStepEntity,
 * and initData can restore that entity and the showStepPass flag from saved state. When a finished
 * step is shown with showStepPass set, the pass seal animates in and a countdown starts. The
 * countdown reaching zero, or a tap on the bottom bar, calls goNextOrComplete, which greys the bar
 * and notifies the registered ButtonClickListener. Tapping a picture opens DxPhotoPreviewActivity
 * over cluePhotosList, which addPhotos builds.
 */
package com.lorverix.sportstravel.app.dx.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.lorverix.sportstravel.BaseFragment;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.entity.DxPhotoPreviewInfo;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.app.dx.view.DxPhotoPreviewActivity;
import com.lorverix.sportstravel.app.dxhome.custom.snaprecyclerview.GameGPreviewBuilder;
import com.lorverix.sportstravel.app.dxhome.custom.snaprecyclerview.GamePhotoFragment;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.timer.ICountDownTimerTask;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.entity.dx.DxStepEntity;

import java.util.ArrayList;
import java.util.List;

public class StepChildFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The only signal sent out of this fragment. goNextOrComplete fires it, and so does a
     * bottom-bar tap when not in pass mode.
     */
    public static interface ButtonClickListener {
        void onClick();
    }

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bottomView)
    RelativeLayout layoutBottom;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_status)
    TextView tvTimeStatus;
    @BindView(R.id.pic1)
    CardView layoutPic1;
    @BindView(R.id.pic2)
    CardView layoutPic2;
    @BindView(R.id.pic3)
    CardView layoutPic3;
    @BindView(R.id.pic4)
    CardView layoutPic4;
    @BindView(R.id.pic5)
    CardView layoutPic5;
    @BindView(R.id.img_pic1)
    ImageView pic1;
    @BindView(R.id.img_pic2)
    ImageView pic2;
    @BindView(R.id.img_pic3)
    ImageView pic3;
    @BindView(R.id.img_pic4)
    ImageView pic4;
    @BindView(R.id.img_pic5)
    ImageView pic5;
    @BindView(R.id.image_pass)
    ImageView imagePass;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.left_line) View tvLeftTitleLine;
    /**
     * Optional. While it is null, initView skips the theme and font colours and does not load a
     * seal bitmap.
     */
    private DxIconEntity mDxIconEntity;
    DxStepEntity mDxStepEntity;
    ButtonClickListener mButtonClickListener;
    /**
     * When true, a finished step shows the animated seal and the countdown instead of the plain
     * done label. It is only restored from saved state here.
     */
    private boolean showStepPass;
    /**
     * The order of this list matches the picture slots, so the index passed to setOnImageClick
     * refers to an entry in it. addPhotos clears and refills it.
     */
    List<DxPhotoPreviewInfo> cluePhotosList = new ArrayList<>();
    /**
     * Created on first use and reused afterwards. The lifecycle methods below stop it.
     */
    ICountDownTimerTask mICountDownTimerTask;

    @Override
    public int getContentViewID() {
        return R.layout.view_process_step_child;
    }

    @Override
    public void initView() {
        // Without a step entity nothing is filled in, and the views keep their layout defaults.
        if (mDxStepEntity != null) {
            tvTitle.setText(mDxStepEntity.getName());
            tvContent.setText(mDxStepEntity.getDetails());
            if (mDxIconEntity != null) {
                if (StringUtil.isNotBlank(mDxIconEntity.getThemeColor())) {
                    // Color.parseColor throws IllegalArgumentException for text it cannot parse;
                    // the isNotBlank check only guards against blank values.
                    layoutBottom.setBackgroundColor(Color.parseColor(mDxIconEntity.getThemeColor()));
                    tvLeftTitle.setTextColor(Color.parseColor(mDxIconEntity.getThemeColor()));
                    tvLeftTitleLine.setBackgroundColor(Color.parseColor(mDxIconEntity.getThemeColor()));
                }
                if (StringUtil.isNotBlank(mDxIconEntity.getFontColor())) {
                    tvStatus.setTextColor(Color.parseColor(mDxIconEntity.getFontColor()));
                    tvTimeStatus.setTextColor(Color.parseColor(mDxIconEntity.getFontColor()));
                    tvTime.setTextColor(Color.parseColor(mDxIconEntity.getFontColor()));
                }
            }


            // A status of 1 is treated as done; any other value is treated as still in progress.
            if (mDxStepEntity.getStatus() == 1) {
                tvLeftTitle.setVisibility(View.INVISIBLE);
                // The seal image is replaced only when the icon names one. The view is made
                // visible in either case.
                if (mDxIconEntity != null && StringUtil.isNotBlank(mDxIconEntity.getStepSeal()))
                    imagePass.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getStepSeal()));
                imagePass.setVisibility(View.VISIBLE);
                if (showStepPass) {
                    showStepPassStatus(true);
                    startPassAnimation();
                    openAutoCountTimer();
                } else {
                    // Set after the theme colour above, so a done step always ends up with the
                    // grey bar.
                    layoutBottom.setBackgroundColor(Color.parseColor("#BEBEBE"));
                    if (StringUtil.isNotBlank(mDxStepEntity.getBtnDone())) {
                        tvStatus.setText(mDxStepEntity.getBtnDone());
                    } else {
                        tvStatus.setText("已完成");
                    }
                }
            } else {
                tvLeftTitle.setVisibility(View.VISIBLE);
                imagePass.setVisibility(View.GONE);
                if (StringUtil.isNotBlank(mDxStepEntity.getBtnDoing())) {
                    tvStatus.setText(mDxStepEntity.getBtnDoing());
                } else {
                    tvStatus.setText("去完成");
                }
            }
            // Runs for both done and in-progress steps.
            addPhotos();
        }
    }

    /**
     * Passing true swaps the status text for the timer row and its label; passing false swaps them
     * back. The true branch dereferences mDxStepEntity, so it needs a step entity.
     */
    private void showStepPassStatus(boolean show) {
        if (show) {
            tvStatus.setVisibility(View.GONE);
            layoutTime.setVisibility(View.VISIBLE);
            if (StringUtil.isNotBlank(mDxStepEntity.getBtnDoneTime())) {
                tvTimeStatus.setText(mDxStepEntity.getBtnDoneTime());
            } else {
                tvTimeStatus.setText("下一步");
            }
        } else {
            tvStatus.setVisibility(View.VISIBLE);
            layoutTime.setVisibility(View.GONE);
        }
    }

    private void openAutoCountTimer() {
        // The callback updates tvTime and, at zero, stops the timer and finishes the step. For
        // example, a tick with mIntSecond 12 shows "(12" followed by the suffix and ")".
        if (mICountDownTimerTask == null) {
            mICountDownTimerTask = new ICountDownTimerTask(new ICountDownTimerTask.Callback() {
                @Override
                public void currentTime(int mIntSecond) {
                    if (mIntSecond == 0) {
                        mICountDownTimerTask.stop();
                        goNextOrComplete();
                    } else {
                        tvTime.setText("(" + mIntSecond + "秒后自动跳转)");
                    }
                }

                @Override
                public void isRunning(boolean isRunning) {

                }
            }, 15000);
        }
        // Stopping before starting means a repeated call restarts the countdown instead of running
        // it twice.
        mICountDownTimerTask.stop();
        mICountDownTimerTask.start();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each value is restored only if its key is present; otherwise the fields keep whatever
        // they already hold.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("step"))
                mDxStepEntity = (DxStepEntity) savedInstanceState.getSerializable("step");
            if (savedInstanceState.containsKey("showStepPass")) {
                showStepPass = savedInstanceState.getBoolean("showStepPass", false);
            }
        }
    }

    public void setIconData(DxIconEntity mDxIconEntity) {
        this.mDxIconEntity = mDxIconEntity;
    }

    @OnClick({R.id.bottomView, R.id.img_pic1, R.id.img_pic2, R.id.img_pic3, R.id.img_pic4, R.id.img_pic5})
    public void onViewClick(View view) {
        // The bottom bar and all five picture views share this handler.
        switch (view.getId()) {
            case R.id.bottomView:
                // Stopping the timer first keeps it from calling goNextOrComplete a second time
                // after the tap has already done so.
                if (mICountDownTimerTask != null) {
                    mICountDownTimerTask.stop();
                }
                // In pass mode the tap finishes the step early through goNextOrComplete. Otherwise
                // it only notifies the listener, if one is set.
                if (showStepPass) {
                    goNextOrComplete();
                } else if (mButtonClickListener != null)
                    mButtonClickListener.onClick();
                break;
            case R.id.img_pic1:
                setOnImageClick(0);
                break;
            case R.id.img_pic2:
                setOnImageClick(1);
                break;
            case R.id.img_pic3:
                setOnImageClick(2);
                break;
            case R.id.img_pic4:
                setOnImageClick(3);
                break;
            // pic5 is filled only in the single-image case, where cluePhotosList holds one entry
            // at index 0.
            case R.id.img_pic5:
                setOnImageClick(0);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is stopped here and again in onDestroy, so no later tick writes to tvTime or
        // calls the listener after the views are gone.
        if (mICountDownTimerTask != null) {
            mICountDownTimerTask.stop();
        }
    }

    /**
     * Reverts the bar to the status label, greys it, shows the done text, and then notifies the
     * listener. The countdown and a bottom-bar tap can both reach this method.
     */
    private void goNextOrComplete() {
        showStepPassStatus(false);
        layoutBottom.setBackgroundColor(Color.parseColor("#BEBEBE"));
        if (mDxStepEntity != null) {
            if (StringUtil.isNotBlank(mDxStepEntity.getBtnDone())) {
                tvStatus.setText(mDxStepEntity.getBtnDone());
            } else {
                tvStatus.setText("已完成");
            }
        }
        if (mButtonClickListener != null)
            mButtonClickListener.onClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mICountDownTimerTask != null) {
            mICountDownTimerTask.stop();
        }
    }

    /**
     * Two or more images fill slots pic1 to pic4 in order. A single image uses only the pic5 slot.
     * Images past the fourth still go into cluePhotosList but get no slot; with six images, for
     * example, four are shown and the preview can page through all six.
     */
    private void addPhotos() {
        if (mDxStepEntity != null) {
            if (MyListUtils.isNotEmpty(mDxStepEntity.getPromptImages())) {
                layoutPic1.setVisibility(View.GONE);
                layoutPic2.setVisibility(View.GONE);
                layoutPic3.setVisibility(View.GONE);
                layoutPic4.setVisibility(View.GONE);
                layoutPic5.setVisibility(View.GONE);
                // Clearing first stops a repeated initView from appending duplicate preview
                // entries.
                cluePhotosList.clear();

                int count = mDxStepEntity.getPromptImages().size();
                if (count > 1) {
                    for (int i = 0; i < count; i++) {
                        String photo = mDxStepEntity.getPromptImages().get(i);
                        Bitmap bitmap = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(photo);
                        // The thumbnail uses the decoded bitmap, while the preview entry stores
                        // the file path for the same resource name.
                        cluePhotosList.add(new DxPhotoPreviewInfo(MapFunctionManager.getInstance().getResourceManage().getFilePath(photo)));
                        switch (i) {
                            case 0:
                                layoutPic1.setVisibility(View.VISIBLE);
                                pic1.setImageBitmap(bitmap);
                                break;
                            case 1:
                                layoutPic2.setVisibility(View.VISIBLE);
                                pic2.setImageBitmap(bitmap);
                                break;
                            case 2:
                                layoutPic3.setVisibility(View.VISIBLE);
                                pic3.setImageBitmap(bitmap);
                                break;
                            case 3:
                                layoutPic4.setVisibility(View.VISIBLE);
                                pic4.setImageBitmap(bitmap);
                                break;
                        }
                    }
                } else {
                    layoutPic1.setVisibility(View.GONE);
                    layoutPic2.setVisibility(View.GONE);
                    layoutPic3.setVisibility(View.GONE);
                    layoutPic4.setVisibility(View.GONE);
                    layoutPic5.setVisibility(View.VISIBLE);

                    String photo = mDxStepEntity.getPromptImages().get(0);
                    pic5.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(photo));
                    cluePhotosList.add(new DxPhotoPreviewInfo(MapFunctionManager.getInstance().getResourceManage().getFilePath(photo)));
                }
            } else {
                // With no prompt images, the five ImageViews are hidden and cluePhotosList is left
                // as it was.
                pic1.setVisibility(View.GONE);
                pic2.setVisibility(View.GONE);
                pic3.setVisibility(View.GONE);
                pic4.setVisibility(View.GONE);
                pic5.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Over 800 ms, val runs from 0 to 1. The seal fades in while its scale shrinks from 2 to 1; at
     * val 0.25, for example, alpha is 0.25 and scale is 1.75.
     */
    private void startPassAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(800);
        valueAnimator.addUpdateListener(animation -> {
            float val = (float) animation.getAnimatedValue();
            ViewHelper.setAlpha(imagePass, val);
            ViewHelper.setScaleX(imagePass, 2 - val);
            ViewHelper.setScaleY(imagePass, 2 - val);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                imagePass.setVisibility(View.VISIBLE);
            }
        });
        valueAnimator.start();
    }

    /**
     * Opens the preview at currentIndex within cluePhotosList, using GamePhotoFragment for the
     * pages.
     */
    private void setOnImageClick(int currentIndex) {
        GameGPreviewBuilder.from(getActivity())
                .to(DxPhotoPreviewActivity.class)
                .setUserFragment(GamePhotoFragment.class)
                .setData(cluePhotosList)
                .setCurrentIndex(currentIndex)
                .setSingleFling(true)
                .setSingleShowType(false)
                .start();
    }

    /**
     * Replaces any earlier listener. A null value is allowed, because every call site checks for
     * it.
     */
    public void setOnButtonClickListener(ButtonClickListener listener) {
        this.mButtonClickListener = listener;
    }
}
