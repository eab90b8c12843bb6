// Stand-in for iFlytek MSC's SpeechUtility (com.iflytek.cloud, not served; a speech service with
// native code and a vendor key): keeps the parameters it is given, nothing to connect to.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
