/*
 * Forwards playback requests to MediaService over HermesEventBus instead of playing anything
 * itself. The init methods turn names or paths into absolute paths, record the active source in
 * SharedPreferencesManager and post a sticky MusicListEvent, which the service's sticky subscriber
 * receives even if it registers later. Control methods post a MediaEvent carrying one of the
 * MediaService CALL_ codes. Play mode setters only store a value, which the service reads when it
 * changes track.
 */
package com.lorverix.sportstravel.support.media;

import android.util.Log;

import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.eventbus.event.MediaEvent;
import com.lorverix.sportstravel.support.eventbus.event.MusicListEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class MediaPlayerManage {
    public static MediaPlayerManage INSTANCE;
    public static MediaPlayerManage getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MediaPlayerManage();
        }
        return INSTANCE;
    }
    /*初始化音频列表*/
    public void initMediaPlayer(List<String> musicList){
        SharedPreferencesManager.saveMusicPlat(1);
        List<String> musicUrlLsit=new ArrayList<>();
        File file=new File(Constants.MEDIA_BG_PATH);
        // Each name is resolved under MEDIA_BG_PATH, so a.mp3 becomes MEDIA_BG_PATH + a.mp3. The
        // directory is created if it is missing, but the files themselves are not checked.
        if (!file.exists())
            file.mkdirs();
            for (String musicName : musicList) {
              File musicFile = new File(Constants.MEDIA_BG_PATH + musicName);
              musicUrlLsit.add(musicFile.getAbsolutePath());
        }


        // The sticky post replaces any earlier sticky MusicListEvent, so a service that starts
        // later loads the latest list.
        HermesEventBus.getDefault().postSticky(new MusicListEvent(musicUrlLsit));

    }
    /*初始化单个音频*/
    public void initMediaPlayer(String audioUrl){
        SharedPreferencesManager.saveMusicPlat(1);
        List<String> audioLsit=new ArrayList<>();
        File touristRoute = new File(audioUrl);
        audioLsit.add(touristRoute.getAbsolutePath());

        HermesEventBus.getDefault().postSticky(new MusicListEvent(audioLsit));

    }
    /*初始化背景音乐*/
    public void initBgMediaPlayer(){
        SharedPreferencesManager.saveMusicPlat(0);
        Log.d("MediaService", "musicTypePlat:" + SharedPreferencesManager.getMusicTypePlat());
        Tools.copyAssest2SD(Constants.MEDIA_BG_PATH, "theme_bg.mp3", "theme_bg.mp3");
        List<String> musicList=new ArrayList<>();

        musicList.add(new File(Constants.MEDIA_BG_PATH + "theme_bg.mp3").getAbsolutePath());

        HermesEventBus.getDefault().postSticky(new MusicListEvent(musicList));


    }
    /*设置播放模式*/
    public void setPlayMode(int mode){
        SharedPreferencesManager.savePlayMode(mode);
    }


    /**
     * 播放控制
     */
    public void playStatu(int ststue){
        // The saved position is attached to the event, but the service's getControll reads only
        // the status code.
        int  mPlayingPosition = SharedPreferencesManager.getMusicPosition();

        MediaEvent mediaEvent = new MediaEvent(ststue,mPlayingPosition);

        // Sent with post rather than postSticky, so the command is not kept for a subscriber that
        // registers later.
        HermesEventBus.getDefault().post(mediaEvent);
    }

    /*开始播放*/
    public void start() {
        // No request is sent while the service's static player reports playing; otherwise code 0
        // lets the service resume or prepare the current track.
        if ( !isPlaying()) {
            playStatu(MediaService.CALL_PALY);
        }

    }
    /*触发控制方法 暂停/回复音频*/
    public void pauseOrResume(){
        playStatu(MediaService.CALL_PAUSE_RESUME);
    }

    /*停止播放*/
    public void stop() {
        playStatu(MediaService.CALL_STOP);
    }

    /**
     * 退出应用
     */
    public void quit() {
        playStatu(MediaService.CALL_QUIT);
    }

    /*静音*/
    public void mute() {

        playStatu(MediaService.CALL_MUTE);
    }
    /*下一首*/

    public void next() {
        playStatu(MediaService.CALL_NEXT);
    }

    /*上一首*/

    public void prev() {
        playStatu(MediaService.CALL_PREV);
    }
    /*设置播放模式*/
    public void setNormal(){

        setPlayMode(MediaService.NORMAL);
    }

    public void setSingle(){

        setPlayMode(MediaService.SINGLE);
    }
    public void setRandom(){
        setPlayMode(MediaService.RANDOM);
    }


    /*暂停播放*/
    public void paused() {
        playStatu(MediaService.CALL_PAUSE);
    }
    /*恢复播放*/
    public void resume(){
        playStatu(MediaService.CALL_RESUME);
    }

    /*判断是否有音乐播放*/
    public boolean isPlaying(){
        // Reads MediaService's static player, which is null, and so reports false, before the
        // service is created and after it is destroyed.
        return MediaService.isPlaying();
    }

}
