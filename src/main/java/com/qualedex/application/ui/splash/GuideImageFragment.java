/*
 * Shows one page of a guide: a full image whose drawable resource id comes in as an argument, with
 * an optional close button. getInstance packs the position, resource id and close flag into the
 * fragment's argument Bundle. initData reads the flag and position back, and initView binds the
 * image and buttons, so initData must run before initView. The open button is shown only when
 * close is shown and AppDifferenceController.showGuideOpenBtn() returns true, and either button
 * finishes the hosting activity.
 */
package com.qualedex.application.ui.splash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppDifferenceController;
import com.qualedex.application.ui.base.BaseFragment;

public class GuideImageFragment extends BaseFragment {

    private static String EXTRA_RESOURCE_ID = "resId";
    private static String EXTRA_POSITION = "position";
    private static String EXTRA_SHOW_CLOSE = "showClose";

    private int position;
    private boolean showClose;

    /**
     * Values travel in the argument Bundle rather than fields, so the framework can restore them
     * when it recreates the fragment.
     */
    public static Fragment getInstance(int position, int resId, boolean showClose) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_POSITION, position);
        args.putInt(EXTRA_RESOURCE_ID, resId);
        args.putBoolean(EXTRA_SHOW_CLOSE, showClose);
        Fragment fragment = new GuideImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initData() {
        // getArguments() is null for an instance not built through getInstance, so this fragment
        // must always be created that way.
        showClose = getArguments().getBoolean(EXTRA_SHOW_CLOSE);
        position = getArguments().getInt(EXTRA_POSITION);
    }

    @Override
    protected void initView() {
        ImageView imageView = findViewById(R.id.iv_guide);
        // The image id is read straight from the arguments rather than cached in a field.
        imageView.setImageResource(getArguments().getInt(EXTRA_RESOURCE_ID));
        Button btnClose = findViewById(R.id.btn_close);
        Button btnOpen = findViewById(R.id.btnOpen);
        if (showClose) {
            btnClose.setVisibility(View.VISIBLE);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getLifecycleActivity().finish();
                }
            });
            if (AppDifferenceController.showGuideOpenBtn()) {
                btnOpen.setVisibility(View.VISIBLE);
                btnOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getLifecycleActivity().finish();
                    }
                });
            }
        } else {
            // In this branch btnOpen keeps whatever visibility the layout gives it.
            btnClose.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initLoad() {

    }
}
