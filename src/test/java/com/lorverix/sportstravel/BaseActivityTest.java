/*
 * Builds a WebActivity and drives its account error dialog through the mAccountErrorDialog field.
 * Showing the dialog twice keeps the same instance. The positive button starts the login screen,
 * closes the dialog and finishes the activity. The negative button only finishes it and starts
 * nothing.
 */
package com.lorverix.sportstravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void accountErrorDialogLeadsToLogin() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();

        activity.showAccountErrorDialog();
        Dialog dialog = activity.mAccountErrorDialog;
        assertTrue(dialog.isShowing());
        // A second account error while the dialog shows does not stack another one.
        activity.showAccountErrorDialog();
        // assertSame checks identity, so a second dialog built and stored here would fail even if
        // it looked alike.
        assertSame(dialog, activity.mAccountErrorDialog);

        dialog.findViewById(R.id.tv_positive).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Compared by class name as a string, so the test does not need the login class itself.
        assertEquals("com.lorverix.sportstravel.app.user.login.view.LoginActivity", next.getComponent().getClassName());
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheAccountErrorOnlyClosesTheScreen() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();

        activity.showAccountErrorDialog();
        activity.mAccountErrorDialog.findViewById(R.id.tv_negative).performClick();

        assertTrue(activity.isFinishing());
        // getNextStartedActivity returns null when nothing was started, which proves cancel does
        // not lead to login.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
