/*
 * Guide screen that copies the bundled guide_v.mp4 asset to a folder on external storage on a
 * background thread and records where it landed. A left swipe of more than 150 pixels schedules a
 * delayed message. When that message arrives on the handler, mCurrentStep becomes 1 and isMoving
 * is cleared. Swipe-to-go-back is turned off.
 */
package com.lorverix.sportstravel;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifActivity extends BaseActivity {

    /**
     * Touch-down coordinates, saved so that the up event can measure how far the finger moved.
     */
    int downX = 0;
    int downY = 0;
    /**
     * Set when a swipe is accepted, so that further swipes are ignored until the handler clears
     * it.
     */
    boolean isMoving = false;
    int mCurrentStep = 0;

    String guideVideoDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xianxian/guide_video/";
    public String GuideVideoPlayPath = "";
    private final int MSG_VIDEO_PAUSE =0;

    /**
     * Created on the thread that builds the activity, so handleMessage runs there. Only
     * MSG_VIDEO_PAUSE changes any state.
     */
    public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_VIDEO_PAUSE:
                    mCurrentStep = 1;
                    isMoving = false;
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        createGuideVideo();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int upX = (int) event.getX();
                // Counts only leftward movement. For example, a press at x=600 released at x=420
                // gives 180, which is over 150 and passes; a rightward swipe gives a negative
                // value and is ignored.
                if (downX - upX > 150) {
                    if (!isMoving) {
                        isMoving = true;
                        if (mCurrentStep == 0) {
                            // What 0 equals MSG_VIDEO_PAUSE. After 940 ms, step 0 becomes 1 and
                            // isMoving is reset, so this delayed message is scheduled only on the
                            // first accepted swipe.
                            mHandler.sendEmptyMessageDelayed(0,940);
                        }
                    }
                }
                break;

        }
        return super.onTouchEvent(event);
    }

    @Override
    public void fitScreen() {
        super.fitScreen();
    }

    private void createGuideVideo() {
        new Thread(){
            @Override
            public void run() {
                try {
                    File videoDir = new File(guideVideoDir);
                    // Creates the folder tree before the output file is opened in it.
                    if(!videoDir.exists()){
                        videoDir.mkdirs();
                    }

                    File file = new File(guideVideoDir,"guide_v.mp4");
                    // The asset is copied only when no file exists yet; later runs reuse the copy.
                    if(!file.exists()) {

                        //本地不存在，先把视频从Assets拷贝出来
                        AssetManager am = getAssets();
                        InputStream is = null;
                        FileOutputStream fos = null;
                        File tmpFile = new File(guideVideoDir,"guide_v.mp4.tmp");
                        boolean copied = false;
                        try {
                            is = am.open("guide_v.mp4");
                            fos = new FileOutputStream(tmpFile);
                            byte[] buffer = new byte[1024];
                            int len = -1;
                            // Copies in 1024-byte chunks until read returns -1 at end of stream,
                            // writing only the len bytes actually read.
                            while ((len = is.read(buffer)) != -1) {
                                fos.write(buffer,0,len);
                            }
                            copied = true;
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally{
                            // Each stream is closed only if it was opened, since either open may
                            // have failed.
                            if(fos != null) {
                                fos.close();
                            }
                            if(is != null){
                                is.close();
                            }
                        }
                        if (!copied || !tmpFile.renameTo(file)) {
                            tmpFile.delete();
                            return;
                        }
                    }

                    // Reached only when the file already existed or the copy succeeded; written
                    // on the background thread before the message is sent.
                    GuideVideoPlayPath = file.getAbsolutePath();
                    mHandler.sendEmptyMessage(100);

                }catch (Exception e){

                }

            }
        }.start();
    }

    private void play(){
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
