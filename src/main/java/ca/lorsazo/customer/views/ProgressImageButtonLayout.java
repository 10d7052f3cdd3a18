/*
 * ImageButton variant of the progress wrapper: showing the spinner disables the image button and
 * hides it, and hiding the spinner enables it and makes it visible again.
 */
package ca.lorsazo.customer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class ProgressImageButtonLayout extends ProgressViewLayout<ImageButton> {

    public ProgressImageButtonLayout(Context context) {
        super(context);
    }

    public ProgressImageButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressImageButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean instanceOfT(View view) {
        return view instanceof ImageButton;
    }

    @Override
    public void onBeforeShowProgressBar() {
        view.setEnabled(false);
        // INVISIBLE instead of GONE keeps the button measured, so the frame keeps its size around
        // the spinner.
        view.setVisibility(INVISIBLE);
    }

    @Override
    public void onBeforeHideProgressBar() {
        view.setEnabled(true);
        view.setVisibility(VISIBLE);
    }
}
