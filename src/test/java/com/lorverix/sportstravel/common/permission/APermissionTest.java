/*
 * Robolectric tests of PermissionHelper with a WebActivity as host: a request goes to the system,
 * and the test grants or denies it, then passes the result back through the activity's
 * onRequestPermissionsResult with request code 400. Every listener callback is appended to calls,
 * so one string comparison checks both which callbacks ran and their order. The denial test then
 * follows the dialog's positive button to the app's system settings page.
 */
package com.lorverix.sportstravel.common.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.lorverix.sportstravel.R;
import com.lorverix.sportstravel.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class APermissionTest {

    /**
     * Each callback appends a ";"-terminated entry, so "passed;passed;" means onPassed ran twice.
     */
    private final StringBuilder calls = new StringBuilder();
    private final PermissionListener listener = new PermissionListener() {
        @Override
        public void onPassed() {
            calls.append("passed;");
        }

        @Override
        public boolean onDenied(boolean accept) {
            // Records the accept flag it was given; the false it returns goes back to
            // PermissionHelper.
            calls.append("denied ").append(accept).append(';');
            return false;
        }
    };

    @Test
    public void grantedRequestReachesItsListener() {
        // setup() takes the activity through create, start and resume before any request is made.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();

        PermissionHelper.requestPermissions(activity, Permissions.PERMISSIONS_LOCATION, listener);
        // The shadow records the permissions last requested from the system, and nothing has
        // reached the listener yet.
        assertArrayEquals(Permissions.PERMISSIONS_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals("", calls.toString());

        // The system grants both; the host activity hands the result back.
        shadowOf(activity.getApplication()).grantPermissions(Permissions.PERMISSIONS_LOCATION);
        // Marking both permissions granted in the shadow application is what lets the later
        // request find them already held.
        activity.onRequestPermissionsResult(400, Permissions.PERMISSIONS_LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("passed;", calls.toString());

        // Once held, a new request passes at once without asking the system.
        PermissionHelper.requestPermissions(activity, Permissions.PERMISSIONS_LOCATION, listener);
        assertEquals("passed;passed;", calls.toString());
    }

    @Test
    public void deniedForGoodOffersTheSettings() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();

        // This overload also takes a text, passed here as "需要相机".
        PermissionHelper.requestPermissions(activity, Permissions.PERMISSIONS_CAMERA, "需要相机", listener);
        activity.onRequestPermissionsResult(400, Permissions.PERMISSIONS_CAMERA,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Both permissions denied gives one onDenied call with accept true.
        assertEquals("denied true;", calls.toString());

        // The positive button of the latest dialog is expected to open the app's details page in
        // system settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings Intent names this app through a "package:" URI.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // Following the dialog to settings also finishes the host activity.
        assertTrue(activity.isFinishing());
    }
}
