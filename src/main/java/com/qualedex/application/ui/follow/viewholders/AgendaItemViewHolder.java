/*
 * Holds a list row's title TextView, looked up once by R.id.title when the holder is built; render
 * just replaces its text.
 */
package com.qualedex.application.ui.follow.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.R;

public class AgendaItemViewHolder extends RecyclerView.ViewHolder {

    TextView textView;

    public AgendaItemViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.title);
    }

    public void render(String title) {
        textView.setText(title);
    }
}
