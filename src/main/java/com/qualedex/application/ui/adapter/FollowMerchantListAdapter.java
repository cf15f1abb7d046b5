/*
 * Binds each followed merchant row: logo from the avatar URL, name, phone, QQ, first address, a
 * tag cloud, and counts of items put on and taken off shelves. Three buttons per row report clicks
 * through the base adapter's child-click binding.
 */
package com.qualedex.application.ui.adapter;

import android.content.Context;
import android.text.Html;

import com.qualedex.application.R;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

/**
 * 关注商家列表
 */
public class FollowMerchantListAdapter extends BaseRecyclerAdapter<Merchant> {

	public FollowMerchantListAdapter(Context context) {
		super(context);
	}
	
	@Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Merchant data) {
		holder.setImageUrl(R.id.iv_merchant_logo, data.getAvatar());
		holder.setText(R.id.tv_merchant_name, data.getTitle());
		holder.setText(R.id.tv_phone, "电话："+data.getPhone());
		holder.setText(R.id.tv_qq, "QQ："+data.getQq());
		holder.setText(R.id.tvAddress, "地址："+data.getFirstAddress());
		TagCloudView tagCloudView = (TagCloudView) holder.getView(R.id.tg_list);
		tagCloudView.setMerchantTagList(data.getList_tags());
		// The shelf count is formatted into a string resource and parsed as HTML, so markup in the
		// resource is shown as styled text; the unshelve count below works the same way.
		holder.setText(R.id.tv_update_num, Html.fromHtml( mContext.getString(R.string.merchant_update_num, String.valueOf(data.getShelf_num()))));
		holder.setText(R.id.tv_down_num, Html.fromHtml( mContext.getString(R.string.merchant_down_num, String.valueOf(data.getUnshelve_num()))));

		// Each button is bound with its holder so the base adapter can report which row was
		// clicked.
		bindItemChildClickListener(holder.getView(R.id.btn_merchant), holder);
		bindItemChildClickListener(holder.getView(R.id.btn_contact), holder);
		bindItemChildClickListener(holder.getView(R.id.btn_cancel), holder);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_follow_merchant_item;
    }
}
