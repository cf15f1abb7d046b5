/*
 * Binds each followed Merchant into an adapter_follow_merchant_item row: logo URL, name, labelled
 * phone, QQ and first address, a TagCloudView of its tags, and shelf and unshelf counts. The
 * merchant, contact and cancel buttons are forwarded as child clicks.
 */
package com.qualedex.myapplication.ui.adapter;

import android.content.Context;
import android.text.Html;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.model.Merchant;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.view.TagCloudView;

public class FollowMerchantListAdapter extends BaseRecyclerAdapter<Merchant> {

    public FollowMerchantListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_follow_merchant_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Merchant item) {
        holder.setImageUrl(R.id.iv_merchant_logo, item.getAvatar());
        holder.setText(R.id.tv_merchant_name, item.getTitle());
        holder.setText(R.id.tv_phone, "电话：" + item.getPhone());
        holder.setText(R.id.tv_qq, "QQ：" + item.getQq());
        holder.setText(R.id.tv_address, "地址：" + item.getFirstAddress());

        // The tg_list view must be a TagCloudView, or this cast throws.
        TagCloudView tagCloudView = (TagCloudView) holder.getView(R.id.tg_list);
        tagCloudView.setMerchantTagList(item.getList_tags());

        // Each count is converted to a string, inserted into a string resource, and parsed as HTML
        // so that markup in the resource can style the number. For example, shelf_num 12 is passed
        // as "12".
        holder.setText(R.id.tv_update_num, Html.fromHtml(mContext.getString(R.string.merchant_update_num, String.valueOf(item.getShelf_num()))));
        holder.setText(R.id.tv_down_num, Html.fromHtml(mContext.getString(R.string.merchant_down_num, String.valueOf(item.getUnshelve_num()))));

        bindItemChildClickListener(holder.getView(R.id.btn_merchant), holder);
        bindItemChildClickListener(holder.getView(R.id.btn_contact), holder);
        bindItemChildClickListener(holder.getView(R.id.btn_cancel), holder);
    }

}
