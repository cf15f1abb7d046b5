/*
 * Lists MessageEntry records as adapter_message_item rows with a title, an insert date trimmed to
 * minutes, and content stripped of HTML tags by K3Utils.delHTMLTag. The two private helpers
 * compare date strings at month or day precision.
 */
package com.qualedex.myapplication.ui.adapter;

import android.content.Context;

import com.qualedex.component.utils.DatetimeUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.db.MessageEntry;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.util.K3Utils;

public class MessageAdapter extends BaseRecyclerAdapter<MessageEntry> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_message_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, MessageEntry data) {
        holder.setText(R.id.tv_title, data.getTitle());
        // The stored date is parsed as "yyyy-MM-dd HH:mm:ss" and printed again without the
        // seconds.
        holder.setText(R.id.tv_date, DatetimeUtils.format(data.getInsertDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.tv_content, K3Utils.delHTMLTag(data.getContent()));
    }

    /**
     * Both strings are converted to yyyyMM and compared as text, and a null from either conversion
     * makes the result false.
     */
    private boolean isSameMonth(String date1, String date2) {
        String month1 = DatetimeUtils.format(date1, "yyyy-MM-dd HH:mm:ss", "yyyyMM");
        String month2 = DatetimeUtils.format(date2, "yyyy-MM-dd HH:mm:ss", "yyyyMM");
        return month1 != null && month2 != null && month1.equals(month2);
    }

    /**
     * Works like isSameMonth at day precision, so two times on the same calendar day match.
     */
    private boolean isSameDay(String date1, String date2) {
        String day1 = DatetimeUtils.format(date1, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String day2 = DatetimeUtils.format(date2, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        return day1 != null && day2 != null && day1.equals(day2);
    }
}
