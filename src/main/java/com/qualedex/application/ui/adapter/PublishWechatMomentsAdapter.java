/*
 * Shows image URLs as a grid of square cells, three to a row, each with a checked or unchecked
 * badge, and records the selection in a map keyed by data position that callers read through
 * getCheckedMap. toggleChecked changes one entry and repaints the badge on the view it is given,
 * while onBindItemViewData redraws every badge from the map, so the map decides what appears after
 * scrolling or a refresh. New selections are refused with a toast once nine are held.
 */
package com.qualedex.application.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qualedex.application.R;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.HashMap;
import java.util.Map;

public class PublishWechatMomentsAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Three square cells per row after 8dp on each side; for example, a 1080px display where 8dp
     * is 24px gives (1080 - 48) / 3 = 344px.
     */
    private int mImageWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(8) * 2) / 3;

    /**
     * Keys are data positions; only true is ever stored, and a missing key means unchecked.
     */
    private Map<Integer, Boolean> mCheckedMap = new HashMap<Integer, Boolean>();

    public PublishWechatMomentsAdapter(Context context) {
        super(context);
    }

    public Map<Integer, Boolean> getCheckedMap() {
        return mCheckedMap;
    }

    public void toggleChecked(View view, int position) {
        ImageView imageView = view.findViewById(R.id.iv_checked);
        if (mCheckedMap.containsKey(position)) {
            mCheckedMap.remove(position);
            imageView.setImageResource(R.mipmap.r4);
        } else {
            // A size above 8 means nine are already selected, so a tenth is refused and its badge
            // stays unchecked.
            if (mCheckedMap.size() > 8) {
                UIUtils.showToast("最多只能选择9张图片");
            } else {
                mCheckedMap.put(position, true);
                imageView.setImageResource(R.mipmap.r3);
            }
        }
    }

    public void AllChecked(int position) {
        // Compares the total item count, not the number selected: with ten or more items every
        // call only shows the toast, and with nine or fewer the position is marked without
        // repainting any badge.
        if (getItemCount() > 9) {
            UIUtils.showToast("最多只能选择9张图片");
        } else {
            mCheckedMap.put(position, true);
        }
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_publish_wechat_moments_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, String item) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(mImageWidth, mImageWidth));

        holder.setImageUrl(R.id.iv_img, item, R.mipmap.global_default);

        // Looked up by data position so it matches the keys written by toggleChecked and
        // AllChecked.
        Boolean position = mCheckedMap.get(holder.getDataPosition());
        if (position != null && position) {
            holder.setImageResource(R.id.iv_checked, R.mipmap.r3);
        } else {
            holder.setImageResource(R.id.iv_checked, R.mipmap.r4);
        }
    }

}
