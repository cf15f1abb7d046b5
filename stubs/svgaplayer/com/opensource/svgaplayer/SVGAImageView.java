/* A stand-in of SVGAPlayer's SVGAImageView, for SVGAPlayer is not served to this build: a plain image view that plays no animation. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
