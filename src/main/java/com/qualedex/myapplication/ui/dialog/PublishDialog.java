/*
 * Shows a bottom sheet with a four-column grid of publish options and a cancel button. The caller
 * passes the option list to show(List), which loads it into the inner ItemAdapter before
 * displaying the sheet. Tapping an option reports its position and bean to the nested
 * PlatformActionListener and then closes the sheet.
 */
package com.qualedex.myapplication.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;

import java.util.List;

public class PublishDialog extends Dialog implements View.OnClickListener {

    /**
     * Typed by the nested interface below, not by the share SDK listener of the same name.
     */
    private PlatformActionListener mListener;
    private ItemAdapter mItemAdapter;
    private Activity mActivity;

    /**
     * mActivity must be assigned before initView, because initView uses it to build the adapter
     * and the grid layout manager.
     */
    public PublishDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialog);
        mActivity = activity;
        initView();
    }

    public PublishDialog(Activity activity, PlatformActionListener listener) {
        this(activity);
        this.mListener = listener;
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_publish);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        mItemAdapter = new ItemAdapter(mActivity);
        mItemAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                // The sheet is dismissed even when no listener is set, so every item tap closes
                // it.
                if (mListener != null) {
                    mListener.onComplete(postion, mItemAdapter.getItem(postion));
                }
                dismiss();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerView.setAdapter(mItemAdapter);

        getWindow().setWindowAnimations(R.style.PopupAnimationSlide);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Replaces the adapter's data before showing; the inherited show() displays whatever list was
     * set last.
     */
    public void show(List<Product.PublishBean> list) {
        mItemAdapter.setList(list);
        super.show();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.mListener = listener;
    }

    /**
     * flag carries the tapped adapter position, and data is the bean at that position.
     */
    public interface PlatformActionListener {
        void onComplete(int flag, Product.PublishBean data);
    }

    /**
     * Inner adapter that fills each grid cell with the bean's title and an icon.
     */
    public class ItemAdapter extends BaseRecyclerAdapter<Product.PublishBean> {

        public ItemAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder viewHolder, Product.PublishBean data) {
            viewHolder.setText(R.id.tv_content, data.getTitle());
            // TextUtils.isEmpty is true for both null and "", so a bean without a picture URL
            // falls back to its local drawable from getPictureRes; otherwise the icon is loaded
            // from the URL.
            if (TextUtils.isEmpty(data.getPicture())) {
                viewHolder.setImageResource(R.id.iv_icon, data.getPictureRes());
            } else {
                viewHolder.setImageUrl(R.id.iv_icon, data.getPicture());
            }
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_publish_item;
        }
    }
}
