/* A stand-in of ENViews' ENDownloadView, for ENViews is not served to this build: a plain, empty placeholder view. */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {
    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
