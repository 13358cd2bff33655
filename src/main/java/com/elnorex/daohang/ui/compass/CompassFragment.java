/*
 * Shows a compass screen. The orientation sensor drives the dial and a heading label naming one of
 * eight compass points, and the pressure sensor drives a pressure label. A main-thread handler
 * copies the shared app location into the address, latitude, longitude and altitude labels every 2
 * seconds. Sensors and that polling loop start in onResume and stop in onPause, while the EventBus
 * subscription made in initViewObservable lasts until onDestroyView. Readings that would not
 * change the shown value are dropped by comparing them with the last value displayed.
 */
package com.elnorex.daohang.ui.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.elnorex.daohang.R;
import com.elnorex.daohang.base.BaseFragment;
import com.elnorex.daohang.base.MyApplication;
import com.elnorex.daohang.databinding.FragmentCompassBinding;
import com.elnorex.daohang.dydm.bean.eventbus.LocationAddressEvent;
import com.elnorex.daohang.ui.map.model.PoiBean;
import com.elnorex.wl.util.PublicUtil;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompassFragment extends BaseFragment<FragmentCompassBinding, CompassViewModel> {
    private SensorManager mSensorManager;

    private float lastDegree;
    private float lastAirPressure;

    /**
     * Message 1 refreshes the location labels from MyApplication.MY_LOCATION and re-posts itself
     * 2000 ms later, forming a loop that ends only when onPause removes pending message 1.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                PoiBean poiBean = MyApplication.MY_LOCATION;
                setData(poiBean.getAddress(),
                        poiBean.getLatitude(), poiBean.getLongitude(),
                        poiBean.getAltitude());
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        }
    };

    /**
     * 罗盘的灵敏度
     */
    private static final int COMPASS_SENSITIVITY = SensorManager.SENSOR_DELAY_GAME;
    /**
     * Pressure is sampled at the normal delay, slower than the game delay used for the compass
     * heading.
     */
    private static final int GAS_SENSITIVITY = SensorManager.SENSOR_DELAY_NORMAL;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_compass;
    }

    @Override
    protected void initViewObservable() {
        // This registration is undone only in onDestroyView, so address events still update the
        // label while the fragment is paused but its view exists.
        EventBus.getDefault().register(this);
        initSensorManager();
    }

    private void initSensorManager() {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sending message 1 immediately fills the labels on resume instead of waiting for the
        // first 2-second tick.
        handler.sendEmptyMessage(1);
        registerSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeMessages(1);
        unregisterSensor();
    }

    /**
     * 重新定位获取地址事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationAddressEvent(LocationAddressEvent event) {
        PoiBean poiBean = MyApplication.MY_LOCATION;
        viewBinding.tvAddress.setText(poiBean.getAddress());
    }

    private void registerSensor() {
        // Both sensors share one listener, which tells them apart by sensor type, and the single
        // unregisterListener call in onPause removes both.
        if (mSensorManager != null) {
            // 注册方向传感器
            Sensor mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            mSensorManager.registerListener(mSensorEventListener, mSensor, COMPASS_SENSITIVITY);
            // 注册气压传感器
            Sensor tSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            mSensorManager.registerListener(mSensorEventListener, tSensor, GAS_SENSITIVITY);
        }
    }

    /**
     * An empty address leaves the previous one on screen. Each coordinate gets a hemisphere prefix
     * chosen by its sign plus PublicUtil's text form, and altitude is rounded to whole metres.
     */
    private void setData(String address, double latitude, double longitude, double altitude) {
        // 地址
        if (!TextUtils.isEmpty(address)) {
            viewBinding.tvAddress.setText(address);
        }
        // 纬度
        String latitudeTrans = PublicUtil.latLongitudeTransition(latitude);
        // 经度
        String longitudeTrans = PublicUtil.latLongitudeTransition(longitude);
        viewBinding.tvLatitude.setText(getLatitudeName(latitude) + latitudeTrans);
        viewBinding.tvLongitude.setText(getLongitudeName(longitude) + longitudeTrans);
        // 海拔
        viewBinding.tvAltitude.setText("海拔 " + Math.round(altitude) + "米");
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_PRESSURE) {
                float airPressure = sensorEvent.values[0];
                // A reading is skipped when PublicUtil.round of its difference from the last shown
                // pressure at 2 places gives 0.0. While lastAirPressure is still 0, every reading
                // passes, so the first one is always shown.
                if (lastAirPressure != 0 &&
                        Math.abs(PublicUtil.round(lastAirPressure - airPressure, 2)) == 0.0) {
                    return;
                }
                lastAirPressure = airPressure;
                viewBinding.tvAirPressure.setText("气压 " + PublicUtil.round(airPressure, 2) + "hPa");
            } else if (sensorEvent.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                float degree = sensorEvent.values[0];
                // Headings that round to the same whole degree as the last one are skipped; for
                // example, a last value of 90.3 and a new one of 90.6 differ by -0.3, which rounds
                // to 0. While lastDegree is 0, nothing is skipped.
                if (lastDegree != 0 &&
                        Math.abs(Math.round(lastDegree - degree)) == 0) {
                    return;
                }
                lastDegree = degree;
                viewBinding.mCompassView.setDegree(degree);

                //根据角度显示对应的方位
                String Direction = "";
                // The circle is split into eight 45-degree sectors centred on each point, so north
                // covers 337.5 round to 22.5; for example, 100 falls in 67.5 to 112.5 and shows 东.
                // Exactly 337.5 passes both the north and northwest tests, and the later northwest
                // assignment wins.
                if (22.5 >= degree || degree >= 337.5) {
                    Direction = "北";
                }
                if (22.5 < degree && degree <= 67.5) {
                    Direction = "东北";
                }
                if (67.5 < degree && degree <= 112.5) {
                    Direction = "东";
                }
                if (112.5 < degree && degree <= 157.5) {
                    Direction = "东南";
                }
                if (157.5 < degree && degree <= 202.5) {
                    Direction = "南";
                }
                if (202.5 < degree && degree <= 247.5) {
                    Direction = "西南";
                }
                if (247.5 < degree && degree <= 292.5) {
                    Direction = "西";
                }
                if (292.5 < degree && degree <= 337.5) {
                    Direction = "西北";
                }
                // The dial has already received the new degree above; only the text label holds
                // its last heading while the compass view reports itself locked.
                if (!viewBinding.mCompassView.isLock()) {
                    viewBinding.tvDirection.setText(Direction + Math.round(degree) + "°");
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    private void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * A value of exactly 0 returns an empty prefix, so a point on the equator or prime meridian
     * shows no hemisphere; getLongitudeName below follows the same rule.
     */
    private String getLatitudeName(double latitude) {
        String direction = "";
        if (latitude > 0) {
            direction = "北纬 ";
        } else if (latitude < 0) {
            direction = "南纬 ";
        }
        return direction;
    }

    private String getLongitudeName(double longitude) {
        String direction = "";
        if (longitude > 0) {
            direction = "东经 ";
        } else if (longitude < 0) {
            direction = "西经 ";
        }
        return direction;
    }
}
