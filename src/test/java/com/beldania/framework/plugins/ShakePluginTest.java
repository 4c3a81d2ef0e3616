/*
 * Drives a ShakePlugin inside a Robolectric BaseActivity that has a shadow accelerometer, and
 * counts the listener calls. Strong readings each count as a shake start. One success follows once
 * 600 ms of main-looper time have passed after the last start. Readings sent while the activity is
 * paused are not counted. The event helper gives every reading the same z of 9.8 and a timestamp
 * in nanoseconds.
 */
package com.beldania.framework.plugins;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.beldania.framework.app.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShakePluginTest {

    /**
     * Both counters are changed by the listener callbacks and read straight after each sensor
     * event or looper idle.
     */
    private int starts;
    private int successes;

    @Test
    public void onceModeReportsOneSuccess600msAfterTheLastShake() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).create().start();
        BaseActivity activity = controller.get();
        ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added before resume, so it already exists when the plugin starts
        // listening.
        sensors.addSensor(accelerometer);

        ShakePlugin plugin = new ShakePlugin(activity);
        plugin.setOnShakeListener(new ShakePlugin.OnShakeActionListener() {
            @Override
            public void onShakeStart() {
                starts++;
            }

            @Override
            public void onShakeSuccess() {
                successes++;
            }
        });
        activity.registerPlugin(plugin);
        controller.resume(); // the plugin starts listening

        // This reading is about one g on y and one g on z, and the test expects it not to count as
        // a shake.
        sensors.sendSensorEventToListeners(event(accelerometer, 0, 9.8f, 0)); // phone at rest
        assertEquals(0, starts);
        sensors.sendSensorEventToListeners(event(accelerometer, 0, 30f, 0));
        // The 400 ms of idle time matches the 400 ms timestamp of the next reading, so looper time
        // and event time stay in step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        sensors.sendSensorEventToListeners(event(accelerometer, 400, -30f, 5f));
        assertEquals(2, starts);
        // After 599 ms there is still no success, and 1 ms later there is one, so the success
        // falls exactly 600 ms after the last start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(599));
        assertEquals(0, successes);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, successes);

        controller.pause(); // the plugin stops listening until the next resume
        // This reading arrives while the activity is paused, so the start count stays at 2.
        sensors.sendSensorEventToListeners(event(accelerometer, 2000, 30f, 0));
        assertEquals(2, starts);
        controller.resume();
        sensors.sendSensorEventToListeners(event(accelerometer, 3000, 30f, 0));
        assertEquals(3, starts);
    }

    private static android.hardware.SensorEvent event(Sensor sensor, long millis, float x, float y) {
        // The milliseconds are multiplied by 1,000,000 to give the nanosecond timestamp that
        // SensorEvent carries, so 400 becomes 400,000,000.
        return SensorEventBuilder.newBuilder()
                .setSensor(sensor)
                .setTimestamp(millis * 1000000L)
                .setValues(new float[]{x, y, 9.8f})
                .build();
    }
}
