/*
 * Shows download progress in an activity that uses the dialog_home_download layout. It registers
 * with HermesEventBus while setting up its views and copies each ProgressEvent into the bar and
 * the percentage text. It unregisters in onDestroy, and the quit icon just finishes the activity.
 */
package com.lorverix.sportstravel.dialog;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorverix.sportstravel.BaseFragmentActivity;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.support.eventbus.event.ProgressEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class CustomDownLoadActivity extends BaseFragmentActivity {
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_home_download;
    }

    @Override
    protected void initView() {
        HermesEventBus.getDefault().register(this);
        // A max of 100 makes the event value a percentage, which matches the "%" label.
        mPb.setMax(100);
    }

    @Override
    protected void initPresenter() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_quit})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HermesEventBus.getDefault().unregister(this);
    }

    /**
     * Being sticky, the subscriber receives the latest posted ProgressEvent as soon as it
     * registers. MAIN keeps the view updates on the UI thread. Example: a progress of 37 sets the
     * bar to 37 of 100 and the text to "37%".
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getProgress(ProgressEvent event) {
        mPb.setProgress(event.getProgress());
        mTvProgress.setText(event.getProgress() + "%");
    }
}
