/*
 * Binds the invite popup's views to its fields: the icon, the code text, the QR image, the close
 * button and the content container. It routes clicks on the close button and on the main container
 * to onViewClick through debouncing listeners. unbind removes both listeners and clears every
 * field, and it can only run once per binding.
 */
package com.lorverix.sportstravel.app.student.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentCodeView_ViewBinding<T extends StudentCodeView> implements Unbinder {
  protected T target;

  /**
   * The two clicked views are kept so that unbind can detach their listeners.
   */
  private View view2131230846;

  private View view2131231450;

  @UiThread
  public StudentCodeView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", CircleImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.imgInvite = Utils.findRequiredViewAsType(source, R.id.img_invite, "field 'imgInvite'", ImageView.class);
    // The close button is both a field and a click source, so it is looked up once, cast, and
    // kept.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    view2131230846 = view;
    // The debouncing listener drops a second click that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mContentView'", ConstraintLayout.class);
    // main has only a click handler and no field, so it is kept only in the private view
    // reference.
    view = Utils.findRequiredView(source, R.id.main, "method 'onViewClick'");
    view2131231450 = view;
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
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgIcon = null;
    target.tvCode = null;
    target.imgInvite = null;
    target.btnClose = null;
    target.mContentView = null;

    // Listeners are removed before the references are dropped, so the popup no longer calls back
    // into its view.
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131231450.setOnClickListener(null);
    view2131231450 = null;

    this.target = null;
  }
}
