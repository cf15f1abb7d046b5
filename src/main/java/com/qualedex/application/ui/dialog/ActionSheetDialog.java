/*
 * Builds a bottom sheet by adding one TextView to the items container on each call to
 * addSheetItem, with an optional title above and the cancel row below. Each item captures its
 * index from the container's child count at the time it is added, and every tap closes the sheet
 * before calling that item's listener. Calls can be chained, since addSheetItem returns the
 * dialog.
 */
package com.qualedex.application.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualedex.application.R;
import com.qualedex.application.databinding.DialogActionsheetBinding;
import com.qualedex.component.utils.UIUtils;

/**
 * Bottom sheet with an optional title, a list of items and a cancel row. Tapping an item dismisses
 * the sheet and reports the item's index, counted from 0 in the order the items were added.
 */
public class ActionSheetDialog extends CommonBottomDialog {

    private final DialogActionsheetBinding mBinding;

    public ActionSheetDialog(Context context) {
        super(context);
        mBinding = DialogActionsheetBinding.inflate(LayoutInflater.from(context));
        // Hidden by default, so a sheet without setTitle shows no empty title row.
        mBinding.actionsheetTitle.setVisibility(View.GONE);
        mBinding.actionsheetCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(mBinding.getRoot());
    }

    public void setTitle(String title) {
        mBinding.actionsheetTitle.setText(title);
        mBinding.actionsheetTitle.setVisibility(View.VISIBLE);
    }

    public ActionSheetDialog addSheetItem(String name, OnSheetItemClickListener listener) {
        return addSheetItem(name, SheetItemColor.Blue, listener);
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Read before addView, so the first item gets 0, the second 1, and so on.
        final int which = mBinding.actionsheetItems.getChildCount();
        TextView item = new TextView(getContext());
        item.setText(name);
        item.setGravity(Gravity.CENTER);
        // TextView.setTextSize(float) counts in sp, so this is 16sp.
        item.setTextSize(16);
        item.setTextColor(getContext().getResources().getColor(color.colorId));
        item.setBackgroundResource(R.drawable.actionsheet_middle_selector);
        // 48dp converted to pixels, at full width.
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dipToPx(48f)));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed first, so the sheet is already gone when the listener runs; a null
                // listener just closes it.
                dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        mBinding.actionsheetItems.addView(item);
        return this;
    }

    public enum SheetItemColor {
        /**
         * The only colour; the two-argument addSheetItem uses it.
         */
        Blue(R.color.blue);

        final int colorId;

        SheetItemColor(int colorId) {
            this.colorId = colorId;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
