/*
 * Shows one guide page. getInstance packs the page position, image resource and a close flag into
 * the arguments, and initData reads the flag and position back. initView then sets the image and
 * shows a close button that finishes the host activity, but only when the flag is true.
 */
package com.qualedex.myapplication.ui.splash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.base.BaseFragment;

public class GuideImageFragment extends BaseFragment {
    private static String EXTRA_POSITION = "position";
    private static String EXTRA_RESOURCE_ID = "resId";
    private static String EXTRA_SHOW_CLOSE = "showClose";

    private boolean showClose;
    private int position;

    /**
     * Instances must come from here, since initData and initView read getArguments without a null
     * check.
     */
    public static Fragment getInstance(int position, int resId, boolean showClose) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_POSITION, position);
        bundle.putInt(EXTRA_RESOURCE_ID, resId);
        bundle.putBoolean(EXTRA_SHOW_CLOSE, showClose);
        Fragment fragment = new GuideImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initData() {
        showClose = getArguments().getBoolean(EXTRA_SHOW_CLOSE);
        position = getArguments().getInt(EXTRA_POSITION);
    }

    @Override
    protected void initView() {
        ImageView iv_guide = (ImageView) findViewById(R.id.iv_guide);
        iv_guide.setImageResource(getArguments().getInt(EXTRA_RESOURCE_ID));
        Button btn_close = (Button) findViewById(R.id.btn_close);
        // Relies on initData having already read showClose.
        if (showClose) {
            btn_close.setVisibility(View.VISIBLE);
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        } else {
            // GONE, not INVISIBLE, so the hidden button takes no layout space.
            btn_close.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initLoad() {
    }
}
