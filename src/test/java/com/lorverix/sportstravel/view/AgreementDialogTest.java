/*
 * Opens AgreementDialog over a WebActivity that Robolectric has built and set up. It checks the
 * title and the loaded page, checks that back leaves the dialog open, and checks that confirm
 * reports the type and removes the fragment. Idling the main looper after show and after the click
 * runs the queued fragment work. Without it the dialog would not exist yet, or would still be
 * added.
 */
package com.lorverix.sportstravel.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.WebActivity;
import com.lorverix.sportstravel.common.constants.UrlConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** AgreementDialog as the settings and register screens open it, on the shared IBaseDialog. */
@RunWith(RobolectricTestRunner.class)
public class AgreementDialogTest {

    @Test
    public void showsThePolicyUntilConfirmed() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        AgreementDialog agreementDialog = new AgreementDialog();
        Bundle bundle = new Bundle();
        // Type 2 selects the privacy policy: the 隐私政策 title and the Temp/privacyPolicy page
        // asserted below.
        bundle.putInt("type", 2);
        agreementDialog.setArguments(bundle);
        agreementDialog.setCancel(false);
        // A one-element array lets the lambda keep the type it was given; 0 means the listener was
        // never called.
        int[] clicked = {0};
        agreementDialog.setOnAgreementClickListener(type -> clicked[0] = type);
        agreementDialog.show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();

        Dialog dialog = agreementDialog.getDialog();
        assertEquals("隐私政策", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The dialog's mWebView field is read directly. Its URL must be the configured base URL
        // followed by Temp/privacyPolicy.
        assertEquals(UrlConfig.getBaseUrl() + "Temp/privacyPolicy", agreementDialog.mWebView.getUrl());
        // Not cancelable: back leaves it open.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, clicked[0]);
        assertFalse(agreementDialog.isAdded());
    }
}
