/*
 * Fills an adapter_daifa_item row for each Daifa record, prefixing every field with a fixed label.
 * The explain, rate and contacts buttons are registered with the base adapter as child click
 * targets.
 */
package com.qualedex.myapplication.ui.adapter;

import android.content.Context;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.model.Daifa;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;

public class DaifaListAdpter extends BaseRecyclerAdapter<Daifa> {

    public DaifaListAdpter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_daifa_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Daifa item) {
        bindItemChildClickListener(holder.getView(R.id.btn_explain), holder);
        bindItemChildClickListener(holder.getView(R.id.btn_rate), holder);
        bindItemChildClickListener(holder.getView(R.id.btn_contacts_daifa), holder);

        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_contacts, "联系人：" + item.getContact());
        // The fee is built as label plus price plus "元/双"; for example, price 3 gives "服务费：￥3元/双".
        // As with the other lines, a null field prints as "null" because of string concatenation.
        holder.setText(R.id.tv_service_money, "服务费：￥" + item.getPrice() + "元/双");
        holder.setText(R.id.tv_phone, "手机：" + item.getMobile());
        holder.setText(R.id.tv_alipay, "收款支付宝：" + item.getAlipay());
        holder.setText(R.id.tv_join_mouth, "入驻：" + item.getEnter_time());
        holder.setText(R.id.tv_qq, "QQ：" + item.getQq());
        holder.setText(R.id.tv_address, "代发片区：" + item.getDistrict());
        // The deposit uses the half-width "¥ " symbol followed by a space, while the fee above
        // uses the full-width "￥".
        holder.setText(R.id.tv_baozhen, "诚信保证金：¥ " + item.getSfee() + "元");
    }
}
