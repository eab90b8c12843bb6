// Stand-in for Tencent GDT's RewardVideoADListener (com.qq.e union ads SDK, not served): a reward video's events.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
