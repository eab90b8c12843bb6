/*
 * Plays a launch video from the static mGuideVideoPlayPath in a video view built at runtime, and
 * stops it at points the user moves past by swiping left. Creating the activity records in
 * preferences that the guide was shown and sets the static isGuide flag. Timing runs through
 * MyHandler: preparation sends 100, which starts playback and 1800 ms later sends 101 to pause and
 * mark the video ready. After that, one left swipe resumes playback, and completion reveals the
 * enter button. Tapping enter clears isGuide, opens DxHomeActivity, deletes the saved video files
 * on a background thread and finishes; onDestroy clears the path.
 */
package com.lorverix.sportstravel.app.user.setting;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lorverix.sportstravel.BaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dxhome.view.DxHomeActivity;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.view.CustomVideoView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @description: 向向 启动视频页面
 */
public class GuideActivity extends BaseActivity {

    private final static int MSG_VIDEO_PAUSE = 0x00;

    public MyHandler mHandler;

    /**
     * Static and holding a weak reference, so delayed messages never keep a finished activity
     * alive; they are dropped once it is gone or finishing.
     */
    private static class MyHandler extends Handler {
        private WeakReference<GuideActivity> atyInstance;

        public MyHandler(GuideActivity atyInstance) {
            this.atyInstance = new WeakReference<>(atyInstance);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GuideActivity activity = atyInstance == null ? null : atyInstance.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (msg.what) {
                case MSG_VIDEO_PAUSE: {
                    // Message 0 pauses, moves to step 1 and clears isMoving, so a later swipe can
                    // resume playback.
                    activity.videoView.pause();
                    activity.mCurrentStep = 1;
                    activity.isMoving = false;
                    break;
                }
                case 100: {
                    activity.videoView.start();
                    activity.mHandler.sendEmptyMessageDelayed(101, 1800);
                    break;
                }
                case 101: {
                    // The ready flag is set together with the pause, which opens the swipe gate in
                    // onTouchEvent.
                    activity.isReadyOk = true;
                    activity.videoView.pause();
                    break;
                }
            }
        }

    }


    Timer mTimer;
    TimerTask mTimerTask;

    /**
     * Shared static set before launch; if it is blank no video or listeners are attached at all.
     */
    public static String mGuideVideoPlayPath; //视频播放路径
    /**
     * True from onCreate until the enter button is tapped.
     */
    public static boolean isGuide = false;


    CustomVideoView videoView;

    boolean isReadyOk = false;  //视频是否准备好
    /**
     * Blocks repeated starts from further swipes until message 0 clears it.
     */
    boolean isMoving = false;

    @BindView(R.id.layout_main)
    FrameLayout layoutMain;
    @BindView(R.id.tv_guide_enter)
    TextView tvGuideEnter; //进入应用

    int mCurrentStep = 0; //当前播放阶段


    //获取布局文件ID
    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    //初始化相关工作
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference write runs on a new thread so it does not block creation.
        saveGuideShow();
        isGuide = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared path means a later launch plays nothing unless a new path is set.
        mGuideVideoPlayPath = null;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Only AUDIO_SERVICE is taken from the application context, so the audio manager the video
        // view obtains is tied to the application rather than this activity.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    protected void initView() {
        mHandler = new MyHandler(this);
        // Built with this activity and added at index 0, so it sits beneath the enter
        // button and the other layout children.
        videoView = new CustomVideoView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(params);
        layoutMain.addView(videoView, 0);

        if (StringUtil.isNotBlank(mGuideVideoPlayPath)) {
            videoView.setVideoURI(Uri.parse(mGuideVideoPlayPath));
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    tvGuideEnter.setVisibility(View.VISIBLE);
                }
            });
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Resets readiness and seeks 10 ms in before message 100 starts playback.
                    isReadyOk = false;
                    videoView.seekTo(10);
                    mHandler.sendEmptyMessage(100);
                }
            });
        }
    }

    @Override
    @OnClick({R.id.tv_guide_enter})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_guide_enter: {
                isGuide = false;
                // Home is started before the video files are deleted and the activity finishes.
                startActivity(new Intent(mContext, DxHomeActivity.class));
                deleteVideo();
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }


    private void initTimer() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(101);
            }
        };
    }

    //保存引导页已展示
    private void saveGuideShow() {
        new Thread() {
            @Override
            public void run() {
                SharedPreferencesManager.putGuideShow(mContext, true);
            }
        }.start();
    }


    /**
     * Touch-down coordinates; only x is compared on release.
     */
    int x;
    int y;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                x = (int) event.getX();
                y = (int) event.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                int relationX = (int) event.getX();
                //触屏起始坐标与结束坐标
                /** 手指向左边滑动 **/
                if (x - relationX > 1) {
                    if (!isMoving && isReadyOk) {
                        isMoving = true;
                        videoView.start();
                    }
                }
                break;
            }
        }
        // The superclass result is always returned, whether or not the swipe started playback.
        return super.onTouchEvent(event);
    }

    /**
     * Fades the enter button from transparent to opaque over 500 ms, making it visible as the fade
     * starts so the fade can be seen.
     */
    private void showEnterView() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(tvGuideEnter, "alpha", 0f, 1f);
        anim.setDuration(500);
        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                tvGuideEnter.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        anim.start();
    }

    /**
     * Deletes each entry directly inside the guide video directory on a new thread; any exception
     * is swallowed, so failures never reach the screen.
     */
    private void deleteVideo() {
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = new File(Constants.GUIDE_VIDEO_SAVE_PATH);
                    if (file.exists() && file.isDirectory()) {
                        File[] files = file.listFiles();
                        for (File f : files) {
                            f.delete();
                        }
                    }
                } catch (Exception e) {

                }
            }
        }.start();
    }

}
