/*
 * A full-screen overlay for reviewing a photo that has just been taken. It inflates its own layout
 * and binds the child views with ButterKnife. The host configures it with setData, setThemeData,
 * showGuide and setTipsRules, then calls showView and later showControl, which fades the overlay
 * in and loads the photo at photoPath into the preview. From there, taps routed through
 * onViewClicked do one of four things: save the photo and hide, open a share popup, go back to
 * recording, or animate a help image in and out. Shared state is the photo path, the preview and
 * share bitmaps that release recycles, and the offsets that hideHelp records for showHelp to
 * reverse.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.percent.PercentRelativeLayout;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.app.team.custom.popUpWindow.CommonPopupWindow;
import com.lorverix.sportstravel.common.expand.MyFileUtils;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyScreenUtil;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyThreadUtil;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.expand.TakePhotoHelper;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.BitmapUtils;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.common.utils.Tools;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.support.umshare.UmShareManager;

import java.io.File;
import java.util.List;

/***
 * 文件说明：新拍照控件
 */
public class DxPhotoViewNew extends FrameLayout implements CommonPopupWindow.ViewInterface {

    private Context mContext;
    /**
     * Set by setData and used for sharing and for registering saved files with system storage. It
     * stays null until setData runs.
     */
    private Activity mActivity;
    private CommonPopupWindow popupWindow;
    /**
     * Path of the captured photo. When it is empty, sharing shows a toast and saving does nothing.
     */
    private String photoPath;
    private String mActId;
    /**
     * Guide bitmap name from showGuide. It decides whether a record tap brings the tip icon back,
     * and it is the key that release recycles.
     */
    private String mGuideName;
    private DxPhotoViewNewListener mDxPhotoViewNewListener;
    private DxIconEntity mDxIconEntity;
    /**
     * Composite of the photo and the foreground built by sharePhoto, kept so release can recycle
     * it.
     */
    private Bitmap shareBitmap;
    /**
     * Bitmap currently shown in iv. It is recycled before each reload and in release.
     */
    private Bitmap mBitmapPicture;
    /**
     * True while the 300 ms fade in showControl runs, so repeated calls during that fade are
     * ignored.
     */
    private boolean mIsShowing;
    /**
     * Offset in pixels that hideHelp captures so showHelp can start where hideHelp ended. It stays
     * zero until hideHelp has run once, and mPhotoHelpTop works the same way.
     */
    private int mOffset;
    private int mPhotoHelpTop;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.state)
    LinearLayout state;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.complete)
    ImageView complete;
    @BindView(R.id.control)
    PercentRelativeLayout mControl;
    @BindView(R.id.photo_tip)
    ImageView mPhotoTip;
    @BindView(R.id.photo_help)
    ImageView mPhotoImageHelp;
    @BindView(R.id.photo_help_hide)
    TextView mPhotoHide;
    @BindView(R.id.photo_help_layout)
    ConstraintLayout mPhotoHelpLayout;
    @BindView(R.id.indexView)
    ConstraintLayout mIndexView;
    @BindView(R.id.image_index_photo)
    ImageView mIndexViewPhoto;
    @BindView(R.id.tv_index_rule)
    TextView mTvIndexRules;
    @BindView(R.id.tv_help_rules)
    TextView mTvHelpRules;


    public DxPhotoViewNew(@NonNull Context context) {
        this(context, null);
    }

    public DxPhotoViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated and bound whether the view is
     * built in code or from XML.
     */
    public DxPhotoViewNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {

        View mainView = MyViewUtils.toView(mContext, R.layout.view_dx_photo_new);
        // The inflated root may carry no layout params, in which case it falls back to filling
        // this frame.
        FrameLayout.LayoutParams mainLayoutParams = (FrameLayout.LayoutParams) mainView.getLayoutParams();
        if (MyObjectUtils.isEmpty(mainLayoutParams)) {
            mainLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        // Binding uses mainView as the source because the bound ids live in the inflated subtree.
        // This also wires the click handlers to onViewClicked.
        ButterKnife.bind(this, mainView);

        addView(mainView, mainLayoutParams);
    }

    /**
     * Returns this so calls can be chained. It must run before showControl, sharing or saving,
     * since those read photoPath and mActivity.
     */
    public DxPhotoViewNew setData(Activity activity, String path, String actId) {
        photoPath = path;
        mActivity = activity;
        mActId = actId;
        return this;
    }

    /**
     * Keeps the theme for the share foreground lookup in getShareFore. When a theme is present, it
     * styles the back button from the theme's module back resource and also passes in the bundled
     * back icon.
     */
    public void setThemeData(DxIconEntity dxIconEntity) {
        mDxIconEntity = dxIconEntity;
        if (MyObjectUtils.isNotEmpty(dxIconEntity)) {
            String photoBack = dxIconEntity.getModuleBack();
            AssetsUtils.assetsUiSetting(imgBack, photoBack, null, R.mipmap.icon_unity_video_back, MapFunctionManager.getInstance().getResourceManage());
        }
    }

    public void setDxPhotoViewListener(DxPhotoViewNewListener dxPhotoViewListener) {
        mDxPhotoViewNewListener = dxPhotoViewListener;
    }

    /**
     * Shows the overlay with the control panel hidden. The panel and the photo appear only after
     * showControl.
     */
    public void showView() {
        setVisibility(VISIBLE);
        MyViewUtils.setGone(mControl);
    }

    public void showControl() {
        if (mIsShowing) {
            return;
        }
        // Fades the whole overlay from transparent to opaque over 300 ms with deceleration.
        ObjectAnimator animatorGone = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        animatorGone.setDuration(300);
        animatorGone.setInterpolator(new DecelerateInterpolator());
        animatorGone.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mIsShowing = true;
                MyViewUtils.setVisibility(mControl);
                MyViewUtils.setGone(mPhotoTip);
                showImage();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIsShowing = false;
            }

        });
        animatorGone.start();

    }

    /**
     * Loads the same guide bitmap into both the help image and the index image, shows the tip
     * icon, and keeps the help panel collapsed. An empty name hides the tip and the panel.
     */
    public void showGuide(String guideName) {
        mGuideName = guideName;
        if (MyStringUtils.isNotEmpty(guideName)) {
            mPhotoImageHelp.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(guideName));
            mIndexViewPhoto.setImageBitmap(MapFunctionManager.getInstance().getResourceManage().getBitmapResource(guideName));
            MyViewUtils.setVisibility(mPhotoTip);
            MyViewUtils.setGone(mPhotoHelpLayout);
        } else {
            MyViewUtils.setGone(mPhotoHelpLayout);
            MyViewUtils.setGone(mPhotoTip);
        }
    }

    /**
     * Appends a newline after each rule, so ["A","B"] becomes "A\nB\n", and writes the result to
     * both rule texts. A list with no entries leaves the existing text unchanged.
     */
    public void setTipsRules(List<String> rules) {
        if (MyListUtils.isNotEmpty(rules)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < rules.size(); i++) {
                stringBuilder.append(rules.get(i));
                stringBuilder.append("\n");
            }
            mTvIndexRules.setText(stringBuilder.toString());
            mTvHelpRules.setText(stringBuilder.toString());
        }
    }

    /**
     * Reverses hideHelp. The help image grows from zero scale while sliding from the stored offset
     * back to its laid-out position. The hide text appears only after the 500 ms animation ends.
     */
    private void showHelp() {
        mTvHelpRules.setVisibility(VISIBLE);
        mPhotoHelpLayout.setVisibility(VISIBLE);
        ObjectAnimator animatorPositionX = ObjectAnimator.ofFloat(mPhotoImageHelp, "translationX", mOffset, 0f);
        // Starting Y of mOffset minus the view's top places the image near the parent's top edge.
        // For example, an offset of 50 px and a top of 300 px start it at -250 px.
        ObjectAnimator animatorPositionY = ObjectAnimator.ofFloat(mPhotoImageHelp, "translationY", mOffset - mPhotoHelpTop, 0f);
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(mPhotoImageHelp, "scaleX", 0f, 1f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(mPhotoImageHelp, "scaleY", 0f, 1f);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(mPhotoImageHelp, "alpha", 0f, 1f);
        // Pivot at the top-right corner, so scaling grows from and shrinks toward that corner.
        mPhotoImageHelp.setPivotX(mPhotoImageHelp.getWidth());
        mPhotoImageHelp.setPivotY(0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                MyViewUtils.setVisibility(mPhotoHide);
            }
        });
        animatorSet.playTogether(animatorPositionX, animatorPositionY, animatorScaleX, animatorScaleY, animatorAlpha);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();

    }

    /**
     * Hides the rule text and the hide button at once. The whole help layout is set gone only when
     * the animation ends, so the shrinking image stays visible while it moves.
     */
    private void hideHelp() {
        mTvHelpRules.setVisibility(GONE);
        // The offset and the current top are captured before animating, because showHelp reuses
        // both to play the motion backwards.
        mOffset = MyScreenUtil.dip2px(25);
        mPhotoHelpTop = mPhotoImageHelp.getTop();
        MyViewUtils.setGone(mPhotoHide);

        ObjectAnimator animatorPositionX = ObjectAnimator.ofFloat(mPhotoImageHelp, "translationX", 0f, mOffset);
        ObjectAnimator animatorPositionY = ObjectAnimator.ofFloat(mPhotoImageHelp, "translationY", 0f, mOffset - mPhotoHelpTop);
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(mPhotoImageHelp, "scaleX", 1f, 0f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(mPhotoImageHelp, "scaleY", 1f, 0f);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(mPhotoImageHelp, "alpha", 1f, 0f);
        mPhotoImageHelp.setPivotX(mPhotoImageHelp.getWidth());
        mPhotoImageHelp.setPivotY(0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                MyViewUtils.setGone(mPhotoHelpLayout);
            }
        });
        animatorSet.playTogether(animatorPositionX, animatorPositionY, animatorScaleX, animatorScaleY, animatorAlpha);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();

    }

    /**
     * Recycles the previous preview before decoding photoPath again, so repeated showControl calls
     * do not pile up bitmaps. The preview is then made clickable.
     */
    private void showImage() {
        if (mBitmapPicture != null && !mBitmapPicture.isRecycled()) {
            mBitmapPicture.recycle();
        }
        mBitmapPicture = BitmapUtils.getBitmapFromSdCard(photoPath);
        iv.setImageBitmap(mBitmapPicture);
        iv.setClickable(true);
    }

    /**
     * Ignores the tap while a share popup is already showing. The layout is inflated here only to
     * measure its height, and the popup uses that height at full width. The popup inflates its own
     * copy and wires it through getChildView.
     */
    private void showShare() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_arvideo_share_item, null);
        Tools.measureWidthAndHeight(inflate);

        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(R.layout.activity_arvideo_share_item)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, inflate.getMeasuredHeight())
                .setBackGroundLevel(1f)
                .setAnimationStyle(R.style.PopBottomSlide)
                .setViewOnclickListener(this)
                .create();
        popupWindow.showAtLocation(content, Gravity.BOTTOM, 0, 0);
        // The state row and the complete button are hidden while the popup is up, and they come
        // back 230 ms after it is dismissed.
        goneStateView();
        popupWindow.setOnDismissListener(() -> MyThreadUtil.postDelayed(this::showStateView, 230L));
    }


    /**
     * Callback from CommonPopupWindow for the popup's view. It maps weixin, pengyouquan, qq and
     * kongjian to share types 1 to 4, and tv closes the popup.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        if (layoutResId == R.layout.activity_arvideo_share_item) {
            shareClick(view, R.id.weixin, 1);
            shareClick(view, R.id.pengyouquan, 2);
            shareClick(view, R.id.qq, 3);
            shareClick(view, R.id.kongjian, 4);
            view.findViewById(R.id.tv).setOnClickListener(v -> {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            });
        }
    }

    private void shareClick(View view, int resId, int type) {
        view.findViewById(resId).setOnClickListener(v -> sharePhoto(type));
    }

    private void goneStateView() {
        MyViewUtils.setGone(state);
        MyViewUtils.setGone(complete);
    }

    private void showStateView() {
        MyViewUtils.setVisibility(state);
        MyViewUtils.setVisibility(complete);
    }


    /**
     * Resolves the theme's share photo name to a file path through the resource manager and
     * decodes it. Returns null when there is no theme, no resource manager or no name.
     */
    private Bitmap getShareFore() {
        if (MyObjectUtils.isNotEmpty(mDxIconEntity) && MyObjectUtils.isNotEmpty(MapFunctionManager.getInstance().getResourceManage())) {
            String forePath = mDxIconEntity.getSharePhoto();
            if (MyStringUtils.isNotEmpty(forePath)) {
                String path = MapFunctionManager.getInstance().getResourceManage().getFilePath(forePath);
                return BitmapUtils.getBitmapFromSdCard(path);
            }
        }
        return null;
    }

    /**
     * Decodes the photo again and composites it with the theme foreground, or with the bundled
     * foreground when none exists. It passes the result, the share type and the activity id to the
     * share manager. A missing path or a failed composite shows a toast instead.
     */
    private void sharePhoto(int share) {
        if (MyStringUtils.isNotEmpty(photoPath)) {
            Bitmap bitmap = BitmapUtils.getBitmapFromSdCard(photoPath);
            Bitmap forePath = getShareFore();
            if (MyObjectUtils.isEmpty(forePath)) {
                forePath = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_unity_new_photo_share_forehead);
            }
            // The composite is kept in the field so release can recycle it later.
            shareBitmap = BitmapUtils.getPhotoShareBitmap(bitmap, forePath);
            if (MyObjectUtils.isNotEmpty(shareBitmap)) {
                UmShareManager.getInstance().shareArPhoto(mActivity, shareBitmap, share, mActId, 1);
            } else {
                ToastUtil.getInstance().toastCenterView(mContext, "没有分享图片");
            }
        } else {
            ToastUtil.getInstance().toastCenterView(mContext, "没有分享图片");
        }
    }

    /**
     * Copies the photo into a new media file. Only a successful copy registers the file with
     * system storage and shows a success toast. A missing path, no output file or a failed copy
     * produce no feedback.
     */
    private void downLoad() {
        if (MyStringUtils.isNotEmpty(photoPath)) {
            File photo = MyFileUtils.getOutputMediaFile(0);
            if (MyObjectUtils.isNotEmpty(photo)) {
                boolean b = FileUtils.copyFile(new File(photoPath), photo);
                if (b) {
                    MyFileUtils.onlyInsertSystemStorage(mActivity, photo);
                    ToastUtil.getInstance().toastCenterView(mContext, "图片保存成功");
                    TakePhotoHelper.insertSystemStorage(mActivity, photo);
                }
            }
        }
    }


    /**
     * Single click handler for all views bound to onViewClicked.
     */
    @OnClick({R.id.btn_take_photo, R.id.complete, R.id.photo_help_hide, R.id.img_back, R.id.photo_tip, R.id.record, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.record:
                // Going back to recording restores the tip icon only when a guide is set, then
                // hides the panel and notifies the listener.
                if (MyStringUtils.isNotEmpty(mGuideName)) {
                    MyViewUtils.setVisibility(mPhotoTip);
                }
                hideControl();
                if (MyObjectUtils.isNotEmpty(mDxPhotoViewNewListener)) {
                    mDxPhotoViewNewListener.onRecord();
                }
                break;
            case R.id.photo_help_hide:
                hideHelp();
                break;
            case R.id.img_back:
                if (MyObjectUtils.isNotEmpty(mDxPhotoViewNewListener)) {
                    mDxPhotoViewNewListener.onBack();
                }
                break;
            case R.id.photo_tip:
                showHelp();
                break;
            case R.id.complete:
                // The photo is copied before the overlay is released and hidden, and then the
                // listener receives the same path.
                downLoad();
                hide();
                if (MyObjectUtils.isNotEmpty(mDxPhotoViewNewListener)) {
                    mDxPhotoViewNewListener.onComplete(photoPath);
                }
                break;
            case R.id.share:
                showShare();
                break;
            case R.id.btn_take_photo:
                // Dismisses the index view, which shows the guide image and rules, once the
                // take-photo button is tapped.
                mIndexView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Frees the bitmaps and the guide resource, then hides the overlay. Showing a photo again
     * requires another showControl.
     */
    public void hide() {
        release();
        setVisibility(GONE);
    }

    public void hideControl() {
        MyViewUtils.setGone(mControl);
    }

    /**
     * Asks the resource manager to log out and recycle the guide bitmap. Both held bitmaps are
     * nulled after recycling, so a later release or showImage skips them.
     */
    private void release() {
        MapFunctionManager.getInstance().getResourceManage().logOut("新摆拍");
        MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(mGuideName);
        if (mBitmapPicture != null && !mBitmapPicture.isRecycled()) {
            mBitmapPicture.recycle();
            mBitmapPicture = null;
        }
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    /**
     * Host callbacks: back tap, record tap after the panel is hidden, and completion with the
     * photo path after saving.
     */
    public interface DxPhotoViewNewListener {

        void onBack();

        void onRecord();

        void onComplete(String photoPath);
    }


}
