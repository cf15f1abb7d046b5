/*
 * Recycler view holder for one agenda row. ButterKnife binds the title TextView in the
 * constructor, and render writes the given text into it. render depends on that binding having run
 * first.
 */
package com.qualedex.myapplication.ui.follow.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.myapplication.R;

public class AgendaItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView textView;

    public AgendaItemViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void render(String text) {
        textView.setText(text);
    }
}
