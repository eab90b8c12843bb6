/*
 * Binds layoutMain and avLoading into DxUnityActivity and routes clicks on img_scan_ok to
 * onViewClick through a debouncing listener. The clicked view is kept only so unbind can remove
 * its listener. unbind then nulls the fields and target, and a second call throws.
 */
package com.lorverix.sportstravel.app.dx.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorverix.sportstravel.R;

public class DxUnityActivity_ViewBinding<T extends DxUnityActivity> implements Unbinder {
   protected T target;

   private View boundImgScanOkView;

   @UiThread
   public DxUnityActivity_ViewBinding(T target, View source) {
      this.target = target;
      target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", RelativeLayout.class);
      target.avLoading = Utils.findRequiredViewAsType(source, R.id.avLoading, "field 'avLoading'", AVLoadingIndicatorView.class);
      // img_scan_ok has no field in the activity; it is looked up only to attach the click
      // handler, and the lookup throws if the id is missing.
      View view = Utils.findRequiredView(source, R.id.img_scan_ok, "method 'onViewClick'");
      boundImgScanOkView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClick(v);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.layoutMain = null;
         target.avLoading = null;
         // Removing the listener stops the view from reaching the activity through it after
         // unbind.
         this.boundImgScanOkView.setOnClickListener(null);
         this.boundImgScanOkView = null;
         this.target = null;
      }
   }
}
