/*
 * A full-screen overlay that previews one captured photo or video and lets the user share it, save
 * a copy to device storage, or go back. Callers set it up with setMedia, and optionally
 * setThemeData, before calling show(). show fades the overlay in, picks the image view or the
 * video player, and pauses music through MyUnityMessageUtils. hide releases playback, empties the
 * KM directory, resumes music and resets the download and share state. A shared video is uploaded
 * once and its URL is reused, and mShareGen stops an upload that finishes after hide from storing
 * a stale URL.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kingja.loadsir.core.LoadService;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.app.team.custom.popUpWindow.CommonPopupWindow;
import com.lorverix.sportstravel.common.constants.Constants;
import com.lorverix.sportstravel.common.expand.MyFileUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyThreadUtil;
import com.lorverix.sportstravel.common.expand.MyUnityMessageUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.expand.UpLoadHelper;
import com.lorverix.sportstravel.common.utils.BitmapUtils;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.common.widget.JZVideo;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.support.umshare.UmShareManager;

import java.io.File;

/**
 * Implements CommonPopupWindow.ViewInterface so that the share popup built in showShare calls back
 * into getChildView to wire up its buttons.
 */
public class DxUnityKMView extends FrameLayout implements CommonPopupWindow.ViewInterface {

    private static final String TAG = "DxUnityKMView";
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.videoplayer)
    JZVideo videoplayer;
    @BindView(R.id.state)
    LinearLayout state;
    @BindView(R.id.record)
    LinearLayout record;
    @BindView(R.id.share)
    LinearLayout share;
    @BindView(R.id.content)
    RelativeLayout content;
    private Context mContext;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_next)
    LinearLayout mImgNext;
    /**
     * getData fills only one of photoPath and videoPath, depending on isVideo; the other keeps
     * whatever it held before.
     */
    private String photoPath;
    private String videoPath;
    private boolean isVideo;
    private CommonPopupWindow popupWindow;
    private LoadService loading;
    /**
     * URL returned by the first successful video upload; later shares reuse it instead of
     * uploading again, and hide clears it.
     */
    private String mShareUrl;
    /**
     * Thumbnail taken from the video in showVideo; it is both the player's cover image and the
     * image attached to video shares.
     */
    private Bitmap mThumb;
    private Bitmap shareBitmap;
    private DxIconEntity mDxIconEntity;
    private Activity mActivity;
    /**
     * True only while the 300 ms fade-in runs, so show() ignores calls during that window; it is
     * false again once the animation ends.
     */
    private boolean isShowing;
    private String mActId;
    /**
     * Set only after a successful copy in downLoadSuccess and cleared in hide, so a failed save
     * can be retried but a successful one cannot be repeated.
     */
    private boolean isReStorage;//是否已经点击下载过了
    /**
     * Generation counter that hide increments; an upload records it when it starts and caches its
     * URL only if the value has not changed since.
     */
    private int mShareGen;

    public DxUnityKMView(@NonNull Context context) {
        this(context, null);
    }

    public DxUnityKMView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DxUnityKMView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = MyViewUtils.toView(mContext, R.layout.view_dx_unity_video);
        FrameLayout.LayoutParams params = null;
        // A view inflated without a parent can have no layout params, in which case it is given
        // MATCH_PARENT on both sides so it fills this frame.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (MyObjectUtils.isEmpty(layoutParams)) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
        } else {
            params = layoutParams;
        }
        ButterKnife.bind(this, view);
        addView(view, params);
    }

    /**
     * Returns this so a caller can chain show(). A non-empty actId makes the next button visible
     * and selects the share variants that carry the activity ID.
     */
    public DxUnityKMView setMedia(Activity activity, boolean isVideo, String
            data, String actId) {
        this.isVideo = isVideo;
        mActId = actId;
        getData(activity, data);
        return this;
    }

    public void setThemeData(DxIconEntity dxIconEntity) {
        mDxIconEntity = dxIconEntity;
    }

    private void getData(Activity activity, String data) {
        if (isVideo) {
            videoPath = data;
        } else {
            photoPath = data;
        }
        mActivity = activity;
    }

    /**
     * 显示视图
     */
    public void show() {
        if (isShowing) return;
        checkUI();
        // Fades alpha from 0 to 1. Visibility and media are set in onAnimationStart, so the
        // content appears as soon as the fade begins.
        ObjectAnimator an = ObjectAnimator.ofFloat(this, "alpha", new float[]{0f, 1f});
        an.setDuration(300);
        an.setInterpolator(new DecelerateInterpolator());
        an.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isShowing = true;
                setVisibility(View.VISIBLE);
                showMedia();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isShowing = false;
            }
        });
        an.start();
    }

    /**
     * 检查视图信息
     */
    private void checkUI() {
        //如果显示视频，隐藏照片
        if (isVideo) {
            MyViewUtils.setGone(iv);
            MyViewUtils.setVisibility(videoplayer);
        } else {
            MyViewUtils.setGone(videoplayer);
            MyViewUtils.setVisibility(iv);
        }
        //有活动ID时才显示下一步按钮
        if (MyStringUtils.isNotEmpty(mActId)) {
            MyViewUtils.setVisibility(mImgNext);
        } else {
            MyViewUtils.setGone(mImgNext);
        }

    }

    /**
     * 显示多媒体
     */
    private void showMedia() {
        //播放视频或者显示照片
        MyUnityMessageUtils.pauseKMmusic();
        if (isVideo) {
            showVideo();
        } else {
            // Stops any video still playing from an earlier session before the photo is shown.
            JZVideoPlayer.releaseAllVideos();
            showImage();
        }
    }

    /**
     * 显示照片
     */
    private void showImage() {
        // With the memory cache skipped and no disk caching, a new file written to the same path
        // is loaded instead of an earlier cached copy.
        Glide.with(mContext).load(photoPath).centerCrop().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).crossFade(800).into(iv);
        iv.setClickable(true);
    }

    /**
     * 显示视频
     */
    private void showVideo() {
        mThumb = MyFileUtils.getBitmapsFromVideo(videoPath, false);
        if (MyStringUtils.isNotEmpty(videoPath)) {
            videoplayer.setUp(videoPath, 2, "");
            videoplayer.thumbImageView.setImageBitmap(mThumb);
        } else {
            ToastUtil.getInstance().toastCustomView(mContext, "视频地址为空哦", 1);
        }
        modifyVideo();
        showStateView();
        DxUnityKMView view = this;
        // The listener is set on the JZVideoPlayerStandard class, so each showVideo call replaces
        // the previous one. It maps player action types to hiding or showing the status views.
        JZVideoPlayerStandard.setJzUserAction((type, url, screen, objects) -> {
            switch (type) {
                case 0:
                case 4:
                    view.goneStateView();  //隐藏状态栏
                    break;
                case 3:
                case 6:
                    view.showStateView(); //显示状态栏
                    break;
                case 102:
                    //暂停状态下跟随底部控制栏切换状态栏
                    if (view.videoplayer.currentState == 5) {
                        if (view.videoplayer.bottomContainer.getVisibility() == View.VISIBLE) {
                            view.goneStateView();
                        } else {
                            view.showStateView();
                        }
                    }
                    break;
            }
        });
        // Hides the status views when playback starts.
        videoplayer.setStartPlayListener(() -> view.goneStateView());  //隐藏状态栏
    }

    /**
     * 修改播放器风格
     */
    private void modifyVideo() {
        //修改进度条
        Drawable drawable = getResources().getDrawable(R.drawable.progress);
        videoplayer.bottomProgressBar.setProgressDrawable(drawable);
        MyViewUtils.setGone(videoplayer.backButton);
        MyViewUtils.setGone(videoplayer.currentTimeTextView);
        MyViewUtils.setGone(videoplayer.progressBar);
        MyViewUtils.setGone(videoplayer.totalTimeTextView);
        MyViewUtils.setGone(videoplayer.fullscreenButton);
        MyViewUtils.setGone(videoplayer.backButton);
        MyViewUtils.setGone(videoplayer.clarity);
        MyViewUtils.setGone(videoplayer.batteryTimeLayout);
        MyViewUtils.setGone(videoplayer.batteryLevel);
        MyViewUtils.setGone(videoplayer.videoCurrentTime);
    }


    /**
     * 隐藏状态栏
     */
    private void goneStateView() {
        MyViewUtils.setGone(imgBack);
        // The next button is touched only when an activity ID exists, so it stays gone when
        // checkUI has hidden it.
        if (MyStringUtils.isNotEmpty(mActId)) {
            MyViewUtils.setGone(mImgNext);
        }
        MyViewUtils.setGone(state);
    }

    /**
     * 显示状态栏
     */
    private void showStateView() {
        MyViewUtils.setVisibility(imgBack);
        if (MyStringUtils.isNotEmpty(mActId)) {
            MyViewUtils.setVisibility(mImgNext);
        }
        MyViewUtils.setVisibility(state);

    }

    /**
     * 显示分享框
     */
    private void showShare() {
        // Prevents a second popup from being stacked on top of one that is already open.
        if (popupWindow != null && popupWindow.isShowing()) return;
        // This copy is inflated only to measure its height for the popup; the builder inflates its
        // own copy from the same layout ID.
        View window_content = LayoutInflater.from(mContext).inflate(R.layout
                .activity_arvideo_share_item, null);

        //测量控件宽高
        Tools.measureWidthAndHeight(window_content);

        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.activity_arvideo_share_item)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, window_content
                        .getMeasuredHeight())
                .setBackGroundLevel(1f)//全透明
                .setAnimationStyle(R.style.PopBottomSlide)
                .setViewOnclickListener(this)
                .create();
        // The popup is anchored at the bottom of content, and the status views stay hidden while
        // it is open. On dismiss they come back 230 ms later.
        popupWindow.showAtLocation(content, Gravity.BOTTOM, 0, 0);
        goneStateView();
        DxUnityKMView owner = this;
        popupWindow.setOnDismissListener(() -> MyThreadUtil.postDelayed(() -> owner
                .showStateView(), 230));
    }

    /**
     * Popup回调
     *
     * @param view
     * @param layoutResId
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        // The popup calls this with its inflated view. The four platform buttons get share types 1
        // to 4, and tv only dismisses the popup.
        if (layoutResId == R.layout.activity_arvideo_share_item) {
            //各分享平台的点击
            shareClick(view, R.id.weixin, 1);
            shareClick(view, R.id.pengyouquan, 2);
            shareClick(view, R.id.qq, 3);
            shareClick(view, R.id.kongjian, 4);
            DxUnityKMView owner = this;
            view.findViewById(R.id.tv).setOnClickListener(v -> {
                if (owner.popupWindow != null && owner.popupWindow
                        .isShowing()) {
                    owner.popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * 设置点击监听
     *
     * @param view
     * @param resId
     * @param type
     */
    private void shareClick(View view, int resId, int type) {
        DxUnityKMView owner = this;
        // Video sharing shows a loading overlay on content because it may need to upload first;
        // photo sharing runs synchronously and shows no overlay.
        view.findViewById(resId).setOnClickListener(v -> {
            if (owner.isVideo) {
                //分享视频;
                owner.loading = MyViewUtils.getDefaultLoadSir(owner.content);
                upLoadVideo(type);
            } else {
                //分享照片;
                sharePhoto(type);
            }
        });
    }


    /**
     * 上传视频
     */
    private void upLoadVideo(int type) {
        // If a cached URL exists, the upload is skipped. The last argument is 8 when an activity
        // ID exists and 12 otherwise, and mActId is passed in both cases.
        if (MyStringUtils.isNotEmpty(mShareUrl)) {
            //视频已上传过，直接分享
            MyViewUtils.goneLoadSir(loading);
            if (MyStringUtils.isNotEmpty(mActId)) {
                //UMWeb资源是视频，有活动ID
                UmShareManager.getInstance().shareArWeb(mActivity, mShareUrl,
                        mThumb, type, mActId, 8);
            } else {
                //UMWeb资源是视频，没有活动ID
                UmShareManager.getInstance().shareArWeb(mActivity, mShareUrl,
                        mThumb, type, mActId, 12);
            }
        } else {
            // Records the generation at the start of the upload, so an upload that hide has
            // overtaken can be recognised when it completes.
            final int gen = mShareGen;
            UpLoadHelper.getInstance().setPath(videoPath).beginUpload()
                    .setUpLoadListener(new UpLoadHelper.upLoadListener() {
                        @Override
                        public void upLoadSuccess(String videoUrl) {
                            // Only the caching step depends on the generation; the share itself
                            // still runs with videoUrl even if hide happened in between.
                            if (gen == mShareGen) {
                                mShareUrl = videoUrl;
                            }
                            MyViewUtils.goneLoadSir(loading);
                            if (MyStringUtils.isNotEmpty(mActId)) {
                                //UMWeb资源是视频，有活动ID
                                UmShareManager.getInstance().shareArWeb(mActivity, videoUrl, mThumb, type, mActId, 8);
                            } else {
                                //UMWeb资源是视频，没有活动ID
                                UmShareManager.getInstance().shareArWeb(mActivity, videoUrl, mThumb, type, mActId, 12);
                            }
                        }

                        @Override
                        public void upLoadFail() {
                            // The loading overlay is removed on both success and failure, so a
                            // failed upload never leaves it covering the view.
                            MyViewUtils.goneLoadSir(loading);
                            ToastUtil.getInstance().toastCustomView(mContext, "视频上传失败了哦!", 1);
                        }
                    });
        }
    }

    /**
     * 获取分享前景图片
     */
    private Bitmap getShareFore() {
        // Returns null when there is no theme entity, no resource manager, or no share-photo name.
        // Otherwise it decodes the file that the resource manager resolves for that name.
        Bitmap bitmap = null;
        if (MyObjectUtils.isNotEmpty(mDxIconEntity) && MyObjectUtils
                .isNotEmpty(MapFunctionManager.getInstance().getResourceManage())) {
            String resourceName = mDxIconEntity.getSharePhoto();
            if (MyStringUtils.isNotEmpty(resourceName)) {
                String filePath = MapFunctionManager.getInstance().getResourceManage()
                        .getFilePath(resourceName);
                bitmap = BitmapUtils.getBitmapFromSdCard(filePath);
            }
        }
        return bitmap;
    }

    /**
     * 分享照片
     */
    private void sharePhoto(int type) {
        if (MyStringUtils.isNotEmpty(photoPath)) {
            // The captured photo is the background, and the theme foreground or the default mipmap
            // is laid over it by getPhotoShareBitmap. With an activity ID the share uses code 7
            // and mActId; without one it uses 11 and an empty ID.
            Bitmap background = BitmapUtils.getBitmapFromSdCard(photoPath);
            //获取前景图片
            Bitmap shareFore = getShareFore();
            //如果前景没有就用默认的前景
            if (MyObjectUtils.isEmpty(shareFore)) {
                shareFore = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap
                        .bg_unity_video_forehead);
            }
            shareBitmap = BitmapUtils.getPhotoShareBitmap(background, shareFore);
            if (MyObjectUtils.isNotEmpty(shareBitmap)) {
                if (MyStringUtils.isNotEmpty(mActId)) {
                    //UMImage资源是Bitmap
                    UmShareManager.getInstance().shareArPhoto(mActivity, shareBitmap, type, mActId, 7);
                } else {
                    //UMImage资源是Bitmap
                    UmShareManager.getInstance().shareArPhoto(mActivity, shareBitmap, type, "", 11);
                }
            } else {
                ToastUtil.getInstance().toastCustomView(mContext, "没有分享图片哦!", 1);
            }
        } else {
            ToastUtil.getInstance().toastCustomView(mContext, "没有分享图片哦!", 1);
        }
    }


    /**
     * 下载
     */
    private void downLoad() {
        // A download is refused only after a successful one; every failure leaves isReStorage
        // false so the user can try again.
        if (!isReStorage) {
            //显示正在下载加载框
            loading = MyViewUtils.getDefaultLoadSir(content);
            //获取照片或者视频路径
            String path = isVideo ? videoPath : photoPath;
            if (MyStringUtils.isNotEmpty(path)) {
                //获取文件路径
                File file = MyFileUtils.getOutputMediaFile(isVideo ? 1 : 0);
                if (MyObjectUtils.isNotEmpty(file)) {
                    //拷贝文件
                    if (FileUtils.copyFile(new File(path), file)) {
                        //下载成功
                        downLoadSuccess();
                        //插入到系统媒体库
                        MyFileUtils.onlyInsertSystemStorage(mActivity, file);
                    } else {
                        downLoadFail();
                    }
                } else {
                    downLoadFail();
                }

            } else {
                downLoadFail();
            }
        } else {
            ToastUtil.getInstance().toastCustomView(mContext, "不能重复下载哦!", 1);
        }
    }

    /**
     * 下载成功
     */
    private void downLoadSuccess() {
        isReStorage = true;
        MyViewUtils.goneLoadSir(loading);
        if (isVideo) {
            ToastUtil.getInstance().toastCenterView(mContext, "视频保存成功");
        } else {
            ToastUtil.getInstance().toastCenterView(mContext, "图片保存成功");
        }
    }

    /**
     * 下载失败
     */
    private void downLoadFail() {
        MyViewUtils.goneLoadSir(loading);
        ToastUtil.getInstance().toastCustomView(mContext, "下载失败了哦!请重试", 1);
    }


    @OnClick({R.id.share, R.id.record, R.id.img_back, R.id.img_next, R.id.download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share:
                //显示分享框
                showShare();
                break;
            case R.id.record:
                //返回录制框
                hide();
                break;
            // Sends KMnext whatever the outcome of the save. If the media was already saved,
            // downLoad only shows the repeated-download toast.
            case R.id.img_next:
                downLoad();
                //下一步操作
                MyUnityMessageUtils.KMnext();
                break;
            case R.id.download:
                //点击下载
                downLoad();
                break;
            case R.id.img_back:
                // Notifies the Unity side before hiding, whereas the record button only hides.
                MyUnityMessageUtils.KMBack();
                //点击返回
                hide();
                break;
        }
    }

    /**
     * 删除所有的视频
     */
    public void deleteDir() {
        // Removes everything inside the KM_URL directory; hide calls this, so the captured files
        // stored there do not outlive a session.
        File dir = MyFileUtils.createDir(Constants.KM_URL);
        MyFileUtils.deleteAllInDir(dir);
    }

    /**
     * 视图隐藏
     */
    public void hide() {
        // The player is released only in video mode; photo mode already released it in showMedia.
        if (isVideo) {
            JZVideoPlayer.releaseAllVideos();
        }
        //删除视频
        deleteDir();
        //隐藏加载框
        MyViewUtils.goneLoadSir(loading);
        //启动音乐播放;
        MyUnityMessageUtils.playKMmusic();
        //重置下载状态
        isReStorage = false;
        //重置分享数据
        mShareUrl = null;
        // Incrementing the generation means an upload still in progress will not write its URL
        // back into mShareUrl after this reset.
        mShareGen++;
        DxUnityKMView owner = this;
        // The view is set to GONE 200 ms later rather than at once.
        MyThreadUtil.postDelayed(() -> owner.setVisibility(GONE), 200);
    }
}
