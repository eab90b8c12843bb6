/*
 * Shows or hides the soft keyboard for an EditText through the input method service, and does
 * nothing if that service is unavailable.
 */
package com.lorverix.sportstravel.common.expand;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * <p>
 * describe:软键盘打开与关闭
 * </p>
 */
public class ISoftKeyBoardsUtils {

    public static void openKeybord(EditText editText, Context context) {
        // Focus is requested first because the input method shows for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding uses the EditText's window token, so it only has effect while that view is
            // attached to a window.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
