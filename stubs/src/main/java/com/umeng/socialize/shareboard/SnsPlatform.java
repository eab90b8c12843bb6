// Stand-in for UMeng share's SnsPlatform (com.umeng.socialize, not served): the share board item tapped.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public final SHARE_MEDIA mPlatform;
    public final String mShowWord;

    public SnsPlatform(SHARE_MEDIA platform, String showWord) {
        mPlatform = platform;
        mShowWord = showWord;
    }
}
