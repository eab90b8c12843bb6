/*
 * Connects a UserAccountActivity to its inflated layout. The constructor writes four display views
 * into the activity's fields. It then gives five views a debounced click listener, and each of
 * those listeners calls the activity's onViewClicked. The clickable views are kept in private
 * fields only so unbind can detach their listeners later. unbind clears the activity's fields,
 * removes every listener and drops the target, and a second call throws.
 */
package com.lorverix.sportstravel.app.user.info.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

public class UserAccountActivity_ViewBinding<T extends UserAccountActivity> implements Unbinder {
  /**
   * Becomes null at the end of unbind, and unbind reads it as the already-cleared marker.
   */
  protected T target;

  private View layoutNavigationBackView;

  private View layoutAccountHeadView;

  private View layoutAccountNicknameView;

  private View layoutAccountPhoneView;

  private View btnLoginOutView;

  @UiThread
  public UserAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class. The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvTitle'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_account_head, "field 'imgHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_account_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_account_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "method 'onViewClicked'");
    layoutNavigationBackView = view;
    // The debounced listener ignores clicks that come before it is re-enabled on the main thread,
    // so a quick double tap runs onViewClicked once. All five listeners reach the same method,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account_head, "method 'onViewClicked'");
    layoutAccountHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account_nickname, "method 'onViewClicked'");
    layoutAccountNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account_phone, "method 'onViewClicked'");
    layoutAccountPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout button is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onViewClicked'");
    btnLoginOutView = view;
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
    // Guards against a second unbind. The target is nulled last, so this throw means an earlier
    // call finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.imgHead = null;
    target.tvNickname = null;
    target.tvPhone = null;

    // Removing each listener cuts the link from the view back to the activity, so a view that
    // outlives the screen no longer holds it or calls into it.
    layoutNavigationBackView.setOnClickListener(null);
    layoutNavigationBackView = null;
    layoutAccountHeadView.setOnClickListener(null);
    layoutAccountHeadView = null;
    layoutAccountNicknameView.setOnClickListener(null);
    layoutAccountNicknameView = null;
    layoutAccountPhoneView.setOnClickListener(null);
    layoutAccountPhoneView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;

    this.target = null;
  }
}
