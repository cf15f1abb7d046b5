/*
 * Shows one merchant's profile, fetched by the id passed in the launching intent. initView binds
 * the collapsing header, the text fields and the two containers. initLoad starts the detail
 * request. When a non-null Merchant arrives, it is stored in mMerchant and updateUI fills the
 * header, the tags, the phone rows and the address rows from it. A progress dialog covers the
 * request from start to finish.
 */
package com.qualedex.application.ui.merchant;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.MerchantTask;
import com.qualedex.application.map.MapAddress;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.application.widget.TitleCenterToolbar;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MerchantProfileActivity extends BaseActivity {

    /**
     * Merchant id from the intent extra "id". It is sent as-is to MerchantDetailTask, and a
     * missing extra reaches the task as null.
     */
    private String mId;
    /**
     * Set only by a successful detail response with a non-null body. updateUI reads it without a
     * null check, so it must be called only after this is assigned.
     */
    private Merchant mMerchant;

    private CollapsingToolbarLayout collapsing_toolbar_layout;
    private ImageView ivCover;
    private CircleImageView iv_merchant_logo;
    private TextView tv_merchant_name;
    private ImageView rb_merchant_level;
    private TagCloudView tg_list;
    private TextView tv_shopname;
    private TextView tv_pinpai;
    private TextView tv_qq;
    private TextView tv_wechat;
    private LinearLayout ll_address;
    private LinearLayout ll_mobile;
    private TextView tvAddress1;
    private TextView tvAddress2;
    private TextView tvAddress3;
    private TextView tvAddress4;

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        TitleCenterToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        // The cast assumes the toolbar's parent is a CollapsingToolbarLayout. The top margin of
        // one status-bar height keeps the toolbar from sitting under the status bar.
        CollapsingToolbarLayout.LayoutParams params1 = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        params1.setMargins(0, UIUtils.getStatusBarHeight(), 0, 0);
        setToolbarTitle("店铺资料", R.mipmap.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        collapsing_toolbar_layout = findViewById(R.id.collapsing_toolbar_layout);
        ivCover = findViewById(R.id.ivCover);
        iv_merchant_logo = findViewById(R.id.iv_merchant_logo);
        tv_merchant_name = findViewById(R.id.tv_merchant_name);
        rb_merchant_level = findViewById(R.id.rb_merchant_level);
        tg_list = findViewById(R.id.tg_list);
        tv_shopname = findViewById(R.id.tv_shopname);
        tv_pinpai = findViewById(R.id.tv_pinpai);
        ll_address = findViewById(R.id.ll_address);
        tv_qq = findViewById(R.id.tv_qq);
        ll_mobile = findViewById(R.id.ll_mobile);
        tv_wechat = findViewById(R.id.tv_wechat);
        tvAddress1 = findViewById(R.id.tvAddress1);
        tvAddress2 = findViewById(R.id.tvAddress2);
        tvAddress3 = findViewById(R.id.tvAddress3);
        tvAddress4 = findViewById(R.id.tvAddress4);
        ll_address = findViewById(R.id.ll_address);
    }

    @Override
    protected void initLoad() {
        httpRequestMerchantDetail();
    }

    /**
     * Rebuilds every merchant view from mMerchant. The phone and extra-address containers are
     * cleared first, so calling this again replaces rows instead of adding to them.
     */
    private void updateUI() {
        // An is_supply of 0 switches the header to the stopped-supply look: a gray scrim, the
        // stop-sale cover and one fixed tag. Any other value uses the theme colour, the regular
        // cover and the merchant's own tags.
        if (mMerchant.getIs_supply() == 0) {
            collapsing_toolbar_layout.setContentScrimColor(getResources().getColor(R.color.gray_999999));
            ivCover.setImageResource(R.mipmap.bg_stop_sale);

            List<String> list = new ArrayList<>();
            list.add("暂停供货");
            // The boolean passed with the tag list differs between the two branches: false for the
            // single fixed tag here, true for the merchant's tags below.
            tg_list.setMerchantCenterTagList(list,false);
        } else {
            collapsing_toolbar_layout.setContentScrimColor(getResources().getColor(R.color.common_theme));
            ivCover.setImageResource(R.mipmap.bg_cj);

            tg_list.setMerchantCenterTagList(mMerchant.getList_tags(),true);
        }

        ImageLoader.load(getActivity(), iv_merchant_logo, mMerchant.getAvatar(), R.mipmap.global_default);
        ImageLoader.load(getActivity(), rb_merchant_level, mMerchant.getLevel_pic());
        tv_merchant_name.setText(mMerchant.getTitle());
        tv_shopname.setText("店铺名称："+mMerchant.getTitle());
        tv_pinpai.setText("品   牌："+mMerchant.getBrand());
        tv_qq.setText("Q   Q："+mMerchant.getQq());
        tv_wechat.setText("微   信："+mMerchant.getWeixin());

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // Phone rows are inflated once per number. Index 0 gets the 手   机 label, and every later
        // index gets the 备用手机 label, so three numbers give one main row and two backup rows.
        ll_mobile.removeAllViews();
        List<String> listPhone = mMerchant.getListPhone();
        if (listPhone != null && listPhone.size() > 0) {
            for (int i = 0; i < listPhone.size(); i++) {
                ViewGroup v = (ViewGroup) inflater.inflate(R.layout.layout_merchant_profile_address_item, null);
                final TextView tvAddress = v.findViewById(R.id.tvAddress);
                if (i > 0) {
                    tvAddress.setText("备用手机："+listPhone.get(i));
                } else {
                    tvAddress.setText("手   机："+listPhone.get(i));
                }
                ll_mobile.addView(v);

                // The login check runs for each row. For a guest, tapping a number opens the login
                // screen and closes this profile. For a logged-in user, no listener is attached
                // here.
                if(!K3Application.getInstance().getUserManager().isLogin()) {
                    tvAddress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppController.startUserLoginActivity(getActivity());
                            finish();
                        }
                    });
                }
            }
        }

        // Addresses 2 to 4 are hidden before filling, so a shorter list or a blank entry leaves no
        // stale text from an earlier call. tvAddress1 is not hidden, and with an empty or null
        // list it keeps its previous text.
        ll_address.removeAllViews();
        tvAddress2.setVisibility(View.GONE);
        tvAddress3.setVisibility(View.GONE);
        tvAddress4.setVisibility(View.GONE);
        List<MapAddress> address = mMerchant.getAddress();
        if (address != null) {
            int size = address.size();
            for (int i = 0; i < size; i++) {
                MapAddress mapAddress = address.get(i);
                ViewGroup v;
                switch (i) {
                    case 0:
                        // The first address is always written, even when it is empty. Only slots 1
                        // to 3 skip blank addresses and stay hidden.
                        tvAddress1.setText("拿货地址：" + mapAddress.getAddress());
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(mapAddress.getAddress())) {
                            tvAddress2.setVisibility(View.VISIBLE);
                            tvAddress2.setText("生产厂家地址：" + mapAddress.getAddress());
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(mapAddress.getAddress())) {
                            tvAddress3.setVisibility(View.VISIBLE);
                            tvAddress3.setText("拿货地址2：" + mapAddress.getAddress());
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(mapAddress.getAddress())) {
                            tvAddress4.setVisibility(View.VISIBLE);
                            tvAddress4.setText("拿货地址3：" + mapAddress.getAddress());
                        }
                        break;
                    default:
                        // The fifth and later addresses go into ll_address; their label uses the
                        // zero-based index, so the fifth reads as number 4 (after 拿货地址3).
                        v = (ViewGroup) inflater.inflate(R.layout.layout_merchant_profile_address_item, null);
                        TextView tvAddress = v.findViewById(R.id.tvAddress);
                        tvAddress.setText(String.format("拿货地址%d：%s", i, mapAddress.getAddress()));
                        ll_address.addView(v);
                        break;
                }
            }
        }
    }

    private void httpRequestMerchantDetail() {
        // The response is handled on the callback below; sendGet is given this activity.
        MerchantTask.MerchantDetailTask task = new MerchantTask.MerchantDetailTask(mId);
        task.setCallback(new HttpResponseHandler<Merchant>() {
            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog opened here is closed in onFinish.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // On failure only the server message is shown, and the screen keeps whatever it
                // displayed before.
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(Merchant data) {
                // A null body is ignored: mMerchant and the views stay unchanged, and only the
                // dialog is dismissed.
                if (data == null) {
                    return;
                }
                mMerchant = data;
                updateUI();
            }
        });
        task.sendGet(this);
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_merchant_profile;
    }
}
