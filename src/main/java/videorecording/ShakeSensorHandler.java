/*
 * Switches a ShakeDetector's sensor listening on and off through the Stateful start and stop
 * calls, and tracks the state in a volatile flag that isActive reports. The handler passes itself
 * to the detector as its shake listener, and its onEvent does nothing.
 */
package videorecording;

import android.content.Context;

import app.support.AppLog;
import app.support.ShakeDetector;

import invocation.ScreenshotListener;

/**
 * Registers and unregisters the shake sensor listener.
 */
public final class ShakeSensorHandler implements Stateful, ShakeDetector.ShakeListener {

    public ScreenshotListener listener;
    public ShakeDetector sensorDetector;
    public volatile boolean listening;

    public ShakeSensorHandler(Context context, ScreenshotListener listener) {
        this.listener = listener;
        sensorDetector = new ShakeDetector(context, ShakeSensorHandler.this);
    }

    @Override
    public final void onEvent(Object o) {
        // Shake events carry no payload; nothing to handle here.
    }

    @Override
    public final void start() {
        // The detector's start time is reset on each start, before the sensor listener is
        // registered.
        sensorDetector.startTime = System.currentTimeMillis();
        // 3 is SensorManager.SENSOR_DELAY_NORMAL
        sensorDetector.sensorManager.registerListener(sensorDetector, sensorDetector.sensor, 3);
        // The flag is set only after registration, and it is volatile so isActive on another
        // thread sees the latest start or stop.
        listening = true;
        AppLog.debug("listen");
    }

    @Override
    public final void stop() {
        sensorDetector.sensorManager.unregisterListener(sensorDetector);
        listening = false;
        AppLog.debug("sleep");
    }

    @Override
    public final boolean isActive() {
        return listening;
    }
}
