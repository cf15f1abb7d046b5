/*
 * Builds two UI pieces: the fixed list for the more-apps adapter and a bottom sheet for choosing a
 * registration type. The sheet's choices hand off to AppController, which opens the registration
 * screen with the chosen type.
 */
package com.qualedex.myapplication.controller;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.model.ItemsBean;
import com.qualedex.myapplication.ui.adapter.MoreAppAdapter;
import com.qualedex.myapplication.ui.dialog.CommonBottomDialog;

/**
 * APP差异化逻处理类
 */
public class AppDifferenceController {

    public static MoreAppAdapter createMoreAppAdapter(Context context) {
        MoreAppAdapter adapter = new MoreAppAdapter(context);
        // Four fixed entries in display order, each with a label, an icon resource and the URL it
        // links to.
        adapter.addItem(new ItemsBean("女鞋", R.drawable.ic_my_app5, "http://www.shop-one.example/api/jump/app"));
        adapter.addItem(new ItemsBean("箱包", R.drawable.ic_my_app4, "http://www.shop-two.example/api/jump/app "));
        adapter.addItem(new ItemsBean("男鞋", R.drawable.ic_my_app2, "http://www.shop-three.example/api/jump/app"));
        adapter.addItem(new ItemsBean("服装", R.drawable.ic_my_app1, "http://www.shop-four.example/api/jump/app"));
        return adapter;
    }

    public static void selectRegisterType(Activity activity) {
        final CommonBottomDialog bottomDialog = new CommonBottomDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_register_type, null);
        // Each choice closes the sheet before opening registration: the seller row passes type 0
        // and the supplier row type 1, while cancel only closes the sheet.
        view.findViewById(R.id.rl_seller).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The view is inflated with no parent and becomes the dialog's content before show().
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }
}
