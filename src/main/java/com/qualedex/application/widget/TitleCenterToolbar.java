/*
 * Centres the toolbar title by placing its own TextView inside a RelativeLayout child, and routing
 * setTitle and getTitle to that view while defaultCenter is true, leaving the native title empty.
 * When defaultCenter is false, the same calls go to the standard Toolbar title and the centred
 * view is cleared; centernTitle(boolean) moves the current text between the two. The same layout
 * also holds a hidden image title, shown by setImageTitle, and a hidden arrow below the text,
 * shown by centernTitle() and turned by openUp and openDown. Text appearance and colour changes
 * are applied to both titles so they look alike.
 */
package com.qualedex.application.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;

import com.qualedex.application.R;

/**
 * this toolbar will automatically set the title to center, and its like subtitle
 * ex: title - subtitle
 * 支持文字，支持图片
 */
public class TitleCenterToolbar extends Toolbar {

    public TextView mTextView;

    public ImageView mTitleImageView;

    public ImageView mImageView;

    public RelativeLayout mRelativeLayout;

    /**
     * Read by getTitle and setTitle. As a field initialiser it takes effect only after the
     * superclass constructor returns, so any title call made from inside that constructor sees
     * false.
     */
    private boolean defaultCenter = true;

    public TitleCenterToolbar(Context context) {
        super(context);
        init();
    }

    public TitleCenterToolbar(Context context, AttributeSet set) {
        super(context, set);
        init();

        // Pulls the title and subtitle text appearances from the XML attributes so the centred
        // TextView matches the native title's styling; a missing attribute yields 0.
        TypedArray a = context.obtainStyledAttributes(
                set, R.styleable.Toolbar, 0, 0);
        // attribute indices within R.styleable.Toolbar
        int titleTextAppearance = a.getResourceId(28, 0);
        int subtitleTextAppearance = a.getResourceId(19, 0);
        mTextView.setTextAppearance(context, titleTextAppearance);
        setTitleTextAppearance(context, titleTextAppearance);
        setSubtitleTextAppearance(context, subtitleTextAppearance);
        a.recycle();
    }

    private void init() {
        // The wrapper fills the toolbar height and wraps its width, and Gravity.CENTER on its
        // Toolbar.LayoutParams places it in the middle of the bar.
        mRelativeLayout = new RelativeLayout(getContext());
        Toolbar.LayoutParams centerTitleLayoutParams1 = new Toolbar.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        centerTitleLayoutParams1.gravity = Gravity.CENTER;

        mTextView = new TextView(getContext());
        mTextView.setId(R.id.toolbar_center_title);
        RelativeLayout.LayoutParams centerTitleLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerTitleLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTextView.setSingleLine();
        mTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        mRelativeLayout.addView(mTextView, centerTitleLayoutParams);

        // The image title shares the text's centre position and fills the height; CENTER_INSIDE
        // shrinks a drawable taller than the bar to fit.
        RelativeLayout.LayoutParams centerTitleLayoutParams2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        centerTitleLayoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTitleImageView = new ImageView(getContext());
        mTitleImageView.setId(R.id.toolbar_center_image_title);
        mTitleImageView.setVisibility(GONE);
        mTitleImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mRelativeLayout.addView(mTitleImageView, centerTitleLayoutParams2);

        // The arrow sits below the text through the BELOW rule on the text's id, which is why the
        // TextView is given its id before being added.
        mImageView = new ImageView(getContext());
        RelativeLayout.LayoutParams centerTitleLayoutParams3 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mImageView.setVisibility(GONE);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mImageView.setImageResource(R.drawable.ic_expand_more_xs_white100);
        centerTitleLayoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerTitleLayoutParams3.addRule(RelativeLayout.BELOW, R.id.toolbar_center_title);
        mRelativeLayout.addView(mImageView, centerTitleLayoutParams3);

        addView(mRelativeLayout, centerTitleLayoutParams1);
    }

    /**
     * let the title come with a little arrow image
     */
    public final void centernTitle() {
        mImageView.setVisibility(VISIBLE);
    }

    /**
     * 移动标题至居中
     */
    public final void centernTitle(boolean value) {
        // Reads the title from wherever the current mode keeps it, because getTitle still follows
        // the old defaultCenter, and falls back to the centred TextView. It then flips the mode
        // and calls setTitle so the text lands in the new place. For example, with "Home" centred,
        // centernTitle(false) reads "Home", sets defaultCenter to false, and setTitle puts "Home"
        // into the native title while clearing the centred view.
        String title1 = "";
        if (getTitle() != null) {
            title1 = getTitle().toString();
        }
        if (TextUtils.isEmpty(title1) && mTextView.getText() != null) {
            title1 = mTextView.getText().toString();
        }
        defaultCenter = value;
        setTitle(title1);
    }

    /**
     * the triangle arrow animation
     */
    public final void openUp() {
        // Animates only when the arrow is not already at 180 degrees. Because rotationBy is
        // relative, the listener snaps the rotation to exactly 180 when the animation ends or is
        // cancelled, keeping the next check exact; from 0 it turns to 180, and a second call does
        // nothing.
        if (mImageView.getRotation() % 360 != 180) {
            mImageView.animate()
                    .rotationBy(180)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            mImageView.setRotation(180);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mImageView.setRotation(180);
                        }
                    })
                    .start();
        }
    }

    /**
     * the triangle arrow animation
     */
    public final void openDown() {
        // Mirror of openUp: turning another 180 from 180 reaches 360, and the listener writes 0
        // instead, so later checks and turns start from a small value.
        if (mImageView.getRotation() % 360 != 0) {
            mImageView.animate()
                    .rotationBy(180)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            mImageView.setRotation(0);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mImageView.setRotation(0);
                        }
                    })
                    .start();
        }
    }

    @Override
    public CharSequence getTitle() {
        return defaultCenter ? mTextView.getText() : super.getTitle();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Centred mode blanks the native title so only the centred TextView shows text.
        if (defaultCenter) {
            super.setTitle("");
            mTextView.setText(title);
        } else {
            super.setTitle(title);
            // mTextView is still null if the superclass constructor sets a title before init runs,
            // hence the check.
            if (mTextView != null) {
                mTextView.setText("");
            }
        }
    }

    /**
     * 设置文字标题为图片标题
     */
    public void setImageTitle(@DrawableRes int resource) {
        // Both text titles are emptied before the image is shown; the TextView stays visible but
        // empty in the same centre spot.
        super.setTitle("");
        mTextView.setText("");
        mTitleImageView.setImageResource(resource);
        mTitleImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitleTextAppearance(Context context, int resId) {
        // Styling goes to both titles so the text looks the same after centernTitle(boolean)
        // switches modes.
        super.setTitleTextAppearance(context, resId);
        mTextView.setTextAppearance(context, resId);
    }

    @Override
    public void setTitleTextColor(@ColorInt int color) {
        super.setTitleTextColor(color);
        mTextView.setTextColor(color);
    }
}
