/*
 * Extends a list with a footer row that shows a progress bar and a status text, and asks a
 * registered listener for more data when scrolling comes to rest with the footer in view. The
 * caller drives the footer's state: showLoadingView marks a load in progress, showloadCompleteView
 * ends it, and setLoadAll stops further requests. Touch interception is limited to gestures that
 * move at least as far vertically as horizontally, so sideways swipes can reach child views or
 * parents.
 */
package com.lorverix.sportstravel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorverix.sportstravel.R;

public class LoadListView extends ListView{
	
	private Context mContext;
	private ProgressBar pbLoading;
	private TextView loadingTxt;
	private View footView;
	
	private boolean isLoading=false;
	private boolean loadALl=false;
	private String completeTxt = "全部加载完成~";
	
	@SuppressLint("NewApi")
	public LoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext=context;
		addFootView();
	}

	public LoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		addFootView();
	}
	public LoadListView(Context context) {
		super(context);
		mContext=context;
		addFootView();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
	}
	
	/**
	 * Called from every constructor, so the gesture detector and footer exist before any touch or
	 * loading call; the footer starts with its progress bar hidden.
	 */
	private void addFootView(){
		mGestureDetector = new GestureDetector(new YScrollerDetector());
		
		footView=LayoutInflater.from(mContext).inflate(R.layout.view_listview_footer, null);
		pbLoading=(ProgressBar)footView.findViewById(R.id.foot_loading);
		pbLoading.setVisibility(View.GONE);
		loadingTxt=(TextView)footView.findViewById(R.id.foot_txt);
		addFooterView(footView);
		
		setOnScrollListener(new AbsListView.OnScrollListener() {
			//滚动状态改变时调用，停止滚动时判断是否需要加载更多
		    @Override
		    public void onScrollStateChanged(AbsListView view, int scrollState) {
		        switch(scrollState) {
		            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
		                break;
		            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
		                //判断条件 1、视图的最后一个item的位置等于列表中的数量     2、尚未全部加载    3、当前不在更新中...    4、监听器不为空
		                if(view.getLastVisiblePosition() == view.getCount() - 1 && !loadALl && !isLoading && bottomLoadingListener!=null){
		                    bottomLoadingListener.startLoading();
		                }
		            // The idle case falls through to here, which only breaks.
		            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
		                break;
		        }
		    }

		    //当滚动时调用
		    @Override
		    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		    	
		    }
		});
		
	}
	
	public void setBottomLoadingListener(BottomLoadingListener lis){
		this.bottomLoadingListener=lis;
	}
	public void showLoadingView(){
		isLoading=true;
		pbLoading.setVisibility(View.VISIBLE);
		loadingTxt.setText("正在加载...");
	}
	public void showloadCompleteView(){
		isLoading=false;
		if(pbLoading !=null){
			pbLoading.setVisibility(View.GONE);
		}
		if(loadingTxt != null){
			loadingTxt.setText(completeTxt);
		}
	}
	
	public void setIsLoading(boolean isLoading){
		this.isLoading=isLoading;
	}
	
	public boolean getIsloading(){
		return isLoading;
	}
	
	public void setLoadAll(boolean isLoadAll){
		this.loadALl=isLoadAll;
	}
	public boolean getLoadAll(){
		return loadALl;
	}
	
	/**
	 * Takes effect on the next showloadCompleteView call; text already shown is not changed.
	 */
	public void setCompleteTxt(String txt){
		this.completeTxt=txt;
	}
	public void setCompleteTxtColor(int color){
		this.loadingTxt.setTextColor(color);
	}
	
	public interface BottomLoadingListener{
		void  startLoading();
	}
	private BottomLoadingListener bottomLoadingListener;

	private GestureDetector mGestureDetector;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The detector is fed every event before the result is combined, so it keeps tracking the
		// gesture; a down event yields false from it, so a down event is never intercepted.
		boolean isYScroll = mGestureDetector.onTouchEvent(ev);
		return super.onInterceptTouchEvent(ev) && isYScroll;
	}
	
	private class YScrollerDetector  extends GestureDetector.SimpleOnGestureListener{
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// Ties count as vertical: distanceX 5 and distanceY 12 returns true, as does 8 and 8,
			// while 12 and 5 returns false.
			if(Math.abs(distanceX)<=Math.abs(distanceY)){
				return true;
			}
			return false;
		}
	}
	
}
