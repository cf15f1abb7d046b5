/*
 * Recycler view holder for a count footer row. ButterKnife binds its title TextView during
 * construction, and render sets the footer text on it. render relies on that binding having run
 * first.
 */
package com.qualedex.myapplication.ui.follow.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.myapplication.R;

public class CountFooterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView textView;

    public CountFooterViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void render(String text) {
        textView.setText(text);
    }
}
