/*
 * Wraps an iFlytek cloud speech synthesizer that reads text aloud with a voice chosen by index
 * from a fixed list. start works as a toggle: repeating the last text and index pauses, resumes or
 * replays it depending on the playing and paused flags, while a different request starts speaking
 * afresh. The synthesizer, the last request and the status listener are static and shared by all
 * callers. getInstance sets up the synthesizer on first use, and each state change is reported to
 * the registered PlayStatue, including completion from the synthesizer callback.
 */
package com.lorverix.sportstravel.support.voice;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.zBase.application.view.MyApplication;

/**
 * 讯飞语音助手
 */

public class XfVoiceManage {
    public static XfVoiceManage INSTANCE;
    /**
     * Shared by every instance and replaced whenever initVoice runs.
     */
    private static SpeechSynthesizer mTts;
    private boolean mIsPlaying;
    private boolean mIsPausing;

    private static PlayStatue mPlayStatue;
    /**
     * The last text and voice index spoken, compared by start. Its initial value is an empty text
     * with index 1.
     */
    private static Pair<String, Integer> prePair = new Pair<>("", 1);

    //讯飞语音
    public static String[] people = new String[]{"xiaoyan", "xiaoyan", "xiaofeng", "xiaoqi", "vinn", "aisjiuxu", "yefang", "aisxmeng", "aisduoxu", "xiaoxin", "xiaowanzi", "aisjinger"};

    /**
     * The first call also creates the synthesizer with the application context and applies engine,
     * volume and speed.
     */
    public static XfVoiceManage getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new XfVoiceManage();
            initVoice(MyApplication.getInstance());
        }
        return INSTANCE;
    }

    /**
     * Calling this again creates a new synthesizer and reapplies the fixed settings, but not the
     * voice name.
     */
    public static void initVoice(Context mContext) {
        // 初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(mContext, mTtsInitListener);
        setType();  //云端引擎
        setVolum(); //音量
        setSpeed(); //语速
    }

    /**
     * 开始朗读的入口
     *
     * @param text
     * @param playNumber
     */
    public void start(String text, int playNumber) {
        if (StringUtil.isNotBlank(text)) {
            // Bold tags are removed before the comparison, so marked and unmarked copies of the
            // same text count as the same request.
            text = text.replace("<b>", "").replace("</b>", "");
        }
        // For example, start("hi", 2) speaks; the same call while playing pauses; again resumes;
        // and after completion it replays.
        if (playNumber == prePair.second && text.equals(prePair.first)) {  //当前要播放的语音与之前的是同一个语音
            if (mIsPlaying) { //是否正在播放
                pause();
            } else if (mIsPausing) { //是否正在暂停 (确定不是第一次播放的语音)
                resume();
            } else { //重复播放。 (在播放完后的状态下)
                repeat(text, playNumber);
            }
        } else { //第一次播放
            repeat(text, playNumber);
        }
    }

    /**
     * 选择好声音及播放具体的语音
     *
     * @param text
     * @param playNumber
     */
    public void repeat(String text, int playNumber) {
        Pair<String, Integer> curPair = new Pair<>(text, playNumber);
        // Recorded before speaking, so the next start call compares against this request.
        prePair = curPair;
        if (playNumber < people.length) {
            String mkPeple = people[playNumber];
            setName(mkPeple);
        } else {
            setName(people[1]);
        }
        mTts.startSpeaking(text, mSynListener);

        // The flags are set optimistically and cleared only by stop or the completion callback.
        mIsPausing = false;
        mIsPlaying = true;
        if (mPlayStatue != null) mPlayStatue.onRepeated();
    }

    public void pause() {
        mTts.pauseSpeaking();
        mIsPausing = true;
        mIsPlaying = false;
        if (mPlayStatue != null) mPlayStatue.onPaused();
    }

    public void resume() {
        mTts.resumeSpeaking();
        mIsPlaying = true;
        mIsPausing = false;
        if (mPlayStatue != null) mPlayStatue.onResumed();
    }

    public void stop() {
        mTts.stopSpeaking();
        mIsPlaying = false;
        mIsPausing = false;
        if (mPlayStatue != null) mPlayStatue.onStoped();
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public boolean isPausing() {
        return mIsPausing;
    }

    public void destroy() {
        mTts.destroy();
    }


    private static InitListener mTtsInitListener = code -> {
        // Only logs the initialization result code; failures are not handled further.
        Log.i("xfSpeaker", code + "");
    };

    /**
     * 选择语音 {"xiaoyan", "xiaoyan", "xiaofeng", "xiaoqi", "vinn","aisjiuxu", "yefang", "aisxmeng", "aisduoxu", "xiaoxin", "xiaowanzi", "aisjinger"};
     *
     * @param name 发音人名称
     */
    public void setName(String name) {
        mTts.setParameter(SpeechConstant.VOICE_NAME, name);
    }

    /**
     * 设置语速
     */
    private static void setSpeed() {
        // Fixed speed value passed as a string parameter.
        mTts.setParameter(SpeechConstant.SPEED, "70");
    }

    /**
     * 设置引擎类型
     */
    private static void setType() {
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, "cloud");
    }

    /**
     * 根据系统音量设置播放音量
     */
    private static void setVolum() {
        // Scales the current media volume to a 0–60 range; for example, 9 of 15 gives 36. It is
        // read only at initialization, so later system volume changes are not applied.
        Context context = MyApplication.getInstance();
        AudioManager audio;
        audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // 当前的媒体音量
        int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // 最大音量
        int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 当前音量转换
        int curOwnSetVolume = currentVolume * 60 / maxVolume;
        mTts.setParameter(SpeechConstant.VOLUME, curOwnSetVolume + "");
    }

    private SynthesizerListener mSynListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {

        }

        @Override
        public void onSpeakResumed() {

        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {

        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {

        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onCompleted(SpeechError speechError) {
            // Clearing both flags makes the next start with the same text and index replay from
            // the beginning.
            mIsPlaying = false;
            mIsPausing = false;
            if (mPlayStatue != null) mPlayStatue.onCompleted();
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };


    /**
     * A single static listener shared by all callers; setting a new one replaces the previous one.
     */
    public static void setPlayStatue(PlayStatue mPlayStatue) {
        XfVoiceManage.mPlayStatue = mPlayStatue;
    }

    public interface PlayStatue {
        void onCompleted();  //播放完成

        void onPaused();

        void onRepeated();

        void onResumed();

        void onStoped();
    }
}
