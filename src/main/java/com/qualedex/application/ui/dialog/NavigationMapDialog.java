/*
 * Shows a bottom sheet that lets the user pick one of three map rows and hands a driving route,
 * from the stored current location to an address given by the caller, to the matching
 * MapNavigationHelper method. setAddress must be called before a map row is tapped, because every
 * route branch reads mAddress. Each branch reads the start point from the application's setting
 * config manager, falls back to a zero point with an empty name when none is stored, builds the
 * request and then dismisses the sheet. The rl_gps_gaode_map and rl_gps_tencent_map rows first
 * pass the destination through MapCoordinateConverterUtil.bd_encrypt, while the Baidu row passes
 * it unchanged.
 */
package com.qualedex.application.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.map.MapCoordinateConverterUtil;
import com.qualedex.application.map.MapNavigationHelper;
import com.qualedex.application.model.Address;

public class NavigationMapDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    /**
     * Destination for every route, assigned only through setAddress.
     */
    private Address mAddress;

    private TextView tv_title, tv_gps_cancel;
    private RelativeLayout rl_gps_tencent_map, rl_gps_baidu_map, rl_gps_gaode_map;

    public NavigationMapDialog(Context context) {
        this(context, R.style.ActionSheetDialog);
    }

    /**
     * Builds the views right away, so the layout and listeners exist before show is called; the
     * one-argument form uses the ActionSheetDialog style.
     */
    public NavigationMapDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
        initView();
    }

    private void init() {
    }

    private void initView() {
        Window window;
        WindowManager.LayoutParams lp;
        this.setContentView(R.layout.dialog_navigation_map);
        this.setCancelable(true);
        // The back key closes the sheet, but taps outside it do not.
        this.setCanceledOnTouchOutside(false);
        window = this.getWindow();
        // Edits the window's attribute object before the dialog is shown, so the sheet is full
        // width, as tall as its content and pinned to the bottom.
        lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_gps_cancel = (TextView) findViewById(R.id.tv_gps_cancel);
        rl_gps_baidu_map = (RelativeLayout) findViewById(R.id.rl_gps_baidu_map);
        rl_gps_gaode_map = (RelativeLayout) findViewById(R.id.rl_gps_gaode_map);
        rl_gps_tencent_map = (RelativeLayout) findViewById(R.id.rl_gps_tencent_map);

        // All four controls share this dialog as their listener, and onClick tells them apart by
        // view id.
        tv_gps_cancel.setOnClickListener(this);
        rl_gps_baidu_map.setOnClickListener(this);
        rl_gps_gaode_map.setOnClickListener(this);
        rl_gps_tencent_map.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gps_cancel:
                dismiss();
                break;

            case R.id.rl_gps_baidu_map:
                // When no location is stored, a placeholder start point at latitude 0, longitude 0
                // with an empty address is built so the request can still be formed.
                Address startPoint = K3Application.getInstance().getSettingConfigManager().getLocationAddress();
                if (startPoint == null) {
                    startPoint = new Address();
                    startPoint.setLatitude(0);
                    startPoint.setLongitude(0);
                    startPoint.setAddress("");
                }
                LatLng mStartPoint = new LatLng(startPoint.getLatitude(), startPoint.getLongitude());
                LatLng mEndPoint = new LatLng(mAddress.getLatitude(), mAddress.getLongitude());
                // This row passes both points as read and asks for the "driving" mode.
                MapNavigationHelper.startBaiduMapRoutePlan(getContext(), mStartPoint.latitude, mStartPoint.longitude, startPoint.getAddress(),
                        mEndPoint.latitude, mEndPoint.longitude, mAddress.getAddress(), "driving");
                dismiss();
                break;

            case R.id.rl_gps_gaode_map:
                startPoint = K3Application.getInstance().getSettingConfigManager().getLocationAddress();
                if (startPoint == null) {
                    startPoint = new Address();
                    startPoint.setLatitude(0);
                    startPoint.setLongitude(0);
                    startPoint.setAddress("");
                }

                mStartPoint = new LatLng(startPoint.getLatitude(), startPoint.getLongitude());

                mEndPoint = new LatLng(mAddress.getLatitude(), mAddress.getLongitude());
                // Only the destination goes through bd_encrypt; msg[0] and msg[1] take the place
                // of its latitude and longitude in the request, while the start point is passed as
                // read.
                double[] msg = MapCoordinateConverterUtil.bd_encrypt(mEndPoint.latitude, mEndPoint.longitude);
                MapNavigationHelper.startAutoMapRoutePlan(getContext(), mStartPoint.latitude, mStartPoint.longitude, startPoint.getAddress(),
                        msg[0], msg[1], mAddress.getAddress(), 0);
                dismiss();
                break;

            case R.id.rl_gps_tencent_map:
                startPoint = K3Application.getInstance().getSettingConfigManager().getLocationAddress();
                if (startPoint == null) {
                    startPoint = new Address();
                    startPoint.setLatitude(0);
                    startPoint.setLongitude(0);
                    startPoint.setAddress("");
                }
                mStartPoint = new LatLng(startPoint.getLatitude(), startPoint.getLongitude());

                mEndPoint = new LatLng(mAddress.getLatitude(), mAddress.getLongitude());

                // Same destination conversion as the previous row, with the "drive" mode string
                // for this helper.
                msg = MapCoordinateConverterUtil.bd_encrypt(mEndPoint.latitude, mEndPoint.longitude);
                MapNavigationHelper.startTencentMapRoutePlan(getContext(), mStartPoint.latitude, mStartPoint.longitude, startPoint.getAddress(),
                        msg[0], msg[1], mAddress.getAddress(), "drive");
                dismiss();
                break;
        }
    }


    /**
     * Must be called before the user taps a map row.
     */
    public void setAddress(Address address) {
        this.mAddress = address;
    }
}
