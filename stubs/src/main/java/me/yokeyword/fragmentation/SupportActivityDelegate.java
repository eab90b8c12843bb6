// Stand-in for Fragmentation's SupportActivityDelegate (me.yokeyword:fragmentation, not served):
// loads a root fragment into a container, starts further fragments on the back stack and pops
// them on back; a back press with nothing left to pop closes the activity.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {
    private final ISupportActivity support;
    private final FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;
    private int containerId;

    public SupportActivityDelegate(ISupportActivity support) {
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    public void onCreate(Bundle savedInstanceState) {
        fragmentAnimator = support.onCreateFragmentAnimator();
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }

    /** Touches are never held back: no fragment transition is animated here. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * The top fragment is never asked first. Fragmentation lets the top fragment's
     * onBackPressedSupport consume the press; this method only pops the back stack or finishes the
     * activity.
     */
    public void onBackPressedSupport() {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        this.containerId = containerId;
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, (Fragment) toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    /**
     * launchMode is ignored, so every start acts as STANDARD. Fragmentation honours SINGLETOP and
     * SINGLETASK.
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, (Fragment) toFragment, toFragment.getClass().getName())
                .addToBackStack(toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }
}
