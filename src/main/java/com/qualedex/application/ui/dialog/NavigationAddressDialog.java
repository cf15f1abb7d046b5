/*
 * Shows a bottom sheet that lists addresses as tappable text rows and reports the chosen Address
 * to a single listener. Callers add items with addSheetItem before the first show(). Rows are
 * built only once, in onCreate, so items added afterwards never appear. A row click forwards its
 * item and then dismisses; the cancel text only dismisses.
 */
package com.qualedex.application.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualedex.application.R;
import com.qualedex.application.model.Address;

import java.util.ArrayList;
import java.util.List;

public class NavigationAddressDialog extends Dialog implements View.OnClickListener {
    private TextView tv_title;
    private TextView tv_gps_cancel;
    private Context mContext;
    private LinearLayout mContentLayout;
    /**
     * Created by the first addSheetItem call. It stays null when nothing is added, and
     * setSheetItems then builds no rows.
     */
    private List<Address> mSheetItemList;

    /**
     * One listener serves every row. Each addSheetItem call replaces it, so the last listener
     * passed wins.
     */
    private OnSheetItemClickListener mListener;

    public interface OnSheetItemClickListener {
        void onClick(Address item);
    }

    public NavigationAddressDialog(Context context) {
        this(context, R.style.ActionSheetDialog);
    }

    public NavigationAddressDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_navigation_address);
        // The back key closes the sheet, but taps outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // Edits the window attributes so the sheet spans the screen width, sizes to its content
        // and sits at the bottom edge.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;

        tv_title = findViewById(R.id.tv_title);
        tv_gps_cancel = findViewById(R.id.tv_gps_cancel);
        tv_gps_cancel.setOnClickListener(this);

        mContentLayout = findViewById(R.id.actionsheet_items);
        setSheetItems();
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.tv_gps_cancel) {
            dismiss();
        }
    }

    /**
     * Appends without checking for duplicates, so an Address added twice gets two rows.
     */
    public void addSheetItem(Address item, OnSheetItemClickListener listener) {
        if (mSheetItemList == null) {
            mSheetItemList = new ArrayList<>();
        }

        mSheetItemList.add(item);
        mListener = listener;
    }

    public void addSheetItem(List<Address> list, OnSheetItemClickListener listener) {
        if (mSheetItemList == null) {
            mSheetItemList = new ArrayList<>();
        }

        mSheetItemList.addAll(list);
        mListener = listener;
    }

    private void setSheetItems() {
        if (mSheetItemList == null || mSheetItemList.size() == 0) return;

        int size = mSheetItemList.size();

        for (int i = 0; i < size; i++) {
            String desc = mSheetItemList.get(i).getDesc();
            // With a null parent, the width and height set on the item layout's root are not
            // applied. addView then gives the row the LinearLayout's default layout params.
            TextView txtItem = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.adapter_address_item, null);
            // The tag holds the row's index, which the click handler uses to fetch the Address
            // from mSheetItemList.
            txtItem.setTag(i);
            txtItem.setText(desc);
            // setTextSize(float) takes scaled pixels, so this is 18sp and follows the user's font
            // scale.
            txtItem.setTextSize(18);
            txtItem.setGravity(Gravity.CENTER);
            // i >= 0 always holds, so every row except the last gets the middle background and the
            // last row gets the bottom one. With 3 items, rows 0 and 1 are middle and row 2 is
            // bottom; a single item gets the bottom background.
            if (i >= 0 && i < size - 1) {
                txtItem.setBackgroundResource(R.drawable.actionsheet_middle_selector);
            } else {
                txtItem.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
            }

            txtItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();
                    // With no listener set, a tap only closes the sheet.
                    if (mListener != null) {
                        mListener.onClick(mSheetItemList.get(index));
                    }
                    NavigationAddressDialog.this.dismiss();
                }
            });
            mContentLayout.addView(txtItem);
        }
    }
}
