/*
 * Plays a video from the RoomEntity in the "room" extra, then opens CurrentActivity with that
 * entity and finishes. initView places a CustomVideoView under the layout's other children and
 * starts playback once it is prepared. From then on it posts MSG_VIDEO_COMPLETE two seconds after
 * playback completes, or at once on any touch. MyHandler holds the activity only weakly and lets
 * just the first of these messages navigate, guarded by mHaveTouched. attachBaseContext serves the
 * audio service from the application context so the AudioManager is not bound to this activity.
 */
package com.lorverix.sportstravel.app.current.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorverix.sportstravel.GameBaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.entity.game.RoomEntity;
import com.lorverix.sportstravel.view.CustomVideoView;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 避免使用Handler, UrlLoadTask, Runnable内部类(或匿名类)导致的潜在的Activity泄漏
 * 注意：首先将代码移动到新建立的静态内部类中，并创建对象引用指向Activity对象。(注意不是对应的类，类不能执行finished()方法)
 */
public class CurrentVideoActivity extends GameBaseActivity {
    private static final int MSG_VIDEO_COMPLETE = 0;
    private static final int MSG_VIDEO_FAIL = 1;

    @BindView(R.id.layout_main)
    RelativeLayout layoutMain;

    RoomEntity mRoomEntity;

    CustomVideoView videoView;

    Handler mHandler;
    /**
     * Set by MyHandler on the first navigation so that a later touch or the delayed completion
     * message cannot start CurrentActivity a second time.
     */
    boolean mHaveTouched = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_current_video;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapper changes only the audio service lookup; every other service comes from the
        // normal base context.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        });
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        mHandler = new MyHandler(this);

        // Added at index 0 so it sits beneath the layout's other children while filling the
        // layout.
        videoView = new CustomVideoView(this);
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(videoParams);
        layoutMain.addView(videoView,0);

        Bundle bundle = getIntent().getExtras();
        // Without a "room" extra no path or listeners are set, so nothing plays and the activity
        // never moves on.
        if (bundle.containsKey("room")) {
            mRoomEntity = (RoomEntity) bundle.getSerializable("room");
            videoView.setVideoPath(mRoomEntity.getVideoPath());
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Waits two seconds after playback ends before moving on.
                    mHandler.sendEmptyMessageDelayed(MSG_VIDEO_COMPLETE,2000);
                }
            });
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    videoView.start();
                    // The touch listener is set only after the video is prepared, so a touch
                    // before playback starts does not skip it; returning false leaves the touch
                    // unconsumed.
                    videoView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent event) {
                            mHandler.sendEmptyMessage(MSG_VIDEO_COMPLETE);
                            return false;
                        }
                    });
                }
            });
        }
    }

    /**
     * Static and holding only a weak reference, so pending delayed messages do not keep a finished
     * activity alive.
     */
    private static class MyHandler extends Handler {

        private WeakReference<CurrentVideoActivity> atyInstance;

        public MyHandler(CurrentVideoActivity activity) {
            atyInstance = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CurrentVideoActivity activityInstance = atyInstance == null ? null : atyInstance.get();
            // Messages that arrive after the activity is collected or finishing are dropped.
            if (activityInstance != null && !activityInstance.isFinishing()) {
                if (msg.what == MSG_VIDEO_COMPLETE&&!activityInstance.mHaveTouched) {
                    activityInstance.mHaveTouched = true;
                    Intent intent = new Intent(activityInstance, CurrentActivity.class);
                    // The entity is sent under "roomentity", not the "room" key it arrived with.
                    intent.putExtra("roomentity", activityInstance.mRoomEntity);
                    activityInstance.startActivity(intent);
                    activityInstance.finish();
                    System.gc();
                }
            }
        }
    }

    /**
     * Deletes the entries directly inside GUIDE_OPEN_VIDEO_SAVE_PATH on a new thread; any
     * exception is swallowed.
     */
    private void deleteVideo() {
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = new File(Constants.GUIDE_OPEN_VIDEO_SAVE_PATH);
                    // Runs only when the path exists and is a directory.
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
