/*
 * Turns accelerometer readings into shake events. Samples are taken at most every 400 ms, and a
 * speed is estimated from the change in the summed axes. A fast enough change starts recording
 * through the listener, which must be a ShakeSensorHandler. Before starting, the handler is stored
 * in the shared settings state.
 */
package app.support;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.concurrent.atomic.AtomicReference;

import settings.SettingsProvider;
import videorecording.ShakeSensorHandler;
import videorecording.Stateful;

public final class ShakeDetector implements SensorEventListener {
    public final Sensor accelerometer;
    public final SensorManager sensorManager;
    public float lastX, lastY, lastZ;
    public long lastSampleTime = 0L;
    public long lastShakeTime = 0L;
    public int threshold = 650;
    public ShakeDetector.ShakeListener listener;

    public ShakeDetector(Context context, ShakeDetector.ShakeListener listener) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.listener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            long now = System.currentTimeMillis();
            long timeDiff = now - lastSampleTime;
            // Events that arrive within 400 ms of the last sample are dropped without updating the
            // stored values.
            boolean isTimeToSample = timeDiff > 400;

            if (isTimeToSample) {
                float deltaX = x + y + z - lastX - lastY - lastZ;
                // Speed is the change in x+y+z per millisecond times 10000; a change of 30 over
                // 450 ms gives about 667, which is above the default threshold of 650.
                float speed = Math.abs(deltaX) / timeDiff * 10000;
                // A shake also needs more than 2000 ms to have passed since lastShakeTime.
                boolean isTimeToShake = now - lastShakeTime > 2000;
                boolean isShaking = speed > threshold;

                if (isShaking && isTimeToShake) {
                    AppLog.showVerbose("shake detected, invoking shakeDetectedListener");
                    // Precondition: the listener passed to the constructor is a
                    // ShakeSensorHandler, or this cast throws.
                    ShakeSensorHandler handler = (ShakeSensorHandler) listener;
                    AppLog.showInfo("Shake detected, invoking SDK");
                    AtomicReference<Stateful> state = SettingsProvider.getInstance().state;
                    if (state != null) {
                        state.set(handler);
                    }
                    handler.listener.start();
                }

                lastSampleTime = now;
                lastX = x;
                lastY = y;
                lastZ = z;
            }

        }

    }


    public interface ShakeListener {
    }
}
