package com.lorverix.sportstravel.common.expand.animation;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.transition.Explode;
import android.transition.Fade;
import android.transition.Scene;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Wraps the platform transition and reveal APIs so callers can use them on any API level; below
 * Lollipop the factory methods return null and the actions do nothing.
 */
public class MyAnimationUtils {

    public static MyAnimationUtils INSTANCE;

    /**
     * Lazily created without locking, so two threads calling at once may each build an instance;
     * the class holds no state, so either works.
     */
    public static MyAnimationUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MyAnimationUtils();
        }

        return INSTANCE;
    }

    /**
     * Lollipop (API 21) is the level that added the transition framework and circular reveal used
     * below.
     */
    private boolean isOver5() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            return true;
        } else {

            return false;
        }
    }

    /**
     * A transition that manipulates the alpha property of target views.This transition can be used to entering or leaving
     * a scene.
     */
    public Fade getFade(long duration) {
        // Returns null below Lollipop, so callers must null-check before passing the result on.
        if (isOver5()) {

            Fade fade = new Fade();
            fade.setDuration(duration);

            return fade;
        }
        return null;
    }

    /**
     * A transition that moves views in a direction. Visibility is determined by the view's translationX/Y properties. This
     * transition can be used to bring Views into (and out of) a scene by setting the direction of motion
     */
    public Slide getSlide(int direction, long duration) {
        if (isOver5()) {

            Slide slide = new Slide();
            // The direction is passed straight to setSlideEdge, so it must be one of the Gravity
            // edge constants the platform accepts.
            slide.setSlideEdge(direction);
            slide.setDuration(duration);

            return slide;
        }
        return null;
    }

    /**
     * A transition that moves views out of the scene away from or toward the center of the scene.
     */
    public Explode getExplode(long duration) {
        if (isOver5()) {

            Explode explode = new Explode();
            explode.setDuration(duration);

            return explode;

        }

        return null;
    }

    /**
     * Inflate an animatition from XML
     */
    public Transition getAnimationXML(Context mContext, int animation) {
        // The id must name a transition XML resource; null is returned below Lollipop.
        if (isOver5()) {


            Transition transition = TransitionInflater.from(mContext)
                    .inflateTransition(animation);

            return transition;
        }
        return null;
    }

    /**
     * Simple shortcut to beginDelayedTransition
     */
    public void setInnerAnimation(ViewGroup sceneRoot) {
        if (isOver5()) {

            // Changes made to the children of sceneRoot after this call, before the next frame,
            // are animated with the default transition.
            TransitionManager.beginDelayedTransition(sceneRoot);
        }

    }

    /**
     * Use specified transition as entering a scene;
     */
    public void setInnerAnimation(ViewGroup sceneRoot, Transition transition) {
        if (isOver5()) {

            TransitionManager.beginDelayedTransition(sceneRoot, transition);

        }

    }

    /**
     * If true, enter transitions may start before the shared element transitions
     * have completed. If false, enter transitions will run after all shared element
     * transitions complete.
     */

    public void enterOverlap(Fragment fragment, boolean bool) {
        if (isOver5()) {

            fragment.setAllowEnterTransitionOverlap(bool);
        }
    }

    /**
     * If true, return transitions may start before the shared element transitions
     * have completed. If false, return transitions will run after all shared element
     * transitions complete.
     */

    public void outOverlap(Fragment fragment, boolean bool) {
        if (isOver5()) {

            fragment.setAllowReturnTransitionOverlap(bool);
        }
    }

    /**
     * Convenience mehtod for creating scene.
     */
    public Scene addScene(ViewGroup sceneRoot, int layoutId, Context context) {
        // Returns null below Lollipop, so goScene must not be handed the result unchecked on older
        // devices.
        if (isOver5()) {

            Scene sc = Scene.getSceneForLayout(sceneRoot, layoutId, context);

            return sc;

        }

        return null;
    }


    /**
     * Convenience method for the main use case of this class: moving from one
     * scene to another.
     */
    public void goScene(Scene scene, Transition transition) {
        if (isOver5()) {

            TransitionManager.go(scene, transition);

        }
    }


    /**
     * Convenience method for the main use case of this class: moving from one
     * scene to another.
     */
    public void goScene(Scene scene) {
        if (isOver5()) {

            TransitionManager.go(scene);
        }
    }


    /**
     * The start and end radii are in pixels around (cx, cy) in the view's own coordinates; the
     * color string must be parseable by Color.parseColor, such as "#RRGGBB", or it throws
     * IllegalArgumentException.
     */
    public Animator circle(View mView, int cx, int cy,
                           float start, float end, String color, long duration) {
        if (isOver5()) {

            // The animator is only built and returned, not started, so the caller must call
            // start() while the view is attached.
            Animator anim =
                    ViewAnimationUtils.createCircularReveal(mView, cx, cy, start, end)
                            .setDuration(duration);
            // The background is set right away, before the animation runs, so the new color shows
            // inside the growing circle.
            mView.setBackgroundColor(Color.parseColor(color));
            return anim;

        }
        return null;
    }

    public Animator circle(View mView, int cx, int cy,
                           float start, float end, Context mContext, @ColorRes int color, long duration) {
        if (isOver5()) {

            Animator anim =
                    ViewAnimationUtils.createCircularReveal(mView, cx, cy, start, end)
                            .setDuration(duration);

            // The color is a resource id resolved through the context, unlike the overload above
            // that parses a string.
            mView.setBackgroundColor(ContextCompat.getColor(mContext, color));


            return anim;

        }
        return null;
    }

    public void goActivity(Activity mActivity, Intent mIntent, Pair<View, String>[] pairs){

        if (isOver5()){


            // Pairs name the shared elements; each view's transition name must match one in the
            // started activity for the shared transition to run.
            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity,pairs);
            mActivity.startActivity(mIntent, options.toBundle());
        }else{

            // Older devices start the activity without options, so no shared element animation
            // happens.
            mActivity.startActivity(mIntent);

        }

    }
    /**
     * This uses the nineoldandroids animator, so it runs on every API level, and nothing is bound
     * to a view; the caller must apply the animated value in an update listener.
     */
    public ValueAnimator getAlpha(float start, float end,long duration){

        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(start,end).setDuration(duration);

        return mValueAnimator;
    }

    /**
     * Animates translationX or translationY by property name on the given target, which must
     * expose a matching float setter.
     */
    public ObjectAnimator getTranslation(Object object,boolean horizontal,float start
            ,float end,long duration){
        ObjectAnimator mObjectAnimator;

        if (horizontal){

            mObjectAnimator = ObjectAnimator.ofFloat(object,"translationX",start,end).setDuration(duration);
        }else{

            mObjectAnimator = ObjectAnimator.ofFloat(object,"translationY",start,end).setDuration(duration);
        }

        return mObjectAnimator;
    }





}
