/*
 * A message ticker that shows queued game messages one row at a time. addMessage makes the view
 * visible if it was gone, starts a 3-second timer, and appends one DxMessageItemView per message.
 * A Handler drives the cycle. On each tick, a short row advances by scrolling one 35dp row down
 * and rescheduling. A long row first plays its slide animation and advances 2 seconds after it
 * ends. Once the index passes the last row, everything is cleared, the view hides and the close
 * listener is called.
 */
package com.lorverix.sportstravel.app.dx.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.dx.entity.DxGameMessageEntity;
import com.lorverix.sportstravel.common.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DxMessageView extends LinearLayout {
    private Context mContext;
    /**
     * Parallel to mViewList: the same index refers to the same message. addItem appends to both,
     * and showNextItem clears both.
     */
    List<DxGameMessageEntity> mMessageList;
    List<DxMessageItemView> mViewList;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * Index of the row currently on screen. It is reset to 0 when the view becomes visible and
     * again after the last row.
     */
    private int mMessageIndex = 0;

    private final int MSG_COUNT_TIME = 0;
    private final int MSG_SHOW_LONG_COMPLETE = 1;
    private Handler mHandler;
    private OnMessageViewCloseListener mOnMessageViewCloseListener;
    /**
     * Scroll offset is index times this height. For example, index 2 at density 3 scrolls to
     * 210px, so rows are assumed to be this tall.
     */
    private int mItemHeight;

    public interface OnMessageViewCloseListener {
        void onClose();
    }

    public DxMessageView(Context context) {
        this(context, null);
    }

    public DxMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DxMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMessageList = new ArrayList<>();
        mViewList = new ArrayList<>();
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_dx_message, this);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        mItemHeight = ScreenUtil.dipTopx(mContext, 35);
        initHandler();
        // Swallowing touches keeps the user from scrolling; only the timer moves the rows.
        scrollView.setOnTouchListener(((v, event) -> true));
    }

    @SuppressLint("HandlerLeak")
    public void initHandler() {
        // A Handler made with no Looper argument uses the Looper of the thread that runs the
        // constructor.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_COUNT_TIME://计时
                        Log.i("countttt", "计时点");
                        initCountTimerTask();
                        break;
                    case MSG_SHOW_LONG_COMPLETE:  //长文本显示结束
                        showNextItem();
                        // After a long row, the timer restarts only if the view is still visible,
                        // because showNextItem may have just hidden it.
                        if (getVisibility() == VISIBLE) {
                            initCountTimer();
                        }
                        break;
                }
            }
        };
    }

    public synchronized void addMessage(DxGameMessageEntity itemBean) {
        if (itemBean == null) {
            return;
        }
        // showMessage runs before the row is added. When the view was gone, the index is 0 and the
        // first tick, 3s later, finds the new row.
        showMessage();
        addItem(itemBean);
    }

    public synchronized void addMessage(List<DxGameMessageEntity> itemBeans) {
        if (itemBeans == null) {
            return;
        }
        showMessage();
        for (DxGameMessageEntity item : itemBeans) {
            addItem(item);
        }
    }

    private void showMessage() {
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            mMessageIndex = 0;
            initCountTimer();
        }
    }

    private void addItem(DxGameMessageEntity itemBean) {
        if (itemBean == null) {
            return;
        }
        DxMessageItemView view = new DxMessageItemView(mContext);
        view.setData(itemBean);
        content.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mMessageList.add(itemBean);
        mViewList.add(view);
    }

    private void showNextItem() {
        mMessageIndex++;
        // Example with two short rows: visible at 0s, the tick at 3s moves to index 1, and the
        // tick at 6s reaches index 2, which ends the cycle and hides the view.
        if (mMessageIndex >= mMessageList.size() || mMessageIndex >= mViewList.size()) {
            closeCountTimer();
            //消息显示结束
            mMessageList.clear();
            mViewList.clear();
            mMessageIndex = 0;
            scrollView.scrollTo(0, 0);
            content.removeAllViews();
            setVisibility(GONE);
            if (mOnMessageViewCloseListener != null) {
                mOnMessageViewCloseListener.onClose();
            }
        } else {
            // Brings the next row into view, then schedules the tick that will handle it.
            scrollView.smoothScrollTo(0, mMessageIndex * mItemHeight);
            mHandler.sendEmptyMessageDelayed(MSG_COUNT_TIME, 3000);
        }
    }

    private void initCountTimerTask(){
        // An out-of-range index ends the cycle through showNextItem instead of letting get()
        // throw.
        if (mMessageIndex >= mMessageList.size() || mMessageIndex >= mViewList.size()) {
            showNextItem();
            return;
        }
        DxMessageItemView view = mViewList.get(mMessageIndex);
        if (view.isLongItem()) {
            //长文本
            closeCountTimer();
            view.showLongContentAnimation(() ->{
                mHandler.sendEmptyMessageDelayed(MSG_SHOW_LONG_COMPLETE, 2000);
            });
        }else {
            showNextItem();
        }
    }

    private void initCountTimer() {
        // Clearing pending messages first keeps at most one tick queued at a time.
        closeCountTimer();
        mHandler.sendEmptyMessageDelayed(MSG_COUNT_TIME, 3000);
    }

    private void closeCountTimer() {
        mHandler.removeMessages(MSG_COUNT_TIME);
        mHandler.removeMessages(MSG_SHOW_LONG_COMPLETE);

    }

    public void setOnMessageViewCloseListener(OnMessageViewCloseListener listener) {
        mOnMessageViewCloseListener = listener;
    }
}
