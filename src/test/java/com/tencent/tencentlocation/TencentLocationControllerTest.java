/*
 * Drives TencentLocationController as the Unity scene does: init, bind a game object, set a key,
 * then start. It reads the replies from UnityPlayer.sentMessages. The position comes from the
 * stub.location.latitude and stub.location.longitude system properties, and Screens.settle lets
 * queued work run after each change. The first reply is start error code 0. After that an update
 * is sent only for a move beyond the update distance, and none is sent once StopLocation has run.
 */
package com.tencent.tencentlocation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.lorverix.sportstravel.Screens;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** The Unity location plug-in, called as the Unity scene calls it: positions go back to the bound game object. */
@RunWith(RobolectricTestRunner.class)
public class TencentLocationControllerTest {

    /**
     * Keeps the third element, the payload, of messages sent to object GPS with method
     * OnLocationUpdate. It holds the list's monitor while streaming, so a writer locking the same
     * list cannot change it mid-read.
     */
    private static List<String> updates() {
        synchronized (UnityPlayer.sentMessages) {
            return UnityPlayer.sentMessages.stream().filter(m -> m[0].equals("GPS") && m[1].equals("OnLocationUpdate"))
                    .map(m -> m[2]).collect(Collectors.toList());
        }
    }

    @Test
    public void startedLocationReportsThePositionAndThenOnlyMovesBeyondTheDistance() {
        // Both location permissions are granted before anything starts, so the controller can
        // reach the position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("stub.location.latitude", "30.2468");
        System.setProperty("stub.location.longitude", "120.1485");
        Screens.launch(new android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Messages from launching MainActivity are dropped here, so index 0 below is the
        // controller's own first message.
        UnityPlayer.sentMessages.clear();

        TencentLocationController location = TencentLocationController.GetInstance();
        location.init();
        location.BindGameObjectName("GPS");
        location.SetApiKey("key");
        location.StartLocation(100, 50);
        Screens.settle();
        assertEquals("0", UnityPlayer.sentMessages.get(0)[2]);
        assertEquals("OnAndroidStartLocationErrorCodeGet", UnityPlayer.sentMessages.get(0)[1]);
        assertEquals(1, updates().size());
        // Only the first 16 characters, "30.2468,120.1485", are compared, so anything that follows
        // in the payload is ignored.
        assertEquals("30.2468,120.1485", updates().get(0).substring(0, 16));

        // About 11 m away: under the update distance. About 110 m away: reported.
        System.setProperty("stub.location.latitude", "30.2469");
        Screens.settle();
        assertEquals(1, updates().size());
        // Moving from 30.2468 to 30.2478 is 0.001 degree of latitude, roughly 111 m, so a second
        // update is expected.
        System.setProperty("stub.location.latitude", "30.2478");
        Screens.settle();
        assertEquals(2, updates().size());
        assertEquals("30.2478,120.1485", updates().get(1).substring(0, 16));

        location.StopLocation();
        // A move to 30.2600, over 1 km away, still adds nothing after StopLocation, and the count
        // stays 2.
        System.setProperty("stub.location.latitude", "30.2600");
        Screens.settle();
        assertEquals(2, updates().size());
    }
}
