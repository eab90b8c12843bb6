// Stand-in for the app's modified TagGroup copy's FindsTagGroup (me.gujun.android.taggroup; not in the
// served 1.4): tags of which one is checked; tapping a tag checks it and reports it.
package me.gujun.android.taggroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

public class FindsTagGroup extends TagGroup {

    private OnTagClickListener mOnTagClickListener;
    private int mCheckedIndex = -1;

    public FindsTagGroup(Context context) {
        super(context);
    }

    public FindsTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the tags with the one at checkedIndex checked. */
    public void setTags(List<String> tags, int checkedIndex) {
        setTags(tags);
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            final TextView tagView = (TextView) getChildAt(i);
            tagView.setOnClickListener(v -> {
                check(index);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tagView.getText().toString(), index);
                }
            });
        }
        check(checkedIndex);
    }

    private void check(int index) {
        mCheckedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            styleTag((TextView) getChildAt(i), i == mCheckedIndex);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(String tag, int position);
    }
}
