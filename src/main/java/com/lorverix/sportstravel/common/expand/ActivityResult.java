/*
 * Launches activities for a result through a fragment that has no view, and hands each result to a
 * callback keyed by request code. The constructor reuses the fragment already registered under the
 * tag or adds a new one. startForResult stores the callback in that fragment before starting the
 * activity. When the result arrives, the fragment looks up, removes and runs the matching
 * callback.
 */
package com.lorverix.sportstravel.common.expand;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

/**
 * <p>
 * describe:startActivityForResult 的结果直接交给回调，不经过 Activity 的 onActivityResult
 * （由一个不显示的 Fragment 代为启动和接收）
 * </p>
 */
public class ActivityResult {

    private static final String TAG = "ActivityResult";

    public interface Callback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private final ResultFragment mFragment;

    public ActivityResult(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            // Committed now so the fragment is attached before startForResult can launch through
            // it.
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        mFragment = fragment;
    }

    public void startForResult(Intent intent, int requestCode, Callback callback) {
        // A second request with the same code replaces the earlier callback.
        mFragment.mCallbacks.put(requestCode, callback);
        mFragment.startActivityForResult(intent, requestCode);
    }

    public static class ResultFragment extends Fragment {
        private final SparseArray<Callback> mCallbacks = new SparseArray<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Callback callback = mCallbacks.get(requestCode);
            // The callback is removed before it runs, so each one fires at most once; results for
            // unknown codes are ignored.
            mCallbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
