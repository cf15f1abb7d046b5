/*
 * Holds the per-build switches that other screens read, plus two UI builders that depend on them.
 * The boolean and ratio methods return fixed values, so changing a feature means editing a return
 * here. createMoreAppAdapter fills the adapter with four download entries only while WL_ENABLE is
 * true. selectRegisterType shows a bottom sheet whose two rows start registration with type 0 or
 * 1.
 */
package com.qualedex.application.controller;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qualedex.application.R;
import com.qualedex.application.model.ItemsBean;
import com.qualedex.application.ui.adapter.MoreAppAdapter;
import com.qualedex.application.ui.dialog.CommonBottomDialog;
import com.qualedex.component.utils.UIUtils;

/**
 * 项目差异性控制
 */
public class AppDifferenceController {

    /**
     * Compile-time constant: when true, createMoreAppAdapter adds its four entries, and when false
     * it returns an empty adapter.
     */
    public static final boolean WL_ENABLE = true;

    public static final int QZ_BANNER = 8;

    public static float getHomeQZBannerRatio() {
        return 4.0f;
    }

    public static boolean showGuideOpenBtn() {
        return false;
    }

    public static boolean showRegLogoTips() {
        return false;
    }

    public static boolean showIdentityAuthEnable() {
        return false;
    }

    public static boolean supplierInfoModifyBlock() {
        return true;
    }

    /**
     * Each item pairs a label, an icon resource and a download link, and the items are added in
     * the order of the addItem calls below.
     */
    public static MoreAppAdapter createMoreAppAdapter(Context context) {
        MoreAppAdapter adapter = new MoreAppAdapter(context);
        if (WL_ENABLE) {
            adapter.addItem(new ItemsBean("女鞋", R.mipmap.ic_my_app5,
                    "http://apps.example/default/app_download/index/women-shoes"));
            adapter.addItem(new ItemsBean("箱包", R.mipmap.ic_my_app4,
                    "http://apps.example/default/app_download/index/bags"));
            adapter.addItem(new ItemsBean("男鞋", R.mipmap.ic_my_app2,
                    "http://apps.example/default/app_download/index/men-shoes"));
            adapter.addItem(new ItemsBean("服装", R.mipmap.ic_my_app1,
                    "http://apps.example/default/app_download/index/clothing"));
        }
        return adapter;
    }

    //选择注册账号类型
    public static void selectRegisterType(final Activity activity) {
        int deviceWidth = UIUtils.getDisplayWidth();
        // Row height is the display width divided by 4.17 and truncated by the int cast. For
        // example, a 1080 px display gives 1080 / 4.17 ≈ 258.99, so 258 px.
        final int imageHeight = (int) (deviceWidth / 4.17);

        final CommonBottomDialog bottomDialog = new CommonBottomDialog(activity);
        // The view is inflated with a null parent and attached later through setContentView, so
        // both rows get explicit full-width params below.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_register_type, null);
        RelativeLayout rl_seller = view.findViewById(R.id.rl_seller);
        rl_seller.setLayoutParams(new LinearLayout.LayoutParams(deviceWidth, imageHeight));

        RelativeLayout rl_suppler = view.findViewById(R.id.rl_suppler);
        rl_suppler.setLayoutParams(new LinearLayout.LayoutParams(deviceWidth, imageHeight));

        view.findViewById(R.id.rl_seller).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler dismisses the sheet before starting the register screen, so it does
                // not stay open behind it. The rl_seller row passes 0, and the rl_suppler row
                // passes 1.
                bottomDialog.dismiss();
                AppController.startUserRegisterActivity(activity, 0);
            }
        });

        view.findViewById(R.id.rl_suppler).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                AppController.startUserRegisterActivity(activity, 1);
            }
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

}
