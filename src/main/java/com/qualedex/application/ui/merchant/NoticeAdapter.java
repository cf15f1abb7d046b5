/*
 * Binds each Notice to one row of adapter_notice_item by copying three getter values into text
 * views.
 */
package com.qualedex.application.ui.merchant;

import android.content.Context;

import com.qualedex.application.R;
import com.qualedex.application.model.Notice;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

/**
 * Rows of a merchant's notices: type, date and text.
 */
public class NoticeAdapter extends BaseRecyclerAdapter<Notice> {

    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Notice data) {
        // Values are shown as received, with no date or type formatting; the layout must contain
        // tv_type, tv_date and tv_content.
        holder.setText(R.id.tv_type, data.getType());
        holder.setText(R.id.tv_date, data.getCreate_time());
        holder.setText(R.id.tv_content, data.getContent());
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_notice_item;
    }
}
