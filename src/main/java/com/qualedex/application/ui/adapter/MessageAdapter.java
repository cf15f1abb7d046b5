/*
 * Binds each stored message row: title, insert date shortened to minutes, and content with HTML
 * tags removed. Two private helpers compare timestamps by month or by day.
 */
package com.qualedex.application.ui.adapter;

import android.content.Context;

import com.qualedex.application.R;
import com.qualedex.application.db.MessageEntry;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.util.K3Utils;
import com.qualedex.component.utils.DatetimeUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class MessageAdapter extends BaseRecyclerAdapter<MessageEntry> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, MessageEntry data) {
        holder.setText(R.id.tv_title, data.getTitle());
        // The insert date is parsed with a seconds pattern and shown without seconds.
        holder.setText(R.id.tv_date, DatetimeUtils.format(data.getInsertDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        // Message content may carry HTML, so tags are removed before display.
        holder.setText(R.id.tv_content, K3Utils.delHTMLTag(data.getContent()));
    }

    /**
     * Compares two timestamps by year and month only; the result is false when either one fails to
     * format and yields null.
     */
    private boolean isSameMonth(String time1, String time2) {
        String yyyyMM1 = DatetimeUtils.format(time1, "yyyy-MM-dd HH:mm:ss", "yyyyMM");
        String yyyyMM2 = DatetimeUtils.format(time2, "yyyy-MM-dd HH:mm:ss", "yyyyMM");
        return (yyyyMM1 != null && yyyyMM2 != null) && yyyyMM1.equals(yyyyMM2);
    }

    /**
     * Compares two timestamps by calendar day; the result is false when either one formats to
     * null.
     */
    private boolean isSameDay(String time1, String time2) {
        String yyyyMMdd1 = DatetimeUtils.format(time1, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String yyyyMMdd2 = DatetimeUtils.format(time2, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        return (yyyyMMdd1 != null && yyyyMMdd2 != null) && yyyyMMdd1.equals(yyyyMMdd2);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_message_item;
    }
}
