/*
 * Shows three team grids of square name tiles and lets the user long-press a tile and drag it to
 * another position or team. The names are kept in mAllList, one list per grid, and every change is
 * reported through getResultListListener. setList fills the grids and the data. A long press
 * records the tile and its grid and starts a platform drag. The drag listener on the container
 * then caches grid and tile bounds at start, removes the tile when the drag leaves the container,
 * and on drop inserts it at the grid and index found from the drop point. Each grid's crown icon
 * is shown only while that grid has tiles.
 */
package com.lorverix.sportstravel.app.team;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.common.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class CustomDragWidget extends LinearLayout {
    @BindView(R.id.gl_red)
    GridLayout mGlRed;
    @BindView(R.id.gl_blue)
    GridLayout mGlBlue;
    @BindView(R.id.gl_yellow)
    GridLayout mGlYellow;
    @BindView(R.id.rlt)
    FrameLayout mRlt;
    @BindView(R.id.ic_crown)
    ImageView mIcCrown;
    @BindView(R.id.ic_crown1)
    ImageView mIcCrown1;
    @BindView(R.id.ic_crown2)
    ImageView mIcCrown2;
    /**
     * Grid order is red, yellow, blue, and index i here matches index i in mAllList and in
     * mIcCrownList.
     */
    private List<View> mLayoutList;
    private TextView mDragView;
    private GridLayout mPreParent;
    private int mDpToPx15;
    private int mDpToPx40;
    /**
     * Scratch array that initRectsX refills for each grid before adding it to mRectXList.
     */
    private Rect[] mRectX;
    /**
     * Bounds of each grid in its parent's coordinates, indexed like mLayoutList.
     */
    private Rect[] mRects;
    private boolean isOutXY;
    /**
     * Holds the caller's own lists from setList, so the moves made during a drag change those
     * lists directly.
     */
    private List<List<String>> mAllList;
    private getResultListListener mGetResultListListener;
    private ArrayList<ImageView> mIcCrownList;
    /**
     * When false, a long press still records the dragged view, but no drag is started and
     * isDragging is not set.
     */
    private boolean isDragable = true;

    public void setDragable(boolean dragable) {
        isDragable = dragable;
    }

    private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // isDragging ends up true only when a drag is actually started.
            isDragging = isDragable;
            //获得拖动视图对象
            mDragView = (TextView) v;
            // The cast holds because addItem puts every tile directly into one of the GridLayouts.
            mPreParent = (GridLayout) v.getParent();
            if (isDragable) {
                //开始拖动
                //shadowBuilder：一个View.DragShadowBuilder实例
                v.startDrag(null, new View.DragShadowBuilder(v), null, 0);
            }
            // Returning true consumes the long press.
            return true;
        }
    };

    public CustomDragWidget(Context context) {
        this(context, null);
    }

    public CustomDragWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomDragWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
    }

    private void initData(Context context) {
        inflate(context, R.layout.activity_custom_drag_widget, this);
        ButterKnife.bind(this);
        // Values are truncated to whole pixels; at a density of 2.0, 15dp becomes 30px and 40dp
        // becomes 80px.
        mDpToPx15 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        mDpToPx40 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        initView();
    }


    private void initView() {
        mIcCrownList = new ArrayList<>();
        mIcCrownList.add(mIcCrown);
        mIcCrownList.add(mIcCrown1);
        mIcCrownList.add(mIcCrown2);
        mLayoutList = new ArrayList<>();
        mLayoutList.add(mGlRed);
        // Yellow is placed second, so list2 from setList and mIcCrown1 both belong to the yellow
        // grid.
        mLayoutList.add(mGlYellow);
        mLayoutList.add(mGlBlue);
        //在容器上设置拖拽监听
        mRlt.setOnDragListener(mOnDragListener);
    }

    private boolean isDragging;

    public boolean isDragging() {
        return isDragging;
    }

    /**
     * Adds tiles without clearing existing children, so call removeAllView first when
     * repopulating.
     */
    public void setList(List<String> list1, List<String> list2, List<String> list3) {
        mAllList = new ArrayList<>();
        mAllList.add(list1);
        mAllList.add(list2);
        mAllList.add(list3);
        for (int i = 0; i < mAllList.size(); i++) {
            List<String> list = mAllList.get(i);
            for (String name : list) {
                addItem(name, i);
            }
        }
        showOrHideCrown();
    }

    /**
     * position selects the grid by its index in mLayoutList.
     */
    private void addItem(String name, int position) {
        TextView view = createView(name);
        ((GridLayout) mLayoutList.get(position)).addView(view);
        view.setOnLongClickListener(mOnLongClickListener);
    }

    /**
     * Each tile is a square of 40dp with a 15dp left margin.
     */
    private TextView createView(String name) {
        TextView tv = new TextView(getContext());
        //宽高相同跟着dp变化
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.height = mDpToPx40;
        params.width = mDpToPx40;
        params.setMargins(mDpToPx15, 0, 0, 0);
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(25);
        tv.setBackgroundResource(R.mipmap.ic_head_team_ty);
        tv.setText(name);
        return tv;
    }

    /**
     * 显示或隐藏战队的皇冠标志
     */
    private void showOrHideCrown() {
        // Relies on mIcCrownList and mLayoutList having the same length and order.
        for (int i = 0; i < mLayoutList.size(); i++) {
            GridLayout layout = (GridLayout) mLayoutList.get(i);
            if (layout.getChildCount() == 0) {
                mIcCrownList.get(i).setVisibility(GONE);
            } else {
                mIcCrownList.get(i).setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Returns the grid index and child index of dragView, or (-1, -1) if it is not found; for
     * example, the third tile of the yellow grid gives (1, 2).
     */
    private Pair<Integer, Integer> changePreList(GridLayout preParent, TextView dragView) {
        Pair<Integer, Integer> pair = new Pair<>(-1, -1);
        for (int i = 0; i < mLayoutList.size(); i++) {
            GridLayout gridLayout = (GridLayout) mLayoutList.get(i);
            if (preParent == gridLayout) {
                for (int j = 0; j < gridLayout.getChildCount(); j++) {
                    if (dragView == gridLayout.getChildAt(j)) {
                        pair = new Pair<>(i, j);
                        break;
                    }
                }
            }
        }
        return pair;
    }


    private List<Rect[]> mRectXList = new ArrayList<>();


    /**
     * 初始化各个X节点view的位置区间
     */
    private void initRectsX() {
        // Rebuilt at each drag start because tiles may have moved since the last drag.
        mRectXList.clear();
        for (int i = 0; i < mLayoutList.size(); i++) {
            GridLayout gridLayout = (GridLayout) mLayoutList.get(i);
            mRectX = new Rect[gridLayout.getChildCount()];
            for (int j = 0; j < mRectX.length; j++) {
                View child = gridLayout.getChildAt(j);
                // Tile bounds are relative to their grid, which is why findIndexX shifts the drop
                // point into grid coordinates.
                mRectX[j] = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            }
            mRectXList.add(mRectX);
        }
    }

    /**
     * 初始化各个Y节点view的位置区间
     */
    private void initRectsY() {
        mRects = new Rect[mLayoutList.size()];
        for (int i = 0; i < mRects.length; i++) {
            View view = mLayoutList.get(i);
            mRects[i] = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
    }

    /**
     * 获取X轴索引
     *
     * @param x 坐标
     * @param y 坐标
     * @return 索引
     */
    private int findIndexX(int x, int y) {
        // For example, with a grid at left 0 and top 200, a drop at (100, 250) is tested as (100,
        // 50) against that grid's tiles. The result is -1 when the point falls in a gap or past
        // the last tile.
        int index = -1;
        int grid = findIndexY(x, y);
        // The upper bound guards against mRects and mRectXList differing in size.
        if (grid > -1 && grid < mRectXList.size()) {
            Rect[] rects = mRectXList.get(grid);
            for (int j = 0; j < rects.length; j++) {
                if (rects[j].contains(x - mRects[grid].left, y - mRects[grid].top)) {
                    index = j;
                    break;
                }
            }
        }
        return index;
    }


    /**
     * 获取Y轴索引
     *
     * @param x 坐标
     * @param y 坐标
     * @return 索引
     */
    private int findIndexY(int x, int y) {
        for (int i = 0; i < mRects.length; i++) {
            if (mRects[i].contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    public void getResultList(getResultListListener getResultListListener) {
        // A null argument is ignored, so this cannot clear an existing listener.
        if (getResultListListener != null) {
            this.mGetResultListListener = getResultListListener;
        }
    }

    private View.OnDragListener mOnDragListener = new View.OnDragListener() {

        private int mIndexX;//放下位置在战队内的索引
        private int mIndexY;//放下位置所在战队的索引
        // Source position of the dragged tile, captured at drag start and reset to (-1, -1) once
        // the tile has been taken out by an exit.
        private Pair<Integer, Integer> pair;

        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                // mPreParent and mDragView were set by the long press before this event arrives.
                case DragEvent.ACTION_DRAG_STARTED:
                    initRectsY();//X Y 坐标初始化
                    initRectsX();//X Y 坐标初始化
                    //在 ACTION_DRAG_STARTED 获取当前拖动视图的初始位置
                    pair = changePreList(mPreParent, mDragView);
                    break;
                // Leaving the container removes the tile from its grid and data, and this branch
                // does not put it back anywhere. The pair reset below makes this happen only once
                // per drag.
                case DragEvent.ACTION_DRAG_EXITED:
                    if (pair.first < 0) {
                        break;
                    }
                    //移出目标区域：从原战队中删除
                    //1、删除父布局中的视图
                    mPreParent.removeView(mDragView);
                    //2、移除数据中的指定数据
                    List<String> srcList = mAllList.get(pair.first);
                    Tools.deleteListElement(srcList, pair.second);
                    //3、更新数据列表中的指定位置
                    Tools.deleteListElement(mAllList, pair.first);
                    // The list is taken out and put back at the same index, so the team order in
                    // mAllList is kept.
                    mAllList.add(pair.first, srcList);
                    pair = new Pair<>(-1, -1);
                    //4、通知列表数据发生了改变
                    if (mGetResultListListener != null) {
                        mGetResultListListener.success(mAllList);
                    }
                    isDragging = false;
                    showOrHideCrown();
                    break;
                // The drop point is in the container's coordinates.
                case DragEvent.ACTION_DROP:
                    float x1 = event.getX();
                    float y1 = event.getY();
                    Log.d("CustomDragWidget", "x1:" + x1);
                    Log.d("CustomDragWidget", "y1:" + y1);
                    // findIndexX calls findIndexY itself, so both use the same grid.
                    mIndexX = findIndexX((int) x1, (int) y1);
                    mIndexY = findIndexY((int) x1, (int) y1);

                    Log.d("CustomDragWidget", "mIndexX:" + mIndexX);
                    Log.d("CustomDragWidget", "mIndexY:" + mIndexY);
                    //释放动作
                    if (mIndexY > -1) {//落在某个战队区域内
                        Log.d("CustomDragWidget", "pair.first:" + pair.first);
                        Log.d("CustomDragWidget", "pair.second:" + pair.second);
                        // The tile must leave its old parent first, because Android's addView
                        // throws if a child still has a parent.
                        mPreParent.removeView(mDragView);//1删除父布局中的View
                        //2删除数据中的指定数据
                        if (pair.first > -1) {
                            List<String> oldList = mAllList.get(pair.first);
                            Tools.deleteListElement(oldList, pair.second);
                            //更新数据列表中的指定位置
                            Tools.deleteListElement(mAllList, pair.first);
                            mAllList.add(pair.first, oldList);
                        }
                        //添加到指定的新位置
                        List<String> list = mAllList.get(mIndexY);
                        // Dropping onto a tile inserts before it; otherwise the tile is appended.
                        // The index comes from bounds cached before removal, so with tiles A, B,
                        // C, dragging A onto C gives mIndexX 2, which is not below the new size 2,
                        // and A is appended to give B, C, A.
                        if (mIndexX > -1 && mIndexX < list.size()) {
                            ((GridLayout) mLayoutList.get(mIndexY)).addView(mDragView, mIndexX);
                            list.add(mIndexX, mDragView.getText().toString());
                        } else {
                            ((GridLayout) mLayoutList.get(mIndexY)).addView(mDragView);
                            list.add(mDragView.getText().toString());
                        }

                        // Removes and re-adds the target list at the same index, so the team order
                        // stays the same.
                        Tools.deleteListElement(mAllList, mIndexY);
                        mAllList.add(mIndexY, list);
                    }
                    //通知列表数据发生了改变
                    if (mGetResultListListener != null) {
                        // The listener receives the live mAllList, not a copy.
                        mGetResultListListener.success(mAllList);
                    }
                    isDragging = false;
                    //处理皇冠图标view
                    showOrHideCrown();
                    break;
                default:
                    break;
            }
            // Returning true, including for ACTION_DRAG_STARTED, keeps this listener receiving the
            // later events of the drag.
            return true;
        }
    };

    /**
     * Called with all three name lists after a tile leaves the container or is dropped.
     */
    public interface getResultListListener {
        void success(List<List<String>> lists);
    }

    /**
     * Clears only the tile views; mAllList and crown visibility are left unchanged.
     */
    public void removeAllView(){
        for (int i = 0; i < mLayoutList.size(); i++) {
            ((GridLayout) mLayoutList.get(i)).removeAllViews();
        }
    }
}
