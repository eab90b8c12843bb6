/*
 * Receives WeChat response callbacks through the Umeng callback activity; when a response reports
 * success it calls the share manager's uploadWxShare, and then passes the response on to the
 * parent's own handling.
 */
package com.lorverix.sportstravel.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.support.umshare.UmShareManager;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                UmShareManager.getInstance().uploadWxShare();
                break;
        }
        // Runs for every error code, including cancel and failure, so the parent's handling always
        // follows the optional upload.
        super.onResp(baseResp);
    }
}
