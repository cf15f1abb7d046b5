/*
 * Shows image URLs in three equal columns and tracks the selected positions in mCheckedMap, keyed
 * by data position. toggleChecked and AllChecked write the map, and onBindItemViewData reads it to
 * pick the r3 or r4 marker.
 */
package com.qualedex.myapplication.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

public class PublishWechatMomentsAdapter extends BaseRecyclerAdapter<String> {

    private Map<Integer, Boolean> mCheckedMap;
    private int mImageWidth = 0;

    public PublishWechatMomentsAdapter(Context context) {
        super(context);
        int size = UIUtils.dipToPx(8);
        // For example, with a 1080 px screen and 24 px gaps, each cell is (1080 - 48) / 3 = 344
        // px.
        mImageWidth = (UIUtils.getDisplayWidth() - size * 2) / 3;
        mCheckedMap = new HashMap<>();
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_publish_wechat_moments_item;
    }

    /**
     * 获取选择的数据Map
     */
    public Map<Integer, Boolean> getCheckedMap() {
        // Returns the live field rather than a copy, so changes made by the caller affect later
        // binds.
        return mCheckedMap;
    }

    /**
     * 点击事件
     */
    public void toggleChecked(View view, int position) {
        // Changes the marker on the passed view without rebinding, so the view must be the row
        // holding iv_checked.
        ImageView checked = view.findViewById(R.id.iv_checked);
        if (mCheckedMap.containsKey(position)) {
            mCheckedMap.remove(position);
            checked.setImageResource(R.drawable.r4);
        } else {
            // A size above 8 means nine positions are already chosen, so a tenth is refused with a
            // toast and the map stays unchanged.
            if (mCheckedMap.size() > 8) {
                UIUtils.showToast("最多只能选择9张图片");
            } else {
                mCheckedMap.put(position, true);
                checked.setImageResource(R.drawable.r3);
            }
        }
    }

    public void AllChecked(int position) {
        // The check counts all items rather than the map: with 12 items, nothing is added and the
        // toast shows.
        if (getItemCount() > 9) {
            UIUtils.showToast("最多只能选择9张图片");
        } else {
            mCheckedMap.put(position,true);
        }
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, String data) {
        ImageView image = holder.getView(R.id.iv_img);
        image.setLayoutParams(new RelativeLayout.LayoutParams(mImageWidth, mImageWidth));

        holder.setImageUrl(R.id.iv_img, data, R.drawable.global_default);

        // The key is the holder's data position, so toggleChecked and AllChecked must be given
        // positions in the same numbering.
        Boolean selected = mCheckedMap.get(holder.getDataPosition());
        if (selected != null && selected) {
            holder.setImageResource(R.id.iv_checked, R.drawable.r3);
        } else {
            holder.setImageResource(R.id.iv_checked, R.drawable.r4);
        }
    }
}
