/*
 * Recycler view holder that passes its context and view to RecyclerViewHolder and adds no behavior
 * of its own.
 */
package com.qualedex.application.ui.follow.viewholders;

import android.content.Context;
import android.view.View;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class CountItemViewHolder extends RecyclerViewHolder {

    public CountItemViewHolder(Context context, View view) {
        super(context, view);
    }

}
