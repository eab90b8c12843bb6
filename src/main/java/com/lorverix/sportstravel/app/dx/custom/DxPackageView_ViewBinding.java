/*
 * Connects DxPackageView's annotated fields to the views inside the inflated layout. Clicks on the
 * two tab titles and the close button are routed to onViewClick through debouncing listeners. The
 * three clickable views are kept in fields so that unbind can detach their listeners and clear
 * every bound reference.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.R;

public class DxPackageView_ViewBinding<T extends DxPackageView> implements Unbinder {
  protected T target;

  /**
   * The three view fields hold the click targets (tools title, card title, close button) so unbind
   * can remove their listeners.
   */
  private View view2131231873;

  private View view2131231715;

  private View view2131230846;

  @UiThread
  public DxPackageView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup fail at bind time, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_tools_title, "field 'tvToolsTitle' and method 'onViewClick'");
    target.tvToolsTitle = Utils.castView(view, R.id.tv_tools_title, "field 'tvToolsTitle'", TextView.class);
    view2131231873 = view;
    // A DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run
    // onViewClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_title, "field 'tvCardTitle' and method 'onViewClick'");
    target.tvCardTitle = Utils.castView(view, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    view2131231715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.layoutCards = Utils.findRequiredViewAsType(source, R.id.layout_cards, "field 'layoutCards'", RelativeLayout.class);
    target.tvCardsNull = Utils.findRequiredViewAsType(source, R.id.tv_card_null, "field 'tvCardsNull'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.avLoading, "field 'mLoading'", AVLoadingIndicatorView.class);
    target.rvTools = Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'rvTools'", RecyclerView.class);
    target.rvCards = Utils.findRequiredViewAsType(source, R.id.rv_cards, "field 'rvCards'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClick'");
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so calling unbind a second time throws here
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolsTitle = null;
    target.tvCardTitle = null;
    target.layoutCards = null;
    target.tvCardsNull = null;
    target.mLoading = null;
    target.rvTools = null;
    target.rvCards = null;

    view2131231873.setOnClickListener(null);
    view2131231873 = null;
    view2131231715.setOnClickListener(null);
    view2131231715 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;

    this.target = null;
  }
}
