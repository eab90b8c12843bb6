/*
 * Plays either one given audio file or the bundled background track on a single MediaPlayer held
 * directly in this object, with no service or event bus involved. An init method records in
 * SharedPreferencesManager which source is active (1 for a given file, 0 for background), rebuilds
 * the player, fills a one-item playlist and prepares the saved position. Preparation is
 * asynchronous, and playback only starts by itself when the last initMediaPlayer call passed
 * autoStart true. Pause, resume, stop, next, prev and mute all act on the shared mPlayer and the
 * mIsPausing and mIsPreparing flags, so an init call must come first. Play mode and mute choices
 * live in preferences, not in fields.
 */
package com.lorverix.sportstravel.support.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.utils.ScreenObserver;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameMediaPlayerManage {
    /**
     * Created lazily on the first getInstance call; every caller shares one player, playlist and
     * set of flags.
     */
    public static GameMediaPlayerManage INSTANCE;
    private MediaPlayer mPlayer=null;
    private List<String> mMusicList=new ArrayList<>();
    private boolean mIsPausing;
    private boolean mIsPreparing;
    private int mPlayingPosition;
    private float mAudioRatio;// 音量比例
    /**
     * Read in the prepared callback: when false, a prepared track stays silent until start() or
     * another call begins playback.
     */
    private boolean mAutoStart=false;                                 //预制是否自动播放
    /**
     * The switches in next and prev use the literals 8 and 9 for NORMAL and RANDOM, so changing
     * these values breaks mode handling there.
     */
    public static int NORMAL=8;                       //播放模式 正常
    public static int SINGLE=7;                //播放模式 单曲
    public static int RANDOM=9;                //播放模式 随机
    private AudioManager mAudioManager;
    private boolean mIsStop;
    //监听屏幕解锁广播的监听器
    private static ScreenObserver mObserver;

    public static GameMediaPlayerManage getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GameMediaPlayerManage();
        }
        return INSTANCE;
    }

    /*初始化播放器*/
    public void initMediaPlayer(String path,boolean autoStart){
        mAutoStart = autoStart;
        // The value 1 marks the given-file source, so prepareMusic and muteMusic read getMusicType
        // instead of getMusicTypePlat.
        SharedPreferencesManager.saveMusicPlat(1);
        List<String> musicList=new ArrayList<>();
        File musicFile = new File(path);
        musicList.add(musicFile.getAbsolutePath());
        // A new MediaPlayer is built on every init; the previous instance is released first.
        initMedia();
        getData(musicList);
    }

    /*初始化背景音乐*/
    public void initBgMediaPlayer(){
        // The value 0 marks the background source. mAutoStart is not touched here, so it keeps the
        // value from the last initMediaPlayer call, or false if there was none.
        SharedPreferencesManager.saveMusicPlat(0);
        // The path built below is MEDIA_BG_PATH plus the same file name passed here.
        Tools.copyAssest2SD(Constants.MEDIA_BG_PATH, "theme_bg.mp3", "theme_bg.mp3");
        List<String> musicList=new ArrayList<>();

        musicList.add(new File(Constants.MEDIA_BG_PATH + "theme_bg.mp3").getAbsolutePath());
        initMedia();
        getData(musicList);
    }
    /*初始化播放列表*/
    private void getData(List<String> musicList) {
        mMusicList.clear();
        mMusicList.addAll(musicList);
        // The start index is the saved position, which may come from an earlier, longer list;
        // playMusic wraps it, so a saved 3 with this one-item list becomes 0.
        playMusic(SharedPreferencesManager.getMusicPosition());
    }

    /*初始化播放器*/
    private void initMedia(){
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer=new MediaPlayer();
        mPlayer.reset();
        setServiceVolume();
        // On completion the same player is started again, so the loaded track loops instead of
        // moving to the next one.
        mPlayer.setOnCompletionListener(mediaPlayer -> mPlayer.start());

    }

    /*设置放器音量*/
    private void setServiceVolume(){
        mAudioManager = (AudioManager)
                MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        float volumeMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volumeVal = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Example: stream volume 6 of a maximum of 15 gives 0.4; volume 0 gives 0, which the
        // branch below raises to 0.1 so the track stays faintly audible.
        float ratio = volumeVal / volumeMax;
        if (ratio < 0 || ratio == 0) {
            mAudioRatio = 0.1f;
        } else {
            mAudioRatio = ratio;
        }
    }

    /*播放指定位置的歌曲*/
    private void playMusic(int position) {
        if (mMusicList.isEmpty()) {
            return;
        }
        // Out-of-range indexes wrap around: with 3 tracks, -1 becomes 2 and 3 becomes 0; with one
        // track, every index becomes 0.
        if (position < 0) {
            position = mMusicList.size() - 1;
        } else if (position >= mMusicList.size()) {
            position = 0;
        }
        mPlayingPosition = position;

        // Persisted so that the next init or unmute starts again at this index.
        SharedPreferencesManager.saveMusicPosition(mPlayingPosition);
        String path = mMusicList.get(position);
        if (!TextUtils.isEmpty(path)) {
            prepareMusic(path); // 准备音频
        }
    }
    /*准备指定位置的音频*/
    private void prepareMusic(final String path) {
        try {
            // The player is reset first; setDataSource is only valid on a freshly created or reset
            // player.
            mPlayer.reset();
            mPlayer.setDataSource(path);
            // The active source picks the mute flag: 0 plays at mAudioRatio, 1 sets volume 0 and
            // calls stopMusic, which acts only while the player reports playing; any other value
            // leaves the volume unchanged.
            if( SharedPreferencesManager.getMusicPlat()==0){
                int musicTypePlat = SharedPreferencesManager.getMusicTypePlat();

                if (musicTypePlat == 0) {
                    mPlayer.setVolume(mAudioRatio, mAudioRatio);
                } else if (musicTypePlat == 1) {
                    mPlayer.setVolume(0, 0);
                    stopMusic();
                }
            }else{
                int musicType = SharedPreferencesManager.getMusicType();

                if (musicType == 0) {
                    mPlayer.setVolume(mAudioRatio, mAudioRatio);
                } else if (musicType == 1) {
                    mPlayer.setVolume(0, 0);
                    stopMusic();
                }
            }

            // A muted track is still prepared; mIsPreparing makes pauseAndResume ignore toggles
            // until the prepared listener clears it.
            mPlayer.prepareAsync();
            mIsPreparing = true;
            mPlayer.setOnPreparedListener(mediaPlayer -> {
                mIsPreparing = false;
                mIsStop=false;
                if (mAutoStart){
                    start();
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

    /*开始播放*/
    public void start() {
        // Unlike startMusic, this leaves mIsPausing as it was.
        if (mPlayer!=null){
            mPlayer.start();
        }

    }
    /*触发控制方法 暂停/回复音频*/
    public void pauseOrResume(){
        pauseAndResume();

    }
    /*暂停播放*/
    private void pauseMusic() {
        if (!isPlaying()) {
            return;
        }
        mPlayer.pause();
        mIsPausing = true;
    }

    /*暂停播放*/
    public void paused() {
        pauseMusic();

    }
    /*设置播放模式*/
    public void setPlayMode(int mod){
        SharedPreferencesManager.savePlayMode(mod);
    }
    /*恢复播放*/
    public void resume(){
        resumeMusic();
    }
    public void setNormal(){

        setPlayMode(NORMAL);
    }

    public void setSingle(){

        setPlayMode(SINGLE);
    }
    public void setRandom(){
        setPlayMode(RANDOM);
    }
    private void pauseAndResume() {
        // Toggles are ignored during preparation. A playing track pauses and a paused one resumes.
        // In any other state (stopped, prepared but not started, never loaded) the current
        // position is prepared again.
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

    public boolean getIsPlaying(){
        return isPlaying();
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
            // A stopped player is not marked as pausing, so a later toggle prepares it again
            // instead of calling start on a stopped player.
            mIsPausing = false;
            mIsStop=true;
        }
    }

    /*停止播放*/
    public void stop() {
        stopMusic();

    }
    /*下一首*/
    private void next() {
        if (mMusicList.isEmpty()) {
            return;
        }
        // The mode is read from preferences at each call. NORMAL moves forward with wraparound,
        // RANDOM picks any index (it can repeat the current one), and SINGLE or any other stored
        // value replays the current track.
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

    /*下一首*/
    public void callNext() {
        next();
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
                // Stepping back from index 0 gives -1, which playMusic wraps to the last track.
                playMusic(mPlayingPosition - 1);
                break;
            case 9: // RANDOM
                Random random=new Random();
                mPlayingPosition=random.nextInt(mMusicList.size());
                playMusic(mPlayingPosition);
                break;

        }
    }

    /*上一首*/

    public void callPrev() {
        prev();
    }

    public void quit() {

    }
    /*静音*/
    private void muteMusic() {
        // Flips the persisted mute flag of the active source. Muting sets volume 0 and stops
        // playback. Unmuting restores mAudioRatio and prepares the saved position again instead of
        // resuming. mPlayer is used directly, so an init call must come before this.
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

    /*静音*/
    public void mute() {
        muteMusic();
    }


    /**
     * 判断是否正在播放
     */
    public boolean isPlaying() {
        // Both state checks return false while no player has been created.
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
