// Stand-in for Banner 1.4.x (com.youth.banner:banner, not served): a frame holding a ViewPager with
// one image view per item, filled through the ImageLoader; reports taps and can turn pages by itself.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * After the last page, the pager scrolls back over every page to the first. The library instead
 * loops through an extra copy of the pages kept at each end.
 */
public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final List<View> mPages = new ArrayList<>();
    private List<?> mImages = new ArrayList<>();
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;
    private int mIndicatorGravity;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1 && mAutoPlay) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size());
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Where the page dots go (kept as a setting; the banner draws no dots). */
    public Banner setIndicatorGravity(int type) {
        mIndicatorGravity = type;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = listener;
        if (listener != null) {
            mViewPager.addOnPageChangeListener(listener);
        }
    }

    public Banner setImages(List<?> images) {
        mImages = images == null ? new ArrayList<>() : images;
        return this;
    }

    /** Makes one page per item, shows the first, and starts turning pages when auto play is on. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        removeCallbacks(mTurnPage);
        mPages.clear();
        Context context = getContext();
        for (int i = 0; i < mImages.size(); i++) {
            View page = mImageLoader.createImageView(context);
            mImageLoader.displayImage(context, mImages.get(i), page);
            final int position = i;
            page.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnBannerClick(position);
                }
            });
            mPages.add(page);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = mPages.get(position);
                container.addView(page, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (mAutoPlay && mPages.size() > 1) {
            postDelayed(mTurnPage, mDelayTime);
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mTurnPage);
        if (mAutoPlay && mPages.size() > 1) {
            postDelayed(mTurnPage, mDelayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }
}
