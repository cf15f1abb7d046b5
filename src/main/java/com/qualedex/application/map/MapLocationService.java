/*
 * Runs a started background service that owns one location client, turns its periodic fixes into
 * address broadcasts, and takes start, stop and one-shot request commands as local broadcasts.
 * onStartCommand starts locating and registers mLocationReceiver, which routes the three
 * INTENT_ACTION_* actions to startLocation, stopLocation and requestLocation. Each fix reaches
 * mLocationListener, which classifies it with handleLocationResult and then either fills a
 * MapAddress and broadcasts INTENT_FILTER_LOCATION_SUCCESS or broadcasts
 * INTENT_FILTER_LOCATION_FAIL. mLocationClient and mLocationOption are shared state: startLocation
 * creates them, setLocationSpan retunes the option after every successful fix, and stopLocation
 * discards the client.
 */
package com.qualedex.application.map;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.qualedex.component.logger.Logger;
import com.qualedex.application.model.Address;

public class MapLocationService extends Service {
    private static final String TAG = "MapLocationService";

    /**
     * Base scan interval in seconds; startLocation and setLocationSpan multiply it by 1000 to get
     * milliseconds, which gives 30000 ms by default.
     */
    private int SPAN_INTERVAL = 30;

    /**
     * Actions accepted by mLocationReceiver; they travel through LocalBroadcastManager, so only
     * senders in this process reach the service.
     */
    public static final String INTENT_ACTION_LOCATION_START = "intent_action_location_start";
    public static final String INTENT_ACTION_LOCATION_STOP = "intent_action_location_stop";
    public static final String INTENT_ACTION_LOCATION_REQUEST = "intent_action_location_request";

    /**
     * Actions of the result broadcasts: success carries "address" and "message" extras, failure
     * carries only "message".
     */
    public static final String INTENT_FILTER_LOCATION_SUCCESS = "INTENT_FILTER_LOCATION_SUCCESS";
    public static final String INTENT_FILTER_LOCATION_FAIL = "INTENT_FILTER_LOCATION_FAIL";

    /**
     * Null until startLocation runs and again after stopLocation; startLocation and
     * requestLocation test it to decide whether a new client must be built.
     */
    private LocationClient mLocationClient = null;
    private LocationClientOption mLocationOption;

    /**
     * Binding is not supported; the service is driven by startService and local broadcasts.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Locating starts on every start command; repeated commands reuse the existing client
        // because startLocation builds one only when mLocationClient is null.
        startLocation();

        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(INTENT_ACTION_LOCATION_START);
        localIntentFilter.addAction(INTENT_ACTION_LOCATION_STOP);
        localIntentFilter.addAction(INTENT_ACTION_LOCATION_REQUEST);
        // The receiver is registered here rather than in onCreate, so the command actions only
        // work after the service has been started at least once; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mLocationReceiver, localIntentFilter);
        // START_STICKY asks the system to recreate the service after it is killed, which runs this
        // method again and resumes locating.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and drops the client so no further fixes are delivered once the service is
        // destroyed.
        stopLocation();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocationReceiver);
    }


    /**
     * 监听函数
     */
    private BDLocationListener mLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results, every listed error type and any type not listed go to the failure path;
            // only the listed fix types count as success.
            if (handleLocationResult(location)) {
                handleLocationSuccess(location);
            } else {
                handleLocationFail(location);
            }
        }
    };

    /**
     * 定位广播接收者
     */
    private BroadcastReceiver mLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The three cases mirror the actions added to the filter in onStartCommand; any other
            // action falls through and is ignored.
            switch (action) {
                case INTENT_ACTION_LOCATION_START:
                    startLocation();
                    break;
                case INTENT_ACTION_LOCATION_STOP:
                    stopLocation();
                    break;
                case INTENT_ACTION_LOCATION_REQUEST:
                    requestLocation();
                    break;
            }
        }
    };

    /**
     * 处理定位错误类
     *
     * @param bdLoc 定位结果
     */
    private boolean handleLocationResult(BDLocation bdLoc) {
        // A null result counts as failure before getLocType is ever called.
        if (bdLoc == null) return false;

        switch (bdLoc.getLocType()) {
            case BDLocation.TypeNone:
            case BDLocation.TypeServerError:
            case BDLocation.TypeNetWorkException:
            case BDLocation.TypeCriteriaException:
            case BDLocation.TypeOffLineLocationFail:
            case BDLocation.TypeOffLineLocationNetworkFail:
                return false;
            case BDLocation.TypeGpsLocation:
            case BDLocation.TypeNetWorkLocation:
            case BDLocation.TypeOffLineLocation:
            case BDLocation.TypeCacheLocation:
                return true;
        }
        // Unknown location types fall through here and are treated as failure.
        return false;
    }

    /**
     * 地址解析成功
     */
    private void handleLocationSuccess(BDLocation location) {
        // The scan interval is retuned from the speed of each successful fix before the address is
        // built.
        setLocationSpan(location);

        MapAddress address = new MapAddress();
        address.setLatitude(location.getLatitude());
        address.setLongitude(location.getLongitude());

        // 非GPS定位时填充省市区及详细地址
        if (location.getLocType() != BDLocation.TypeGpsLocation) {
            // Province, city and county become empty strings when the SDK returns null, so
            // receivers get non-null text for these fields.
            address.setProvince(location.getProvince() == null ? "" : location.getProvince());
            address.setCity(location.getCity() == null ? "" : location.getCity());
            address.setCounty(location.getDistrict() == null ? "" : location.getDistrict());
            // Street and number are joined with no separator, e.g. street "Main Rd" and number
            // "12" give "Main Rd12"; without a number only the street is used.
            if (!TextUtils.isEmpty(location.getStreetNumber())) {
                address.setAddress(location.getStreet() + location.getStreetNumber());
            } else {
                address.setAddress(location.getStreet() == null ? "" : location.getStreet());
            }
            address.setAdditionaladdress(location.getAddrStr());
        }
        sendLocationSuccessBroadcast("定位成功", address);
    }

    /**
     * 地址解析失败
     */
    private void handleLocationFail(BDLocation location) {
        // The SDK's type description is logged for diagnosis, but the failure broadcast carries
        // only a fixed message.
        Logger.d(TAG, "定位失败：" + (location == null ? "" : location.getLocTypeDescription()));
        sendLocationFailBroadcast("定位失败");
    }

    /**
     * 根据速度设置定位间隔
     */
    private void setLocationSpan(BDLocation location) {
        if (location == null)
            return;
        // With SPAN_INTERVAL = 30: a speed below 1.0 gives 30 * 1000 * 2 = 60000 ms, above 10
        // gives 30 / 6 * 1000 = 5000 ms, and anything from 1.0 to 10 keeps 30000 ms.
        if (location.getSpeed() < 1.0f) {
            mLocationOption.setScanSpan(SPAN_INTERVAL * 1000 * 2);
            // The option is re-applied to the client on every successful fix, even when the
            // interval has not changed.
            mLocationClient.setLocOption(mLocationOption);
        } else if (location.getSpeed() > 10) {
            mLocationOption.setScanSpan(SPAN_INTERVAL / 6 * 1000);
            mLocationClient.setLocOption(mLocationOption);
        } else {
            mLocationOption.setScanSpan(SPAN_INTERVAL * 1000);
            mLocationClient.setLocOption(mLocationOption);
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Client and option are built once per client lifetime; after stopLocation the next call
        // rebuilds them, resets the interval to SPAN_INTERVAL * 1000 and registers the listener on
        // the new client.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationOption = new LocationClientOption();
            mLocationOption.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
            mLocationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mLocationOption.setIsNeedAddress(true);// 返回的定位结果包含地址信息
            mLocationOption.setProdName("");
            mLocationOption.setOpenGps(true); // 打开GPS
            mLocationOption.setScanSpan(SPAN_INTERVAL * 1000);// 设置发起定位请求的间隔时间为30000ms
            mLocationClient.setLocOption(mLocationOption);
            mLocationClient.registerLocationListener(mLocationListener); // 注册监听函数
        }
        // start is called every time, including when the client already exists.
        mLocationClient.start();
    }

    /**
     * 结束定位
     */
    private void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
            // Clearing the field lets startLocation and requestLocation detect that a fresh client
            // is needed.
            mLocationClient = null;
        }
    }

    /**
     * 请求更新定位信息
     */
    private void requestLocation() {
        // Without a client there is nothing to ask, so the request falls back to starting
        // continuous locating.
        if (mLocationClient == null) {
            startLocation();
        } else {
            mLocationClient.requestLocation();
        }
    }

    private void sendLocationSuccessBroadcast(String message, MapAddress address) {
        Logger.d(TAG, address.toString());
        // The MapAddress is converted into the model Address before being attached as the
        // "address" extra, so receivers read that type.
        Address address2 = new Address(address);
        Intent intent = new Intent(INTENT_FILTER_LOCATION_SUCCESS);
        intent.putExtra("address", address2);
        intent.putExtra("message", message);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void sendLocationFailBroadcast(String message) {
        Intent intent = new Intent(INTENT_FILTER_LOCATION_FAIL);
        intent.putExtra("message", message);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Static entry point for other components; it takes effect only while the service has its
     * receiver registered, that is after onStartCommand has run.
     */
    public static void sendRequestLocation(Context context) {
        Intent intent = new Intent(INTENT_ACTION_LOCATION_REQUEST);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
