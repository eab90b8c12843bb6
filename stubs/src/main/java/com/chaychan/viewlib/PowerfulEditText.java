// Stand-in for PowerfulEditText (com.github.chaychan:PowerfulEditText, not served): the text field
// from the layout, as a plain EditText.
package com.chaychan.viewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class PowerfulEditText extends EditText {

    public PowerfulEditText(Context context) {
        super(context);
    }

    public PowerfulEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
