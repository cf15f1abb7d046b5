/*
 * ButterKnife binding for AgendaItemViewHolder. The constructor looks up the required R.id.title
 * view as a TextView and stores it in the holder, and unbind clears that reference.
 */
package com.qualedex.myapplication.ui.follow.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.myapplication.R;

public class AgendaItemViewHolder_ViewBinding implements Unbinder {
    private AgendaItemViewHolder target;

    public AgendaItemViewHolder_ViewBinding(AgendaItemViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        AgendaItemViewHolder target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textView = null;
    }
}
