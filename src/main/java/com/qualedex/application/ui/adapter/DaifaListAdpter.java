/*
 * Binds each proxy-shipping provider row: title, contact, fee per pair, phone, payment account,
 * join time, QQ, district, deposit and withdrawal time, each shown behind a Chinese label. Three
 * buttons per row report clicks through the base adapter's child-click binding.
 */
package com.qualedex.application.ui.adapter;

import android.content.Context;

import com.qualedex.application.R;
import com.qualedex.application.model.Daifa;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.component.utils.StringUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

/**
 * 代发列表
 */
public class DaifaListAdpter extends BaseRecyclerAdapter<Daifa> {

	public DaifaListAdpter(Context context) {
		super(context);
	}
	
	@Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Daifa data) {
		// Each button is bound with its holder so the base adapter can report which row was
		// clicked.
		bindItemChildClickListener(holder.getView(R.id.btn_explain), holder);
		bindItemChildClickListener(holder.getView(R.id.btn_rate), holder);
		bindItemChildClickListener(holder.getView(R.id.btn_contacts_daifa), holder);
		holder.setText(R.id.tv_title, data.getTitle());
		holder.setText(R.id.tv_contacts, "联系人："+data.getContact());
		holder.setText(R.id.tv_service_money, "服务费：￥"+data.getPrice()+"元/双");
		holder.setText(R.id.tv_phone, "手机："+data.getMobile());
		holder.setText(R.id.tv_alipay, "收款支付宝："+data.getAlipay());
		holder.setText(R.id.tv_join_mouth, "入驻："+data.getEnter_time());
		holder.setText(R.id.tv_qq, "QQ："+data.getQq());
		holder.setText(R.id.tvAddress, "代发片区："+data.getDistrict());
		// The deposit goes through StringUtils.formatMoney and is prefixed with the yen sign,
		// unlike the full-width sign used for the service fee.
		holder.setText(R.id.tv_baozhen, "诚信保证金：\u00a5 "+ StringUtils.formatMoney(data.getCash_deposit())+"元");
		holder.setText(R.id.tvWithdrawTime, "提现时间："+data.getCash_out_time());
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_daifa_item;
    }
}
