/*
 * Binds a UserNicknameActivity to its layout. Two fields are filled, and the back layout and save
 * button get debounced listeners that call onViewClicked. unbind clears both fields and listeners
 * and throws if called again.
 */
package com.lorverix.sportstravel.app.user.info.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class UserNicknameActivity_ViewBinding<T extends UserNicknameActivity> implements Unbinder {
  protected T target;

  private View layoutNavigationBackView;

  private View btnNicknameSaveView;

  @UiThread
  public UserNicknameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvTitle'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "method 'onViewClicked'");
    layoutNavigationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on the save button reach onViewClicked, which checks the nickname before anything is
    // sent.
    view = Utils.findRequiredView(source, R.id.btn_nickname_save, "method 'onViewClicked'");
    btnNicknameSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etNickname = null;

    // Listeners are detached so the views no longer hold the activity.
    layoutNavigationBackView.setOnClickListener(null);
    layoutNavigationBackView = null;
    btnNicknameSaveView.setOnClickListener(null);
    btnNicknameSaveView = null;

    this.target = null;
  }
}
