/*
 * Hosts an mUnityPlayer view inside layoutMain and forwards the activity's lifecycle,
 * configuration, focus, key and touch events to it. initView creates the player, inserts it
 * beneath layoutMain's other children and shows a loader for three seconds. Every forward first
 * checks that mUnityPlayer is non-null, so events before initView fall through to the default
 * handling. Back finishes the activity, while the scan-ok button only moves the task to the
 * background.
 */
package com.lorverix.sportstravel.app.dx.view;

import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.GameBaseActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.presenter.DxUnityContract;
import com.lorverix.sportstravel.app.home.view.custom.MyUnityPlayer;

public class DxUnityActivity extends GameBaseActivity implements DxUnityContract.View {

    @BindView(R.id.layoutMain)
    RelativeLayout layoutMain;
    @BindView(R.id.avLoading)
    AVLoadingIndicatorView avLoading;

    /**
     * Null until addUnityArContent runs; each callback below checks it before forwarding.
     */
    protected MyUnityPlayer mUnityPlayer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window pixel format is set before super.onCreate runs.
        getWindow().setFormat(PixelFormat.RGBX_8888);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (mUnityPlayer != null) {
            mUnityPlayer.resume();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (mUnityPlayer != null) {
            mUnityPlayer.pause();
        }
    }

    @Override
    protected void onDestroy()
    {
        // The player quits only after super.onDestroy has run.
        super.onDestroy();
        if (mUnityPlayer != null) {
            mUnityPlayer.quit();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if (mUnityPlayer != null) {
            mUnityPlayer.configurationChanged(newConfig);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mUnityPlayer != null) {
            mUnityPlayer.windowFocusChanged(hasFocus);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mUnityPlayer != null) {
            // Only ACTION_MULTIPLE key events go to the player here; single presses reach it
            // through onKeyDown and onKeyUp.
            if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
                return mUnityPlayer.injectEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dx_unity;
    }

    @Override
    protected void initView() {
        addUnityArContent();
    }

    @Override
    protected void initPresenter() {

    }

    @OnClick({R.id.img_scan_ok})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_scan_ok:
                // Moving the task back keeps this activity and its player alive rather than
                // finishing them.
                moveTaskToBack(true);
                break;
        }
    }

    @Override
    public void addUnityArContent() {
        mUnityPlayer = new MyUnityPlayer(this);
        // Index 0 places the player below layoutMain's other children, so overlays such as
        // avLoading draw on top of it.
        layoutMain.addView(mUnityPlayer, 0);
        mUnityPlayer.requestFocus();
        avLoading.show();
        // The loader hides after a fixed 3000 ms, whether or not the player has finished loading.
        avLoading.postDelayed(() -> avLoading.hide(), 3000);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mUnityPlayer != null) {
            // With a player present, its injectEvent result is returned and the default handling
            // is skipped.
            return mUnityPlayer.injectEvent(event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is checked before the player, so it always finishes the activity and is never
        // injected.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        if(mUnityPlayer != null) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mUnityPlayer != null) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
