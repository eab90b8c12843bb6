/*
 * Shows a burst of reward items that fade in one after another on a grid of up to three per row,
 * then fly one by one toward a fixed point near the bottom of the screen while shrinking, and
 * finally vanish. setData inflates one view per tool, places it with getItemX and getItemY, and
 * starts showAnimation at index 0. Each step posts the next index through mHandler, the last fade
 * starts showMoveAnimation the same way, and the last move posts MSG_COMPLETE, whose handler
 * removes the items and calls RewardReceiveViewListener.onComplete. mItemViewList ties these
 * phases together by index.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.expand.MyListUtils;
import com.lorverix.sportstravel.common.utils.ScreenUtil;
import com.lorverix.sportstravel.common.utils.StringUtil;
import com.lorverix.sportstravel.entity.dx.DxToolsEntity;

import java.util.ArrayList;
import java.util.List;

public class DxRewardReceiveView extends LinearLayout {

    private Context mContext;

    @BindView(R.id.content)
    RelativeLayout layoutContent;

    @BindView(R.id.imgPackage)
    ImageView imgPackage;

    /**
     * Set by setData and read by getItemX and getItemY, which use its size to decide how many
     * items share a row and how many rows there are.
     */
    private List<DxToolsEntity> mToolsList;

    /**
     * One inflated view per tool, in the same order as mToolsList, so an index is both the
     * animation step and the layout slot; cleared on each setData and after the sequence
     * completes.
     */
    private List<View> mItemViewList = new ArrayList<>();

    /**
     * Item size in pixels, converted from 100 by 120 dp in initView; used both to place items and
     * to find each item's center when it flies away.
     */
    private int mItemWidth;
    private int mItemHeight;

    private Handler mHandler;

    /**
     * Full screen size in pixels; item positions are computed against it rather than against the
     * container's own measured size.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * Handler message codes; for MSG_SHOW and MSG_MOVE, arg1 carries the index of the next item to
     * animate.
     */
    private final int MSG_SHOW = 0;

    private final int MSG_MOVE = 1;

    private final int MSG_COMPLETE = 2;

    RewardReceiveViewListener mRewardReceiveViewListener;

    public DxRewardReceiveView(Context context) {
        this(context,null);
        mContext = context;
    }

    public DxRewardReceiveView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        mContext = context;
    }

    /**
     * The other constructors chain here, so inflation and initView run once per instance, and the
     * layout is inflated into this view before initView binds to it.
     */
    public DxRewardReceiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.view_dx_reward_receive, this);
        initView();
    }

    private void initView() {
        // Binding must follow inflation, since it looks up content and imgPackage inside the
        // inflated layout.
        ButterKnife.bind(this);
        initHandler();
        mItemWidth = ScreenUtil.dipTopx(mContext,100);
        mItemHeight = ScreenUtil.dipTopx(mContext,120);
        mScreenWidth = ScreenUtil.getScreenWidth(mContext);
        mScreenHeight = ScreenUtil.getScreenHeight(mContext);
        // Starts hidden; show() makes it visible and onShowComplete hides it again.
        setVisibility(GONE);
    }

    /**
     * 页面按钮点击事件
     * @param view
     */
    @OnClick({R.id.layout_main})
    public void onViewClick(View view) {
        switch (view.getId()) {

        }
    }

    private void initHandler() {
        // A no-argument Handler uses the looper of the thread that builds the view, so the delayed
        // animation steps run on that same thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case MSG_SHOW:
                        int mPosition = msg.arg1;
                        showAnimation(mPosition);
                        break;

                    case MSG_MOVE:
                        int mPosition1 = msg.arg1;
                        showMoveAnimation(mPosition1);
                        break;

                    case MSG_COMPLETE:
                        onShowComplete();
                        break;
                }
            }
        };
    }

    /**
     * A blank path leaves the current image in place; otherwise the bitmap is fetched with 70 by
     * 70 as the requested size.
     */
    public void setPackageIconPath(String mPackageIconPath) {
        if (StringUtil.isNotBlank(mPackageIconPath)) {
            Bitmap mBitmap = MapFunctionManager.getInstance().getResourceManage().getBitmapResourceWithDp(mPackageIconPath, 70, 70);
            imgPackage.setImageBitmap(mBitmap);
        }
    }

    /**
     * Replaces all items and starts the reveal sequence at once; a list that fails the emptiness
     * check changes nothing. It does not make the view visible, so callers pair it with show().
     * mToolsList is assigned before the loop because getItemX and getItemY read its size.
     */
    public void setData(List<DxToolsEntity> toolsList) {
        if (MyListUtils.isNotEmpty(toolsList)) {
            mToolsList = toolsList;
            layoutContent.removeAllViews();
            mItemViewList.clear();
            for (int i = 0; i < mToolsList.size(); i++) {
                // Inflated without a parent, so the explicit size and margins below decide
                // placement; starts GONE so the fade can reveal it.
                View mView = LayoutInflater.from(mContext).inflate(R.layout.item_reward_tool, null);
                RelativeLayout.LayoutParams mViewLayoutParams = new RelativeLayout.LayoutParams(mItemWidth,mItemHeight);
                mViewLayoutParams.topMargin = getItemY(i);
                mViewLayoutParams.leftMargin = getItemX(i);
                mView.setVisibility(GONE);
                layoutContent.addView(mView, mViewLayoutParams);
                mItemViewList.add(mView);
                DxToolsEntity mTool = mToolsList.get(i);
                // A null entry still keeps its slot and view, which animates with the others, just
                // without an image or count.
                if (mTool != null) {
                    ImageView mImgArrow = mView.findViewById(R.id.img_tools);
                    TextView mTvCount = mView.findViewById(R.id.tv_count);
                    Bitmap mBitmap = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mTool.getPicture());
                    mImgArrow.setImageBitmap(mBitmap);
                    // Shows the count with an x prefix, so 3 becomes x3.
                    mTvCount.setText("x" + mTool.getCount());
                }
            }
            showAnimation(0);
        }
    }

    public void show(){
        setVisibility(VISIBLE);
    }

    /**
     * Fades item mPosition in over 1000 ms and schedules the next item 100 ms later, so the fades
     * overlap in a stagger; an out-of-range index does nothing, which ends the chain. With three
     * items, fades start at 0, 100 and 200 ms and the last ends at 1200 ms.
     */
    private void showAnimation(int mPosition) {
        if (mPosition < mItemViewList.size()) {
            View mView = mItemViewList.get(mPosition);
            ObjectAnimator mAnimator = ObjectAnimator.ofFloat(mView, "alpha", 0f, 1f);
            mAnimator.setDuration(1000);
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Only the last item's fade end starts the fly-away phase; the check reads the
                    // list's current size, so the list must not change while the sequence runs.
                    if (mPosition == mItemViewList.size() - 1) {
                        showMoveAnimation(0);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Made visible only when its fade begins, so the item does not appear at full
                    // opacity before alpha starts from zero.
                    mView.setVisibility(VISIBLE);
                }
            });
            mAnimator.start();

            int mNextPosition = mPosition + 1;
            if (mNextPosition < mItemViewList.size()) {
                Message mMessage = new Message();
                mMessage.what = MSG_SHOW;
                mMessage.arg1 = mNextPosition;
                mHandler.sendMessageDelayed(mMessage, 100);
            }
        }
    }

    /**
     * Moves item mPosition so its center lands at x = 135 dp and 55 dp above the screen bottom
     * while it shrinks to nothing, over 1000 ms with deceleration, then schedules the next item
     * 200 ms later. Continuing the three-item example, moves start at 1200, 1400 and 1600 ms, the
     * last ends at 2600 ms, and completion follows at 3100 ms.
     */
    private void showMoveAnimation(int mPosition) {
        if (mPosition < mItemViewList.size()) {
            View mView = mItemViewList.get(mPosition);
            // The center comes from the same margins setData used, so it matches where the item
            // was placed. At 3 px per dp on a 1080 by 1920 screen, the first of three items has
            // left 90 and width 300, so its center x is 240; the 405 px target gives a signed
            // distance of +165.
            int mCenterX = getItemX(mPosition) + mItemWidth / 2;
            int mCenterY = getItemY(mPosition) + mItemHeight / 2;
            int mTargetX = ScreenUtil.dipTopx(mContext,135);
            int mDistanceX = 0;
            if (mTargetX > mCenterX) {
                mDistanceX = mTargetX - mCenterX;
            } else {
                mDistanceX = -(mCenterX - mTargetX);
            }
            // Positive means downward: with top 780 and height 360 the center is 960, and 1920 -
            // 165 - 960 moves it by 795.
            int mDistanceY = mScreenHeight - ScreenUtil.dipTopx(mContext,55) - mCenterY;
            ObjectAnimator mAnimatorMoveX = ObjectAnimator.ofFloat(mView, "TranslationX", 0f, mDistanceX);
            ObjectAnimator mAnimatorMoveY = ObjectAnimator.ofFloat(mView, "TranslationY", 0f, mDistanceY);
            ObjectAnimator mAnimatorScaleOutX = ObjectAnimator.ofFloat(mView, "scaleX", 1f, 0f);
            ObjectAnimator mAnimatorScaleOutY = ObjectAnimator.ofFloat(mView, "scaleY", 1f, 0f);
            AnimatorSet mAnimatorSet = new AnimatorSet();
            mAnimatorSet.playTogether(mAnimatorMoveX,mAnimatorMoveY,mAnimatorScaleOutX,mAnimatorScaleOutY);
            mAnimatorSet.setDuration(1000);
            mAnimatorSet.setInterpolator(new DecelerateInterpolator());
            mAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only the last item's move end schedules MSG_COMPLETE, leaving a 500 ms pause
                    // before the views are removed.
                    if (mPosition == mItemViewList.size() - 1) {
                        mHandler.sendEmptyMessageDelayed(MSG_COMPLETE,500);
                    }
                }
            });
            mAnimatorSet.start();

            int mNextPosition = mPosition + 1;
            if (mNextPosition < mItemViewList.size()) {
                Message mMessage = new Message();
                mMessage.what = MSG_MOVE;
                mMessage.arg1 = mNextPosition;
                mHandler.sendMessageDelayed(mMessage, 200);
            }
        }
    }

    /**
     * Returns the 1-based row of a 0-based index at three items per row, the ceiling of (index +
     * 1) / 3: indices 0 to 2 give 1, and 3 to 5 give 2. An index of -1 also gives 1 through the
     * zero guard.
     */
    private int getIndexRow(int mIndex) {
        int mPageSize = mIndex + 1;
        int mRow = 1;
        if (mPageSize % 3 == 0) {
            mRow = mPageSize / 3;
            if (mRow == 0) {
                mRow = 1;
            }
        } else {
            mRow = mPageSize / 3 + 1;
        }
        return mRow;
    }

    /**
     * Returns the left margin that centers each row; a row's width depends on how many items
     * follow in the list. With width w and screen width S, a full row starts at S/2 - 1.5w, a
     * two-item row at S/2 - w, and a lone item at S/2 - w/2. With S = 1080 and w = 300, three
     * items get 90, 390 and 690, and two get 240 and 540.
     */
    private int getItemX(int mIndex) {
        int mItemX = 0;
        int mRow = getIndexRow(mIndex);
        int mPosition = mRow * 3;
        if (mIndex == mPosition - 1) {
            mItemX = mScreenWidth/2 + mItemWidth/2;
        }else if (mIndex == mPosition - 2){
            mItemX = mScreenWidth/2;
            if (mIndex+1 < mToolsList.size()) {
                mItemX = mScreenWidth/2 - mItemWidth/2;
            }
        }else if (mIndex == mPosition - 3){
            mItemX = mScreenWidth/2 - mItemWidth/2;
            if (mIndex+1 < mToolsList.size()) {
                mItemX = mScreenWidth/2 - mItemWidth;
            }
            if (mIndex+2 < mToolsList.size()) {
                mItemX = mScreenWidth/2 - mItemWidth - mItemWidth/2;
            }
        }
        return mItemX;
    }

    /**
     * Returns the top margin that centers the block of rows vertically, based on the row of the
     * last index. One row sits at S/2 - h/2; two rows at S/2 - h and S/2; three at S/2 - 1.5h, S/2
     * - h/2 and S/2 + h/2. Every row from the third on gets the third row's top. With S = 1920 and
     * h = 360, a single row gets 780.
     */
    private int getItemY(int mIndex) {
        int mItemY = 0;
        int mMaxIndex = mToolsList.size()-1;
        int mMaxRow = getIndexRow(mMaxIndex);
        int mRow = getIndexRow(mIndex);
        if (mMaxRow == 1) {
            mItemY = mScreenHeight/2 - mItemHeight/2;
        }else if (mMaxRow == 2){
            if (mRow == 1) {
                mItemY = mScreenHeight/2 - mItemHeight;
            } else {
                mItemY = mScreenHeight/2;
            }
        }else {
            if (mRow == 1) {
                mItemY = mScreenHeight/2 - mItemHeight/2 - mItemHeight;
            } else if (mRow== 2){
                mItemY = mScreenHeight/2 - mItemHeight/2;
            } else {
                mItemY = mScreenHeight/2 + mItemHeight/2;
            }
        }
        return mItemY;
    }

    /**
     * Removes only the item views, so imgPackage and the other layout children stay, then clears
     * the list, hides the view, and notifies the listener last.
     */
    private void onShowComplete() {
        for (int i = 0; i < mItemViewList.size(); i++) {
            layoutContent.removeView(mItemViewList.get(i));
        }
        mItemViewList.clear();
        setVisibility(GONE);
        if (mRewardReceiveViewListener != null) {
            mRewardReceiveViewListener.onComplete();
        }
    }

    public void setRewardReceiveViewListener(RewardReceiveViewListener rewardReceiveViewListener) {
        mRewardReceiveViewListener = rewardReceiveViewListener;
    }

    /**
     * Called once per finished sequence, after the items are removed and the view is hidden.
     */
    public interface RewardReceiveViewListener {
        void onComplete();
    }
}
