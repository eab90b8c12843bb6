// Stand-in for UMeng's UMConfigure (com.umeng.umsdk:common; the served build does not load on the
// JVM and the analytics service needs a vendor key and server): nothing to set up.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void preInit(Context context, String appkey, String channel) {
    }
}
