/*
 * Plays short sound effects through one shared SoundPool that is held in static fields.
 * getInstance must run before anything else, because it creates the pool and the map from slot
 * index to sound ID, and the static loadRes and play methods all use them. Playback volume is one
 * ratio read from the music stream when the pool is created. Stored preference flags choose
 * whether each effect is heard or played at zero volume.
 */
package com.lorverix.sportstravel.common.utils;

import android.media.AudioManager;
import android.media.SoundPool;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

import java.io.File;
import java.util.HashMap;

public class SmallSoundUtil {
    public static SmallSoundUtil INSTANCE;

    public static SmallSoundUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SmallSoundUtil();
            // The pool is created only together with the first instance, so calling loadRes or a
            // play method before getInstance finds null fields.
            initSoundpool();
        }
        return INSTANCE;
    }
    private static float mAudioRatio;

    private static void initSoundpool() {
        // The pool plays at most 5 streams at once on the music stream.
        mSp = new SoundPool(5, AudioManager.STREAM_MUSIC, 100);  //同时播放的声音个数
        map = new HashMap<>();
        //以下代码获取声音比例，使播放的声音和系统声音大小同步
        AudioManager am = (AudioManager) MyApplication.getInstance().getSystemService(MyApplication.getInstance().AUDIO_SERVICE);
        float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);  //返回当前AudioManager对象的最大音量值
        float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);      //返回当前AudioManager对象的音量值
        // The volume is read once here, so later changes to the system volume do not change it.
        // For example, current 5 of max 15 gives 0.333.
        mAudioRatio = volumnCurrent / audioMaxVolumn;
        // A silent or negative stream reading is replaced by full volume 1.0 instead of a zero
        // ratio.
        if (mAudioRatio < 0 || mAudioRatio == 0.0f) {
            mAudioRatio = 1.0f;
        }

        loadRes(0, R.raw.click);
        loadRes(1, "/sdcard/smallSound/default.mp3");

    }

    private static SoundPool mSp;
    static private HashMap<Integer, Integer> map;

    /**
     * 装载声音
     *
     * @param rid rawId
     */
    static public void loadRes(int index, int rid) {
        // The map stores the ID that SoundPool returns, keyed by the caller's slot index, so
        // loading the same index again replaces the earlier ID.
        map.put(index, mSp.load(MyApplication.getInstance(), rid, 1));
    }

    static public void loadRes(int index, String perth) {
        File file = new File(perth);
        map.put(index, mSp.load(file.getAbsolutePath(), 1));
    }

    /**
     * 释放资源
     */
    static public void releaseRes() {
        mSp.release();
    }


    /**
     * 播放声音
     */
    public void playSound() {
        // Only a stored value of 0 plays the click aloud. Any other value still plays it, at zero
        // volume.
        if (SharedPreferencesManager.getSmallSoundTypePlat() == 0) {

            mSp.play(map.get(0), mAudioRatio, mAudioRatio, 0, 0, 1F);
        } else {
            mSp.play(map.get(0), 0, 0, 0, 0, 1F);
        }
    }

    public void playSoundInGame() {
        // This check is inverted compared with playSound: only a stored value of 1 silences the
        // in-game sound.
        if (SharedPreferencesManager.getSmallSoundType() != 1) {
            mSp.play(map.get(1), mAudioRatio, mAudioRatio, 0, 0, 1F);
        } else {
            mSp.play(map.get(1), 0, 0, 0, 0, 1F);
        }
    }

    public static void playQuestionItemRightAudio() {
        // Slots 2 and 3 play only once something has been loaded into them with loadRes. Otherwise
        // these calls do nothing.
        if (map.get(2) != null)
            mSp.play(map.get(2), mAudioRatio, mAudioRatio, 0, 0, 1F);
    }

    public static void playQuestionItemFaultAudio() {
        if (map.get(3) != null)
            mSp.play(map.get(3), mAudioRatio, mAudioRatio, 0, 0, 1F);
    }
}
