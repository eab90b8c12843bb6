/*
 * Wires a StudentTeamRoomView to the views in its layout, using ButterKnife helpers. The
 * constructor looks up each required view by id and assigns it to the matching target field. It
 * also attaches a debounced click listener to six of those views, and each listener forwards to
 * target.onViewClick. unbind reverses the work: it nulls the target fields, detaches the six
 * listeners and drops the target, so it must be called at most once after construction.
 */
package com.lorverix.sportstravel.app.student.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentTeamRoomView_ViewBinding<T extends StudentTeamRoomView> implements Unbinder {
  protected T target;

  /**
   * Each of the six View fields keeps one clickable view only so that unbind can detach its
   * listener later.
   */
  private View imgTeamIconView;

  private View tvTeamNameView;

  private View tvTeamSloganView;

  private View btnEditView;

  private View btnCloseView;

  /**
   * btn_close and main have no field on the target, so this reference and btnCloseView are the
   * only handles the binding keeps to them.
   */
  private View mainView;

  @UiThread
  public StudentTeamRoomView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // The description string names the field and method being bound, so a missing or mistyped view
    // in the layout fails with a readable message.
    view = Utils.findRequiredView(source, R.id.img_team_icon, "field 'imgTeamIcon' and method 'onViewClick'");
    target.imgTeamIcon = Utils.castView(view, R.id.img_team_icon, "field 'imgTeamIcon'", CircleImageView.class);
    imgTeamIconView = view;
    // All six listeners call the same onViewClick, so the target has to tell the clicked view
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_name, "field 'tvTeamName' and method 'onViewClick'");
    target.tvTeamName = Utils.castView(view, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    tvTeamNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_slogan, "field 'tvTeamSlogan' and method 'onViewClick'");
    target.tvTeamSlogan = Utils.castView(view, R.id.tv_team_slogan, "field 'tvTeamSlogan'", TextView.class);
    tvTeamSloganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotalCurrent = Utils.findRequiredViewAsType(source, R.id.tv_total_current, "field 'tvTotalCurrent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mMemberLoading = Utils.findRequiredViewAsType(source, R.id.member_loading, "field 'mMemberLoading'", LinearLayout.class);
    target.mAvLoading = Utils.findRequiredViewAsType(source, R.id.avLoading, "field 'mAvLoading'", AVLoadingIndicatorView.class);
    // This view is bound only for clicks; the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main, "method 'onViewClick'");
    mainView = view;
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
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCode = null;
    target.imgTeamIcon = null;
    target.tvTeamName = null;
    target.tvTeamSlogan = null;
    target.tvTotalCount = null;
    target.tvTotalCurrent = null;
    target.mRecyclerView = null;
    target.contentView = null;
    target.btnEdit = null;
    target.mMemberLoading = null;
    target.mAvLoading = null;

    // Removing the listeners drops the anonymous instances that capture target, so the views no
    // longer keep the target reachable.
    imgTeamIconView.setOnClickListener(null);
    imgTeamIconView = null;
    tvTeamNameView.setOnClickListener(null);
    tvTeamNameView = null;
    tvTeamSloganView.setOnClickListener(null);
    tvTeamSloganView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    mainView.setOnClickListener(null);
    mainView = null;

    // Clearing target marks the binding as used, which the check at the top of unbind relies on.
    this.target = null;
  }
}
