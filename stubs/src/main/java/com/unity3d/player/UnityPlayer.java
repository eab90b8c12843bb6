// Stand-in for Unity's UnityPlayer (the Unity engine runtime: native libraries and a game build, no
// public artifact): a plain empty FrameLayout; UnitySendMessage calls are recorded in sentMessages
// (each as {gameObject, method, arg}) instead of reaching a game; currentActivity is the activity the
// last player was made in.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;
    public static final List<String[]> sentMessages = Collections.synchronizedList(new ArrayList<String[]>());

    public UnityPlayer(Context context) {
        super(context);
        for (Context c = context; c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) {
                currentActivity = (Activity) c;
                break;
            }
        }
    }

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        sentMessages.add(new String[]{gameObject, method, arg});
    }

    public View getView() {
        return this;
    }

    /** No game runs, so there is nothing to resume or pause. */
    public void resume() {
    }

    public void pause() {
    }

    /** Ends the player; the game's views go. */
    public void quit() {
        kill();
    }

    protected void kill() {
        removeAllViews();
    }

    public void configurationChanged(Configuration configuration) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    /** No game takes input: events are not handled. */
    public boolean injectEvent(KeyEvent event) {
        return false;
    }

    public boolean injectEvent(MotionEvent event) {
        return false;
    }
}
