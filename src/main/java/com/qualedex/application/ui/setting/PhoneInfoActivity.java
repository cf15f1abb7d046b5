/*
 * Shows the device model, Android release, app version, active network type and first IPv4 address
 * as labelled text when the screen is built, then probes the server once it loads. The probe sends
 * the update-check request and only reports whether it answered and how many milliseconds the
 * round trip took; the returned Upgrade is not read. initView fills the static labels, and
 * initLoad starts the probe, which later rewrites the test label from the request callback.
 */
package com.qualedex.application.ui.setting;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.qualedex.application.databinding.ActivityPhoneInfoBinding;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.model.Upgrade;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.component.utils.ContextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 手机信息：型号、系统版本、APP版本、网络状态、网络地址，并测试与服务器的连接
 */
public class PhoneInfoActivity extends BaseBindingActivity<ActivityPhoneInfoBinding> {

    @Override
    protected ActivityPhoneInfoBinding onViewBinding() {
        return ActivityPhoneInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("手机信息");
        binding.tvModel.setText("手机型号：" + Build.MANUFACTURER + " " + Build.MODEL);
        binding.tvSystemVersion.setText("系统版本：Android " + Build.VERSION.RELEASE);
        binding.tvVersion.setText("APP版本：" + ContextUtils.getVersionName(getActivity()));
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // info is null when there is no ConnectivityManager or no active network, and either case,
        // or an unconnected network, shows the not-connected text; otherwise the network's type
        // name is shown.
        binding.tvNetStatus.setText("网络状态：" + (info != null && info.isConnected() ? info.getTypeName() : "未连接"));
        binding.tvNetAddress.setText("网络地址：" + getIpAddress());
    }

    @Override
    protected void initLoad() {
        httpRequestTest();
    }

    /**
     * 网络测试：请求服务器，显示是否连通及用时
     */
    private void httpRequestTest() {
        // Taken before the request is built and sent, so the elapsed time in onSuccess covers the
        // whole round trip.
        final long start = System.currentTimeMillis();
        binding.tvTest.setText("网络测试：正在连接服务器…");
        CommonTask.UpdateTask task = new CommonTask.UpdateTask();
        task.setCallback(new HttpResponseHandler<Upgrade>() {
            @Override
            public void onSuccess(Upgrade data) {
                // For example, a start of 1000 and a success at 1250 shows 250ms.
                binding.tvTest.setText("网络测试：连接正常（" + (System.currentTimeMillis() - start) + "ms）");
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                binding.tvTest.setText("网络测试：连接失败（" + errorMessage + "）");
            }
        });
        task.sendPost(this);
    }

    /**
     * Walks the interfaces and their addresses in enumeration order and returns the first address
     * that is IPv4 and not loopback, so IPv6 and 127.x addresses are skipped. If no address
     * qualifies, or listing the interfaces throws SocketException, it returns an empty string and
     * the label ends with nothing after the colon.
     */
    private static String getIpAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }
}
