/*
 * Drives the compass tab through shadow sensors and checks what it shows: heading, pressure, and
 * the coordinates and altitude from MyApplication.MY_LOCATION. It also checks the address shown
 * after a LocationAddressEvent, and that locking the dial freezes the heading. Sensors are added
 * between create and start, and the tab is opened before any sensor event is sent.
 */
package com.elnorex.daohang.ui.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.elnorex.daohang.R;
import com.elnorex.daohang.base.MyApplication;
import com.elnorex.daohang.dydm.bean.eventbus.LocationAddressEvent;
import com.ww.daohang.base.MainActivity;
import com.ww.daohang.dydm.wiget.CompassWhiteView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompassFragmentTest {

    @Test
    public void showsHeadingPressureLocationAndLocksTheDial() {
        MyApplication.MY_LOCATION.setLatitude(39.9042);
        MyApplication.MY_LOCATION.setLongitude(116.4074);
        MyApplication.MY_LOCATION.setAltitude(50);
        // Only create() runs here, so the sensors can be added to the shadow manager before the
        // activity starts.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        Sensor pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        sensors.addSensor(orientation);
        sensors.addSensor(pressure);
        controller.start().resume().visible();
        activity.findViewById(R.id.tabCompass).performClick();
        // Runs the tab switch, and any work it posted, before sensor events are sent.
        shadowOf(Looper.getMainLooper()).idle();

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{200f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(pressure, new float[]{1013.25f}).build());

        // An orientation reading of 200 degrees is expected to show as the direction text 南200°.
        assertEquals("南200°", text(activity, R.id.tvDirection));
        assertEquals("气压 1013.25hPa", text(activity, R.id.tvAirPressure));
        // Degrees, minutes and seconds from 39.9042: 0.9042 × 60 = 54.252 minutes, and 0.252 × 60
        // = 15.12 seconds, giving 39°54′15.12″; 116.4074 gives 24.444 minutes and 26.64 seconds
        // the same way.
        assertEquals("北纬 39°54′15.12″", text(activity, R.id.tvLatitude));
        assertEquals("东经 116°24′26.64″", text(activity, R.id.tvLongitude));
        assertEquals("海拔 50米", text(activity, R.id.tvAltitude));
        CompassWhiteView dial = activity.findViewById(R.id.mCompassView);
        // Drawing into a 600 by 600 bitmap runs the dial's drawing code; nothing about the pixels
        // is asserted.
        dial.draw(new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)));

        MyApplication.MY_LOCATION.setAddress("北京市东城区");
        EventBus.getDefault().post(new LocationAddressEvent());
        assertEquals("北京市东城区", text(activity, R.id.tvAddress));

        boolean[] told = new boolean[1];
        dial.setLockListener(locked -> told[0] = locked);
        long now = SystemClock.uptimeMillis();
        // A press one pixel in from the top right corner is expected to lock the dial and pass
        // true to the listener.
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, dial.getMeasuredWidth() - 1, 1, 0));
        assertTrue(dial.isLock());
        assertTrue(told[0]);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{90f}).build());
        // With the dial locked, the later 90 degree reading changes neither the dial's degree nor
        // the direction text.
        assertEquals(200f, dial.getDegree(), 0f);
        assertEquals("南200°", text(activity, R.id.tvDirection));
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
