/*
 * ButterKnife binding for BaseListFragment. The constructor looks up four views by id in the
 * inflated root and assigns them to the fragment's protected fields. unbind sets those fields to
 * null and drops the fragment, so later view access through them sees null.
 */
package com.qualedex.myapplication.ui.base;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.component.widget.StatusLayout;
import com.qualedex.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * BaseListFragment ButterKnife
 */
public class BaseListFragment_ViewBinding implements Unbinder {
    private BaseListFragment target;

    public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException, naming the field, when the id is missing from the layout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", StatusLayout.class);
        target.btnScrollTop = Utils.findRequiredViewAsType(source, R.id.btn_scroll_top, "field 'btnScrollTop'", ImageView.class);
    }

    @Override
    public void unbind() {
        BaseListFragment target = this.target;
        // A second unbind on the same binding throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.recyclerView = null;
        target.statusLayout = null;
        target.btnScrollTop = null;

        // Dropping the target lets the fragment be collected and marks this binding as spent.
        this.target = null;
    }
}
