// Stand-in for LoadSir's Callback (com.kingja.loadsir, not served): one state view of a LoadService,
// inflated from the layout that the subclass names.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    protected abstract int onCreateView();

    /** Whether the page's own content stays visible under this state. */
    public boolean getSuccessVisible() {
        return false;
    }

    /** Return true to keep a click on this view from reaching the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public Callback setCallback(Context context, OnReloadListener listener) {
        this.context = context;
        this.onReloadListener = listener;
        return this;
    }

    public View getRootView(ViewGroup parent) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            rootView.setOnClickListener(v -> {
                if (onReloadEvent(context, rootView)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }
}
