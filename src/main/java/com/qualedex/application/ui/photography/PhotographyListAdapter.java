/*
 * Binds each Photography to a provider row: logo, title, phone, QQ and address with fixed labels,
 * plus a certification badge. The product and contact buttons are reported as child clicks.
 */
package com.qualedex.application.ui.photography;

import android.content.Context;
import android.view.View;

import com.qualedex.component.widget.recyclerview.RecyclerViewHFViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.application.R;
import com.qualedex.application.model.Photography;

public class PhotographyListAdapter extends RecyclerViewHFViewAdapter<Photography> {

	public PhotographyListAdapter(Context context) {
		super(context);
	}

	@Override
	protected int onBindItemViewResId() {
		return R.layout.adapter_photography_item;
	}

	@Override
	protected void onBindItemViewData(RecyclerViewHolder holder, Photography item) {
		// global_default is the placeholder image for the avatar URL.
		holder.setImageUrl(R.id.iv_logo, item.getAvatar(), R.drawable.global_default);
		holder.setText(R.id.tv_title, item.getTitle());
		holder.setText(R.id.tv_phone, "联系电话："+item.getPhone());
		holder.setText(R.id.tv_qq, "咨询QQ："+item.getQq());
		holder.setText(R.id.tvAddress, "地址："+item.getAddress());

		View view = holder.getView(R.id.tv_authenticate);
		// A certified_type of 0 hides the badge and any other value shows it. Both branches set
		// visibility because recycled rows keep their earlier state.
		if (item.getCertified_type() == 0) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
		}

		// Both buttons are routed through the child-click listener, so the listener tells them
		// apart by view id.
		bindItemChildClickListener(holder.getView(R.id.btn_product), holder);
		bindItemChildClickListener(holder.getView(R.id.btn_contact), holder);
	}
}
