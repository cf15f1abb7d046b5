/*
 * A FrameLayout header for a Photography entry. setData loads the avatar with Glide, fills the
 * title, contact and address lines, appends two tag views and attaches click listeners to four
 * controls. setNoticeData separately shows or hides a notice strip. Clicks on the four controls go
 * to one OnItemClickListener, and the clicked view's id selects which of its methods runs. The
 * controls only respond after setData has run, since that is where their listeners are set.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qualedex.application.R;
import com.qualedex.application.model.Notice;
import com.qualedex.application.model.Photography;

import java.util.ArrayList;
import java.util.List;

public class PhotographyLayout extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    private ImageView iv_logo;
    private TextView tv_title;
    private TextView tv_phone;
    private TextView tv_address;
    private LinearLayout layout_tag;
    private RelativeLayout layout_notice;
    private TextView tv_notice;

    /**
     * Receives the four click callbacks; while it is null, clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public PhotographyLayout(Context context) {
        super(context);
        init(context);
    }

    public PhotographyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotographyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates layout_photography into this view and caches its children. The address view is
     * looked up by the id tvAddress, unlike the snake_case ids beside it.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_photography, this);
        iv_logo = findViewById(R.id.iv_logo);
        tv_title = findViewById(R.id.tv_title);
        tv_phone = findViewById(R.id.tv_phone);
        tv_address = findViewById(R.id.tvAddress);
        layout_tag = findViewById(R.id.layout_tag);
        layout_notice = findViewById(R.id.layout_notice);
        tv_notice = findViewById(R.id.tv_notice);
    }

    public void setData(Photography photography) {
        // Glide options: cache on disk with DiskCacheStrategy.ALL, and show global_default both
        // while loading and when loading fails.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.placeholder(R.drawable.global_default);
        options.error(R.drawable.global_default);
        Glide.with(mContext).load(photography.getAvatar()).apply(options).into(iv_logo);
        tv_title.setText(photography.getTitle());
        tv_phone.setText("电话：" + photography.getPhone() + "      QQ：" + photography.getQq());
        tv_address.setText("地址：" + photography.getAddress());

        // Every tag view shares this one LayoutParams object. Its right margin of 16 (setMargins
        // takes pixels) puts space between the tags.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 16, 0);
        // The tag list is always the certified value followed by the district. The loop therefore
        // runs twice and passes indexes 0 and 1 to TagCloudView.setTagStyle.
        List<String> tagList = new ArrayList<>();
        tagList.add(photography.getCertified());
        tagList.add(photography.getDistrict());
        int size = tagList.size();
        for (int i = 0; i < size; i++) {
            // The tag is inflated with a null parent, so the layout_ attributes on its XML root
            // are not applied. The shared params are set on it instead.
            TextView tag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.adapter_list_tag_item, null);
            tag.setLayoutParams(params);
            TagCloudView.setTagStyle(mContext, tag, tagList.get(i), i);
            layout_tag.addView(tag);
        }

        // The listeners are attached here rather than in init, so these four controls do nothing
        // until setData has been called.
        findViewById(R.id.iv_qq).setOnClickListener(this);
        findViewById(R.id.iv_phone).setOnClickListener(this);
        findViewById(R.id.btn_intro).setOnClickListener(this);
        findViewById(R.id.btn_dynamic).setOnClickListener(this);
    }

    /**
     * A null notice or empty content hides the whole strip; otherwise the strip shows the content.
     */
    public void setNoticeData(Notice notice) {
        if (notice == null || TextUtils.isEmpty(notice.getContent())) {
            layout_notice.setVisibility(GONE);
        } else {
            tv_notice.setText(notice.getContent());
            // Selecting the TextView lets marquee-ellipsized text scroll. This only has an effect
            // if the layout uses that ellipsize mode.
            tv_notice.setSelected(true);
            layout_notice.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_qq:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onContactQQ();
                }
                break;
            case R.id.iv_phone:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onContactPhone();
                }
                break;
            case R.id.btn_intro:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onIntroduceClick();
                }
                break;
            case R.id.btn_dynamic:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDynamicClick();
                }
                break;
        }
    }

    /**
     * The host implements this to handle contact by getQq or by phone, and taps on the intro and
     * dynamic buttons.
     */
    public interface OnItemClickListener {
        void onContactQQ();

        void onContactPhone();

        void onIntroduceClick();

        void onDynamicClick();
    }
}
