/*
 * Finds the name and distance text views of a scene row in a root view and stores them on a
 * SceneListAdapter AppItem holder. unbind nulls both fields and the target, and a repeat call
 * throws.
 */
package com.lorverix.sportstravel.app.mainlist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class SceneListAdapter$AppItem_ViewBinding<T extends SceneListAdapter.AppItem> implements Unbinder {
  protected T target;

  @UiThread
  public SceneListAdapter$AppItem_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is what appears in the error raised when source lacks the id or the
    // view is not a TextView.
    target.sceneName = Utils.findRequiredViewAsType(source, R.id.scene_name, "field 'sceneName'", TextView.class);
    target.sceneDistance = Utils.findRequiredViewAsType(source, R.id.scene_distance, "field 'sceneDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sceneName = null;
    target.sceneDistance = null;

    this.target = null;
  }
}
