/*
 * Shows the scan guide inside a screen instead of as a dialog: the same layout is inflated into
 * this LinearLayout, shown with showScanGuide, hidden by tapping tv_know, and reported upward
 * through DxScanGuideViewListener.dismiss. The clue image is loaded only after a layout pass, so
 * it can be sized to the ImageView. release returns that bitmap to the resource manager by the
 * name showScanGuide stored.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.manger.MapFunctionManager;
import com.lorverix.sportstravel.common.expand.click.ClickAntiShakeUtils;
import com.lorverix.sportstravel.common.utils.SmallSoundUtil;

public class DxScanGuideView extends LinearLayout {

    private Context mContext;

    @BindView(R.id.img_clue)
    ImageView mImgClue;

    private String mClueImageName;

    DxScanGuideViewListener mDxScanGuideViewListener;

    public DxScanGuideView(Context context) {
        this(context, null);
    }

    public DxScanGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DxScanGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Inflating with this as the root attaches the layout to this view, and binding against the
     * result finds img_clue, tv_clue and tv_know.
     */
    private void initView() {
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        View mContentView = mLayoutInflater.inflate(R.layout.dx_view_scan_guide_dialog, this);
        ButterKnife.bind(this, mContentView);
    }

    @OnClick({R.id.tv_clue, R.id.tv_know})
    public void onViewClicked(View view) {
        // Plays before the click check, so rejected repeat clicks still make the sound.
        SmallSoundUtil.getInstance().playSoundInGame();
        if (ClickAntiShakeUtils.isInvalidClick(view))
            return;
        switch (view.getId()) {
            case R.id.tv_clue:
                break;
            case R.id.tv_know:
                hideScanGuide();
                break;
        }
    }

    /**
     * The name is kept so that release can recycle the same bitmap later.
     */
    public void showScanGuide(String clueImageName) {
        setVisibility(VISIBLE);
        mClueImageName = clueImageName;
        // Before layout the measured size can be zero, so the bitmap is fetched only once a layout
        // pass has sized img_clue; the listener removes itself first, so it runs once per call.
        mImgClue.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mImgClue.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int mWidth = mImgClue.getMeasuredWidth();
                int mHeight = mImgClue.getMeasuredHeight();
                Bitmap mBitmap = MapFunctionManager.getInstance().getResourceManage().getBitmapResource(mClueImageName, mWidth, mHeight);
                mImgClue.setImageBitmap(mBitmap);
            }
        });
        // Requests the layout pass that fires the listener above.
        mImgClue.requestLayout();
    }

    public void hideScanGuide() {
        setVisibility(GONE);
        if (mDxScanGuideViewListener != null) {
            mDxScanGuideViewListener.dismiss();
        }
    }

    /**
     * Clears the ImageView before recycling so the view stops holding the bitmap being released;
     * it relies on showScanGuide having set the name.
     */
    public void release() {
        mImgClue.setImageResource(0);
        MapFunctionManager.getInstance().getResourceManage().bitmapRecycle(mClueImageName);
    }

    public void setDxScanGuideViewListener(DxScanGuideViewListener dxScanGuideViewListener) {
        mDxScanGuideViewListener = dxScanGuideViewListener;
    }

    public interface DxScanGuideViewListener {
        void dismiss();
    }
}
