/*
 * One row of a settings screen: it inflates a row layout holding a logo, a title, content text, a
 * new-item marker and a divider line, and its setters write straight into those views. The child
 * views are also public fields, so callers may change them directly after construction.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.application.R;

public class SettingItemLayout extends RelativeLayout {
    private Context mContext;
    public ImageView iv_item_logo;
    public TextView tv_item_title;
    public TextView tv_item_content;
    public View iv_new_tip;
    public View view_item_line;

    /**
     * The shorter constructors chain into the three-argument one with null attributes and style 0,
     * so initView runs exactly once per instance.
     */
    public SettingItemLayout(Context context) {
        this(context, null);
    }

    public SettingItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_setting_item, this);
        iv_item_logo = findViewById(R.id.iv_item_logo);
        tv_item_title = findViewById(R.id.tv_item_title);
        tv_item_content = findViewById(R.id.tv_item_content);
        iv_new_tip = findViewById(R.id.iv_new_tip);
        view_item_line = findViewById(R.id.view_item_line);
    }

    public void setTitle(String title) {
        tv_item_title.setText(title);
    }

    public void setTitle(String title, int logoRes) {
        tv_item_title.setText(title);
        iv_item_logo.setImageResource(logoRes);
    }

    public void setTitle(String title, String url) {
        tv_item_title.setText(title);
        // Loads the logo from a URL through ImageLoader instead of from a drawable resource.
        ImageLoader.load(getContext(), iv_item_logo, url);
    }

    public void setContext(String content) {
        tv_item_content.setText(content);
    }

    /**
     * textColor is a color resource id resolved through ContextCompat, not a packed ARGB value.
     */
    public void setContext(String content, int textColor) {
        tv_item_content.setText(content);
        tv_item_content.setTextColor(ContextCompat.getColor(getContext(), textColor));
    }

    public void hideLine() {
        // GONE rather than INVISIBLE, so the row gives up the divider's space; this class has no
        // method to show it again, though view_item_line is public.
        view_item_line.setVisibility(GONE);
    }

    public void showNewTips() {
        iv_new_tip.setVisibility(VISIBLE);
    }

    public void hideNewTips() {
        iv_new_tip.setVisibility(GONE);
    }

}
