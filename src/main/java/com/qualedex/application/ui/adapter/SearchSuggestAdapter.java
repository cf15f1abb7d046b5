/*
 * Shows Suggest entries as adapter_search_suggest_item rows, writing each entry's name into
 * tv_content.
 */
package com.qualedex.application.ui.adapter;

import android.content.Context;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.application.R;
import com.qualedex.application.model.Suggest;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;

public class SearchSuggestAdapter extends BaseRecyclerAdapter<Suggest> {

    public SearchSuggestAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_search_suggest_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Suggest data) {
        // The name is the only value written to the row, so nothing else in it changes from one
        // item to the next.
        holder.setText(R.id.tv_content, data.getName());
    }
}
