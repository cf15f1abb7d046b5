/*
 * Binds each Express record into an adapter_express_item row: logo URL, name, labelled address and
 * phone, and the headquarters hotline. The website and contacts buttons are registered with the
 * base adapter as child click targets.
 */
package com.qualedex.application.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.application.R;
import com.qualedex.application.model.Express;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;

public class ExpressListAdpter extends BaseRecyclerAdapter<Express> {

    public ExpressListAdpter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_express_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Express item) {
        holder.setImageUrl(R.id.iv_logo, item.getPicture());
        holder.setText(R.id.tv_name, item.getTitle());
        holder.setText(R.id.tvAddress, "收件地址：" + item.getAddress());
        holder.setText(R.id.tv_phone, "收件电话：" + item.getMobile());
        // A null or empty hotline shows the bare label, so the row never ends in the text "null"
        // as the address and phone lines would for a null field.
        if (TextUtils.isEmpty(item.getHotline())) {
            holder.setText(R.id.tv_hotline, "总部客服：");
        } else {
            holder.setText(R.id.tv_hotline, "总部客服：" + item.getHotline());
        }
        bindItemChildClickListener(holder.getView(R.id.btn_website), holder);
        bindItemChildClickListener(holder.getView(R.id.btn_contacts), holder);
    }

}
