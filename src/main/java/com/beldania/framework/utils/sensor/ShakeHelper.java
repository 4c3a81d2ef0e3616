/*
 * Turns raw accelerometer readings into shake callbacks. register attaches this object to the
 * default accelerometer as its own SensorEventListener, and unregister detaches it; repeated calls
 * of either do nothing, because the registered flag guards them. Each reading is reduced to one
 * g-force magnitude. Readings over the threshold that fall outside the cooldown since the last
 * reported shake go to the listener set with setOnShakeListener. lastShakeNanos is the only state
 * carried between readings.
 */
package com.beldania.framework.utils.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports shakes of the phone from the accelerometer: an acceleration of more than
 * SHAKE_THRESHOLD_G times gravity is a shake, reported at most once per MIN_INTERVAL_MS. Listens
 * only between register and unregister; a phone without an accelerometer reports nothing.
 */
public class ShakeHelper implements SensorEventListener {

    private static final float SHAKE_THRESHOLD_G = 2.5f;
    private static final long MIN_INTERVAL_MS = 200;

    private final SensorManager sensorManager;
    private OnShakeListener onShakeListener;
    private boolean registered;
    /**
     * -1 means no shake has been reported yet, so the first strong reading always passes the
     * interval check; later values are SensorEvent timestamps in nanoseconds.
     */
    private long lastShakeNanos = -1;

    public interface OnShakeListener {
        void onShake();
    }

    public ShakeHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    public void register() {
        if (registered || sensorManager == null) {
            return;
        }
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            // registered takes the result of registerListener, so a failed registration leaves it
            // false and a later register tries again.
            registered = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregister() {
        if (registered) {
            sensorManager.unregisterListener(this);
            registered = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A reading whose sensor is null is still processed; only a reading that names some other
        // sensor type is skipped.
        if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        // Dividing by gravity gives multiples of g, so a phone lying still reads about 1.0. For
        // example, (20, 15, 9.81) m/s² gives about (2.04, 1.53, 1.0) and a magnitude of about
        // 2.74, which counts as a shake.
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce <= SHAKE_THRESHOLD_G) {
            return;
        }
        // 200 ms becomes 200,000,000 ns to match the timestamp unit. A second strong reading 150
        // ms after the last reported one is ignored and does not move lastShakeNanos, so the
        // window always counts from the last reported shake.
        if (lastShakeNanos >= 0 && event.timestamp - lastShakeNanos < MIN_INTERVAL_MS * 1000000L) {
            return;
        }
        lastShakeNanos = event.timestamp;
        if (onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
