/*
 * Looks up the child views of a DxGameLockView by id inside the given source view, stores them in
 * the target's fields, and routes clicks on five of them to the target's onViewClicked. The
 * constructor does all of the binding at once. unbind undoes it by nulling the target's view
 * fields and removing the click listeners. unbind may run only once per binding, because the
 * cleared target reference is how a second call is detected.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.expand.JustifyTextView;

public class DxGameLockView_ViewBinding<T extends DxGameLockView> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mean the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Clickable views are kept here, separate from the target's fields, so that unbind can still
   * remove their listeners after the target's fields are nulled.
   */
  private View layoutWordView;

  private View btnPassView;

  private View btnRetryView;

  private View btnTestPassView;

  /**
   * Only the close button has no matching field on the target; this reference is the only handle
   * to it.
   */
  private View btnCloseView;

  @UiThread
  public DxGameLockView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
    target.layoutPass = Utils.findRequiredViewAsType(source, R.id.layout_pass, "field 'layoutPass'", RelativeLayout.class);
    // A view that is both a field and a click source is found once as a plain View, then cast, so
    // the same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.layout_word, "field 'layoutWord' and method 'onViewClicked'");
    target.layoutWord = Utils.castView(view, R.id.layout_word, "field 'layoutWord'", PercentRelativeLayout.class);
    layoutWordView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTimeTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'onViewClicked'");
    target.btnPass = Utils.castView(view, R.id.btn_pass, "field 'btnPass'", Button.class);
    btnPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWordName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvWordName'", JustifyTextView.class);
    target.tvWordContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvWordContent'", JustifyTextView.class);
    target.imgNpc = Utils.findRequiredViewAsType(source, R.id.iv_npc, "field 'imgNpc'", DxCatchImageView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", TextView.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.avLoading = Utils.findRequiredViewAsType(source, R.id.avLoading, "field 'avLoading'", AVLoadingIndicatorView.class);
    target.bgWord = Utils.findRequiredViewAsType(source, R.id.bg_word, "field 'bgWord'", RelativeLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_test_pass, "field 'btnTestPass' and method 'onViewClicked'");
    target.btnTestPass = Utils.castView(view, R.id.btn_test_pass, "field 'btnTestPass'", Button.class);
    btnTestPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, so it is looked up without a cast and never assigned to the
    // target.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    btnCloseView = view;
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
    // A second unbind throws instead of silently running against views that are already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that the null check above also catches any
    // re-entry.
    this.target = null;

    target.layoutTime = null;
    target.layoutPass = null;
    target.layoutWord = null;
    target.tvTime = null;
    target.tvTimeTips = null;
    target.btnPass = null;
    target.tvWordName = null;
    target.tvWordContent = null;
    target.imgNpc = null;
    target.tvError = null;
    target.btnRetry = null;
    target.avLoading = null;
    target.bgWord = null;
    target.imgBg = null;
    target.btnTestPass = null;

    // Removing the listeners stops later clicks from reaching a target that is being torn down.
    layoutWordView.setOnClickListener(null);
    layoutWordView = null;
    btnPassView.setOnClickListener(null);
    btnPassView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnTestPassView.setOnClickListener(null);
    btnTestPassView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
