/*
 * Abstract overlay that shows text with cancel and confirm buttons. showReliefView makes it
 * visible and asks its own presenter for the content of a given type, and the presenter answers
 * through showReliefContent. Cancel only hides it; confirm hides it and then calls the registered
 * listener. Subclasses provide the lifecycle transformer through setLifecycle, and bindToLife
 * hands that to the presenter's callers.
 */
package com.lorverix.sportstravel.app.student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.app.student.contract.ReliefViewContract;
import com.lorverix.sportstravel.app.student.presenter.ReliefViewPresenter;

public abstract class ReliefView extends LinearLayout implements ReliefViewContract.View{

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    ReliefViewPresenter mPresenter ;

    Context mContext ;

    ReliefViewClickListener mReliefViewClickListener ;

    /**
     * Chains to the three-argument constructor, which already sets mContext, inflates the layout
     * and binds the views.
     */
    public ReliefView(Context context) {
        this(context, null);
        mContext = context ;
    }

    public ReliefView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        mContext = context ;
    }

    public ReliefView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context ;
        // The layout is inflated into this view, so binding in init must come after this line.
        LayoutInflater.from(mContext).inflate(R.layout.view_student_relief,this);
        init();
    }

    private void init(){
        ButterKnife.bind(this);
        // The presenter gets this view as its callback target, so each ReliefView owns its own
        // presenter.
        mPresenter = new ReliefViewPresenter(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel only hides the view; the listener is not told.
                setVisibility(GONE);
                break;
            case R.id.tv_confirm:
                // Confirm hides the view before calling the listener; no listener means it just
                // hides.
                setVisibility(GONE);
                if(mReliefViewClickListener != null){
                    mReliefViewClickListener.onConfirmCLick();
                }
                break;
        }
    }

    /**
     * Made visible before the content arrives, so the old text shows until showReliefContent
     * replaces it.
     */
    public void showReliefView(String type){
        setVisibility(VISIBLE);
        mPresenter.getReliefContent(type);
    }

    @Override
    public void showReliefContent(String content) {
        tvContent.setText(content);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Delegates to the subclass, which decides whose lifecycle ends the presenter's streams.
        return setLifecycle();
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    public void setReliefViewClickListener(ReliefViewClickListener mReliefViewClickListener){
        this.mReliefViewClickListener = mReliefViewClickListener ;
    }

    public interface ReliefViewClickListener{
        void onConfirmCLick();
    }

    public abstract <T> LifecycleTransformer<T> setLifecycle();
}
