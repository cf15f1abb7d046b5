/*
 * Holds a section header's TextView, found once by R.id.title in the constructor; render sets its
 * text, e.g. a group's date.
 */
package com.qualedex.application.ui.follow.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.R;

public class CountHeaderViewHolder extends RecyclerView.ViewHolder {

    TextView textView;

    public CountHeaderViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.title);
    }

    public void render(String title) {
        textView.setText(title);
    }
}
