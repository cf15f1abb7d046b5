/*
 * Shows one merchant's location on a map page and hands driving navigation to that merchant off to
 * a route-plan helper. The merchant arrives as a parcelable intent extra in initData, which must
 * run before initView because the view setup, the map-loaded callback and the button listener all
 * read mMerchant. On each onStart, once fine-location permission is granted, a location request
 * goes out. Its result comes back as a broadcast that broadcastReceiver handles by storing the
 * address in the shared setting config and refreshing the "my address" line. The map view is
 * released in onDestroy before the base class tears down.
 */
package com.qualedex.application.ui.merchant;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.qualedex.component.app.LaraActivity;
import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.map.BaiduMapUtils;
import com.qualedex.application.map.MapCoordinateConverterUtil;
import com.qualedex.application.map.MapLocationService;
import com.qualedex.application.map.MapNavigationHelper;
import com.qualedex.application.model.Address;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.ui.base.BaseReceiverActivity;

import java.util.ArrayList;
import java.util.List;

public class MerchantMapRouteActivity extends BaseReceiverActivity {
    public static final String EXTRA_KEY_MERCHANT = "merchant";

    private TextureMapView mBaiduMapView;
    private TextView btn_location;

    private Merchant mMerchant;
    private BaiduMap mBaiduMap;

    private TextView tv_merchant_name;
    private TextView tv_merchant_address;
    private TextView tv_my_address;


    @Override
    protected List<String> broadcastFilter() {
        List<String> list = new ArrayList<>();
        list.add("INTENT_FILTER_LOCATION_SUCCESS");
        list.add("INTENT_FILTER_LOCATION_FAIL");
        return list;
    }

    @Override
    protected void broadcastReceiver(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "INTENT_FILTER_LOCATION_SUCCESS":
                showToast("定位成功");
                // On success the broadcast carries the located Address under the "address" key; it
                // is saved to the app-wide setting config and then read back from there, so the
                // label shows what the config now holds rather than the extra itself.
                Address address = intent.getParcelableExtra("address");
                K3Application.getInstance().getSettingConfigManager().
                        saveLocationAddress(address);
                if (K3Application.getInstance().getSettingConfigManager().getLocationAddress() != null) {
                    tv_my_address.setText(K3Application.getInstance().getSettingConfigManager().getLocationAddress().getAddress());
                } else {
                    tv_my_address.setText("未定位到位置");
                }
                break;
            // A failed fix only shows a toast, and the address line keeps its previous text.
            case "INTENT_FILTER_LOCATION_FAIL":
                showToast("定位失败");
                break;
        }
    }

    @Override
    protected void initData() {
        mMerchant = getIntent().getParcelableExtra(EXTRA_KEY_MERCHANT);
    }

    @Override
    protected void initView() {
        setActionBarTitle("导航");

        // The map manager is initialised before the map view is looked up and its BaiduMap
        // obtained.
        BMapManager.init();
        mBaiduMapView = findViewById(R.id.mapView);
        mBaiduMap = mBaiduMapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                LatLng latLng = BaiduMapUtils.parserLatLng(mMerchant.getLatitude(), mMerchant.getLongitude());
                BaiduMapUtils.BiaduMapMarker mapMarker = new BaiduMapUtils.BiaduMapMarker(latLng, R.drawable.icon_location, "");
                BaiduMapUtils.drawMarkerCenter(getActivity(), mBaiduMap, mapMarker, false);
            }
        });

        btn_location = (TextView) findViewById(R.id.btn_location);
        btn_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation parses the merchant's coordinates with MapCoordinateConverterUtil,
                // not the parser the marker uses, and passes the result with the merchant's first
                // address and the "driving" mode to the route-plan helper.
                LatLng latLng = MapCoordinateConverterUtil.parserLatLng(mMerchant.getLatitude(), mMerchant.getLongitude());
                Address address = new Address();
                address.setAddress(mMerchant.getFirstAddress());
                address.setLatitude(latLng.latitude);
                address.setLongitude(latLng.longitude);
                MapNavigationHelper.startBaiduMapRoutePlan(getActivity(), latLng.latitude, latLng.longitude, address.getAddress(), "driving");
            }
        });


        tv_merchant_name = (TextView) findViewById(R.id.tv_merchant_name);
        tv_merchant_address = (TextView) findViewById(R.id.tv_merchant_address);
        tv_my_address = (TextView) findViewById(R.id.tv_my_address);
        tv_merchant_name.setText(mMerchant.getTitle());
        tv_merchant_address.setText(mMerchant.getFirstAddress());
        // The initial text comes from the last saved location, if there is one; a later success
        // broadcast overwrites it.
        if (K3Application.getInstance().getSettingConfigManager().getLocationAddress() != null) {
            tv_my_address.setText(K3Application.getInstance().getSettingConfigManager().getLocationAddress().getAddress());
        } else {
            tv_my_address.setText("未定位到位置");
        }
    }

    @Override
    protected void initLoad() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so each return to this screen asks for a fresh location once
        // permission is granted; on denial nothing happens and the label keeps its saved or
        // placeholder text.
        checkRequestPermission("android.permission.ACCESS_FINE_LOCATION", new LaraActivity.PermissionCheckCallback() {

            @Override
            public void onPermissionsGranted(String[] permissions) {
                MapLocationService.sendRequestLocation(getActivity());
            }

            @Override
            public void onPermissionDenied(String[] permissions) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy runs.
        mBaiduMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_merchant_map_route;
    }
}
