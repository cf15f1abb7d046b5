/*
 * A RelativeLayout that inflates a merchant header and a search box. setData fills the header from
 * a Merchant. Tapping the search button passes the typed keyword to the registered
 * OnSearchListener. The caller runs the search itself and sends any result text back through
 * setSearchResult, so the layout holds no search state of its own.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualedex.component.utils.UIUtils;
import com.qualedex.application.R;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.util.AnalyticsUtils;

/**
 * 商家产品搜索
 */
public class MerchantProductSearchLayout extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    /**
     * 搜索框
     */
    private EditText et_keyword;
    /**
     * 搜索
     */
    private Button btn_search;
    /**
     * 商家名称
     */
    private TextView tv_merchant_name;
    /**
     * 商家电话
     */
    private TextView tv_merchant_phone;
    /**
     * 商家地址
     */
    private TextView tv_merchant_address;
    /**
     * 搜索结果
     */
    private TextView tv_search_result;

    /**
     * The only receiver for search clicks. It stays null until setOnSearchListener is called, and
     * clicks made while it is null are dropped.
     */
    private OnSearchListener mOnSearchListener;

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        mOnSearchListener = onSearchListener;
    }

    public MerchantProductSearchLayout(Context context) {
        super(context);
        init(context);
    }

    public MerchantProductSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MerchantProductSearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors call this. The inflate must come first, because every findViewById
     * below searches the children it attaches to this layout.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_merchant_product_search, this);

        et_keyword = findViewById(R.id.et_keyword);
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_search = findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        tv_merchant_name = findViewById(R.id.tv_merchant_name);
        tv_merchant_phone = findViewById(R.id.tv_merchant_phone);
        tv_merchant_address = findViewById(R.id.tv_merchant_address);
        tv_search_result = findViewById(R.id.tv_search_result);
        // The result line starts empty, so nothing shows before the first setSearchResult call.
        tv_search_result.setText("");
    }

    /**
     * A null merchant is reported through AnalyticsUtils and the text lines keep whatever they
     * showed before. Otherwise all three header lines are overwritten.
     */
    public void setData(Merchant merchant) {
        if (merchant == null) {
            AnalyticsUtils.reportError(UIUtils.getContext(), "商户产品搜索的merchant == null");
            return;
        }
        tv_merchant_name.setText(merchant.getTitle());
        // This is plain string concatenation, so a null phone or getQq value appears as the text
        // null. For example, a phone of 123 gives a line that starts 电话：123.
        tv_merchant_phone.setText("电话：" + merchant.getPhone() + "  QQ：" + merchant.getQq());
        tv_merchant_address.setText("地址：" + merchant.getFirstAddress());
    }

    public void setSearchResult(String text) {
        tv_search_result.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                if (mOnSearchListener != null) {
                    // Sends the raw field text, untrimmed and possibly empty; any checking is left
                    // to the listener.
                    mOnSearchListener.onSearch(et_keyword.getText().toString());
                }
                break;
        }
    }

    /**
     * The host screen implements this to receive the keyword when the search button is tapped.
     */
    public interface OnSearchListener {
        void onSearch(String keyword);
    }
}
