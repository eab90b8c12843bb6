/*
 * Extends the map binding for DxTeamMapActivity: it binds five team views after the base bindings
 * and nulls them after the base unbind. None of the five gets a click listener, so they need no
 * view references of their own.
 */
package com.lorverix.sportstravel.app.dx.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.custom.DxTeamSettingView;

public class DxTeamMapActivity_ViewBinding<T extends DxTeamMapActivity> extends DxMapActivity_ViewBinding<T> {
   @UiThread
   public DxTeamMapActivity_ViewBinding(T target, View source) {
      // Base bindings run first, so the shared map views and listeners are set before the team
      // fields.
      super(target, source);
      target.btnDxTeamSetting = Utils.findRequiredViewAsType(source, R.id.btn_dx_team_setting, "field 'btnDxTeamSetting'", DxTeamSettingView.class);
      target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
      target.btnGameComplete = Utils.findRequiredViewAsType(source, R.id.btn_game_complete, "field 'btnGameComplete'", ImageView.class);
      target.mTvTeamScore = Utils.findRequiredViewAsType(source, R.id.tv_team_score, "field 'mTvTeamScore'", TextView.class);
      target.mTeamScoreLayout = Utils.findRequiredViewAsType(source, R.id.layout_team_score, "field 'mTeamScoreLayout'", RelativeLayout.class);
   }

   @Override
   public void unbind() {
      // target is read before super.unbind, because that call sets this.target to null; a second
      // unbind throws inside super.unbind before reaching the lines below.
      DxTeamMapActivity target = (DxTeamMapActivity)this.target;
      super.unbind();
      target.btnDxTeamSetting = null;
      target.tvTeamName = null;
      target.btnGameComplete = null;
      target.mTvTeamScore = null;
      target.mTeamScoreLayout = null;
   }
}
