/*
 * Robolectric tests of CustomNormalDialog as made by its Builder. Each test builds the dialog on a
 * freshly set-up plain Activity with a fixed message, shows it, and checks which button layout is
 * visible, what a click reports to its listener, and whether the dialog is still showing. Listener
 * calls are appended to answers, so the order of clicks can be read back from one string.
 */
package com.lorverix.sportstravel.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorverix.sportstravel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomNormalDialogTest {

    /**
     * Collects listener output across clicks within one test.
     */
    private final StringBuilder answers = new StringBuilder();

    /**
     * Each call sets up a new Activity, so a dialog never shares a host with a dialog from another
     * test.
     */
    private CustomNormalDialog.Builder builder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new CustomNormalDialog.Builder(activity).setMessage("确定退出吗？");
    }

    @Test
    public void answersItsTwoButtons() {
        CustomNormalDialog dialog = builder()
                .setPositiveButton("确定", (d, which) -> answers.append("positive ").append(which == DialogInterface.BUTTON_POSITIVE))
                .setNegativeButton("取消", (d, which) -> answers.append("negative ").append(which == DialogInterface.BUTTON_NEGATIVE))
                .create();
        dialog.show();
        assertEquals("确定退出吗？", ((TextView) dialog.findViewById(R.id.tv_custom_dialog_message)).getText().toString());
        // With both a positive and a negative button set, the two-button layout is visible.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_double).getVisibility());

        // A click passes BUTTON_POSITIVE as which and also dismisses the dialog.
        dialog.findViewById(R.id.tv_positive).performClick();
        assertEquals("positive true", answers.toString());
        assertFalse(dialog.isShowing());

        // The same dialog instance can be shown again after being dismissed, and the negative
        // click appends to the earlier answer.
        dialog.show();
        dialog.findViewById(R.id.tv_negative).performClick();
        assertEquals("positive truenegative true", answers.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void positiveTextAloneShowsOneButton() {
        CustomNormalDialog dialog = builder()
                .setPositiveButton("知道了", (d, which) -> answers.append("ok"))
                .setCancelable(false)
                .create();
        dialog.show();
        // With only a positive button, the two-button layout is gone and its text moves to
        // tv_positive_single.
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_double).getVisibility());
        TextView single = dialog.findViewById(R.id.tv_positive_single);
        assertEquals("知道了", single.getText().toString());

        // setCancelable(false) makes the back press leave the dialog showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        single.performClick();
        assertEquals("ok", answers.toString());
    }

    @Test
    public void showsItsTitlePicture() {
        Drawable picture = RuntimeEnvironment.getApplication().getDrawable(R.mipmap.icon_is_register);
        CustomNormalDialog dialog = builder().setTitleImg(picture).create();
        dialog.show();
        // The title image view holds the very Drawable instance passed to setTitleImg.
        assertSame(picture, ((ImageView) dialog.findViewById(R.id.img_custom_dialog_title)).getDrawable());
    }
}
