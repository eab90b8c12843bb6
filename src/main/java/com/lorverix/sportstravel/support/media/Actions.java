/*
 * Intent action name that MediaService.onStartCommand handles by toggling pause and resume.
 */
package com.lorverix.sportstravel.support.media;

public interface Actions {
    /**
     * 音乐播放、暂停
     */
    String ACTION_MEDIA_PLAY_PAUSE = "ACTION_MEDIA_PLAY_PAUSE";

}
