/*
 * Binds each Notice to an adapter_notice_item row, writing its content, creation time and type
 * into three text views.
 */
package com.qualedex.application.ui.photography;

import android.content.Context;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.application.R;
import com.qualedex.application.model.Notice;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;

public class PhotographyDynamicAdapter extends BaseRecyclerAdapter<Notice> {

	public PhotographyDynamicAdapter(Context context) {
		super(context);
	}

	@Override
	protected int onBindItemViewResId() {
		return R.layout.adapter_notice_item;
	}

	@Override
	protected void onBindItemViewData(RecyclerViewHolder holder, Notice item) {
		// The three getters' values are set directly as text, with no formatting of the time or
		// type.
		holder.setText(R.id.tv_content, item.getContent());
		holder.setText(R.id.tv_date, item.getCreate_time());
        holder.setText(R.id.tv_type, item.getType());
	}
}
