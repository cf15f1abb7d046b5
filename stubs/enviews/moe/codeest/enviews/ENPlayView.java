/* A stand-in of ENViews' ENPlayView, for ENViews is not served to this build: a plain, empty placeholder view. */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
