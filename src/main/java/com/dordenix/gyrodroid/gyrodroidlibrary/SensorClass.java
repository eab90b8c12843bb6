/*
 * Wraps Android's SensorManager behind integer sensor-type keys, holding one SensorData record per
 * key: the device's default sensor for that type and its latest three readings. The constructor
 * resolves every sensor up front, and the getters answer from that cache without asking the
 * platform again. ActivateSensor and DeactivateSensor add or remove one shared listener, which
 * routes each event to the record for its type. Orientation is computed on demand from the cached
 * accelerometer and magnetic-field readings. getOrientationX must be called before getOrientationY
 * or getOrientationZ, because only it refreshes the shared orientation array.
 */
package com.dordenix.gyrodroid.gyrodroidlibrary;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class SensorClass {

  public static int TYPE_ACCELEROMETER = 1;
  public static int TYPE_MAGNETIC_FIELD = 2;
  public static int TYPE_ORIENTATION = 3;
  public static int TYPE_GYROSCOPE = 4;
  public static int TYPE_LIGHT = 5;
  public static int TYPE_PRESSURE = 6;
  public static int TYPE_TEMPERATURE = 7;
  public static int TYPE_PROXIMITY = 8;
  public static int TYPE_GRAVITY = 9;
  public static int TYPE_LINEAR_ACCELERATION = 10;
  public static int TYPE_ROTATION_VECTOR = 11;
  public static int TYPE_AMBIENT_TEMPERATURE = 12;
  public static int TYPE_RELATIVE_HUMIDITY = 13;
  public static int TYPE_GAME_ROTATION_VECTOR = 15;
  public static int TYPE_MAGNETIC_FIELD_UNCALIBRATED = 14;
  public static int TYPE_GYROSCOPE_UNCALIBRATED = 16;
  public static int TYPE_SIGNIFICANT_MOTION = 17;

  public static int TYPE_STEP_DETECTOR = 18;
  public static int TYPE_STEP_COUNTER = 19;
  public static int TYPE_GEOMAGNETIC_ROTATION_VECTOR = 20;

  /**
   * Holds one entry per supported type, all filled in the constructor and never removed. Each
   * lookup below checks containsKey first, so an unknown type gets a fallback value instead of a
   * null record.
   */
  private HashMap<Integer,SensorData> map = new HashMap<Integer, SensorData>();

  /**
   * sensor stays null when the device has no default sensor of that type. gotFirstValue tells real
   * readings apart from the constructor's placeholders.
   */
  private class SensorData 
  {
    Sensor sensor;
    float[] values = new float[3];
    boolean gotFirstValue = false;
  }

  private Activity mActivity;

  /**
   * Starts as zeros and is replaced only by getOrientationX.
   */
  private float[] orientationValues = new float[3];

  public WindowManager  mWindowManager;
  public SensorManager  mSensorManager;



  public SensorClass(Activity act) {

    mActivity = act;
    mWindowManager = (WindowManager)mActivity.getSystemService(Activity.WINDOW_SERVICE);
    mSensorManager = (SensorManager)mActivity.getSystemService(Context.SENSOR_SERVICE);

    map.put(TYPE_ACCELEROMETER, new SensorData());
    map.put(TYPE_MAGNETIC_FIELD, new SensorData());
    map.put(TYPE_ORIENTATION, new SensorData());
    map.put(TYPE_GYROSCOPE, new SensorData());
    map.put(TYPE_LIGHT, new SensorData());
    map.put(TYPE_PRESSURE, new SensorData());
    map.put(TYPE_TEMPERATURE, new SensorData());
    map.put(TYPE_PROXIMITY, new SensorData());
    map.put(TYPE_GRAVITY, new SensorData());
    map.put(TYPE_LINEAR_ACCELERATION, new SensorData());
    map.put(TYPE_ROTATION_VECTOR, new SensorData());
    map.put(TYPE_AMBIENT_TEMPERATURE, new SensorData());
    map.put(TYPE_RELATIVE_HUMIDITY, new SensorData());
    map.put(TYPE_GAME_ROTATION_VECTOR,new SensorData());
    map.put(TYPE_MAGNETIC_FIELD_UNCALIBRATED,new SensorData());
    map.put(TYPE_GYROSCOPE_UNCALIBRATED,new SensorData());
    map.put(TYPE_SIGNIFICANT_MOTION,new SensorData());
    map.put(TYPE_STEP_DETECTOR,new SensorData());
    map.put(TYPE_STEP_COUNTER,new SensorData());
    map.put(TYPE_GEOMAGNETIC_ROTATION_VECTOR, new SensorData());



    // Placeholder values until the first sensor event arrives
    for (Map.Entry<Integer,SensorData> entry : map.entrySet()) {
      SensorData data = entry.getValue();

      // The map key is passed straight to getDefaultSensor, and onSensorChanged compares it with
      // event.sensor.getType(), so each key must equal the platform's sensor type code.
      data.sensor = mSensorManager.getDefaultSensor(entry.getKey());
      data.values = new float[]{-5.0f,-6.0f,-7.0f};
    }
  }

  /**
   * One listener serves every activated sensor and uses the event's sensor type to choose which
   * record to update.
   */
  private final SensorEventListener mSensorEventListener = new SensorEventListener()
  {
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
      int type = event.sensor.getType();

      if (map.containsKey(type)) {
        SensorData data = map.get(type);
        if (!data.gotFirstValue) data.gotFirstValue = true;
        // Only as many values as the event carries are copied. A one-value event such as light
        // updates values[0] and leaves values[1] and values[2] at -6 and -7 until a longer event
        // arrives.
        if (event.values.length >= 1) data.values[0] = event.values[0];
        if (event.values.length >= 2) data.values[1] = event.values[1];
        if (event.values.length >= 3) data.values[2] = event.values[2];
      }
    }
  };

  protected void onPause() {}

  protected void onResume() {}

  /**
   * The cached readings feed getRotationMatrix, then getOrientation turns the matrix into three
   * angles in radians. If either sensor is missing, the fresh zero array is returned. The readings
   * are used as they stand, so the placeholders are used if neither sensor has been activated yet.
   */
  public float[] getOrientation() {
    float[] inR = new float[16];
    float[] I = new float[16];
    float[] gravity;
    float[] geomag;
    float[] orientVals = new float[3];

    if (map.get(TYPE_ACCELEROMETER).sensor != null && map.get(TYPE_MAGNETIC_FIELD).sensor != null) {
      gravity = map.get(TYPE_ACCELEROMETER).values;
      geomag = map.get(TYPE_MAGNETIC_FIELD).values;

      SensorManager.getRotationMatrix(inR, I, gravity, geomag);
      SensorManager.getOrientation(inR, orientVals);
    }

    return orientVals;
  }

  // Refreshes the cached orientation used by getOrientationY and getOrientationZ
  public float getOrientationX() {
    orientationValues  = getOrientation();
    float value = orientationValues[0];
    return value;
  }

  /**
   * Returns the value stored by the last getOrientationX call, or 0 if it has never been called.
   */
  public float getOrientationY() {
    return orientationValues[1];
  }

  public float getOrientationZ() {
    return orientationValues[2];
  }


  /**
   * Tests the same condition getOrientation uses before it computes anything.
   */
  public boolean orientationAvailable() {
    return (map.get(TYPE_ACCELEROMETER).sensor != null && map.get(TYPE_MAGNETIC_FIELD).sensor != null);
  }

  public int getMinDelay(int sensortype) { return 0;}

  public boolean isSensorAvailable(int sensortype) {
    return (map.containsKey(sensortype) && map.get(sensortype).sensor != null);
  }

  public boolean gotFirstValue(int sensortype) {
    if (map.containsKey(sensortype)) return map.get(sensortype).gotFirstValue;
    return false;
  }

  public float getValueX(int sensortype) {
    // Before the first event this returns the placeholder, so callers can check gotFirstValue to
    // tell it apart from a real reading. An unknown type returns -1.
    if (map.containsKey(sensortype)) return map.get(sensortype).values[0];
    return -1;
  } 

  public float getValueY(int sensortype) {
    if (map.containsKey(sensortype)) return map.get(sensortype).values[1];
    return -1;
  } 

  public float getValueZ(int sensortype) {
    if (map.containsKey(sensortype)) return map.get(sensortype).values[2];
    return -1;
  } 

  /**
   * sensor_delay goes unchanged to registerListener as the requested event rate. Returns false,
   * with nothing registered, for an unknown type or a sensor the device lacks.
   */
  public boolean ActivateSensor(int sensortype, int sensor_delay) {
    if (map.containsKey(sensortype) && map.get(sensortype).sensor != null) {
      mSensorManager.registerListener(mSensorEventListener, map.get(sensortype).sensor, sensor_delay);    
      return true;
    }
    return false;
  }

  /**
   * Removes only this sensor from the shared listener, so any other activated sensors keep
   * updating their records.
   */
  public boolean DeactivateSensor(int sensortype) {
    if (map.containsKey(sensortype) && map.get(sensortype).sensor != null) {
      mSensorManager.unregisterListener(mSensorEventListener, map.get(sensortype).sensor);
      return true;
    }
    return false;
  }

  /**
   * This getter and the ones below it return 0 or an empty string when the type is unknown or the
   * device lacks that sensor.
   */
  public float getMaximumRange(int sensortype) { 
    return (map.containsKey(sensortype) && map.get(sensortype).sensor !=null?map.get(sensortype).sensor.getMaximumRange():0);
  }
  public String getName(int sensortype) { 
    return (map.containsKey(sensortype) && map.get(sensortype).sensor != null?map.get(sensortype).sensor.getName():"");
  }
  public float getPower(int sensortype) { 
    return (map.containsKey(sensortype) && map.get(sensortype).sensor !=null?map.get(sensortype).sensor.getPower():0);
  }
  public float getResolution(int sensortype) { 
    return (map.containsKey(sensortype) && map.get(sensortype).sensor !=null?map.get(sensortype).sensor.getResolution():0);
  }
  public String getVendor(int sensortype) { 
    return (map.containsKey(sensortype) && map.get(sensortype).sensor !=null?map.get(sensortype).sensor.getVendor():"");
  }
  public int getVersion(int sensortype) { 
    return (map.containsKey(sensortype) && map.get(sensortype).sensor !=null?map.get(sensortype).sensor.getVersion():0);
  }
  public int getWindowRotation() { 
    return mWindowManager.getDefaultDisplay().getOrientation() ; 
  }



}
