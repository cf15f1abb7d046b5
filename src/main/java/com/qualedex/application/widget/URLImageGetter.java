/*
 * Supplies images to Html parsing: each source URL gets a URLDrawable placeholder returned at
 * once, while Glide loads the image in the background into a Custom target. When the image arrives
 * it is scaled to fit the display width and placed into the placeholder. The TextView text is then
 * set again so the layout picks up the new size.
 */
package com.qualedex.application.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qualedex.component.utils.UIUtils;

/**
 * 描述：图片的回调，放到HtmlTextView中，当要显示的图片显示出来的时候该方法就会被调用（回调）
 * 描述：宽度超出屏幕的图片按屏幕宽度等比缩放
 */
public class URLImageGetter implements Html.ImageGetter {
    private Context mContext;
    private TextView mView;

    public URLImageGetter(Context context, TextView textView) {
        mContext = context;
        mView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        String url = source;
        final URLDrawable back = new URLDrawable(mContext);
        Glide.with(mContext)
                .load(url)
                .into(new Custom(back));

        return back;
    }

    private class Custom extends SimpleTarget<Drawable> {
        URLDrawable urlDrawable;

        public Custom(URLDrawable drawable) {
            urlDrawable = drawable;
        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            int width = UIUtils.getDisplayWidth();
            int swidth = resource.getIntrinsicWidth();
            int sheight = resource.getIntrinsicHeight();
            // Images narrower than the screen keep their intrinsic size; those at least as wide
            // are fitted to the width with height scaled in proportion. For example, on a
            // 1080-pixel display a 2160 by 1000 image becomes 1080 by 500.
            if (swidth < width) {
                resource.setBounds(0, 0, swidth, sheight);
            } else {
                resource.setBounds(0, 0, width, sheight * width / swidth);
            }

            // setDrawable resets the bounds to the intrinsic size, so restore the scaled ones
            Rect bounds = resource.copyBounds();
            urlDrawable.setDrawable(resource);
            resource.setBounds(bounds);
            // The outer drawable's bounds decide the space the text reserves, so they must carry
            // the scaled size too.
            urlDrawable.setBounds(bounds);
            // Setting the same text again makes the TextView lay out and draw with the new bounds.
            mView.setText(mView.getText());
        }
    }
}
