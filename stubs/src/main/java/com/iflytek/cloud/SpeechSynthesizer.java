// Stand-in for iFlytek MSC's SpeechSynthesizer (com.iflytek.cloud, not served; text-to-speech is a
// vendor service): no sound is made; a text "spoken" reports begin, full progress and completion on
// the main thread, as the engine would once it had played it. Pause and stop are honoured.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    public static final int SUCCESS = 0;

    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private SynthesizerListener listener;
    private boolean paused;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        instance = new SpeechSynthesizer();
        if (initListener != null) {
            instance.handler.post(() -> initListener.onInit(SUCCESS));
        }
        return instance;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }


    public int startSpeaking(String text, SynthesizerListener synthesizerListener) {
        handler.removeCallbacksAndMessages(null);
        listener = synthesizerListener;
        paused = false;
        if (listener != null) {
            listener.onSpeakBegin();
            listener.onBufferProgress(100, 0, text == null ? 0 : text.length(), null);
            listener.onSpeakProgress(100, 0, text == null ? 0 : text.length());
            handler.post(this::complete);
        }
        return SUCCESS;
    }

    private void complete() {
        if (paused || listener == null) {
            return;
        }
        SynthesizerListener l = listener;
        listener = null;
        l.onCompleted(null);
    }

    public void pauseSpeaking() {
        if (listener != null && !paused) {
            paused = true;
            listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (listener != null && paused) {
            paused = false;
            listener.onSpeakResumed();
            handler.post(this::complete);
        }
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        paused = false;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
