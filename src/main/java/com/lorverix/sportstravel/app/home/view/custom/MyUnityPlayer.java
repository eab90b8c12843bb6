/*
 * Unity player view whose kill simply defers to UnityPlayer, while every generic motion event is
 * reported as unhandled and never reaches the base handling.
 */
package com.lorverix.sportstravel.app.home.view.custom;

import android.content.ContextWrapper;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;

public class MyUnityPlayer extends UnityPlayer {
    public MyUnityPlayer(ContextWrapper contextwrapper) {
        super(contextwrapper);
    }

    @Override
    protected void kill() {
        super.kill();
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent motionevent) {
        return false;
    }
}
