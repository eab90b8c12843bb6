/*
 * Shows a full-screen dialog that plays one video from a URL set through setUrl. The caller chains
 * newInstance, then setUrl, then shows the dialog, so mUrl is already set when initView builds the
 * player. initView reshapes the player's controls and starts playback by clicking the player's
 * start button in code. The close button releases the player, clears the saved position for that
 * URL, and dismisses the dialog.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.MyDeviceUtils;
import com.lorverix.sportstravel.common.expand.MyScreenUtil;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.common.widget.FullScreenVideo;
import com.lorverix.sportstravel.zBase.dialog.IBaseDialog;

public class DxGameLogVideo extends IBaseDialog {

  @BindView(R.id.videoplayer)
  FullScreenVideo mVideoplayer;
  @BindView(R.id.btn_video_close)
  Button btnClose;

  /**
   * Set by setUrl; read again on close so that the saved progress cleared is the one for the URL
   * that was playing.
   */
  private String mUrl;

  /**
   * Creates the dialog with an empty argument bundle; the URL reaches it through setUrl instead of
   * the bundle.
   */
  public static DxGameLogVideo newInstance() {

    Bundle bundle = new Bundle();

    DxGameLogVideo fragment = new DxGameLogVideo();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initView() {
    // mUrl must already be set by setUrl, because no other code path supplies a URL before the
    // view exists.
    mVideoplayer.setUp(mUrl, 2, "");
    modifyVideo();

    // Clicking the start button in code begins playback as soon as the dialog opens, with no tap
    // needed.
    mVideoplayer.startButton.performClick();
  }

  @OnClick(R.id.btn_video_close)
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.btn_video_close:
        // Releasing all players and then clearing this URL's saved progress means the next open of
        // the same video does not resume where it stopped.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayer.clearSavedProgress(mContext, mUrl);
        dismiss();
        break;
    }
  }

  @Override
  protected boolean isSupportFullScreen() {
    return true;
  }

  @Override
  protected boolean isSupportNoStatueBar() {
    return true;
  }

  @Override
  protected int getContentLayout() {
    return R.layout.view_game_log_video;
  }

  private void modifyVideo() {
    // The control bar gets a bottom margin equal to the navigation bar height, so the controls
    // stay above the system buttons.
    int deviceNavigationHeight = MyDeviceUtils.getNavigationBarHeight(getActivity());

    // The cast assumes the player's bottom container sits in a RelativeLayout, and the total-time
    // label below sits in a LinearLayout.
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVideoplayer.bottomContainer
        .getLayoutParams();
    params.setMargins(0, 0, 0, deviceNavigationHeight);
    mVideoplayer.bottomContainer.setLayoutParams(params);

    LinearLayout.LayoutParams btnCloseParams = (LinearLayout.LayoutParams) mVideoplayer.totalTimeTextView
        .getLayoutParams();
    btnCloseParams.setMarginEnd(MyScreenUtil.dip2px(14f));
    mVideoplayer.totalTimeTextView.setLayoutParams(btnCloseParams);

    Drawable d = getActivity().getResources().getDrawable(R.drawable.fullscreen_video_progress);
    mVideoplayer.progressBar.setProgressDrawable(d);

    // Hides player controls the dialog does not use, leaving the play state, progress bar and
    // total time.
    MyViewUtils.setGone(mVideoplayer.bottomProgressBar);
    MyViewUtils.setGone(mVideoplayer.backButton);
    MyViewUtils.setGone(mVideoplayer.fullscreenButton);
    MyViewUtils.setGone(mVideoplayer.backButton);
    MyViewUtils.setGone(mVideoplayer.clarity);
    MyViewUtils.setGone(mVideoplayer.batteryTimeLayout);
    MyViewUtils.setGone(mVideoplayer.batteryLevel);
    MyViewUtils.setGone(mVideoplayer.videoCurrentTime);
  }

  /**
   * Stores the URL and returns this for chaining; when the dialog view already exists, the player
   * is set up again with the new URL. An empty URL is still stored, and a toast reports it.
   */
  public DxGameLogVideo setUrl(String url) {
    mUrl = url;
    if (MyStringUtils.isNotEmpty(mUrl)) {
      if (mVideoplayer != null) {
        mVideoplayer.setUp(mUrl, 2, "");
      }
    } else {
      ToastUtil.getInstance().toastCustomView(mContext, "视频地址为空哦", Toast.LENGTH_LONG);
    }
    return this;
  }
}
