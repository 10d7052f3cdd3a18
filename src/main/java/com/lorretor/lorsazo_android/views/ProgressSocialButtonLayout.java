/*
 * A wrapper layout whose inherited view field is expected to be a FrameLayout, as instanceOfT
 * reports. Background color, background drawable and enabled state are applied to this layout and
 * then copied to that inner view, so the two always change together. Both progress-bar hooks are
 * empty, so showing or hiding progress adds no extra step here.
 */
package com.lorretor.lorsazo_android.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ca.lorsazo.customer.views.ProgressViewLayout;

public class ProgressSocialButtonLayout extends ProgressViewLayout {

    public ProgressSocialButtonLayout(Context context) {
        this(context, null);
    }

    public ProgressSocialButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressSocialButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ProgressSocialButtonLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean instanceOfT(View view) {
        // Only FrameLayout children match, which is what lets the overrides below cast view to
        // FrameLayout.
        return view instanceof FrameLayout;
    }

    @Override
    public void onBeforeHideProgressBar() {

    }

    @Override
    public void onBeforeShowProgressBar() {

    }


    @Override
    public void setBackgroundColor(int color) {
        // The superclass call runs first, then the same value goes to the inner view.
        super.setBackgroundColor(color);
        ((FrameLayout) view).setBackgroundColor(color);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        ((FrameLayout) view).setBackgroundDrawable(background);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        ((FrameLayout) view).setEnabled(enabled);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
    }

}
