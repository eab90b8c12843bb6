/*
 * Binds the edit activity's views to its fields: the icon, both text inputs and the code label. It
 * routes clicks on the icon, the close layout and the OK button to onViewClick through debouncing
 * listeners. unbind removes those listeners and clears every field it set, and it can only run
 * once per binding.
 */
package com.lorverix.sportstravel.app.student.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DxStudentInfoEditActivity_ViewBinding<T extends DxStudentInfoEditActivity> implements Unbinder {
  protected T target;

  /**
   * Clicked views are kept so that unbind can detach their listeners.
   */
  private View view2131231159;

  private View view2131231295;

  private View view2131230884;

  @UiThread
  public DxStudentInfoEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewClick'");
    target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", CircleImageView.class);
    view2131231159 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edTeamName = Utils.findRequiredViewAsType(source, R.id.ed_team_name, "field 'edTeamName'", EditText.class);
    target.edTeamSlogn = Utils.findRequiredViewAsType(source, R.id.ed_team_slogn, "field 'edTeamSlogn'", EditText.class);
    target.tvTeamCode = Utils.findRequiredViewAsType(source, R.id.tv_team_code, "field 'tvTeamCode'", TextView.class);
    // The close layout has only a click handler and no field, so it is kept only in the private
    // view reference.
    view = Utils.findRequiredView(source, R.id.layout_close, "method 'onViewClick'");
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClick'");
    view2131230884 = view;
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
    target.edTeamName = null;
    target.edTeamSlogn = null;
    target.tvTeamCode = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;

    // Clearing the target marks this binding as used up.
    this.target = null;
  }
}
