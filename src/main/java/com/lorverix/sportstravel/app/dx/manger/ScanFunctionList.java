/*
 * Declares the scan-screen operations an implementer must provide: a gyroscope sensor check,
 * opening Unity video, word and AR content, updating the tools list, reacting to camera readiness
 * and camera state, showing guide and puzzle photos, and opening a QR code entry. Each method
 * takes the views, entities and ids it needs as parameters, so an implementer keeps no screen
 * state of its own here.
 */
package com.lorverix.sportstravel.app.dx.manger;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorverix.sportstravel.app.dx.custom.DxPhotoView;
import com.lorverix.sportstravel.app.dx.custom.DxPhotoViewNew;
import com.lorverix.sportstravel.app.dx.custom.DxUnityView;
import com.lorverix.sportstravel.app.home.view.custom.MyUnityPlayer;
import com.lorverix.sportstravel.common.widget.ITouchImageView;
import com.lorverix.sportstravel.entity.ArInfoEntity;
import com.lorverix.sportstravel.entity.dx.DxModuleEntity;
import com.lorverix.sportstravel.entity.dx.DxPhotoEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;

import java.util.List;

public interface ScanFunctionList {

    void checkSensorGyroscope(Context context);

    void goUnityMp4(String projectType, String assetsPath, int star);

    void goArModulePlat(String arToken, ArInfoEntity arInfoBean);

    void goUnityWord(String projectType, String assetsPath, String starText);

    /**
     * Takes both the new and the old tools lists along with the room and a listener that is told
     * when the tools count changes.
     */
    void changeToolsList(boolean isMonitoring, List<DxToolsEntity> dxToolsEntities, List<DxToolsEntity> oldToolsEntities, DxRoomEntity dxRoomEntity, DxUnityView.ToolsCountChangeListener toolsCountChangeListener);


    void receiverCameraReady(boolean isReady);

    void changeCameraStatue(int ratio, View imgSpeed, MyUnityPlayer player);

    void scanGuidePicture(ITouchImageView img_scanner, View scanGuideView);

    /**
     * Two overloads: one fills a DxPhotoView from a Context, the other fills a DxPhotoViewNew from
     * an Activity with a puzzle code.
     */
    void showTypePhoto(Context context, String photoPath, DxPhotoView dxPhotoView);

    void showTypePhoto(Activity activity, String photoPath, DxPhotoViewNew dxPhotoViewNew, String puzzle_code);

    /**
     * Returns a photo entity chosen from the given list, using the current module, the photo view
     * and the scan status.
     */
    DxPhotoEntity upDateTypePhotoStatue(List<DxPhotoEntity> dxPhotoEntities, DxModuleEntity dxModuleEntity, DxPhotoView dxPhotoView, int scanStatue);

    void goArModule(String arToken, String assetsPath, int meshUrl, int colleagueCode, String shader, boolean flag);

    void setPoseImage(DxModuleEntity currentDxModuleEntity);

    void goTypePhotoNew(DxModuleEntity currentDxModuleEntity);

    void goQrcode(View v, View headerView);
}
