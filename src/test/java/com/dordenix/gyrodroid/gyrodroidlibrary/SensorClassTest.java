/*
 * Launches an activity through Screens.launch, registers a gyroscope with its shadow SensorManager
 * and drives SensorClass against it. Availability is checked for the added type and for the light
 * type, and activation must succeed. Before any event gotFirstValue is false. An event sent
 * through the shadow manager must then appear unchanged in the X, Y and Z getters. After
 * deactivation a further event must leave the stored values untouched, which shows the listener
 * was unregistered.
 */
package com.dordenix.gyrodroid.gyrodroidlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.lorverix.sportstravel.Screens;
import com.tencent.tencentlocation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** The Unity gyroscope plug-in, called as the Unity scene calls it: the device's rotation rates. */
@RunWith(RobolectricTestRunner.class)
public class SensorClassTest {

    @Test
    public void anActivatedGyroscopeReportsTheRotationItMeasures() {
        MainActivity unity = Screens.launch(new android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        SensorManager manager = (SensorManager) unity.getSystemService(Context.SENSOR_SERVICE);
        // Only the gyroscope is added here, and the light check below expects false.
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));

        SensorClass sensors = new SensorClass(unity);
        assertTrue(sensors.isSensorAvailable(SensorClass.TYPE_GYROSCOPE));
        assertFalse(sensors.isSensorAvailable(SensorClass.TYPE_LIGHT));
        assertTrue(sensors.ActivateSensor(SensorClass.TYPE_GYROSCOPE, SensorManager.SENSOR_DELAY_GAME));
        // No event has been delivered yet, so no first value can be recorded.
        assertFalse(sensors.gotFirstValue(SensorClass.TYPE_GYROSCOPE));

        Sensor gyroscope = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        SensorEvent event = SensorEventBuilder.newBuilder(gyroscope, new float[]{0.5f, -1.25f, 2f}).build();
        // The shadow manager hands the event to the listeners registered with it, including the
        // one SensorClass added on activation.
        shadowOf(manager).sendSensorEventToListeners(event);
        assertTrue(sensors.gotFirstValue(SensorClass.TYPE_GYROSCOPE));
        // A delta of 0 demands the exact float, so the values must pass through without scaling.
        assertEquals(0.5f, sensors.getValueX(SensorClass.TYPE_GYROSCOPE), 0);
        assertEquals(-1.25f, sensors.getValueY(SensorClass.TYPE_GYROSCOPE), 0);
        assertEquals(2f, sensors.getValueZ(SensorClass.TYPE_GYROSCOPE), 0);

        assertTrue(sensors.DeactivateSensor(SensorClass.TYPE_GYROSCOPE));
        // The same event object is reused with x changed to 9. A listener still registered would
        // store 9 instead of 0.5.
        event.values[0] = 9f;
        shadowOf(manager).sendSensorEventToListeners(event);
        assertEquals(0.5f, sensors.getValueX(SensorClass.TYPE_GYROSCOPE), 0);
    }
}
