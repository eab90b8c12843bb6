/*
 * Shows a full-screen photo-audit panel that walks a pose photo through the states first photo,
 * taken, checking, rejected and passed, and reports every user action to one DxPhotoViewListener.
 * The host calls setThemeData, setTipsRules, showGuide and setOrder to configure it, sets the
 * image paths, and then drives it with showView, setCurrentStatus and hideView. setCurrentStatus
 * is the central switch: it decides which buttons, tips and images are visible, and it loads
 * themed button bitmaps through the MapFunctionManager resource manager. Bitmaps obtained that
 * way, plus the decoded picture and share image, stay referenced in fields until release()
 * recycles them, which hideView triggers. releaseCache deletes the cached photo files, and share
 * composes the share image from the stored share path.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.constants.UrlFactory;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.expand.MyObjectUtils;
import com.lorverix.sportstravel.common.expand.MyScreenUtil;
import com.lorverix.sportstravel.common.expand.MyStringUtils;
import com.lorverix.sportstravel.common.expand.MyUnityMessageUtils;
import com.lorverix.sportstravel.common.expand.MyViewUtils;
import com.lorverix.sportstravel.common.utils.AssetsUtils;
import com.lorverix.sportstravel.common.utils.BitmapUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.common.utils.ToastUtil;
import com.lorverix.sportstravel.common.utils.UnityCacheUtil;
import com.lorverix.sportstravel.dialog.CustomNormalDialog;
import com.lorverix.sportstravel.entity.dx.DxFontEntity;
import com.lorverix.sportstravel.entity.dx.DxIconEntity;
import com.lorverix.sportstravel.support.umshare.UmShareManager;

import java.util.List;

/**
 * description: 拍照审核界面
 */
public class DxPhotoView extends RelativeLayout {

    /**
     * Status codes stored in mCurrentStatus, ranging from -2 to 2; setCurrentStatus switches on
     * them and releaseCache checks STATUS_TOOK_PHOTO.
     */
    public static final int STATUS_INDEX = -2;//首次拍照
    public static final int STATUS_UNPASS = -1;//审核未通过
    public static final int STATUS_TOOK_PHOTO = 0;//已拍照
    public static final int STATUS_CHECKING = 1;//正在审核
    public static final int STATUS_PASS = 2;//审核通过

    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.tv_check_tips)
    TextView tvCheckTips;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.layout_share)
    RelativeLayout layoutShare;
    @BindView(R.id.card_view)
    CardView mCardView;
    @BindView(R.id.photo_tip)
    ImageView mPhotoTip;

    @BindView(R.id.photo_help_layout)
    ConstraintLayout mPhotoHelpLayout;
    @BindView(R.id.tv_index_rule)
    TextView mTvIndexRules;
    @BindView(R.id.photo_help_hide)
    TextView mPhotoHide;
    @BindView(R.id.photo_help)
    ImageView mPhotoImageHelp;
    @BindView(R.id.tv_help_rules)
    TextView mTvHelpRules;

    @BindView(R.id.image_index_photo)
    ImageView mIndexViewPhoto;

    /**
     * Normal (N) and pressed (P) button backgrounds loaded in setCurrentStatus. They keep their
     * value between calls, so a blank resource name leaves any earlier bitmap in place, and
     * release() recycles them by name through the resource manager.
     */
    Bitmap bitmapRemakeN;
    Bitmap bitmapSubmitN;
    Bitmap bitmapRemakeP;
    Bitmap bitmapSubmitP;
    Bitmap bitmapCompleteN;
    Bitmap bitmapCompleteP;
    Bitmap bitmapResubmitN;
    Bitmap bitmapResubmitP;

    /**
     * Offset and original top of the help image, captured by hideHelp so that showHelp can replay
     * the same animation in reverse; both are 0 until hideHelp has run once.
     */
    private int mOffset;
    private int mPhotoHelpTop;

    @BindView(R.id.indexView)
    ConstraintLayout mIndexView;
    @BindView(R.id.layoutMain)
    LinearLayout mLinearLayout;

    /**
     * Last value passed to setCurrentStatus; releaseCache reads it to decide whether photo files
     * can be deleted at the end of a level.
     */
    int mCurrentStatus; //当前展示状态;
    //合照保存路径
    private String mCheckImgPath;
    private String mShareImgPath;
    //审核通过图片
    private String mPassedImagePath;
    Button btnClose;
    LinearLayout layoutQuite;

    private Context mContext;
    /**
     * When false, STATUS_CHECKING also shows the "go to other levels" row (layoutQuite).
     */
    private boolean isOrder;
    public DxPhotoViewListener mDxPhotoViewListener;
    View mPhotoView;
    //图片用完需要回收
    private Bitmap mBitmapPicture;
    /**
     * Composite share image built in share(); it is kept so release() can recycle it after the
     * share call has used it.
     */
    private Bitmap mBitmapPhotoShare;
    DxIconEntity mDxIconEntity;
    PopupWindow mPopupWindow;
    //新手引导图片
    private String mGuideName;

    /**
     * Package-private convenience constructor that chains to the three-argument one, which does
     * all setup in initView.
     */
    DxPhotoView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public DxPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        this.mContext = context;
    }

    /**
     * mContext must be assigned before initView, because every inflation and dp conversion there
     * reads it.
     */
    public DxPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        // Inflates the layout without a parent and adds it with MATCH_PARENT in both directions
        // (-1, -1), so it fills this RelativeLayout.
        mPhotoView = LayoutInflater.from(mContext).inflate(R.layout.view_dx_photo, null);
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        addView(mPhotoView, layoutParams);
        // Binding against the inflated tree fills every @BindView field and click handler; it must
        // happen before the mCardView sizing at the end of this method.
        ButterKnife.bind(this, mPhotoView);

        // The close button is built in code and added after the inflated layout, so it is drawn
        // above it in the top-left corner, 35dp square with a 15dp margin. Its background comes
        // later from setThemeData.
        btnClose = new Button(mContext);
        // 大小，边距设置
        LayoutParams layoutClose = new LayoutParams(ScreenUtil.dipTopx(mContext, 35), ScreenUtil.dipTopx(mContext, 35));
        layoutClose.setMargins(ScreenUtil.dipTopx(mContext, 15), ScreenUtil.dipTopx(mContext, 15), 0, 0);
        addView(btnClose, layoutClose);
        btnClose.setOnClickListener(v -> {
            if (mDxPhotoViewListener != null) {
                mDxPhotoViewListener.onClose();
            }
        });

        // Right-aligned row "先去其它关卡看看" plus an icon; the whole row is clickable and calls
        // onGoOther. It starts hidden and only STATUS_CHECKING with isOrder false shows it.
        layoutQuite = new LinearLayout(mContext);
        layoutQuite.setGravity(Gravity.RIGHT | Gravity.CENTER);
        layoutQuite.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lpQuite = new LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtil.dipTopx(mContext, 35));
        lpQuite.addRule(ALIGN_PARENT_RIGHT);
        lpQuite.setMargins(0, ScreenUtil.dipTopx(mContext, 15), ScreenUtil.dipTopx(mContext, 15), 0);
        addView(layoutQuite, lpQuite);
        layoutQuite.setOnClickListener(v -> {
            if (mDxPhotoViewListener != null) {
                mDxPhotoViewListener.onGoOther();
            }
        });
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textView.setText("先去其它关卡看看");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#ffffff"));
        layoutQuite.addView(textView, layoutParams1);
        //关闭图标
        ImageView ivCuite = new ImageView(mContext);
        LinearLayout.LayoutParams quiteLayout = new LinearLayout.LayoutParams(ScreenUtil.dipTopx(mContext, 25), ScreenUtil.dipTopx(mContext, 20));
        quiteLayout.setMargins(ScreenUtil.dipTopx(mContext, 5), 0, 0, 0);
        ivCuite.setImageResource(R.mipmap.ic_dx_photo_quite);
        layoutQuite.addView(ivCuite, quiteLayout);
        // 默认隐藏
        layoutQuite.setVisibility(View.GONE);
        // The card is 60% of the screen width, with height keeping the screen's aspect ratio minus
        // 50dp. For example, on a 1080x1920 screen at density 3, width = 648 and height =
        // 648*1920/1080 - 150 = 1152 - 150 = 1002. Multiplying before dividing keeps the integer
        // result exact.
        int layoutWidth = (int) (ScreenUtil.getScreenWidth(mContext) * 0.6);
        int layoutHeight = layoutWidth * ScreenUtil.getScreenHeight(mContext) / ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dipTopx(mContext, 50);
        // Casting to LinearLayout.LayoutParams requires that the card's parent in view_dx_photo is
        // a LinearLayout.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mCardView.getLayoutParams();
        layoutParams2.width = layoutWidth;
        layoutParams2.height = layoutHeight;
        mCardView.setLayoutParams(layoutParams2);
    }

    /**
     * Applies theme resources: the close button gets the module background with an optional
     * pressed variant. Tip text colour and size change only when the font entity gives a non-blank
     * colour or a positive size.
     */
    public void setThemeData(DxIconEntity mDxIconEntity, DxFontEntity mDxFontEntity) {
        this.mDxIconEntity = mDxIconEntity;
        // The entity is kept even when the background name is blank, because getShareFore,
        // setCurrentStatus and release() read other names from it later.
        if (mDxIconEntity != null && StringUtil.isNotBlank(mDxIconEntity.getModuleBack())) {
            Bitmap bgBitmap = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(this.mDxIconEntity.getModuleBack());
            Bitmap bgBitmapForce = null;
            if (StringUtil.isNotBlank(this.mDxIconEntity.getModuleBackH())) {
                bgBitmapForce = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(this.mDxIconEntity.getModuleBackH());
            }
            AssetsUtils.setViewBackgroundBitmap(btnClose, bgBitmap, bgBitmapForce);

        }
        if (mDxFontEntity != null) {
            if (StringUtil.isNotBlank(mDxFontEntity.getPoseModuleContentFontColor())) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the theme colour must be a valid colour string.
                tvCheckTips.setTextColor(Color.parseColor(mDxFontEntity.getPoseModuleContentFontColor()));
            }
            if (mDxFontEntity.getPoseModuleContentFontSize() > 0) {
                tvCheckTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, mDxFontEntity.getPoseModuleContentFontSize());
            }
        }
    }

    /**
     * Chooses the pass message in STATUS_PASS: "恭喜你通过!" when auditing was required, "提交成功！"
     * otherwise.
     */
    boolean needAudit;

    public void setNeedAudit(boolean needAudit) {
        this.needAudit = needAudit;
    }

    /**
     * Returns the theme's share foreground decoded from its file path, or null when there is no
     * entity, no resource manager or no share photo name; share() then falls back to a bundled
     * resource.
     */
    private Bitmap getShareFore() {
        if (MyObjectUtils.isNotEmpty(mDxIconEntity) && MyObjectUtils.isNotEmpty(MapFunctionManager.getInstance().getResourceManage())) {
            String sharePhotoName = mDxIconEntity.getSharePhoto();
            if (MyStringUtils.isNotEmpty(sharePhotoName)) {
                String sdPath = MapFunctionManager.getInstance().getResourceManage().getFilePath(sharePhotoName);
                return BitmapUtils.getBitmapFromSdCard(sdPath);
            }
        }
        return null;
    }

    /**
     * 按钮点击事件
     *
     * @param view
     */
    @OnClick({R.id.btn_take_photo, R.id.btn_complete, R.id.btn_left, R.id.btn_right, R.id.img_share
            , R.id.photo_help_hide, R.id.photo_tip, R.id.btn_close_photo})
    public void onViewClick(View view) {
        // The click sound plays for every bound id before the switch, including ids with no case.
        SmallSoundUtil.getInstance().playSoundInGame();
        switch (view.getId()) {
            case R.id.btn_left:
                // 任务引导
                if (MyStringUtils.isNotEmpty(mGuideName)) {
                    MyViewUtils.setVisibility(mPhotoTip);
                }
                //重新拍摄
                if (mDxPhotoViewListener != null) {
                    mDxPhotoViewListener.onMakeClick();
                }
                break;
            case R.id.btn_right:
                //提交审核
                if (mDxPhotoViewListener != null) {
                    mDxPhotoViewListener.onSubmitClick();
                }
                break;
            case R.id.btn_take_photo:
                //去拍摄
                mIndexView.setVisibility(GONE);
                if (mDxPhotoViewListener != null) {
                    mDxPhotoViewListener.onGoPhotoClick();
                }
                break;
            case R.id.btn_complete:
                // Hides the view and releases its bitmaps before the listener runs, so the
                // listener sees this view already gone.
                hideView();
                //完成任务
                if (mDxPhotoViewListener != null) {
                    mDxPhotoViewListener.onCompleteClick();
                }
                break;
            case R.id.img_share:
                if (mDxPhotoViewListener != null) {
                    mDxPhotoViewListener.onShareClick();
                }
                break;
            case R.id.photo_help_hide:
                // 首次拍照界面，关闭摆姿势引导
                hideHelp();
                break;
            case R.id.photo_tip:
                // 拍照与摆姿势界面，开启摆姿势引导
                showHelp();
                break;
            default:
                break;
        }
    }

    /**
     * Joins each rule followed by a newline, so ["a","b"] becomes "a\nb\n", and puts the same text
     * in both the index and help views. A null or empty list leaves the existing text unchanged.
     */
    public void setTipsRules(List<String> tipsRules) {
        if (MyListUtils.isNotEmpty(tipsRules)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < tipsRules.size(); i++) {
                builder.append(tipsRules.get(i));
                builder.append("\n");
            }
            mTvIndexRules.setText(builder.toString());
            mTvHelpRules.setText(builder.toString());
        }
    }

    /**
     * 隐藏帮助
     */
    private void hideHelp() {
        // Collapses the help image into the top-right corner: the pivot is its right edge at the
        // top, it scales and fades to 0, and it moves 25dp right. translationY of offset minus top
        // moves its top edge to 25dp from the parent's top. For example, with top = 200px and
        // offset = 75px, translationY goes 0 to -125. The layout is set GONE only after the 500ms
        // animation ends.
        mTvHelpRules.setVisibility(GONE);
        mOffset = MyScreenUtil.dip2px(25);
        // getTop is only meaningful after layout, so this must run when the help layout is on
        // screen; the value is saved for showHelp.
        mPhotoHelpTop = mPhotoImageHelp.getTop();
        MyViewUtils.setGone(mPhotoHide);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(mPhotoImageHelp, "translationX", 0, mOffset);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(mPhotoImageHelp, "translationY", 0, mOffset - mPhotoHelpTop);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mPhotoImageHelp, "scaleX", 1, 0);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mPhotoImageHelp, "scaleY", 1, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mPhotoImageHelp, "alpha", 1, 0);
        mPhotoImageHelp.setPivotX(mPhotoImageHelp.getWidth());
        mPhotoImageHelp.setPivotY(0);
        AnimatorSet set = new AnimatorSet();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                MyViewUtils.setGone(mPhotoHelpLayout);
            }
        });
        set.playTogether(translationX, translationY, scaleX, scaleY, alpha);
        set.setDuration(500);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    /**
     * 显示帮助
     */
    private void showHelp() {
        // Runs the hideHelp animation in reverse from the saved offset and top, and shows the hide
        // button only when it finishes. If hideHelp never ran, both values are 0 and the image
        // only scales and fades in place.
        mTvHelpRules.setVisibility(VISIBLE);
        mPhotoHelpLayout.setVisibility(VISIBLE);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(mPhotoImageHelp, "translationX", mOffset, 0);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(mPhotoImageHelp, "translationY", mOffset - mPhotoHelpTop, 0);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mPhotoImageHelp, "scaleX", 0, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mPhotoImageHelp, "scaleY", 0, 1);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mPhotoImageHelp, "alpha", 0, 1);

        mPhotoImageHelp.setPivotX(mPhotoImageHelp.getWidth());
        mPhotoImageHelp.setPivotY(0);

        AnimatorSet set = new AnimatorSet();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                MyViewUtils.setVisibility(mPhotoHide);
            }
        });
        set.playTogether(translationX, translationY, scaleX, scaleY, alpha);
        set.setDuration(500);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    /**
     * 获取当前状态
     *
     * @return
     */
    public int getCurrentStatus() {
        return mCurrentStatus;
    }

    public String getCheckImgPath() {
        return mCheckImgPath;
    }

    public void setCheckImgPath(String mCheckImgPath) {
        this.mCheckImgPath = mCheckImgPath;
    }

    public String getShareImgPath() {
        return mShareImgPath;
    }

    public String getPassedImagePath() {
        return mPassedImagePath;
    }

    public void setPassedImagePath(String mPassedImagePath) {
        this.mPassedImagePath = mPassedImagePath;
    }

    public void setShareImgPath(String mShareImgPath) {
        this.mShareImgPath = mShareImgPath;
    }

    /**
     * 显示自己
     */
    public void showView() {
        // Shows this view with the index screen and photo area hidden, and replaces the current
        // picture through showPicture; the host then picks the visible state with
        // setCurrentStatus.
        setVisibility(VISIBLE);
        mIndexView.setVisibility(GONE);
        hidePhoto();
        showPicture("", false);
    }

    /**
     * Recycles the previous picture before decoding the new file, so only one decoded photo is
     * held at a time. The boolean parameter does not affect the result.
     */
    private void showPicture(String path, boolean isCheckImg) {
        if (mBitmapPicture != null && !mBitmapPicture.isRecycled()) {
            mBitmapPicture.recycle();
        }
        mBitmapPicture = BitmapUtils.getBitmapFromSdCard(path);
        imgPhoto.setImageBitmap(mBitmapPicture);
    }

    /**
     * 隐藏自己
     */
    public void hideView() {
        // Clears the picture and hides the photo area before release() recycles the themed
        // bitmaps. release() reads names from mDxIconEntity, so setThemeData must have supplied an
        // entity first.
        showPicture("", false);
        hidePhoto();
        setVisibility(GONE);
        release();
    }

    public void setDxPhotoViewListener(DxPhotoViewListener listener) {
        this.mDxPhotoViewListener = listener;
    }

    /**
     * 显示图片
     */
    public void showPhoto() {
        // The null checks let these be called safely even if binding did not find layoutMain.
        if (mLinearLayout != null) {
            mLinearLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏图片
     */
    public void hidePhoto() {
        if (mLinearLayout != null) {
            mLinearLayout.setVisibility(GONE);
        }
    }


    /**
     * 设置当前状态
     * @param status -1表示未通过
     *               0表示已拍摄
     *               1表示审核中
     *               2表示审核通过
     */
    public void setCurrentStatus(int status) {
        // Each call first restores the close button and hides the pose tip, and each branch then
        // sets every control it cares about. That is why states can be entered in any order; -2 is
        // the STATUS_INDEX first-photo screen, the only one that shows the tip.
        mCurrentStatus = status;
        MyViewUtils.setVisibility(btnClose);
        MyViewUtils.setGone(mPhotoTip);
        switch (status) {
            case -2:
                mIndexView.setVisibility(VISIBLE);
                MyViewUtils.setVisibility(mPhotoTip);
                break;
            case STATUS_UNPASS:
                //审核不通过状态
                mIndexView.setVisibility(GONE);
                // Leaving the photo-taking screen, so the Unity side is told to clear the pose
                // overlay and close photo mode; every state except the index screen does this.
                MyUnityMessageUtils.clearPoseImage();
                MyUnityMessageUtils.closeTypePhoto();
                tvCheckTips.setText("啊哦~没通过!");

                // Themed backgrounds are used only when both normal and pressed bitmaps are
                // available; otherwise a bundled drawable is used. Without an entity or resource
                // manager, the buttons keep whatever background they had.
                if (mDxIconEntity != null && MapFunctionManager.getInstance().getResourceManage() != null) {

                    if (StringUtil.isNotBlank(mDxIconEntity.getPoseReMake())) {
                        bitmapRemakeN = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getPoseReMake());
                    }
                    if (StringUtil.isNotBlank(mDxIconEntity.getPoseReMakeH())) {
                        bitmapRemakeP = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getPoseReMakeH());
                    }
                    //重新拍摄背景更换
                    if (bitmapRemakeN != null && bitmapRemakeP != null) {
                        //图片方式
                        AssetsUtils.setViewBackgroundBitmap(btnLeft, bitmapRemakeN, bitmapRemakeP);
                    } else {
                        btnLeft.setBackgroundResource(R.drawable.bg_btn_dx_photo_remake);
                    }

                    if (StringUtil.isNotBlank(mDxIconEntity.getPoseResubmit())) {
                        bitmapResubmitN = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getPoseResubmit());
                    }
                    if (StringUtil.isNotBlank(mDxIconEntity.getPoseResubmitH())) {
                        bitmapResubmitP = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getPoseResubmitH());
                    }

                    //提交审核背景更换
                    if (bitmapResubmitN != null && bitmapResubmitP != null) {
                        //图片方式
                        AssetsUtils.setViewBackgroundBitmap(btnRight, bitmapResubmitN, bitmapResubmitP);
                    } else {
                        btnRight.setBackgroundResource(R.drawable.bg_btn_dx_photo_resubmit);
                    }
                }


                // A rejected photo can only be retaken: the submit button stays hidden, and the
                // share area and rejected share image are shown.
                btnLeft.setVisibility(VISIBLE);
                btnRight.setVisibility(GONE);
                btnComplete.setVisibility(GONE);
                layoutShare.setVisibility(VISIBLE);
                layoutQuite.setVisibility(GONE);

                showPhoto();
                // Dismisses the checking-state tip popup, which STATUS_CHECKING may have left
                // showing.
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
                showPicture(mShareImgPath, false);
                break;
            case STATUS_TOOK_PHOTO:
                //拍摄完成状态
                mIndexView.setVisibility(GONE);
                MyUnityMessageUtils.clearPoseImage();
                MyUnityMessageUtils.closeTypePhoto();
                // The taken state hides the tip text; STATUS_CHECKING and STATUS_PASS make it
                // visible again.
                tvCheckTips.setVisibility(GONE);

                if (mDxIconEntity != null && MapFunctionManager.getInstance().getResourceManage() != null) {

                    if (StringUtil.isNotBlank(mDxIconEntity.getPoseReMake())) {
                        bitmapRemakeN = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getPoseReMake());
                    }
                    if (StringUtil.isNotBlank(mDxIconEntity.getPoseReMakeH())) {
                        bitmapRemakeP = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getPoseReMakeH());
                    }
                    //重新拍摄背景更换
                    if (bitmapRemakeN != null && bitmapRemakeP != null) {
                        //图片方式
                        AssetsUtils.setViewBackgroundBitmap(btnLeft, bitmapRemakeN, bitmapRemakeP);
                    } else {
                        btnLeft.setBackgroundResource(R.drawable.bg_btn_dx_photo_remake);
                    }

                    // Uses the submit images here, while the rejected state uses the resubmit
                    // images, so the same right button looks different in the two states.
                    if (StringUtil.isNotBlank(mDxIconEntity.getPoseSubmit())) {
                        bitmapSubmitN = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getPoseSubmit());
                    }
                    if (StringUtil.isNotBlank(mDxIconEntity.getPoseSubmitH())) {
                        bitmapSubmitP = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getPoseSubmitH());
                    }

                    //提交审核背景更换
                    if (bitmapSubmitN != null && bitmapSubmitP != null) {
                        //图片方式
                        AssetsUtils.setViewBackgroundBitmap(btnRight, bitmapSubmitN, bitmapSubmitP);
                    } else {
                        btnRight.setBackgroundResource(R.drawable.bg_btn_dx_photo_submit);
                    }
                }


                btnLeft.setVisibility(VISIBLE);
                btnRight.setVisibility(VISIBLE);
                btnComplete.setVisibility(GONE);
                layoutShare.setVisibility(GONE);
                layoutQuite.setVisibility(GONE);

                showPhoto();

                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
                // Shows the local check image, not the share image, while the user decides between
                // retaking and submitting.
                showPicture(mCheckImgPath, true);
                break;
            case STATUS_CHECKING:
                //审核中状态
                mIndexView.setVisibility(GONE);
                MyUnityMessageUtils.clearPoseImage();
                MyUnityMessageUtils.closeTypePhoto();
                //关闭按钮
                MyViewUtils.setGone(btnClose);
                tvCheckTips.setText("审核中...");
                tvCheckTips.setVisibility(VISIBLE);
                btnLeft.setVisibility(GONE);
                btnRight.setVisibility(GONE);
                btnComplete.setVisibility(GONE);
                layoutShare.setVisibility(VISIBLE);

                //默认显示
                showPhoto();
                // The popup is created once and reused; later states only dismiss it.
                if (mPopupWindow == null) {
                    initPopupWindow();
                }
                // Waits for the next layout pass so imgShare has a real window position. It then
                // shows the popup 45dp below the icon's top-left corner and removes itself, so
                // each entry into this state shows the popup at most once.
                imgShare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int[] locations = new int[2];
                        imgShare.getLocationInWindow(locations);
                        mPopupWindow.showAtLocation(imgShare, Gravity.NO_GRAVITY, locations[0], locations[1] + ScreenUtil.dipTopx(mContext, 45));
                        imgShare.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

                if (!isOrder) {
                    //显示其它关卡按钮
                    MyViewUtils.setVisibility(layoutQuite);
                }
                showPicture(mShareImgPath, false);
                break;
            case STATUS_PASS:
                //审核通过
                mIndexView.setVisibility(GONE);
                MyUnityMessageUtils.clearPoseImage();
                MyUnityMessageUtils.closeTypePhoto();
                tvCheckTips.setVisibility(VISIBLE);
                // needAudit only changes the message; the pass layout is the same either way.
                if (needAudit) {
                    tvCheckTips.setText("恭喜你通过!");
                } else {
                    tvCheckTips.setText("提交成功！");
                }
                btnLeft.setVisibility(GONE);
                btnRight.setVisibility(GONE);
                //完成背景更换
                if (mDxIconEntity != null && MapFunctionManager.getInstance().getResourceManage() != null) {

                    if (StringUtil.isNotBlank(mDxIconEntity.getPoseComplete())) {
                        bitmapCompleteN = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getPoseComplete());
                    }
                    if (StringUtil.isNotBlank(mDxIconEntity.getPoseCompleteH())) {
                        bitmapCompleteP = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mDxIconEntity.getPoseCompleteH());
                    }
                    //完成背景更换
                    if (bitmapCompleteN != null && bitmapCompleteP != null) {
                        //图片方式
                        AssetsUtils.setViewBackgroundBitmap(btnComplete, bitmapCompleteN, bitmapCompleteP);
                    } else {
                        btnComplete.setBackgroundResource(R.drawable.bg_btn_dx_photo_complete);
                    }
                }
                btnComplete.setVisibility(VISIBLE);
                layoutShare.setVisibility(VISIBLE);
                layoutQuite.setVisibility(GONE);
                showPhoto();
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
                //加载审核通过的图片
                if (StringUtil.isNotBlank(mPassedImagePath)) {
                    // Loads the approved image from the server URL with disk caching off, so each
                    // entry into this state fetches it again. A blank path leaves imgPhoto as it
                    // was.
                    Glide.with(mContext).load(UrlFactory.getImgUrl(mPassedImagePath))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imgPhoto);
                }
                break;
        }
    }

    @SuppressLint("InflateParams")
    private void initPopupWindow() {
        // The popup width is 31dp plus 20% of the screen width, and its height keeps a 147:339
        // ratio. For example, at 1080px width and density 3, width = 93 + 216 = 309 and height =
        // 309*147/339 = 133. The transparent background together with outside-touchable lets a tap
        // outside dismiss it, and non-focusable leaves input with the activity.
        mPopupWindow = new PopupWindow(this);
        //设置图片适应区域
        int wigth = ScreenUtil.dipTopx(mContext, 31) + (int) (ScreenUtil.getScreenWidth(mContext) * 0.2);
        int height = wigth * 147 / 339;
        mPopupWindow.setWidth(wigth);
        mPopupWindow.setHeight(height);
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.view_popup_picture_tips, null);
        ImageView imgPop = popupView.findViewById(R.id.img);
        imgPop.setImageResource(R.mipmap.img_picture_tips);
        mPopupWindow.setContentView(popupView);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setAnimationStyle(R.style.popup_anim_style);
    }

    /**
     * 图片用完需要置空释放
     */
    public void release() {
        // Recycles every themed button bitmap and the guide image by name through the resource
        // manager, then the two bitmaps this class decodes itself. Their fields are set to null so
        // a second release() skips them.
        MapFunctionManager.getInstance().getResourceManage().logOut("拍照审核");
        MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(mDxIconEntity.getPoseReMake());
        MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(mDxIconEntity.getPoseReMakeH());
        MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(mDxIconEntity.getPoseSubmit());
        MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(mDxIconEntity.getPoseSubmitH());
        MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(mDxIconEntity.getPoseComplete());
        MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(mDxIconEntity.getPoseCompleteH());
        MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(mDxIconEntity.getPoseResubmit());
        MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(mDxIconEntity.getPoseResubmitH());
        MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(mGuideName);
        if (mBitmapPicture != null && !mBitmapPicture.isRecycled()) {
            mBitmapPicture.recycle();
            mBitmapPicture = null;
            MapFunctionManager.getInstance().getResourceManage().logOut("摆拍照片回收");
        }
        if (mBitmapPhotoShare != null && !mBitmapPhotoShare.isRecycled()) {
            mBitmapPhotoShare.recycle();
            mBitmapPhotoShare = null;
            MapFunctionManager.getInstance().getResourceManage().logOut("分享图片回收");
        }
    }

    /**
     * 提交前确认
     */
    private void showConfirmDialog() {
        // Asks for confirmation and calls onSubmitClick only when the user presses the positive
        // button; cancelling just closes the dialog.
        CustomNormalDialog.Builder builder = new CustomNormalDialog.Builder(mContext);
        builder.setMessage("提交后将无法修改，是否确认提交？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            if (mDxPhotoViewListener != null) {
                mDxPhotoViewListener.onSubmitClick();
            }
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * 拍摄审核
     *
     */
    public interface DxPhotoViewListener {
        // 返回
        void onClose();

        // 重新拍摄
        void onMakeClick();

        //提交审核
        void onSubmitClick();

        //去拍摄
        void onGoPhotoClick();

        //分享
        void onShareClick();

        //完成任务
        void onCompleteClick();

        //去其它关卡看看
        void onGoOther();

    }

    /**
     * Loads the same guide bitmap into both the help image and the index-screen image, and shows
     * the tip that opens help. An empty name hides the help layout and the tip instead. The name
     * is stored so release() can recycle it.
     */
    public void showGuide(String guideName) {
        mGuideName = guideName;
        if (MyStringUtils.isNotEmpty(guideName)) {
            mPhotoImageHelp.setImageBitmap(MapFunctionManager.getInstance()
                    .getResourceManage()
                    .getBitmapResource(guideName));
            mIndexViewPhoto.setImageBitmap(MapFunctionManager.getInstance()
                    .getResourceManage()
                    .getBitmapResource(guideName));
            MyViewUtils.setVisibility(mPhotoTip);
        } else {
            MyViewUtils.setGone(mPhotoHelpLayout);
            MyViewUtils.setGone(mPhotoTip);
        }
    }

    public void setOrder(boolean order) {
        isOrder = order;
    }

    /**
     * 释放摆拍照片缓存数据
     *
     * @param isEnd 是否是在关卡结束时调用
     */
    public void releaseCache(boolean isEnd) {
        // With isEnd false, both cached files are always deleted. At level end they are deleted
        // only in STATUS_TOOK_PHOTO, so files for a photo already submitted, checking, rejected or
        // passed stay available. Paths are cleared after deletion, so repeated calls do nothing.
        if (!isEnd) {
            //清理所有缓存图片
            if (StringUtil.isNotBlank(mCheckImgPath)) {
                UnityCacheUtil.deleteCacheFile(mCheckImgPath);
                mCheckImgPath = null;
            }
            if (StringUtil.isNotBlank(mShareImgPath)) {
                UnityCacheUtil.deleteCacheFile(mShareImgPath);
                mShareImgPath = null;
            }
        } else {
            //仅在已拍照未提交时清理
            if (mCurrentStatus == STATUS_TOOK_PHOTO) {
                if (StringUtil.isNotBlank(mCheckImgPath)) {
                    UnityCacheUtil.deleteCacheFile(mCheckImgPath);
                    mCheckImgPath = null;
                }
                if (StringUtil.isNotBlank(mShareImgPath)) {
                    UnityCacheUtil.deleteCacheFile(mShareImgPath);
                    mShareImgPath = null;
                }
            }
        }
    }

    /**
     * 执行分享功能
     */
    public void share(Activity activity, String title) {
        // Decodes the share photo and merges it with the theme foreground, or the bundled default
        // when the theme has none. The result is shared only when composition returns a bitmap. A
        // blank share path shows a toast instead.
        if (StringUtil.isNotBlank(mShareImgPath)) {
            Bitmap bitmapPhoto = BitmapUtils.getBitmapFromSdCard(mShareImgPath);
            //分享图片
            Bitmap fore = getShareFore();
            if (MyObjectUtils.isEmpty(fore)) {
                fore = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.bg_dx_photo_share_forehead);
            }
            // Kept in a field rather than a local so release() can recycle it after sharing.
            mBitmapPhotoShare = BitmapUtils.getPhotoShareBitmap(bitmapPhoto, fore);
            if (mBitmapPhotoShare != null) {
                UmShareManager.getInstance().sharePictureBitmap(activity, mBitmapPhotoShare, title);
            }
        } else {
            ToastUtil.getInstance().toastCustomView(mContext, "无分享图片!", Toast.LENGTH_LONG);
        }
    }
}
