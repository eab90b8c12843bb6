/*
 * Scans a QR code with the camera and checks it against the activity and spot ids passed in the
 * launching intent. A decoded result goes to checkCodeResult. On an exact match it broadcasts a
 * spot_pass intent carrying a SpotPassEvent and closes the screen; otherwise it shows a toast and
 * restarts scanning. Camera and scanning start in onStart, both stop in onStop, and the scan
 * view is released in onDestroy.
 */
package com.lorverix.sportstravel.app.current.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.lorverix.sportstravel.GameBaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.support.eventbus.event.SpotPassEvent;

public class CodeScanActivity extends GameBaseActivity implements QRCodeView.Delegate
{
    @BindView(R.id.codeview)
    QRCodeView mQRCodeView;

    /**
     * Read from the intent extras in initView; a missing key leaves the field null.
     */
    private String mActId;

    private String mSpotId;

    /**
     * Carried in the broadcast event, while mSpotId is used only to build the expected code text.
     */
    private String mLineSpotId;

    @Override
    protected void initView()
    {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.game_code_loading));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("actId"))
            {
                mActId = bundle.getString("actId");
            }
            if (bundle.containsKey("spotId"))
            {
                mSpotId = bundle.getString("spotId");
            }
            if (bundle.containsKey("lineSpotId"))
            {
                mLineSpotId = bundle.getString("lineSpotId");
            }
        }
        Log.i("gamejs", "actId:" + mActId + ",spotId:" + mSpotId);
    }

    @Override
    protected void initPresenter()
    {

    }

    @OnClick(R.id.layout_back)
    public void butClick(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registers this activity as the scan delegate, so decoded results reach
        // onScanQRCodeSuccess.
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_code_scan;
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        mQRCodeView.startCamera();
        // Scanning starts on every onStart, so coming back to the screen resumes it; onStop stops
        // both scanning and the camera.
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop()
    {
        mQRCodeView.stopSpot();
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result)
    {
        // The result is checked before vibrating, so on a match finish has already been called
        // when the vibration starts.
        checkCodeResult(result);
        vibrate();
    }

    /**
     * 振动器
     */
    private void vibrate()
    {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);
    }

    private void checkCodeResult(String result)
    {
        // All three strings must be non-blank; otherwise the ids count as missing and scanning
        // restarts.
        if (StringUtil.isNotBlank(mActId) && StringUtil.isNotBlank(mSpotId) && StringUtil.isNotBlank(result))
        {

            String actid = "act_id=" + mActId;
            String spotid = "act_spot_id=" + mSpotId;
            // The code must match exactly, in this order with nothing extra: with actId "12" and
            // spotId "7", only "act_id=12&act_spot_id=7" passes.
            if (result.equals(actid + "&" + spotid))
            {
                SpotPassEvent spotPassEvent = new SpotPassEvent();
                // The event carries action type 2, mission task type 1 and mLineSpotId, not
                // mSpotId.
                spotPassEvent.setActType(2);
                spotPassEvent.setSpotId(mLineSpotId);
                spotPassEvent.setMissionTaskType(1);
                Intent intent = new Intent();
                intent.putExtra("spotpass", spotPassEvent);
                intent.setAction("spot_pass");
                // Sent as a broadcast with action "spot_pass" and the event under the extra
                // "spotpass", so a receiver must register for that action and read that key.
                sendBroadcast(intent);
                finish();
            } else
            {
                ToastUtil.getInstance().toastCustomView(this.getApplicationContext(), "信息不匹配，请重新扫描！", Toast.LENGTH_LONG);
                // Scanning is started again so another code can be read without leaving the
                // screen.
                mQRCodeView.startSpot();
            }

        } else
        {
            ToastUtil.getInstance().toastCustomView(this.getApplicationContext(), "信息获取不正确！", Toast.LENGTH_LONG);
            mQRCodeView.startSpot();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError()
    {

    }

    private final int MSG_CODE_RESULT_SUCCESS = 1;

    private final int MSM_CODE_RESULT_FAIL = 2;

    ProgressDialog mProgressDialog;
}
