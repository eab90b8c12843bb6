/*
 * Attaches a UserActivity to its layout. Five fields are filled from the view tree, and six views
 * get a debounced click listener that forwards to onViewClicked. The avatar image is both a field
 * and a click target, so it is looked up once, cast for the field, and also kept as
 * imgUserHeadView. The private view fields exist only for unbind. unbind undoes every field and
 * listener the constructor set, and a second call throws.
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

public class UserActivity_ViewBinding<T extends UserActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind, and a null here marks the bindings as released.
   */
  protected T target;

  private View imgUserHeadView;

  private View layoutNavigationBackView;

  private View layoutUserGoldenView;

  private View layoutUserCardsView;

  private View layoutUserRecordView;

  private View layoutUserSettingView;

  @UiThread
  public UserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'tvTitle'", TextView.class);
    // The same view is needed untyped for the listener and typed for the field, so this uses
    // findRequiredView followed by castView. The description string names both uses in any lookup
    // error.
    view = Utils.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead' and method 'onViewClicked'");
    target.imgUserHead = Utils.castView(view, R.id.img_user_head, "field 'imgUserHead'", ImageView.class);
    imgUserHeadView = view;
    // Forwards to onViewClicked, whose img_user_head case checks login before opening the account
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvNickname'", TextView.class);
    target.tvGolden = Utils.findRequiredViewAsType(source, R.id.tv_user_golden, "field 'tvGolden'", TextView.class);
    target.tvCards = Utils.findRequiredViewAsType(source, R.id.tv_user_cards, "field 'tvCards'", TextView.class);
    // The remaining click targets are layouts without activity fields, so each is kept only in its
    // private field for unbind.
    view = Utils.findRequiredView(source, R.id.layout_navigation_back, "method 'onViewClicked'");
    layoutNavigationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_golden, "method 'onViewClicked'");
    layoutUserGoldenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_cards, "method 'onViewClicked'");
    layoutUserCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_record, "method 'onViewClicked'");
    layoutUserRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_setting, "method 'onViewClicked'");
    layoutUserSettingView = view;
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
    // Throws on a second call. The target field is the only marker of a finished unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any use of these activity fields throws NullPointerException instead of touching
    // views of a released layout.
    target.tvTitle = null;
    target.imgUserHead = null;
    target.tvNickname = null;
    target.tvGolden = null;
    target.tvCards = null;

    // Each listener is removed before its reference is dropped, so detached views cannot call back
    // into the activity.
    imgUserHeadView.setOnClickListener(null);
    imgUserHeadView = null;
    layoutNavigationBackView.setOnClickListener(null);
    layoutNavigationBackView = null;
    layoutUserGoldenView.setOnClickListener(null);
    layoutUserGoldenView = null;
    layoutUserCardsView.setOnClickListener(null);
    layoutUserCardsView = null;
    layoutUserRecordView.setOnClickListener(null);
    layoutUserRecordView = null;
    layoutUserSettingView.setOnClickListener(null);
    layoutUserSettingView = null;

    this.target = null;
  }
}
