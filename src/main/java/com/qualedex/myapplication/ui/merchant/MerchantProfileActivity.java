/*
 * Loads one merchant's profile by the id from the intent and fills a fixed profile layout with it.
 * initView finds every view, then initLoad sends a detail request. That request's callback shows a
 * progress dialog around the call, toasts the message on failure and, on a non-null result, stores
 * the merchant and calls updateUI. updateUI sets the logo, level image, tags and text lines,
 * builds one row per phone number, and spreads the address list over four fixed lines plus
 * inflated rows for any further addresses.
 */
package com.qualedex.myapplication.ui.merchant;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.widget.CircleImageView;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.MerchantTask;
import com.qualedex.myapplication.model.Address;
import com.qualedex.myapplication.model.Merchant;
import com.qualedex.myapplication.ui.base.BaseActivity;
import com.qualedex.myapplication.view.TagCloudView;

import java.util.List;

public class MerchantProfileActivity extends BaseActivity {

    private String mId;
    private Merchant mMerchant;

    private CircleImageView iv_merchant_logo;
    private TextView tv_merchant_name;
    private ImageView rb_merchant_level;
    private TagCloudView tg_list;

    private TextView tv_shopname;
    private TextView tv_pinpai;

    private LinearLayout ll_address;

    private TextView tv_qq;
    private LinearLayout ll_mobile;
    private TextView tv_mobile;
    private TextView tv_wechat;

    private TextView tv_address1;
    private TextView tv_address2;
    private TextView tv_address3;
    private TextView tv_address4;

    @Override
    protected void initData() {
        // The id is passed to the detail task as-is.
        mId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        setToolbarTitle("店铺资料", R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_merchant_logo = (CircleImageView) findViewById(R.id.iv_merchant_logo);
        tv_merchant_name = (TextView) findViewById(R.id.tv_merchant_name);
        rb_merchant_level = (ImageView) findViewById(R.id.rb_merchant_level);
        tg_list = (TagCloudView) findViewById(R.id.tg_list);

        tv_shopname = (TextView) findViewById(R.id.tv_shopname);
        tv_pinpai = (TextView) findViewById(R.id.tv_pinpai);

        ll_address = (LinearLayout) findViewById(R.id.ll_address);
        tv_qq = (TextView) findViewById(R.id.tv_qq);
        ll_mobile = (LinearLayout) findViewById(R.id.ll_mobile);
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        tv_wechat = (TextView) findViewById(R.id.tv_wechat);

        tv_address1 = (TextView) findViewById(R.id.tv_address1);
        tv_address2 = (TextView) findViewById(R.id.tv_address2);
        tv_address3 = (TextView) findViewById(R.id.tv_address3);
        tv_address4 = (TextView) findViewById(R.id.tv_address4);

        // ll_address is looked up a second time here, which yields the same view as the earlier
        // lookup.
        ll_address = (LinearLayout) findViewById(R.id.ll_address);
    }

    @Override
    protected void initLoad() {
        httpRequestMerchantDetail();
    }

    private void updateUI() {
        // updateUI reads mMerchant, so it is called only after a non-null detail result has been
        // stored.
        ImageLoader.load(getActivity(), iv_merchant_logo, mMerchant.getAvatar());
        ImageLoader.load(getActivity(), rb_merchant_level, mMerchant.getLevel_pic());
        tg_list.setMerchantCenterTagList(mMerchant.getList_tags());

        tv_merchant_name.setText(mMerchant.getTitle());
        tv_shopname.setText("店铺名称：" + mMerchant.getTitle());
        tv_pinpai.setText("品   牌：" + mMerchant.getBrand());
        tv_qq.setText("Q   Q：" + mMerchant.getQq());
        tv_wechat.setText("微   信：" + mMerchant.getWeixin());

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Rows are cleared before they are rebuilt, so a repeated updateUI does not stack phone
        // entries.
        ll_mobile.removeAllViews();
        List<String> phoneList = mMerchant.getListPhone();
        if (phoneList != null && phoneList.size() > 0) {
            for (int i = 0; i < phoneList.size(); i++) {
                ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.layout_merchant_profile_address_item, null);
                TextView tv_address = itemView.findViewById(R.id.tv_address);
                // The first number gets the main mobile label and every later one the backup
                // label; a null or empty list leaves the block empty.
                if (i > 0) {
                    tv_address.setText("备用手机：" + phoneList.get(i));
                } else {
                    tv_address.setText("手   机：" + phoneList.get(i));
                }
                ll_mobile.addView(itemView);
            }
        }

        ll_address.removeAllViews();
        // The second address line starts hidden and is shown only when a second address with
        // non-empty text exists.
        tv_address2.setVisibility(View.GONE);
        List<Address> tagAddressList = mMerchant.getAddress();
        if (tagAddressList != null) {
            int size = tagAddressList.size();
            for (int i = 0; i < size; i++) {
                Address tagAddress = tagAddressList.get(i);

                // Positions 0 to 3 fill the four fixed lines: 0 is a pickup address, 1 a
                // manufacturer address, and 2 and 3 further pickup addresses. Fixed lines whose
                // position is past the end of the list keep their layout text.
                switch (i) {
                    case 0:
                        tv_address1.setText("拿货地址：" + tagAddress.getAddress());
                        break;
                    case 1:
                        if (TextUtils.isEmpty(tagAddress.getAddress())) {
                            tv_address2.setVisibility(View.GONE);
                        } else {
                            tv_address2.setVisibility(View.VISIBLE);
                            tv_address2.setText("生产厂家地址：" + tagAddress.getAddress());
                        }
                        break;
                    case 2:
                        tv_address3.setText("拿货地址1：" + tagAddress.getAddress());
                        break;
                    case 3:
                        tv_address4.setText("拿货地址2：" + tagAddress.getAddress());
                        break;
                    default:
                        // Addresses from the fifth onward get an inflated row, which is
                        // added to ll_address.
                        ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.layout_merchant_profile_address_item, null);
                        TextView tv_address = itemView.findViewById(R.id.tv_address);
                        // The label number is the list index, so the fifth address (index 4) is
                        // labelled 4 and the sixth is labelled 5.
                        tv_address.setText(String.format("拿货地址%d：%s", i, tagAddress.getAddress()));
                        ll_address.addView(itemView);
                        break;
                }
            }
        }
    }

    private void httpRequestMerchantDetail() {
        MerchantTask.MerchantDetailTask task = new MerchantTask.MerchantDetailTask(mId);
        task.setCallback(new HttpResponseHandler<Merchant>() {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog opened here is closed in onFinish below.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                showToast(strMsg);
            }

            @Override
            public void onSuccess(Merchant data) {
                // A null result leaves mMerchant unset and the screen as it was laid out.
                if (data == null) {
                    return;
                }
                mMerchant = data;
                updateUI();
            }
        });
        task.sendPost(this);
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_merchant_profile;
    }
}
