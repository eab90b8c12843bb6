/*
 * Entry screen that hosts three tab fragments under the tags home, launch and user. On first run
 * it skips the tabs: it copies the guide video out of the assets, hands the path to GuideActivity
 * through a static field, starts that screen and finishes. Otherwise initView wires the three tab
 * views to showTab and opens the first tab. showTab creates a tab fragment the first time it is
 * shown and afterwards only shows or hides it, so each fragment keeps its state while hidden.
 */
package com.lorverix.sportstravel.app.dxhome.view;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.user.setting.GuideActivity;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.support.SharedPreferencesManager;
import com.lorverix.sportstravel.support.version.VersionManage;
import com.lorverix.sportstravel.zBase.activity.view.IBaseActivity;
import com.lorverix.sportstravel.zBase.activity.view.IBasePresenter;
import com.lorverix.sportstravel.zBase.application.di.component.AppComponent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 首页（应用入口）：首页、出发、我的三个标签页。第一次打开时先把引导视频 guide_v.mp4 拷到
 * Constants.GUIDE_VIDEO_SAVE_PATH，交给 GuideActivity 播放，看完后由引导页回到这里
 */
public class DxHomeActivity extends IBaseActivity<IBasePresenter> {

    /**
     * Index-aligned with mTabs and with the cases of newTab; changing one order means changing all
     * three.
     */
    private static final String[] TAGS = {"home", "launch", "user"};

    private TextView[] mTabs;
    /**
     * -1 so the first showTab(0) is never taken for a repeat and always runs.
     */
    private int mCurrentTab = -1;
    private boolean mShowGuide;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so it holds its value for any hook the base creation runs;
        // initView returns early on it.
        mShowGuide = !SharedPreferencesManager.getGuideShow(this);
        super.onCreate(savedInstanceState);
        if (mShowGuide) {
            // The path may be null when copying fails; in that case the guide plays no video.
            GuideActivity.mGuideVideoPlayPath = copyGuideVideo();
            startActivity(new Intent(this, GuideActivity.class));
            // Finishing here keeps this screen out of the back stack while the guide is shown.
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dxhome_activity_home;
    }

    @Override
    protected void initInjector(AppComponent appComponent) {
    }

    @Override
    protected void initView() {
        if (mShowGuide) {
            // mTabs stays null on this path, so showTab must not be reached while the guide is
            // starting.
            return;
        }
        mTabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_launch), findViewById(R.id.tab_user)};
        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            mTabs[i].setOnClickListener(v -> showTab(index));
        }
        showTab(0);
        // 启动时检查系统维护与版本更新（可选更新每个版本只提示一次）
        VersionManage.getInstance().checkMatainOrVersion(this);
    }

    private void showTab(int index) {
        // Returns early on a repeat click of the current tab, so no empty transaction is
        // committed.
        if (index == mCurrentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            // Looking up by tag finds fragments restored after recreation, so they are shown again
            // instead of being added a second time.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.layout_home_content, newTab(i), TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            // Marks only the chosen tab view as selected and clears the other two.
            mTabs[i].setSelected(i == index);
        }
        // Commits even after the state has been saved; such a change can be lost if the activity
        // is later restored.
        transaction.commitAllowingStateLoss();
        mCurrentTab = index;
    }

    private Fragment newTab(int index) {
        // Index 1 gives the launch tab and 2 the user tab; any other index, including 0, gives the
        // home tab.
        switch (index) {
            case 1:
                return DxLaunchFragment.newInstance();
            case 2:
                return DxUserFragment.newInstance();
            default:
                return DxHomeFragment.newInstance();
        }
    }

    /**
     * 引导视频已拷贝过则直接用；返回视频路径，拷贝失败返回 null（引导页不播放视频）
     */
    private String copyGuideVideo() {
        File dir = new File(Constants.GUIDE_VIDEO_SAVE_PATH);
        File file = new File(dir, "guide_v.mp4");
        // A finished copy is reused; an interrupted copy only ever exists under the .tmp name, so
        // it is never taken for a finished file.
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        // Gives up when the folder is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        AssetManager am = getAssets();
        File tmp = new File(dir, "guide_v.mp4.tmp");
        // Copies in 1024-byte chunks until read returns -1 at end of stream.
        try (InputStream is = am.open("guide_v.mp4"); FileOutputStream fos = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            // Closed before the rename so every byte is written first; the later close by
            // try-with-resources has no further effect.
            fos.close();
            // The rename gives the file its final name only when it is complete; a failed rename
            // returns null and leaves the .tmp file.
            return tmp.renameTo(file) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the partial copy so the next start copies again from the beginning.
            tmp.delete();
            return null;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
