/*
 * A background service that owns one static MediaPlayer and plays a playlist received over
 * HermesEventBus. A MusicListEvent replaces the list and plays the saved position. MediaEvent
 * codes and the play-pause intent action drive pause, resume, stop, mute, next, prev and quit.
 * Every track change goes through playMusic, which refreshes the volume, wraps and saves the index
 * and prepares asynchronously; the prepared callback always starts playback. The service starts
 * itself again when destroyed unless it was told to quit.
 */
package com.lorverix.sportstravel.support.media;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.lorverix.sportstravel.common.utils.ScreenObserver;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.eventbus.event.MediaEvent;
import com.lorverix.sportstravel.support.eventbus.event.MusicListEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class MediaService extends Service {
    /**
     * Static so that the static isPlaying can answer for MediaPlayerManage; null after onDestroy.
     */
    private static MediaPlayer mPlayer;
    private List<String> mMusicList=new ArrayList<>();
    private boolean mIsPausing;
    private boolean mIsPreparing;
    private boolean mIsQuitting;
    private int mPlayingPosition;
    private float mAudioRatio;// 音量比例
    /**
     * Command codes carried in MediaEvent. getControll switches on the matching literal values, so
     * changing a code here also requires changing its case label.
     */
    public static int CALL_PALY=0;                  //调用播放方法
    public static int CALL_PAUSE_RESUME=1;          //调用暂停恢复的方法
    public static int CALL_STOP=2;                //调用停止的方法
    public static int CALL_MUTE=3;                //调用静音的方法
    public static int CALL_NEXT=4;                //调用下一首的方法
    public static int CALL_PREV=5;                //调用上一首的方法
    public static int CALL_QUIT=6;                //调用退出的方法
    /**
     * Play mode values stored in preferences. next and prev use the literals 8 and 9, and any
     * other stored mode replays the current track.
     */
    public static int SINGLE=7;                //播放模式 单曲
    public static int NORMAL=8;                       //播放模式 正常
    public static int RANDOM=9;                //播放模式 随机
    public static int CALL_PAUSE=10;                //调用暂停的方法
    public static int CALL_RESUME=11;               //调用恢复的方法
    private NoisyAudioStreamReceiver mNoisyReceiver;
    private IntentFilter mNoisyFilter;
    //监听屏幕解锁广播的监听器
    private ScreenObserver mObserver;

    @Override
    public void onCreate() {
        super.onCreate();

        mNoisyFilter = new IntentFilter();
        mNoisyFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // The player is created before registration because registering delivers a pending sticky
        // MusicListEvent at once, and getData would otherwise reach prepareMusic with no player.
        initMediaPlay();
        HermesEventBus.getDefault().register(this);
        mObserver = new ScreenObserver(this);//注册一个监听屏幕解锁广播的监听器
        // All three callbacks are empty, so screen events cause no playback change here.
        mObserver.startObserver(new ScreenObserver.ScreenStateListener() {
            @Override
            public void onScreenOn() {


            }

            @Override
            public void onScreenOff() {

            }

            @Override
            public void onUserPresent() {
            }

        });


    }
    /**
     * 以指定的 action 启动服务
     */
    public static void startCommand(Context context, String action) {
        Intent intent = new Intent(context, MediaService.class);
        intent.setAction(action);
        context.startService(intent);
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getAction() != null) {
                String action = intent.getAction();
                switch (action) {
                    case Actions.ACTION_MEDIA_PLAY_PAUSE:
                        // Toggles between pause and resume, or prepares the current track when idle.
                        pauseAndResume();
                        break;

                }
            }
        }

        // If the system kills the service, it restarts it and delivers the last intent again.
        return START_REDELIVER_INTENT;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients control the service only through bus events and start
        // intents.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getData(MusicListEvent musicListEvent){
        List<String> list = musicListEvent.getList();
        mMusicList.clear();
        mMusicList.addAll(list);
        playMusic(SharedPreferencesManager.getMusicPosition());
    }
    private void initMediaPlay(){
        mPlayer=new MediaPlayer();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                 // Advances according to the play mode; single mode replays the finished track.
                 next();
            }
        });


    }

    private void setServiceVolume(){
        AudioManager audioManager = (AudioManager)
                getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        float volumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volumeVal = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        float ratio = volumeVal / volumeMax;
        if (ratio < 0 || ratio == 0) {
            // A silent stream gives ratio 0, which becomes 1.0 here: volume 0 of 15 plays at full
            // player volume, while 6 of 15 gives 0.4.
            mAudioRatio = 1.0f;
        } else {
            mAudioRatio = ratio;
        }
    }

    /*播放指定位置的歌曲*/
    private void playMusic(int position) {
        // Runs before the empty check, so the ratio follows the current stream volume on every
        // track change.
        setServiceVolume();
        if (mMusicList.isEmpty()) {
            return;
        }
        // Wraps like a ring: with 4 tracks, -1 becomes 3 and 4 becomes 0.
        if (position < 0) {
            position = mMusicList.size() - 1;
        } else if (position >= mMusicList.size()) {
            position = 0;
        }
        mPlayingPosition = position;

        SharedPreferencesManager.saveMusicPosition(mPlayingPosition);
        String path = mMusicList.get(position);
        if (!TextUtils.isEmpty(path)) {
            prepareMusic(path); // 准备音频
        }
    }
    /*准备指定位置的音频*/
    private void prepareMusic(final String path) {
        try {

            mPlayer.reset();
            mPlayer.setDataSource(path);
            // Music plat 0 means the background source and uses the plat mute flag. A flag of 1
            // sets volume 0, and a flag of 0 uses mAudioRatio.
            if( SharedPreferencesManager.getMusicPlat()==0){
                int musicTypePlat = SharedPreferencesManager.getMusicTypePlat();
                Log.d("MediaService", "平台是否静音:" + musicTypePlat);
                if (musicTypePlat == 0) {
                  mPlayer.setVolume(mAudioRatio, mAudioRatio);
                } else if (musicTypePlat == 1) {
                   mPlayer.setVolume(0, 0);
                    stopMusic();
                }
            }else{
                int musicType = SharedPreferencesManager.getMusicType();
                Log.d("MediaService", "游戏是否静音:" + musicType);
                if (musicType == 0) {
                    mPlayer.setVolume(mAudioRatio, mAudioRatio);
                } else if (musicType == 1) {
                    mPlayer.setVolume(0, 0);
                    stopMusic();
                }
            }

            mPlayer.prepareAsync();
            mIsPreparing = true;
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mIsPreparing = false;
                    // Playback always starts once prepared, so a muted track plays at volume 0.
                    startMusic();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /*开始播放*/
    private void startMusic() {
        mPlayer.start();
        mIsPausing = false;

    }
    /*暂停播放*/
    private void pauseMusic() {
        if (!isPlaying()) {
            return;
        }
        mPlayer.pause();
        mIsPausing = true;
    }
    private void pauseAndResume() {
        // Ignored while preparing. Otherwise it pauses if playing, resumes if paused, and in any
        // other state prepares the current position again.
        if (isPreparing()) {
            return;
        }
        if (isPlaying()) {
            pauseMusic();
        } else if (isPausing()) {
            resumeMusic();
        } else {
            playMusic(mPlayingPosition);
        }
    }
    /*恢复播放*/
    private void resumeMusic() {
        if (!isPausing()) {
            return;
        }
        startMusic();
    }
    /*停止播放*/
    private void stopMusic() {
        if (isPlaying()) {
            mPlayer.stop();
            // Stopped is not pausing; the next play prepares the track again.
            mIsPausing = false;
        }
    }
    /*下一首*/
    private void next() {
        if (mMusicList.isEmpty()) {
            return;
        }
        // NORMAL advances with wraparound, RANDOM picks any index (possibly the same one), and
        // every other mode replays the current track.
        switch (SharedPreferencesManager.getPlayMode()) {
            default:
                playMusic(mPlayingPosition);
                break;
            case 8: // NORMAL
                playMusic(mPlayingPosition + 1);
                break;
            case 9: // RANDOM
                Random random=new Random();
                mPlayingPosition=random.nextInt(mMusicList.size());
                playMusic(mPlayingPosition);
                break;

        }
    }
    /*上一首*/
    private void prev() {
        if (mMusicList.isEmpty()) {
            return;
        }
        switch (SharedPreferencesManager.getPlayMode()) {
            default:
                playMusic(mPlayingPosition);
                break;
            case 8: // NORMAL
                // From index 0 this gives -1, which playMusic turns into the last index.
                playMusic(mPlayingPosition - 1);
                break;
            case 9: // RANDOM
                Random random=new Random();
                mPlayingPosition=random.nextInt(mMusicList.size());
                playMusic(mPlayingPosition);
                break;

        }
    }
    /*静音*/
    private void muteMusic() {
        // Flips the persisted mute flag of the active source. Muting stops playback; unmuting
        // prepares the saved position from the start, and that track then starts automatically.
        if( SharedPreferencesManager.getMusicPlat()==0){
            int musicTypePlat = SharedPreferencesManager.getMusicTypePlat();
            if (musicTypePlat == 0) {
                SharedPreferencesManager.saveMusicTypePlat(1);
                mPlayer.setVolume(0, 0);
                stopMusic();
            } else {
                SharedPreferencesManager.saveMusicTypePlat(0);
                mPlayer.setVolume(mAudioRatio, mAudioRatio);
                playMusic(SharedPreferencesManager.getMusicPosition());
            }
        }else{
            int musicType = SharedPreferencesManager.getMusicType();
            if (musicType == 0) {
                SharedPreferencesManager.saveMusicType(1);
                mPlayer.setVolume(0, 0);
                stopMusic();
            } else {
                SharedPreferencesManager.saveMusicType(0);
                mPlayer.setVolume(mAudioRatio, mAudioRatio);
                playMusic(SharedPreferencesManager.getMusicPosition());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pauses before reset and release. Once mPlayer is nulled, the static isPlaying and both
        // state checks return false.
        pauseMusic();
        mPlayer.reset();
        mPlayer.release();
        mPlayer=null;
        HermesEventBus.getDefault().unregister(this);
        mObserver.shutdownObserver();


        // Starts itself again on destroy, unless a CALL_QUIT stopped it via stopSelf.
        if (!mIsQuitting) {
            Intent intent=new Intent();
            intent.setClass(this,MediaService.class);
            startService(intent);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getControll(MediaEvent mediaEvent) {
        int statue = mediaEvent.getStatue();
        // The literal cases match the CALL_ constants: 0 play, 1 toggle, 2 stop, 3 mute, 4 next, 5
        // prev, 6 quit, 10 pause, 11 resume.
        switch (statue) {
            // Code 0 resumes or prepares unless already playing or preparing.
            case 0:
                if (!isPlaying()) pauseAndResume();
                break;
            case 1:
                pauseAndResume();
                break;
            case 2:
                stopMusic();
                break;
            case 3:
                muteMusic();
                break;
            case 4:
                next();
                break;
            case 5:
                prev();
                break;
            case 6:
                // Set before stopSelf so that the restart check in onDestroy sees it.
                mIsQuitting = true;
                stopSelf();
                break;
            case 10:
                pauseMusic();
                break;
            case 11:
                resumeMusic();
                break;
            // The play mode values 7 to 9 and any unknown code end here and do nothing.
            default:
                break;
        }
    }

    /**
     * 判断是否正在播放
     */
    public static boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /**
     * 是否处于暂停状态
     */
    private boolean isPausing() {
        return mPlayer != null && mIsPausing;
    }

    public boolean isPreparing() {
        return mPlayer != null && mIsPreparing;
    }
}
