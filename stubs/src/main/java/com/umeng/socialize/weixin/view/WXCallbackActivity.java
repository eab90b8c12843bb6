// Stand-in for UMeng's WXCallbackActivity (com.umeng.socialize WeChat handler, not served): the screen
// WeChat opens with a send-message response in its extras (as the WeChat opensdk's
// SendMessageToWX.Resp writes them); the response goes to onResp, which ends the screen.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class WXCallbackActivity extends Activity {
    private static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null && extras.getInt(EXTRA_COMMAND_TYPE) == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            onResp(new SendMessageToWX.Resp(extras));
        }
    }

    public void onResp(BaseResp resp) {
        finish();
    }
}
