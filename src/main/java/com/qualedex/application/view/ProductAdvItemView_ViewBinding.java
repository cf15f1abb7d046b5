/*
 * The ButterKnife Unbinder for ProductAdvItemView. The constructor finds the five image views,
 * stores them in the target's fields and gives each a debouncing click listener that calls
 * target.onViewClicked. It keeps its own references to the same views so that unbind can detach
 * the listeners after nulling the target's fields. unbind may be called only once.
 */
package com.qualedex.application.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualedex.application.R;

public class ProductAdvItemView_ViewBinding implements Unbinder {
    private ProductAdvItemView target;

    private View viewQz1;
    private View viewQz2;
    private View viewRs1;
    private View viewRs2;
    private View viewRs3;

    /**
     * The one-argument form uses the target itself as the view tree in which the ids are looked
     * up.
     */
    public ProductAdvItemView_ViewBinding(ProductAdvItemView target) {
        this(target, target);
    }

    public ProductAdvItemView_ViewBinding(final ProductAdvItemView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this field and method if the id is absent. A
        // layout missing any of the five ids therefore fails at construction.
        view = Utils.findRequiredView(source, R.id.iv_qz_1, "field 'ivQz1' and method 'onViewClicked'");
        target.ivQz1 = Utils.castView(view, R.id.iv_qz_1, "field 'ivQz1'", ImageView.class);
        viewQz1 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qz_2, "field 'ivQz2' and method 'onViewClicked'");
        target.ivQz2 = Utils.castView(view, R.id.iv_qz_2, "field 'ivQz2'", ImageView.class);
        viewQz2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rs_1, "field 'ivRs1' and method 'onViewClicked'");
        target.ivRs1 = Utils.castView(view, R.id.iv_rs_1, "field 'ivRs1'", ImageView.class);
        viewRs1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rs_2, "field 'ivRs2' and method 'onViewClicked'");
        target.ivRs2 = Utils.castView(view, R.id.iv_rs_2, "field 'ivRs2'", ImageView.class);
        viewRs2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rs_3, "field 'ivRs3' and method 'onViewClicked'");
        target.ivRs3 = Utils.castView(view, R.id.iv_rs_3, "field 'ivRs3'", ImageView.class);
        viewRs3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target reference also serves as the bound flag: a second unbind finds it null and
        // throws.
        ProductAdvItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivQz1 = null;
        target.ivQz2 = null;
        target.ivRs1 = null;
        target.ivRs2 = null;
        target.ivRs3 = null;

        // The listeners are removed through the saved view references, because the target's fields
        // were cleared just above.
        viewQz1.setOnClickListener(null);
        viewQz1 = null;
        viewQz2.setOnClickListener(null);
        viewQz2 = null;
        viewRs1.setOnClickListener(null);
        viewRs1 = null;
        viewRs2.setOnClickListener(null);
        viewRs2 = null;
        viewRs3.setOnClickListener(null);
        viewRs3 = null;
    }
}
