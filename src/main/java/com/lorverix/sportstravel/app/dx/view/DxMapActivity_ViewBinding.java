/*
 * Uses Butter Knife to bind DxMapActivity's layout views into the activity's fields and routes
 * clicks from nine buttons to target.onViewClick. The constructor looks up each view by id under
 * source and keeps every clickable view, so unbind can later detach its listener. unbind nulls
 * every bound field, removes the listeners and drops target; a second call throws.
 * DxTeamMapActivity_ViewBinding extends this class, so the field names and the protected target
 * are shared with it.
 */
package com.lorverix.sportstravel.app.dx.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jetradarmobile.snowfall.SnowfallView;
import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.custom.DxCloudView;
import com.lorverix.sportstravel.app.dx.custom.DxNpcWordFullScreenView;
import com.lorverix.sportstravel.app.dx.custom.DxNpcWordNewFullScreenView;
import com.lorverix.sportstravel.app.dx.custom.DxNpcWordView;
import com.lorverix.sportstravel.app.dx.custom.DxPackageView;
import com.lorverix.sportstravel.app.dx.custom.DxSmallWordView;
import com.lorverix.sportstravel.app.dx.custom.DxUnityView;

/**
 * Generic in T so a subclass can bind extra fields of a DxMapActivity subtype while reusing all of
 * these bindings.
 */
public class DxMapActivity_ViewBinding<T extends DxMapActivity> implements Unbinder {
   /**
    * Non-null from construction until unbind; null marks the bindings as already cleared.
    */
   protected T target;
   /**
    * The bound*View fields hold only views that got a click listener, because unbind must reach
    * them to remove those listeners; views with no listener need no reference here.
    */
   private View boundSettingView;
   private View boundMapSwitchView;
   private View boundGameLogView;
   private View boundPackageView;
   private View boundFindView;
   private View boundGuardView;
   private View boundPhotoUploadView;
   private View boundLocationStartView;
   private View boundGameMapView;

   @UiThread
   public DxMapActivity_ViewBinding(T target, View source) {
      this.target = target;
      target.mFestivalBg = Utils.findRequiredViewAsType(source, R.id.festival_bg, "field 'mFestivalBg'", ImageView.class);
      target.cloud = Utils.findRequiredViewAsType(source, R.id.cloud, "field 'cloud'", DxCloudView.class);
      target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
      // A clickable view is looked up once as a plain View, so the same reference serves both the
      // cast field and the listener; the description names both for error messages.
      View settingView = Utils.findRequiredView(source, R.id.btn_dx_setting, "field 'btnSetting' and method 'onViewClick'");
      // The cast throws if the view with this id is not an ImageView.
      target.btnSetting = Utils.castView(settingView, R.id.btn_dx_setting, "field 'btnSetting'", ImageView.class);
      this.boundSettingView = settingView;
      // Butter Knife's debouncing listener drops clicks that arrive before the previous click is
      // re-enabled, so a fast double tap reaches onViewClick once.
      settingView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClick(v);
         }
      });
      // All nine buttons call the same target.onViewClick, which has to tell them apart by
      // v.getId().
      View mapSwitchView = Utils.findRequiredView(source, R.id.btn_dx_map_switch, "field 'btnMapSwitch' and method 'onViewClick'");
      target.btnMapSwitch = Utils.castView(mapSwitchView, R.id.btn_dx_map_switch, "field 'btnMapSwitch'", ImageView.class);
      this.boundMapSwitchView = mapSwitchView;
      mapSwitchView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClick(v);
         }
      });
      View gameLogView = Utils.findRequiredView(source, R.id.btn_dx_log, "field 'btnGameLog' and method 'onViewClick'");
      target.btnGameLog = Utils.castView(gameLogView, R.id.btn_dx_log, "field 'btnGameLog'", ImageView.class);
      this.boundGameLogView = gameLogView;
      gameLogView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClick(v);
         }
      });
      View packageView = Utils.findRequiredView(source, R.id.btn_dx_package, "field 'btnPackage' and method 'onViewClick'");
      target.btnPackage = Utils.castView(packageView, R.id.btn_dx_package, "field 'btnPackage'", ImageView.class);
      this.boundPackageView = packageView;
      packageView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClick(v);
         }
      });
      View findView = Utils.findRequiredView(source, R.id.btn_dx_find, "field 'btnFind' and method 'onViewClick'");
      target.btnFind = Utils.castView(findView, R.id.btn_dx_find, "field 'btnFind'", ImageView.class);
      this.boundFindView = findView;
      findView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClick(v);
         }
      });
      View guardView = Utils.findRequiredView(source, R.id.btn_dx_guard, "field 'btnGuard' and method 'onViewClick'");
      target.btnGuard = Utils.castView(guardView, R.id.btn_dx_guard, "field 'btnGuard'", ImageView.class);
      this.boundGuardView = guardView;
      guardView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClick(v);
         }
      });
      // Bound without a listener, so unbind only nulls it.
      target.mSnowfallView = Utils.findRequiredViewAsType(source, R.id.snowFalls, "field 'mSnowfallView'", SnowfallView.class);
      View photoUploadView = Utils.findRequiredView(source, R.id.btn_dx_photo_upload, "field 'btnUploadPhoto' and method 'onViewClick'");
      target.btnUploadPhoto = Utils.castView(photoUploadView, R.id.btn_dx_photo_upload, "field 'btnUploadPhoto'", ImageView.class);
      this.boundPhotoUploadView = photoUploadView;
      photoUploadView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClick(v);
         }
      });
      target.mDxPackageView = Utils.findRequiredViewAsType(source, R.id.dxPackageView, "field 'mDxPackageView'", DxPackageView.class);
      target.mDxNpcWordView = Utils.findRequiredViewAsType(source, R.id.dxNpcWordView, "field 'mDxNpcWordView'", DxNpcWordView.class);
      target.mDxUnityView = Utils.findRequiredViewAsType(source, R.id.dxUnityView, "field 'mDxUnityView'", DxUnityView.class);
      target.layoutUi = Utils.findRequiredViewAsType(source, R.id.layout_ui, "field 'layoutUi'", RelativeLayout.class);
      target.mDxSmallWordView = Utils.findRequiredViewAsType(source, R.id.dxSmallWordView, "field 'mDxSmallWordView'", DxSmallWordView.class);
      target.mDxFullScreenWord = Utils.findRequiredViewAsType(source, R.id.dxFullScreenWord, "field 'mDxFullScreenWord'", DxNpcWordFullScreenView.class);
      target.mDxNpcWordNewFullScreenView = Utils.findRequiredViewAsType(source, R.id.dxNewFullScreenWord, "field 'mDxNpcWordNewFullScreenView'", DxNpcWordNewFullScreenView.class);
      // Unlike the other buttons, this one is cast to Button, so its layout view must be a Button.
      View locationStartView = Utils.findRequiredView(source, R.id.location_start, "field 'btnTesterStartLocationCheck' and method 'onViewClick'");
      target.btnTesterStartLocationCheck = Utils.castView(locationStartView, R.id.location_start, "field 'btnTesterStartLocationCheck'", Button.class);
      this.boundLocationStartView = locationStartView;
      locationStartView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClick(v);
         }
      });
      View gameMapView = Utils.findRequiredView(source, R.id.btn_dx_game_map, "field 'btnGameMap' and method 'onViewClick'");
      target.btnGameMap = Utils.castView(gameMapView, R.id.btn_dx_game_map, "field 'btnGameMap'", ImageView.class);
      this.boundGameMapView = gameMapView;
      gameMapView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClick(v);
         }
      });
      target.avLoading = Utils.findRequiredViewAsType(source, R.id.avLoading, "field 'avLoading'", AVLoadingIndicatorView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // Calling unbind twice finds target null and throws, so each binding must be unbound exactly
      // once.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // After this, any use of these fields in the activity sees null.
         target.mFestivalBg = null;
         target.cloud = null;
         target.layoutMain = null;
         target.btnSetting = null;
         target.btnMapSwitch = null;
         target.btnGameLog = null;
         target.btnPackage = null;
         target.btnFind = null;
         target.btnGuard = null;
         target.mSnowfallView = null;
         target.btnUploadPhoto = null;
         target.mDxPackageView = null;
         target.mDxNpcWordView = null;
         target.mDxUnityView = null;
         target.layoutUi = null;
         target.mDxSmallWordView = null;
         target.mDxFullScreenWord = null;
         target.mDxNpcWordNewFullScreenView = null;
         target.btnTesterStartLocationCheck = null;
         target.btnGameMap = null;
         target.avLoading = null;
         // Each anonymous listener holds target, so the listeners are removed before the view
         // references are dropped; otherwise a view that outlives the activity would keep it
         // reachable.
         this.boundSettingView.setOnClickListener(null);
         this.boundSettingView = null;
         this.boundMapSwitchView.setOnClickListener(null);
         this.boundMapSwitchView = null;
         this.boundGameLogView.setOnClickListener(null);
         this.boundGameLogView = null;
         this.boundPackageView.setOnClickListener(null);
         this.boundPackageView = null;
         this.boundFindView.setOnClickListener(null);
         this.boundFindView = null;
         this.boundGuardView.setOnClickListener(null);
         this.boundGuardView = null;
         this.boundPhotoUploadView.setOnClickListener(null);
         this.boundPhotoUploadView = null;
         this.boundLocationStartView.setOnClickListener(null);
         this.boundLocationStartView = null;
         this.boundGameMapView.setOnClickListener(null);
         this.boundGameMapView = null;
         // Cleared last, which is what makes a later unbind throw.
         this.target = null;
      }
   }
}
