/*
 * Turns scan-screen actions into messages for the embedded Unity player (through
 * MyUnityMessageUtils) and into local view changes such as fades, visibility and photo display.
 * Several methods build comma-separated argument strings, and two methods split a comma-separated
 * pair of photo paths. The only shared state is the static INSTANCE used by getInstance. Tool
 * counts are changed in place on the list the caller passes in.
 */
package com.lorverix.sportstravel.app.dx.manger;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.lorverix.sportstravel.app.dx.custom.DxPhotoView;
import com.lorverix.sportstravel.app.dx.custom.DxPhotoViewNew;
import com.lorverix.sportstravel.app.dx.custom.DxUnityView;
import com.lorverix.sportstravel.app.home.view.custom.MyUnityPlayer;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyUnityMessageUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.expand.animation.MyAnimationUtils;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.common.widget.ITouchImageView;
import com.lorverix.sportstravel.entity.ArInfoEntity;
import com.lorverix.sportstravel.entity.dx.DxModuleEntity;
import com.lorverix.sportstravel.entity.dx.DxPhotoEntity;
import com.lorverix.sportstravel.entity.dx.DxRoomEntity;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;

import java.util.List;

public class ScanFunctionManager implements ScanFunctionList {
	/**
	 * Public and non-final, so other code can read or replace the instance directly; getInstance
	 * creates one only while this is null.
	 */
	public static ScanFunctionManager INSTANCE = null;

	public static ScanFunctionManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new ScanFunctionManager();
		}
		return INSTANCE;
	}

	@Override
	public void scanGuidePicture(ITouchImageView imageView, View showView) {
		// Pressing plays a sound and fades showView in if it is currently gone; releasing performs
		// a click and hides showView again, so the guide shows only while the finger is down.
		imageView.setOnTouchListener((v, event) -> {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				SmallSoundUtil.getInstance().playSoundInGame();
				if (MyViewUtils.isGone(showView)) {
					showGuardImageView(showView);
				}
				break;
			case MotionEvent.ACTION_UP:
				v.performClick();
				MyViewUtils.setGone(showView);
				break;
			}
			// Returning false leaves the event unconsumed, so the image view's own touch handling
			// still runs after this listener.
			return false;
		});
	}

	/**
	 * 设置页面透明渐入效果
	 * 
	 * @param view
	 */
	private void showGuardImageView(View view) {
		ValueAnimator valueAnimator = MyAnimationUtils.getInstance().getAlpha(0.0f, 1.0f, 150);
		valueAnimator.addUpdateListener((animation) -> {
			float value = (float) animation.getAnimatedValue();
			ViewHelper.setAlpha(view, value);
		});

		// Visibility is switched on when the animation starts rather than before it, so the view
		// appears at the start of the fade instead of showing fully opaque first.
		valueAnimator.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				MyViewUtils.setVisibility(view);
			}
		});
		valueAnimator.start();
	}

	@Override
	public void changeToolsList(boolean isAdd, List<DxToolsEntity> toolList, List<DxToolsEntity> defaulList,
			DxRoomEntity dxRoomEntity, DxUnityView.ToolsCountChangeListener changeListener) {
		// Both lists must be non-empty or nothing changes. Each tool entry updates only the first
		// default entry with a matching id because of the break. Ids with no match are ignored.
		if (MyListUtils.isNotEmpty(toolList) && MyListUtils.isNotEmpty(defaulList)) {
			if (isAdd) {
				for (int i = 0; i < toolList.size(); i++) {
					for (int j = 0; j < defaulList.size(); j++) {
						boolean idEquals = toolList.get(i).getId() == defaulList.get(j).getId();
						if (idEquals) {
							DxToolsEntity defaultEntity = defaulList.get(j);
							// Adding sums the counts: a default of 3 plus a tool count of 2 gives
							// 5.
							int newCount = defaultEntity.getCount() + toolList.get(i).getCount();
							defaultEntity.setCount(newCount);
							defaulList.set(j, defaultEntity);
							break;
						}
					}
				}
			} else {
				for (int i = 0; i < toolList.size(); i++) {
					for (int j = 0; j < defaulList.size(); j++) {
						boolean idEquals = toolList.get(i).getId() == defaulList.get(j).getId();
						if (idEquals) {
							DxToolsEntity defaultEntity = defaulList.get(j);
							int newCount = defaultEntity.getCount() - toolList.get(i).getCount();
							// Removing clamps at zero: a default of 3 minus 5 gives -2, which is
							// stored as 0.
							newCount = newCount > 0 ? newCount : 0;
							defaultEntity.setCount(newCount);
							defaulList.set(j, defaultEntity);
							break;
						}
					}
				}
			}

		}
	}

	@Override
	public void changeCameraStatue(int cameraStatue, View viewLayout, MyUnityPlayer mUnityPlayer) {
		// Nothing is sent unless both the layout and the player are present. Status 0 releases
		// assets before closing the camera, and any other value opens the camera and then switches
		// it to pure mode.
		if (MyObjectUtils.isNotEmpty(viewLayout) && MyObjectUtils.isNotEmpty(mUnityPlayer)) {
			if (cameraStatue == 0) {
				// 释放资源文件
				MyUnityMessageUtils.assestDestroy();
				MyUnityMessageUtils.closeCamera();
			} else {
				MyUnityMessageUtils.openCamera();
				MyUnityMessageUtils.pureCamera();
			}
		}
	}

	@Override
	public void showTypePhoto(Context context, String imagePath, DxPhotoView photoView) {
		if (StringUtil.isNotBlank(imagePath)) {
			// The path must hold exactly two parts: "a.jpg,b.jpg" sets a.jpg as the share image
			// and b.jpg as the check image. One or three parts show a retake toast, and a blank
			// path does nothing at all.
			String[] photoPathArray = imagePath.split(",");
			if (photoPathArray.length == 2) {// 成功获取两张照片
				if (photoView != null) {
					MyUnityMessageUtils.closeTypePhoto();
					// 显示拍照界面
					photoView.setShareImgPath(photoPathArray[0]);
					photoView.setCheckImgPath(photoPathArray[1]);
					// Status 0 is set before showPhoto so the view opens in its initial state.
					photoView.setCurrentStatus(0);
					photoView.showPhoto();
				}
			} else {
				ToastUtil.getInstance().toastCustomView(context, "获取照片失败,请重拍!", 1);
			}
		}
	}

	@Override
	public void showTypePhoto(Activity activity, String imagePath, DxPhotoViewNew photoView, String passImagePath) {
		if (StringUtil.isNotBlank(imagePath)) {
			String[] photoPathArray = imagePath.split(",");
			// Same split rule as the other overload, but only the second path is used here,
			// together with the separately passed image path.
			if (photoPathArray.length == 2) {// 成功获取两张照片
				if (MyObjectUtils.isNotEmpty(photoView)) {
					MyUnityMessageUtils.closeTypePhoto();
					// 显示拍照界面
					photoView.setData(activity, photoPathArray[1], passImagePath);
					photoView.showControl();
				}
			} else {
				ToastUtil.getInstance().toastCustomView(activity, "获取照片失败,请重拍!", 1);
			}
		}
	}

	@Override
	public void setPoseImage(DxModuleEntity dxModuleEntity) {
		// The pose image name is resolved to a file path through the resource manager, then
		// converted with getUnityPath. It is sent only when the module, the resource manager and
		// the image name are all present.
		if (MyObjectUtils.isNotEmpty(dxModuleEntity)
				&& MyObjectUtils.isNotEmpty(MapFunctionManager.getInstance().getResourceManage())
				&& StringUtil.isNotBlank(dxModuleEntity.getPoseImage())) {
			MyUnityMessageUtils.setPoseImage(StringUtil.getUnityPath(
					MapFunctionManager.getInstance().getResourceManage().getFilePath(dxModuleEntity.getPoseImage())));
		}
	}

	@Override
	public void goTypePhotoNew(DxModuleEntity dxModuleEntity) {
		// 传递截图的关键帧图片
		if (MyObjectUtils.isNotEmpty(dxModuleEntity)
				&& MyObjectUtils.isNotEmpty(MapFunctionManager.getInstance().getResourceManage())
				&& StringUtil.isNotBlank(dxModuleEntity.getPoseImage())) {
			MyUnityMessageUtils.setPoseImageNew(StringUtil.getUnityPath(
					MapFunctionManager.getInstance().getResourceManage().getFilePath(dxModuleEntity.getPoseImage())));
		}
		// This runs even when the pose image could not be sent. When the pose image is sent, it
		// goes before the photo-mode message.
		MyUnityMessageUtils.goTypePhotoNew();
	}

	@Override
	public DxPhotoEntity upDateTypePhotoStatue(List<DxPhotoEntity> photoList, DxModuleEntity moduleEntity,
			DxPhotoView dxPhotoView, int checkPointId) {
		// Returns the first photo whose module id and checkpoint id both match, after copying its
		// posture image and status into the view. It returns null when nothing matches or the
		// module or view is missing. An empty list instead sets the view status to -2 and returns
		// null.
		DxPhotoEntity dxPhotoEntity = null;
		if (MyListUtils.isNotEmpty(photoList)) {
			if (MyObjectUtils.isNotEmpty(moduleEntity) && MyObjectUtils.isNotEmpty(dxPhotoView)) {
				for (int i = 0; i < photoList.size(); i++) {
					if (photoList.get(i).getModuleId() == moduleEntity.getModuleId()
							&& photoList.get(i).getCheckPointId() == checkPointId) {
						dxPhotoEntity = photoList.get(i);
						dxPhotoView.setPassedImagePath(photoList.get(i).getPostureImage());
						dxPhotoView.setCurrentStatus(photoList.get(i).getStatus());
						break;
					}
				}
			}
		} else {
			dxPhotoView.setCurrentStatus(-2);
		}
		return dxPhotoEntity;
	}

	@Override
	public void goArModule(String url, String serverId, int localId, int moduleId, String transform, boolean isError) {
		// The message has the form "path,id,module,transform". serverId is used when it is
		// non-empty, otherwise localId. For example, serverId "" with localId 7, moduleId 5 and
		// transform "t" gives "<path>,7,5,t". With isError set, the same call gives
		// "<path>,7,3,ErrorTransform".
		StringBuilder sb = new StringBuilder();
		String unityPath = StringUtil.getUnityPath(url);
		sb.append(unityPath);
		sb.append(",");
		if (MyStringUtils.isNotEmpty(serverId)) {
			sb.append(serverId);
		} else {
			sb.append(localId);
		}
		sb.append(",");
		if (isError) {
			sb.append("3");
		} else {
			sb.append(moduleId);
		}
		sb.append(",");
		if (isError) {
			sb.append("ErrorTransform");
		} else {
			sb.append(transform);
		}
		MyUnityMessageUtils.showUnityModule(sb.toString());
	}

	@Override
	public void goArModulePlat(String localPath, ArInfoEntity arInfoEntity) {
		StringBuilder sb = new StringBuilder();
		// Only the first leading slash is removed, so "/m/x" becomes "m/x".
		if (StringUtil.isNotBlank(localPath) && localPath.startsWith("/")) {
			localPath = localPath.replaceFirst("/", "");
		}
		sb.append(localPath);
		sb.append(",");
		// The second field is 1 for scan types 2 and 3 only when an act id or skip url is present,
		// always 1 for type 8, and 0 otherwise. For example, type 2 with act id "x", path "/m",
		// pattern p and target t gives "m,1,p,t". arInfoEntity is dereferenced without a check, so
		// it must not be null.
		if (arInfoEntity.getScanType() == 2
				|| arInfoEntity.getScanType() == 3) {
			if (StringUtil.isNotBlank(arInfoEntity.getActId()) || StringUtil.isNotBlank(arInfoEntity.getSkipUrl())) {
				sb.append("1");
			} else {
				sb.append("0");
			}
		} else if (arInfoEntity.getScanType() == 8) {
			sb.append("1");
		} else {
			sb.append("0");
		}
		sb.append(",");
		sb.append(arInfoEntity.getPattern());
		sb.append(",");
		sb.append(arInfoEntity.getTargetId());
		Log.i("unity3d", sb.toString());
		MyUnityMessageUtils.showUnityModule(sb.toString());
	}

	@Override
	public void goUnityWord(String word, String transform, String url) {
		// Sends "path,word,transform" to Unity, with the url converted by getUnityPath first.
		StringBuilder sb = new StringBuilder();
		String unityPath = StringUtil.getUnityPath(url);
		sb.append(unityPath);
		sb.append(",");
		sb.append(word);
		sb.append(",");
		sb.append(transform);
		Log.i("loadgame", sb.toString());
		MyUnityMessageUtils.goUnityWord(sb.toString());
	}

	@Override
	public void goQrcode(View qrcodeView, View hideView) {
		// The QR code view is shown, then Unity is told, then the other view is hidden.
		MyViewUtils.setVisibility(qrcodeView);
		MyUnityMessageUtils.showQrcode();
		MyViewUtils.setGone(hideView);

	}

	@Override
	public void goUnityMp4(String url, String id, int zIndex) {
		StringBuilder sb = new StringBuilder();
		// The url is passed as given, without the getUnityPath conversion the other senders apply.
		// The message is "url,id,zIndex".
		String unityPath = url;
		sb.append(unityPath);
		sb.append(",");
		sb.append(id);
		sb.append(",");
		sb.append(zIndex);
		MyUnityMessageUtils.playMp4(sb.toString());
		Log.d("ScanFunctionManager", sb.toString());
	}

	@Override
	public void receiverCameraReady(boolean isReady) {
		// A ready camera is put into scan mode, and otherwise it falls back to pure camera mode.
		if (isReady) {
			MyUnityMessageUtils.scanCamera();
		} else {
			MyUnityMessageUtils.pureCamera();
		}
	}

	@Override
	public void checkSensorGyroscope(Context context) {
		PackageManager pm = context.getPackageManager();
		// The gyroscope check uses the device's declared system features, and the result is passed
		// on to Unity as either a has-gyroscope or no-gyroscope message.
		boolean hasGyroscope = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
		if (hasGyroscope) {
			MyUnityMessageUtils.hasSensorGyroscope();
		} else {
			MyUnityMessageUtils.noSensorGyroscope();
		}
	}

}
