// Stand-in for BGASwipeBackLayout's BGASwipeBackHelper (cn.bingoogolapple:bga-swipebacklayout, not
// served): keeps the swipe-back settings of an activity and closes it on swipeBackward(). No touch
// tracking: a swipe gesture is not recognised, so the delegate is never called back.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.List;

public class BGASwipeBackHelper {

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity activity;
    private final Delegate delegate;
    private boolean swipeBackEnable = true;
    private boolean onlyTrackingLeftEdge = true;
    private boolean weChatStyle = true;
    private int shadowResId;
    private boolean needShowShadow = true;
    private boolean shadowAlphaGradient = true;
    private float swipeBackThreshold = 0.3f;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    /** Global set-up in the library (activity lifecycle tracking); nothing to track here. */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        this.swipeBackEnable = swipeBackEnable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean onlyTrackingLeftEdge) {
        this.onlyTrackingLeftEdge = onlyTrackingLeftEdge;
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean weChatStyle) {
        this.weChatStyle = weChatStyle;
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        this.shadowResId = shadowResId;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean needShowShadow) {
        this.needShowShadow = needShowShadow;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean shadowAlphaGradient) {
        this.shadowAlphaGradient = shadowAlphaGradient;
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        this.swipeBackThreshold = threshold;
        return this;
    }

    /** Never mid-gesture: gestures are not tracked. */
    public boolean isSliding() {
        return false;
    }

    /** Closes the activity as a completed swipe does. */
    public void swipeBackward() {
        activity.finish();
    }
}
