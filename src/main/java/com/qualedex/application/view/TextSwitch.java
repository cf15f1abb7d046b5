/*
 * Shows notice strings one at a time in a TextSwitcher, sliding each new line in from the bottom
 * while the old one slides out the top. setData appends strings. With exactly one string it shows
 * it at once. With two or more, it shows the first after 1 s and starts a loop that moves on every
 * 3 s. mRunnable and startFlipping post each other through one Handler while mIsFlipping is true;
 * stopFlipping clears the flag and removes the pending callback. The no-argument Handler is bound
 * to the Looper of the thread that builds the view, so these calls belong on that thread.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.qualedex.application.R;

import java.util.ArrayList;
import java.util.List;

public class TextSwitch extends FrameLayout {

    private Context mContext;
    private View mView;
    private TextSwitcher mTextSwitcher;
    /**
     * Counts advances since the last wrap; the line shown is this count modulo the list size.
     */
    private int mScrollIndex = 0;
    private Handler mHandler = new Handler();
    /**
     * Checked first in mRunnable, so a run that happens after stopFlipping does nothing.
     */
    private boolean mIsFlipping = false;
    /**
     * setData only appends to this list and nothing clears it, so repeated calls extend the
     * rotation.
     */
    private List<String> mWarningTextList = new ArrayList<>();

    public TextSwitch(Context context) {
        super(context);
        init(context);
    }

    public TextSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflated without attaching, then added as the only child at the end of init.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_notice, this, false);
        mTextSwitcher = mView.findViewById(R.id.textSwitcher);
        mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom_500));
        mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_out_top_500));
        // The TextSwitcher calls this factory for each child it switches between, so every line
        // gets the same style: 14 sp, gray, two lines at most with an ellipsis at the end.
        mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(mContext);
                textView.setTextSize(14);                                        //字体大小
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setMaxLines(2);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                frameParams.gravity = Gravity.CENTER;
                textView.setLayoutParams(frameParams);
                // 24 px of right padding keeps text off the right edge; the other sides get none.
                textView.setPadding(0, 0, 24, 0);
                return textView;
            }
        });
        addView(mView);
    }

    /**
     * 开始滑动
     */
    public void startFlipping() {
        // With fewer than two strings there is nothing to rotate, so no callback is posted.
        if (mWarningTextList.size() > 1) {
            // Removing the callback before posting leaves only one pending, however many times
            // this is called.
            mHandler.removeCallbacks(mRunnable);
            mIsFlipping = true;
            mHandler.postDelayed(mRunnable, 3000L);
        }
    }

    /**
     * 停止滑动
     */
    public void stopFlipping() {
        // Guarded by the same size check as startFlipping.
        if (mWarningTextList.size() > 1) {
            mIsFlipping = false;
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * 设置数据
     */
    public void setData(List<String> data) {
        mWarningTextList.addAll(data);
        if (mWarningTextList.size() == 1) {
            mTextSwitcher.setText(mWarningTextList.get(0));
            mScrollIndex = 0;
        }
        if (mWarningTextList.size() > 1) {
            // 1s后显示第一条
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTextSwitcher.setText(mWarningTextList.get(0));
                    mScrollIndex = 0;
                }
            }, 1000);
            mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom_500));
            mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_out_top_500));
            startFlipping();
        }
    }

    /**
     * Advances and wraps. With 3 strings, the index goes 1, 2, then 3; at 3 it shows string 3 % 3
     * = 0 and resets to 0, and the cycle repeats.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mIsFlipping) {
                return;
            }
            mScrollIndex++;
            mTextSwitcher.setText(mWarningTextList.get(mScrollIndex % mWarningTextList.size()));
            if (mScrollIndex == mWarningTextList.size()) {
                mScrollIndex = 0;
            }
            // Posts the next advance 3 s later, which keeps the loop running until stopFlipping.
            startFlipping();
        }
    };
}
