// Stand-in for Tencent GDT's RewardVideoAD (com.qq.e union ads SDK, not served; ads come from Tencent's
// ad servers with an app id): there is never an ad, so loadAD answers onError with a "no ad" AdError
// and showAD has nothing to show.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    public static final int ERROR_NO_AD = 5004;

    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        listener.onError(new AdError(ERROR_NO_AD, "no ad"));
    }

    public void showAD() {
    }
}
