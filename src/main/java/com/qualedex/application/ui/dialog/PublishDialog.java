/*
 * Shows publish options as a grid of icons and titles in a bottom, full-width window with a slide
 * animation. Callers pass the options to show(list), which fills the adapter and then opens the
 * dialog. A plain show() displays whatever list the adapter last held. Tapping an item sends its
 * position and bean to the PlatformActionListener and then dismisses. The cancel button and
 * outside touches only dismiss.
 */
package com.qualedex.application.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.List;

/**
 * 发布选项弹窗
 */
public class PublishDialog extends Dialog implements View.OnClickListener {

    /**
     * Used by initView for the adapter and the grid layout manager, so it must be set first.
     */
    private Activity mActivity;
    private ItemAdapter mItemAdapter;
    private PlatformActionListener mListener;

    public PublishDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialog);
        // Assigned before initView because initView builds the adapter and layout manager from
        // this activity.
        mActivity = activity;
        initView();
    }

    public PublishDialog(Activity activity, PlatformActionListener listener) {
        this(activity);
        mListener = listener;
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_publish);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        mItemAdapter = new ItemAdapter(mActivity);
        // mListener is read when the item is clicked, not when it is registered, so a listener set
        // later through the setter still receives clicks.
        mItemAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mListener != null) {
                    // The bean is looked up by position in the adapter's current list, so it
                    // matches what the user tapped.
                    mListener.onComplete(position, mItemAdapter.getItem(position));
                }
                dismiss();
            }
        });

        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        // Four columns per row: with 6 options, the first row holds 4 and the second holds 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mRecyclerView.setAdapter(mItemAdapter);

        Window window = this.getWindow();
        // The window animation, gravity and size are set after setContentView, on this dialog's
        // own window.
        window.setWindowAnimations(R.style.PopupAnimationSlide);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Receives the tapped item's position and its PublishBean; it is called before the dialog
     * dismisses.
     */
    public interface PlatformActionListener {
        void onComplete(int position, Product.PublishBean publishBean);
    }

    public void show(List<Product.PublishBean> list) {
        // The list is filled before super.show, so the dialog opens with these items rather than
        // the previous list.
        mItemAdapter.setList(list);
        super.show();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * A non-static inner adapter that binds each PublishBean into adapter_publish_item.
     */
    public class ItemAdapter extends BaseRecyclerAdapter<Product.PublishBean> {

        public ItemAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, Product.PublishBean item) {
            holder.setText(R.id.tv_content, item.getTitle());
            // TextUtils.isEmpty is true for both null and "", so an option without a picture URL
            // falls back to its local drawable resource.
            if (TextUtils.isEmpty(item.getPicture())) {
                holder.setImageResource(R.id.iv_icon, item.getPictureRes());
            } else {
                holder.setImageUrl(R.id.iv_icon, item.getPicture());
            }
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_publish_item;
        }
    }
}
