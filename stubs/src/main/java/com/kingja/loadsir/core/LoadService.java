// Stand-in for LoadSir's LoadService (com.kingja.loadsir, not served): puts a LoadLayout where the
// target was and switches it between the target ("success") and the registered state views.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadService {

    private final FrameLayout loadLayout;
    private final View successView;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();

    /**
     * Every LoadService built from one LoadSir shares that LoadSir's Callback instances. The last
     * register call therefore sets their context and listener, and their root views are shared.
     * LoadSir's own service copies each callback for each registration.
     */
    LoadService(Object target, Callback.OnReloadListener onReloadListener, LoadSir loadSir) {
        ViewGroup parent;
        if (target instanceof Activity) {
            parent = ((Activity) target).findViewById(android.R.id.content);
            successView = parent.getChildAt(0);
        } else {
            successView = (View) target;
            parent = (ViewGroup) successView.getParent();
        }
        Context context = successView.getContext();
        loadLayout = new FrameLayout(context);
        if (parent != null) {
            int index = parent.indexOfChild(successView);
            ViewGroup.LayoutParams lp = successView.getLayoutParams();
            parent.removeView(successView);
            if (lp != null) {
                parent.addView(loadLayout, index, lp);
            } else {
                parent.addView(loadLayout, index);
            }
        }
        loadLayout.addView(successView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        for (Callback callback : loadSir.callbacks) {
            callbacks.put(callback.getClass(), callback.setCallback(context, onReloadListener));
        }
        if (loadSir.defaultCallback != null) {
            showCallback(loadSir.defaultCallback);
        }
    }

    public void showSuccess() {
        showState(null);
    }

    public void showCallback(Class<? extends Callback> callback) {
        if (!callbacks.containsKey(callback)) {
            throw new IllegalArgumentException("The Callback (" + callback.getSimpleName() + ") is not registered");
        }
        showState(callback);
    }

    public LoadService setCallBack(Class<? extends Callback> callback, Transport transport) {
        Callback c = callbacks.get(callback);
        if (c != null && transport != null) {
            transport.order(loadLayout.getContext(), c.getRootView(loadLayout));
        }
        return this;
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    /**
     * The switch runs on the calling thread here; LoadSir's layout posts it to the main thread
     * when it is called from another thread.
     */
    private void showState(Class<? extends Callback> state) {
        for (int i = loadLayout.getChildCount() - 1; i >= 1; i--) {
            loadLayout.removeViewAt(i);
        }
        if (state == null) {
            successView.setVisibility(View.VISIBLE);
            return;
        }
        Callback callback = callbacks.get(state);
        successView.setVisibility(callback.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
        View view = callback.getRootView(loadLayout);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        loadLayout.addView(view);
    }
}
